/*
 * Builds a JSON event-tracking record and posts it without waiting for the result. getBody gathers
 * tags from the device, the task manager's location, and the logged-in user if there is one.
 * putActionRequest sends that body through ApiEngine, subscribing on the io scheduler and
 * observing on the Android main thread, and only logs the outcome.
 */
package com.obdenex.common.http.eventtrack;

import android.util.Log;

import com.dradavel.ciara.util.AppUtils;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.task.session.TaskManager;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.user.session.LoginSession;
import com.obdenex.utils.DeviceUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ParamUtil {

    private static RequestBody getBody(String module, String action) {
        Gson gson = new Gson();

        Map<String, Object> bodyMap = new HashMap<>();
        // The result looks like {"measurement":"appMetrics","tags":{...}}, with every device,
        // location, user, action and module value nested under tags.
        bodyMap.put("measurement","appMetrics");

        Map<String, String> tagsMap = new HashMap<>();
        tagsMap.put("app","好师傅App");
        tagsMap.put("appVersion", AppUtils.getVersionName(CyyApplication.getInstance()));
        // deviceType is always either pad or phone.
        if (OSUtils.isTablet()) {
            tagsMap.put("deviceType","pad");
        } else {
            tagsMap.put("deviceType","phone");
        }
        tagsMap.put("deviceName", DeviceUtils.getBrand());
        tagsMap.put("deviceModel", DeviceUtils.getModel());
        // HarmonyOS is checked first; otherwise the OS is reported as Android with its version
        // from DeviceUtils.
        if (OSUtils.isHarmonyOs()) {
            tagsMap.put("osName","HarmonyOS");
            tagsMap.put("osVersion", OSUtils.harmonyOsv());
        } else {
            tagsMap.put("osName","Android");
            tagsMap.put("osVersion", DeviceUtils.getOSVersion());
        }
        // These location values may be null; by default Gson omits map entries whose value is
        // null, so such tags are left out.
        tagsMap.put("province", TaskManager.getInstance().getmProvince());
        tagsMap.put("city", TaskManager.getInstance().getmCity());
        tagsMap.put("district", TaskManager.getInstance().getmDistrict());
        UserDTO user = LoginSession.getInstance().getUser();
        // User tags are added only when logged in, and agency tags only when the user has an
        // agency.
        if (user != null) {
            tagsMap.put("personId",user.personId);
            tagsMap.put("personName",user.personName);
            if (user.agency != null) {
                // Appending "" turns the id into a string, because tagsMap holds only strings.
                tagsMap.put("agencyId",user.agency.id + "");
                tagsMap.put("agencyName",user.agency.name);
            }
        }
        tagsMap.put("action",action);
        tagsMap.put("module",module);

        bodyMap.put("tags",tagsMap);
        // Uses OkHttp's create(String, MediaType) overload; the same content type is also set by
        // the header on ApiService.
        RequestBody requestBody = RequestBody.create(gson.toJson(bodyMap), MediaType.parse("application/json; charset=utf-8"));
        return requestBody;
    }

    public static void putActionRequest(String module, String action) {
        RequestBody body = getBody(module, action);
        // Fire and forget: the Subscription is not kept, so the request cannot be cancelled from
        // here.
        ApiEngine.getInstance().postActionRequest(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onCompleted() {
                        Log.e("asdfasdfafs", "onCompleted: " + action );
                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.e("asdfasdfafs", "onSuccess: " + action );
                    }

                    @Override
                    public void onError(String errorMessage, String errorCode) {
                        // The message, code and action are joined with no separator.
                        Log.e("asdfasdfafs", "onError: " + errorMessage + errorCode + action );
                    }
                });
    }

}
