/*
 * Collects device and power diagnostics, such as a maker, model and OS version string, the
 * auto-start flag, the screen state and the battery-optimization status. It also opens
 * battery-whitelist settings through a chain of fallbacks. openBatteryWhitelistSettings tries, in
 * order, the direct ignore-optimization request, the optimization list, this app's details page
 * and then the system settings, and it stops at the first try that reports true. Each try function
 * catches exceptions and returns false, so a failed launch moves the chain on instead of crashing.
 * The functions keep no state, and each one works only through the Context passed in.
 */
@file:JvmName("BatteryUtilsKt")

package com.obdenex.impush.websocket

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import androidx.annotation.VisibleForTesting
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.obdenex.common.app.CyyApplication

// 核心方法：获取设备信息（制造商_型号_系统版本）
fun getDeviceInfo(): String {
    //制造商
    val manufacturer = Build.MANUFACTURER
    //品牌型号
    val model = Build.MODEL
    //Android版本号
    val androidVersion = Build.VERSION.RELEASE

    // Parts are joined with underscores; for example, maker "MAKER", model "X1" and release "13"
    // give "MAKER_X1_13". A part that itself contains an underscore makes the string ambiguous to
    // split.
    return "${manufacturer}_${model}_${androidVersion}"
}

fun buildParamsString(context: Context): String {
    // Builds "autoStart=<value>,appVersion=<name>_<version>," with a trailing comma, then strips
    // every space, including spaces inside the app name; auto-start 1, name "My App" and version
    // "2.0" give "autoStart=1,appVersion=MyApp_2.0,".
    return StringBuffer()
        .append("autoStart=").append(getAutoStartSetting(context)).append(",")
        .append("appVersion=").append(AppUtils.getAppName() + "_" + AppUtils.getAppVersionName())
        .append(",")
        .toString().replace(" ", "")
}

fun isActivityExported(intent: Intent): Boolean {
    val packageManager = CyyApplication.getAppContext().packageManager
    // A null resolve result or activity info gives false, and so does an activity that resolves
    // but is not exported.
    val resolveInfo = packageManager.resolveActivity(intent, PackageManager.GET_RESOLVED_FILTER)
    return resolveInfo?.activityInfo?.exported == true
}

/**
 * 判断应用是否仍受电池优化限制（未加入白名单）
 *
 * @param context 上下文
 * @return true-未加入白名单
 */
fun isBatteryOptimizationEnabled(context: Context): Boolean {
    // Returns true only on M or later when the package is not yet ignored; below M, or when any
    // exception is thrown, it reports false, meaning not restricted.
    return try {
        // Android 6.0以上才需要检查
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val packageName = context.packageName
            val pm = (context.getSystemService(Context.POWER_SERVICE) as PowerManager)
            !pm.isIgnoringBatteryOptimizations(packageName)
        } else {
            false
        }
    } catch (e: Exception) {
        false
    }
}

/**
 * 获取手机设置里面的自启动状态
 */
@SuppressLint("InlinedApi")
fun getAutoStartSetting(context: Context): Int {
    return try {
        // 自启动状态，通过Settings数据库获取
        val enabled = Settings.Global.getInt(
            context.contentResolver,
            "autostart_manager", // 自启动设置键
            0
        )
        enabled
    } catch (e: Exception) {
        // 某些ROM可能没有这个设置
        e.printStackTrace()
        -1
    }
}

fun isScreenOn(context: Context): Int {
    return try {
        val powerManager =
            context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // Tri-state result: 1 is interactive, 0 is not, and -1 means the service lookup or cast
        // failed.
        if (powerManager.isInteractive) 1 else 0
    } catch (e: Exception) {
        -1
    }
}

// ========== 记录诊断参数 ==========
@VisibleForTesting
fun logDiagnostics(context: Context) {
    val hasBatteryOptimization = isBatteryOptimizationEnabled(context)
    val screenOn = isScreenOn(context)
    val model = getDeviceInfo()

    Log.e("Test", " ---------------------------------------- -  ")
    Log.e("Test", " 1 hasBatteryOptimization = $hasBatteryOptimization")
    Log.e("Test", " 2 isScreenOn = " + screenOn)
    Log.e("Test", " 3 model = " + model)
    Log.e("Test", " 4 autoStart = " + getAutoStartSetting(context))
    Log.e("Test", " 5 buildParams = " + buildParamsString(context))

    // Unlike openBatteryWhitelistSettings, this launches the ignore-optimization request with no
    // export check and no fallback, so a failed launch throws here.
    val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
        data = Uri.parse("package:${context.packageName}")
    }
    context.startActivity(intent)
}
/**
 * 打开电池优化白名单设置页面
 *
 * @param context 上下文
 */
fun openBatteryWhitelistSettings(context: Context) {
        // 默认方式：请求忽略电池优化
        if (tryRequestIgnoreBatteryOptimization(context)) return

        // 备选方案
        if (tryBatteryOptimizationSettings(context)) return

        // 打开应用详情作为保底
        if (tryAppDetailsSettings(context)) return

        // 最终打开系统设置
        trySystemSettings(context)

}

// ============== 辅助函数 ==============

/**
 * 尝试请求忽略电池优化
 */
fun tryRequestIgnoreBatteryOptimization(context: Context): Boolean {
    return try {
        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
            data = Uri.parse("package:${context.packageName}")
        }
        // The direct request is tried only when RomUtils.isVivo() is false. Otherwise this returns false so
        // the caller moves on to its next fallback.
        if (!RomUtils.isVivo()) {
            // The export check makes an unresolvable or non-exported target return false, which
            // lets the caller fall back instead of starting a page it cannot open.
            return if (isActivityExported(intent)) {
                context.startActivity(intent)
                true
            } else {
                false
            }
        }
        false

    } catch (e: Exception) {
        false
    }
}

/**
 * 尝试打开电池优化设置列表
 */
fun tryBatteryOptimizationSettings(context: Context): Boolean {
    return try {
        // True means only that startActivity did not throw; it does not confirm that the page was
        // shown.
        context.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * 尝试打开当前应用的详情页
 */
fun tryAppDetailsSettings(context: Context): Boolean {
    return try {
        // The package URI targets this app's own details page.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:${context.packageName}")
        }
        context.startActivity(intent)
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * 尝试打开系统设置页面
 */
fun trySystemSettings(context: Context): Boolean {
    return try {
        // This is the last resort in the chain, and openBatteryWhitelistSettings ignores its
        // result.
        context.startActivity(Intent(Settings.ACTION_SETTINGS))
        true
    } catch (e: Exception) {
        false
    }
}
