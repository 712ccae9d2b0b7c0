/*
 * A confirmation screen that shows the sign-up details passed from the previous step and submits
 * them. The name, nip and department extras and a PerpustakaanData parcel fill the text fields,
 * and the parcel's placeholders fill two of them. The positive button shows an indefinite progress
 * snackbar and calls register. The agreeVoucherLiveData observer hides that snackbar on any
 * result, reports an error or offline state, or closes the screen on success.
 */
package com.bravemex.android.revamp.ui.alvinor.join

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import app.binding.DialogBinding
import app.ui.base2.BaseActivity
import app.util2.setOnSafeClickListener
import app.voucher.model.PerpustakaanData
import com.google.android.material.snackbar.Snackbar
import app.util2.ResourceStatus
import com.bravemex.android.revamp.viewmodel.VoucherViewModel

class ConfirmJoinAlvinorInputActivity : BaseActivity() {

  val binding: DialogBinding by lazy { DialogBinding.inflate(layoutInflater) }

  private val viewModel by viewModels<VoucherViewModel>()

  private lateinit var snackbar: Snackbar

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    // Indefinite, so it stays up until the observer below dismisses it on a result.
    snackbar = Snackbar.make(binding.root, "Proses mendaftar...", Snackbar.LENGTH_INDEFINITE)

    binding.negativeButton.setOnSafeClickListener {
      finish()
    }

    intent.extras?.let {

      binding.fourthText.setText(it.getString("name"))
      binding.fifthText.setText(it.getString("nip"))
      binding.thirdText.setText(it.getString("department"))

      // The class-typed getParcelable exists from API 33. Older versions use the deprecated
      // generic form.
      val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent.extras?.let { bundle ->
          bundle.getParcelable("data", PerpustakaanData::class.java)
        }
      } else {
        @Suppress("DEPRECATION")
          intent?.extras?.getParcelable<PerpustakaanData>("data")
      }

      // When the parcel is missing, both fields end up empty.
      binding.secondText.setText(data?.placeholderOne)
      binding.firstText.setText(data?.placeHolderTwo)

    }

    viewModel.agreeVoucherLiveData.observe(this) {

      // Any state other than LOADING hides the progress snackbar, including states that fall to
      // else.
      if (it.status != ResourceStatus.LOADING) snackbar.dismiss()

      when(it.status) {

        ResourceStatus.ERROR -> {
          Snackbar.make(binding.root, "Gagal mendaftar, silakan coba lagi", Snackbar.LENGTH_LONG).show()
        }

        ResourceStatus.LOADING -> {
        }

        ResourceStatus.OFFLINE -> {
          Snackbar.make(binding.root, "Tidak ada koneksi internet", Snackbar.LENGTH_LONG).show()
        }

        ResourceStatus.SUCCESS -> {

          // Only this activity closes on success. Nothing is passed back to the caller.
          finish()

        }

        else -> {}

      }

    }

    binding.positiveButton.setOnSafeClickListener {

      // With no extras, the button does nothing and no progress is shown.
      intent.extras?.let {

        // orEmpty turns each missing extra into an empty string, so register always gets non-null
        // values. Nothing checks that the values are filled in.
        val code = it.getString("code").orEmpty()
        val name = it.getString("name").orEmpty()
        val nip = it.getString("nip").orEmpty()
        val department = it.getString("department").orEmpty()

        snackbar.show()
        viewModel.register(code, name, nip, department)

      }

    }

  }

}
