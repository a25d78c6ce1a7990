package com.obdenex.utils.call

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import androidx.core.content.ContextCompat
import java.util.Locale

object AccessibilitySettingsOpener {

    private fun withServiceArgs(context: Context, intent: Intent): Intent {
        // NEW_TASK is needed because the context may not be an Activity.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        val cn = context.packageName + "/" + AccessibilityCallRecordingService::class.java.name
        // The flattened "package/class" name lets the Settings screen locate this service's entry.
        // It is sent both as a plain extra and inside the fragment args bundle.
        intent.putExtra(":settings:fragment_args_key", cn)
        intent.putExtra(
            ":settings:show_fragment_args",
            Bundle().apply { putString(":settings:fragment_args_key", cn) }
        )
        return intent
    }

    private fun buildSettingsIntent(context: Context): Intent {
        val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        }
        return withServiceArgs(context, intent)
    }

    private fun openSamsungSettings(context: Context) {
        val intent = withServiceArgs(
            context,
            Intent("com.samsung.accessibility.installed_service")
        )
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // Devices without this Samsung action throw on startActivity; fall back to the generic
            // accessibility settings.
            context.startActivity(buildSettingsIntent(context))
        }
    }

    fun isServiceEnabled(context: Context): Boolean {
        // Holding CAPTURE_AUDIO_OUTPUT counts as enabled without checking the accessibility list.
        var enabled =
            ContextCompat.checkSelfPermission(context, "android.permission.CAPTURE_AUDIO_OUTPUT") == PackageManager.PERMISSION_GRANTED
        if (!enabled) {
            val expectedComponentName = ComponentName(context, AccessibilityCallRecordingService::class.java)
            val enabledServicesSetting = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
            // Null when no accessibility service has been enabled yet.
            if (enabledServicesSetting == null) {
                return false
            }

            // The setting is a colon-separated list of flattened component names. Unflattening
            // each one lets the short ".Class" form still match.
            val colonSplitter = TextUtils.SimpleStringSplitter(':')
            colonSplitter.setString(enabledServicesSetting)

            while (colonSplitter.hasNext()) {
                val componentNameString = colonSplitter.next()
                val enabledService = ComponentName.unflattenFromString(componentNameString)
                if (enabledService != null && enabledService == expectedComponentName) {
                    return true
                }
            }
        }
        return enabled
    }

    /**
     * 引导服务
     * @return true 表示已拉起设置，false 表示无需操作
     */
    fun openAccessibilitySettings(context: Context, forceOpen: Boolean): Boolean {
        val enabled = isServiceEnabled(context)
        if (enabled && !forceOpen) {
            return false
        }

        // Locale.ROOT keeps the comparison independent of the device locale.
        when (Build.MANUFACTURER.uppercase(Locale.ROOT)) {
            "SAMSUNG" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    context.startActivity(buildSettingsIntent(context))
                } else {
                    openSamsungSettings(context)
                }
            }
            else -> context.startActivity(buildSettingsIntent(context))
        }
        return true
    }
}
