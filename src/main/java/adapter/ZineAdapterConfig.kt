package adapter

import com.bravemex.android.revamp.entity.Zine

/** What a zine list does when one of its zines is tapped. */
fun interface ZineAdapterConfig {
    fun onZineClick(zine: Zine)
}
