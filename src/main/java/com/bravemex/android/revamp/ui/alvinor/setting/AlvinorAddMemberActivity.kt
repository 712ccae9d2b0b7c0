/*
 * Screen for adding a member, driven by AlvinorSettingAddMemberViewModel. onCreate sets the layout
 * and wires back navigation, then attaches AddMemberObserver instances to the activation button
 * (0), to the refresh-code button (1) and, through AddMemberObserverAdapter, to the view model's
 * response stream (2). Last, it passes the library ID from the launching intent's PerpustakaanTab
 * to initLibraryId. If the intent carries no tab, the library ID is never set.
 */
package com.bravemex.android.revamp.ui.alvinor.setting

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import app.binding.ActivityAlvinorAddMemberBinding
import app.download.BackNavigationClickListener
import app.pdf.extractTabData
import app.alvinor.member.AddMemberObserver
import app.alvinor.member.AddMemberObserverAdapter
import app.ui.base2.BaseActivity
import app.util2.setOnSafeClickListener
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab
import com.bravemex.android.revamp.viewmodel.AlvinorSettingAddMemberViewModel

class AlvinorAddMemberActivity : BaseActivity() {

    val binding: ActivityAlvinorAddMemberBinding by lazy {
        ActivityAlvinorAddMemberBinding.inflate(layoutInflater)
    }
    val viewModel: AlvinorSettingAddMemberViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.apply {
            setNavigationOnClickListener(BackNavigationClickListener(this@AlvinorAddMemberActivity, 10))
        }

        binding.buttonActivation.apply {
            setOnSafeClickListener(AddMemberObserver(this@AlvinorAddMemberActivity, 0))
        }

        binding.buttonRefreshCode.apply {
            setOnSafeClickListener(AddMemberObserver(this@AlvinorAddMemberActivity, 1))
        }

        // The response observer follows this activity's lifecycle, so it stops getting values once
        // the activity is destroyed.
        viewModel.response.observe(this@AlvinorAddMemberActivity, AddMemberObserverAdapter(
            AddMemberObserver(this@AlvinorAddMemberActivity, 2)
        ))

        // The same version split as the loan queue screen: extractTabData on Android 13 and later,
        // and the "data" parcelable cast before that. Only libraryId is taken from the tab.
        intent.extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.extractTabData()?.let { data ->
                    viewModel.initLibraryId(libraryId = data.libraryId)
                }
            } else {
                (it.getParcelable("data") as PerpustakaanTab?)?.let { data ->
                    viewModel.initLibraryId(libraryId = data.libraryId)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}
