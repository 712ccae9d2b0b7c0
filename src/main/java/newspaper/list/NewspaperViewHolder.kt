/*
 * Holds a row's view binding along with the subscribed flag, the hideTitle flag and the fragment
 * that NewspaperAdapter reads when binding.
 */
package newspaper.list

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperFragment

class NewspaperViewHolder(
    val binding: ViewBinding,
    val subscribed: Boolean,
    val hideTitle: Boolean,
    val listener: NewspaperFragment
) : RecyclerView.ViewHolder(binding.root) {
}
