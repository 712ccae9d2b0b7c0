/*
 * A bottom sheet with an e-mail field and an add button. Both hand their events to callbacks bound
 * to this fragment. The sheet shares the host activity's VentureSettingViewModel, so whatever it
 * changes there reaches the host's observers.
 */
package com.bravemex.android.revamp.ui.setting.venture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding.VentureBinding
import app.callbacks2.MultiCaseCallback
import app.ui.alvinor.MultiScreenTextWatcher
import com.bravemex.android.R
import com.bravemex.android.revamp.viewmodel.VentureSettingViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Adds a friend to the shared purchase open in VentureDetailActivity, by e-mail. */
class VentureAddFriendBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VentureBinding

    /**
     * activityViewModels returns the host activity's instance rather than a new one for this
     * sheet.
     */
    val viewModel: VentureSettingViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VentureBinding.inflate(inflater, R.layout.fragment_venture_add_friend)
        binding.emailInput.addTextChangedListener(MultiScreenTextWatcher(this, 2))
        binding.buttonAdd.setOnClickListener { MultiCaseCallback(this, 13)(it) }
        return binding.root
    }
}
