/*
 * Builds a fixed sample command payload and sends it through the HTTP layer as a test message.
 * test() assembles the top-level command fields, a nested location point, an empty fee array, a
 * service-options object and an empty picture-times array. test1 turns that org.json payload into
 * text, logs it, and then reparses it with Gson inside the request callback. It passes the action,
 * a token and the Gson object to TaskService.sendSocketMessageTest, so the payload crosses from
 * org.json to Gson only through its string form.
 */
package com.obdenex.test;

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

public class TestUtils {


    /**
     * Every value is a literal except msgId, which is the current time in milliseconds, so two
     * calls return payloads that differ only in that field.
     */
    @VisibleForTesting
    public static JSONObject test(){
        JSONObject jsonObject = new JSONObject();
        // Any JSONException from a put is caught and dropped, so on failure the caller gets an
        // object holding only the keys added before it.
        try {
            //指令
            jsonObject.put("action", "COMPLETE_SERVICE");
            //指令token
            jsonObject.put("token", "<TOKEN>");
            //订单id
            jsonObject.put("requestId", "32421526");
            //执行时间
            jsonObject.put("actionTime", "2025-08-29 18:32:54");
            //案件续航里程
            jsonObject.put("totalMiles", "1.3");
            //案件续航里程（公里数）
            jsonObject.put("availableMiles", "1.2");
            //完成结果
            jsonObject.put("result", "救援成功");
            //失败原因
            jsonObject.put("reason", "");
            //是否偏航标志位
            jsonObject.put("isdeviate", 1);


            JSONObject pointJsonObject = new JSONObject();
            //应用版本号
            pointJsonObject.put("appVersion", "3.27.17");
            //方向角度
            pointJsonObject.put("direction", 0.0);
            //纬度（小数）
            pointJsonObject.put("latituide", 32.506858);
            //定位方式
            pointJsonObject.put("locationType", "GPS");
            //经度
            pointJsonObject.put("longituide", 119.976195);
            //电量
            pointJsonObject.put("power", "75");
            //半径
            pointJsonObject.put("radius", 3.0);
            //上报时间
            pointJsonObject.put("recordTime", "2025-08-29 18:32:53");
            //seq
            pointJsonObject.put("seq", 1756463573);
            //速度
            pointJsonObject.put("speed", 0.0);

            //轨迹上报信息，对应点
            jsonObject.put("point", pointJsonObject);
            jsonObject.put("msgId", System.currentTimeMillis());

            //费用列表，长度0表示没有费用和须知
            JSONArray feeJsonArray = new JSONArray();
            jsonObject.put("fee", feeJsonArray);

            //服务信息
            JSONObject serviceJsonObject = new JSONObject();
            //吊轮
            serviceJsonObject.put("attachWheel", 0);
            //脱落情况
            serviceJsonObject.put("dragEnvironment", "NORMAL");
            //吊轮
            serviceJsonObject.put("attachWheel", 0);
            //服务的ID
            serviceJsonObject.put("id", 0);
            //是否有吊车
            serviceJsonObject.put("isNeedCrane", false);
            //是否有挖掘机
            serviceJsonObject.put("isNeedDigger", false);
            //是否有铲车
            serviceJsonObject.put("isNeedForklift", false);
            //是否有拖车
            serviceJsonObject.put("isNeedTrailer", true);

            // The service options are nested as a sub-object under "service", beside "point" and
            // "fee".
            jsonObject.put("service", serviceJsonObject);

            JSONArray picTimesJsonArray = new JSONArray();
            // The array is empty but still added, so the "picTimes" key is always present in the
            // text.
            jsonObject.put("picTimes", picTimesJsonArray);

        }catch (JSONException e) {
        }
        return jsonObject;
    }

    /**
     * 发送测试用的任务指令消息
     *
     * @param context
     */
    public static void test1(final Activity context) {
        // The token is passed to the service call as a separate argument, in addition to the
        // "token" field inside the payload.
        String tokenValid = "<TOKEN>";
                // msg is built once, before the request, and captured by the anonymous callback
                // below.
                String msg = test().toString();
                Log.e("Test", " msg = " + msg);
        HttpManager.request(context, new RequestCallback<BaseResponse2<String>>() {
            @Override
            public Call onRequest() {
                JsonParser parser = new JsonParser();
                // The cast to JsonObject holds because JSONObject.toString always yields a
                // top-level object.
                JsonObject object = (JsonObject) parser.parse(msg.trim());
                String action = "COMPLETE_SERVICE";
                // The default is used only when "action" is missing or JSON null; test() always
                // sets it, so the payload's own value is taken.
                if (object.has("action") && !object.get("action")
                        .isJsonNull()) {
                    action = object.get("action")
                            .getAsString();
                }
                // The Call built here is what onRequest hands back to HttpManager.request.
                return HttpManager.createService(TaskService.class)
                        .sendSocketMessageTest(action, tokenValid, object);
            }

            @Override
            public void onSuccess(BaseResponse2<String> dataBaseResponse) {
                String data = dataBaseResponse.getData();

                // On success only a marker line is logged, and the response data is not printed.
                Log.e("Test", "----------------success---------------");

            }

            // Failures are ignored, so a failed send leaves no log output from this method.
            @Override
            public void onFailure(Exception e) {
            }
        });
    }



}
