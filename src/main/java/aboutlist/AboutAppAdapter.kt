/*
 * Shows the about screen's legal menu as a list and hands the tapped title to the callback. The
 * titles are read from the string array resource only when the adapter is attached to a
 * RecyclerView, so before that the list is empty and reports no rows. Each row is inflated from
 * item_about_legal and used directly as the holder's TextView.
 */
package aboutlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravemex.android.R
import welbetec.listener.ResultCallback

/**
 * The about screen's legal menu (the entries of R.array.about_legal_menu); a tapped entry's title
 * goes to the callback.
 */
class AboutAppAdapter(private val callback: ResultCallback) : RecyclerView.Adapter<AboutAppAdapter.Holder>() {

    /**
     * Stays empty until onAttachedToRecyclerView runs, so getItemCount is 0 before the adapter is
     * attached.
     */
    private var entries: Array<String> = emptyArray()

    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Read through the attached recycler's resources and replaced on each attach.
        entries = recyclerView.resources.getStringArray(R.array.about_legal_menu)
    }

    /**
     * The root of item_about_legal must itself be a TextView, or this cast throws
     * ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_about_legal, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val entry = entries[position]
        holder.title.text = entry
        // Each bind sets a new listener that captures this position's title, so a recycled row
        // reports the title it now shows.
        holder.title.setOnClickListener { callback.onResult(entry) }
    }

    override fun getItemCount(): Int = entries.size
}
