/*
 * Runs a CameraX photo screen that saves one capture to the path passed in through Launcher.start
 * and then hands the saved location to the base class's result view. onCreate reads that path and
 * calls initViews, which wires the buttons and posts startCameraWithPermission. Once camera
 * permission is held, startCameraProvider obtains the ProcessCameraProvider. bindCameraUseCases
 * then binds the preview, capture and analysis use cases, reapplies the flash mode and installs
 * zoom and tap-to-focus gestures. Lens switches, configuration changes and openCamera all rebind
 * from scratch, while display and rotation callbacks only retarget the existing capture and
 * analysis use cases.
 */
package com.obdenex.task.ui.activity.camera

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.obdenex.R
import com.obdenex.utils.ToastUtils2
import com.obdenex.utils.TaskUtils
import com.obdenex.utils.camera.GestureHandler
import com.obdenex.utils.camera.OrientationTracker
import com.obdenex.utils.view.FocusImageView
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Implements RotationCallback so an orientation tracker can push new target rotations through
 * onRotationChanged.
 */
class CameraXActivity : BaseCameraActivity(), OrientationTracker.RotationCallback {
    private var displayManager: DisplayManager? = null
    private var displayListener: DisplayChangeListener? = null
    private var orientationHelper: OrientationTracker? = null
    private var cameraInfo: CameraInfo? = null
    private var cameraControl: CameraControl? = null
    private var focusImageView: FocusImageView? = null
    private var mainExecutor: Executor? = null
    private var cameraPreviewView: PreviewView? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var imageCapture: ImageCapture? = null
    private var fileSuffix: String? = null
    private var mimeType: String? = null
    /**
     * Holds a CameraSelector lens constant read by bindCameraUseCases; startCameraWithPermission
     * sets it to front and toggleLensFacing flips it.
     */
    private var lensFacing = 0
    /**
     * Set by startCameraWithPermission. focusEnabled gates tap-to-focus, zoomEnabled gates pinch
     * and double-tap zoom, and adjustBounds gates the result image bound change after a capture.
     */
    private var focusEnabled = false
    private var zoomEnabled = false
    private var adjustBounds = false
    /**
     * These local flash states are compared only with flashMode. updateFlashMode maps the on state
     * to ImageCapture.FLASH_MODE_ON and the auto state to FLASH_MODE_OFF.
     */
    private val FLASH_ON_MODE = 34
    private val FLASH_AUTO_MODE = 35

    /**
     * Starts in auto, so the first bind applies FLASH_MODE_OFF.
     */
    private var flashMode = FLASH_AUTO_MODE
    /**
     * Android uses -1 for an invalid display, so DisplayChangeListener ignores every event until
     * the runnable posted in initViews records the preview's real display id.
     */
    private var displayId = -1

    private fun getTargetAspectRatio(): Int {
        return AspectRatio.RATIO_4_3
    }

    /**
     * Needs cameraProvider to be set and the preview view to be attached to a display. Any
     * failure, such as a null display or a missing lens, is caught below and reported through
     * showSwitchDialog instead of escaping.
     */
    private fun bindCameraUseCases() {
        try {
            val aspectRatio: Int = getTargetAspectRatio()
            // Read once and given to every use case; later changes arrive through
            // onRotationChanged and DisplayChangeListener.
            val rotation: Int = cameraPreviewView!!.display.rotation

            // CameraSelector
            val cameraSelector: CameraSelector =
                CameraSelector.Builder().requireLensFacing(lensFacing).build()

            // Preview
            val preview: Preview =
                Preview.Builder()
                    .setTargetAspectRatio(aspectRatio)
                    .setTargetRotation(rotation)
                    .build()

            // ImageCapture
            buildImageCapture()
            //build ImageAnalysis
             imageAnalysis = ImageAnalysis.Builder()
                 .setTargetAspectRatio(aspectRatio)
                 .setTargetRotation(rotation)
                 .build()
            // Must unbind the use-cases before rebinding them
            cameraProvider!!.unbindAll()
            // unbindAll just above drops the previous set, for example the other lens after
            // toggleLensFacing, so this bind replaces that set rather than adding to it.
            preview.setSurfaceProvider(cameraPreviewView!!.surfaceProvider)

            // A variable number of use-cases can be passed here -
            // camera provides access to CameraControl & CameraInfo
            val camera = cameraProvider!!.bindToLifecycle(
                context as LifecycleOwner,
                cameraSelector,
                preview,
                imageCapture,
                imageAnalysis
               )
            // imageCapture was rebuilt above as a fresh instance, so the stored flashMode must be
            // applied again after every bind.
            updateFlashMode()
            // Tap-to-focus and zoom always act on the camera stored by the latest bind.
            cameraInfo = camera.cameraInfo
            cameraControl = camera.cameraControl
            // Installs a new touch handler on each bind, replacing the previous one on the preview
            // view.
            setupZoomAndFocus()
        } catch (exc: Exception) {
            Log.e("Test", "exception 2 = " + exc.message)
            exc.printStackTrace()
            showSwitchDialog(
                "相机初始化失败."
                        + "错误:" + exc.message
            )
        }
    }

