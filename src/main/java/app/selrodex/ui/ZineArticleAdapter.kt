/*
 * Pages zine articles into two row kinds. An article whose id is 0 becomes a publisher header with
 * name, edition text and logo. Any other article becomes a card with cover, title and edition
 * name. getItemViewType picks the kind, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills it by checking the binding's type. Card clicks go to the fragment passed
 * in.
 */
package app.selrodex.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLogoZineArticleBinding
import app.binding.ZineItemFragmentArticleBinding
import androidx.paging.PagingDataAdapter
import app.pdf.ItemDiffCallback
import app.util2.setOnSafeClickListener
import coil.load
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.ZineArticle
import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineArticlesFragment

class ZineArticleAdapter(val zineInterface: NewZineArticlesFragment) : PagingDataAdapter<ZineArticle, RecyclerView.ViewHolder>(ItemDiffCallback(23)) {
  override fun getItemViewType(position: Int): Int {
    val zineArticle = getItem(position)
    // A null item or null id gives 1. For example, id 0 gives 2 (header) and id 42 gives 1 (card).
    return if (zineArticle?.id == 0L) 2 else 1
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val sectionHolder = holder as SectionViewHolder
    val zineArticle = getItem(position)
    // PagingDataAdapter returns null for placeholders that have not loaded yet, and such rows are
    // left unbound.
    if (zineArticle != null) {

      when (val binding = sectionHolder.binding) {
        is ItemLogoZineArticleBinding -> {
          binding.textViewPublisherName.text = zineArticle.publisher?.name
          binding.textViewEditionText.text = zineArticle.editionTxt
          // Uses the dark logo URL when the is_dark_mode boolean resource is true, and the light
          // one otherwise. A failed load shows the placeholder drawable.
          binding.imageViewUrl.load(if (binding.root.context.resources.getBoolean(R.bool.is_dark_mode)) zineArticle.publisher?.logoUrlDark else zineArticle.publisher?.logoUrl) {
            error(R.drawable.image_background_placeholder)
            listener(ZineArticleImageListener(holder))
          }
        }
        is ZineItemFragmentArticleBinding -> {
          // Only an empty string skips the request and loads null. A null thumbUrl is not equal to
          // "" and still takes the first branch.
          if (zineArticle.thumbUrl != "") {
            binding.zifaCover.load(zineArticle.thumbUrl) {
              error(R.drawable.image_background_placeholder)
              listener(NoOpImageListener())
            }
          } else {
            binding.zifaCover.load(null as String?)
          }
          binding.zifaTitle.text = zineArticle.title
          binding.zifaDesc.text = zineArticle.edition_name
          // The click reaches the fragment through the holder's adapter, which onCreateViewHolder
          // sets to this adapter.
          binding.root.setOnSafeClickListener {
            sectionHolder.adapter.zineInterface.onZineArticleClick(zineArticle)
          }

        }
      }


    }
  }

  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(viewGroup.context)
    val binding = when (viewType) {
      // Type 2 from getItemViewType gets the header layout. Every other value gets the card.
      2 -> ItemLogoZineArticleBinding.inflate(inflater, viewGroup, false)
      else -> ZineItemFragmentArticleBinding.inflate(inflater, viewGroup, false)
    }
    return SectionViewHolder(this@ZineArticleAdapter, binding)
  }
}
