/*
 * Loads one hall task by the "requestId" intent extra, shows its details, and lets the user
 * contact customer service, accept the order or submit a price quote. onCreate reads the id, finds
 * the views, attaches the listeners, and then calls loadDetail. On success, bindDetail fills the
 * screen and stores taskDetail and supporterType, which onClick reads later to choose a path. The
 * offer button first checks the user's shop status, then the certification status. Only after both
 * checks does it open either the accept confirmation (fixed price) or the quote dialog. A
 * successful quote reloads the detail, and a successful accept syncs orders and closes the screen.
 */
package com.obdenex.task.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dradavel.ciara.manager.JsonManager;
import com.dradavel.ciara.net.HttpManager;
import com.obdenex.R;
import com.obdenex.common.ImChatHelper;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.activity.BaseCyyActivity;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.common.http.eventtrack.EventTracker;
import com.obdenex.common.map.LocationManager2;
import com.obdenex.common.widget.DialogUtils;
import com.obdenex.impush.websocket.ConnectionManager;
import com.obdenex.impush.websocket.ImRequestBuilder;
import com.obdenex.setting.entity.PhotoBean;
import com.obdenex.setting.ui.activity.ShowBigImageActivity;
import com.obdenex.task.dto.HallTaskDetailDto;
import com.obdenex.task.entity.CustomerServiceNumberBean;
import com.obdenex.task.ui.adapter.HallAssetAdapter;
import com.obdenex.task.ui.adapter.HallOfferAdapter;
import com.obdenex.task.ui.widget.SuggestNoticeView;
import com.obdenex.task.ui.widget.SuggestRepairedTextView;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.utils.PopupHelper;
import com.obdenex.utils.TaskUtils;
import com.obdenex.utils.ToastUtils2;

import app.user.LoginSession;

import com.obdenex.task.net.AccountApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Serves as the click listener for its own back, connect and offer views, and onClick tells them
 * apart by view id.
 */
public class HallTaskDetailActivity extends BaseCyyActivity implements View.OnClickListener {


    /**
     * Filled in by bindDetail. offerText is also the main action button, and its label depends on
     * the supporter type.
     */
    private TextView taskTypeText, distanceText, amountText, addressText, destinationText,
            mileageText,modelsText,remarkText,createDateText,connectText,offerText;

    public LinearLayout backButton;
    private RelativeLayout destinationLayout,modelsLayout,remarkLayout;
    private LinearLayout photoLayout;
    /**
     * Stays null until the first successful detail load. The connect branch of onClick refuses to
     * continue while it is null.
     */
    private HallTaskDetailDto taskDetail;
    private RecyclerView photoRecycler,offerRecycler;
    private SuggestNoticeView suggestNotice;
    private SuggestRepairedTextView suggestRepaired;
    private HallAssetAdapter assetAdapter;
    private HallOfferAdapter offerAdapter;
    /**
     * Replaced in onCreate by the intent extra. Every request on this screen, and the cache key,
     * uses this value.
     */
    private String requestId = "";
    /**
     * The same list instance is handed to assetAdapter in initViews, so bindDetail clears and
     * refills it in place instead of assigning a new list.
     */
    private List<HallTaskDetailDto.AssetsBean> assets = new ArrayList<>();
    /**
     * Holds at most one element, the single quote returned by getQuoted, and is shared with
     * offerAdapter.
     */
    private List<HallTaskDetailDto.QuotedPriceBean> quotedPrices = new ArrayList<>();
    /**
     * Copied from the loaded detail. "FIXED_PRICE" leads to the accept path, any other non-empty
     * value leads to the quote dialog, and an empty value makes the offer tap do nothing.
     */
    private String supporterType = "";
    /**
     * Keyed by requestId, so on this screen it holds at most the one entry for the current task.
     * It is filled after the first successful contactServer call.
     */
    private Map<String, CustomerServiceNumberBean> customerServiceCache = new HashMap<>();


