/*
 * An input form for joining, whose header, hints and example text come from a PerpustakaanData
 * parcel in the intent. The isLibrary flag decides whether the example line is shown. Continue
 * hands the activity and the parcel to a ClickDispatcher, and cancel closes the screen.
 */
package com.bravemex.android.revamp.ui.alvinor.join

import android.os.Build
import android.os.Bundle
import app.binding.JoinAlvinorInputBinding
import app.pdf.ClickDispatcher
import app.ui.base2.BaseActivity
import app.util2.setOnSafeClickListener
import app.voucher.model.PerpustakaanData
import com.bravemex.android.R

class JoinAlvinorInputActivity : BaseActivity() {

  val binding: JoinAlvinorInputBinding by lazy { JoinAlvinorInputBinding.inflate(layoutInflater) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent.extras?.let { bundle ->
        bundle.getParcelable("data", PerpustakaanData::class.java)
      }
    } else {
      @Suppress("DEPRECATION")
        intent?.extras?.getParcelable<PerpustakaanData>("data")
    }

    // A missing flag counts as false, so the example line is shown.
    val isLibrary = intent.extras?.getBoolean("isLibrary") ?: false

    // With no parcel, every label keeps its layout default.
    data?.let {

      binding.headerText.text = getString(R.string.header_join_alvinor, it.libraryName)
      binding.nipInputLayout.hint = it.placeholderOne
      binding.departmentInputLayout.hint = it.placeHolderTwo
      binding.departmentInputLayout.placeholderText = it.example

      if (!isLibrary) {
        binding.exampleText.text = "Contoh: ${it.example}"
      } else {
        // In the library case only the line below the field is cleared; the example still shows as
        // the department field's placeholder.
        binding.exampleText.text = ""
      }

    }

    binding.buttonCancel.setOnSafeClickListener {
      finish()
    }

    // The parcel may be null here; it is passed on as it is.
    binding.buttonContinue.setOnSafeClickListener(ClickDispatcher(7, this,
      data
    ))

  }

}
