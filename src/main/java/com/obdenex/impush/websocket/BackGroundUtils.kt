/*
 * Helpers that check whether the app is exempt from battery optimization, open a settings screen
 * to request that exemption, read auto-start and screen state as integer codes, and format device
 * and app details into strings. toBatteryOptimization calls tryStartBattery1 to tryStartBattery4
 * in order and stops at the first that returns true, so each later screen is a broader fallback.
 * The integer readers return -1 when the read fails, so callers can tell an error from a plain no.
 */
package com.obdenex.impush.websocket

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.util.Log

import androidx.annotation.VisibleForTesting

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.obdenex.common.app.CyyApplication

/**
 * 检测是否存在电池优化
 */
fun hasBatteryOptimization(context : Context) : Boolean {
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            // True means the app is still subject to optimization. Below API 23, or on any
            // exception, the function returns false.
            return !pm.isIgnoringBatteryOptimizations(context.packageName)
        }
    } catch (e: Exception) {
    }
    return false
}

/**
 * 跳转
 */
fun toBatteryOptimization(context : Context): Unit {
    if (tryStartBattery1(context)) {
        return
    }
    if (tryStartBattery2(context)) {
        return
    }
    if (tryStartBattery3(context)) {
        return
    }
    tryStartBattery4(context)
}

fun tryStartBattery1(context : Context): Boolean {
    try {
        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        intent.setData(Uri.parse("package:" + context.packageName))
        // Skipped on Vivo devices, and also when no exported activity resolves for the request. In
        // either case the chain falls through to the general optimization list.
        if (!RomUtils.isVivo() && checkActivityExist(intent)) {
            context.startActivity(intent)
            return true
        }
    } catch (e: Exception) {
    }
    return false
}

fun tryStartBattery2(context : Context): Boolean {
    try {
        val intent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
        // Returns true as soon as startActivity returns without throwing. An
        // ActivityNotFoundException lands in the catch and moves the chain on to the app details
        // screen.
        context.startActivity(intent)
        return true;
    } catch (e: Exception) {
    }
    return false
}

fun tryStartBattery3(context : Context): Boolean {
    try {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:" + context.packageName)
        context.startActivity(intent)
        return true;
    } catch (e: Exception) {
    }
    return false
}

fun tryStartBattery4(context : Context): Boolean {
    try {
        val intent = Intent(Settings.ACTION_SETTINGS)
        // Last resort in the chain. Its result is ignored by toBatteryOptimization.
        context.startActivity(intent)
        return true;
    } catch (e: Exception) {
    }
    return false
}

/**
 * @param intent
 * @return 所要跳转的Activity存在则返回true, 不存在则返回false
 */
fun checkActivityExist(intent: Intent): Boolean {
    val resolveInfo: ResolveInfo? = CyyApplication.getAppContext().getPackageManager().resolveActivity(intent, 64)
    // Requires both a resolved activity and that it is exported, because a non-exported activity
    // cannot be launched from another app.
    return resolveInfo != null && resolveInfo.activityInfo.exported
}

/**
 * 结果：
 * -1 ：异常
 * 0 :未自启
 * 1 :已自启
 */
@SuppressLint("InlinedApi")
fun isAutoStart(context : Context): Int {
    var value = -1
    try {
        // Reads the global setting "autostart_manager" and gives 0 when it is absent; an exception
        // turns the result into -1.
        value = Settings.Global.getInt(context.getContentResolver(), "autostart_manager", 0)
    } catch (e: Exception) {
        value = -1
        e.printStackTrace()
    }
    return value
}

/**
 * 结果：
 * -1 ：异常
 * 0 :屏幕关闭
 * 1 :屏幕点亮
 */
fun isScreenOn(context : Context): Int {
    try {
        val manager: PowerManager =  context.getSystemService(Context.POWER_SERVICE) as PowerManager;
        // isInteractive reports whether the device is ready for user interaction, which is mapped
        // to 1 or 0.
        return if(manager.isInteractive) 1 else 0;
    } catch (e: Exception) {
        return -1;
    }
}

/**
 * 手机制造商_型号_系统版本号
 * 例如:Huawei_PAR-AL00_9.0.0
 */
fun buildModel(): String {
    return Build.MANUFACTURER + "_" + Build.MODEL + "_" + Build.VERSION.RELEASE
}

/**
 * 打包上传信息
 * 1、自启情况
 * 2、APP版本号(名称_版本名)
 */
fun buildParams(context : Context): String {
    val sb = StringBuffer()
    sb.append("autoStart=")
    sb.append(isAutoStart(context))
    sb.append(",")
    sb.append("appVersion=")
    sb.append(AppUtils.getAppName() + "_" + AppUtils.getAppVersionName())
    sb.append(",")
    // With isAutoStart returning 1, app name "My App" and version "2.0 b", this gives
    // "autoStart=1,appVersion=MyApp_2.0b,". Every space is stripped, including those in the name,
    // and the trailing comma stays.
    return sb.toString().replace(" ", "")
}

/**
 * Logs each reading under the tag Test, then opens the exemption request directly without going
 * through the fallback chain.
 */
@VisibleForTesting
fun testT(context : Context) {
    val hasBatteryOptimization: Boolean = hasBatteryOptimization(context)
    val backgroundIng: Int = isScreenOn(context)
    val buildModel: String = buildModel()
    Log.e("Test", " ---------------------------------------- -  ")
    Log.e("Test", " 1 hasBatteryOptimization = $hasBatteryOptimization")
    Log.e("Test", " 2 isScreenOn = $backgroundIng")
    Log.e("Test", " 3 model = $buildModel")
    val autoStart: Int = isAutoStart(context)
    Log.e("Test", " 4 autoStart = $autoStart")

    val buildParams: String = buildParams(context)
    Log.e("Test", " 5 buildParams = $buildParams")
    val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
    intent.setData(Uri.parse("package:" + context.packageName))
    context.startActivity(intent)
}