    /**
     * Confirming calls acceptOrder. Cancelling closes the dialog and does nothing else.
     */
    private void showReceptTipDialog() {
        DialogUtils.showReceptTipDialog(this, new DialogUtils.ActionDialogCallback() {
            @Override
            public void onCancelClick() {
            }
            @Override
            public void onConfirmClick() {
                acceptOrder();
            }
        });

    }

    /**
     * Fetches the contact info for the task, caches it, and immediately opens a chat with the
     * online customer-service account. The plate number and request code are passed through to the
     * chat unchanged.
     */
    private void contactServer(String requestId, String plateNumber, String requestCode) {
        showLoading("");
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<CustomerServiceNumberBean>>() {
            @Override
            public void onFailure(Exception e) {
                // The loading indicator is hidden on both failure and success, so it never stays
                // on screen after the call ends.
                hideLoading();
                ToastUtils2.showToast(e.getMessage());
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).getCustomerServiceNumber(requestId);
            }

            @Override
            public void onSuccess(BaseResponse2<CustomerServiceNumberBean> response) {
                hideLoading();
                // A null response or null data leaves the cache empty, so the next connect tap
                // sends the request again.
                if (response == null || response.getData() == null){
                    return;
                }
                // Caching before opening the chat sends every later connect tap down the cached
                // branch in onClick, with no network call.
                customerServiceCache.put(requestId,response.getData());
                EventTracker.sendEvent("任务管理", "在线客服-联系坐席");

                TaskUtils.writeTaskLog("点击在线联系客服 onlineCustomerService+"+response.getData().getOnlineCustomerService()+"  techGroupId:"+response.getData().getTechGroupId());
                ImChatHelper.getInstance().sendMessage(HallTaskDetailActivity.this, response.getData().getOnlineCustomerService(), plateNumber, requestCode,response.getData().getTechGroupId());
            }
        });
    }

    /**
     * Reloads the task from the server. It is called at startup and after a successful quote.
     */
    private void refresh() {
        loadDetail();
    }
    /**
     * Closes the quote dialog. The cancel button in showQuotedSelectDialog uses it.
     */
    private static void dismissDialog(AlertDialog dialog,View view) {
        dialog.dismiss();
    }
    /**
     * Trims the input, so "  150 " is sent as "150". Empty input shows a toast and leaves the
     * dialog open. Otherwise the price is sent and the dialog closes at once, without waiting for
     * the server's answer.
     */
    private void submitQuote(TextView et_content,AlertDialog dialog,View view) {
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.showToast("请输入价格");
        } else {
            reportPrice(content);
            dialog.dismiss();
        }
    }
    private void showContactServerPop(CustomerServiceNumberBean customerServiceNumberBean, String plateNumber, String requestCode) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_pop_contact_server, null);
        RelativeLayout rl_contact_server = (RelativeLayout) view.findViewById(R.id.rl_contact_server);
        RelativeLayout rl_contact_manager = (RelativeLayout) view.findViewById(R.id.rl_contact_manager);
        RelativeLayout rl_all = (RelativeLayout) view.findViewById(R.id.rl_all);
        ImageView im_close = (ImageView) view.findViewById(R.id.im_close);
        PopupHelper popupHelper = new PopupHelper(this, this, view);
        popupHelper.showAtBottomWithInput();
        rl_contact_server.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.sendEvent("任务管理", "在线客服-联系坐席");

                TaskUtils.writeTaskLog("点击在线联系客服 onlineCustomerService+"+customerServiceNumberBean.getOnlineCustomerService()+"  techGroupId:"+customerServiceNumberBean.getTechGroupId());
                ImChatHelper.getInstance().sendMessage(HallTaskDetailActivity.this, customerServiceNumberBean.getOnlineCustomerService(), plateNumber, requestCode,customerServiceNumberBean.getTechGroupId());
                popupHelper.dismiss();
            }
        });
        rl_contact_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.sendEvent("任务管理", "在线客服-联系区域");

                TaskUtils.writeTaskLog("点击在线联系区域经理 onlineCustomerService+"+customerServiceNumberBean.getOnlineRegionalManager()+"  techGroupId:"+customerServiceNumberBean.getTechGroupId());
                ImChatHelper.getInstance().sendMessage(HallTaskDetailActivity.this, customerServiceNumberBean.getOnlineRegionalManager(), plateNumber, requestCode,customerServiceNumberBean.getTechGroupId());
                popupHelper.dismiss();
            }
        });
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupHelper.dismiss();
            }
        });
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupHelper.dismiss();
            }
        });
    }
    /**
     * Accepts the task without a loading indicator. On success it syncs orders through
     * ConnectionManager and closes this screen, and on failure it only shows the exception
     * message.
     */
    private void acceptOrder() {
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2>() {
            @Override
            public void onFailure(Exception e) {
                ToastUtils2.showToast(e.getMessage());
            }

            @Override
            public Call onRequest() {
                // The request parameters are built when the request is made. They combine the
                // session token, the task id, the location recorded for this task, and the current
                // time in milliseconds.
                long timestamp = System.currentTimeMillis();
                final String token = LoginSession.getInstance().getToken();
                final String params = ImRequestBuilder.buildReceiveRequest(token, requestId,
                        LocationManager2.getInstance().getLocationRecord(requestId), timestamp);
                return HttpManager.createService(AccountApi.class).receiveOrder(requestId, params);
            }

            @Override
            public void onSuccess(BaseResponse2 response) {
                ToastUtils2.showToast("接单成功！");
                // Syncing before finish means the order lists reflect the newly accepted task once
                // this screen is gone.
                ConnectionManager.getInstance().syncOrders();
                finish();
            }
        });
    }

    /**
     * Sends the price exactly as the trimmed input string. On success it reloads the detail so the
     * new quote appears in offerRecycler.
     */
    private void reportPrice(String price) {
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2>() {
            @Override
            public void onFailure(Exception e) {
                ToastUtils2.showToast(e.getMessage());
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).quotePrice(requestId, price);
            }

            @Override
            public void onSuccess(BaseResponse2 response) {
                ToastUtils2.showToast("报价成功！");
                refresh();
            }
        });
    }
    /**
     * On failure only a toast is shown, and the views keep whatever they showed before, which is
     * empty layout text on the first load.
     */
    private void loadDetail() {
        showLoading("");
        HttpManager.request(this, new BaseHttpCallback<BaseResponse2<HallTaskDetailDto>>() {
            @Override
            public void onFailure(Exception ignore) {
                hideLoading();
                ToastUtils2.showToastWithDuration(getString(R.string.task_detail_info_error), Toast.LENGTH_SHORT);
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).getTaskDetail(requestId);
            }

            @Override
            public void onSuccess(BaseResponse2<HallTaskDetailDto> response) {
                hideLoading();
                if (response == null || response.getData() == null){
                    return;
                }
                bindDetail(response.getData());
            }
        });
    }
    /**
     * Stores the detail for onClick and sets the visibility of each optional section from its
     * field, so an empty field hides its row.
     */
    private void bindDetail(HallTaskDetailDto hallTaskDetailDto) {
        taskDetail = hallTaskDetailDto;
        taskTypeText.setText(hallTaskDetailDto.getServiceName());
        // For a distance of 3.5 this shows "距离3.5km".
        distanceText.setText("距离"+hallTaskDetailDto.getDistance()+"km");
        if (hallTaskDetailDto.isNeedGarage()){//是否需要第三方维修
            suggestRepaired.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(hallTaskDetailDto.getGarageTips())) {//维修建议为空时不显示建议
                suggestNotice.setVisibility(View.GONE);
            } else {
                suggestNotice.setText(hallTaskDetailDto.getGarageTips());
                suggestNotice.setVisibility(View.VISIBLE);
            }
        } else {//无需第三方维修则维修相关提示都不显示
            suggestNotice.setVisibility(View.GONE);
            suggestRepaired.setVisibility(View.GONE);
        }
        // Stored before the label decision so the offer button and onClick always agree on the
        // same type.
        supporterType = hallTaskDetailDto.getSupporterType();
        // Only the exact value "FIXED_PRICE" shows the price and the grab-order label. A price of
        // 200 is shown as "200元". An empty or other value hides the price and labels the button
        // for quoting.
        if (TextUtils.isEmpty(hallTaskDetailDto.getSupporterType()) || !hallTaskDetailDto.getSupporterType().equals("FIXED_PRICE")){
            amountText.setVisibility(View.GONE);
            offerText.setText("我要报价");
        }else {
            amountText.setVisibility(View.VISIBLE);
            amountText.setText(hallTaskDetailDto.getSupporterPrice()+"元");
            offerText.setText("立即抢单");

        }
        addressText.setText(hallTaskDetailDto.getLocationDescr());
        if (TextUtils.isEmpty(hallTaskDetailDto.getDestination())) {
            destinationLayout.setVisibility(View.GONE);
        } else {
            destinationLayout.setVisibility(View.VISIBLE);
            destinationText.setText(hallTaskDetailDto.getDestination());
        }
        // The mileage string is shown as given. A value of "12" becomes "拖车里程：12公里".
        if (TextUtils.isEmpty(hallTaskDetailDto.getReferenceMiles())) {
            mileageText.setVisibility(View.GONE);
        } else {
            mileageText.setVisibility(View.VISIBLE);
            mileageText.setText("拖车里程：" + hallTaskDetailDto.getReferenceMiles()+"公里");
        }
        if (TextUtils.isEmpty(hallTaskDetailDto.getBrandName())){
            modelsText.setVisibility(View.GONE);
        }else {
            modelsText.setVisibility(View.VISIBLE);
            modelsText.setText(hallTaskDetailDto.getBrandName());
        }
        createDateText.setText("发单时间：" + hallTaskDetailDto.getSupporterPublishDt());


        // A null or empty list hides the photo section but leaves the previous contents of assets
        // in place.
        if (hallTaskDetailDto.getAssets() != null && hallTaskDetailDto.getAssets().size() > 0){
            photoLayout.setVisibility(View.VISIBLE);
            assets.clear();
            assets.addAll(hallTaskDetailDto.getAssets());
            assetAdapter.notifyDataSetChanged();
        }else {
            photoLayout.setVisibility(View.GONE);
        }

        // The single quote is wrapped into a one-element list so the list-based adapter can show
        // it.
        if (hallTaskDetailDto.getQuoted() != null){
            offerRecycler.setVisibility(View.VISIBLE);
            quotedPrices.clear();
            quotedPrices.add(hallTaskDetailDto.getQuoted());
            offerAdapter.notifyDataSetChanged();
        }else {
            offerRecycler.setVisibility(View.GONE);
        }

        remarkText.setText(hallTaskDetailDto.getSalvationReason());
    }
    /**
     * Confirming opens CertificationActivity. Cancelling does nothing.
     */
    private void showCertDialog() {
        DialogUtils.showCertDialog(this, new DialogUtils.ActionDialogCallback() {
            @Override
            public void onCancelClick() {

            }
            @Override
            public void onConfirmClick() {
                Intent intent1 = new Intent(HallTaskDetailActivity.this, CertificationActivity.class);
                startActivity(intent1);
            }
        });

    }
    /**
     * Confirming opens EnterShopActivity. Cancelling does nothing.
     */
    private void showEnterPlatformDialog() {
        DialogUtils.showEnterPlatformDialog(this, new DialogUtils.ActionDialogCallback() {
            @Override
            public void onCancelClick() {
            }
            @Override
            public void onConfirmClick() {
                Intent intent1 = new Intent(HallTaskDetailActivity.this, EnterShopActivity.class);
                startActivity(intent1);
            }
        });

    }
    /**
     * Builds the price-input dialog around a custom layout that has a transparent background and
     * can be dismissed by tapping outside.
     */
    private void showQuotedSelectDialog(Context context) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View longerView = LayoutInflater.from(context).inflate(R.layout.dialog_quoted_select, null);
        TextView btn_send = (TextView) longerView.findViewById(R.id.tv_confirm);
        TextView btn_cancle = (TextView) longerView.findViewById(R.id.tv_cancel);
        TextView et_content = (TextView) longerView.findViewById(R.id.et_content);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.show();
        // An AlertDialog with no editable content when created blocks the soft keyboard through
        // FLAG_ALT_FOCUSABLE_IM. Clearing the flag lets the keyboard open for the price field.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The content view is set after show() and sized with the match-parent parameters built
        // above, replacing the dialog's default content.
        alertDialog.getWindow().setContentView(longerView, lp);
        // 取消
        btn_cancle.setOnClickListener(view -> dismissDialog(alertDialog,view));
        // The confirm button only closes the dialog for non-empty input. See submitQuote.
        btn_send.setOnClickListener(view -> submitQuote(et_content,alertDialog,view));
    }


    /**
     * Depends on initViews having run first, because it uses backButton, connectText, offerText
     * and assetAdapter.
     */
    @Override
    protected void initEvents() {
        backButton.setOnClickListener(this);
        connectText.setOnClickListener(this);
        offerText.setOnClickListener(this);

        // Builds a PhotoBean for every asset, not only the tapped one. Ids and command ids are the
        // list positions as strings, so the third image gets "2".
        assetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HallTaskDetailDto.AssetsBean bigImage = (HallTaskDetailDto.AssetsBean) adapter.getItem(position);
                Intent intent = new Intent(HallTaskDetailActivity.this, ShowBigImageActivity.class);
                List<PhotoBean> photoBeans = new ArrayList<>();
                for (int i=0;i<assets.size();i++){
                    PhotoBean photo = new PhotoBean();
                    photo.setCommandId(i + "");
                    photo.setCommandName("pic");
                    photo.setCommandType("pic");
                    photo.setId(i + "");
                    photo.setLocalAdd(false);
                    photo.setPicUrl(assets.get(i).getPicUrl());
                    photo.setRequestId(requestId);
                    photoBeans.add(photo);
                }
                // If there are no assets the viewer is not opened.
                if (photoBeans.isEmpty()) {
                    return;
                }
                ArrayList<String> urls = new ArrayList<>();
                for (PhotoBean p : photoBeans) {
                    urls.add(p.getPicUrl());
                }
                // The tapped position tells the viewer which image to show first. The photos are
                // sent both as a JSON string of PhotoBeans and as a plain URL list.
                intent.putExtra("position", position);
                intent.putExtra("photoBeans", JsonManager.toString(photoBeans));
                intent.putStringArrayListExtra("images", urls);
                intent.putExtra("orderCode", requestId);
                startActivity(intent);
            }
        });
    }
    /**
     * Finds the views and connects each RecyclerView to its adapter and the shared list it reads
     * from.
     */
    @Override
    protected void initViews() {
        setTitle("订单详情");
        backButton = (LinearLayout) findViewById(R.id.iv_tools_left);

        taskTypeText = (TextView) findViewById(R.id.tv_task_type);
        distanceText = (TextView) findViewById(R.id.tv_report_distance);
        amountText = findViewById(R.id.tv_amount);
        addressText = (TextView) findViewById(R.id.tv_task_address);


        destinationLayout = (RelativeLayout) findViewById(R.id.rl_task_destination);
        destinationText = findViewById(R.id.tv_task_destination);
        mileageText = findViewById(R.id.tv_trailer_mileage);

        photoLayout = (LinearLayout) findViewById(R.id.ll_photo);
        photoRecycler = (RecyclerView) findViewById(R.id.rv_photo);

        modelsLayout = (RelativeLayout) findViewById(R.id.rl_task_models);
        modelsText = (TextView) findViewById(R.id.tv_models);

        remarkLayout = (RelativeLayout) findViewById(R.id.rl_task_remark);
        remarkText = (TextView) findViewById(R.id.tv_remark);
        createDateText = (TextView) findViewById(R.id.tv_create_date);


        connectText = (TextView) findViewById(R.id.tv_connect);
        offerText = (TextView) findViewById(R.id.tv_offer);

        suggestNotice = (SuggestNoticeView) findViewById(R.id.suggest_notice);
        suggestRepaired = (SuggestRepairedTextView) findViewById(R.id.tv_suggest_repaired);

        // Three columns, so seven photos take three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        photoRecycler.setLayoutManager(gridLayoutManager);
        assetAdapter = new HallAssetAdapter(assets);
        photoRecycler.setAdapter(assetAdapter);

        // The quote list is vertical and shows at most the one entry that bindDetail puts into
        // quotedPrices.
        offerRecycler = (RecyclerView) findViewById(R.id.rv_offer);
        offerAdapter = new HallOfferAdapter(quotedPrices);
        offerRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        offerRecycler.setAdapter(offerAdapter);

    }


    /**
     * Handles the back, connect and offer views registered in initEvents, telling them apart by
     * view id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_tools_left) {
            finish();
        } else if (id == R.id.tv_connect) {
            if (taskDetail == null) {
                ToastUtils2.showToast("详情加载失败，请稍后重试");
                return;
            }
            // When contact info is already cached, the chat opens directly with the cached
            // customer-service account and group id.
            if (customerServiceCache.containsKey(requestId)) {
                EventTracker.sendEvent("任务管理", "在线客服-联系坐席");

                TaskUtils.writeTaskLog("点击在线联系客服 onlineCustomerService+"+customerServiceCache.get(requestId).getOnlineCustomerService()+"  techGroupId:"+customerServiceCache.get(requestId).getTechGroupId());
                ImChatHelper.getInstance().sendMessage(this, customerServiceCache.get(requestId).getOnlineCustomerService(), taskDetail.getPlateNumber(), taskDetail.getRequestCode(),customerServiceCache.get(requestId).getTechGroupId());
            } else {
                // When nothing is cached, the info is fetched first, and contactServer opens the
                // chat itself once the request succeeds.
                contactServer(requestId,taskDetail.getPlateNumber(),taskDetail.getRequestCode());
            }
        } else if (id == R.id.tv_offer) {
            // Checks run in order: shop status, then certification status, then supporter type. An
            // empty value or "NO_PASS" opens the matching dialog, and "UNAUDIT" shows a pending
            // toast. Any other value passes to the next check.
            UserDTO user = LoginSession.getInstance().getUser();
            if (TextUtils.isEmpty(user.shopStatus)){
                showEnterPlatformDialog();
            }else if (user.shopStatus.equals("NO_PASS")){
                showEnterPlatformDialog();
            }else if (user.shopStatus.equals("UNAUDIT")){
                ToastUtils2.showToast("入驻平台状态审核中，请稍后！");
            }else {
                // 其余入驻状态继续校验实名认证
                if (TextUtils.isEmpty(user.certStatus)){
                    showCertDialog();
                }else if (user.certStatus.equals("NO_PASS")){
                    showCertDialog();
                }else if (user.certStatus.equals("UNAUDIT")){
                    ToastUtils2.showToast("实名认证审核中，请耐心等待！");
                }else {
                    // supporterType is empty until bindDetail runs, so a tap before the detail
                    // loads does nothing.
                    if (!TextUtils.isEmpty(supporterType)){
                        if (supporterType.equals("FIXED_PRICE")){
                            showReceptTipDialog();
                        }else {
                            showQuotedSelectDialog(this);
                        }
                    }

                }
            }
        }

    }

    /**
     * setContentView must run before initViews so findViewById finds the layout's views. initViews
     * must run before initEvents so the listeners have views and adapters to attach to. The detail
     * load comes last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("askjdhfkajhdfss","=======HallTaskDetailActivity==========2");
        setContentView(R.layout.activity_hall_task_detail);
        // If the extra is missing this is null, and that value is then used for every request and
        // cache lookup.
        requestId = getIntent().getStringExtra("requestId");
        initViews();
        initEvents();
        refresh();
    }
}
