/*
 * The view holder for the text row layout, which the adapter uses when isBook is set.
 */
package app.library4

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.binding.BookItemTextBinding

class PublisherTextHolder(val context: Context, val binding : BookItemTextBinding) : RecyclerView.ViewHolder(binding.root)
