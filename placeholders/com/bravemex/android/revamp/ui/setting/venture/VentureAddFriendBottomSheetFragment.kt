// Placeholder until ACC brings com/bravemex/android/revamp/ui/setting/venture/VentureAddFriendBottomSheetFragment (missing class)
package com.bravemex.android.revamp.ui.setting.venture

import android.widget.Button
import androidx.fragment.app.Fragment

class VentureAddFriendBottomSheetFragment : Fragment() {
    lateinit var binding: Binding

    class Binding(val buttonAdd: Button)
}
