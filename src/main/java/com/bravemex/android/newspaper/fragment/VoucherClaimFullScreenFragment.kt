/*
 * Full-screen activity that shows a claimed voucher passed in the "data" intent extra. onCreate
 * inflates the layout and looks up each required child view in turn, building
 * VoucherClaimFullScreenBinding only when all of them are found; otherwise it throws, naming the
 * first one missing. With the binding in place it loads the logo and background images through
 * Coil, fills the body and footer text and wires the next button, and without data it finishes at
 * once. The binding exists from onCreate until onDestroy clears it.
 */
package com.bravemex.android.newspaper.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.binding.VoucherClaimFullScreenBinding
import app.callbacks2.MultiCaseCallback
import app.listener.ContentVisibilityListener
import app.listener.LogoSizeListener
import app.text.DataUtils
import app.ui.base2.BaseActivity
import app.common.RxUtils
import app.util2.setOnSafeClickListener
import androidx.viewbinding.ViewBindings
import app.voucher.model.VoucherClaimedResponse
import coil.load
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.bravemex.android.R

/**
 * Aktivitas layar penuh untuk menampilkan informasi klaim voucher.
 * Menampilkan logo, gambar latar, isi pesan, serta tombol lanjut.
 */
class VoucherClaimFullScreenFragment : BaseActivity() {
    private var _binding: VoucherClaimFullScreenBinding? = null

    /**
     * Throws a NullPointerException if read before onCreate builds the binding or after onDestroy
     * clears it.
     */
    val binding: VoucherClaimFullScreenBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.fragment_voucher_claim_full_screen, null, false)
        // Before each lookup missingId is set to the id about to be checked, so when a lookup
        // returns null, control falls out of the nested checks to the throw with that id; for
        // example, a missing header yields R.id.header.
        var missingId = R.id.button_next
        val buttonNext = ViewBindings.findChildViewById<View>(view, R.id.button_next) as Button?
        if (buttonNext != null) {
            missingId = R.id.header
            // The header is only checked for presence; it is not passed to the binding.
            if (ViewBindings.findChildViewById<View>(view, R.id.header) as LinearLayout? != null) {
                missingId = R.id.image_bg_logo
                val imageBgLogo = ViewBindings.findChildViewById<View>(view, R.id.image_bg_logo) as ImageView?
                if (imageBgLogo != null) {
                    missingId = R.id.image_logo
                    val imageLogo = ViewBindings.findChildViewById<View>(view, R.id.image_logo) as ImageView?
                    if (imageLogo != null) {
                        missingId = R.id.loader
                        val loader = ViewBindings.findChildViewById<View>(view, R.id.loader) as CircularProgressIndicator?
                        if (loader != null) {
                            missingId = R.id.main_group
                            val mainGroup = ViewBindings.findChildViewById<View>(view, R.id.main_group) as Group?
                            if (mainGroup != null) {
                                missingId = R.id.text_body
                                val textBody = ViewBindings.findChildViewById<View>(view, R.id.text_body) as TextView?
                                if (textBody != null) {
                                    missingId = R.id.text_footer_body
                                    val textFooterBody =
                                        ViewBindings.findChildViewById<View>(view, R.id.text_footer_body) as TextView?
                                    if (textFooterBody != null) {
                                        _binding = VoucherClaimFullScreenBinding(
                                            view as ConstraintLayout, buttonNext, imageBgLogo, imageLogo,
                                            loader, mainGroup, textBody, textFooterBody
                                        )
                                        setContentView(binding.root)
                                        // Without the extra the activity finishes, and the return
                                        // below still skips the throw.
                                        val data = intent.extras?.getParcelable<VoucherClaimedResponse>("data")

                                        if (data != null) {
                                            val requiredBinding = binding
                                            // Failures show the placeholder, and a null logo width
                                            // or height becomes 0 before being scaled through
                                            // RxUtils.
                                            requiredBinding.imageLogo.load(data.logo) {
                                                error(R.drawable.image_background_placeholder)
                                                listener(LogoSizeListener(this@VoucherClaimFullScreenFragment, data))
                                                size(
                                                    RxUtils.scaleWidth(data.logoWidth ?: 0),
                                                    RxUtils.scaleHeight(data.logoHeight ?: 0)
                                                )
                                            }
                                            // The loader is made visible before the background
                                            // request starts, and ContentVisibilityListener is
                                            // attached to that request.
                                            requiredBinding.loader.visibility = View.VISIBLE
                                            requiredBinding.imageBgLogo.load(data.backgroundImage) {
                                                listener(ContentVisibilityListener(this@VoucherClaimFullScreenFragment))
                                                // Without a positive background width and height the
                                                // request keeps its default size.
                                                val bgWidth = data.backgroundImageWidth?.toInt() ?: 0
                                                val bgHeight = data.backgroundImageHeight?.toInt() ?: 0
                                                // For example, a width of 1080 with a height of 0
                                                // skips the size call.
                                                if (bgWidth > 0 && bgHeight > 0) {
                                                    size(bgWidth, bgHeight)
                                                }
                                            }
                                            // The body goes through DataUtils.formatRich only when
                                            // it is not null; a null body sets null text, and the
                                            // footer is set unformatted.
                                            requiredBinding.textBody.setText(
                                                data.body?.let { DataUtils.formatRich(it) }
                                            )
                                            requiredBinding.textFooterBody.setText(data.bodyFooter)
                                            // The button uses setOnSafeClickListener with
                                            // MultiCaseCallback on this activity and case 12.
                                            requiredBinding.buttonNext.setOnSafeClickListener(
                                                MultiCaseCallback(this, 12)
                                            )
                                        } else {
                                            finish()
                                        }
                                        // Reached on both the data and the no-data paths, so the
                                        // throw below runs only when a view lookup failed.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the resource name of the id that was being checked when the chain
        // stopped.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        // After this, any read of binding throws rather than reaching the old views.
        _binding = null

        super.onDestroy()
    }


    companion object {
        const val defaultIndex = 0
    }
}
