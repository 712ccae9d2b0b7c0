/*
 * Acts as a Picasso image-load callback, a read-only property delegate and a Flowable source for
 * Room table invalidation. The integer kind, fixed at construction, decides what each callback
 * does. Every instance carries two untyped slots, holder and target, and each callback casts them
 * to the types its kind expects, such as a view holder and its model item. On a successful image
 * load, most kinds show or hide ribbon and overlay views according to fields of the model. For the
 * Flowable role, target holds table names, holder holds the database, and subscribe registers an
 * observer and then emits an initial signal.
 */
package app.ui

import android.content.res.Resources
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import app.binding.NewspaperReplicaDetailBinding
import app.book.ui.BookGridViewHolder
import app.catalog.ui.ZineGridViewHolder
import app.catalog.ui.ZineListViewHolder
import app.invalidation.EmitterObserver
import app.invalidation.RemoveObserverAction
import app.library4.PublisherAdapter
import app.newspaper.ArticleViewHolder
import app.newspaper.NewspaperAdapter
import app.ui.base.FullItemViewHolder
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
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// One object serves several callback roles; [kind] selects which behaviour applies.
class MultiTypeHandler(val kind: Int):
      Callback,
      ReadOnlyProperty<Any?, Any?>, FlowableOnSubscribe<Any> {

   /**
    * Its meaning depends on kind: a model item for kinds 5, 13, 15 and 16, a view holder for kinds
    * 6 and 7, an image credit string in the fallback branch, table names in subscribe, and the
    * delegated value for getValue. It must hold the matching type before the callback runs,
    * because a wrong type makes the cast throw ClassCastException.
    */
   var target: Any? = null
   /**
    * Counterpart of target: the view holder, fragment, adapter, model item or database that the
    * active branch reads from or writes to; JvmField exposes it to Java as a plain field.
    */
   @JvmField var holder: Any? = null

      /**
       * Both slots are read only when Picasso calls back, so they are in place before any load
       * that uses this instance starts.
       */
      constructor(kind: Int, holder: Any?, target: Any?) : this(kind){
            this.holder = holder
            this.target = target
      }

      /**
       * Assigns the same two slots, taking target before holder in the argument list.
       */
      constructor(kind: Int, target: Any?, willBeOverridden: Boolean, holder: Any?) : this(kind) {
            this.target = target
            this.holder = holder
      }

   /**
    * Builds a kind 19 instance that wraps the adapter, with target starting at -1, so getValue
    * returns -1 and toString shows ObservableProperty(value=-1) until target changes.
    */
   constructor(data: PublisherAdapter): this(19){
      this.holder = data
      this.target = -1
   }

   /**
    * Ignores thisRef and property and returns whatever target holds now, so any later write to
    * target shows up on the next read.
    */
   override fun getValue(thisRef: Any?, property: KProperty<*>): Any? = target

   private fun discardErrorA( e: Exception){}

   /**
    * Only kind 5 reacts, hiding the book cell's container; every other kind leaves its views as
    * they were.
    */
   override fun onError(e: Exception) {
      when( kind) {
         5 -> (holder as BookGridViewHolder).holder.setVisibility(View.GONE)
      }
   }

   /**
    * Each branch reveals views that stay hidden until the image has been placed.
    */
   override fun onSuccess() {
      when( kind){
         // The book grid ribbon follows the is_free flag, and the container becomes visible only
         // after the ribbon is set.
         5-> {
            if ((target as Book).is_free)
               (holder as BookGridViewHolder)
                  .ribbon.setVisibility(View.VISIBLE)
            else
               (holder as BookGridViewHolder)
                  .ribbon.setVisibility(View.GONE)

            (holder as BookGridViewHolder).holder.setVisibility(View.VISIBLE)
         }
         // In a search result row, holder is the Search model and target the view holder, the
         // reverse of kinds 15 and 16.
         6-> {
            (target as FullItemViewHolder)?.itemView?.setVisibility(View.VISIBLE)
            var ribbon = (holder as Search).getRibbon()
            // Ribbon code 0 hides the ribbon, and codes 1 to 10 each pick one drawable. Any other
            // nonzero code shows the ribbon but leaves its image unchanged, so a recycled row with
            // code 11 keeps the previous item's drawable.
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
         // For an article row, the image layout and the overlay become visible, and the image gets
         // the article shade as foreground, taken from the adapter context's resources.
         7-> {
            (target as ArticleViewHolder).imageLayout.setVisibility(View.VISIBLE)
            var t = (target as ArticleViewHolder)?.imageView
            var res:Resources = (holder as NewspaperAdapter).context.getResources()
            t?.setForeground(res.getDrawable(R.drawable.article_shade, null))
            (target as ArticleViewHolder)?.overlayContent?.setVisibility(View.VISIBLE)
         }
         // The replica detail screen uses the same code-to-drawable mapping as kind 6, applied to
         // the ribbon image in the fragment's binding.
         13-> {
            var ribbon = (target as Newspaper).ribbon
            if ((ribbon != 0)) {
               ((holder as NewspaperReplicaDetailFragment).binding as NewspaperReplicaDetailBinding).ribbonImage.setVisibility(View.VISIBLE)
               when ((target as Newspaper).ribbon) {
                  1 -> ((holder as NewspaperReplicaDetailFragment).binding as NewspaperReplicaDetailBinding).ribbonImage.setImageResource(R.drawable.ribbon_draft)
                  2 -> ((holder as NewspaperReplicaDetailFragment).binding as NewspaperReplicaDetailBinding).ribbonImage.setImageResource(R.drawable.ribbon_diperiksa)
                  3 -> ((holder as NewspaperReplicaDetailFragment).binding as NewspaperReplicaDetailBinding).ribbonImage.setImageResource(R.drawable.ribbon_revisi)
                  4 -> ((holder as NewspaperReplicaDetailFragment).binding as NewspaperReplicaDetailBinding).ribbonImage.setImageResource(R.drawable.ribbon_ready)
                  5 -> ((holder as NewspaperReplicaDetailFragment).binding as NewspaperReplicaDetailBinding).ribbonImage.setImageResource(R.drawable.ribbon_read)
                  6 -> ((holder as NewspaperReplicaDetailFragment).binding as NewspaperReplicaDetailBinding).ribbonImage.setImageResource(R.drawable.ribbon_pengenalan)
                  7 -> ((holder as NewspaperReplicaDetailFragment).binding as NewspaperReplicaDetailBinding).ribbonImage.setImageResource(R.drawable.ribbon_internal)
                  8 -> ((holder as NewspaperReplicaDetailFragment).binding as NewspaperReplicaDetailBinding).ribbonImage.setImageResource(R.drawable.ribbon_ujicoba)
                  9 -> ((holder as NewspaperReplicaDetailFragment).binding as NewspaperReplicaDetailBinding).ribbonImage.setImageResource(R.drawable.ribbon_sponsor)
                  10 -> ((holder as NewspaperReplicaDetailFragment).binding as NewspaperReplicaDetailBinding).ribbonImage.setImageResource(R.drawable.ribbon_free)
               }
            } else
               ((holder as NewspaperReplicaDetailFragment).binding as NewspaperReplicaDetailBinding).ribbonImage.setVisibility(View.GONE)
         }
         // A zine grid cell gets the same ribbon mapping. Then, if the layout has an interactive
         // label, it is shown for non-replica zines and hidden for replicas.
         15-> {
            var ribbon = (target as Zine).ribbon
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
            if ((holder as ZineGridViewHolder)?.interactiveText != null) {
               if (!(target as Zine).is_replica)
                  (holder as ZineGridViewHolder)?.interactiveText?.setVisibility(View.VISIBLE)
                else
                  (holder as ZineGridViewHolder)?.interactiveText?.setVisibility(View.GONE)
            }
         }
         // A zine list row gets only the ribbon mapping, with no interactive label.
         16-> {
            var ribbon = (target as Zine).ribbon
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
            // Every other kind expects a HotspotArticleFragment as holder. If applying the shade
            // fails, for example because the fragment has no activity, the error is printed and
            // the credit handling below still runs.
            try{
               (holder as HotspotArticleFragment).mainImage.setForeground((holder as HotspotArticleFragment).getResources().getDrawable(R.drawable.article_shade_small, (holder as HotspotArticleFragment).getActivity()!!.getTheme()))
               (holder as HotspotArticleFragment).maxImage.setVisibility(View.VISIBLE)
            }
            catch(e: Exception){
               e.printStackTrace()
            }
            // A null or empty credit hides both the credit text and its shade. Otherwise both are
            // shown, and the text is wrapped in a font tag before being parsed as HTML.
            var title = (target as String?)
            if ((TextUtils.isEmpty(title))) {
               (holder as HotspotArticleFragment).imageCreditText.setVisibility(View.GONE)
               (holder as HotspotArticleFragment).shadeImageCredit.setVisibility(View.GONE)
            } else {
               (holder as HotspotArticleFragment).shadeImageCredit.setVisibility(View.VISIBLE)
               (holder as HotspotArticleFragment).imageCreditText.setVisibility(View.VISIBLE)
               (holder as HotspotArticleFragment).imageCreditText.setText(Html.fromHtml("<font color='#afafaf'>" + title + "</font>"))
            }
         }
      }
   }

   private fun discardErrorB( e: Exception){}

   private fun discardErrorC( e: Exception){}

   private fun discardErrorD( e: Exception){}

   private fun discardErrorE( e: Exception){}

   private fun discardErrorF( e: Exception){}

   /**
    * The observer is added to the database's invalidation tracker only while the subscriber is
    * still active. Its removal action, built from this handler and the observer, is wrapped in a
    * disposable on the emitter, so it runs when the subscription is disposed.
    */
   override fun subscribe(emitter: FlowableEmitter<Any>) {
      val observer = EmitterObserver(target as Array<String>, emitter)
      if (!emitter.isCancelled) {
         (holder as RoomDatabase).invalidationTracker.addObserver(observer)
         emitter.setDisposable(Disposables.fromAction(RemoveObserverAction(this, observer)))
      }
      // Emits RxRoom.NOTHING once, so subscribers get a signal at once rather than only after the
      // first table change. Cancellation is checked again because it can happen during
      // registration.
      if (!emitter.isCancelled)
         emitter.onNext(RxRoom.NOTHING)
   }

   /**
    * Kind 19 prints as ObservableProperty with the current target; every other kind uses the
    * default Object form.
    */
   override fun toString(): String {
      return when (kind) {
         19 -> "ObservableProperty(value=" + target + ")"
         else -> super.toString()
      }
   }

}