    /**
     * Rebuilt on every bind; rotation callbacks retarget it together with imageCapture.
     */
    private var imageAnalysis: ImageAnalysis? = null

    /**
     * Uses minimize-latency mode and the preview display's current rotation. It throws if the view
     * has no display, and the caller's catch handles that.
     */
    private fun buildImageCapture( ) {
        val aspectRatio = getTargetAspectRatio()
        imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetAspectRatio(aspectRatio).setTargetRotation(cameraPreviewView!!.display.rotation)
            .build()
    }

    /**
     * Checks the camera permission and both storage permissions first, then whether the current
     * imageCapture is bound. It returns false with its own toast when either check fails. After
     * closeCamera, for example, isBound is false, so this returns false.
     */
    private fun checkCameraReady(): Boolean {
        val hasPermission = PermissionUtils.isGranted(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (!hasPermission) {
            ToastUtils2.show(getString(R.string.video_capture_permission_error))
            return false
        }
        if (imageCapture == null || cameraProvider == null || !cameraProvider!!.isBound(
                imageCapture!!
            )
        ) {
            ToastUtils2.show(getString(R.string.video_capture_open_error))
            return false
        }
        return true
    }

    /**
     * Returns the rotation last set by a bind, onRotationChanged or DisplayChangeListener.
     */
    private fun getImageCaptureRotation(): Int {
        return imageCapture!!.targetRotation
    }

    /**
     * Called once from initViews. The listener reads fields at click time, so it always uses the
     * imageCapture from the latest bind.
     */
    private fun setupCaptureButton() {
        ClickUtils.applySingleDebouncing(captureButton, object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (cameraProvider == null || imageCapture == null) {
                    ToastUtils2.show(getString(R.string.video_capture_open_error))
                    return
                }
                // Covers a camera unbound by closeCamera. Binding rebuilds imageCapture, and the
                // takePicture below reads the new instance.
                if (!cameraProvider!!.isBound(imageCapture!!)) {
                    // case : the captureButton function set forces to start the camera
                    bindCameraUseCases()
                }

                //hide all button
                if (switchButton != null) {
                    switchButton!!.visibility = View.INVISIBLE
                }
                if (flashButton != null) {
                    flashButton!!.visibility = View.INVISIBLE
                }


                // Mirroring is set to off explicitly, so the saved file is not flipped
                // horizontally for either lens.
                val metadata = ImageCapture.Metadata()
                metadata.setReversedHorizontal(false)
                // Writes to the path from the launching intent; a null filePath makes the click
                // throw here.
                val outputFileOptions = ImageCapture.OutputFileOptions.Builder(File(filePath!!))
                    .setMetadata(metadata).build()
                // Callbacks run on the main executor, so they can touch views directly.
                imageCapture!!.takePicture(
                    outputFileOptions, mainExecutor!!,
                    object : ImageCapture.OnImageSavedCallback {
                        // On failure filePath keeps the requested path and no result view is
                        // shown.
                        override fun onError(error: ImageCaptureException) {
                            TaskUtils.writeTaskLog("ImageCaptureException  onError = ${error.message}")

                            //display all button
                            if (switchButton != null) {
                                switchButton!!.visibility = View.VISIBLE
                            }
                            updateFlashButton();

                        }

                        override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                            // For a File output, CameraX reports a file Uri. The result is handled
                            // only when a Uri is present.
                            val saveUri = output.savedUri
                            if (saveUri != null) {
                                disableOrientationListener()
                                if (cameraPreviewView != null) {
                                    cameraPreviewView!!.visibility = View.VISIBLE
                                    if (adjustBounds) {
                                        // ROTATION_90 and ROTATION_270 mean a quarter turn from
                                        // the display's natural orientation, such as a phone held
                                        // sideways, and they turn bound adjustment on. ROTATION_0
                                        // and ROTATION_180 turn it off.
                                        val rotation = getImageCaptureRotation()
                                        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
                                            if (resultImage != null) {
                                                resultImage!!.setAdjustViewBounds(true)
                                            }
                                        } else {
                                            if (resultImage != null) {
                                                resultImage!!.setAdjustViewBounds(false)
                                            }
                                        }
                                    }
                                    this@CameraXActivity.filePath = if (isContentUri(saveUri.toString())) saveUri.toString() else saveUri.path
                                    showResultView(true)

                                    //display all button
                                    if (switchButton != null) {
                                        switchButton!!.visibility = View.VISIBLE
                                    }
                                    updateFlashButton()
                                }
                            }
                        }
                    })
            }
        })
        // Sets the flash button state before any camera is bound.
        updateFlashButton()
    }

    
    /**
     * Requires cameraInfo and cameraControl from the current bind. zoomState is live data that
     * each gesture reads afresh.
     */
    private fun setupZoomAndFocus() {
        val zoomState = cameraInfo!!.zoomState
        val handler = GestureHandler(context)
        handler.setListener(object : GestureHandler.GestureCallback {
            // Scales the current ratio: at 2.0x, a scaleFactor of 1.1 requests 2.2x. Requests are
            // not clamped here.
            override fun onScale2(scaleFactor: Float) {
                if (zoomEnabled && zoomState.value != null) {
                    val cameraZoomRatio = zoomState.value!!.zoomRatio
                    cameraControl!!.setZoomRatio(cameraZoomRatio * scaleFactor)
                }
            }

            // Any zoom above the minimum resets to linear 0, the minimum. At the minimum it jumps
            // to linear 0.5, halfway across the zoom range. The tap position is not used.
            override fun onDoubleTap2(x: Float, y: Float) {
                if (zoomEnabled && zoomState.value != null) {
                    val cameraZoomRatio = zoomState.value!!.zoomRatio
                    if (cameraZoomRatio > zoomState.value!!.minZoomRatio) {
                        cameraControl!!.setLinearZoom(0f)
                    } else {
                        cameraControl!!.setLinearZoom(0.5f)
                    }
                }
            }

            // The metering point factory turns view coordinates into camera coordinates that
            // follow the preview's scaling and rotation. Autofocus cancels itself after 3 seconds.
            override fun onSingleTap(x: Float, y: Float) {
                if (focusEnabled) {
                    val factory = cameraPreviewView!!.meteringPointFactory
                    val point = factory.createPoint(x, y)
                    val action = FocusMeteringAction.Builder(
                        point,
                        FocusMeteringAction.FLAG_AF
                    )
                        .setAutoCancelDuration(3, TimeUnit.SECONDS)
                        .build()
                    // Unsupported actions, for example on a lens without autofocus, show no
                    // indicator. Any running focus request is cancelled before the new one starts.
                    if (cameraInfo!!.isFocusMeteringSupported(action)) {
                        cameraControl!!.cancelFocusAndMetering()
                        focusImageView!!.setDisappear(false)
                        focusImageView!!.showAt(Point(x.toInt(), y.toInt()))
                        val future = cameraControl!!.startFocusAndMetering(action)
                        // Runs on the main executor when the future completes. A failed future,
                        // such as one cancelled by a newer tap, is swallowed and leaves the
                        // indicator unchanged.
                        future.addListener(Runnable {
                            try {
                                val result: FocusMeteringResult = future.get()
                                focusImageView!!.setDisappear(true)
                                if (result.isFocusSuccessful) {
                                    focusImageView!!.showFocused()
                                } else {
                                    focusImageView!!.showFailed()
                                }
                            } catch (e: Exception) {
                                return@Runnable
                            }
                        }, mainExecutor)
                    }
                }
            }
        })
        cameraPreviewView!!.setOnTouchListener(handler)
    }

    /**
     * The posted runnable may run after the activity has begun finishing, so the camera starts
     * only if the activity is still alive.
     */
    private fun restartCameraIfActive(activity: CameraXActivity) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.startCameraWithPermission(
            )
        }
    }

    private fun enableOrientationListener() {
        if (orientationHelper != null) {
            orientationHelper!!.start()
        }
    }

    /**
     * Auto mode counts as off because updateFlashMode maps it to FLASH_MODE_OFF.
     */
    override fun isFlashOff(): Boolean = FLASH_AUTO_MODE == flashMode



    val flashAutoMode: Int
        get() = FLASH_AUTO_MODE
    val flashOnMode: Int
        get() = FLASH_ON_MODE

    /**
     * Pushes flashMode into the current imageCapture. With no capture built yet, only the button
     * is refreshed, and the mode is applied at the next bind.
     */
    private fun updateFlashMode() {
        if (flashMode == FLASH_ON_MODE) {
            if (imageCapture != null) {
                imageCapture!!.setFlashMode(ImageCapture.FLASH_MODE_ON)
            }
        } else if (flashMode == FLASH_AUTO_MODE) {
            if (imageCapture != null) {
                imageCapture!!.setFlashMode(ImageCapture.FLASH_MODE_OFF)
            }
        }
        updateFlashButton()
    }

    override fun isFrontFacing(): Boolean = lensFacing == CameraSelector.LENS_FACING_FRONT

    /**
     * Only capture and analysis are retargeted; the preview keeps the rotation it was built with.
     */
    override fun onRotationChanged(rotation: Int) {
        if (imageCapture != null) {
            imageCapture!!.setTargetRotation(rotation)
        }
        if (imageAnalysis != null) {
            imageAnalysis!!.setTargetRotation(rotation)
        }
    }

    /**
     * Unbinding keeps cameraProvider and imageCapture, so checkCameraReady then fails on isBound
     * and the capture button rebinds on its next click. Exceptions are ignored.
     */
    override fun closeCamera() {
        try {
            if (cameraProvider != null) {
                cameraProvider!!.unbindAll()
            }
        } catch (ignored: Exception) {
        }
    }

    override fun initEvents() {
    }

    /**
     * Registers the display listener with a null handler, so its events arrive on the main
     * thread's looper, which is the thread calling this method.
     */
    override fun initViews() {
        super.initViews()

        cameraPreviewView = findViewById(R.id.cameraPreviewView)
        focusImageView = findViewById(R.id.focus_view)
        displayManager = context.getSystemService(
            Context.DISPLAY_SERVICE
        ) as DisplayManager
        displayListener = DisplayChangeListener()
        displayManager!!.registerDisplayListener(displayListener, null)
        mainExecutor = ContextCompat.getMainExecutor(context)
        // The view's display is known only once the view is attached, so reading it is posted.
        cameraPreviewView!!.post(object : Runnable {
            override fun run() {
                if (cameraPreviewView != null && cameraPreviewView!!.display != null) {
                    displayId = cameraPreviewView!!.display.displayId
                }
            }
        })

        // Switching lenses rebinds at once, and the flash button is refreshed for the new lens.
        ClickUtils.applySingleDebouncing(switchButton, object : View.OnClickListener {
            override fun onClick(v: View?) {
                toggleLensFacing()
                updateFlashButton()
            }
        })
        ClickUtils.applySingleDebouncing(flashButton, object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Flash changes need a bound capture and are ignored on the front lens; otherwise
                // the mode flips between on and auto.
                if (!checkCameraReady()) return
                if (isFrontFacing()) {
                    return
                }
                if (flashMode == flashOnMode) {
                    flashMode = flashAutoMode
                } else {
                    flashMode = flashOnMode
                }
                updateFlashMode()
            }
        })

    setupCaptureButton()
        if (cameraPreviewView != null) {
            val activity: CameraXActivity = this
            // Posted so the start runs after the view is attached, because bindCameraUseCases
            // reads the view's display.
            cameraPreviewView!!.post(Runnable { restartCameraIfActive(activity) })
        }
    }

    /**
     * Initialize CameraX, and prepare to bind the camera use cases
     */
    fun startCameraProvider() {
        // The provider is usable only inside the listener, which runs on mainExecutor, so
        // initViews must have set mainExecutor already.
        val cameraProviderAsync = ProcessCameraProvider.getInstance(context)
        cameraProviderAsync.addListener(object : Runnable {
            override fun run() {
                try {
                    cameraProvider = cameraProviderAsync.get()
                    bindCameraUseCases()
                } catch (exc: Exception) {
                    /*CameraX 初始化失败*/
                    Log.e("Test", "exception 5 = " + exc.message)
                    // Provider failures are only logged: no dialog is shown and nothing is bound.
                    exc.printStackTrace()
                }
            }
        }, mainExecutor)
    }

    /** Listener for display rotation changes  */
    private inner class DisplayChangeListener : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {}
        override fun onDisplayRemoved(displayId: Int) {}
        /**
         * Events for other displays are ignored, and the rotation is read from the preview's
         * display when the event arrives.
         */
        override fun onDisplayChanged(id: Int) {
            if (displayId == id) {
                if (cameraPreviewView != null) {
                    if (imageCapture != null) {
                        imageCapture!!.setTargetRotation(
                            cameraPreviewView!!.display.rotation
                        )
                    }
                    if (imageAnalysis != null) {
                        imageAnalysis!!.setTargetRotation(
                            cameraPreviewView!!.display.rotation
                        )
                    }
                }
            }
        }
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Each configuration change that reaches this activity rebinds every use case with the
        // current display rotation.
        startCameraProvider()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarLightMode(this, false)
        val intent = intent
        // The path the photo is written to, supplied by Launcher.start.
        filePath = intent.getStringExtra(EXTRA_FILE_PATH)
        setContentView(R.layout.activity_camera2)
        initViews()
    }

    override fun openCamera() {
        bindCameraUseCases()
    }

    /**
     * start passes its own requestCode through, so callers choose whether to use REQUEST_CODE.
     */
    companion object Launcher {
        const val REQUEST_CODE = 1145
        const val EXTRA_FILE_PATH = "FILE_PATH"

        fun start(
            activity: Activity, requestCode: Int, filePath: String
        ) {
            val intent = Intent(activity, CameraXActivity::class.java)
            intent.putExtra(EXTRA_FILE_PATH, filePath)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener registered in initViews. initViews runs in onCreate, so
        // displayManager and focusImageView are set by now.
        displayManager!!.unregisterDisplayListener(displayListener)
        disableOrientationListener()
        focusImageView!!.hide()
    }

    fun isContentUri(str: String?): Boolean {
        if (TextUtils.isEmpty(str)) return false
        return str!!.startsWith("content://")
    }

    private val jpegMimeType = "image/jpeg"
    private val jpegSuffix = ".jpeg"

    /**
     * Every call resets the lens to front and turns on focus and zoom, so a restart drops a lens
     * picked with toggleLensFacing. A denied permission leaves the preview unbound.
     */
    fun startCameraWithPermission() {
        lensFacing = CameraSelector.LENS_FACING_FRONT
        focusEnabled = true
        zoomEnabled = true
        adjustBounds = false
        fileSuffix = jpegSuffix
        mimeType = jpegMimeType
        if (PermissionUtils.isGranted(
                Manifest.permission.CAMERA
            )
        ) {
            startCameraProvider()
        } else {
            PermissionUtils.permission(Manifest.permission.CAMERA)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        startCameraProvider()
                    }

                    override fun onDenied() {}
                }).request()
        }
    }

    

    /**
     * Called after a photo is saved and in onDestroy; it does nothing when no tracker is set.
     */
    fun disableOrientationListener() {
        if (orientationHelper != null) {
            orientationHelper!!.stop()
        }
    }

    fun toggleLensFacing() {
        // Any value other than back, including front, switches to back. The new lens is bound at
        // once, and a missing lens shows up through bindCameraUseCases' error dialog.
        lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK)
            CameraSelector.LENS_FACING_FRONT
        else
            CameraSelector.LENS_FACING_BACK
        bindCameraUseCases()
    }
}
