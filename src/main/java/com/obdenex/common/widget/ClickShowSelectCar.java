/*
 * Static helpers that fetch the user's cars and config from CarApi.getCars and decide whether to
 * prompt for binding a car, plus a call that binds a chosen car. Both check methods turn the
 * response's conf into a ConfigBean through a Gson JSON round trip. They then look for the item
 * whose personId matches the config's personId and mark it selected. showUnbindCarDialog opens a
 * car picker or an unbound notice when binding is required and no match exists, and the picker's
 * choice flows into setCars, which on success stores the time and posts a TokenHolder on the
 * default EventBus.
 */
package com.obdenex.common.widget;

import android.content.Context;
import android.text.TextUtils;

import com.dradavel.ciara.net.HttpManager;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.mainframe.CarApi;
import com.obdenex.mainframe.TokenHolder;
import com.obdenex.manager.AppPreferences;
import com.obdenex.mainframe.entity.CarsBean;
import com.obdenex.mainframe.entity.ConfigBean;
import com.obdenex.utils.ToastUtils2;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.Iterator;

import retrofit2.Call;

public class ClickShowSelectCar {

    /**
     * The shown code calls this only in cases where the flow opens no dialog.
     */
    public interface ActionDialogCallback{

        void onCancelClick();
    }


    /*
     * 功能描述：判断是否展示选择车辆弹窗
     */
    public static void showUnbindCarDialog(Context context, ActionDialogCallback callback){
        HttpManager.request(context, new BaseHttpCallback<BaseResponse2<CarsBean>>() {
            @Override
            public Call onRequest() {
                return HttpManager.createService(CarApi.class).getCars();
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils2.show(e.getMessage());
            }
            @Override
            public void onSuccess(BaseResponse2<CarsBean> response) {
                Gson gson = new Gson();
                // getConf is serialized back to JSON and parsed, which turns whatever structure
                // Gson built into a typed ConfigBean; a null conf gives a null configBean.
                ConfigBean configBean = gson.fromJson(gson.toJson(response.getConf()), ConfigBean.class);
                if (configBean!=null && configBean.isShowBoundCar()){
                    //选择车辆
                    String carNumber="";
                    if (response.getData().getItems()!=null){
                        // Stops at the first item whose non-empty personId equals the config's.
                        // That item's plate becomes carNumber, so an empty carNumber means no car
                        // is bound to this person.
                        for (CarsBean.ItemBean bean : response.getData().getItems()) {
                            if (!TextUtils.isEmpty(bean.getPersonId()) && bean.getPersonId().equals(configBean.getPersonId())) {
                                bean.setSelected(true);
                                carNumber = bean.getPlateNumber();
                                break;
                            }
                        }
                    }
                    // If binding is required, no car matches and cars exist, the picker opens. If
                    // binding is required and there are no cars, the unbound notice opens. If a
                    // car matches or binding is not required, the callback runs.
                    if (configBean.isMustBoundCar()){
                        if (TextUtils.isEmpty(carNumber)){
                            if (response.getData().getItems()!=null && response.getData().getItems().size()>0){
                                SelectCarDialogUtils.getInstances().showSelectCarDialog(context,
                                        response.getData().getItems(), configBean.getPhone(),
                                        new SelectCarDialogUtils.SelectCarCallback() {
                                            @Override
                                            public void onSelectCar(CarsBean.ItemBean itemBean) {
                                                // Passes isShowBoundCar(), which is true on this
                                                // branch, so setCars posts position 1.
                                                setCars(context,itemBean,configBean.isShowBoundCar());
                                            }
                                        });
                            }else{
                                DialogUtils.showUnbindCar(context, configBean.getPhone());
                            }
                        }else{
                            if (callback!=null){
                                callback.onCancelClick();
                            }
                        }
                    }else{
                        if (callback!=null){
                            callback.onCancelClick();
                        }
                    }
                }else{
                    callback.onCancelClick();
                }
            }
        });
    }


    /*
     * 功能描述：是否展示首次被分配还未绑定车辆弹窗
     */
    public static void showAssignedUnbindCarDialog(Context context, ActionDialogCallback callback){
        HttpManager.request(context, new BaseHttpCallback<BaseResponse2<CarsBean>>() {
            @Override
            public Call onRequest() {
                return HttpManager.createService(CarApi.class).getCars();
            }

            // Failures are ignored here: there is no toast and no callback.
            @Override
            public void onFailure(Exception e) {
            }
            @Override
            public void onSuccess(BaseResponse2<CarsBean> response) {
                Gson gson = new Gson();
                ConfigBean configBean = gson.fromJson(gson.toJson(response.getConf()), ConfigBean.class);
                // Shares the config parsing and matching of showUnbindCarDialog but never opens a
                // dialog.
                if (configBean==null || !configBean.isShowBoundCar()){
                    callback.onCancelClick();
                    return;
                }
                //选择车辆
                String carNumber="";
                if (response.getData().getItems()!=null){
                    for (CarsBean.ItemBean bean : response.getData().getItems()) {
                        if (!TextUtils.isEmpty(bean.getPersonId()) && bean.getPersonId().equals(configBean.getPersonId())) {
                            bean.setSelected(true);
                            carNumber = bean.getPlateNumber();
                            break;
                        }
                    }
                }
                // When a car is required and none matches, neither the callback nor any dialog
                // runs.
                if (configBean.isMustBoundCar()){
                    if (!TextUtils.isEmpty(carNumber)){
                        if (callback!=null){
                            callback.onCancelClick();
                        }
                    }
                }else{
                    if (callback!=null){
                        callback.onCancelClick();
                    }
                }
            }
        });
    }


    /*
     * 功能描述：绑定车辆
     */
    public static void setCars(Context context, CarsBean.ItemBean itemBean, boolean isForceCar){

        // Uses the raw BaseResponse2 type because the body of the bind result is not read.
        HttpManager.request(context, new BaseHttpCallback<BaseResponse2>() {
            @Override
            public Call onRequest() {
                return HttpManager
                        .createService(CarApi.class)
                        .bindCar(itemBean.getId());
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils2.show(e.getMessage());
            }

            @Override
            public void onSuccess(BaseResponse2 response) {
                // Records the time of the successful bind in AppPreferences.
                AppPreferences.getInstance(context).setLastShowSelectCarTime(System.currentTimeMillis());
                String carNumber = itemBean.getPlateNumber();
                TokenHolder tokenHolder = new TokenHolder(carNumber);
                // position is 1 for a forced bind and -1 otherwise; EventBus subscribers for
                // TokenHolder receive the plate number.
                tokenHolder.position = isForceCar ? 1 : -1;
                EventBus.getDefault().post(tokenHolder);
                ToastUtils2.show("绑定成功");
            }
        });

    }

}
