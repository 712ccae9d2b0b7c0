/*
 * Routes AdapterView item clicks to one of four owners chosen by type. Type 0 picks a country on
 * the profile edit screen. Types 1 and 2 jump to a bookmark or a thumbnail. The fallback jumps to
 * a table-of-contents entry. The reader cases move the display through the owner's
 * readerCallback.setDisplayIndexCall.
 */
package app.location.view

import android.view.View
import android.widget.AdapterView
import app.binding.ProfileEditBinding
import com.bravemex.android.revamp.ui.setting.profileedit.SettingProfileEditActivity
import com.bravemex.reader.fragment.BookmarkFragment
import com.bravemex.reader.fragment.ThumbnailFragment
import com.bravemex.reader.fragment.TocFragment

class ProfileItemClickListener(
    val owner: Any,
    val type: Int
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long){
        when (type) {
            0 -> {
                // Casting as a bare statement smart-casts owner for the next call. An owner of the
                // wrong class throws ClassCastException.
                owner as SettingProfileEditActivity
                setCountry(owner, position)
            }
            1 -> {
                owner as BookmarkFragment
                // Bookmark and thumbnail lists use the item id as the display index, not the
                // position, narrowed to Int.
                chooseBookmark(owner, id)
            }
            2 -> {
                owner as ThumbnailFragment
                chooseThumbNail(owner, id)
            }
            else -> {
                owner as TocFragment
                chooseToc(owner, position)
            }

        }
    }

    private fun setCountry(
        owner: SettingProfileEditActivity,
        position: Int
    ) {
        // Only a different country updates defaultCountry and clears the city field, so picking
        // the same country again keeps the city.
        if (owner.countries[position].countryName != owner.defaultCountry) {
            owner.defaultCountry = owner.countries[position].countryName
            (owner.binding as ProfileEditBinding).editCity.editText?.setText("")
        }
    }

    private fun chooseBookmark(
        owner: BookmarkFragment,
        id: Long
    ) {
        // Converting the Long to Int keeps only its low 32 bits.
        owner.readerCallback.setDisplayIndexCall(id.toInt())
    }

    private fun chooseThumbNail(
        owner: ThumbnailFragment,
        id: Long
    ) {
        owner.readerCallback.setDisplayIndexCall(id.toInt())
    }

    private fun chooseToc(
        owner: TocFragment,
        position: Int
    ) {
        // readerCallback is nullable here, and a null callback makes the click do nothing. The
        // position selects the outline item, and the display jumps to its page.
        owner.readerCallback?.setDisplayIndexCall(owner.outlineItems[position].page)
    }
}
