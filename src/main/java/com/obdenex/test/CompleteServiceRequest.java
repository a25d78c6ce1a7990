/*
 * Builds one fixed completion report as an org.json tree and posts it through the shared HTTP
 * manager. buildCompleteServiceJson assembles the top-level fields, a nested point object, a
 * nested service object and empty fee and picTimes arrays. sendCompleteService turns that tree
 * into a string and logs it. Inside the callback's onRequest it reparses the string with Gson, so
 * the Retrofit call receives a Gson JsonObject, and the action path value is read back out of that
 * same parsed body.
 */
package com.obdenex.test;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.VisibleForTesting;

import com.dradavel.ciara.net.HttpManager;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.http.BaseHttpCallback;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.obdenex.task.net.AccountApi;

import retrofit2.Call;

public class CompleteServiceRequest {
    /**
     * Every value except msgId is a literal, so two calls give equal trees apart from the
     * millisecond timestamp. If any put throws JSONException, the fields set so far are kept and
     * the partly filled object is still returned.
     */
    @VisibleForTesting
    public static JSONObject buildCompleteServiceJson() {
        JSONObject json = new JSONObject();

    try {
        // 基础字段
        json.put("action", "COMPLETE_SERVICE");
        json.put("token", "YOUR_TOKEN");
        json.put("requestId", "32421526");
        json.put("actionTime", "2025-08-29 18:32:54");
        json.put("totalMiles", "1.3");
        json.put("availableMiles", "1.2");
        json.put("result", "救援成功");
        json.put("reason", "");
        json.put("isdeviate", 1);

        // point 对象
        JSONObject point = new JSONObject();
        point.put("appVersion", "3.27.17");
        point.put("direction", 0.0);
        point.put("latituide", 32.506858);
        point.put("locationType", "GPS");
        point.put("longituide", 119.976195);
        point.put("power", "75");
        point.put("radius", 3.0);
        point.put("recordTime", "2025-08-29 18:32:53");
        point.put("seq", 1756463573);
        point.put("speed", 0.0);
        json.put("point", point);

        // 其他字段
        json.put("msgId", System.currentTimeMillis()); // 毫秒级时间戳
        // fee and picTimes are present as empty arrays and serialize as [] rather than being left
        // out of the body.
        json.put("fee", new JSONArray());

        // service 对象
        JSONObject service = new JSONObject();
        service.put("attachWheel", 0);
        service.put("dragEnvironment", "NORMAL");
        service.put("attachWheel", 0);
        service.put("id", 0);
        service.put("isNeedCrane", false);
        service.put("isNeedDigger", false);
        service.put("isNeedForklift", false);
        service.put("isNeedTrailer", true);
        json.put("service", service);

        // picTimes: 空数组
        json.put("picTimes", new JSONArray());

    } catch (JSONException e) {
    }
    return json;
    }

    public static void sendCompleteService(Activity activity) {
        // The tree is serialized once here and captured as a final String for the anonymous
        // callback, so msgId is fixed when this method runs, not when onRequest later runs.
        final String json = buildCompleteServiceJson().toString();

        Log.e("Test", " msg = "+json);

        HttpManager.request(activity, new BaseHttpCallback<BaseResponse2<String>>() {
            @Override
            public Call onRequest() {
                // 将消息内容解析为JSON对象
                JsonObject jsonObject = (JsonObject) new JsonParser().parse(json.trim());

                // 安全获取action值
                String action = "COMPLETE_SERVICE"; // 默认值
                // Falls back to COMPLETE_SERVICE when the key is absent or JSON null. The tree
                // built above always sets action, so the value used is the one put at the top
                // level.
                if (jsonObject.has("action") && !jsonObject.get("action").isJsonNull()) {
                    action = jsonObject.get("action").getAsString();
                }

                // 提交完整JSON内容
                Call call = HttpManager.createService(AccountApi.class)
                        .submitAction(action, "YOUR_AUTH_TOKEN", jsonObject);

                return call;
            }

            @Override
            public void onSuccess(BaseResponse2<String> data) {
                String response = data.getData();
                Log.e("Test", "----------------success---------------");
            }

            @Override
            public void onFailure(Exception exception) {
            }
        });
    }
}
