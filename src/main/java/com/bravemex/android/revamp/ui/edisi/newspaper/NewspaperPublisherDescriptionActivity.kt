package com.bravemex.android.revamp.ui.edisi.newspaper

import android.os.Bundle
import android.widget.TextView
import app.ui.base2.BaseActivity
import com.bravemex.android.R
import com.bravemex.model.newspaper.NewspaperPublisher
import com.google.android.material.appbar.MaterialToolbar

/**
 * Shows a newspaper publisher's name in the toolbar and its profile text. The publisher comes
 * from the launching intent under "nsp_extra_pub".
 */
class NewspaperPublisherDescriptionActivity : BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_newspaper_publisher_description)

    val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
    toolbar.setNavigationOnClickListener { finish() }

    val publisher = intent.getParcelableExtra<NewspaperPublisher>("nsp_extra_pub")
    toolbar.title = publisher?.name
    findViewById<TextView>(R.id.npd_profile).text = publisher?.profile
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
