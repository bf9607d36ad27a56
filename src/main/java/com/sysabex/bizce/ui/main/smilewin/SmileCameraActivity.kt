/*
 * Runs a selfie screen: the user takes a photo with CameraX, reviews it, can share a screenshot of
 * it, and sends it for smile recognition. Camera setup runs in a posted block that records the
 * display id, resets the buttons through updateCameraUi and then requests the camera provider,
 * whose listener picks a lens and binds the preview, capture and analysis use cases. A saved photo
 * is shown in the image area and decoded into mBitmap, which the next button resizes,
 * Base64-encodes and passes to the view model off the main thread. The view model's LiveData
 * results drive the success, retry and error dialogs, and a stored failure count decides when the
 * screen gives up and publishes a back event. Volume-down presses and display rotation reach the
 * shutter button and use cases through a local broadcast and a display listener.
 */
package com.sysabex.bizce.ui.main.smilewin

import android.Manifest
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.display.DisplayManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.github.zawadz88.materialpopupmenu.popupMenu
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.sysabex.bizce.R
import com.sysabex.bizce.base.BaseBindingActivity
import com.sysabex.bizce.client.dto.smile.SmileRecognizeRequestDto
import com.sysabex.bizce.client.dto.smile.SmileRecognizeResponseDto
import com.sysabex.bizce.databinding.ActivitySmileCameraBinding
import com.sysabex.bizce.extensions.convertToInteger
import com.sysabex.bizce.extensions.convertBitmapToUri
import com.sysabex.bizce.extensions.gone
import com.sysabex.bizce.extensions.resizeBitmaps
import com.sysabex.bizce.extensions.screenShot
import com.sysabex.bizce.extensions.shareImage
import com.sysabex.bizce.extensions.show
import com.sysabex.bizce.extensions.showAnimDialog
import com.sysabex.bizce.extensions.showErrorDialog
import com.sysabex.bizce.extensions.showWarningDialog
import com.sysabex.bizce.extensions.simulateClick
import com.sysabex.bizce.extensions.toBase64String
import com.sysabex.bizce.ui.dialog.AnimationCompletedListener
import com.sysabex.bizce.util.RxBus
import com.sysabex.bizce.util.images.ImageUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SmileCameraActivity : BaseBindingActivity<ActivitySmileCameraBinding>() {

    /**
     * Id of the display that shows the preview, set in the posted setup blocks. The display
     * listener only reacts to changes on this id, and -1 matches no real display until it is set.
     */
    private var displayId: Int = -1
    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    private var imageAnalyzer: ImageAnalysis? = null
    /**
     * Starting lens only: setUpCamera replaces it with front when a front camera exists, otherwise
     * back, and the flip button toggles it between the two.
     */
    private var lensFacing = CameraSelector.LENS_FACING_FRONT
    /**
     * Single thread shared by the luminosity analyzer and the image-saved callback, so those
     * callbacks never run at the same time as each other. It is shut down in onDestroy.
     */
    private var cameraExecutor: ExecutorService? = null
    private var broadcastManager: LocalBroadcastManager? = null
    private var dialogFaceNotFound: Dialog? = null
    private var dialogNotSmiled: Dialog? = null
    /**
     * Coroutine that encodes and uploads the photo. It is cancelled in onDestroy.
     */
    private var job: Job? = null
    var animProgressDialog: Dialog? = null
    /**
     * elapsedRealtime at the moment an upload starts. The response observer measures from it to
     * keep the progress dialog up for at least five seconds.
     */
    var lastRequestTime: Long = 0
    private var dialogSettings: Dialog? = null
    val mViewModel: SmileWinViewModel by viewModel()
    /**
     * Decoded copy of the last saved photo. While it is null, the next button only shows the
     * waiting toast.
     */
    var mBitmap: Bitmap? = null
    /**
     * Time of the last accepted shutter tap, used by the 1.5-second debounce.
     */
    private var mLastClickTime: Long = 0
    /**
     * Set to false after the first waiting toast and never set back, so that toast appears at most
     * once per activity instance.
     */
    private var shouldShowToast = true
    /**
     * Folder for captured photos. It is assigned in populateUI before any shutter listener exists,
     * so a capture never sees it uninitialised.
     */
    private lateinit var outputDirectory: File
    /**
     * Flash setting kept across rebinds: bindCameraUseCases gives it to every new ImageCapture,
     * and the flash popup changes it.
     */
    var flashMode = ImageCapture.FLASH_MODE_OFF
    private val displayManager by lazy {
        getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    override fun getContentViewLayoutResId(): Int = R.layout.activity_smile_camera

    /**
     * Order matters here. The executor, receiver and display listener are created first, then the
     * output folder. Camera setup is posted to cameraArea so it runs after layout, when the view
     * has a display and a rotation to read.
     */
    override fun populateUI(savedInstanceState: Bundle?) {
        cameraExecutor = Executors.newSingleThreadExecutor()
        broadcastManager = LocalBroadcastManager.getInstance(this)
        // Set up the intent filter that will receive the volume key events sent from onKeyDown
        val filter = IntentFilter().apply { addAction("key_event_action") }
        broadcastManager?.registerReceiver(volumeDownReceiver, filter)
        displayManager.registerDisplayListener(displayListener, null)
        outputDirectory = getOutputDirectory(this)
        // If cameraArea has no display yet, displayId keeps its previous value and setup still
        // runs.
        mBinding?.cameraArea?.post {
            mBinding?.cameraArea?.display?.let { displayId = it.displayId }
            updateCameraUi()
            setUpCamera()
        }

        mBinding?.txtCameraDesc?.text = getCmsString("smile.bizce.photo.description")

        // Retry repeats the first-start sequence: it returns to the camera layout and rebinds the
        // camera from a fresh provider.
        mBinding?.imgRetryCamera?.setOnClickListener {
            mBinding?.cameraArea?.post {
                mBinding?.cameraArea?.display?.let { displayId = it.displayId }
                updateCameraUi()
                setUpCamera()
            }
        }

        mBinding?.imgFlash?.setOnClickListener {
            showFlashPopup()
        }

        mBinding?.imgShare?.setOnClickListener {
            permissionStorage()
        }

        mBinding?.imgClose?.setOnClickListener {
            finish()
        }

        mBinding?.imgNextProgress?.setOnClickListener {
            // The failure count is compared with the CMS limit, with 5 passed to convertToInteger.
            // At or above the limit, no upload happens: SMILE_BACK_EVENT is published and the
            // screen closes. For example, a count of 5 against a limit of 5 closes the screen.
            val failCount = prefHelper.getFailSmileCount()
            if(failCount >= getCmsString("privelege.smile.error.limit").convertToInteger(5)) {
                RxBus.publish("SMILE_BACK_EVENT")
                finish()
            } else {
                mBitmap?.let {
                    // Recorded before the upload starts, so the five-second minimum counts from
                    // the tap.
                    lastRequestTime = SystemClock.elapsedRealtime()
                    animProgressDialog = showAnimDialog(
                        true,
                        R.raw.smile_progress,
                        null,
                        getCmsString("smile.bizce.popup.progress.description")
                    )
                    // Runs on GlobalScope, away from the main thread. The result is not returned
                    // here; it arrives through smileResponseDto or apiExceptionLiveData.
                    job = GlobalScope.launch {
                        delay(200L)
                        // The bitmap is resized with 1024, then Base64-encoded. If resizing gives
                        // null, the request is sent with a null imageBase.
                        val imageBase = it.resizeBitmaps(1024)?.toBase64String()
                        val requestDto = SmileRecognizeRequestDto()
                        requestDto.imageBase = imageBase
                        mViewModel.smileRecognization(requestDto)
                    }
                } ?: run {
                    waitingProgressToast()
                }
            }
        }

        mViewModel.smileResponseDto.observe(this) {
            // Keep the progress dialog on screen for at least 5 seconds
            if(SystemClock.elapsedRealtime() - lastRequestTime < 5000L) {
                lifecycleScope.launch {
                    // For example, a response that arrives 1.8 s after the tap gives nextTime =
                    // 5000 - 1800 = 3200 ms. The dialog is dismissed and the result handled 3.2 s
                    // later.
                    val nextTime = 5000L - (SystemClock.elapsedRealtime() - lastRequestTime)
                    delay(nextTime)
                    animProgressDialog?.dismiss()
                    smileServiceActions(it)
                }
            } else {
                animProgressDialog?.dismiss()
                smileServiceActions(it)
            }
        }

        // An API error counts as one failed attempt, like a result with no face or no smile, so
        // repeated errors also reach the limit.
        mViewModel.apiExceptionLiveData.observe(this) {
            prefHelper.saveFailSmileCount(prefHelper.getFailSmileCount() + 1)
            animProgressDialog?.dismiss()
            showApiException(it)
        }
    }

    /**
     * Switches to review mode. unbindAll stops the camera, the capture controls are hidden, and
     * the photo with its share, next and retry buttons is shown. The permission flow also calls it
     * to restore this layout after sharing.
     */
    fun actionImageProgressScreen() {
        cameraProvider?.unbindAll()
        mBinding?.apply {
            imgFlash.gone()
            imgTakePhoto.gone()
            imgFlipCamera.gone()
            cameraArea.gone()

            imgClose.show()
            imageArea.show()
            imgShare.show()
            imgNextProgress.show()
            imgRetryCamera.show()
        }
    }

    /**
     * Hides the review buttons and close button, so the screenshot taken for sharing does not
     * include them.
     */
    private fun actionShotScreen() {
        mBinding?.apply {
            imgShare.gone()
            imgNextProgress.gone()
            imgRetryCamera.gone()
            imgClose.gone()
        }
    }

    private fun actionCameraScreen() {
        // The flip button is shown only on API 24 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) mBinding?.imgFlipCamera?.show()
        else mBinding?.imgFlipCamera?.gone()
        mBinding?.apply {
            imgFlash.show()
            imgTakePhoto.show()
            cameraArea.show()
            imgClose.show()
            imageArea.gone()
            imgShare.gone()
            imgNextProgress.gone()
            imgRetryCamera.gone()
        }
    }

    private fun permissionStorage() {
        // Asks for write-storage permission through Dexter. A rationale request just continues the
        // request. Permanent denial leads to the settings dialog; any other denial does nothing.
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    token.continuePermissionRequest()
                }

                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                            // Order matters: hide the buttons, screenshot the root view, share the
                            // resulting Uri, then show the review buttons again.
                            actionShotScreen()
                            val bitmap = mBinding?.cameraRootView?.screenShot()
                            val uri = bitmap?.let { convertBitmapToUri(this@SmileCameraActivity, it) }
                            this@SmileCameraActivity.shareImage(uri)
                            actionImageProgressScreen()
                    } else if (report.isAnyPermissionPermanentlyDenied) {
                        showPermissionDialog()
                    }
                }
            })
            .check()
    }

    private fun setUpCamera() {
        // The provider arrives asynchronously. Its listener runs on the main executor, so views
        // and bindings are touched on the UI thread. If the device has neither lens, the listener
        // throws.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(
            {
                cameraProvider = cameraProviderFuture.get()
                // The front lens is preferred and the back lens is the fallback.
                lensFacing = when {
                    hasFrontCamera() -> CameraSelector.LENS_FACING_FRONT
                    hasBackCamera() -> CameraSelector.LENS_FACING_BACK
                    else -> throw java.lang.IllegalStateException(
                        "Back and front camera are unavailable"
                    )
                }
                // Must follow the assignment above, because hasBackCamera and hasFrontCamera
                // return false while cameraProvider is null.
                updateCameraSwitchButton()

                bindCameraUseCases()
            }, ContextCompat.getMainExecutor(this)
        )
    }

    private fun bindCameraUseCases() {
        // Rebuilds every use case for the current lensFacing and display rotation. When cameraArea
        // has no display, rotation is null and all three use cases become null.
        val rotation = mBinding?.cameraArea?.display?.rotation

        // Throws if this runs before setUpCamera's listener has stored the provider.
        val cameraProvider = cameraProvider
            ?: throw IllegalStateException("Camera initialization failed.")

        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing).build()

        preview = rotation?.let { Preview.Builder().setTargetAspectRatio(AspectRatio.RATIO_4_3).setTargetRotation(it).build() }
        imageCapture = rotation?.let { ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).setTargetAspectRatio(AspectRatio.RATIO_4_3).setTargetRotation(it).setFlashMode(flashMode).build() }
        imageAnalyzer = rotation
            ?.let {
                ImageAnalysis.Builder().setTargetAspectRatio(AspectRatio.RATIO_4_3).setTargetRotation(it).build().also {
                    // Each analysed frame only logs its average luminosity, on the camera
                    // executor.
                    cameraExecutor?.let { executor ->
                        it.setAnalyzer(executor, LuminosityAnalyzer { luma ->
                            Log.d(TAG, "Average luminosity: $luma")
                        })
                    }
                }
            }

        // Unbinding first releases the previous lens's use cases before a flip or retry binds new
        // ones.
        cameraProvider.unbindAll()

        try {
            // A binding failure is only logged, and the preview surface is attached only when
            // binding succeeds.
            camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture, imageAnalyzer)
            preview?.setSurfaceProvider(mBinding?.cameraArea?.surfaceProvider)
        } catch (exc: Exception) {
            Log.e(TAG, "Use case binding failed", exc)
        }
    }

    /**
     * Returns a folder named after the app inside the first external media directory, creating it
     * if needed. Internal filesDir is used when there is no external media directory or the folder
     * does not exist after mkdirs.
     */
    private fun getOutputDirectory(context: Context): File {
        val appContext = context.applicationContext
        val mediaDir = context.externalMediaDirs.firstOrNull()?.let {
            File(it, appContext.resources.getString(R.string.app_name)).apply { mkdirs() } }
        return if (mediaDir != null && mediaDir.exists()) mediaDir else appContext.filesDir
    }

    /**
     * Called for every camera (re)start. It resets the layout and installs the shutter and flip
     * listeners again, replacing the earlier ones.
     */
    private fun updateCameraUi() {
        actionCameraScreen()
        mBinding?.cameraRootView?.let { mBinding?.cameraRootView?.removeView(it) }

        mBinding?.imgTakePhoto?.setOnClickListener {
            // Ignore repeated taps within 1.5 seconds
            if(SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return@setOnClickListener
            }
            // Example: a tap at 10.0 s is accepted, a tap at 11.2 s is ignored (1.2 s < 1.5 s),
            // and a tap at 11.6 s is accepted.
            mLastClickTime = SystemClock.elapsedRealtime()
            imageCapture?.let { imageCapture ->

                val photoFile = createFile(outputDirectory, FILENAME, PHOTO_EXTENSION)
                // Front-lens shots are saved horizontally reversed, that is, mirrored.
                val metadata = ImageCapture.Metadata().apply {isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT }
                val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
                    .setMetadata(metadata).build()

                cameraExecutor?.let { executor ->
                    imageCapture.takePicture(outputOptions, executor, object : ImageCapture.OnImageSavedCallback {
                        override fun onError(exc: ImageCaptureException) {
                            runOnUiThread { Toast.makeText(this@SmileCameraActivity, "Fotoğraf Çekiminde Bir Hata Oluştu", Toast.LENGTH_LONG).show() }
                        }

                        override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                            // savedUri can be null here, so it falls back to a file Uri for
                            // photoFile. toFile below needs a file-scheme Uri.
                            val savedUri = output.savedUri ?: Uri.fromFile(photoFile)
                            // Below API 24 the new-picture broadcast is sent so other apps hear
                            // about the photo.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                this@SmileCameraActivity.sendBroadcast(
                                    Intent(android.hardware.Camera.ACTION_NEW_PICTURE, savedUri))
                            }

                            // Switching to review and loading the photo into imageArea are posted
                            // 100 ms later on the UI thread.
                            mBinding?.cameraRootView?.postDelayed({
                                actionImageProgressScreen()

                                mBinding?.imageArea?.let {
                                    Glide.with(this@SmileCameraActivity)
                                        .load(savedUri)
                                        .into(it)
                                }
                            }, 100)

                            // Decoded on the executor thread. This bitmap is what the next button
                            // uploads.
                            mBitmap = ImageUtil.setSelectedImage(photoFile.absolutePath)
                            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(savedUri.toFile().extension)
                            // Registers the file with the media store, using a MIME type looked up
                            // from the file extension.
                            MediaScannerConnection.scanFile(
                                this@SmileCameraActivity, arrayOf(savedUri.toFile().absolutePath), arrayOf(mimeType)) { _, uri -> Log.d(TAG, "Image capture scanned into media store: $uri")
                            }
                        }
                    })
                }
                // View.foreground exists only from API 23. The white overlay appears 100 ms after
                // the tap and is removed 50 ms later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Briefly flash the screen white as shutter feedback
                    mBinding?.cameraRootView?.postDelayed({
                        mBinding?.cameraRootView?.foreground = ColorDrawable(Color.WHITE)
                        mBinding?.cameraRootView?.postDelayed({mBinding?.cameraRootView?.foreground = null }, 50L)
                    }, 100L)
                }
            }
        }

        // Disabled here and enabled only by updateCameraSwitchButton once both lenses are
        // confirmed. Each tap toggles the lens and rebinds at once.
        mBinding?.imgFlipCamera?.apply {
            isEnabled = false
            setOnClickListener {
                lensFacing = if(lensFacing == CameraSelector.LENS_FACING_FRONT) {
                    CameraSelector.LENS_FACING_BACK
                } else {
                    CameraSelector.LENS_FACING_FRONT
                }
                bindCameraUseCases()
            }
        }
    }

    private fun updateCameraSwitchButton() {
        // Enabled only when both a back and a front camera exist. If the camera query throws
        // CameraInfoUnavailableException, the button is disabled instead.
        try {
            mBinding?.imgFlipCamera?.isEnabled = hasBackCamera() && hasFrontCamera()
        } catch (exception: CameraInfoUnavailableException) {
            mBinding?.imgFlipCamera?.isEnabled = false
        }
    }

    /**
     * Returns false while cameraProvider is still null.
     */
    @Throws(CameraInfoUnavailableException::class)
    private fun hasBackCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    @Throws(CameraInfoUnavailableException::class)
    private fun hasFrontCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    private fun showFlashPopup() {
        // Offers three icon-only items: on, off and auto. Each one sets flashMode, applies it to
        // the current ImageCapture so it works without rebinding, and swaps the flash button's
        // icon.
        val popup = popupMenu {
            style = R.style.Widget_MPM_Menu_Dark_CustomBackground
            dropdownGravity = Gravity.FILL_VERTICAL
            section {
                item {
                    label = ""
                    icon = R.drawable.ic_icon_flash_on
                    iconColor = Color.WHITE
                    callback = {
                        flashMode = ImageCapture.FLASH_MODE_ON
                        imageCapture?.flashMode = flashMode
                        mBinding?.imgFlash?.setBackgroundResource(R.drawable.ic_icon_flash_on)
                    }
                }

                item {
                    label = ""
                    icon = R.drawable.ic_icon_flash_off
                    iconColor = Color.WHITE
                    callback = {
                        flashMode = ImageCapture.FLASH_MODE_OFF
                        imageCapture?.flashMode = flashMode
                        mBinding?.imgFlash?.setBackgroundResource(R.drawable.ic_icon_flash_off)
                    }
                }

                item {
                    label = ""
                    icon = R.drawable.ic_icon_flash_oto
                    iconColor = Color.WHITE
                    callback = {
                        flashMode = ImageCapture.FLASH_MODE_AUTO
                        imageCapture?.flashMode = flashMode
                        mBinding?.imgFlash?.setBackgroundResource(R.drawable.ic_icon_flash_oto)
                    }
                }
            }
        }
        mBinding?.imgFlash?.let { popup.show(this, it) }
    }

    override fun onDestroy() {
        // Releases the upload job, the camera executor, the key receiver and the display listener
        // before the base class is destroyed.
        job?.cancel()
        cameraExecutor?.shutdown()
        broadcastManager?.unregisterReceiver(volumeDownReceiver)
        displayManager.unregisterDisplayListener(displayListener)
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The camera screen, when shown, is rebuilt after a configuration change.
        if (mBinding?.imageArea?.visibility != View.VISIBLE) updateCameraUi()
        // Checks lens availability again, because updateCameraUi may have just disabled the flip
        // button.
        updateCameraSwitchButton()
    }

    /**
     * Receives the local broadcast sent by onKeyDown. Only volume-down triggers a shutter click,
     * and that click goes through the same 1.5-second debounce.
     */
    private val volumeDownReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.getIntExtra("key_event_extra", KeyEvent.KEYCODE_UNKNOWN)) {
                KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    mBinding?.imgTakePhoto?.simulateClick()
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true marks volume-down as handled, so the press takes a photo instead of
        // changing the volume. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            val intent = Intent("key_event_action").apply {putExtra("key_event_extra", keyCode) }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Only display changes are handled. When the tracked display rotates, the capture and analysis
     * use cases get the new target rotation without rebinding; the preview is not updated here.
     */
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {}
        override fun onDisplayRemoved(displayId: Int) {}
        override fun onDisplayChanged(displayId: Int) = window.decorView.rootView?.let { view ->  if (displayId == this@SmileCameraActivity.displayId) {imageCapture?.setTargetRotation(view.display.rotation)
                imageAnalyzer?.setTargetRotation(view.display.rotation)
            } } ?: Unit
    }

    /**
     * Shown only after storage permission was permanently denied. The positive button dismisses
     * the dialog and opens settings through goToSettings.
     */
    private fun showPermissionDialog() {
        val warningText = getString(R.string.access_storage_description)
        val cancelButtonText = getString(R.string.cancel_button_value)
        val settingButtonText = getString(R.string.go_to_settings)
        dialogSettings = showWarningDialog(description = warningText, positiveButtonText = settingButtonText, onPositiveButtonClick = {
            dialogSettings?.dismiss()
            goToSettings()
        }, negativeButtonText = cancelButtonText)
    }

    private fun waitingProgressToast() {
        if(shouldShowToast) {
            Toast.makeText(this, getString(R.string.image_progress_description),Toast.LENGTH_LONG).show()
            shouldShowToast = false
        }
    }

    /**
     * Our custom image analysis class.
     *
     * <p>All we need to do is override the function `analyze` with our desired operations. Here,
     * we compute the average luminosity of the image by looking at the Y plane of the YUV frame.
     */
    private class LuminosityAnalyzer(listener: ((Double) -> Unit)? = null) : ImageAnalysis.Analyzer {
        /**
         * The deque is trimmed while its size is 8 or more, so it keeps at most 7 recent
         * timestamps.
         */
        private val frameRateWindow = 8
        private val frameTimestamps = ArrayDeque<Long>(5)
        private val listeners = ArrayList<(Double) -> Unit>().apply { listener?.let { add(it) } }
        private var lastAnalyzedTimestamp = 0L
        /**
         * Frames-per-second estimate, -1.0 until the first frame is analysed.
         */
        var framesPerSecond: Double = -1.0
            private set

        /**
         * Used to add listeners that will be called with each luma computed
         */
        fun onFrameAnalyzed(listener: (Double) -> Unit) = listeners.add(listener)

        /**
         * Helper extension function used to extract a byte array from an image plane buffer
         */
        private fun ByteBuffer.toByteArray(): ByteArray {
            rewind()    // Rewind the buffer to zero
            val data = ByteArray(remaining())
            get(data)   // Copy the buffer into a byte array
            return data // Return the byte array
        }

        override fun analyze(image: ImageProxy) {
            // With no listeners the frame is closed at once. Every path closes the ImageProxy,
            // because CameraX does not deliver the next frame until the current one is closed.
            if (listeners.isEmpty()) {
                image.close()
                return
            }

            // Keep track of frames analyzed
            val currentTime = System.currentTimeMillis()
            // push adds to the head of the deque, so its first element is the newest timestamp and
            // its last is the oldest.
            frameTimestamps.push(currentTime)

            // Compute the FPS using a moving average
            while (frameTimestamps.size >= frameRateWindow) frameTimestamps.removeLast()
            val timestampFirst = frameTimestamps.peekFirst() ?: currentTime
            val timestampLast = frameTimestamps.peekLast() ?: currentTime
            // Example: 7 timestamps spanning 1000 to 1600 ms give 1 / (600 / 7) × 1000 ≈ 11.7 fps.
            // coerceAtLeast(1) keeps the divisor from being zero.
            framesPerSecond = 1.0 / ((timestampFirst - timestampLast) /
                    frameTimestamps.size.coerceAtLeast(1).toDouble()) * 1000.0

            // Analysis could take an arbitrarily long amount of time
            // Since we are running in a different thread, it won't stall other use cases

            lastAnalyzedTimestamp = frameTimestamps.first

            // Since format in ImageAnalysis is YUV, image.planes[0]
            // contains the Y (luminance) plane
            val buffer = image.planes[0].buffer
            // Extract image data from callback object
            val data = buffer.toByteArray()
            // Convert the data into an array of pixel values
            val pixels = data.map { it.toInt() and 0xFF }
            // Compute average luminance for the image
            val luma = pixels.average()
            // Call all listeners with new value
            listeners.forEach { it(luma) }

            image.close()
        }
    }

    /**
     * Handles a recognition result in three cases. Face found and smiling: the failure count
     * resets to 0, and when the success animation completes the screen closes and publishes
     * SMILE_BACK_EVENT. Face found but not smiling, or no face: the count rises by one and a
     * warning or error dialog opens, whose retry button rebuilds the camera the same way the retry
     * icon does.
     */
    fun smileServiceActions(it: SmileRecognizeResponseDto) {
        if(it.foundFace) {
            if (it.smiled) {
                prefHelper.saveFailSmileCount(0)
                showAnimDialog(
                    false,
                    R.raw.smile_success,
                    object : AnimationCompletedListener {
                        override fun onAnimateCompleted(complete: Boolean) {
                            if (complete) {
                                finish()
                                RxBus.publish("SMILE_BACK_EVENT")
                            }
                        }
                    },
                    getCmsString("smile.bizce.popup.success.description"))
            } else {
                prefHelper.saveFailSmileCount(prefHelper.getFailSmileCount()+1)
                dialogNotSmiled = showWarningDialog(description = getCmsString("smile.bizce.popup.warning.not.smile.description"),
                    positiveButtonText = getCmsString("smile.bizce.retry.camera"),
                    onPositiveButtonClick = {
                        dialogNotSmiled?.dismiss()
                        mBinding?.cameraArea?.post {
                            mBinding?.cameraArea?.display?.let { display -> displayId = display.displayId }
                            updateCameraUi()
                            setUpCamera()
                        }
                    })
            }
        } else {
            prefHelper.saveFailSmileCount(prefHelper.getFailSmileCount()+1)
            dialogFaceNotFound = showErrorDialog(description = getCmsString("smile.bizce.popup.warning.face.not.found.description"),
                positiveButtonText = getCmsString("smile.bizce.retry.camera"),
                onPositiveButtonClick = {
                    dialogFaceNotFound?.dismiss()
                    mBinding?.cameraArea?.post {
                        mBinding?.cameraArea?.display?.let { display -> displayId = display.displayId }
                        updateCameraUi()
                        setUpCamera()
                    }
                })
        }
    }

    companion object {
        private const val TAG = "BizceCamera"
        /**
         * Used as a SimpleDateFormat pattern in createFile, not as a literal file name.
         */
        private const val FILENAME = "yyyy-MM-dd-HH-mm-ss-SSS"
        private const val PHOTO_EXTENSION = ".jpg"

        /**
         * Builds the intent that opens this screen.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, SmileCameraActivity::class.java)
        }

        private fun createFile(baseFolder: File, format: String, extension: String) =
            File(
                baseFolder, SimpleDateFormat(format, Locale.US)
                    .format(System.currentTimeMillis()) + extension)
    }

    /**
     * Screen name taken from the smile_win string resource.
     */
    override val screenName: String get() = getString(R.string.smile_win)
}
