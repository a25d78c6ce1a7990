/*
 * Stand-in for the AMap location client (com.amap.api:location), whose positioning needs AMap's
 * servers and service and reports nothing here: takes fixes from Android's LocationManager (GPS
 * and/or network provider, per the option's mode and interval) and hands each to the listener as
 * an AMapLocation; without location permission it reports error 12. Background (foreground-
 * service) location is the app's own service's business here, so those calls change nothing.
 */
package com.amap.api.location;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

public class AMapLocationClient {

    private final LocationManager locationManager;
    private final LocationListener updates = this::report;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation last;
    private boolean started;

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    /** The user's consent to AMap's privacy terms; nothing is sent to AMap here. */
    public static void updatePrivacyAgree(Context context, boolean agree) {
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
        if (started) {
            stopLocation();
            startLocation();
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    private String[] providers() {
        switch (option.mode) {
            case Device_Sensors:
                return new String[]{LocationManager.GPS_PROVIDER};
            case Battery_Saving:
                return new String[]{LocationManager.NETWORK_PROVIDER};
            default:
                return new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        }
    }

    public void startLocation() {
        started = true;
        try {
            for (String provider : providers()) {
                if (locationManager.getAllProviders().contains(provider)) {
                    locationManager.requestLocationUpdates(provider, option.interval, 0, updates,
                            Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(12, "missing location permission"));
            }
        }
    }

    public void stopLocation() {
        started = false;
        locationManager.removeUpdates(updates);
    }

    public boolean isStarted() {
        return started;
    }

    public AMapLocation getLastKnownLocation() {
        if (last == null) {
            try {
                for (String provider : providers()) {
                    Location fix = locationManager.getLastKnownLocation(provider);
                    if (fix != null && (last == null || fix.getTime() > last.getTime())) {
                        last = new AMapLocation(fix);
                    }
                }
            } catch (SecurityException | IllegalArgumentException e) {
                return null;
            }
        }
        return last;
    }

    public void enableBackgroundLocation(int notificationId, Notification notification) {
    }

    public void disableBackgroundLocation(boolean removeNotification) {
    }

    private void report(Location fix) {
        last = new AMapLocation(fix);
        if (listener != null) {
            listener.onLocationChanged(last);
        }
    }
}
