/*
 * Shows one image full screen in a zoomable PhotoView, with a title and a second caption. onCreate
 * reads the image URL and both texts from intent extras into fields. onResume then hands the URL
 * to Coil and copies the texts into their views, so each resume reloads the image. A scale
 * listener hides the top holder while the image is zoomed past 1 and shows it again otherwise. The
 * window always carries FLAG_SECURE, whatever other settings say.
 */
package com.bravemex.reader.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import app.hotspot.ImageTapListener
import app.ui.ClickHandler
import coil.Coil
import coil.request.ImageRequest
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.appbar.MaterialToolbar
import com.bravemex.android.R
import androidx.appcompat.app.AppCompatActivity

class FullScreenImageArticleFragment : AppCompatActivity() {
    lateinit var toolbar: MaterialToolbar
    /**
     * Stays null when the extras are missing, so the Coil request in onResume gets null data.
     */
    var imageUrl: String? = null
    /**
     * Both texts start as "" and become null if the extras exist but lack the key, since getString
     * returns null for a missing key.
     */
    var titleText: String? = ""
    var thumbnailText: String? = ""
    @JvmField var loaded = false
    @JvmField var ready = false

    lateinit var photoView: PhotoView
    lateinit var titleView: TextView
    lateinit var thumbnailView: TextView
    lateinit var holderTop: RelativeLayout

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fragment_image_article)

        val window = window
        window.statusBarColor = resources.getColor(R.color.statusbar_color, theme)
        // Block screenshots and screen recording
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        holderTop = findViewById(R.id.holderTop)
        photoView = findViewById(R.id.image_view)
        titleView = findViewById(R.id.title)
        thumbnailView = findViewById(R.id.tumbnail)
        toolbar = findViewById(R.id.toolbar)

        titleView.typeface =
            Typeface.createFromAsset(assets, "fonts/SourceSerifPro-Semibold.otf")
        thumbnailView.typeface = Typeface.createFromAsset(
            assets,
            "fonts/librefranklin-light.ttf"
        )
        toolbar.setNavigationOnClickListener(
            ClickHandler(
                this,
                5
            )
        )
        // If there are no extras, extras!! throws inside the try, the exception is swallowed and
        // all three fields keep their initial values.
        val extras = this.intent.extras
        try {
            imageUrl = extras!!.getString("image_intent")
            titleText = extras.getString("title_intent")
            thumbnailText = extras.getString("tumbnail_intent")
        } catch (ignored: Exception) {
        }

        photoView.setOnDoubleTapListener(ImageTapListener(this))

        // The product of the current scale and this step's factor is compared with 1. For example,
        // a scale of 1.0 pinched by 1.2 gives 1.2, which hides holderTop, while 1.5 times 0.6
        // gives 0.9, which shows it again.
        photoView.setOnScaleChangeListener { scaleFactor: Float, focusX: Float, focusY: Float ->
            if (photoView.scale * scaleFactor > 1) {
                holderTop.visibility = View.GONE
            } else {
                holderTop.visibility = View.VISIBLE
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // finish() does not consume the event; the result of super is still returned.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen enqueues a fresh load into photoView.
        Coil.imageLoader(photoView.context).enqueue(
            ImageRequest.Builder(photoView.context).data(imageUrl).target(photoView).build()
        )
        titleView.text = titleText
        thumbnailView.text = thumbnailText
    }
}
