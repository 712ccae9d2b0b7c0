// Placeholder until P2 brings app/home/ZineAdapter.kt
package app.home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adapter.ZineAdapterConfig
import app.pdf.ItemDiffCallback
import com.bravemex.android.revamp.entity.Zine

class ZineAdapter(val itemClickListener: ZineAdapterConfig) :
    ListAdapter<Zine, RecyclerView.ViewHolder>(ItemDiffCallback(28)) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
}
