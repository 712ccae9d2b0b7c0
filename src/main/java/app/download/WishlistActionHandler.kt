package app.download

import android.widget.Toast
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.OptionValue
import com.bravemex.android.revamp.entity.alvinor.AlvinorCollectionOptionValue.Companion.toAlvinorCollectionOptionValue
import com.bravemex.android.revamp.ui.alvinor.AlvinorCollectionWishlistDialog

/**
 * Callback for toggling a wishlist option: variant 0 is the member's own wishlist, any other a
 * library's. uncheck holds the box's new state, so true means adding.
 */
class WishlistActionHandler(
    private val dialog : AlvinorCollectionWishlistDialog,
    private val variant : Int
) : Function2<Boolean, OptionValue, Unit> {
    override fun invoke(uncheck : Boolean, optionValue : OptionValue) {
        dialog.apply {
            if (uncheck) {
                // The message is fetched before the view model call, whichever variant runs.
                val s = getString(R.string.berhasil_tambah_wishlist)

                if (variant == 0) {
                    viewModel.doWishlistPersonal(
                        uncheck,
                        optionValue.toAlvinorCollectionOptionValue()
                    )
                } else {
                    viewModel.doWishlist(uncheck, optionValue.toAlvinorCollectionOptionValue())
                }

                val text = s
                Toast.makeText(
                    binding.root.context,
                    text,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Removal follows the adding path: the same variant check, with only the message
                // different.
                val s = getString(R.string.berhasil_hapus_wishlist)

                if (variant == 0) {
                    viewModel.doWishlistPersonal(
                        uncheck,
                        optionValue.toAlvinorCollectionOptionValue()
                    )
                } else {
                    viewModel.doWishlist(uncheck, optionValue.toAlvinorCollectionOptionValue())
                }

                val text = s
                Toast.makeText(
                    binding.root.context,
                    text,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }
}
