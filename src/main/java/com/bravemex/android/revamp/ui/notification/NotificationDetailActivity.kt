/*
 * Shows one notification in full. The Notification parcelable in the "data" extra is bound to the
 * views at once and then passed to the view model's loadDetail. Each emission of
 * notificationDetailLiveData rebinds the screen. bindNotification calls a fixed set of setters
 * that each fill one view and mostly hide it when its field is null or empty, so a sparse
 * notification collapses to the parts it has. A voucher code is drawn as a QR bitmap from a ZXing
 * BitMatrix. The expand button opens the link through the view model and is hidden once
 * linkUrlLiveData emits.
 */
package com.bravemex.android.revamp.ui.notification

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.ui.base.BaseActivity
import app.util2.Resource
import coil.load
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.Notification
import com.bravemex.android.revamp.viewmodel.NotificationDetailViewModel
import app.binding.NotificationDetailBinding
import app.notification2.NotificationImageListener

class NotificationDetailActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val binding by lazy { NotificationDetailBinding.inflate(layoutInflater) }
    val viewModel by viewModels<NotificationDetailViewModel>()

    /**
     * The expand button appears only when there is a notificationUrl to open.
     */
    private fun setButtonAll(notification: Notification) =
        with(binding) {
            buttonExpand.visibility =
                if (notification.notificationUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    /**
     * Loads the image with Coil, falling back to the placeholder drawable on error. The request
     * size comes from the notification's own dimensions, and a width or height of zero or less
     * becomes 200, so width 640 with height 0 is requested at 640 by 200.
     */
    private fun setImageNotif(notification: Notification) =
        with(binding) {
            if (notification.notificationImage.isNullOrEmpty()) {
                imageNotif.visibility = View.GONE
            } else {
                imageNotif.visibility = View.VISIBLE
                imageNotif.load(notification.notificationImage) {
                    error(R.drawable.image_background_placeholder)
                    // NotificationImageListener receives the request's outcome together with this
                    // notification.
                    listener(NotificationImageListener(this@NotificationDetailActivity, notification))
                    size(
                        if (notification.notificationImageWidth > 0) {
                            notification.notificationImageWidth
                        } else {
                            200
                        },
                        if (notification.notificationImageHeight > 0) {
                            notification.notificationImageHeight
                        } else {
                            200
                        }
                    )
                }
            }
        }


    private fun setNotifDate(notification: Notification) =
        with(binding) {
            textNotifDate.text = notification.notificationStartText
            textNotifDate.visibility =
                if (notification.notificationStartText.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    private fun setNotifDescription(notification: Notification) =
        with(binding) {
            textDescription.text = notification.body
        }

    /**
     * Unlike the start date, the whole holderEndDate container hides when there is no end text,
     * not just the label.
     */
    private fun setNotifEnd(notification: Notification) =
        with(binding) {
            textNotifEnd.text = notification.notificationEndTxt
            holderEndDate.visibility =
                if (notification.notificationEndTxt.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    private fun setTItle(notification: Notification) =
        with(binding) {
            if (notification.title.isNullOrEmpty()) {
                textNotifTitle.visibility = View.GONE
            } else {
                textNotifTitle.visibility = View.VISIBLE
            }
            textNotifTitle.text = notification.title
        }

    /**
     * A missing voucher code only hides the QR view; otherwise the code is encoded as a 512 by 512
     * QR BitMatrix.
     */
    private fun setVoucherCode(notification: Notification) =
        with(binding) {
            if (notification.voucherCode.isNullOrEmpty()) {
                imageQrVoucherCode.visibility = View.GONE
            } else {
                QRCodeWriter().encode(
                    notification.voucherCode,
                    BarcodeFormat.QR_CODE,
                    512,
                    512
                ).apply {
                    // The bitmap takes the matrix's own width and height, and the loops below
                    // visit every cell of it.
                    val height = height
                    val width = width
                    // RGB_565 has no alpha channel and uses two bytes per pixel, enough for a
                    // picture that is only black and white.
                    Bitmap.createBitmap(
                        width,
                        height,
                        Bitmap.Config.RGB_565
                    ).apply {
                        for (x in 0 until width) {
                            for (y in 0 until height) {
                                // Each set matrix cell becomes a black pixel and each unset cell a
                                // white one, so the bitmap is a one-to-one copy of the code.
                                setPixel(
                                    x,
                                    y,
                                    if (get(x, y)) Color.BLACK else Color.WHITE
                                )
                            }
                        }
                    }.let {
                        imageQrVoucherCode.setImageBitmap(it)
                    }
                }
            }
        }

    /**
     * The toolbar shows the notification's header field, while the title goes to textNotifTitle.
     */
    private fun setheader(notification: Notification) {
        binding.toolbar.title = notification.header
    }

    /**
     * A null notification leaves the current views untouched. Otherwise every section is refilled,
     * which lets the view model's result overwrite what was bound from the intent.
     */
    fun bindNotification(notification: Notification?) {
        if (notification == null) {
            return
        }
        setheader(notification)
        setTItle(notification)
        setImageNotif(notification)
        setNotifEnd(notification)
        setNotifDate(notification)
        setVoucherCode(notification)
        setNotifDescription(notification)
        setButtonAll(notification)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The Resource's data is cast to Notification?, so a Resource whose data is null reaches
        // bindNotification as null and changes nothing.
        viewModel.notificationDetailLiveData.observe(this) {
            bindNotification((it as Resource<*>).data as Notification?)
        }
        // Any emitted link hides the expand button; the emitted value itself is not read here.
        viewModel.linkUrlLiveData.observe(this) {
            binding.buttonExpand.visibility = View.GONE
        }
        binding.buttonExpand.setOnClickListener {
            viewModel.openLink()
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Binding and loading happen only when the extras hold a "data" key. On API 33 and up the
        // typed getParcelable overload is used, and below that the deprecated untyped one.
        intent.extras?.takeIf {
            it.containsKey("data")
        }
            ?.let {
                val notification =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable("data", Notification::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelable<Notification>("data")
                    }
                bindNotification(notification)
                // The detail load starts from the same notification that was just bound from the
                // intent.
                viewModel.loadDetail(notification!!)
            }
    }

}
