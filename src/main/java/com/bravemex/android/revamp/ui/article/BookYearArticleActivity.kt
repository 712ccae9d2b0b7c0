/*
 * Shows one article. When online, it reads article_id from the intent extras and sends a Load
 * event to BookYearArticleViewModel. The LiveData observer passes each Resource to
 * applyArticleState, which on SUCCESS loads four photos with click handlers and fills the toolbar
 * title, the impression and release date text, and the event photo list. When offline at creation
 * it shows the no-internet layout and loads nothing.
 */
package com.bravemex.android.revamp.ui.article

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.viewModels
import app.article.image.CoverSizeListener
import app.article.image.EventPhotosAdapter
import app.article.image.ImageClickListener
import app.binding.BookYearArticleBinding
import app.core3.AppUtils
import app.library.ClickHandler
import app.ui.base2.BaseActivity
import app.util2.Resource
import app.util2.ResourceStatus
import coil.imageLoader
import coil.request.ImageRequest
import com.bravemex.android.revamp.entity.BookYearArticle
import com.bravemex.android.revamp.entity.EventPhotos
import com.bravemex.android.revamp.viewmodel.BookYearArticleEvent
import com.bravemex.android.revamp.viewmodel.BookYearArticleViewModel
import com.bravemex.util.MyConfig

class BookYearArticleActivity : BaseActivity() {
    /**
     * Lazy, so the binding is inflated on first access, which is the setContentView call in
     * onCreate.
     */
    val binding : BookYearArticleBinding by lazy { BookYearArticleBinding.inflate(layoutInflater) }
    /**
     * Assigned only when setAdapter receives a non-empty list; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter : EventPhotosAdapter

    val viewModel: BookYearArticleViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        if(MyConfig.screen_secure)
            // FLAG_SECURE blocks screenshots and screen recording of this window.
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE)

        // The observer is registered before the Load event is sent, so the state produced by that
        // load reaches applyArticleState.
        viewModel.liveDataYearBook.observe(this) { applyArticleState(this, it) }
        binding.toolbar.setNavigationOnClickListener(ClickHandler(this, 6))

        // Connectivity is read once at creation, and the two layouts are always set to opposite
        // visibilities.
        binding.layoutNoInternet.visibility = if (AppUtils.connected.get()) View.GONE else View.VISIBLE
        binding.layoutMain.visibility = if (AppUtils.connected.get()) View.VISIBLE else View.GONE


        if (AppUtils.connected.get()){
            val bundle = intent.extras
            // Without an article_id extra no load is requested, and the main layout stays visible
            // but empty.
            if (bundle != null && bundle.containsKey("article_id")) {
                viewModel.onEvent(BookYearArticleEvent.Load(bundle.getInt("article_id")))
            }
        }
    }

    /**
     * A null or empty list leaves any existing adapter in place, while each non-empty list
     * replaces it with a new adapter.
     */
    private fun setAdapter(eventPhotos: List<EventPhotos>?){
        //setEventPhotos

        eventPhotos?.let { photos->
            if (photos.isNotEmpty()){
                adapter =  EventPhotosAdapter(this)
                binding.rvEventPhotos.adapter = adapter

                adapter.data = photos
                adapter.notifyDataSetChanged()
            }
        }
    }

    companion object{
        const val NONE_VALUE = 0
        const val STABLE_FLAG = 0

        /**
         * Only SUCCESS changes the UI; ERROR, LOADING, NOT_FOUND and any other status are ignored.
         */
        fun applyArticleState(activity: BookYearArticleActivity,state : Resource<*>){
            when(state.status){
                ResourceStatus.ERROR ->{

                }
                ResourceStatus.LOADING ->{

                }
                ResourceStatus.SUCCESS ->{
                    // If data is null, every photo URL passed on is null, so loadPhoto hides all
                    // four image views.
                    val data = state.data as BookYearArticle?

                    //load image profil
                    val imageProfile = activity.binding.ivPhotoProfile
                    activity.loadPhoto(imageProfile,data?.photoProfile,data?.photoProfileWidth,data?.photoProfileHeight)


                    //load image foto 1
                    val imageOne = activity.binding.ivPhotoOne
                    activity.loadPhoto(imageOne,data?.photoOne,data?.photoOneWidth,data?.photoOneHeight)


                    //load imageFoto2
                    val imageTwo = activity.binding.ivPhotoTwo
                    activity.loadPhoto(imageTwo,data?.photoTwo,data?.photoTwoWidth,data?.photoTwoHeight)


                    //load image foto 3
                    val imageThree = activity.binding.ivPhotoThree
                    activity.loadPhoto(imageThree,data?.photoThree,data?.photoThreeWidth,data?.photoThreeHeight)


                    // When a URL is null, the let yields null and setOnClickListener(null) removes
                    // any earlier listener from that view.
                    imageProfile.setOnClickListener(data?.photoProfile?.let { url -> ImageClickListener(url,activity) })
                    imageOne.setOnClickListener(data?.photoOne?.let { url -> ImageClickListener(url,activity) })
                    imageTwo.setOnClickListener(data?.photoTwo?.let { url -> ImageClickListener(url,activity) })
                    imageThree.setOnClickListener(data?.photoThree?.let { url -> ImageClickListener(url,activity) })

                    val toolbar = activity.binding.toolbar

                    toolbar.setTitle(data?.profileName)

                    activity.binding.tvImpression.text = data?.impression
                    // The text is assigned even when empty, and visibility alone decides whether
                    // it shows.
                    if (data?.impression.isNullOrEmpty()){
                        activity.binding.tvImpression.visibility = View.GONE
                    }else{
                        activity.binding.tvImpression.visibility = View.VISIBLE
                    }

                    activity.binding.tvReleaseDate.text = data?.releaseDate
                    if (data?.releaseDate.isNullOrEmpty()){
                        activity.binding.tvReleaseDate.visibility = View.GONE
                    }else{
                        activity.binding.tvReleaseDate.visibility = View.VISIBLE
                    }

                    // An empty list hides the RecyclerView and a null list leaves it as it was;
                    // neither case sets it back to VISIBLE here.
                    data?.eventPhotos?.let {
                        if (it.isEmpty()){
                            activity.binding.rvEventPhotos.visibility = View.GONE
                        }

                    }

                    activity.setAdapter(data?.eventPhotos)
                }
                ResourceStatus.NOT_FOUND -> {

                }
                else -> {}
            }
        }
    }

    /**
     * Visibility depends only on whether the URL is empty. The request is enqueued in every case,
     * and CoverSizeListener receives the expected width and height.
     */
    fun loadPhoto(view: ImageView, url: String?, width: Int?, height: Int?) {
        view.visibility =
                if (url.isNullOrEmpty()) View.GONE else View.VISIBLE

        view.context.imageLoader.enqueue(
                ImageRequest.Builder(view.context)
                        .data(url)
                        .target(view)
                        .listener(CoverSizeListener(view,this,width,height))
                        .build()
        )
    }
}
