/*
 * Starts photo capture under a caller-given request code. For selfies a stored setting picks one
 * of two in-app camera activities or the system capture intent; other shots always use the system
 * intent. The system path caches the camera app package in AppPreferences and targets it. If that
 * launch fails, it clears the cache and retries without a target package.
 */
package com.obdenex.utils

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.Toast
import com.blankj.utilcode.util.SPUtils
import com.obdenex.manager.AppPreferences
import com.obdenex.task.dto.CommandDTO
import com.obdenex.task.ui.activity.camera.CameraActivity
import com.obdenex.task.ui.activity.camera.CameraXActivity
import java.io.File

object CameraLauncher {

    /**
     * 自拍时按配置选择相机：1 为 CameraX 自定义相机，2 为自定义相机，其余为系统相机
     */
    @JvmStatic
    fun launchCamera(
        activity: Activity,
        requestCode: Int,
        file: File?,
        isSelfie: Boolean = false,
    ) {
        // A null file returns silently, so the caller never receives an activity result.
        if (file == null) {
            return
        }
        if (isSelfie) {
            // An unset key reads as 1, which makes the CameraX activity the selfie default.
            val select =
                SPUtils.getInstance().getInt("SELFIE_USE_CUSTOM_CAMERA", 1)
            when (select) {
                2 -> {
                    CameraActivity.start(activity, requestCode, file.absolutePath)
                }
                1 -> {
                    // A true result only shows a toast asking for file-management access and
                    // starts no camera; false opens CameraX.
                    if (StorageAccessUtils.requestAllFilesAccessLimited(activity, false)) {
                        Toast.makeText(activity.applicationContext, "您必须授予管理文件权限," +
                                "才可以使用新自定义相机进行拍照.", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        CameraXActivity.start(activity, requestCode, file.absolutePath)
                    }
                }
                else -> {
                    startImageCapture(activity, file, requestCode)
                }
            }
        } else {
            startImageCapture(activity, file, requestCode)
        }
    }

    @JvmStatic
    fun isPersonCarPhoto(cmd: CommandDTO?): Boolean {
        // TextUtils.equals accepts a null code and a null name counts as no match, so only a
        // non-null cmd that matches either rule returns true.
        return cmd != null && (TextUtils.equals(cmd.code, "PERSON_CAR") || cmd.name?.contains("人车合影") == true)
    }


    @JvmStatic
    @JvmOverloads
    fun startImageCapture(context: Activity, mTempFile: File?, requestCode: Int = 1) {
        var systemCameraAppPackage: String? =
            AppPreferences.getInstance(context).systemCameraAppPackage
        // The package is looked up once and cached; if the lookup gives an empty or null value,
        // that value is stored and the lookup runs again on the next call.
        if (TextUtils.isEmpty(systemCameraAppPackage)) {
            systemCameraAppPackage = SignatureFileUtils.findCameraPackage(context)
            AppPreferences.getInstance(context).systemCameraAppPackage = systemCameraAppPackage
        }
        // Both launch attempts below use this URI, and the read and write grant flags let the
        // camera app write the photo into it.
        val photoUri = FileUriUtils.getUriForFile(context, mTempFile)
        try {
            val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (!TextUtils.isEmpty(systemCameraAppPackage)) {
                capture.setPackage(systemCameraAppPackage)
            }
            capture.addCategory(Intent.CATEGORY_DEFAULT)
            capture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                capture.putExtra("orientation", 0)
            }
            capture.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            // The result returns under requestCode, 1 unless the caller gives another.
            context.startActivityForResult(capture, requestCode)
        } catch (e: Exception) {
            // Any launch failure clears the cached package so the next call looks it up again;
            // this retry lets the system choose the camera, and an exception thrown here is not
            // caught.
            AppPreferences.getInstance(context).systemCameraAppPackage = null
            val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            capture.addCategory(Intent.CATEGORY_DEFAULT)
            capture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                capture.putExtra("orientation", 0)
            }
            capture.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            context.startActivityForResult(capture, requestCode)
        }
    }

}
