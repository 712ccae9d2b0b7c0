package adapter

import app.home.HomeItemClickListener
import com.bravemex.android.revamp.entity.Zine

/** What a zine list does when one of its zines is tapped, as the click listener ZineAdapter takes. */
fun ZineAdapterConfig(onZineClick: (Zine) -> Unit): HomeItemClickListener =
    HomeItemClickListener { onZineClick(it as Zine) }
