// Placeholder until NEWS brings com/bravemex/android/revamp/ui/edisi/newspaper/replica/NewspaperReplicaDetailFragment.kt
package com.bravemex.android.revamp.ui.edisi.newspaper.replica

import androidx.fragment.app.Fragment
import app.binding.NewspaperReplicaDetailBinding

class NewspaperReplicaDetailFragment : Fragment() {
    lateinit var binding: NewspaperReplicaDetailBinding
    var downloadStarted = false

    fun loadNewspaperDetail() {
    }
}
