/*
 * Routes the library home fragment's callbacks through one function object: by index it opens a
 * collection, scrolls the banner carousel, opens a collection's detail screen, or applies loaded
 * results to the popular list, the banners and the full collection. Result branches take a
 * Resource and switch on its status ordinal, and most ordinals other than 0 and 1 do nothing. The
 * banner branch builds new instances with index 2 or 3 as the carousel's scroll callback, so those
 * indices must keep scrolling behaviour. All state is read and written on the fragment, which must
 * be attached because requireActivity is called.
 */
package app.download

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.core3.AppUtils
import app.util.IoUtils
import com.bravemex.android.revamp.entity.alvinor.AlvinorBanner.Companion.moveToBanner
import app.util2.Resource
import com.bravemex.android.revamp.entity.Banner
import com.bravemex.android.revamp.entity.alvinor.AlvinorBanner
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollection
import com.bravemex.android.revamp.model.AlvinorHomeCollectionResponse
import com.bravemex.android.revamp.ui.alvinor.AlvinorCollectionDetailActivity
import com.bravemex.android.revamp.ui.alvinor.AlvinorFragment
import com.bravemex.android.revamp.viewmodel.PerpustakaanItemEvent

// The index selects which of the fragment's callbacks this instance handles.
class AlvinorLambda(val fragment: AlvinorFragment, val index: Int) : (Any?) -> Unit {
  /**
   * Each index expects one argument type; the casts below throw when value is null where a
   * non-null type is required, or is of another type.
   */
  override fun invoke(value: Any?) {
    when (index) {
      0 -> {
        // alvinorTab must be non-null here, since the !! throws; indices 0 and 1 differ only in the
        // boolean passed.
        val activity = fragment.requireActivity() as AppCompatActivity
        IoUtils.openCollection(
          activity,
          fragment.tab?.libraryId,
          false,
          fragment.tab!!
        )
      }
      1 -> {
        val activity = fragment.requireActivity() as AppCompatActivity
        IoUtils.openCollection(
          activity,
          fragment.tab?.libraryId,
          true,
          fragment.tab!!
        )
      }
      2 -> {
        val position = value as Int
        // Both recyclers are scrolled in step to the carousel's position, and a missing one is
        // skipped by the safe call.
        fragment.binding.banner.bannerRecycler?.smoothScrollToPosition(position)
        fragment.binding.banner.bannerRecycler2?.smoothScrollToPosition(position)
      }
      3 -> {
        val position = value as Int
        fragment.binding.banner.bannerRecycler?.smoothScrollToPosition(position)
        fragment.binding.banner.bannerRecycler2?.smoothScrollToPosition(position)
      }
      4 -> {
        val collection = (value as PerpustakaanCollection)
        // Sends the clicked collection and the current tab as extras under the keys data and
        // alvinor; unlike indices 0 and 1, a null tab is passed along here without a check.
        AppUtils.startActivityWithFade(fragment.requireActivity(), Intent(fragment.requireActivity(), AlvinorCollectionDetailActivity::class.java).apply {
          putExtra("data", collection)
          putExtra("alvinor", fragment.tab)
        })
      }
      5 -> {
        val collection = (value as PerpustakaanCollection)
        AppUtils.startActivityWithFade(fragment.requireActivity(), Intent(fragment.requireActivity(), AlvinorCollectionDetailActivity::class.java).apply {
          putExtra("data", collection)
          putExtra("alvinor", fragment.tab)
        })
      }
      6 -> {
        val resource = (value as Resource<*>)
        // Only ordinal 0 changes anything here: it shows or hides the popular section, titles it
        // and submits its list.
        when (resource.status.ordinal) {
          0 -> {
            val collection = (resource.data as AlvinorHomeCollectionResponse?)?.collection
            // A null or empty collection hides the section.
            fragment.binding.alvinorPopular.root.visibility =
              if (collection != null && collection.isNotEmpty()) View.VISIBLE else View.GONE
            fragment.binding.alvinorPopular.tvTitle.text = "Populer"
            fragment.adapterPopuler.submitList((resource.data as AlvinorHomeCollectionResponse?)?.collection)
          }
          1 -> {
          }
          2 -> {
          }
          3 -> {
          }
          else -> throw NoWhenBranchMatchedException()
        }
      }
      7 -> {
        val resource = (value as Resource<*>)
        when (resource.status.ordinal) {
          0 -> {
            // Only the List type is checked at runtime here; the element type is not.
            val data = resource.data as List<AlvinorBanner>?
            if (data != null) {
              val banners = data.moveToBanner()
              if (banners != null) {
                // If data or the converted banners are null, the adapter keeps its previous list,
                // and the visibility and carousel steps that follow use that list.
                fragment.adapterBanner.list = banners.filterTo(ArrayList()) {
                  // For example, a tablet in landscape keeps banners marked landscape or all, a
                  // tablet in portrait keeps portrait or all, and a phone keeps only all.
                  it.orientation == (if (AppUtils.isTablet && AppUtils.isLandscape) "landscape" else if (AppUtils.isTablet && !AppUtils.isLandscape) "portrait" else "all") ||
                    it.orientation == "all"
                }
              }
            }
            fragment.binding.banner.root.visibility = if (fragment.adapterBanner.list.isNotEmpty()) View.VISIBLE else View.GONE
            fragment.adapterBanner.notifyDataSetChanged()
            // Starts the carousel at position 0 over the filtered list size; each step re-enters
            // this class with index 2.
            fragment.startCarousel(
              0,
              fragment.adapterBanner.list.size
            ) { AlvinorLambda(fragment, 2)(it) }
          }
          1 -> {
            fragment.binding.banner.root.visibility = View.GONE
            // Puts one fixed portrait Banner into the adapter while the banner section stays
            // hidden.
            fragment.adapterBanner.list = (listOf(
              Banner(
                450, "portrait", 1,
                "https:\\/\\/cdn.example\\/banners\\/android-2022063011151737.jpg",
                "https:\\/\\/cdn.example\\/banners\\/android-2022063011151737.jpg",
                1080
              )
            ))
            fragment.adapterBanner.notifyDataSetChanged()
            // The carousel length here comes from the resource's data size, or 0 when data is
            // null, and scrolling uses index 3.
            fragment.startCarousel(
              0,
              (resource.data as List<*>?)?.size ?: 0
            ) { AlvinorLambda(fragment, 3)(it) }
          }
          2 -> {
          }
          3 -> {
          }
          else -> throw NoWhenBranchMatchedException()
        }
      }
      8 -> {
        val resource = (value as Resource<*>)
        when (resource.status.ordinal) {
          0 -> {
            // Both ordinal 0 and ordinal 1 stop the pull-to-refresh spinner and hide the big
            // loader.
            fragment.binding.refresh.isRefreshing = false
            val collection = (resource.data as AlvinorHomeCollectionResponse?)?.collection
            fragment.binding.alvinorAll.root.visibility =
              if (collection != null && collection.isNotEmpty()) View.VISIBLE else View.GONE
            fragment.binding.alvinorAll.tvTitle.text =
                "Koleksi (" + (resource.data as AlvinorHomeCollectionResponse?)?.total + ")"
            fragment.binding.loadingBig.visibility = View.GONE
            val currentCollection = (resource.data as AlvinorHomeCollectionResponse?)?.collection
            // The empty view shows only for a non-null empty list; a null collection leaves it
            // hidden, while the section above is hidden for both.
            fragment.binding.emptyView.visibility =
              if (currentCollection != null && currentCollection.isEmpty()) View.VISIBLE else View.GONE
            fragment.adapter.submitList((resource.data as AlvinorHomeCollectionResponse?)?.collection)
          }
          1 -> {
            fragment.binding.refresh.isRefreshing = false
            fragment.binding.alvinorAll.root.visibility = View.GONE
            fragment.binding.loadingBig.visibility = View.GONE
            fragment.binding.emptyView.visibility = View.VISIBLE
            // Shows the resource's message as a long toast, next to the empty view.
            Toast.makeText(fragment.requireActivity(), resource.message, Toast.LENGTH_LONG).show()
          }
          2 -> {
            // Ordinal 2 only hides the empty view; the spinner, loader and section keep their
            // current state.
            fragment.binding.emptyView.visibility = View.GONE
          }
          3 -> {
          }
          else -> throw NoWhenBranchMatchedException()
        }
      }
      9 -> {
        // Index 9 does nothing beyond this type check.
        value as Boolean?
      }
      else -> {
        value as Boolean?
        val tab = fragment.tab
        // A refresh event is sent only when alvinorTab is set; value is only type-checked.
        if (tab != null) {
          fragment.viewModel.onEvent(PerpustakaanItemEvent.RefreshLoad(tab))
        }
      }
    }
    return Unit
  }
}
