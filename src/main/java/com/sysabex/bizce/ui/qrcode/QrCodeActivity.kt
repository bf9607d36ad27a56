/*
 * Shows a QR image for a string passed in through the launching Intent. Callers build that Intent
 * with newIntent, which stores the string under KEY_QRCODE. populateUI logs a screen view, wires
 * the back button and the title, and then calls showQrCode, which reads the string back under the
 * same key and draws it into ivQr.
 */
package com.sysabex.bizce.ui.qrcode

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.sysabex.bizce.R
import com.sysabex.bizce.base.BaseBindingActivity
import com.sysabex.bizce.databinding.QrCodeActivityBinding
import com.sysabex.bizce.extensions.smallerQrDimension
import androidmads.library.qrgenearator.QRGEncoder

class QrCodeActivity : BaseBindingActivity<QrCodeActivityBinding>() {

    companion object {
        /**
         * qrCode may be null. It is stored under KEY_QRCODE, and showQrCode reads that same key,
         * so the two must stay in step.
         */
        fun newIntent(context: Context, qrCode: String?): Intent {
            val intent = Intent(context, QrCodeActivity::class.java)
            intent.putExtra(KEY_QRCODE, qrCode)
            return intent
        }

        private const val KEY_QRCODE = "bundle.key.qr.code"
        private const val CMS_KEY_QR_TITLE = "show.qrcode.title"
        const val TAG = "QrCodeActivity"
    }

    private fun showQrCode() {
        // This is null when the extra was never put or was put as null.
        val getQrCodeStr = intent.getStringExtra(KEY_QRCODE)
        // The bitmap size comes from smallerQrDimension. Setting both colours explicitly gives
        // black modules on a white background.
        val qrgEncoder =
            QRGEncoder(getQrCodeStr, null, "TEXT_TYPE", smallerQrDimension)
        qrgEncoder.setColorBlack(Color.BLACK)
        qrgEncoder.setColorWhite(Color.WHITE)
        // When mBinding or ivQr is null, the image is not set and no error is raised.
        mBinding?.ivQr?.setImageBitmap(qrgEncoder.getBitmap())
    }

    override fun getContentViewLayoutResId(): Int {
        return R.layout.qr_code_activity
    }

    override val screenName: String get() {
        return getString(R.string.analytics_screen_name_qrcode)
    }

    override val screenClass: String get() {
        return QrCodeActivity::class.java.simpleName
    }

    override fun populateUI(savedInstance: Bundle?) {
        val binding = mBinding

        analyticsSender.sendScreenView(screenName, screenClass)
        binding?.imageViewBack?.setOnClickListener { finish() }
        // The title text is looked up from CMS content by key, not from string resources.
        binding?.tvTitle?.text = getCmsString(CMS_KEY_QR_TITLE)
        showQrCode()
    }
}
