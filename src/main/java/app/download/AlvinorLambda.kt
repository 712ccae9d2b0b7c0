package app.download

import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.core3.AppUtils
import app.theme.DrawableUtils
import app.util.IoUtils
import app.util2.Resource
import com.bravemex.android.revamp.entity.Banner
import com.bravemex.android.revamp.entity.alvinor.AlvinorBanner
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollection
import com.bravemex.android.revamp.model.AlvinorHomeCollectionResponse
import com.bravemex.android.revamp.ui.alvinor.AlvinorCollectionDetailActivity
import com.bravemex.android.revamp.ui.alvinor.AlvinorFragment
import com.bravemex.android.revamp.viewmodel.PerpustakaanItemEvent

// The index selects which of the fragment's callbacks this instance handles.
class AlvinorLambda(val fragment: AlvinorFragment, val index: Int) : (Any?) -> Any? {
  /**
   * The index decides what value must be: Int for 2 and 3, PerpustakaanCollection for 4 and 5,
   * Resource for 6 to 8, Boolean or null otherwise. A mismatched cast throws.
   */
  override fun invoke(value: Any?): Any? {
    when (index) {
      0 -> {
        // alvinorTab must be non-null here, since the !! throws; indices 0 and 1 differ only in the
        // boolean passed.
        val activity = fragment.requireActivity() as AppCompatActivity
        IoUtils.openCollection(
          activity,
          fragment.alvinorTab?.libraryId,
          false,
          fragment.alvinorTab!!
        )
      }
      1 -> {
        val activity = fragment.requireActivity() as AppCompatActivity
        IoUtils.openCollection(
          activity,
          fragment.alvinorTab?.libraryId,
          true,
          fragment.alvinorTab!!
        )
      }
      2 -> {
        val position = value as Int
        fragment.binding.layoutBanner.rvBanner?.k0(position)
        fragment.binding.layoutBanner.rvBannerIndicator?.k0(position)
      }
      3 -> {
        val position = value as Int
        fragment.binding.layoutBanner.rvBanner?.k0(position)
        fragment.binding.layoutBanner.rvBannerIndicator?.k0(position)
      }
      4 -> {
        val collection = (value as PerpustakaanCollection)
        AppUtils.startActivityWithFade(fragment.requireActivity(), Intent(fragment.requireActivity(), AlvinorCollectionDetailActivity::class.java).apply {
          putExtra("data", collection)
          putExtra("alvinor", fragment.alvinorTab)
        })
      }
      5 -> {
        val collection = (value as PerpustakaanCollection)
        AppUtils.startActivityWithFade(fragment.requireActivity(), Intent(fragment.requireActivity(), AlvinorCollectionDetailActivity::class.java).apply {
          putExtra("data", collection)
          putExtra("alvinor", fragment.alvinorTab)
        })
      }
      6 -> {
        val resource = (value as Resource<*>)
        // Ordinals 0 to 3 are handled and any other ordinal throws; only ordinal 0 updates the
        // popular section.
        when (resource.status.ordinal) {
          0 -> {
            val collection = (resource.data as AlvinorHomeCollectionResponse?)?.collection
            // Visibility 0 shows the section and 8 hides it, so a null or empty collection hides
            // it.
            fragment.binding.layoutPopular.root.visibility =
              if (collection != null && collection.isNotEmpty()) 0 else 8
            fragment.binding.layoutPopular.tvTitle.text = "Populer"
            fragment.popularAdapter.submitList((resource.data as AlvinorHomeCollectionResponse?)?.collection)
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
            val data = resource.data as List<AlvinorBanner>?
            if (data != null) {
              val banners = AlvinorBanner.moveToBanner(data)
              if (banners != null) {
                // Tablet landscape keeps "landscape" and "all" banners, tablet portrait keeps
                // "portrait" and "all", and anything else keeps only "all" banners.
                fragment.bannerAdapter.list = banners.filterTo(ArrayList()) {
                  it.orientation == (if (AppUtils.isTablet() && AppUtils.isLandscape()) "landscape" else if (AppUtils.isTablet() && !AppUtils.isLandscape()) "portrait" else "all") ||
                    it.orientation == "all"
                }
              }
            }
            fragment.binding.layoutBanner.root.visibility = if (fragment.bannerAdapter.list.isNotEmpty()) 0 else 8
            fragment.bannerAdapter.notifyDataSetChanged()
            fragment.startBannerAutoScroll(
              fragment.bannerAdapter.list.size,
              0,
              AlvinorLambda(fragment, 2)
            )
          }
          1 -> {
            fragment.binding.layoutBanner.root.visibility = 8
            fragment.bannerAdapter.list = (DrawableUtils.singleItemList(
              Banner(
                450, "portrait", 1,
                "https:\\/\\/cdn.example\\/banners\\/android-2022063011151737.jpg",
                "https:\\/\\/cdn.example\\/banners\\/android-2022063011151737.jpg",
                1080
              )
            ))
            fragment.bannerAdapter.notifyDataSetChanged()
            // The scroll count comes from resource.data, not from the single placeholder item, and
            // null data gives 0.
            fragment.startBannerAutoScroll(
              (resource.data as List<*>?)?.size ?: 0,
              0,
              AlvinorLambda(fragment, 3)
            )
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
            fragment.binding.swipeRefresh.isRefreshing = false
            val collection = (resource.data as AlvinorHomeCollectionResponse?)?.collection
            fragment.binding.layoutCollection.root.visibility =
              if (collection != null && collection.isNotEmpty()) 0 else 8
            fragment.binding.layoutCollection.tvTitle.text =
                "Koleksi (" + (resource.data as AlvinorHomeCollectionResponse?)?.total + ")"
            fragment.binding.loadingBig.visibility = 8
            val currentCollection = (resource.data as AlvinorHomeCollectionResponse?)?.collection
            // The empty view shows only for a non-null empty list; a null list leaves it hidden.
            fragment.binding.emptyView.visibility =
              if (currentCollection != null && currentCollection.isEmpty()) 0 else 8
            fragment.collectionAdapter.submitList((resource.data as AlvinorHomeCollectionResponse?)?.collection)
          }
          1 -> {
            fragment.binding.swipeRefresh.isRefreshing = false
            fragment.binding.layoutCollection.root.visibility = 8
            fragment.binding.loadingBig.visibility = 8
            fragment.binding.emptyView.visibility = 0
            // Ordinal 1 hides the list and loader, shows the empty view, and toasts
            // resource.message.
            Toast.makeText(fragment.requireActivity(), resource.message, Toast.LENGTH_LONG).show()
          }
          2 -> {
            fragment.binding.emptyView.visibility = 8
          }
          3 -> {
          }
          else -> throw NoWhenBranchMatchedException()
        }
      }
      9 -> {
        value as Boolean?
      }
      else -> {
        value as Boolean?
        val tab = fragment.alvinorTab
        // A refresh event is sent only when alvinorTab is set; value is only type-checked.
        if (tab != null) {
          fragment.viewModel.onEvent(PerpustakaanItemEvent.RefreshLoad(tab))
        }
      }
    }
    // Every index returns Unit, whatever value held.
    return Unit
  }
}
