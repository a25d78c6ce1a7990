/*
 * Captures one photo into a caller-supplied path and returns RESULT_OK to the activity that
 * launched it. startCapture passes the target path as an extra; onCreate inflates the binding,
 * wires the listeners, builds the permission list and reads the path, then requests permissions,
 * and the permission callback opens the camera view. The capture button calls takePicture, and the
 * camera listener writes the bytes to the path and finishes. The torch state lives in mIsTorchOn
 * and is kept in step with the flash icon by the two flash helpers.
 */
package com.obdenex.task.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import com.dradavel.ciara.util.FileUtils
import com.dradavel.ciara.util.LogUtils
import com.dradavel.ciara.util.PermissionUtils
import com.obdenex.R
import com.obdenex.common.base.activity.BaseCyyActivity
import com.obdenex.databinding.ActTaskPhotoCaptureBinding
import com.obdenex.manager.SPManager
import com.obdenex.utils.ImageUtils
import com.obdenex.utils.ToastUtils
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash

/**
 * 现场图片采集界面
 */
class TaskPhotoCaptureActivity : BaseCyyActivity() {

    /**
     * Assigned in onCreate before initEvents runs, so every listener can use it; touching it any
     * earlier throws.
     */
    private lateinit var mBinding: ActTaskPhotoCaptureBinding

    /**
     * Stays null until initData fills it, which happens before the permission request in onCreate.
     */
    private var mPermissions: Array<String>? = null
    /**
     * Comes from the FILE_PATH extra and is passed unchanged to saveByte2File, so it is null if
     * the activity was started without that extra.
     */
    private var mFilePath: String? = null

    /**
     * Tracks whether Flash.TORCH is currently set. switchFlashLight flips it, and closeFlashLight
     * resets it when the front camera is chosen.
     */
    private var mIsTorchOn = false

    companion object {
        const val FILE_PATH = "FILE_PATH"

        /**
         * 启动图片采集界面
         *
         * @param activity     Activity
         * @param requestCode  请求码
         * @param filePath     拍摄照片存放路径
         */
        fun startCapture(activity: Activity, requestCode: Int, filePath: String) {
            val intent = Intent(activity, TaskPhotoCaptureActivity::class.java)
            intent.putExtra(FILE_PATH, filePath)
            // The result arrives in the caller's onActivityResult under requestCode. Only a saved
            // photo sets RESULT_OK, so leaving by back or ivBack keeps the default result.
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun initViews() {
    }

    override fun initEvents() {
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.ivSwitchCamera.setOnClickListener {
            // 切换前后摄像头
            if (mBinding.svCameraView.isOpened) { // 相机已经打开后,才能获取facing
                // facing is read after the toggle, so the branch below sees the newly selected
                // camera.
                mBinding.svCameraView.toggleFacing()

                // Front cameras get the torch turned off and the mirror option shown. Going back
                // to the rear camera hides the option but leaves the torch off until it is tapped
                // again.
                if (mBinding.svCameraView.facing == Facing.FRONT) {
                    // 切换为前置摄像头,需要关闭闪光灯
                    closeFlashLight()
                    // 开启镜像处理选项
                    showFrontCameraMMirror(true)
                } else {
                    // 关闭镜像处理选项
                    showFrontCameraMMirror(false)
                }

            } else {
                // 关闭镜像处理选项
                showFrontCameraMMirror(false)
            }

        }
        mBinding.ivFlashLight.setOnClickListener {
            if (!checkIsOpenCamera()) {
                return@setOnClickListener
            }
            // On the front camera the tap is ignored, so the torch can only be switched for the
            // rear camera.
            if (mBinding.svCameraView.facing == Facing.FRONT) { // facing获取需要相机打开之后才能获取
                return@setOnClickListener
            }
            switchFlashLight()
        }
        // 对前置摄像头的镜像处理
        mBinding.ivFrontCameraMirror.setOnClickListener {
            // Flips the stored mirror preference. It is read only when a picture arrives, so the
            // change applies to the next photo taken.
            SPManager.getInstance(context).isLocalFrontCameraMirror =
                !SPManager.getInstance(context)
                    .isLocalFrontCameraMirror

            ToastUtils.showToast("已切换")
        }
        // Lets the camera view follow this activity's lifecycle, so it can stop and resume with
        // the screen.
        mBinding.svCameraView.setLifecycleOwner(this)
        mBinding.svCameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                // Facing is checked when the result arrives, so mirroring applies only to shots
                // from the front camera with the preference on.
                if (mBinding.svCameraView.facing == Facing.FRONT
                    && SPManager.getInstance(this@TaskPhotoCaptureActivity.context)
                        .isLocalFrontCameraMirror
                ) { // 前置镜像处理开关打开
                    FileUtils.saveByte2File(
                        ImageUtils.reverseHorizontal(result.data),
                        mFilePath
                    )
                } else {
                    // 保存图片
                    FileUtils.saveByte2File(result.data, mFilePath)
                }

                // No data intent is attached, so the caller reads the photo from the path it
                // supplied.
                setResult(Activity.RESULT_OK)
                finish()
            }
        })

