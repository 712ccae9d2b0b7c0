/*
 * Edits one allocation for a library. The allocation and library id come from the launching intent
 * and go to the view model as an Init event. Each group toggled in the list goes back to the view
 * model as an UpdateGroup event, which carries the option's value and its checked state. Loaded
 * detail from loadDetailLiveData goes to an observer built around an edit handler. Toolbar
 * navigation simply finishes the screen, while back presses go through a second handler.
 */
package com.bravemex.android.revamp.ui.alvinor.setting

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import app.adapter2.OptionGroupAdapter
import app.binding.PublicationAllocationEditBinding
import app.pdf.AlvinorBindingFactory
import app.alvinor.member.AllocationEditObserver
import app.alvinor.member.PublicationAllocationEditHandler
import app.ui.base2.BaseActivity
import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocation
import com.bravemex.android.revamp.viewmodel.AlvinorSettingPublicationAllocationEditEvent
import com.bravemex.android.revamp.viewmodel.AlvinorSettingPublicationAllocationEditViewModel

class AlvinorSettingPublicationAllocationEditActivity : BaseActivity() {

    /**
     * Created on first access, which is the setContentView call in onCreate.
     */
    val binding: PublicationAllocationEditBinding by lazy(AlvinorBindingFactory<PublicationAllocationEditBinding>(this, 26))
    val viewModel: AlvinorSettingPublicationAllocationEditViewModel by viewModels()

    /**
     * The adapter is built when the activity is constructed, but its lambda reads viewModel only
     * when a group is toggled, and viewModels() resolves the instance lazily on that first use.
     */
    val adapter = OptionGroupAdapter { checked, opt ->
        viewModel.onEvent(AlvinorSettingPublicationAllocationEditEvent.UpdateGroup(opt.value, checked))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // backPress: a changed allocation tells the list to reload.
        onBackPressedDispatcher.addCallback(this) { PublicationAllocationEditHandler(this@AlvinorSettingPublicationAllocationEditActivity, 0)(this) }

        binding.groups.adapter = adapter

        // Observed with the activity as owner, so updates arrive only while it is started and the
        // observer is removed when it is destroyed.
        viewModel.loadDetailLiveData.observe(this, AllocationEditObserver(PublicationAllocationEditHandler(this, 1)))

        // With no extras, no Init event is sent at all.
        if (intent.extras != null) {
            val extras = intent.extras
            // API 33 and later use the typed getParcelable overload, and older versions use the
            // generic one, which is deprecated from 33 on. Both branches send the same Init event.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val data = extras!!.getParcelable("data", AlvinorAllocation::class.java)
                // getInt returns 0 when "library_id" is absent.
                val libraryId = extras.getInt("library_id")
                viewModel.onEvent(
                     AlvinorSettingPublicationAllocationEditEvent.Init(data!!,libraryId)
                )
            }else{
                val data = extras!!.getParcelable<AlvinorAllocation>("data")
                val libraryId = extras.getInt("library_id")
                viewModel.onEvent(
                    AlvinorSettingPublicationAllocationEditEvent.Init(data!!,libraryId)
                )
            }
        }

    }


    companion object {
        /**
         * Kept in the companion so callers can read it without an instance.
         */
        const val defaultResult = Activity.RESULT_CANCELED
    }
}
