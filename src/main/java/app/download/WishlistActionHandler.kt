package app.download

import android.widget.Toast
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.OptionValue
import com.bravemex.android.revamp.entity.alvinor.AlvinorCollectionOptionValue
import com.bravemex.android.revamp.ui.alvinor.AlvinorCollectionWishlistDialog

/**
 * Callback for toggling a wishlist option. uncheck true means removal.
 */
class WishlistActionHandler(
    private val dialog : AlvinorCollectionWishlistDialog,
    private val variant : Int
) : Function2<Boolean, OptionValue, Unit> {
    override fun invoke(uncheck : Boolean, optionValue : OptionValue) {
        dialog.apply {
            if (uncheck) {
                // The message is fetched before the view model call, whichever variant runs.
                val s = dialog.getString(R.string.berhasil_hapus_wishlist)

                // only the first variant sends the change to the view model
                if (variant == 0) {
                    viewModel.doWishlistPersonal(
                        uncheck,
                        AlvinorCollectionOptionValue.toAlvinorCollectionOptionValue(optionValue)
                    )
                }

                // The toast is shown for every variant, even when nothing was sent.
                val text = s
                Toast.makeText(
                    binding.root.context,
                    text,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Adding follows the removal path: the same variant check, with only the message
                // different.
                val s = dialog.getString(R.string.berhasil_tambah_wishlist)

                if (variant == 0) {
                    viewModel.doWishlistPersonal(
                        uncheck,
                        AlvinorCollectionOptionValue.toAlvinorCollectionOptionValue(optionValue)
                    )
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
