/*
 * Builds one fixed sample message describing a completed service action and sends it over HTTP so
 * the result can be checked by hand. test() assembles the payload as org.json objects: top-level
 * fields, a nested location point, an empty fee list, a service-options object and an empty
 * picture-time list. test1 turns that payload into text and logs it. Inside the request callback,
 * Gson reparses the text to pick the action and the body for TaskService.sendSocketMessageTest. A
 * success only logs a marker line, and failures are ignored.
 */
package com.obdenex;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.VisibleForTesting;

import com.dradavel.ciara.net.HttpManager;
import com.obdenex.common.base.BaseResponse2;
import com.obdenex.common.http.RequestCallback;
import com.obdenex.task.net.TaskService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 测试类.
 */
@VisibleForTesting
public class TestUtils {


    @VisibleForTesting
    public static JSONObject test() {
        // Any JSONException from a put is swallowed, so the method still returns this object,
        // holding only the fields added before the failing call.
        JSONObject msg = new JSONObject();

        try {
            msg.put("action","COMPLETE_SERVICE");
            msg.put("token", "TOKEN_PLACEHOLDER");
            msg.put("requestId", "32421526");
            msg.put("actionTime", "2025-08-29 18:32:54");
            msg.put("totalMiles", "1.3");
            msg.put("availableMiles", "1.2");
            msg.put("result", "救援成功");
            msg.put("reason", "");
            msg.put("isdeviate", 1);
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
            msg.put("point", point);
            // msgId is the current wall-clock time in milliseconds, so each call yields a
            // different id even though every other field is fixed.
            msg.put("msgId", System.currentTimeMillis());
            JSONArray fees = new JSONArray();
            msg.put("fee", fees);
            JSONObject service = new JSONObject();
            service.put("attachWheel", 0);
            service.put("dragEnvironment", "NORMAL");
            service.put("attachWheel", 0);
            service.put("id", 0);
            service.put("isNeedCrane", false);
            service.put("isNeedDigger", false);
            service.put("isNeedForklift", false);
            service.put("isNeedTrailer", true);
            msg.put("service", service);
            JSONArray picTimes = new JSONArray();
            msg.put("picTimes", picTimes);
        } catch (JSONException ignored) {

        }

        return msg;
    }


    public static void test1(Activity activity) {

        String token = "TOKEN_PLACEHOLDER";
        // The payload is serialized once here, and the anonymous callback below captures this
        // string and reparses it when the request is built.
        String msg = test().toString();

        Log.e("Test"," msg = "+msg);

        HttpManager.request(activity, new RequestCallback<BaseResponse2<String>>() {


            @Override
            public Call<BaseResponse2<String>> onRequest() {
                JsonParser jsonParser = new JsonParser();
                // The cast to JsonObject holds because test() always produces a JSON object, never
                // an array or primitive.
                JsonObject msgObject = (JsonObject) jsonParser.parse(msg.trim());
                // The action defaults to COMPLETE_SERVICE and is replaced only when the parsed
                // message has a non-null "action" member; test() always sets it, so the value sent
                // is the same either way.
                String action = "COMPLETE_SERVICE";
                if (msgObject.has("action") && !msgObject.get("action").isJsonNull()) {
                    action = msgObject.get("action").getAsString();
                }

                return HttpManager.createService(TaskService.class)
                        .sendSocketMessageTest(action,token, msgObject);
            }

            @Override
            public void onSuccess(BaseResponse2<String> data) {
                // The response payload is read but not used further; only the log line marks
                // success.
                String result = data.getData();
                Log.e("Test","----------------success---------------");
            }

            @Override
            public void onFailure(Exception error) {



            }
        });

    }
}
