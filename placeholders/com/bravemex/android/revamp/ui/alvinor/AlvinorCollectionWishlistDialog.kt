// Placeholder until ALV1 brings com/bravemex/android/revamp/ui/alvinor/AlvinorCollectionWishlistDialog.kt
package com.bravemex.android.revamp.ui.alvinor

import androidx.fragment.app.DialogFragment

class AlvinorCollectionWishlistDialog : DialogFragment()