        mBinding.btnCapture.setOnClickListener {
            mBinding.svCameraView.takePicture()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActTaskPhotoCaptureBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // The order matters: initEvents needs mBinding, and initData must run before the
        // permission request or mPermissions would still be null.
        initViews()
        initEvents()
        initData()

        // 开启动态申请权限的功能
        PermissionUtils.requestPermissions(context, mPermissions, false)
    }

    private fun initData() {
        // 需要获取的权限
        val permissionList = ArrayList<String>()
        permissionList.add(Manifest.permission.CAMERA)
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
        // ACCESS_MEDIA_LOCATION exists only from Android Q (API 29), so it is requested only
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissionList.add(Manifest.permission.ACCESS_MEDIA_LOCATION)
        }
        mPermissions = permissionList.toTypedArray()
        // 拍摄照片存放路径
        mFilePath = intent.getStringExtra(FILE_PATH)
    }

    /**
     * 切换闪光灯 和 闪光灯图标样式
     */
    private fun switchFlashLight() {
        // Example: with the torch off, a tap sets mIsTorchOn to true, shows the on icon and sets
        // Flash.TORCH; a second tap reverses all three.
        mIsTorchOn = !mIsTorchOn
        if (mIsTorchOn) {
            mBinding.ivFlashLight.setImageResource(R.drawable.ic_flashlight_on)
            mBinding.svCameraView.flash = Flash.TORCH
        } else {
            mBinding.ivFlashLight.setImageResource(R.drawable.ic_flashlight_off)
            mBinding.svCameraView.flash = Flash.OFF
        }
    }

    /**
     * 关闭闪光灯
     */
    private fun closeFlashLight() {
        // Returning early when the torch is already off makes repeated calls harmless.
        if (!mIsTorchOn) {
            return
        }
        mBinding.ivFlashLight.setImageResource(R.drawable.ic_flashlight_off)
        mBinding.svCameraView.flash = Flash.OFF
        mIsTorchOn = false
    }

    /**
     * 检查相机是否已经打开
     *
     * @return true：开启，false：关闭
     */
    private fun checkIsOpenCamera(): Boolean {
        // Permissions are checked before the open state, so the toast says why the torch can't be
        // used.
        if (!PermissionUtils.isGrantedAllPermissions(context, mPermissions)) {
            ToastUtils.showToast(getString(R.string.video_capture_permission_error))
            return false
        }

        if (!mBinding.svCameraView.isOpened) {
            ToastUtils.showToast(getString(R.string.video_capture_open_error))
            return false
        }
        return true
    }

    /**
     * 对前置镜像处理选项显示控制
     *
     * @param isFrontCamera true：显示，false：隐藏
     */
    private fun showFrontCameraMMirror(isFrontCamera: Boolean) {
        if (isFrontCamera) {
            mBinding.ivFrontCameraMirror.visibility = View.VISIBLE
            mBinding.tvFrontCameraMirror.visibility = View.VISIBLE
        } else {
            mBinding.ivFrontCameraMirror.visibility = View.GONE
            mBinding.tvFrontCameraMirror.visibility = View.GONE
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogUtils.e("onRequestPermissionsResult", "onRequestPermissionsResult")
        // 首个权限已授予时打开相机
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // open is skipped when the camera view is already open, so repeated permission
            // callbacks don't reopen it.
            if (!mBinding.svCameraView.isOpened) {
                mBinding.svCameraView.open()
            }
        } else {
            ToastUtils.showToast(getString(R.string.video_capture_permission_error))
        }
    }
}
