package com.sysabex.bizce

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Looper
import android.util.Size
import android.view.View
import android.view.ViewRootImpl
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.imagecapture.ImagePipeline
import androidx.camera.core.imagecapture.RequestWithCallback
import androidx.camera.core.imagecapture.TakePictureManager
import androidx.camera.lifecycle.LifecycleCamera
import androidx.camera.lifecycle.ProcessCameraProvider
import com.sysabex.bizce.data.UserManager
import com.sysabex.bizce.data.prefs.PrefHelper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sysabex.bizce.ui.main.flowerWin.FlowerCameraActivity
import com.sysabex.bizce.ui.main.home.detail.PrivilegeDetailActivity
import com.sysabex.bizce.ui.main.mirror.MirrorActivity
import com.sysabex.bizce.ui.main.smilewin.SmileCameraActivity
import com.sysabex.bizce.ui.splash.SplashActivity
import com.sysabex.bizce.ui.webview.WebViewActivity
import com.sysabex.bizce.util.RxBus
import com.sysabex.melvonia.dispatcher.DGDispatcherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystem
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.time.Duration

/**
 * Smile & Win, Flower and Mirror: the privilege gate's contract, the camera screens and their
 * shutter (a stand-in lens that opens but never delivers a frame: the test plays the sensor for
 * CameraX), then the saved photo: resize, Base64, recognition on the backend stand-in, the
 * result and the back events.
 */
@RunWith(RobolectricTestRunner::class)
class CameraCampaignTest : AppJourney() {
    private val app get() = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()
    private val eventListener = RxBus.listen(String::class.java).subscribe { events += it }

    @After
    fun releaseCamera() {
        eventListener.dispose()
        backend.recognitionOverride = null
        ProcessCameraProvider.getInstance(app).get().shutdownAsync().get()
    }

    private fun signedIn(): Activity {
        signIn.setDeviceAccount("5301112233")
        val splash = launch() as SplashActivity
        runForResult(splash, DGDispatcherActivity::class.java)
        idleUntil("the sign-in") { UserManager.user != null && splash.isFinishing }
        while (shadowOf(splash).nextStartedActivity != null) Unit // the main screen and those before it
        return splash
    }

