/*
 * Shows a paged, filterable list of notifications. The adapter on the RecyclerView gets its
 * PagingData from the view model's notificationListLiveData. A row of single-select chips is built
 * from notificationChannelLiveData. The chosen channel lives in viewModel.channelTypeId, which the
 * "type" intent extra or a chip change sets before runnable asks the view model to load that
 * channel. Chips are rebuilt only when their checked state disagrees with channelTypeId, so a
 * reload after a chip tap keeps the user's selection.
 */
package com.bravemex.android.revamp.ui.notification

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.paging.PagingData
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.base.BaseActivity
import app.util2.Resource
import com.google.android.material.chip.Chip
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.Notification
import com.bravemex.android.revamp.entity.NotificationChannel
import com.bravemex.android.revamp.viewmodel.NotificationEvent
import com.bravemex.android.revamp.viewmodel.NotificationViewModel
import databinding.NotificationBinding
import app.util2.setOnSafeClickListener
import io.reactivex.disposables.CompositeDisposable
import notification.ActivityScrollListener
import app.notification2.NotificationAdapter
import app.notification2.OnNotificationClickListener

class NotificationActivity : BaseActivity(), OnNotificationClickListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var lastPage = false

    val binding by lazy { NotificationBinding.inflate(layoutInflater) }

    val viewModel: NotificationViewModel by viewModels()
    private val adapter = NotificationAdapter(this)
    private val disposables = CompositeDisposable()

    /**
     * Sends a LoadNotification event for whatever channelTypeId holds when it runs, so callers
     * must set channelTypeId first and then run it.
     */
    val runnable = Runnable {
        viewModel.onEvent(NotificationEvent.LoadNotification(viewModel.channelTypeId))
    }

    /**
     * When nothing sits below this activity in the task, back opens the main activity and finishes
     * instead of closing the task.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            openMainActivity(null)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.recyclerView.adapter = adapter
        // A push opens the centre on its own channel (the "type" extra).
        intent.getStringExtra("type")?.toIntOrNull()?.let {
            // toIntOrNull drops a non-numeric extra, so only a parsable id replaces the view
            // model's channel and triggers an immediate load.
            viewModel.channelTypeId = it
            runnable.run()
        }
        binding.recyclerView.layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)

        // After every page update the no-data layout and the list swap, so a channel with no items
        // shows llNodata instead of a blank list.
        adapter.addOnPagesUpdatedListener {
            if (adapter.itemCount == 0) {
                binding.llNodata.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.llNodata.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }

        adapter.addLoadStateListener { }

        binding.buttonToTop.setOnSafeClickListener {
            binding.recyclerView.scrollToPosition(0)
        }

        // Keeps up to 20 scrolled-off item views cached so scrolling back does not rebind them.
        binding.recyclerView.setItemViewCacheSize(20)
        binding.recyclerView.addOnScrollListener(
            ActivityScrollListener(
                this,
                binding.recyclerView.layoutManager
            )
        )
        // At most one chip can be checked, and it may also be unchecked, which leaves checkedIds
        // empty.
        binding.chipGroup.isSingleSelection = true
        binding.chipGroup.isSelectionRequired = false
        // The first checked id becomes the channel, and with nothing checked it falls back to 20;
        // either way the list reloads.
        binding.chipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            viewModel.channelTypeId = checkedIds.firstOrNull() ?: 20
            runnable.run()
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // A rebuild is needed when some channel's chip checked state differs from whether it is
        // the current channel. A channel with no chip yet compares null against a Boolean, which
        // also forces a rebuild, while an empty channel list never does.
        viewModel.notificationChannelLiveData.observe(this) { resource ->
            @Suppress("UNCHECKED_CAST")
            val it = (resource as Resource<*>).data as? List<NotificationChannel> ?: return@observe
            var shouldReload = false
            it.forEach {
                if ((it.channelId == viewModel.channelTypeId) != binding.chipGroup.findViewById<Chip>(it.channelId)?.isChecked) {
                    shouldReload = true
                }
            }
            if (shouldReload) {
                // Clears the old chips so the row matches the new list, then adds one chip per
                // channel from its channelId and title.
                binding.chipGroup.removeAllViews()
                it.forEach {
                    binding.chipGroup.addView(
                        binding.chipGroup.getChipView(
                            it.channelId,
                            it.title,
                            R.style.ThemeNotification
                        )
                    )
                    binding.chipGroup.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.grey_transparent_bit
                        )
                    )
                    binding.chipGroup.setPadding(100, 0, 150, 0)
                    // The chip of the channel the list shows is checked.
                    if (it.channelId == viewModel.channelTypeId) {
                        binding.chipGroup.check(it.channelId)
                    }
                }
            }
        }
        // Submitting with the activity lifecycle stops this paging stream when the activity is
        // destroyed.
        viewModel.notificationListLiveData.observe(this) {
            @Suppress("UNCHECKED_CAST")
            adapter.submitData(lifecycle, it as PagingData<Notification>)
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

}
