/*
 * Captures a photo with the CameraView library and saves it to a path passed in by the caller.
 * onCreate reads the path, inflates the layout and calls initViews, which wires the switch, flash
 * and capture buttons and sets up the camera. A capture reaches onPictureTaken, then
 * saveImageBytes writes the bytes on an IO thread, then showResultView(true) shows the result.
 * Camera errors open the base class switch dialog. Launcher.start opens the screen for a result.
 */
package com.obdenex.task.ui.activity.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.obdenex.R
import com.obdenex.utils.ToastUtils2
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraUtils
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import java.io.File

class CameraActivity : BaseCameraActivity() {
    private var cameraView: CameraView? = null
    override fun initEvents() {}
    override fun initViews() {
        super.initViews()
        cameraView = findViewById(R.id.camera_view)
        cameraView?.setPlaySounds(false)
        ClickUtils.applySingleDebouncing(switchButton, object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Switching facing is ignored until the camera reports it is open. The flash
                // button is then refreshed, since front facing hides it.
                if (cameraView == null || !cameraView!!.isOpened()) {
                    return
                }
                cameraView?.toggleFacing()
                updateFlashButton()
            }
        })
        ClickUtils.applySingleDebouncing(flashButton, object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The flash needs the permissions and an open camera. A front-facing camera
                // ignores the tap.
                if (!checkCameraReady()) {
                    return
                }
                if (cameraView?.getFacing() == Facing.FRONT) {
                    return
                }
                toggleFlash()
            }
        })
        setupCamera()
    }

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarLightMode(this, false)
        // Read before initViews, because setupCamera and saving use it. It is null if the caller
        // gave no extra.
        filePath = getIntent().getStringExtra(EXTRA_FILE_PATH)
        setContentView(R.layout.activity_camera)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the listener so that picture or error callbacks no longer reach this destroyed
        // activity.
        cameraView?.removeCameraListener(cameraListener)
    }
    //endregion

    //region Public methods
    override fun isFlashOff(): Boolean {
        // A missing CameraView counts as flash off and as front facing, so updateFlashButton then
        // hides the flash button.
        return cameraView == null || cameraView!!.getFlash() == Flash.OFF
    }

    override fun isFrontFacing(): Boolean {
        return cameraView == null || cameraView!!.getFacing() == Facing.FRONT
    }

    override fun openCamera() {
        cameraView?.open()
    }

    override fun closeCamera() {
        cameraView?.close()
    }
    //endregion

    //region Setup methods
    private fun setupCamera() {
        // The camera starts front facing. The lifecycle owner lets CameraView open and close
        // itself with the activity's lifecycle, so openCamera and closeCamera are needed only for
        // the result view swaps.
        cameraView?.setFacing(Facing.FRONT)
        cameraView?.setLifecycleOwner(this)
        Log.v("Test", " saveByte2File = $filePath")
        cameraView?.addCameraListener(cameraListener)
        ClickUtils.applySingleDebouncing(captureButton, object : View.OnClickListener {
            override fun onClick(v: View?) {
                cameraView?.takePicture()
            }
        })
        updateFlashButton()
    }
    //endregion

    //region Callbacks
    private fun saveImageBytes(bytes: ByteArray) {
        // Clears the previous picture from the view before that file is deleted and rewritten.
        resultImage?.setImageDrawable(null)
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<String>() {
            override fun doInBackground(): String {
                // The old file is deleted first, and then the bytes are written. If writeToFile
                // returns null, the result is the empty string, which onSuccess treats as failure.
                FileUtils.delete(filePath)
                val written = CameraUtils.writeToFile(bytes, File(filePath))
                return written?.absolutePath ?: ""
            }

            override fun onSuccess(result: String) {
                // Saving can finish after the user has left, so the UI is not touched then.
                if (isFinishing || isDestroyed) {
                    return
                }
                if (result.isEmpty()) {
                    ToastUtils2.show("图片保存失败")
                    return
                }
                showResultView(true)
            }
        })
    }

    private val cameraListener: CameraListener = object : CameraListener() {
        override fun onCameraError(exception: CameraException) {
            super.onCameraError(exception)
            // Any camera error offers the switch, with the library's message added to the text.
            showSwitchDialog("相机初始化失败.错误:" + exception.message)
        }

        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            Log.e("Test", " onPictureTaken = " + result.isSnapshot())
            saveImageBytes(result.getData())
        }
    }
    //endregion

    private fun checkCameraReady(): Boolean {
        // Camera, read-storage and write-storage permissions are all required. Missing any of them
        // shows a toast and blocks the flash.
        if (!PermissionUtils.isGranted(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            ToastUtils2.show(getString(R.string.video_capture_permission_error))
            return false
        }
        if (cameraView == null || !cameraView!!.isOpened()) {
            ToastUtils2.show(getString(R.string.video_capture_open_error))
            return false
        }
        return true
    }

    private fun toggleFlash() {
        val cameraView = cameraView ?: return
        // Only TORCH and OFF are used. TORCH becomes OFF, and OFF or any other mode, such as AUTO,
        // becomes TORCH.
        val isTorch: Boolean = cameraView.getFlash() == Flash.TORCH
        cameraView.setFlash(if (isTorch) Flash.OFF else Flash.TORCH)
        updateFlashButton()
    }

    companion object Launcher {
        /**
         * Set by the base class switch dialog. It is distinct from RESULT_OK (-1) and
         * RESULT_CANCELED (0), so the caller can tell the three outcomes apart.
         */
        const val RESULT_SWITCH_CAMERA = 1145
        const val EXTRA_FILE_PATH = "FILE_PATH"

        /**
         * The caller's path becomes the only place the picture is written. The caller gets the
         * outcome through onActivityResult with its requestCode.
         */
        fun start(activity: Activity, requestCode: Int, filePath: String) {
            val intent = Intent(activity, CameraActivity::class.java)
            intent.putExtra(EXTRA_FILE_PATH, filePath)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
