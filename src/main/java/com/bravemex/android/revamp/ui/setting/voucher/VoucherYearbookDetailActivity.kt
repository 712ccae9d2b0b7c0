/*
 * Shows the detail of one yearbook voucher. onCreate reads a VoucherYearbook parcelable from the
 * "data" extra and asks the view model to load its detail by id, then observes the view model's
 * voucherYearbook LiveData. Only SUCCESS emissions reach handleDetail. handleDetail fills the
 * toolbar title and text views, draws the code as a QR bitmap and wires the two copy buttons. A
 * success with null data closes the screen, and other statuses leave the screen unchanged.
 */
package com.bravemex.android.revamp.ui.setting.voucher

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import app.ui.base.BaseActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.bravemex.android.revamp.entity.VoucherYearbook
import com.bravemex.android.revamp.entity.VoucherYearbookDetail
import com.bravemex.android.revamp.viewmodel.VoucherYearbookDetailViewModel
import app.binding.VoucherYearbookDetailBinding
import app.util2.Resource
import app.util2.ResourceStatus
import app.util2.setOnSafeClickListener
import app.voucher.yearbook.VoucherCopyClickListener

internal class VoucherYearbookDetailActivity : BaseActivity() {
    companion object {
        const val STABLE_FLAG = 0
        const val DEFAULT_VALUE = 0
    }

    /**
     * Inflated once, on first access in setContentView, so every later binding call refers to the
     * same view tree.
     */
    private val binding by lazy { VoucherYearbookDetailBinding.inflate(layoutInflater) }
    val viewModel by viewModels<VoucherYearbookDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }

        // If there are no extras, or no parcelable under "data", nothing is requested here.
        intent.extras?.let { extras ->
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("data", VoucherYearbook::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable<VoucherYearbook>("data")
            }
            data?.let { viewModel.loadDetail(it.id) }
        }

        // LiveData delivers the latest value once the activity is started, so a result posted
        // before then is still shown.
        viewModel.voucherYearbook.observe(this) {
            when(it.status) {
                ResourceStatus.SUCCESS -> handleDetail(it)
                else -> Unit
            }
        }
    }

    /**
     * The cast lets a null payload through but throws ClassCastException for a payload of any
     * other type.
     */
    fun VoucherYearbookDetailActivity.handleDetail(
        resource: Resource<*>
    ) {
        (resource.data as VoucherYearbookDetail?).let { detail ->
            if(detail == null) {
                // A successful result without data is treated as an error: a short toast, then
                // finish, and return skips all binding below.
                Toast.makeText(this, "Terjadi kesalahan, Coba lagi", Toast.LENGTH_SHORT).show()
                finish()
                return
            }

            // An empty code leaves the QR image untouched, while the texts below are still set.
            setVoucherCode(detail.code)
            binding.toolbar.title = detail.header
            binding.textCodeInfo.text = detail.codeInfo
            binding.textCode.text = detail.code
            binding.textOwnedName.text = detail.ownedName
            binding.textSchoolName.text = detail.schoolName
            // Both listeners get the same detail and differ only in their first argument: 0 for
            // the plain copy view, 1 for the copy-with-message view.
            binding.textCopy.setOnSafeClickListener(
                VoucherCopyClickListener(0, this, detail)
            )
            binding.textCopyWithMessage.setOnSafeClickListener(
                VoucherCopyClickListener(1, this, detail)
            )
        }
    }

    // Renders the voucher code as a 512x512 QR image
    private fun setVoucherCode(
        voucherCode: String
    ) {
        // QRCodeWriter rejects empty contents with an exception, so an empty code returns before
        // encoding.
        val data = voucherCode.takeIf { it.isNotEmpty() } ?: return
        val writer = QRCodeWriter()
        val bitMatrix: BitMatrix = writer.encode(
            data, BarcodeFormat.QR_CODE, 512, 512
        )
        // Sizing the bitmap from the matrix keeps the two in step even if the writer returns a
        // size other than the requested 512.
        val width = bitMatrix.width
        val height = bitMatrix.height
        // RGB_565 stores pure black and white exactly at two bytes per pixel, so a 512x512 image
        // takes 524,288 bytes.
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
            for (y in 0 until height) {
                // A set module becomes black and a clear one white, which is one setPixel call per
                // pixel, 262,144 for 512x512.
                bmp.setPixel(x, y, if(bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        binding.imageQrCode.setImageBitmap(bmp)
    }

    /**
     * Replaces the system clipboard's primary clip with the text as a plain-text clip under a
     * fixed label.
     */
    fun Context.copyToClipboard(text: CharSequence) {
        val clipboardManager = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("nsp", text)

        clipboardManager.setPrimaryClip(clip)
    }
}
