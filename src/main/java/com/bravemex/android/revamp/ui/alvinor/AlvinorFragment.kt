/*
 * Shows one library tab with an all-items list, a popular list and a banner carousel. onCreateView
 * inflates the binding and registers with EventBus. onViewCreated then attaches adapters and
 * layout managers and observes three LiveData streams from the fragment's view model and two from
 * the activity-scoped one. Last, it reads the tab from the arguments and asks the view model to
 * load it. Banner clicks are matched against the loaded banner data and routed by type to a
 * browser, a collection detail screen or an info screen.
 */
package com.bravemex.android.revamp.ui.alvinor

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.PagerSnapHelper
import app.adapter2.CollectionAdapter2
import app.binding.AlvinorFragmentBinding
import app.bookpublisher.ui.BookBannerAdapter
import app.bookpublisher.ui.BookBannerListener
import app.listener.CallbackDispatcher
import app.download.BannerPostLayoutListener
import app.download.CallbackLiveDataObserver
import app.download.CarouselAutoAdvance
import app.download.AlvinorLambda
import app.download.AlvinorScrollListener
import app.download.UpdateGridEvent
import app.home.BannerAdapter
import app.home.BannerClickListener
import app.pdf.BundleExtractors
import app.pdf.AlvinorBindingFactory
import app.util2.setOnSafeClickListener
import com.mig35.carousellayoutmanager.CarouselLayoutManager
import com.bravemex.android.common.BaseFragment
import com.bravemex.android.revamp.entity.Banner
import com.bravemex.android.revamp.entity.book.BookBanner
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab
import com.bravemex.android.revamp.viewmodel.PerpustakaanItemEvent
import com.bravemex.android.revamp.viewmodel.PerpustakaanItemViewModel
import com.bravemex.android.revamp.viewmodel.PerpustakaanViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.ActivityLauncher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AlvinorFragment : BaseFragment(), BookBannerListener, BannerClickListener {

    /**
     * Current auto-advance coroutine; startCarousel cancels it while active before launching a new
     * one, so at most one carousel loop runs at a time.
     */
    private var job: Job? = null

    val viewModel: PerpustakaanItemViewModel by viewModels()
    /**
     * Scoped to the host activity, so every fragment of that activity that requests it gets the
     * same instance.
     */
    private val mainViewModel: PerpustakaanViewModel by activityViewModels()

    val adapter: CollectionAdapter2 = CollectionAdapter2(true, AlvinorLambda(this, 4))
    /**
     * Set in onCreateView; binding reads it with !!, so any access before inflation throws a
     * NullPointerException.
     */
    var _binding: AlvinorFragmentBinding? = null
    val binding: AlvinorFragmentBinding
        get() = _binding!!
    /**
     * Read from the arguments in onViewCreated and left null when there are no arguments or no tab
     * in them; loading, the see-all buttons and type 2 banner clicks depend on it.
     */
    var tab: PerpustakaanTab? = null
    val adapterPopuler: CollectionAdapter2 = CollectionAdapter2(true, AlvinorLambda(this, 5))

    val adapterBanner: BannerAdapter = BannerAdapter(true, this)

    private val bookBannerHolderAdapter: BookBannerAdapter by lazy(AlvinorBindingFactory(this, 4))


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AlvinorFragmentBinding.inflate(inflater, container, false)
        // EventBus.register throws if this subscriber is already registered, and onCreateView can
        // run again for the same fragment instance, for example on return from the back stack, so
        // registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateGrid(event: UpdateGridEvent) {
        throw NullPointerException()
    }


    /**
     * Launches in lifecycleScope, which is tied to the fragment rather than its view, so the loop
     * stops when the fragment is destroyed; a null onPage becomes a no-op callback.
     */
    fun startCarousel(itemPosition: Int, itemSize: Int, onPage: ((Int) -> Unit)?) {
        if (job?.isActive == true) {
            job?.cancel()
            job = null
        }

        job = lifecycleScope.launch {
            CarouselAutoAdvance(
                index = itemPosition,
                count = itemSize,
                onAdvance = onPage ?: {}
            ).advance()
        }
    }


    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        binding.refresh.setOnRefreshListener(CallbackDispatcher(this, 7))

        binding.alvinorAll.recycler.adapter = adapter
        binding.alvinorPopular.recycler.adapter = adapterPopuler



        // Both banner recyclers are nullable in the binding, so each is configured only if
        // present; they share adapterBanner but get different scroll listeners.
        binding.banner.bannerRecycler2?.let {banner->
            banner.adapter = adapterBanner

            // Horizontal, non-looping carousel that shows a single item at a time.
            val carouselManager = CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, false, ).apply {
                setPostLayoutListener(BannerPostLayoutListener())
                setMaxVisibleItems(1)
            }


            banner.layoutManager = carouselManager
            banner.setHasFixedSize(true)
            banner.addOnScrollListener(AlvinorScrollListener(this, 0))

            // attachToRecyclerView throws IllegalStateException when the RecyclerView already has
            // an OnFlingListener; the error is swallowed so the rest of the setup still runs.
            try {
                PagerSnapHelper().attachToRecyclerView(banner)
            }catch (_: Exception){}

        }

        binding.banner.bannerRecycler?.let {banner->
            banner.adapter = adapterBanner
            banner.addOnScrollListener(AlvinorScrollListener(this, 1))

            try {
                PagerSnapHelper().attachToRecyclerView(banner)
            }catch (_: Exception){}
        }


        adapterPopuler.submitList(emptyList())
        adapter.submitList(emptyList())


        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added afresh on the next onViewCreated without piling up.
        viewModel.loadAlvinorPopular.observe(viewLifecycleOwner, CallbackLiveDataObserver(AlvinorLambda(this, 6)))


        viewModel.loadAlvinorBanner.observe(viewLifecycleOwner, CallbackLiveDataObserver(AlvinorLambda(this, 7)))

        viewModel.loadAlvinorLiveData.observe(viewLifecycleOwner, CallbackLiveDataObserver(AlvinorLambda(this, 8)))

        mainViewModel.updateLayoutLiveData.observe(viewLifecycleOwner, CallbackLiveDataObserver(AlvinorLambda(this, 9)))
        mainViewModel.refreshTabLiveData.observe(viewLifecycleOwner, CallbackLiveDataObserver(AlvinorLambda(this, 10)))
        arguments?.let {
            // From Android 13 the tab is read through BundleExtractors; older versions use the
            // deprecated getParcelable under the data key.
            tab = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleExtractors.getPerpustakaanTab(it) as PerpustakaanTab?
            } else {
                it.getParcelable("data")
            }

            // Without a tab, nothing is loaded and the see-all buttons get no click listener.
            if (tab != null) {
                viewModel.onEvent(PerpustakaanItemEvent.LoadItems(tab!!))
                binding.alvinorAll.buttonSeeAllNewRelease.setOnSafeClickListener(AlvinorLambda(this, 0))
                binding.alvinorPopular.buttonSeeAllNewRelease.setOnSafeClickListener(AlvinorLambda(this, 1))
            }
        }
    }







    override fun onBannerClick(banner: Banner) {
        // Looks up the clicked banner by url in the loaded banner data; if nothing is loaded yet
        // or no url matches, the click is ignored, and with duplicate urls the first match wins.
        val findBanner =  viewModel.loadAlvinorBanner.value?.data?.find {
            banner.url == it.url
        } ?: return

        // Types other than 1, 2 and 3 do nothing.
        when (findBanner.type) {
            1 -> {

                val link = findBanner.urlLink
                if (link.isEmpty()) {
                    Toast.makeText(requireActivity(), "Link is empty", Toast.LENGTH_SHORT).show()
                    Log.e("OpenLink", "URL is null or empty")
                    return
                }
                val formattedUrl = if (!link.startsWith("http://") && !link.startsWith("https://")) {
                    "https://$link"
                } else {
                    link
                }


                val uri = try {
                    Uri.parse(formattedUrl)
                } catch (e: Exception) {
                    Toast.makeText(requireActivity(), "Invalid link format", Toast.LENGTH_SHORT).show()
                    Log.e("OpenLink", "Failed to parse URL: $formattedUrl", e)
                    return
                }

                // ACTION_VIEW lets the system pick an app for the uri; if none can handle it,
                // ActivityNotFoundException is caught and the user is asked to install a browser.
                val intent = Intent(Intent.ACTION_VIEW, uri)

                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {

                    Toast.makeText(requireActivity(), "No application can handle this request. Please install a web browser.", Toast.LENGTH_LONG).show()
                    Log.e("OpenLink", "ActivityNotFoundException for URL: $uri", e)
                }
            }
            2 -> {
                val activity = requireActivity() as AppCompatActivity
                val collectionId = findBanner.collectionId
                val pubType = findBanner.pubType
                // tab!! throws if the arguments carried no tab, so this branch relies on
                // onViewCreated having found one.
                val alvinor = tab!!
                val intent = Intent(activity, AlvinorCollectionDetailActivity::class.java)
                intent.putExtra("data_id", collectionId)
                intent.putExtra("pub_type", pubType)
                intent.putExtra("alvinor", alvinor)
                ActivityLauncher.launch(activity, intent)
            }
            3 -> {
                val activity = requireActivity() as AppCompatActivity
                val infoTitle = findBanner.infoTitle
                val infoDesc = findBanner.infoDesc
                val intent = Intent(activity, AlvinorInfoBannerActivity::class.java)
                intent.putExtra("info_title", infoTitle)
                intent.putExtra("description", infoDesc)
                ActivityLauncher.launch(activity, intent)
            }
        }
    }

    override fun onBannerClick(banner: BookBanner) {}

    fun setLastPage(lastPage: Boolean) {}
}
