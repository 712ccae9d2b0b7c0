/*
 * Shows the settings page for one library membership and opens its sub-screens. In onResume it
 * reads a library tab and a membership from the launching intent and sends them to the view model
 * as load events. Observers registered in onCreate receive the view model's LiveData results.
 * Account detail and configuration each have a setData overload, and both overloads write the
 * toolbar title and the u, r and s views, so whichever result arrives last decides those fields.
 * The companion functions take the activity as a parameter, read its private view model and
 * binding, and start sub-screens with a fade transition.
 */
package com.bravemex.android.revamp.ui.alvinor.setting

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import app.binding.AlvinorSettingBinding
import app.core3.AppUtils.showTwoButtonDialog
import app.core3.AppUtils.startActivityWithFade
import app.alvinor.member.AlvinorSettingBindingFactory
import app.download.BackNavigationClickListener
import app.download.DialogActionListener
import app.download.DismissDialogListener
import app.pdf.BundleExtractors
import app.pdf.ClickDispatcher as AlvinorSettingCopyNspHandler
import app.pdf.RxCallbackHandler
import app.alvinor.member.FunctionObserver
import app.alvinor.member.AlvinorSettingClickHandler
import app.ui.base.BaseActivity
import app.util2.Resource
import app.util2.ResourceStatus
import app.util2.setOnSafeClickListener
import com.google.android.material.snackbar.Snackbar
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.AlvinorAccountDetail
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanConfiguration
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab
import com.bravemex.android.revamp.model.AlvinorMemberShip
import com.bravemex.android.revamp.viewmodel.PerpustakaanSettingEvent
import com.bravemex.android.revamp.viewmodel.PerpustakaanSettingViewModel

/**
 * Needed because the branch for devices below Tiramisu calls the deprecated untyped
 * getParcelable(String).
 */
