/*
 * Runs a camera screen that takes a photo, shows it for review and sends it for flower
 * recognition; a positive result is reported back through a count update. populateUI wires
 * everything up: it registers the volume-key receiver and the display listener, then, after
 * layout, calls updateCameraUi and setUpCamera, which pick a lens and bind the preview, capture
 * and analysis use cases to the activity lifecycle. A capture saves a JPEG, switches to the review
 * screen (which unbinds the camera) and decodes the file into mBitmap. The next button encodes
 * that bitmap for the recognition view model, whose answer drives the success, warning or error
 * dialogs. Every retry path repeats the post, updateCameraUi, setUpCamera sequence to get back to
 * the live camera.
 */
package com.sysabex.bizce.ui.main.flowerWin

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
import com.sysabex.bizce.client.dto.flower.FlowerRecognizeRequestDto
import com.sysabex.bizce.client.dto.flower.FlowerRecognizeResponseDto
import com.sysabex.bizce.client.dto.flower.FlowerUpdateRequestDto
import com.sysabex.bizce.databinding.ActivityFlowerCameraBinding
import com.sysabex.bizce.extensions.convertBitmapToUri
import com.sysabex.bizce.extensions.gone
import com.sysabex.bizce.extensions.screenShot
import com.sysabex.bizce.extensions.show
import com.sysabex.bizce.extensions.shareImage
import com.sysabex.bizce.extensions.simulateClick
import com.sysabex.bizce.extensions.resizeBitmaps
import com.sysabex.bizce.extensions.toBase64String
import com.sysabex.bizce.extensions.showAnimDialog
import com.sysabex.bizce.extensions.showErrorDialog
import com.sysabex.bizce.extensions.showWarningDialog
import com.sysabex.bizce.ui.dialog.AnimationCompletedListener
import com.sysabex.bizce.ui.main.smilewin.SmileWinViewModel
import com.sysabex.bizce.util.RxBus
import com.sysabex.bizce.util.images.ImageUtil
import java.io.File
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class FlowerCameraActivity : BaseBindingActivity<ActivityFlowerCameraBinding>() {
    companion object {
        private const val TAG = "BizceCamera"
        private const val FILENAME = "yyyy-MM-dd-HH-mm-ss-SSS"
        private const val PHOTO_EXTENSION = ".jpg"
        /**
         * Builds the launch intent; populateUI reads the same two keys back, and agreementChecked
         * falls back to false when the boolean extra is absent.
         */
        fun newIntent(
            context: Context,
            item: Boolean,
            urlPostfix: String
        ): Intent {
            return Intent(context, FlowerCameraActivity::class.java).apply {
                putExtra("bundle.key.item", item)
                putExtra("bundle.key.item.two", urlPostfix)
            }
        }

        /**
         * Names the file after the current time formatted with the given pattern at millisecond
         * precision, so two captures only share a name if they start in the same millisecond; the
         * 1500 ms click guard in updateCameraUi keeps captures further apart than that.
         */
        private fun createFile(
            baseFolder: File,
            format: String,
            extension: String
        ) = File(
            baseFolder, SimpleDateFormat(format, Locale.US)
                .format(System.currentTimeMillis()) + extension
        )
    }

    /**
     * Copied from the launch extras and forwarded unchanged into FlowerUpdateRequestDto once a
     * flower is found.
     */
    var agreementChecked: Boolean? = null
    var urlPostfix: String? = null

    private lateinit var outputDirectory: File
    /**
     * Progress animation shown while recognition runs; the result observer and both exception
     * observers dismiss it.
     */
    var animProgressDialog: Dialog? = null
    /**
     * Holds the GlobalScope recognition coroutine so onDestroy can cancel it.
     */
    private var job: Job? = null

    /**
     * Time of the last accepted shutter tap, compared against elapsedRealtime for the 1500 ms
     * guard.
     */
    private var mLastClickTime: Long = 0
    /**
     * Stays -1 until the camera view is laid out, so displayListener ignores every display change
     * before then.
     */
    private var displayId: Int = -1
    /**
     * Recognition calls and their results go through this view model; the count update goes
     * through viewModel below.
     */
    val mViewModel: SmileWinViewModel by viewModel()
    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    private var imageCapture: ImageCapture? = null
    private var imageAnalyzer: ImageAnalysis? = null
    private var preview: Preview? = null
    /**
     * Read by bindCameraUseCases, so a mode picked in the flash popup survives a rebind after a
     * lens flip or a retry.
     */
    var flashMode = ImageCapture.FLASH_MODE_OFF
    /**
     * Start of the current recognition request, used to keep the progress dialog up for at least
     * five seconds.
     */
    var lastRequestTime: Long = 0

    private val displayManager by lazy {
        getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    private val viewModel: FlowerCameraViewModel by viewModel()
    private var cameraExecutor: ExecutorService? = null
    private var broadcastManager: LocalBroadcastManager? = null
    private var dialogSettings: Dialog? = null
    /**
     * Lets waitingProgressToast show its message only once per activity instance.
     */
    private var shouldShowToast = true
    /**
     * Front is preferred: setUpCamera resets this to front whenever a front camera exists, even
     * after the user flipped it.
     */
    private var lensFacing: Int = CameraSelector.LENS_FACING_FRONT
    private var dialogNotFlower: Dialog? = null
    /**
     * Set from the saved file in onImageSaved, on the camera executor; the next button sends
     * nothing and only toasts while it is still null.
     */
    private var mBitmap: Bitmap? = null
    private var dialogFaceNotFound: Dialog? = null

    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(p0: Int) {}
        override fun onDisplayRemoved(p0: Int) {}
        // Only the display the camera view sits on matters; its current rotation is pushed into
        // the live capture and analysis use cases so that saved images and frames follow device
        // rotation without a rebind.
        override fun onDisplayChanged(viewId: Int) {
            val view = window.decorView.rootView
            if (view != null) {
                if (viewId == displayId) {
                    imageCapture?.targetRotation = view.display.rotation
                    imageAnalyzer?.targetRotation = view.display.rotation
                }
            }
        }
    }

    /**
     * Receives the local broadcast that onKeyDown sends for volume down and turns it into a
     * shutter tap, so the capture goes through the same click guard as a touch.
     */
    private val volumeDownReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.getIntExtra("key_event_extra", 0)) {
                KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    mBinding?.imgTakePhoto?.simulateClick()
                }
            }
        }
    }

    override fun getContentViewLayoutResId(): Int {
        return R.layout.activity_flower_camera
    }

    override val screenName: String get() = getString(R.string.flower_win)

    override fun populateUI(savedInstanceState: Bundle?) {
        // A single thread runs both the capture callbacks and the luminosity analyzer; onDestroy
        // shuts it down.
        cameraExecutor = Executors.newSingleThreadExecutor()

        broadcastManager = LocalBroadcastManager.getInstance(this)

        val filter = IntentFilter().apply {
            addAction("key_event_action")
        }

        broadcastManager?.registerReceiver(volumeDownReceiver, filter)

        // A null handler makes the listener run on the calling thread's looper, here the main
        // thread.
        displayManager.registerDisplayListener(displayListener, null)
        outputDirectory = getOutputDirectory(this)

        // Wait for the views to be properly laid out
        mBinding?.cameraArea?.post {
            // Set up the camera and its use cases
            mBinding?.cameraArea?.display?.let { displayId = it.displayId }

            updateCameraUi()
            setUpCamera()
        }

        // Read after the camera setup is posted, but the posted block runs later, after layout, so
        // these values are in place before any result arrives.
        agreementChecked = this.intent.getBooleanExtra("bundle.key.item", false)
        urlPostfix = this.intent.getStringExtra("bundle.key.item.two")

        observeFlowerCount()

        mBinding?.txtCameraDesc?.text = getCmsString("flower.bizce.photo.description")

        // Retry rebuilds the camera screen and rebinds from scratch, since
        // actionImageProgressScreen unbound every use case when the photo was shown.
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

        // With a photo ready, starts the progress animation, records the request time and encodes
        // the image off the main thread; the result comes back through flowerResponseDto.
        mBinding?.imgNextProgress?.setOnClickListener {
            val bMap = mBitmap
            if (bMap != null) {
                lastRequestTime = SystemClock.elapsedRealtime()
                animProgressDialog = showAnimDialog(
                    loopable = true,
                    gif = R.raw.smile_progress,
                    null,
                    getCmsString("flower.bizce.popup.progress.description")
                )

                job = GlobalScope.launch {
                    // The short delay lets the progress dialog show before the resize and Base64
                    // encoding run.
                    delay(200)
                    // Resizing with 1024 before encoding keeps the request body smaller than the
                    // raw capture; if it returns null, imageBase is sent as null.
                    val bitmap = bMap.resizeBitmaps(1024)

                    val base64Image = bitmap?.toBase64String()

                    val requestDto = FlowerRecognizeRequestDto().apply {
                        imageBase = base64Image
                    }

                    mViewModel.flowerRecognize(requestDto)
                }
            } else {
                waitingProgressToast()
            }
        }

        // Keeps the progress animation up for at least five seconds from the tap; for example, a
        // reply 1200 ms after the tap waits another 3800 ms before the dialog closes and the
        // result is handled, while a reply after 6000 ms is handled at once.
        mViewModel.flowerResponseDto.observe(this) {
            val currentTime = SystemClock.elapsedRealtime()
            if (currentTime - lastRequestTime < 5000) {
                lifecycleScope.launch {
                    // Measured again inside the coroutine, so any time spent before it starts is
                    // not waited twice.
                    val delayDuration = 5000 - (SystemClock.elapsedRealtime() - lastRequestTime)
                    delay(delayDuration)

                    animProgressDialog?.dismiss()
                    flowerServiceActions(it)
                }
            } else {
                animProgressDialog?.dismiss()
                flowerServiceActions(it)
            }
        }

        // Failures from either view model end the progress animation and show the same API error
        // handling.
        mViewModel.apiExceptionLiveData.observe(this) {
            animProgressDialog?.dismiss()
            showApiException(ex = it)
        }
        viewModel.apiExceptionLiveData.observe(this) {
            animProgressDialog?.dismiss()
            showApiException(ex = it)
        }
    }

    /**
     * Prefers a folder named after the app inside the first external media directory; if there is
     * no such directory, or the folder could not be created, app-private filesDir is used instead.
     */
    private fun getOutputDirectory(context: Context): File {
        val appContext = context.applicationContext
        val mediaDir = context.externalMediaDirs.firstOrNull()?.let {
            File(it, appContext.resources.getString(R.string.app_name)).apply { mkdirs() }
        }
        return if (mediaDir != null && mediaDir.exists()) mediaDir else appContext.filesDir
    }

    /**
     * The provider comes back asynchronously; the listener runs on the main executor, so the UI
     * updates and binding inside it happen on the main thread.
     */
    private fun setUpCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(
            {
                cameraProvider = cameraProviderFuture.get()

                // Front is checked first, so a device with both cameras always starts on the front
                // one; with neither, the listener throws.
                lensFacing = when {
                    hasFrontCamera() -> CameraSelector.LENS_FACING_FRONT
                    hasBackCamera() -> CameraSelector.LENS_FACING_BACK
                    else -> throw IllegalStateException("Back and front camera are unavailable")
                }

                // Must follow the assignment of cameraProvider, because both camera checks return
                // false while it is null.
                updateCameraSwitchButton()

                bindCameraUseCases()
            },
            ContextCompat.getMainExecutor(this)
        )
    }

    private fun hasBackCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    private fun hasFrontCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    /**
     * Builds new preview, capture and analysis use cases for the current lensFacing, flashMode and
     * view rotation and binds them to this activity; when the view has no display yet, rotation is
     * null and all three stay null.
     */
    private fun bindCameraUseCases() {
        val rotation = mBinding?.cameraArea?.display?.rotation

        val cameraProvider = cameraProvider
            ?: throw IllegalStateException("Camera initialization failed.")

        val cameraSelector =
            CameraSelector.Builder().requireLensFacing(lensFacing)
                .build()

        // All three use cases ask for a 4:3 ratio, so the preview matches the framing of the saved
        // photo.
        preview = rotation?.let {
            Preview
                .Builder()
                .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                .setTargetRotation(it)
                .build()
        }

        imageCapture = rotation?.let {
            ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                .setTargetRotation(it)
                .setFlashMode(flashMode)
                .build()
        }

        imageAnalyzer = rotation?.let {
            ImageAnalysis.Builder()
                .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                .setTargetRotation(it)
                .build()
                .also {
                    // Frames are analyzed on cameraExecutor; the analyzer only logs the average
                    // brightness of each frame.
                    cameraExecutor?.let { it1 ->
                        it.setAnalyzer(it1, LuminosityAnalyzer { luma ->
                            Log.d(TAG, "Average luminosity: $luma")
                        })
                    }
                }
        }

        // Clears any earlier binding first, so a lens flip or retry replaces the use cases instead
        // of adding more.
        cameraProvider.unbindAll()

        try {
            camera = cameraProvider.bindToLifecycle(
                this, cameraSelector, preview, imageCapture, imageAnalyzer
            )

            // The surface provider is attached only after a successful bind; a binding failure is
            // logged and leaves the preview blank.
            preview?.setSurfaceProvider(mBinding?.cameraArea?.surfaceProvider)
        } catch (exc: Exception) {
            Log.e(TAG, "Use case binding failed", exc)
        }
    }

    /**
     * Chooses the follow-up from the recognition result: a flower with no errorNudeMessage
     * triggers the count update, a flower with a message shows a retry warning, and no flower
     * shows a retry error. The CMS key is errorNudeMessage when present, otherwise the default
     * not-found key.
     */
    fun flowerServiceActions(responseFlower: FlowerRecognizeResponseDto) {
        val errorMessage = responseFlower.errorNudeMessage
            ?: "flower.bizce.popup.warning.flower.not.found.description"

        if (responseFlower.foundFlower) {
            if (responseFlower.errorNudeMessage == null) {
                viewModel.flowerUpdateCount(
                    FlowerUpdateRequestDto(urlPostfix, true, agreementChecked)
                )
            } else {
                // Both retry buttons dismiss their dialog and run the same post, updateCameraUi,
                // setUpCamera sequence as imgRetryCamera.
                dialogNotFlower = showWarningDialog(
                    description = getCmsString(errorMessage),
                    positiveButtonText = getCmsString("flower.bizce.retry.camera"),
                    onPositiveButtonClick = {
                        dialogNotFlower?.dismiss()
                        mBinding?.cameraArea?.post {
                            mBinding?.cameraArea?.display?.let { displayId = it.displayId }
                            updateCameraUi()
                            setUpCamera()
                        }
                    }
                )
            }
        } else {
            dialogFaceNotFound = showErrorDialog(
                description = getCmsString(errorMessage),
                positiveButtonText = getCmsString("flower.bizce.retry.camera"),
                onPositiveButtonClick = {
                    dialogFaceNotFound?.dismiss()
                    mBinding?.cameraArea?.post {
                        mBinding?.cameraArea?.display?.let { displayId = it.displayId }
                        updateCameraUi()
                        setUpCamera()
                    }
                }
            )
        }
    }

    /**
     * Switches to the live camera layout and sets up the shutter and flip buttons. The flip button
     * starts disabled until updateCameraSwitchButton finds both lenses.
     */
    private fun updateCameraUi() {
        actionCameraScreen()

        mBinding?.cameraRootView?.let {
            mBinding?.cameraRootView?.removeView(it)
        }

        mBinding?.imgTakePhoto?.setOnClickListener {
            // Taps within 1500 ms of the last accepted one are dropped, so a double tap or a held
            // volume key does not start overlapping captures.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return@setOnClickListener
            }

            mLastClickTime = SystemClock.elapsedRealtime()

            // Does nothing until bindCameraUseCases has created a capture use case.
            imageCapture?.let { imageCapture ->
                val photoFile =
                    createFile(outputDirectory, FILENAME, PHOTO_EXTENSION)

                val metadata = ImageCapture.Metadata().apply {
                    // Mirror image when using the front camera
                    isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
                }

                val outputFileOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
                    .setMetadata(metadata)
                    .build()

                // The callbacks run on cameraExecutor rather than the main thread, so UI work
                // inside them is posted to a view or to runOnUiThread.
                cameraExecutor?.let { executor ->
                    imageCapture.takePicture(
                        outputFileOptions,
                        executor,
                        object : ImageCapture.OnImageSavedCallback {
                            override fun onError(exc: ImageCaptureException) {
                                // Called on the camera executor, so the toast goes to the main thread
                                runOnUiThread {
                                    Toast.makeText(
                                        this@FlowerCameraActivity,
                                        "Fotoğraf Çekiminde Bir Hata Oluştu",
                                        Toast.LENGTH_LONG
                                    )
                                        .show()
                                }
                            }

                            // Runs on the camera executor: it switches to the review screen and
                            // loads the preview image through a view post, decodes mBitmap
                            // directly, and then registers the file with the media scanner.
                            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                                // Falls back to a file Uri built from photoFile when CameraX
                                // reports no Uri; toFile below accepts only file-scheme Uris.
                                val savedUri = output.savedUri ?: Uri.fromFile(photoFile)
                                // Below API 24 the legacy new-picture broadcast is sent as well.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                    sendBroadcast(
                                        Intent(
                                            android.hardware.Camera.ACTION_NEW_PICTURE, savedUri
                                        )
                                    )
                                }

                                // If the folder selected is an external media directory, this is
                                // unnecessary but otherwise other apps will not be able to access our
                                // images unless we scan them using [MediaScannerConnection]

                                mBinding?.cameraRootView?.postDelayed({
                                    // Switching screens unbinds the camera before the saved photo
                                    // is shown in imageArea.
                                    actionImageProgressScreen()
                                    mBinding?.imageArea?.let {
                                        Glide.with(this@FlowerCameraActivity)
                                            .load(savedUri)
                                            .into(it)
                                    }
                                }, 100)

                                // This decode, not the Glide preview, is what the next button
                                // sends for recognition.
                                mBitmap = ImageUtil.setSelectedImage(photoFile.absolutePath)

                                val mimeType = MimeTypeMap.getSingleton()
                                    .getMimeTypeFromExtension(savedUri.toFile().extension)

                                MediaScannerConnection.scanFile(
                                    this@FlowerCameraActivity,
                                    arrayOf(savedUri.toFile().absolutePath),
                                    arrayOf(mimeType)
                                ) { _, uri ->
                                    Log.d(TAG, "Image capture scanned into media store: $uri")
                                }
                            }
                        })
                }

                // We can only change the foreground Drawable using API level 23+ API
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // Display flash animation to indicate that photo was captured
                    mBinding?.cameraRootView?.postDelayed(
                        {
                            // Covers the camera view in white 100 ms after the tap and clears it
                            // 50 ms later, as a short flash to confirm the capture.
                            mBinding?.cameraRootView?.foreground =
                                ColorDrawable(Color.WHITE)
                            mBinding?.cameraRootView?.postDelayed(
                                { mBinding?.cameraRootView?.foreground = null },
                                50
                            )
                        }, 100
                    )
                }
            }
        }


        // Each flip swaps front and back and rebinds every use case; flashMode is kept, because
        // bindCameraUseCases reads it again.
        mBinding?.imgFlipCamera?.let {
            it.isEnabled = false

            it.setOnClickListener {
                lensFacing = if (CameraSelector.LENS_FACING_FRONT == lensFacing) {
                    CameraSelector.LENS_FACING_BACK
                } else {
                    CameraSelector.LENS_FACING_FRONT
                }

                bindCameraUseCases()
            }
        }
    }

    /**
     * Enables the flip button only when both lenses exist; a CameraInfoUnavailableException keeps
     * it disabled.
     */
    private fun updateCameraSwitchButton() {
        try {
            mBinding?.imgFlipCamera?.isEnabled = hasBackCamera() && hasFrontCamera()
        } catch (exception: CameraInfoUnavailableException) {
            mBinding?.imgFlipCamera?.isEnabled = false
        }
    }

    /**
     * Review state: unbinding stops the preview and analysis, so returning to the camera needs
     * setUpCamera again, not only updateCameraUi.
     */
    fun actionImageProgressScreen() {
        cameraProvider?.unbindAll()

        mBinding?.imgFlash?.gone()
        mBinding?.imgTakePhoto?.gone()
        mBinding?.imgFlipCamera?.gone()
        mBinding?.cameraArea?.gone()
        mBinding?.imgClose?.show()
        mBinding?.imageArea?.show()
        mBinding?.imgShare?.show()
        mBinding?.imgNextProgress?.show()
        mBinding?.imgRetryCamera?.show()
    }

    /**
     * The flip button is shown only on API 24 and above; the review-only buttons are hidden.
     */
    private fun actionCameraScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBinding?.imgFlipCamera?.show()
        } else {
            mBinding?.imgFlipCamera?.gone()
        }

        mBinding?.imgFlash?.show()
        mBinding?.imgTakePhoto?.show()
        mBinding?.cameraArea?.show()
        mBinding?.imgClose?.show()
        mBinding?.imageArea?.gone()
        mBinding?.imgShare?.gone()
        mBinding?.imgNextProgress?.gone()
        mBinding?.imgRetryCamera?.gone()
    }

    /**
     * Each menu item updates both the stored flashMode and the bound capture use case, if any, so
     * the choice applies to the next shot at once and to later rebinds, and the flash button shows
     * the matching icon.
     */
    private fun showFlashPopup() {
        val popupMenu = popupMenu {
            style = R.style.Widget_MPM_Menu_Dark_CustomBackground
            dropdownGravity = Gravity.FILL_VERTICAL
            section {
                item {
                    label = ""
                    icon = R.drawable.ic_icon_flash_on
                    iconColor = -1
                    callback = {
                        flashMode = ImageCapture.FLASH_MODE_ON
                        imageCapture?.flashMode = flashMode
                        mBinding?.imgFlash?.setBackgroundResource(R.drawable.ic_icon_flash_on)
                    }
                }
                item {
                    label = ""
                    icon = R.drawable.ic_icon_flash_off
                    iconColor = -1
                    callback = {
                        flashMode = ImageCapture.FLASH_MODE_OFF
                        imageCapture?.flashMode = flashMode
                        mBinding?.imgFlash?.setBackgroundResource(R.drawable.ic_icon_flash_off)
                    }
                }
                item {
                    label = ""
                    icon = R.drawable.ic_icon_flash_oto
                    iconColor = -1
                    callback = {
                        flashMode = ImageCapture.FLASH_MODE_AUTO
                        imageCapture?.flashMode = flashMode
                        mBinding?.imgFlash?.setBackgroundResource(R.drawable.ic_icon_flash_oto)
                    }
                }
            }
        }

        mBinding?.imgFlash?.let {
            popupMenu.show(this, it)
        }
    }

    /**
     * Asks for write storage access before sharing; a rationale request just continues the prompt,
     * and a permanent denial offers the settings dialog instead.
     */
    private fun permissionStorage() {
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    token.continuePermissionRequest()

                }

                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        // Hides the overlay buttons before the screenshot so they are not in the
                        // shared image, and restores the review layout afterwards.
                        actionShotScreen()
                        val bitmap = mBinding?.cameraRootView?.screenShot()

                        val uri = bitmap?.let { convertBitmapToUri(this@FlowerCameraActivity, it) }
                        shareImage(uri)
                        actionImageProgressScreen()
                    } else if (report.isAnyPermissionPermanentlyDenied) {
                        showPermissionDialog()
                    }
                }
            }).check()
    }

    /**
     * The positive button dismisses this dialog before opening the app settings; the negative
     * button only shows its text here.
     */
    private fun showPermissionDialog() {
        val message = getString(R.string.access_storage_description)

        val secondaryButtonText = getString(R.string.cancel_button_value)
        val primaryButtonText = getString(R.string.go_to_settings)

        dialogSettings = showWarningDialog(
            description = message,
            positiveButtonText = primaryButtonText,
            onPositiveButtonClick = {
                dialogSettings?.dismiss()
                this.goToSettings()
            },
            negativeButtonText = secondaryButtonText
        )
    }

    private fun actionShotScreen() {
        mBinding?.imgShare?.gone()
        mBinding?.imgNextProgress?.gone()
        mBinding?.imgRetryCamera?.gone()
        mBinding?.imgClose?.gone()
    }

    /**
     * On a successful count update, plays the success animation once; the activity finishes and
     * FLOWER_BACK_EVENT is published only when the listener reports canceled as true.
     */
    private fun observeFlowerCount() {
        viewModel.isSuccessFlowerUpdateLiveData.observe(this) {
            if (it) {
                showAnimDialog(
                    loopable = false, gif = R.raw.smile_success,
                    object : AnimationCompletedListener {
                        override fun onAnimateCompleted(canceled: Boolean) {
                            if (canceled) {
                                finish()
                                RxBus.publish("FLOWER_BACK_EVENT")
                            }
                        }
                    },
                    getCmsString("flower.bizce.popup.success.description")
                )
            }
        }
    }

    /**
     * Shown when next is tapped before the captured bitmap is ready; only the first such tap in
     * this activity shows it.
     */
    private fun waitingProgressToast() {
        if (shouldShowToast) {
            Toast.makeText(
                this,
                getString(R.string.image_progress_description),
                Toast.LENGTH_LONG
            )
                .show()

            shouldShowToast = false
        }
    }

    /**
     * The activity handles the change itself, so the camera screen, when shown, and the flip button
     * state are refreshed here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilding while a photo is shown would bring back the camera layout, so only the live
        // camera screen is refreshed.
        if (mBinding?.imageArea?.visibility != View.VISIBLE) updateCameraUi()
        updateCameraSwitchButton()
    }

    /**
     * Cancels the recognition coroutine, stops the camera thread and removes both listeners
     * registered in populateUI before the activity goes away.
     */
    override fun onDestroy() {
        job?.cancel()
        cameraExecutor?.shutdown()
        broadcastManager?.unregisterReceiver(volumeDownReceiver)
        displayManager.unregisterDisplayListener(displayListener)
        super.onDestroy()
    }

    /**
     * Volume down is consumed and sent as a local broadcast to volumeDownReceiver, which presses
     * the shutter; every other key keeps its default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                Intent("key_event_action").also { intent ->
                    intent.putExtra("key_event_extra", keyCode)
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                }
                true
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Computes the average brightness of each frame from the first image plane and passes it to
     * every registered listener; it also keeps a rolling rate estimate from recent frame
     * timestamps.
     */
    private class LuminosityAnalyzer(listener: LumaListener? = null) : ImageAnalysis.Analyzer {
        private val frameRateWindow = 8
        /**
         * New timestamps are pushed at the head, so the first element is the newest and the last
         * is the oldest.
         */
        private val frameTimestamps = ArrayDeque<Long>(5)
        private val listeners = ArrayList<LumaListener>().apply { listener?.let { add(it) } }
        private var lastAnalyzedTimestamp = 0L
        var framesPerSecond: Double = -1.0
            private set

        /**
         * Used to add listeners that will be called with each luma computed
         */
        fun onFrameAnalyzed(listener: LumaListener): Boolean = listeners.add(listener)

        /**
         * Helper extension function used to extract a byte array from an image plane buffer
         */
        private fun ByteBuffer.toByteArray(): ByteArray {
            // Rewinding first means the whole plane is copied regardless of where the buffer's
            // position was left.
            rewind()    // Rewind the buffer to zero
            val data = ByteArray(remaining())
            get(data)   // Copy the buffer into a byte array
            return data // Return the byte array
        }

        override fun analyze(image: ImageProxy) {
            // With no listeners the frame is closed right away; CameraX delivers no further frames
            // while one stays open.
            if (listeners.isEmpty()) {
                image.close()
                return
            }

            // Keep track of frames analyzed
            val currentTime = System.currentTimeMillis()
            frameTimestamps.push(currentTime)

            // Trims the oldest entries so at most seven timestamps remain, since the loop removes
            // while the size is eight or more.
            while (frameTimestamps.size >= frameRateWindow) frameTimestamps.removeLast()
            val timestampFirst = frameTimestamps.peekFirst() ?: currentTime
            val timestampLast = frameTimestamps.peekLast() ?: currentTime
            // Divides the span from oldest to newest by the entry count and inverts it into frames
            // per second; for example, seven stamps 33 ms apart give 198 / 7 ≈ 28.3 ms and about
            // 35.4 fps. On the first frame the span is zero, which gives positive infinity in
            // Double arithmetic.
            framesPerSecond = 1.0 / ((timestampFirst - timestampLast) /
                    frameTimestamps.size.coerceAtLeast(1).toDouble()) * 1000.0

            // Holds the newest timestamp, the same value just pushed.
            lastAnalyzedTimestamp = frameTimestamps.first

            // Since format in ImageAnalysis is YUV, image.planes[0] contains the luminance plane
            val buffer = image.planes[0].buffer

            // Extract image data from callback object

            val data = buffer.toByteArray()

            // Convert the data into an array of pixel values ranging 0-255
            val pixels = data.map { it.toInt() and 0xFF }

            // Compute average luminance for the image
            val luma = pixels.average()

            // Call all listeners with new value
            listeners.forEach { it(luma) }

            // Closing the frame after the listeners finish lets the analysis use case deliver the
            // next one.
            image.close()
        }
    }
}

/**
 * Callback type for LuminosityAnalyzer; each call receives one frame's average luminance, between
 * 0 and 255.
 */
typealias LumaListener = (luma: Double) -> Unit
