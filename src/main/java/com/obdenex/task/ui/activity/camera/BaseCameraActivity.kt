/*
 * Runs a camera screen that shares its layout and buttons with subclasses. It switches between a
 * live preview and a result view of the saved picture. Subclasses drive the camera through four
 * abstract methods, which showResultView and updateFlashButton call. A subclass must set filePath
 * before showing the result. Save finishes with RESULT_OK, and the switch dialog finishes with
 * CameraActivity.RESULT_SWITCH_CAMERA.
 */
package com.obdenex.task.ui.activity.camera

import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dradavel.ciara.util.AppUtils
import com.obdenex.R
import com.obdenex.common.base.activity.BaseCyyActivity
import com.obdenex.common.dialog.WhiteListDialog
import java.io.File
import kotlin.concurrent.thread

abstract class BaseCameraActivity : BaseCyyActivity() {
    protected var previewView: View? = null
    protected var backButton: AppCompatImageView? = null
    protected var switchButton: AppCompatImageView? = null
    protected var flashButton: AppCompatImageView? = null
    protected var captureButton: View? = null
    protected var resultView: View? = null
    protected var saveButton: View? = null
    protected var recaptureButton: View? = null
    protected var resultImage: AppCompatImageView? = null
    /**
     * Path of the captured picture, set by the subclass. showResultView loads it only when it is
     * non-empty and the file exists.
     */
    protected var filePath: String? = null
    protected var settingsButton: AppCompatImageView? = null
    /**
     * 白名单弹窗
     */
    private var whiteListDialog: WhiteListDialog? = null

    /**
     * Must run after setContentView, because every field is looked up by id. An id missing from
     * the layout leaves its field null, and later uses go through safe calls.
     */
    override fun initViews() {
        previewView = findViewById(R.id.include_camera_preview)
        backButton = findViewById(R.id.iv_camera_back)
        switchButton = findViewById(R.id.iv_camera_switch)
        flashButton = findViewById(R.id.iv_camera_flash)
        captureButton = findViewById(R.id.btn_capture)
        resultView = findViewById(R.id.include_camera_result)
        saveButton = findViewById(R.id.view_camera_save)
        recaptureButton = findViewById(R.id.view_camera_recapture)
        resultImage = findViewById(R.id.iv_camera_result)
        settingsButton = findViewById(R.id.iv_camera_setting)
        ClickUtils.applySingleDebouncing(backButton, object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        // Retake goes back through showResultView(false), so the camera is reopened and the old
        // preview image and Glide caches are cleared.
        ClickUtils.applySingleDebouncing(recaptureButton, object : View.OnClickListener {
            override fun onClick(v: View?) {
                showResultView(false)
            }
        })
        ClickUtils.applySingleDebouncing(settingsButton, object : View.OnClickListener {
            override fun onClick(v: View?) {
                val isCameraX = this@BaseCameraActivity is CameraXActivity
                showSwitchDialog("当前正在使用自定义相机进行拍照, 如果遇到无法拍照问题,请切换为系统相机,是否点击进行切换?")
            }
        })
        // The picture is written to filePath before the result view appears, so saving only
        // reports RESULT_OK with no Intent data and closes.
        ClickUtils.applySingleDebouncing(saveButton, object : View.OnClickListener {
            override fun onClick(v: View?) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    /**
     * Dismisses a dialog still on screen so its window does not outlive the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (whiteListDialog != null) {
            if (whiteListDialog?.isShowing == true) {
                whiteListDialog?.dismiss()
            }
        }
    }

    //region Public methods
    abstract fun isFlashOff(): Boolean
    abstract fun isFrontFacing(): Boolean
    abstract fun openCamera()
    abstract fun closeCamera()
    //endregion

    fun showSwitchDialog(content: String?) {
        val packageName: String = AppUtils.getApplicationName(this)
        if (whiteListDialog != null && whiteListDialog!!.isShowing) {
            return
        }
        whiteListDialog = WhiteListDialog(this@BaseCameraActivity)
        whiteListDialog!!.setTitle("提示")
        whiteListDialog!!.setContent(content)
        whiteListDialog!!.setPositiveButton("切换系统相机", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
                setResult(CameraActivity.RESULT_SWITCH_CAMERA)
                finish()
            }
        })
        whiteListDialog!!.setCancelButton("取消", CancelClickListener())
        whiteListDialog!!.show()
    }

    /**
     * With true, it closes the camera before swapping views. With false, it reopens the camera and
     * clears the old picture.
     */
    fun showResultView(show: Boolean) {
        if (show) {
            closeCamera()
            resultView?.setVisibility(View.VISIBLE)
            previewView?.setVisibility(View.GONE)
            val filePath = filePath
            val resultImage = resultImage
            if (!TextUtils.isEmpty(filePath) && FileUtils.isFileExists(filePath) && resultImage != null) {
                // Both disk and memory caches are skipped because every capture is written to the
                // same path. A cached entry for that path would show the previous shot.
                val requestBuilder = Glide.with(this)
                    .load(File(filePath)).diskCacheStrategy(DiskCacheStrategy.NONE)

                requestBuilder.skipMemoryCache(true).into(resultImage)
            }
        } else {
            openCamera()
            resultView?.setVisibility(View.GONE)
            previewView?.setVisibility(View.VISIBLE)
            resultImage?.setImageDrawable(null)
            // Glide requires clearMemory on the main thread and clearDiskCache off it, which is
            // why only the second call is moved to a thread.
            Glide.get(this).clearMemory()
            // Runs off the main thread
            thread { Glide.get(this@BaseCameraActivity).clearDiskCache() }
        }
    }

    /**
     * When front facing, the flash button is hidden with INVISIBLE, so it keeps its layout space.
     * When the flash is off, the "on" icon is shown, and any other flash mode shows the "off"
     * icon.
     */
    fun updateFlashButton() {
        if (isFrontFacing()) {
            flashButton?.setVisibility(View.INVISIBLE)
        } else {
            flashButton?.setVisibility(View.VISIBLE)
            if (isFlashOff()) {
                flashButton?.setImageResource(R.drawable.ic_flashlight_on)
            } else {
                flashButton?.setImageResource(R.drawable.ic_flashlight_off)
            }
        }
    }

    /**
     * Only dismisses the dialog, leaving the camera and the current view as they were.
     */
    private class CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