@Suppress("DEPRECATION")
class AlvinorSettingActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun showDeleteDemoDialog(activity: AlvinorSettingActivity, it: View) {
            val title = activity.getString(R.string.title_alvinor_delete_demo_dialog)
            // This is the last configuration value the view model published; if none has loaded
            // yet or it has no popup text, the dialog opens with an empty message.
            val message =
                activity.viewModel.loadPerpustakaanConfigurationLiveData.value?.data?.deletePopupText
                    ?: ""
            showTwoButtonDialog(
                activity,
                title,
                message,
                activity.getString(R.string.delete),
                DialogActionListener(activity, 7),
                activity.getString(R.string.cancel),
                DismissDialogListener(14),
            )
        }

        @JvmStatic
        fun openMemberListSettings(activity: AlvinorSettingActivity, it: View) {
            val intent = Intent(activity, AlvinorSettingMemberListActivity::class.java)
            // Only the library id is passed, under "data", and it is taken from the view model
            // rather than from the incoming extras.
            intent.putExtra("data", activity.viewModel.library.libraryId)
            startActivityWithFade(activity, intent)
        }

        @JvmStatic
        fun openBlockedMemberSettings(activity: AlvinorSettingActivity, it: View) {
            val intent = Intent(activity, AlvinorSettingBlockedMemberListActivity::class.java)
            intent.putExtra("data", activity.viewModel.library.libraryId)
            startActivityWithFade(activity, intent)
        }

        @JvmStatic
        fun openApprovalMemberSettings(activity: AlvinorSettingActivity, it: View) {
            val intent = Intent(activity, AlvinorSettingApprovalMemberActivity::class.java)
            // All incoming extras are forwarded, including the tab under "data", and the current
            // configuration is added under "configuration"; the approval screen reads that
            // configuration to put the unverified count in its title. If this activity had no
            // extras, the target starts with none.
            if (activity.intent.extras != null) {
                intent.putExtras(activity.intent.extras!!)
                intent.putExtra(
                    "configuration",
                    activity.viewModel.loadPerpustakaanConfigurationLiveData.value?.data
                )
            }
            startActivityWithFade(activity, intent)
        }

        @JvmStatic
        fun openCollectionSettings(activity: AlvinorSettingActivity, it: View) {
            val intent =
                Intent(activity, AlvinorSettingCollectionActivity::class.java)
            // The id is added only when the launching intent carried extras, even though its value
            // comes from the view model.
            if (activity.intent.extras != null) {
                intent.putExtra("data", activity.viewModel.library.libraryId)
            }
            startActivityWithFade(activity, intent)
        }

        @JvmStatic
        fun openQueueAndLendSettings(activity: AlvinorSettingActivity, it: View) {
            val intent =
                Intent(activity, AlvinorSettingQueueAndLendActivity::class.java)
            if (activity.intent.extras != null) {
                intent.putExtra("data", activity.viewModel.library.libraryId)
            }
            startActivityWithFade(activity, intent)
        }

        @JvmStatic
        fun openPublicationAllocationSettings(activity: AlvinorSettingActivity, it: View) {
            val intent =
                Intent(activity, AlvinorSettingPublicationAllocationActivity::class.java)
            if (activity.intent.extras != null) {
                intent.putExtra("data", activity.viewModel.library.libraryId)
            }
            startActivityWithFade(activity, intent)
        }

        @JvmStatic
        fun openGroupSettings(activity: AlvinorSettingActivity, it: View) {
            val intent =
                Intent(activity, AlvinorSettingGroupActivity::class.java)
            val bundle = Bundle()
            // putInt takes a non-null Int, so a null library id leaves the "data" key out entirely
            // instead of storing null.
            if (activity.viewModel.library.libraryId != null) {
                bundle.putInt("data", activity.viewModel.library.libraryId!!)
            }
            intent.putExtras(bundle)
            startActivityWithFade(activity, intent)
        }

        @JvmStatic
        fun openHistorySettings(activity: AlvinorSettingActivity, it: View) {
            val intent =
                Intent(activity, AlvinorSettingHistoryActivity::class.java)
            val extras = activity.intent.extras
            if (extras != null) {
                // Same forwarding as the approval screen: all incoming extras, plus the current
                // configuration under "configuration".
                intent.putExtras(extras)
                intent.putExtra(
                    "configuration",
                    activity.viewModel.loadPerpustakaanConfigurationLiveData.value?.data
                )
            }
            startActivityWithFade(activity, intent)
        }

        @JvmStatic
        fun onStopDemoConfirmed(activity: AlvinorSettingActivity, dialog: DialogInterface) {
            // The event is sent first and the dialog is closed afterwards; any progress is then
            // reported through the view model's streams.
            activity.viewModel.onEvent(PerpustakaanSettingEvent.DoStopDemo)
            dialog.dismiss()
        }

        /**
         * An indefinite snackbar stays visible until handleActionState dismisses it. Because
         * loadingSnackBar is lazy, this is built once and the same instance is shown again each
         * time.
         */
        @JvmStatic
        fun createLoadingSnackBar(activity: AlvinorSettingActivity) =
            Snackbar.make(
                activity.binding.root,
                "Sedang di proses",
                Snackbar.LENGTH_INDEFINITE
            )

        @JvmStatic
        fun handleActionState(activity: AlvinorSettingActivity, result: Resource<Any>) {
            // The bar is dismissed on every status, so an earlier loading bar never lingers; a
            // LOADING status shows it again straight away. For example, LOADING shows the bar,
            // then ERROR hides it and shows a short message, while SUCCESS hides it, sets result
            // code 250 and finishes.
            activity.loadingSnackBar.dismiss()
            if (result.status == ResourceStatus.ERROR) {
                Snackbar.make(
                    activity.binding.root,
                    result.message,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            if (result.status == ResourceStatus.LOADING) {
                activity.loadingSnackBar.show()
            }
            if (result.status == ResourceStatus.SUCCESS) {
                activity.setResult(250)
                activity.finish()
            }
        }

        @JvmStatic
        fun handleAccountDetailState(
            activity: AlvinorSettingActivity,
            result: Resource<AlvinorAccountDetail>
        ) {
            when (result.status) {
                // Only SUCCESS changes the views; LOADING, ERROR and any other status are ignored,
                // and null data is dropped inside setData.
                ResourceStatus.LOADING -> Unit
                ResourceStatus.SUCCESS -> {
                    activity.setData(result.data)
                }

                ResourceStatus.ERROR -> Unit
                else -> Unit
            }
        }

        @JvmStatic
        fun handleConfigurationState(
            activity: AlvinorSettingActivity,
            result: Resource<PerpustakaanConfiguration>
        ) {
            when (result.status) {
                ResourceStatus.LOADING -> Unit
                ResourceStatus.SUCCESS -> {
                    // This resolves to the PerpustakaanConfiguration overload of setData, not the
                    // account-detail one.
                    activity.setData(result.data)
                }

                ResourceStatus.ERROR -> Unit
                else -> Unit
            }
        }
    }

    private val loadingSnackBar by lazy { createLoadingSnackBar(this) }
    /**
     * Built on first access, which is setContentView in onCreate, so every later binding read gets
     * this same instance.
     */
    private val binding by lazy { AlvinorSettingBindingFactory(this, 0).invoke() as AlvinorSettingBinding }
    /**
     * A getter, not an initializer, so it can refer to viewModelLazy, which is declared further
     * down; the model is created on the first read after construction.
     */
    private val viewModel get() = viewModelLazy.value

    private fun setData(detail: AlvinorAccountDetail?) {
        if (detail == null) return
        binding.A.title = detail.libraryName
        // A non-admin still gets the trailing space: a fullname of X gives "X " and an admin gives
        // "X (Administrator)".
        binding.u.text =
            detail.fullname + " " + if (detail.isAdmin == 1) "(Administrator)" else ""
        binding.r.text = detail.identityNo
        binding.s.text = detail.department
        binding.t.text = "Bergabung ${detail.date}"

        // The group section is hidden when the list is empty. Each entry becomes its own "- " line
        // with a newline after it, so groups A and B give "- A\n- B\n".
        binding.p.visibility = if (detail.groupList.isNotEmpty()) View.VISIBLE else View.GONE
        binding.y.text = buildString {
            detail.groupList.forEach {
                append("- $it")
                appendLine()
            }
        }

        binding.b.visibility = if (detail.histories.isNotEmpty()) View.VISIBLE else View.GONE
        binding.v.text = buildString {
            detail.histories.forEach {
                append("- $it")
                appendLine()
            }
        }
    }

    private fun setData(configuration: PerpustakaanConfiguration?) {
        if (configuration == null) return
        // Only exactly 1 counts as demo; any other value is treated as a live library.
        val isDemo = configuration.isDemo == 1
        binding.q.visibility = if (isDemo) View.VISIBLE else View.GONE

        binding.A.title =
            configuration.header + " " + if (configuration.isAdmin == 1) "(Administrator)" else ""
        binding.u.text = configuration.libraryName
        binding.r.text = configuration.libInfo1
        binding.s.text = configuration.libInfo2
        binding.w.text = configuration.footerText
        binding.x.setTextColor(
            ContextCompat.getColor(
                this,
                if (isDemo) R.color.grey_transparent_80 else R.color.icon_color
            )
        )

        // In demo mode g is hidden, x is greyed, f loses its click listener and e is disabled;
        // otherwise f gets handler 7. This can run again on each new configuration, so the
        // listeners are replaced each time.
        binding.g.visibility = if (isDemo) View.GONE else View.VISIBLE

        if (isDemo) binding.f.setOnClickListener(null) else binding.f.setOnSafeClickListener(
            AlvinorSettingClickHandler(
                this,
                7
            )
        )

        binding.f.isEnabled

        // Each collection line is followed by a newline, so the text ends with a trailing line
        // break.
        binding.o.text = buildString {
            configuration.collectionInfo.forEach {
                append(it)
                appendLine()
            }
        }
        // The count is passed to the string resource as text, not as a number.
        binding.z.text =
            getString(R.string.persetujuan_keanggotaan, configuration.unverifiedMember.toString())
        binding.e.isEnabled = !isDemo

        // The handler is built with the configuration passed to this call, so every setData call
        // replaces it with one holding the newest values.
        binding.e.setOnSafeClickListener(AlvinorSettingCopyNspHandler(8, this, configuration))

    }

    /**
     * This is the same ViewModelLazy that the viewModels() delegate builds, using the activity's
     * store, factory and creation extras, so the model survives configuration changes.
     */
    private val viewModelLazy = ViewModelLazy(
        PerpustakaanSettingViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before findViewById below, or the borrowing-time button would not be found.
        setContentView(binding.root)
        binding.A.setNavigationOnClickListener(BackNavigationClickListener(this, 11))
        binding.c.setOnSafeClickListener(
            AlvinorSettingClickHandler(
                this,
                11
            )
        )
        binding.k.setOnSafeClickListener(
            AlvinorSettingClickHandler(
                this,
                12
            )
        )
        binding.n.setOnSafeClickListener(
            AlvinorSettingClickHandler(
                this,
                0
            )
        )
        binding.h.setOnSafeClickListener(
            AlvinorSettingClickHandler(
                this,
                1
            )
        )
        binding.j.setOnSafeClickListener(
            AlvinorSettingClickHandler(
                this,
                2
            )
        )
        binding.i.setOnSafeClickListener(
            AlvinorSettingClickHandler(
                this,
                3
            )
        )
        binding.m.setOnSafeClickListener(
            AlvinorSettingClickHandler(
                this,
                4
            )
        )
        binding.l.setOnSafeClickListener(
            AlvinorSettingClickHandler(
                this,
                5
            )
        )
        binding.d.setOnSafeClickListener(
            AlvinorSettingClickHandler(
                this,
                6
            )
        )
        // Each collection's borrowing time, under the library's id as that screen reads it.
        findViewById<View>(R.id.button_borrowing_time).setOnSafeClickListener {
            startActivityWithFade(this@AlvinorSettingActivity, Intent(this@AlvinorSettingActivity, AlvinorSettingBorrowingTimeActivity::class.java).putExtra("library_id", viewModel.library.libraryId))
        }
        // Observers are tied to this lifecycle and registered before onResume sends its load
        // events, so the first results are not missed.
        viewModel.loadPerpustakaanMemberConfigurationLiveData.observe(
            this,
            FunctionObserver(RxCallbackHandler(20))
        )
        viewModel.loadPerpustakaanConfigurationLiveData.observe(
            this,
            FunctionObserver(AlvinorSettingClickHandler(this, 8))
        )
        viewModel.loadPerpuMembership.observe(
            this,
            FunctionObserver(AlvinorSettingClickHandler(this, 9))
        )
        viewModel.onDeleteDemoLiveData.observe(
            this,
            FunctionObserver(AlvinorSettingClickHandler(this, 10))
        )
    }

    /**
     * This runs on every return to the foreground, for example after a sub-screen closes, so the
     * settings and membership are requested again each time. On Tiramisu and later the typed
     * extractors are used; older versions use the untyped getParcelable.
     */
    override fun onResume() {
        super.onResume()
        if (intent.extras != null) {
            intent.extras!!.containsKey("data")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val tab = BundleExtractors.getPerpustakaanTab(intent.extras!!) as PerpustakaanTab?
                if (tab != null) {
                    viewModel.onEvent(PerpustakaanSettingEvent.OnLoadSetting(tab))
                    // The title is shown from the tab right away, before any configuration or
                    // detail result replaces it.
                    binding.A.title = tab.libraryName
                }
            } else {
                val tab = intent.extras!!.getParcelable<PerpustakaanTab>("data")
                if (tab != null) {
                    viewModel.onEvent(PerpustakaanSettingEvent.OnLoadSetting(tab))
                    binding.A.title = tab.libraryName
                }
            }
        }

        if (intent.extras != null) {
            intent.extras!!.containsKey("data_membership")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val membership = BundleExtractors.getAlvinorMemberShip(intent.extras!!) as AlvinorMemberShip?

                if (membership != null) {
                    viewModel.onEvent(PerpustakaanSettingEvent.OnLoadAlvinorMembership(membership))
                }
            } else {
                // The membership travels under its own "data_membership" key, separate from the
                // tab stored under "data".
                val membership = intent.extras!!.getParcelable<AlvinorMemberShip>("data_membership")
                if (membership != null) {
                    viewModel.onEvent(PerpustakaanSettingEvent.OnLoadAlvinorMembership(membership))
                }
            }
        }
    }
}
