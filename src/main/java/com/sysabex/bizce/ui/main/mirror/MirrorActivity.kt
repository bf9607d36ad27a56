/*
 * Runs a camera screen that takes one photo, sends a resized Base64 copy of it to a view model for
 * recognition, and shows the returned sentence with a GIF and a fade-in. populateUI wires the
 * buttons and the observers. Once the camera view is laid out, it calls updateCamera, which shows
 * the camera screen and sets the capture button, and then setUpCamera, which fetches the provider
 * asynchronously, picks a lens and binds the use cases. A saved photo is decoded into mBitmap and
 * the screen switches to the progress controls. The next button sends the request, and the
 * response observer keeps the progress dialog open for at least 5 seconds before
 * mirrorServiceActions runs. The display listener keeps the capture and analysis rotation in step
 * with the screen.
 */
package com.sysabex.bizce.ui.main.mirror

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.hardware.display.DisplayManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.sysabex.bizce.R
import com.sysabex.bizce.base.BaseBindingActivity
import com.sysabex.bizce.client.dto.mirror.MirrorRecognizeRequestDto
import com.sysabex.bizce.client.dto.mirror.MirrorRecognizeResponseDto
import com.sysabex.bizce.data.cms.PageManager
import com.sysabex.bizce.databinding.ActivityMirrorBinding
import com.sysabex.bizce.extensions.gone
import com.sysabex.bizce.extensions.resizeBitmaps
import com.sysabex.bizce.extensions.show
import com.sysabex.bizce.extensions.showAnimDialog
import com.sysabex.bizce.extensions.showErrorDialog
import com.sysabex.bizce.extensions.showPopup
import com.sysabex.bizce.extensions.toBase64String
import com.sysabex.bizce.network.ApiException
import com.sysabex.bizce.ui.dialog.DBDialog
import com.sysabex.bizce.ui.main.smilewin.SmileWinViewModel
import com.sysabex.bizce.util.images.ImageUtil

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class MirrorActivity : BaseBindingActivity<ActivityMirrorBinding>() {

    /**
     * Front lens by default. setUpCamera overwrites it with the front lens when one exists,
     * otherwise the back lens. It also decides whether the saved photo is flipped horizontally.
     */
    private var lensFacing: Int = CameraSelector.LENS_FACING_FRONT

    /**
     * All three use cases stay null when bindCameraUseCases finds no display rotation for
     * cameraArea.
     */
    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    private var imageAnalyzer: ImageAnalysis? = null

    private var camera: Camera? = null
    /**
     * Null until the provider future completes, so an early actionImageProgressScreen call skips
     * unbinding.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Single thread that receives the takePicture callbacks, so onImageSaved and onError run off
     * the UI thread. It is shut down in onDestroy.
     */
    private var cameraExecutor: ExecutorService? = null
    /**
     * Assigned in populateUI before the capture listener is set, so createFile never sees it
     * uninitialized.
     */
    private lateinit var outputDirectory: File

    /**
     * Null until a photo has been saved. The next button checks it and shows a waiting toast
     * instead of sending a request. It is written on the camera executor thread.
     */
    internal var mBitmap: Bitmap? = null
    /**
     * Read from the launching intent and forwarded unchanged as urlPostfix in every recognition
     * request.
     */
    internal var intentUrlPostfix: String? = null

    private val mViewModel: SmileWinViewModel by viewModel()
    /**
     * Holds only the most recent request coroutine. A second tap overwrites the reference, and
     * onDestroy cancels whichever job is held.
     */
    private var job: Job? = null

    internal var animProgressDialog: Dialog? = null

    /**
     * elapsedRealtime at the moment a request starts, used by the response observer to enforce the
     * minimum dialog time.
     */
    internal var lastRequestTime: Long = 0
    /**
     * Limits the waiting toast to one showing per activity instance.
     */
    private var shouldShowToast = true

    /**
     * Stays -1 if cameraArea had no display when posted. The listener then never matches any
     * display.
     */
    private var displayId: Int = -1

    /**
     * Time of the last accepted capture tap, used for a 1500 ms debounce.
     */
    private var mLastClickTime = 0L

    companion object {
        private const val TAG = "BizceCamera"
        /**
         * A date pattern, not a file name. createFile formats the current time with it, giving
         * names to the millisecond.
         */
        private const val FILENAME = "yyyy-MM-dd-HH-mm-ss-SSS"
        private const val PHOTO_EXTENSION = ".jpg"

        /**
         * The extra key must match the one read in populateUI.
         */
        fun newIntent(context: Context, urlPostFix: String): Intent {
            val intent = Intent(context, MirrorActivity::class.java)
            intent.putExtra("bundle.key.item.two", urlPostFix)
            return intent
        }

        /** Helper function used to create a timestamped file */
        private fun createFile(baseFolder: File, format: String, extension: String) =
            File(baseFolder, SimpleDateFormat(format, Locale.US)
                .format(System.currentTimeMillis()) + extension)
    }


    /**
     * Lazy, so the service is fetched on first use in populateUI, and onDestroy unregisters
     * through the same instance.
     */
    private val displayManager by lazy {
        getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    /**
     * The executor and output directory are created first, because the capture listener set later
     * in updateCamera uses both.
     */
    override fun populateUI(savedInstanceState: Bundle?) {
        cameraExecutor = Executors.newSingleThreadExecutor()

        outputDirectory = getOutputDirectory(this)

        intentUrlPostfix = intent.getStringExtra("bundle.key.item.two")

        // Every time the orientation of device changes, update rotation for use cases
        displayManager.registerDisplayListener(displayListener, null)

        // Closes the activity directly. Camera and executor cleanup happens in onDestroy.
        mBinding?.imgClose?.setOnClickListener {
            finish()
        }

        mBinding?.txtCameraDesc?.text = cmsManager.getString(
            PageManager.GeneralBizcePageManager,
            "mirror.bizce.photo.description"
        )

        // Set up the camera and its use cases
        mBinding?.cameraArea?.post {

            // Posting defers this until cameraArea is attached, so its display and displayId are
            // available for the listener and for rotation.
            mBinding?.cameraArea?.display?.displayId?.let {
                displayId = it
            }

            // updateCamera runs synchronously and sets the UI and capture listener. setUpCamera
            // binds later, when the provider future completes on the main executor.
            updateCamera()
            setUpCamera()
        }

        // Rebinds the camera that actionImageProgressScreen unbound. Through updateCamera it also
        // hides the next and retry buttons, but it keeps the old mBitmap.
        mBinding?.imgRetryCamera?.setOnClickListener {
            mBinding?.cameraArea?.post {

                mBinding?.cameraArea?.display?.displayId?.let {
                    displayId = it
                }

                updateCamera()
                setUpCamera()
            }
        }

        mBinding?.imgNextProgress?.setOnClickListener {
            // A local copy so the coroutine keeps the bitmap even if a later capture replaces
            // mBitmap.
            val bitmap = mBitmap
            if (bitmap != null) {
                // Recorded before the dialog opens, so the observer measures the whole time the
                // dialog is visible.
                lastRequestTime = SystemClock.elapsedRealtime()
                animProgressDialog =
                    showAnimDialog(
                        loopable = true,
                        gif = R.raw.smile_progress,
                        listener = null,
                        description = getCmsString("flower.bizce.popup.progress.description")
                    )
                // lifecycleScope runs on the main dispatcher, so the 200 ms delay lets the dialog
                // draw before resizing and encoding block the UI thread.
                job = lifecycleScope.launch {
                    delay(200)
                    val resizeBitmap = bitmap.resizeBitmaps(1024)
                    // If resizeBitmaps returns null, imageBase is null and the request is still
                    // sent.
                    val base64 = resizeBitmap?.toBase64String()
                    val requestDto = MirrorRecognizeRequestDto()
                    requestDto.imageBase = base64
                    requestDto.urlPostfix = intentUrlPostfix
                    // The result arrives later through mirrorResponseDto or apiExceptionLiveData,
                    // not as a return value.
                    mViewModel.mirrorRecognize(requestDto)

                    Log.v("mirror-request", requestDto.imageBase.toString())
                }
            } else {
                // Shown only once. Later taps without a photo do nothing.
                waitingProgressToast()
            }
        }

        // Keeps the progress dialog up for at least 5000 ms. Example: a response 1200 ms after the
        // request waits 3800 ms more, while a response after 6000 ms is handled at once.
        mViewModel.mirrorResponseDto.observe(this, { recognizeResponseDto ->
            if (SystemClock.elapsedRealtime() - lastRequestTime < 5000) {
                lifecycleScope.launch {
                    val wait =
                        5000 - (SystemClock.elapsedRealtime() - lastRequestTime)
                    delay(wait)
                    animProgressDialog?.dismiss()

                    mirrorServiceActions(recognizeResponseDto)
                }
            } else {
                animProgressDialog?.dismiss()
                mirrorServiceActions(recognizeResponseDto)
            }
        })

        // Errors close the dialog immediately, with no minimum wait.
        mViewModel.apiExceptionLiveData.observe(this, Observer { apiException ->
            animProgressDialog?.dismiss()

            showApiException(this, apiException)
        })

    }

    /**
     * Shows the controls for taking a photo and hides the next and retry buttons. The description
     * text is not shown again here.
     */
    private fun actionCameraScreen() {
        mBinding?.imgTakePhoto?.show()
        mBinding?.cameraArea?.show()
        mBinding?.imgClose?.show()
        mBinding?.imageArea?.show()
        mBinding?.imgNextProgress?.gone()
        mBinding?.imgRetryCamera?.gone()
    }

    /**
     * Unbinding stops the camera so the preview no longer updates. It is called from a runnable
     * posted 100 ms after the photo is saved.
     */
    internal fun actionImageProgressScreen() {
        cameraProvider?.unbindAll()

        mBinding?.imgTakePhoto?.gone()
        mBinding?.txtCameraDesc?.gone()
        mBinding?.imgClose?.show()
        mBinding?.imgNextProgress?.show()
        mBinding?.imgRetryCamera?.show()
    }

    /**
     * Prefers an app-name folder under the app's external Pictures directory. It falls back to
     * internal filesDir when external storage is unavailable or mkdirs did not create the folder.
     */
    private fun getOutputDirectory(context: Context): File {
        val appContext = context.applicationContext
        val mediaDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.let {

            File(it, appContext.resources.getString(R.string.app_name)).apply { mkdirs() }
        }

        return if (mediaDir != null && mediaDir.exists()) {
            mediaDir
        } else appContext.filesDir
    }

    /**
     * A missing sentence always produces the warning toast, whatever the success flag. The GIF and
     * text appear only when success is true and a sentence exists. Otherwise the progress buttons
     * stay visible.
     */
    internal fun mirrorServiceActions(recognizeResponseDto: MirrorRecognizeResponseDto) {
        if (recognizeResponseDto.sentenceOfTheDay == null) {
            Toast.makeText(
                this,
                getCmsString("flower.bizce.popup.warning.flower.not.found.description"),
                Toast.LENGTH_LONG
            ).show()
        }

        if (recognizeResponseDto.success && recognizeResponseDto.sentenceOfTheDay != null) {
            mBinding?.imgNextProgress?.gone()
            mBinding?.imgRetryCamera?.gone()

            // Loads the bundled GIF as a GifDrawable so the loop count can be set before it
            // starts.
            mBinding?.lottie?.let { lottieImage ->
                Glide.with(this)
                    .asGif()
                    .load(R.raw.bizce_ayna)
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    )
                    .into(object : CustomTarget<GifDrawable>() {
                        override fun onResourceReady(
                            resource: GifDrawable,
                            transition: com.bumptech.glide.request.transition.Transition<in GifDrawable>?
                        ) {
                            // Plays the animation once instead of looping.
                            resource.setLoopCount(1)
                            lottieImage.setImageDrawable(resource)

                            resource.start()
                        }

                        // Nothing is cleared here, so the drawable stays on the view after the
                        // request is released.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }

            val splittedSentence = recognizeResponseDto.sentenceOfTheDay
                ?.split(" ")

            // Repeated spaces split into empty tokens. Filtering them out keeps the count from
            // adding extra separators.
            val splittedSentenceList: ArrayList<String>? = splittedSentence
                ?.filter { it.isNotEmpty() }
                ?.toCollection(ArrayList())

            var strBuilder = StringBuilder()
            var lastCount = 0

            // Wrap the sentence so that no line exceeds 20 characters
            if (splittedSentenceList != null) {
                for (item in splittedSentenceList) {
                    // The +1 counts the space before the word. Example for "Every day is a new
                    // chance": the counts run 5, 9, 12, 14, 18, then 18+6+1=25 breaks, giving
                    // "Every day is a new" and "chance". A first word of 20 or more characters
                    // makes the text start with a newline.
                    if (lastCount + item.length + 1 > 20) {
                        strBuilder.append("\n")
                        lastCount = 0
                    } else if (strBuilder.isNotEmpty()) {
                        strBuilder.append(" ")
                        lastCount += 1
                    }
                    strBuilder.append(item)
                    lastCount += item.length
                }
            }

            var sentence = strBuilder.toString()

            mBinding?.tvAnimationSentence?.text = sentence
            // The view is reset to half size and invisible each time, so every result animates
            // from the same start: 1 s delay, then 1010 ms to full size.
            mBinding?.tvAnimationSentence?.scaleX = 0.5f
            mBinding?.tvAnimationSentence?.scaleY = 0.5f
            mBinding?.tvAnimationSentence?.alpha = 0.0f
            mBinding?.tvAnimationSentence?.animate()?.scaleX(1f)?.scaleY(1f)?.alpha(1.0f)
                ?.setStartDelay(1000)
                ?.setDuration(1010)?.start()
        }
    }

    /**
     * Does nothing for a null exception. A server popup is preferred when popupDTO exists,
     * otherwise a fixed error dialog is shown. Both positive buttons rebind the camera and return
     * to the camera screen.
     */
    private fun showApiException(activity: MirrorActivity, apiException: ApiException?) {
        var errorDialog: DBDialog? = null
        var dialog: DBDialog? = null
        apiException?.let {
            if (apiException.popupDTO != null)
                // onPositiveButtonClick reads the dialog variable when the click happens. By then it
                // holds the popup returned by showPopup.
                dialog =
                    activity.showPopup(apiException.popupDTO, onPositiveButtonClick = {
                        activity.setUpCamera()
                        activity.updateCamera()
                        dialog?.dismiss()
                    })
            else {
                // Built only when the exception has no popupDTO, using its message or the fixed
                // fallback text.
                errorDialog = activity.showErrorDialog(
                    "Hata",
                    apiException.message ?: "İşleminizi gerçekleştiremiyoruz",
                    "Tamam",
                    onPositiveButtonClick = {
                        activity.setUpCamera()
                        activity.updateCamera()
                        errorDialog?.dismiss()
                    })
            }
        }
    }

    /** Initialize CameraX, and prepare to bind the camera use cases  */
    internal fun setUpCamera() {
        // getInstance completes asynchronously. The listener runs on the main executor, so binding
        // and view access happen on the UI thread.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({

            // CameraProvider
            cameraProvider = cameraProviderFuture.get()

            // The front lens wins when both exist. Having neither throws inside the listener.
            lensFacing = when {
                hasFrontCamera() -> CameraSelector.LENS_FACING_FRONT
                hasBackCamera() -> CameraSelector.LENS_FACING_BACK
                else -> throw IllegalStateException("Back and front camera are unavailable")
            }

            // Build and bind the camera use cases
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * False while the provider is still unset.
     */
    private fun hasBackCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    private fun hasFrontCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    /** Declare and bind preview, capture and analysis use cases */
    private fun bindCameraUseCases() {

        // Fixed at 4:3 for preview, capture and analysis alike, whatever the screen shape.
        val screenAspectRatio = AspectRatio.RATIO_4_3

        // Null when cameraArea has no display, which leaves all three use cases null.
        val rotation = mBinding?.cameraArea?.display?.rotation

        // CameraProvider
        val cameraProvider = cameraProvider
            ?: throw IllegalStateException("Camera initialization failed.")

        // CameraSelector
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        // Preview
        preview = rotation?.let {
            Preview.Builder()
                // We request aspect ratio but no resolution
                .setTargetAspectRatio(screenAspectRatio)
                // Set initial target rotation
                .setTargetRotation(rotation)
                .build()
        }

        // ImageCapture
        imageCapture = rotation?.let {
            ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                // We request aspect ratio but no resolution to match preview config, but letting
                // CameraX optimize for whatever specific resolution best fits requested capture mode
                .setTargetAspectRatio(screenAspectRatio)
                // Set initial target rotation, we will have to call this again if rotation changes
                // during the lifecycle of this use case
                .setTargetRotation(rotation)
                .build()
        }

        // ImageAnalysis
        imageAnalyzer = rotation?.let {
            ImageAnalysis.Builder()
                // We request aspect ratio but no resolution
                .setTargetAspectRatio(screenAspectRatio)
                // Set initial target rotation, we will have to call this again if rotation changes
                // during the lifecycle of this use case
                .setTargetRotation(rotation)
                .build()

        }

        // Must unbind the use-cases before rebinding them
        cameraProvider.unbindAll()

        // A binding failure is only logged. camera keeps its previous value and the preview stays
        // empty.
        try {
            // A variable number of use-cases can be passed here -
            // camera provides access to CameraControl & CameraInfo
            camera = cameraProvider.bindToLifecycle(
                this, cameraSelector, preview, imageCapture, imageAnalyzer
            )

            // Attach the preview to preview_view
            preview?.setSurfaceProvider(
                mBinding?.cameraArea?.getSurfaceProvider())
        } catch (exc: Exception) {
            Log.e(TAG, "Use case binding failed", exc)
        }
    }

    /** Shows the camera controls and sets up the capture button. */
    internal fun updateCamera() {
        // Each call replaces the capture listener, so repeated retries do not stack handlers.
        actionCameraScreen()

        mBinding?.imgTakePhoto?.setOnClickListener {
            // Taps within 1500 ms of the last accepted one are ignored. Example: a tap 1000 ms
            // later is dropped, one 1600 ms later proceeds.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) return@setOnClickListener
            mLastClickTime = SystemClock.elapsedRealtime()

            // Get a stable reference of the modifiable image capture use case
            imageCapture?.let { imageCapture ->

                // Create output file to hold the image
                val photoFile =
                    createFile(outputDirectory, FILENAME, PHOTO_EXTENSION)

                // Flipping front-camera photos makes the saved file match the mirrored preview.
                val metadata = ImageCapture.Metadata()

                // Mirror image when using the front camera
                metadata.isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT

                // Create output options object which contains file + metadata
                val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
                    .setMetadata(metadata)
                    .build()

                // Setup image capture listener which is triggered after photo has been taken
                cameraExecutor?.let {
                    // Without the executor no picture is taken, though the flash below still
                    // plays.
                    imageCapture.takePicture(
                        outputOptions, it, object : ImageCapture.OnImageSavedCallback {
                            // Runs on cameraExecutor, so the toast is posted to the UI thread.
                            override fun onError(exc: ImageCaptureException) {
                                runOnUiThread { Toast.makeText(
                                    this@MirrorActivity,
                                    "Fotoğraf Çekiminde Bir Hata Oluştu",
                                    Toast.LENGTH_LONG
                                )
                                    .show() }
                            }

                            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                                // Falls back to the target file's Uri when CameraX returns none.
                                // toFile below needs a file-scheme Uri.
                                val savedUri = output.savedUri ?: Uri.fromFile(photoFile)

                                // Posted to the view so the screen switch runs on the UI thread,
                                // 100 ms after saving.
                                mBinding?.cameraRootView?.postDelayed({
                                    actionImageProgressScreen()
                                }, 100)

                                // Decoded here on the executor thread, so mBitmap is set before
                                // the next button appears.
                                mBitmap = ImageUtil.setSelectedImage(photoFile.absolutePath)

                                val mime = MimeTypeMap.getSingleton()
                                val ext = savedUri.toFile().extension
                                val type = mime.getMimeTypeFromExtension(ext)

                                // Registers the file with the media store. The callback only logs
                                // the resulting Uri.
                                MediaScannerConnection.scanFile(
                                    this@MirrorActivity,
                                    arrayOf(savedUri.toFile().absolutePath),
                                    arrayOf(type)
                                ) { _, uri ->
                                    Log.d(TAG, "Image capture scanned into media store: $uri")
                                }
                            }
                        })
                }

                // We can only change the foreground Drawable using API level 23+ API
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // Display flash animation to indicate that photo was captured
                    mBinding?.cameraRootView?.postDelayed({
                        // A white foreground appears 100 ms after the tap and is cleared 50 ms
                        // later.
                        mBinding?.cameraRootView?.foreground = ColorDrawable(Color.WHITE)
                        mBinding?.cameraRootView?.postDelayed(
                            { mBinding?.cameraRootView?.foreground = null }, 50)
                    }, 100)
                }
            }
        }
    }

    /**
     * Shows the waiting toast at most once, then clears the flag.
     */
    private fun waitingProgressToast() {
        if (shouldShowToast) {
            Toast.makeText(this, getString(R.string.image_progress_description), Toast.LENGTH_LONG)
                .show()
            shouldShowToast = false
        }
    }

    override fun getContentViewLayoutResId(): Int {
        return R.layout.activity_mirror
    }

    /**
     * Cancels the pending request, stops the capture thread and removes the display listener
     * before the base class tears down.
     */
    override fun onDestroy() {
        job?.cancel()

        cameraExecutor?.shutdown()

        // Unregister the display listener
        displayManager.unregisterDisplayListener(displayListener)

        super.onDestroy()
    }

    /**
     * Initialized at construction, so it already exists when populateUI registers it.
     */
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) = Unit
        override fun onDisplayRemoved(displayId: Int) = Unit
        // Only capture and analysis get the new rotation, and only for the display recorded from
        // cameraArea. The preview keeps its initial rotation.
        override fun onDisplayChanged(displayId: Int) = window.decorView.rootView?.let { view ->
            if (displayId == this@MirrorActivity.displayId) {
                imageCapture?.targetRotation = view.display.rotation
                imageAnalyzer?.targetRotation = view.display.rotation
            }
        } ?: Unit
    }

}
