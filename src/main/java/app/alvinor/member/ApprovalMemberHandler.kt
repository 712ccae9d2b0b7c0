/*
 * Runs one of three callbacks of the member approval screen, chosen by the constructor's kind,
 * each time invoke is called. The configuration branch writes the unverified member count into the
 * toolbar title. The list branch replaces the adapter's rows, updates the screen's loading flags
 * and stops the refresh spinner. The click branch opens the confirmation screen with the tapped
 * member. Each branch casts its argument to the type it expects, so a handler must be registered
 * only where that type is delivered.
 */
package app.alvinor.member

import android.content.Intent
import android.widget.Toast
import app.core3.AppUtils
import app.util2.Resource
import app.util2.ResourceStatus as Status
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.ApprovalMember
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanConfiguration
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingApprovalMemberActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingConfirmationApprovalMemberActivity

/**
 * Callbacks of the member approval screen; [kind] selects the callback:
 * 0 configuration observer, 1 member list observer, any other value the member click.
 */
class ApprovalMemberHandler(
    val activity: AlvinorSettingApprovalMemberActivity,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?): Unit =
        when (kind) {
            0 -> {
                // A value that is not a Resource throws ClassCastException here. LOADING and ERROR
                // leave the title unchanged.
                val it = value as Resource<*>
                when (it.status) {
                    Status.LOADING -> {
                    }

                    Status.SUCCESS -> {
                        val data = it.data as PerpustakaanConfiguration?
                        if (data != null) {
                            // The count fills the format argument of the persetujuan_keanggotaan
                            // string. A null configuration keeps the previous title.
                            activity.binding.toolbar.title =
                                activity.getString(
                                    R.string.persetujuan_keanggotaan,
                                    data.unverifiedMember.toString()
                                )
                        }
                    }

                    Status.ERROR -> {
                    }

                    else -> {
                    }
                }
                Unit
            }

            1 -> {
                val it = value as Resource<*>
                when (it.status) {
                    Status.LOADING -> {
                        // The flag is true while a request is in flight, and both SUCCESS and
                        // ERROR clear it.
                        activity.isDataLoaded = true
                    }

                    Status.SUCCESS -> {
                        activity.isDataLoaded = false
                        activity.binding.refresh.isRefreshing = false

                        activity.adapter.apply {
                            // The rows are cleared before filling, so each success replaces the
                            // list rather than appending to it. A null payload leaves the adapter
                            // empty.
                            this.data.clear()
                            val data = it.data as List<ApprovalMember>?
                            data?.let { it1 ->
                                this.data.addAll(it1)
                            }

                            // Elvis binds tighter than the comparison, so a null list counts as 0.
                            // For example, 30 items or null set the flag, while 48 or more items
                            // leave it unchanged.
                            if (data?.count() ?: 0 < 48){
                                activity.isSettingLoaded =  true
                            }

                            if (this.data.isEmpty()) {
                                activity.binding.refresh
                            }
                            // The whole view is redrawn because the backing list was replaced as a
                            // whole.
                            notifyDataSetChanged()
                        }
                    }

                    Status.ERROR -> {
                        activity.binding.refresh.isRefreshing = false
                        activity.isDataLoaded =  false
                        // The Resource's message is shown as given, and the adapter keeps its
                        // previous rows.
                        Toast.makeText(activity,it.message,Toast.LENGTH_LONG).show()
                    }

                    else -> {
                    }
                }
                Unit
            }

            else -> {
                val it = value as ApprovalMember
                Intent(
                    activity,
                    AlvinorSettingConfirmationApprovalMemberActivity::class.java
                ).let { intent ->
                    intent.putExtras(
                        activity.intent.extras!!.apply {
                            putParcelable(
                                "member_approval",
                                it
                            )
                        }
                    )
                    AppUtils.startActivityWithFade(activity, intent)
                }
                Unit
            }
        }
}
