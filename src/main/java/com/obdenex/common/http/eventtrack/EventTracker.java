/*
 * Turns a module and action pair into a JSON event, posts it in the background and logs the
 * outcome. buildRequestBody gathers app version, device, OS and location details into a tags map
 * under a fixed measurement name, adding user and agency details when someone is logged in.
 * sendEvent then subscribes to EventTrackClient.write on the IO scheduler and receives its
 * callbacks on the main thread.
 */
package com.obdenex.common.http.eventtrack;

import android.util.Log;

import com.dradavel.ciara.util.AppUtils;
import com.obdenex.common.app.CyyApplication;
import com.obdenex.user.dto.UserDTO;
import com.obdenex.utils.DeviceInfo;
import com.google.gson.Gson;

import app.user.LoginSession;
import app.session.TaskManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventTracker {

    /**
     * The resulting JSON has the shape {"measurement":"appMetrics","tags":{...}}. The user and
     * agency keys are left out entirely when the user or agency is null.
     */
    private static RequestBody buildRequestBody(String module, String action) {
        Gson gson = new Gson();
        Map<String, Object> eventTrack = new HashMap<>();
        eventTrack.put("measurement", "appMetrics");
        Map<String, String> tags = new HashMap<>();

        tags.put("app", "好师傅App");
        tags.put("appVersion", AppUtils.getVersionName(CyyApplication.getInstance()));
        if (DeviceTypeUtils.isTablet()) {
            tags.put("deviceType", "pad");
        } else {
            tags.put("deviceType", "phone");
        }
        tags.put("deviceName", DeviceInfo.getDeviceName());
        tags.put("deviceModel", DeviceInfo.getDeviceModel());
        if (DeviceTypeUtils.isHarmonyOs()) {
            tags.put("osName", "HarmonyOS");
            tags.put("osVersion", DeviceTypeUtils.getPlatformVersion());
        } else {
            tags.put("osName", "Android");
            tags.put("osVersion", DeviceInfo.getOsVersion());
        }
        tags.put("province", TaskManager.getInstance().getGeoAddress());
        tags.put("city", TaskManager.getInstance().getGeoCity());
        tags.put("district", TaskManager.getInstance().getGeoDistrict());

        UserDTO user = LoginSession.getInstance().getUser();

        if (user != null) {
            tags.put("personId", user.personId);
            tags.put("personName", user.personName);

            if (user.agency != null) {
                // Concatenating with "" turns the id into text, since tags holds only strings.
                tags.put("agencyId", user.agency.id + "");
                tags.put("agencyName", user.agency.name);
            }
        }


        tags.put("action", action);
        tags.put("module", module);

        eventTrack.put("tags", tags);

        // The media type matches the Content-Type header declared on EventTrackService.write.
        return RequestBody.create(gson.toJson(eventTrack), MediaType.parse("application/json; charset=utf-8"));
    }

    /**
     * @param loc    模块
     * @param action 动作
     */
    public static void sendEvent(String loc, String action) {
        // The body is built on the calling thread, before subscribeOn moves the network call to
        // the IO scheduler, so the device and session lookups run on whichever thread calls
        // sendEvent.
        RequestBody body = buildRequestBody(loc, action);
        EventTrackClient.getInstance().write(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void showError(String errorMessage, String errorCode) {
                        Log.e("asdfasdfafs", "onError: " + errorMessage + errorCode + action);
                    }

                    @Override
                    public void onSuccess(String user) {
                        Log.e("asdfasdfafs", "onSuccess: " + action);
                    }

                    @Override
                    public void onCompleted() {
                        Log.e("asdfasdfafs", "onCompleted: " + action);
                    }
                });
    }


}