    /** The device's camera, a stand-in: the lenses given, 320x240 streams (wider ones do not bind here). */
    private fun cameras(vararg lenses: Int) = lenses.forEachIndexed { id, lens ->
        val size = Size(320, 240)
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, lens)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 270)
            set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, size.width, size.height))
            // the HAL formats of JPEG (BLOB), the private format and YUV
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, size).addOutputSize(0x22, size).addOutputSize(0x23, size).build())
        }
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("$id", characteristics)
    }

    /** Runs the main looper with its clock moving (delays, GIF frames) until the condition holds. */
    private fun passUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    /** The ImageCapture use case bound for [screen], if any (CameraX 1.5 internals: its lifecycle cameras). */
    private fun imageCapture(screen: Activity): ImageCapture? {
        val repository = Class.forName("androidx.camera.lifecycle.LifecycleCameraRepository")
            .getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
        val cameras = repository.javaClass.getDeclaredMethod("getLifecycleCameras").apply { isAccessible = true }.invoke(repository) as Collection<*>
        return cameras.filterIsInstance<LifecycleCamera>().filter { it.lifecycleOwner === screen }
            .flatMap { it.useCases }.filterIsInstance<ImageCapture>().singleOrNull()
    }

    /**
     * Taps [screen]'s shutter once its camera is bound and plays the sensor for the take-picture
     * request CameraX then has in flight (CameraX 1.5 internals): as its capture node does when the
     * frame comes, it lets go of the request (the camera's still capture, failed when the session
     * closes, then reaches no one) and tells the request its image was captured. It returns the
     * request, to be saved or failed as CameraX's pipeline does.
     */
    private fun shutter(screen: Activity): RequestWithCallback {
        var capture: ImageCapture? = null
        idleUntil("the camera") { imageCapture(screen).also { capture = it } != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the shutter's 1.5 s guard
        screen.tap(R.id.img_take_photo)
        val pictures = ImageCapture::class.java.getDeclaredMethod("getTakePictureManager").apply { isAccessible = true }.invoke(capture) as TakePictureManager
        var request: RequestWithCallback? = null
        idleUntil("the take-picture request") { pictures.capturingRequest.also { request = it } != null }
        val node = ImagePipeline::class.java.getDeclaredMethod("getCaptureNode").apply { isAccessible = true }.invoke(pictures.imagePipeline)
        node.javaClass.getDeclaredField("mCurrentRequest").apply { isAccessible = true }.set(node, null)
        return request!!.apply { onImageCaptured() }
    }

    /**
     * A photo through [screen]'s shutter: a small JPEG in the file the app's request names, then
     * the request completed as CameraX's pipeline does once it saved the file, so CameraX calls
     * the app's onImageSaved on the app's executor; waited for to its end (the photo handed to the
     * media scanner) and for the photo's actions.
     */
    private fun photoTaken(screen: Activity) {
        val request = shutter(screen)
        val file = request.takePictureRequest.outputFileOptions!!.file!!
        val picture = Bitmap.createBitmap(48, 36, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFE0B080.toInt()) }
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        request.onFinalResult(ImageCapture.OutputFileResults(Uri.fromFile(file), ImageFormat.JPEG))
        idleUntil("the photo scanned") { file.absolutePath in ShadowMediaScannerConnection.getSavedPaths() } // onImageSaved's last step
        passUntil("the photo's actions") { screen.findViewById<View>(R.id.img_next_progress).isShown }
    }

    private fun Activity.tap(id: Int) = assertTrue(findViewById<View>(id).performClick())

    private fun prefs() = GlobalContext.get().get<PrefHelper>()

    /**
     * Robolectric's window session never reports a window as visible to the app (SDK 35), so
     * drawables in it, as the GIF of an animation dialog, never run; the window manager's call does it.
     */
    private fun appVisible(dialog: Dialog) {
        (dialog.window!!.decorView.parent as ViewRootImpl).dispatchAppVisibility(true)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Sends the photo on [screen] and waits through the progress dialog (at least 5 s) for the
     * dialog that tells the result.
     */
    private fun send(screen: Activity): Dialog {
        screen.tap(R.id.img_next_progress)
        val progress = awaitDialog("the progress")
        passUntil("the result") { ShadowDialog.getLatestDialog().let { it !== progress && it.isShowing } }
        assertFalse(progress.isShowing)
        return dialog()
    }

    /** The success animation dialog, played to its end. */
    private fun playedToItsEnd(success: Dialog, text: String) {
        assertEquals(text, success.text(R.id.text_anim_description))
        appVisible(success)
        passUntil("the animation's end") { !success.isShowing }
    }

    /** [postfix]'s privilege detail, signed in, and its campaign button once that shows [label]. */
    private fun campaignButton(postfix: String, label: String): Pair<Activity, TextView> {
        val detail = start(PrivilegeDetailActivity::class.java, PrivilegeDetailActivity.newIntent(signedIn(), postfix))
        val gate = detail.findViewById<TextView>(R.id.buttonLeft)
        idleUntil("the $label button") { gate.isShown && gate.text == label }
        return detail to gate
    }

    /** Taps the campaign button, accepts its contract and waits for the camera screen it starts. */
    private fun acceptContract(detail: Activity, gate: TextView) {
        gate.performClick()
        awaitDialog("the contract").click(R.id.positiveButtonCb)
        idleUntil("the camera screen") { shadowOf(detail).peekNextStartedActivity() != null }
    }

    @Test
    fun smileGateDeclinedThenAcceptedPhotoRecognisedPublishesTheEventAndTheGateRedirects() {
        cameras(CameraCharacteristics.LENS_FACING_FRONT, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val (detail, gate) = campaignButton("gulumse-kazan", "Gülümse")
        gate.performClick()
        awaitDialog("the smile contract").click(R.id.imageViewCloseCb)
        idleUntil("the declined contract") { backend.campaignAnswers("5301112233").isNotEmpty() }
        assertEquals(false to true, backend.campaignAnswers("5301112233").single().let { it.contract to it.showAgainContract })
        assertNull(shadowOf(detail).peekNextStartedActivity())

        acceptContract(detail, gate)
        assertEquals(true, backend.campaignAnswers("5301112233").last().contract)
        val smile = next(detail, SmileCameraActivity::class.java) as SmileCameraActivity
        assertEquals("Kameraya gülümse, hediyeni kap!", smile.findViewById<TextView>(R.id.txt_camera_desc).text.toString())
        idleUntil("both lenses") { smile.findViewById<View>(R.id.img_flip_camera).isEnabled }

        smile.tap(R.id.img_flash)
        val flash = ShadowListPopupWindow.getLatestListPopupWindow()
        assertEquals(3, flash.listView!!.adapter.count)
        flash.performItemClick(2)
        assertEquals(listOf(ImageCapture.FLASH_MODE_AUTO, ImageCapture.FLASH_MODE_AUTO, false), listOf(smile.flashMode, imageCapture(smile)?.flashMode, flash.isShowing))

        photoTaken(smile)
        passUntil("the photo shown") { smile.findViewById<ImageView>(R.id.image_area).drawable != null }
        smile.tap(R.id.img_share)
        val share = shadowOf(smile).nextStartedActivity
        assertEquals(Intent.ACTION_SEND to "image/png", share.action to share.type)
        assertTrue(smile.findViewById<View>(R.id.img_share).isShown)

        playedToItsEnd(send(smile), "Harika bir gülümseme! Hediyen seni bekliyor.")
        assertTrue(smile.isFinishing)
        assertEquals(listOf("SMILE_BACK_EVENT"), events)
        assertEquals(0, prefs().failSmileCount)
        assertEquals(WebViewActivity::class.java.name, shadowOf(detail).nextStartedActivity.component?.className)
    }

    @Test
    fun smileFailuresFaceNotFoundAndAFailedUploadCountToTheDailyLimit() {
        cameras(CameraCharacteristics.LENS_FACING_FRONT, CameraCharacteristics.LENS_FACING_BACK)
        prefs().saveFailSmileCount(3)
        val smile = start(SmileCameraActivity::class.java, SmileCameraActivity.newIntent(signedIn()))
        shutter(smile).onProcessFailure(ImageCaptureException(ImageCapture.ERROR_FILE_IO, "disk full", null)) // not saved
        idleUntil("the capture error") { ShadowToast.getTextOfLatestToast() == "Fotoğraf Çekiminde Bir Hata Oluştu" }

        backend.recognitionOverride = false
        photoTaken(smile)
        val notFound = send(smile)
        assertEquals("Fotoğrafta yüz bulamadık. Tekrar dener misin?", notFound.text(R.id.text_view_description))
        assertEquals(4, prefs().failSmileCount)
        notFound.click(R.id.positiveButton)
        idleUntil("the camera again") { smile.findViewById<View>(R.id.img_take_photo).isShown }

        backend.outOfService += "/bizce/smile/smileRecognize.json"
        photoTaken(smile)
        assertEquals("Hata", send(smile).text(R.id.text_view_title))
        assertEquals(5, prefs().failSmileCount)

        smile.tap(R.id.img_next_progress)
        assertTrue(smile.isFinishing)
        assertEquals(listOf("SMILE_BACK_EVENT"), events)
        assertEquals(1, backend.attempts("5301112233", "smile"))
    }

    @Test
    fun flowerGateThenNotFoundThenFoundIsCountedAndPublishesTheEvent() {
        cameras(CameraCharacteristics.LENS_FACING_FRONT)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val (detail, gate) = campaignButton("cicek-kampanyasi", "Çiçeği Bul")
        acceptContract(detail, gate)
        assertTrue(backend.campaignAnswers("5301112233").isEmpty()) // unlike smile's and mirror's, the flower gate records no answer
        val flower = next(detail, FlowerCameraActivity::class.java) as FlowerCameraActivity
        backend.recognitionOverride = false
        photoTaken(flower)
        passUntil("the photo shown") { flower.findViewById<ImageView>(R.id.image_area).drawable != null }
        val notFound = send(flower)
        assertEquals("Fotoğrafta çiçek bulamadık. Tekrar dener misin?", notFound.text(R.id.text_view_description))
        notFound.click(R.id.positiveButton)
        idleUntil("the camera again") { flower.findViewById<View>(R.id.img_take_photo).isShown }
        assertTrue(backend.campaignAnswers("5301112233").isEmpty())

        backend.recognitionOverride = null
        photoTaken(flower)
        playedToItsEnd(send(flower), "Çiçeği bulduk, tebrikler!")
        assertTrue(flower.isFinishing)
        assertEquals(listOf("FLOWER_BACK_EVENT"), events)
        val answer = backend.campaignAnswers("5301112233").single()
        assertEquals(listOf("flower", "cicek-kampanyasi", true, false), listOf(answer.kind, answer.urlPostfix, answer.contract, answer.showAgainContract))
        assertEquals(2, backend.attempts("5301112233", "flower"))
    }

    @Test
    fun pastTheDailySmileLimitASmileAndFlowerCampaignOpensTheFlowerCamera() {
        cameras(CameraCharacteristics.LENS_FACING_FRONT)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        (backend.seed.path("privileges").path("gulumse-kazan").path("item") as ObjectNode).put("flowerEnabled", true).put("flowerButtonTitle", "Çiçeği Bul")
        prefs().saveSmileLastDate(ShadowSystem.currentTimeMillis()) // today on the device's clock
        prefs().saveFailSmileCount(5)
        val (detail, gate) = campaignButton("gulumse-kazan", "Çiçeği Bul")
        acceptContract(detail, gate)
        next(detail, FlowerCameraActivity::class.java)
    }

    @Test
    fun mirrorGateContractThenAFailedRecognitionThenTheSentenceOfTheDay() {
        cameras(CameraCharacteristics.LENS_FACING_FRONT)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val (detail, gate) = campaignButton("ayna", "Aynaya Bak")
        acceptContract(detail, gate)
        val answer = backend.campaignAnswers("5301112233").single()
        assertEquals(listOf("mirror", true, false), listOf(answer.kind, answer.contract, answer.showAgainContract))
        val mirror = next(detail, MirrorActivity::class.java) as MirrorActivity

        backend.recognitionOverride = false
        photoTaken(mirror)
        val failed = send(mirror)
        assertEquals("Fotoğrafta yüz bulunamadı, lütfen tekrar deneyin.", failed.text(R.id.text_view_description))
        failed.click(R.id.positiveButton)
        idleUntil("the camera again") { mirror.findViewById<View>(R.id.img_take_photo).isShown }

        backend.recognitionOverride = null
        photoTaken(mirror)
        mirror.tap(R.id.img_next_progress)
        val progress = awaitDialog("the progress")
        val sentence = mirror.findViewById<TextView>(R.id.tv_animation_sentence)
        val mirrorAnimation = mirror.findViewById<ImageView>(R.id.lottie)
        passUntil("the sentence to fade in") { sentence.text.isNotEmpty() && sentence.alpha == 1f && mirrorAnimation.drawable != null }
        assertTrue(mirrorAnimation.isShown)
        assertFalse(progress.isShowing || mirror.findViewById<View>(R.id.img_next_progress).isShown)
        val sentences = backend.seed.path("camera").path("mirrorSentences").map { it.asText() }
        assertTrue(sentence.text.toString().replace('\n', ' ') in sentences)
        assertTrue(sentence.text.lines().all { it.length <= 20 })
    }
}
