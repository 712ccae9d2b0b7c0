package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.binding.NewspaperReplicaDetailBinding
import app.book.ui.BookGridViewHolder
import app.catalog.ui.ZineGridViewHolder
import app.catalog.ui.ZineListViewHolder
import app.library4.PublisherAdapter
import app.newspaper.ArticleViewHolder
import app.newspaper.NewspaperAdapter
import app.ui.base.FullItemViewHolder
import c0.I0_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.bravemex.android.R
import com.bravemex.android.revamp.ui.edisi.newspaper.replica.NewspaperReplicaDetailFragment
import com.bravemex.model.Search
import com.bravemex.model.book.Book
import com.bravemex.model.newspaper.Newspaper
import com.bravemex.model.zine.Zine
import com.bravemex.reader.activity.HotspotArticleFragment
import com.squareup.picasso.Callback
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.disposables.Disposables
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Executor
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import ui.task.UiTask
import zendesk.belvedere.ImageStream

// One object serves several callback roles; [kind] selects which behaviour applies.
class MultiTypeHandler(val kind: Int):
      ItemTypeProvider, Callback,
      c0.F_2, l.b_2,
      ReadOnlyProperty<Any?, Any?>, FlowableOnSubscribe<Any>, OnCompleteListener<Any> {

   /**
    * What target and holder hold depends on kind; every method casts them to the types its kind
    * expects.
    */
   var target: Any? = null
   var holder: Any? = null

      constructor(kind: Int, holder: Any?, target: Any?) : this(kind){
            this.holder = holder
            this.target = target
      }

      constructor(kind: Int, target: Any?, willBeOverridden: Boolean, holder: Any?) : this(kind) {
            this.target = target
            this.holder = holder
      }

   constructor(data: PublisherAdapter): this(19){
      this.holder = data
      // Starts at -1; toString for this kind reports this value.
      this.target = -1
   }

   constructor(context: Context): this(2){
      // The application context is kept so this object does not hold on to a short-lived context.
      this.target = context.applicationContext
      this.holder = PlatformInfo(context, Build.VERSION.SDK_INT)
   }

   /**
    * Both lists are read up to colormap's size. A null colormap throws, a shorter positions list
    * throws, and elements must be Int and Float or the casts fail.
    */
   constructor(colormap: ArrayList<*>?, positions: ArrayList<*>?): this(8){
      var size = colormap?.size
      this.target = IntArray(size!!)
      this.holder = FloatArray(size!!)
      for( i in 0 until size!!){
         (this@MultiTypeHandler.target as IntArray)[i] = colormap!!.get(i) as Int
         (this@MultiTypeHandler.holder as FloatArray)[i] = positions!!.get(i) as Float
      }
   }

   /**
    * Two stops spread over the full range: start at 0, end at 1.
    */
   constructor(startColor: Int, endColor: Int): this(8) {
      this.target = intArrayOf(startColor, endColor)
      this.holder = floatArrayOf(0f, 1f)
   }

   /**
    * Three evenly placed stops: 0, 0.5 and 1.
    */
   constructor(startColor: Int, middleColor: Int, endColor: Int): this(8) {
      this.target = intArrayOf(startColor, middleColor, endColor)
      this.holder = floatArrayOf(0f, 0.5f, 1f)
   }

   constructor(viewPager: ViewPager): this(17){
      this.holder = viewPager
      // One Rect is reused as scratch on every inset dispatch, so each dispatch overwrites it.
      this.target = Rect()
   }

   override fun a(mode: l.c_2?, menu: Menu?): Boolean = (target as l.b_2).a(mode, menu)

   override fun b(mode: l.c_2?, menu: Menu?): Boolean {
      c0.U_2.c((holder as g.E).L)
      return (target as l.b_2).b(mode, menu)
   }

   override fun c( mode: l.c_2?): Unit {
      (target as l.b_2).c(mode)
      // Any pending callback is cancelled and any running animation stopped before the fade-out
      // starts, so two animations never drive the same view.
      var activity = (holder as g.E)
      if (activity.F != null)
         activity.r.decorView.removeCallbacks(activity.G)
      if (activity.E != null) {
         val runningAnim = activity.H
         if (runningAnim != null)
            runningAnim.b()
         var fadeOut = c0.f0_2.a(activity.E!!)
         fadeOut.a(0f)
         activity.H = fadeOut
         fadeOut.d(g.s_2(this, 2))
      }
      // The callback gets the mode before it is cleared below.
      val callback = activity.u
      if (callback != null)
         callback.onSupportActionModeFinished(activity.D_2)
      activity.D_2 = null
      c0.U_2.c(activity.L)
      activity.J()
   }

   // Linked queue: target is the head, holder the tail.
   @Synchronized
   fun enqueue(pendingPost: r6.k_2) {
      // The queue is a singly linked list: target is the head and holder the tail, with each
      // node's c pointing to the next node.
      val tail = holder as r6.k_2?
      if (tail != null) {
         tail.c = pendingPost
         holder = pendingPost
      } else {
         // A null tail with a non-null head means the two ends have gone out of step, so this
         // fails rather than overwriting the head and losing queued items.
         if ((target as r6.k_2? != null))
            throw IllegalStateException("Head present, but no tail")
         holder = pendingPost
         target = pendingPost
      }
      (this as java.lang.Object).notifyAll()
   }

   override fun e(mode: l.c_2?, item: MenuItem?): Boolean = (target as l.b_2).e(mode, item)

   /**
    * The same value is returned whatever the owner or property.
    */
   override fun getValue(thisRef: Any?, property: KProperty<*>): Any? = target

   override fun persistFlags(map: HashMap<Any?, Any?>, list: ArrayList<Any?>) {
      val helper = holder as AdapterHelper
      // Each listed key is stored as true; apply() writes asynchronously, so the values may not be
      // on disk when the delegate runs.
      for (str in list) {
         (helper.preferenceStore.value as SharedPreferences).edit().putBoolean(str as String, true).apply()
      }
      (target as ItemTypeProvider).persistFlags(map, list)
      // Completion is signalled only after the flags are stored and the wrapped provider has been
      // called.
      AdapterHelper.complete(helper)
   }

   override fun j(v: View, insets: I0_2): I0_2 {
      when( kind) {
         12 -> {
            // A fresh copy is passed so the callee can change the padding without altering the
            // stored Bounds used on the next dispatch.
            var padding = Bounds()
            padding.start = (holder as Bounds).start
            padding.top = (holder as Bounds).top
            padding.end = (holder as Bounds).end
            padding.bottom = (holder as Bounds).bottom
            return (target as b2.C).c(v, insets, padding)
         }
         else -> {
            var dispatchedInsets = c0.f0_2.i(v, insets)
            var impl = dispatchedInsets.a
            if (!impl.g()) {
               var targetInsets = target as Rect
               targetInsets.left = dispatchedInsets.getSystemWindowInsetLeft()
               targetInsets.top = dispatchedInsets.getSystemWindowInsetTop()
               targetInsets.right = dispatchedInsets.getSystemWindowInsetRight()
               targetInsets.bottom = dispatchedInsets.getSystemWindowInsetBottom()
               var viewPager = (holder as ViewPager)
               var childCount = viewPager.getChildCount()
               // The rectangle starts as the window's system insets, and each page's dispatch
               // result can only lower it, giving the smallest inset any page consumed. Example:
               // window top 48, pages returning 48 and 0, result top 0.
               for (i in 0..childCount - 1) {
                  var childInsets = c0.f0_2.b(viewPager.getChildAt(i), dispatchedInsets)
                  targetInsets.left = Math.min(childInsets.getSystemWindowInsetLeft(), targetInsets.left)
                  targetInsets.top = Math.min(childInsets.getSystemWindowInsetTop(), targetInsets.top)
                  targetInsets.right = Math.min(childInsets.getSystemWindowInsetRight(), targetInsets.right)
                  targetInsets.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), targetInsets.bottom)
               }
               // The returned insets carry the per-side minimums instead of the original window
               // values.
               dispatchedInsets = dispatchedInsets.b(targetInsets.left, targetInsets.top, targetInsets.right, targetInsets.bottom)
            }
            return dispatchedInsets
         }
      }
   }

   private fun discardErrorA( e: Exception){}

   fun runOnDecorView(updater: ArrayList<*>?): Unit {
      var activity = (target as ImageStream).getActivity()
      // Nothing is posted while the activity is being recreated for a configuration change.
      if (activity != null && !activity.isChangingConfigurations) {
         val decorView = activity.getWindow().decorView as ViewGroup
         decorView.post(DecorViewTask(this, updater, activity, decorView, 0))
      }
   }

   fun dispatchResult(result: Z.i_2): Unit {
      var resultCode = result.b
      var executor = holder as Executor
      var tapListener = target as TapListenerHolder
      // Code 0 posts a UiTask with the payload; any other code is posted with the code instead.
      // Both run on the held executor.
      if( result.b == 0) {
         executor.execute(UiTask(10, tapListener, result.a))
      }else {
         executor.execute(Z.a_2(tapListener, resultCode, 0))
      }
   }

   override fun onComplete(task: Task<Any>) {
      val instance = (target as v2.e_2)
      val taskCompletionSource = (holder as TaskCompletionSource<*>)
      // The completion source is removed under instance.f whatever the task's outcome, so success,
      // failure and cancellation all clean up the same way.
      synchronized(instance.f, object: () -> Unit {
         override fun invoke() {
            instance.e.remove(taskCompletionSource)
         }
      })
   }

   override fun onError(e: Exception) {
      when( kind) {
         // Only the book grid reacts to a failed image load; every other kind ignores it.
         5 -> (holder as BookGridViewHolder).holder.setVisibility(View.GONE)
      }
   }

   override fun onSuccess() {
      when( kind){
         5-> {
            if ((target as Book).is_free)
               (holder as BookGridViewHolder)
                  .ribbon.setVisibility(View.VISIBLE)
            else
               (holder as BookGridViewHolder)
                  .ribbon.setVisibility(View.GONE)

            (holder as BookGridViewHolder).holder.setVisibility(View.VISIBLE)
         }
         6-> {
            (target as FullItemViewHolder)?.itemView?.setVisibility(View.VISIBLE)
            var ribbon = (holder as Search).getRibbon()
            // Ribbon 0 hides the image. Codes 1 to 10 pick a drawable; any other non-zero code
            // makes it visible but keeps whichever image the view already had.
            if ((ribbon != 0)) {
               (target as FullItemViewHolder)?.ribbon?.setVisibility(View.VISIBLE)
               when ((holder as Search).getRibbon()) {
                  1 -> (target as FullItemViewHolder)?.ribbon?.setImageResource(R.drawable.ribbon_draft)
                  2 -> (target as FullItemViewHolder)?.ribbon?.setImageResource(R.drawable.ribbon_diperiksa)
                  3 -> (target as FullItemViewHolder)?.ribbon?.setImageResource(R.drawable.ribbon_revisi)
                  4 -> (target as FullItemViewHolder)?.ribbon?.setImageResource(R.drawable.ribbon_ready)
                  5 -> (target as FullItemViewHolder)?.ribbon?.setImageResource(R.drawable.ribbon_read)
                  6 -> (target as FullItemViewHolder)?.ribbon?.setImageResource(R.drawable.ribbon_pengenalan)
                  7 -> (target as FullItemViewHolder)?.ribbon?.setImageResource(R.drawable.ribbon_internal)
                  8 -> (target as FullItemViewHolder)?.ribbon?.setImageResource(R.drawable.ribbon_ujicoba)
                  9 -> (target as FullItemViewHolder)?.ribbon?.setImageResource(R.drawable.ribbon_sponsor)
                  10 -> (target as FullItemViewHolder)?.ribbon?.setImageResource(R.drawable.ribbon_free)
               }
            } else
               (target as FullItemViewHolder)?.ribbon?.setVisibility(View.GONE)
         }
         7-> {
            (target as ArticleViewHolder).imageLayout.setVisibility(View.VISIBLE)
            var t = (target as ArticleViewHolder)?.imageView
            var res:Resources = (holder as NewspaperAdapter).context.getResources()
            t?.setForeground(res.getDrawable(R.drawable.article_shade, null))
            (target as ArticleViewHolder)?.overlayContent?.setVisibility(View.VISIBLE)
         }
         13-> {
            var ribbon = (target as Newspaper).ribbon
            // Same ribbon mapping as the search item, applied to the replica detail binding.
            if ((ribbon != 0)) {
               ((holder as NewspaperReplicaDetailFragment).getBinding() as NewspaperReplicaDetailBinding).ribbonImage.setVisibility(View.VISIBLE)
               when ((target as Newspaper).ribbon) {
                  1 -> ((holder as NewspaperReplicaDetailFragment).getBinding() as NewspaperReplicaDetailBinding).ribbonImage.setImageResource(R.drawable.ribbon_draft)
                  2 -> ((holder as NewspaperReplicaDetailFragment).getBinding() as NewspaperReplicaDetailBinding).ribbonImage.setImageResource(R.drawable.ribbon_diperiksa)
                  3 -> ((holder as NewspaperReplicaDetailFragment).getBinding() as NewspaperReplicaDetailBinding).ribbonImage.setImageResource(R.drawable.ribbon_revisi)
                  4 -> ((holder as NewspaperReplicaDetailFragment).getBinding() as NewspaperReplicaDetailBinding).ribbonImage.setImageResource(R.drawable.ribbon_ready)
                  5 -> ((holder as NewspaperReplicaDetailFragment).getBinding() as NewspaperReplicaDetailBinding).ribbonImage.setImageResource(R.drawable.ribbon_read)
                  6 -> ((holder as NewspaperReplicaDetailFragment).getBinding() as NewspaperReplicaDetailBinding).ribbonImage.setImageResource(R.drawable.ribbon_pengenalan)
                  7 -> ((holder as NewspaperReplicaDetailFragment).getBinding() as NewspaperReplicaDetailBinding).ribbonImage.setImageResource(R.drawable.ribbon_internal)
                  8 -> ((holder as NewspaperReplicaDetailFragment).getBinding() as NewspaperReplicaDetailBinding).ribbonImage.setImageResource(R.drawable.ribbon_ujicoba)
                  9 -> ((holder as NewspaperReplicaDetailFragment).getBinding() as NewspaperReplicaDetailBinding).ribbonImage.setImageResource(R.drawable.ribbon_sponsor)
                  10 -> ((holder as NewspaperReplicaDetailFragment).getBinding() as NewspaperReplicaDetailBinding).ribbonImage.setImageResource(R.drawable.ribbon_free)
               }
            } else
               ((holder as NewspaperReplicaDetailFragment).getBinding() as NewspaperReplicaDetailBinding).ribbonImage.setVisibility(View.GONE)
         }
         15-> {
            var ribbon = (target as Zine).ribbon
            // Same ribbon mapping, for grid cells.
            if ((ribbon != 0)) {
               (holder as ZineGridViewHolder)?.ribbonImage?.setVisibility(View.VISIBLE)
               when ((target as Zine).ribbon) {
                  1 -> (holder as ZineGridViewHolder)?.ribbonImage?.setImageResource(R.drawable.ribbon_draft)
                  2 -> (holder as ZineGridViewHolder)?.ribbonImage?.setImageResource(R.drawable.ribbon_diperiksa)
                  3 -> (holder as ZineGridViewHolder)?.ribbonImage?.setImageResource(R.drawable.ribbon_revisi)
                  4 -> (holder as ZineGridViewHolder)?.ribbonImage?.setImageResource(R.drawable.ribbon_ready)
                  5 -> (holder as ZineGridViewHolder)?.ribbonImage?.setImageResource(R.drawable.ribbon_read)
                  6 -> (holder as ZineGridViewHolder)?.ribbonImage?.setImageResource(R.drawable.ribbon_pengenalan)
                  7 -> (holder as ZineGridViewHolder)?.ribbonImage?.setImageResource(R.drawable.ribbon_internal)
                  8 -> (holder as ZineGridViewHolder)?.ribbonImage?.setImageResource(R.drawable.ribbon_ujicoba)
                  9 -> (holder as ZineGridViewHolder)?.ribbonImage?.setImageResource(R.drawable.ribbon_sponsor)
                  10 -> (holder as ZineGridViewHolder)?.ribbonImage?.setImageResource(R.drawable.ribbon_free)
               }
            } else
               (holder as ZineGridViewHolder)?.ribbonImage?.setVisibility(View.GONE)
            // Only layouts that include interactiveText are touched; it shows for non-replica
            // zines.
            if ((holder as ZineGridViewHolder)?.interactiveText != null) {
               if (!(target as Zine).is_replica)
                  (holder as ZineGridViewHolder)?.interactiveText?.setVisibility(View.VISIBLE)
                else
                  (holder as ZineGridViewHolder)?.interactiveText?.setVisibility(View.GONE)
            }
         }
         16-> {
            var ribbon = (target as Zine).ribbon
            // Same ribbon mapping, for list cells.
            if ((ribbon != 0)) {
               (holder as ZineListViewHolder)?.ribbonImage?.setVisibility(View.VISIBLE)
               when ((target as Zine).ribbon) {
                  1 -> (holder as ZineListViewHolder)?.ribbonImage?.setImageResource(R.drawable.ribbon_draft)
                  2 -> (holder as ZineListViewHolder)?.ribbonImage?.setImageResource(R.drawable.ribbon_diperiksa)
                  3 -> (holder as ZineListViewHolder)?.ribbonImage?.setImageResource(R.drawable.ribbon_revisi)
                  4 -> (holder as ZineListViewHolder)?.ribbonImage?.setImageResource(R.drawable.ribbon_ready)
                  5 -> (holder as ZineListViewHolder)?.ribbonImage?.setImageResource(R.drawable.ribbon_read)
                  6 -> (holder as ZineListViewHolder)?.ribbonImage?.setImageResource(R.drawable.ribbon_pengenalan)
                  7 -> (holder as ZineListViewHolder)?.ribbonImage?.setImageResource(R.drawable.ribbon_internal)
                  8 -> (holder as ZineListViewHolder)?.ribbonImage?.setImageResource(R.drawable.ribbon_ujicoba)
                  9 -> (holder as ZineListViewHolder)?.ribbonImage?.setImageResource(R.drawable.ribbon_sponsor)
                  10 -> (holder as ZineListViewHolder)?.ribbonImage?.setImageResource(R.drawable.ribbon_free)
               }
            } else
               (holder as ZineListViewHolder)?.ribbonImage?.setVisibility(View.GONE)
         }
         else-> {
            // A failure here, including a detached fragment with no activity, is only logged so
            // the caption below is still updated.
            try{
               (holder as HotspotArticleFragment).articleImage.setForeground((holder as HotspotArticleFragment).getResources().getDrawable(R.drawable.article_shade_small, (holder as HotspotArticleFragment).getActivity()!!.getTheme()))
               (holder as HotspotArticleFragment).imageOverlay.setVisibility(View.VISIBLE)
            }
            catch(e: Exception){
               e.printStackTrace()
            }
            var title = (target as String?)
            // A null or empty title hides both the caption and its container.
            if ((TextUtils.isEmpty(title))) {
               (holder as HotspotArticleFragment).captionView.setVisibility(View.GONE)
               (holder as HotspotArticleFragment).captionContainer.setVisibility(View.GONE)
            } else {
               (holder as HotspotArticleFragment).captionContainer.setVisibility(View.VISIBLE)
               (holder as HotspotArticleFragment).captionView.setVisibility(View.VISIBLE)
               (holder as HotspotArticleFragment).captionView.setText(Html.fromHtml("<font color='#afafaf'>" + title + "</font>"))
            }
         }
      }
   }

   @Synchronized
   fun poll(): r6.k_2? {
      var result = target as r6.k_2?
      if ((result != null)) {
         target = result.c
         // Once the last node is removed the tail is cleared too, so the next enqueue takes the
         // empty-queue branch and sets both ends.
         if ((target == null))
            holder = null
      }
      return result
   }

   @Synchronized
   @Throws(InterruptedException::class)
   fun take(): r6.k_2? {
      // Waits at most 1000 ms and only once, so this returns null when nothing was enqueued in
      // time; the wait releases the monitor so enqueue can run and wake it.
      if ((target as r6.k_2? == null))
         (this as java.lang.Object).wait(1000)
      return poll()
   }

   private fun discardErrorB( e: Exception){}

   private fun discardErrorC( e: Exception){}

   private fun discardErrorD( e: Exception){}

   private fun discardErrorE( e: Exception){}

   private fun discardErrorF( e: Exception){}

   override fun subscribe(emitter: FlowableEmitter<Any>) {
      val observer = U0.v_2(target as Array<String>, emitter)
      // The observer is registered only while the subscriber is still listening, and the
      // disposable unregisters it when the subscription ends.
      if (!emitter.isCancelled) {
         (holder as U0.r_2).invalidationTracker.a(observer)
         emitter.setDisposable(Disposables.fromAction(U0.w_2(this, observer)))
      }
      // An initial item is emitted at once so subscribers need not wait for the first
      // invalidation.
      if (!emitter.isCancelled)
         emitter.onNext(U0.y_2.a)
   }

   override fun toString(): String {
      return when (kind) {
         19 -> "ObservableProperty(value=" + target + ")"
         else -> super.toString()
      }
   }

}
