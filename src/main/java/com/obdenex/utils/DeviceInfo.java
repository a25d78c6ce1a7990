/*
 * Reads device identity and connectivity facts from Android system services and Build constants
 * through independent static methods that share no state. Each method substitutes a fixed fallback
 * string instead of returning an empty value. The fallbacks are "", "N/A", "other", "android" or a
 * fixed no-SIM message. Methods that take a Context use it only to reach system services and
 * string resources.
 */
package com.obdenex.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.obdenex.R;

public class DeviceInfo {
    private static final String TAG = DeviceInfo.class.getSimpleName();

    public static String getImei(Context mContext){
        // Returns "" when the telephony service is absent or any call throws, for example when the
        // permission is not granted. Otherwise it returns whatever getDeviceId yields.
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                imei = tm.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }

    /**
     * 获取系统版本
     */
    public static String getSysVersion(){
        // Returns RELEASE unchanged, with no fallback and no "Android " prefix; getOsVersion adds
        // both.
        String sysVersion = android.os.Build.VERSION.RELEASE;
        return sysVersion;
    }

    public static String getOperationName(Context mcontext){
        // If anything in the lookup throws, such as a missing service, the result stays "N/A".
        String operator = "N/A";
        try {
            TelephonyManager manager = (TelephonyManager) mcontext.getSystemService(Context.TELEPHONY_SERVICE);
            String str = manager.getSimOperator();
            if (str.equals("46000") || str.equals("46002")) {
                operator = mcontext.getResources().getString(R.string.china_mobile);
            } else if (str.equals("46001")) {
                operator = mcontext.getResources().getString(R.string.china_unicom);
            } else if (str.equals("46003")) {
                operator = mcontext.getResources().getString(R.string.china_telecom);
            } else{
                // Any other operator code, including an empty one, is reported as no SIM detected.
                operator = "没有检测到SIM卡";
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return operator;
    }

    public static String getNetworkType(Context mContext){
        String networkType = "N/A";
        ConnectivityManager cm = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the result is "N/A"; networks that are neither Wi-Fi nor mobile
        // also stay "N/A".
        if (info == null) {
            networkType = "N/A";
        } else {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = "wifi";
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                int netType = info.getSubtype();
                // Subtypes not named in these checks leave the result "N/A"; for example,
                // NETWORK_TYPE_HSPA is not classed as 3g.
                if (netType == TelephonyManager.NETWORK_TYPE_GPRS || netType == TelephonyManager.NETWORK_TYPE_EDGE || netType == TelephonyManager.NETWORK_TYPE_CDMA) {
                    networkType = "2g";
                } else if (netType == TelephonyManager.NETWORK_TYPE_EVDO_B || netType == TelephonyManager.NETWORK_TYPE_UMTS || netType == TelephonyManager.NETWORK_TYPE_EVDO_0
                        || netType == TelephonyManager.NETWORK_TYPE_EVDO_A || netType == TelephonyManager.NETWORK_TYPE_HSDPA) {
                    networkType = "3g";
                } else if (netType == TelephonyManager.NETWORK_TYPE_LTE) {
                    networkType = "4g";
                } else if (netType == TelephonyManager.NETWORK_TYPE_NR) {
                    networkType = "5g";
                }
            }
        }
        return networkType;
    }

    //获取设备厂商,如Xiaomi
    public static String getManufacturer() {
        String manufacturer = android.os.Build.MANUFACTURER;
        // An empty value becomes "other" before lowercasing.
        if(StringUtils2.isEmpty(manufacturer)){
            manufacturer = "other";
        }

        // Lowercased, unlike getDeviceModel, which keeps the original case and falls back to "android".
        return manufacturer.toLowerCase() ;
    }

    //获取品牌，如，Xiaomi
    public static String getDeviceName() {
        String brand = android.os.Build.BRAND;

        if(StringUtils2.isEmpty(brand)){
            brand = "other";
        }
        // "Xiaomi" is returned as "xiaomi".
        return brand.toLowerCase() ;
    }

    //获取型号，mi3
    public static String getDeviceModel() {
        String model = android.os.Build.MODEL;
        if(StringUtils2.isEmpty(model)){
            model = "android";
        }
        return model;
    }

    //获取产品名
    public static String getProduct() {
        String product = android.os.Build.PRODUCT;
        if(StringUtils2.isEmpty(product)){
            // Like getManufacturer, an empty product name becomes "other" and the result is
            // lowercased.
            product = "other";
        }
        return product.toLowerCase() ;
    }
    //获取OS版本
    public static String getOsVersion() {
        String build = android.os.Build.VERSION.RELEASE;
        if(com.dradavel.ciara.util.StringUtils.isEmpty(build)){
            build = "other";
        }else{
            // A release of "12" becomes "Android 12"; an empty release becomes "other" with no
            // prefix.
            build = "Android " + build;
        }
        return build;
    }


}
