/*
 * Lists the members waiting for approval in a library. A RecyclerView shows the adapter's rows,
 * and a scroll listener, a pull-to-refresh listener and an activity-result callback are each
 * handed this activity. In onResume the library id is read from the "data" tab and passed to
 * initLibrary, and the unverified count is read from "configuration" and shown in the toolbar;
 * these are the keys the settings screen forwards. The view model's setting and list streams come
 * back through observers registered in onCreate.
 */
package com.bravemex.android.revamp.ui.alvinor.setting

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import app.adapter2.ApprovalMemberAdapter
import app.binding.SettingApprovalMemberBinding
import app.callbacks.ViewActionRunnable
import app.download.BackNavigationClickListener
import app.pdf.AlvinorBindingFactory
import app.pdf.BundleExtractors
import app.alvinor.member.ApprovalMemberCallbacks
import app.alvinor.member.ApprovalMemberHandler
import app.alvinor.member.ApprovalMemberPaginationCallback
import app.alvinor.member.GenericFunctionObserver
import app.ui.base.BaseActivity
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanConfiguration
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab
import com.bravemex.android.revamp.viewmodel.AlvinorSettingApprovalMemberVieModel

class AlvinorSettingApprovalMemberActivity : BaseActivity() {
    /**
     * Called again on every resume, so the title shows the count from the extras, not a live
     * value.
     */
    private fun setUnverifiedMember(unverifiedMember: Int) {
        binding.toolbar.title =
            getString(R.string.persetujuan_keanggotaan, unverifiedMember.toString())
    }

    /**
     * Registered in a property initializer, so registration happens before the activity starts,
     * which the Activity Result API requires.
     */
    val result = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ApprovalMemberCallbacks(this))

    val binding by lazy(AlvinorBindingFactory<SettingApprovalMemberBinding>(this, 14))
    val adapter = ApprovalMemberAdapter(ApprovalMemberHandler(this, 2))
    private val viewModelLazy = ViewModelLazy(
        AlvinorSettingApprovalMemberVieModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    val viewModel: AlvinorSettingApprovalMemberVieModel get() = viewModelLazy.value

    var isDataLoaded = false
    var isSettingLoaded = false

    /**
     * Bound to the main looper, so runnables posted through it, such as runnableButton, run on the
     * UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    val runnableButton: Runnable = ViewActionRunnable(this, 4)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.list.adapter = adapter
        // Requires the list to already have a layout manager, normally set in the layout file;
        // otherwise the !! throws here.
        binding.list.addOnScrollListener(ApprovalMemberPaginationCallback(this, binding.list.layoutManager!!))
        binding.toolbar.setNavigationOnClickListener(BackNavigationClickListener(this, 12))
        binding.refresh.setOnRefreshListener(ApprovalMemberCallbacks(this))

        viewModel.setting.observe(
            this,
            GenericFunctionObserver(ApprovalMemberHandler(this, 0))
        )

        viewModel.list.observe(
            this,
            GenericFunctionObserver(ApprovalMemberHandler(this, 1))
        )
    }

    override fun onResume() {
        super.onResume()
        // initLibrary runs again on every resume with the id from the extras, so coming back from
        // another screen reloads the list.
        if (intent.extras != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                (BundleExtractors.getPerpustakaanTab(intent.extras!!) as PerpustakaanTab?)?.let {
                    viewModel.initLibrary(it.libraryId)
                }
                (BundleExtractors.getConfiguration(intent.extras!!) as PerpustakaanConfiguration?)?.let {
                    setUnverifiedMember(it.unverifiedMember)
                }
            } else {
                intent.extras!!.getParcelable<PerpustakaanTab>("data")?.let {
                    viewModel.initLibrary(it.libraryId)
                }
                intent.extras!!.getParcelable<PerpustakaanConfiguration>("configuration")?.let {
                    setUnverifiedMember(it.unverifiedMember)
                }
            }
        }
    }
}
