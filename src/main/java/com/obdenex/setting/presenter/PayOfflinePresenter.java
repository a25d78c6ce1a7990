/*
 * Uploads an image file from the offline-payment screen and returns the server URL to
 * PayOfflineActivity. uploadImage builds a one-part multipart map, shows a loading indicator, and
 * lets HttpManager run the AccountApi call built in onRequest. Both callbacks hide the indicator,
 * and failures show the exception message as a toast. Only a response with non-null data reaches
 * onUploadSuccess.
 */
package com.obdenex.setting.presenter;

import android.util.Log;

import com.dradavel.ciara.net.HttpManager;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.base.presenter.RxPresenter;
import com.obdenex.common.http.BaseHttpCallback;
import com.obdenex.setting.dto.UploadDTO;
import com.obdenex.setting.ui.activity.PayOfflineActivity;
import com.obdenex.utils.CommonUtil;
import com.obdenex.utils.ToastUtils2;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

import com.obdenex.task.net.AccountApi;

public class PayOfflinePresenter extends RxPresenter {

    private PayOfflineActivity activity;
    private final String logTag = MySelfPresenter.class.getSimpleName();

    public PayOfflinePresenter(PayOfflineActivity activity) {
        this.activity = activity;
    }

    /**
     * Produces fourteen digits of local time, to the second, followed by ".jpg".
     */
    private String createImageFileName() {
        Date now = new Date(CommonUtil.getCurrentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        String dateString = sdf.format(now);
        return dateString + ".jpg";
    }

    public void uploadImage(File file) {
        final Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        // The part key is URL-encoded, so spaces, quotes and non-ASCII characters become "+" or
        // %XX forms and cannot break the part header.
        try {
            // 文件名拼进 part 名，作为 multipart 的 filename
            params.put("file\"; filename=\"" + URLEncoder.encode(file.getName(), "UTF-8"),
                    RequestBody.create(MediaType.parse("image/*"), file));
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this branch is not expected to run; if it did, the
            // map would be empty and the request would still be sent.
            e.printStackTrace();
        }
        activity.showLoading("");
        HttpManager.request(activity, new BaseHttpCallback<BaseResponse2<UploadDTO>>() {
            @Override
            public void onFailure(Exception ex) {
                activity.hideLoading();
                ToastUtils2.show(ex.getMessage());
            }

            @Override
            public Call onRequest() {
                return HttpManager.createService(AccountApi.class).uploadFile(params);
            }

            @Override
            public void onSuccess(BaseResponse2<UploadDTO> response) {
                Log.e("asdfasdss", "onSuccess: " + response);
                activity.hideLoading();
                if (response.getData() != null) {
                    activity.onUploadSuccess(response.getData().url);
                }
            }
        });
    }
}
