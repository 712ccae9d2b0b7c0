/*
 * Turns the single result of a presenter request into updates on the
 * NewspaperReplicaDetailFragment held as the presenter's view, and index decides how the untyped
 * result is read. The two SubscriptionResult branches either change the fragment's subscription
 * state or show result.message, while the detail branch copies an entity Newspaper into the model
 * Newspaper and passes it to the view. onSubscribe hands every disposable to the presenter's
 * compositeDisposable, which ties each request to the presenter's lifetime. onError and onSuccess
 * read presenter.view afresh and do nothing when it is null.
 */
package app.newspaper3

import android.widget.Toast
import com.bravemex.android.R
import com.bravemex.android.revamp.ui.edisi.newspaper.replica.NewspaperReplicaDetailFragment
import com.bravemex.model.newspaper.Newspaper
import com.bravemex.model.newspaper.NewspaperEditorial
import app.core3.AppUtils
import app.core3.PrefUtil
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import subscription2.SubscriptionResult

// index 0: unsubscribe result, 1: subscribe result, otherwise newspaper detail
class NewspaperObserver(val presenter: NewspaperDetailPresenter, val index: Int) :
    SingleObserver<Any> {

    /**
     * Indexes 0 and 1 show an empty error message. Any other index shows a toast with the
     * throwable's message, or an empty error message when it has none.
     */
    override fun onError(e: Throwable) {
        // The throwable is read only in the last branch, so for indexes 0 and 1 the failure reason
        // is dropped and the fragment just gets an empty message.
        when (index) {
            0 -> {
                // The view is null once the presenter has been detached, so a late error is then
                // ignored. A non-null view that is not a NewspaperReplicaDetailFragment throws
                // ClassCastException at the cast.
                when (val view = presenter.view as NewspaperView?) {
                    null -> Unit
                    else -> (view as NewspaperReplicaDetailFragment).showError("")
                }
            }
            1 -> {
                when (val view = presenter.view as NewspaperView?) {
                    null -> Unit
                    else -> (view as NewspaperReplicaDetailFragment).showError("")
                }
            }
            else -> {
                // An error without a message shows an empty error message.
                when (val errorMessage = e.message) {
                    null -> when (val view = presenter.view as NewspaperView?) {
                        null -> Unit
                        else -> (view as NewspaperReplicaDetailFragment).showError("")
                    }
                    else -> when (val view = presenter.view as NewspaperView?) {
                        // When the view is gone the message is lost, since no toast can be built
                        // without the fragment's context.
                        null -> Unit
                        else -> {
                            // requireContext throws IllegalStateException if the fragment is not
                            // attached to a context, even while the presenter still holds it as
                            // view.
                            Toast.makeText(
                                (view as NewspaperReplicaDetailFragment).requireContext(),
                                errorMessage,
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                    }
                }
            }
        }
    }

    /**
     * All branches do the same thing, so each disposable joins compositeDisposable and detach
     * cancels the request. If detach already ran, RxJava's CompositeDisposable disposes the added
     * item at once, which cancels a request started after detach.
     */
    override fun onSubscribe(d: Disposable) {
        when (index) {
            0 -> {
                presenter.compositeDisposable.add(d)
            }
            1 -> {
                presenter.compositeDisposable.add(d)
            }
            else -> {
                presenter.compositeDisposable.add(d)
            }
        }
    }

    /**
     * t is typed Any, so the index must match what the source emits: indexes 0 and 1 expect a
     * SubscriptionResult and the rest an entity Newspaper, and a mismatch throws
     * ClassCastException inside onSuccess.
     */
    override fun onSuccess(t: Any) {
        when (index) {
            0 -> {
                (t as SubscriptionResult).let { result ->
                    when {
                        // A successful unsubscribe updates the fragment in place instead of
                        // reloading: the flag is cleared and the fragment rebinds, while a failure
                        // shows the result's message.
                        result.success -> {
                            when (val view = presenter.view as NewspaperView?) {
                                null -> Unit
                                else -> {
                                    val fragment = view as NewspaperReplicaDetailFragment
                                    // The safe call skips the flag when the fragment has no
                                    // newspaper, but bindNewspaper still runs.
                                    fragment.newspaper?.subscribed = false
                                    fragment.bindNewspaper()
                                }
                            }
                        }
                        else -> {
                            when (val view = presenter.view as NewspaperView?) {
                                null -> Unit
                                else -> {
                                    (view as NewspaperReplicaDetailFragment).showError(
                                        result.message
                                    )
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                (t as SubscriptionResult).let { result ->
                    when {
                        // A successful subscribe records a preference flag and shows a
                        // confirmation dialog naming the publisher; unlike index 0, it does not
                        // change fragment.newspaper.subscribed here.
                        result.success -> {
                            when (val view = presenter.view as NewspaperView?) {
                                null -> Unit
                                else -> {
                                    val fragment = view as NewspaperReplicaDetailFragment
                                    PrefUtil.saveString(
                                        "newspaper_subscribe",
                                        "1"
                                    )
                                    // The fragment must already hold a newspaper; a null value
                                    // throws NullPointerException after the preference above has
                                    // been written.
                                    val subscribedNewspaper = fragment.newspaper!!
                                    // The message joins the publisher name into fixed text
                                    // containing HTML line-break tags and passes it through
                                    // AppUtils.fromHtml; the OK button uses DialogClickListener
                                    // with index 1.
                                    AppUtils.showMessageDialog(
                                        fragment.requireContext(),
                                        AppUtils.fromHtml(
                                            "Berlangganan harian " +
                                                subscribedNewspaper.publisher.name +
                                                " telah aktif. Anda sewaktu-waktu dapat menghentikan berlangganan dengan menekan tombol berlangganan atau melalui website bacakoran dengan mengakses menu berlangganan di pengaturan.<br><br>Selain itu, Anda dapat mengatur opsi pengunduhan dan hapus otomatis di menu pengaturan penyimpanan & perangkat."
                                        ),
                                        fragment.getString(R.string.okay),
                                        DialogClickListener(fragment, 1)
                                    )
                                }
                            }
                        }
                        else -> {
                            when (val view = presenter.view as NewspaperView?) {
                                null -> Unit
                                else -> {
                                    (view as NewspaperReplicaDetailFragment).showError(
                                        result.message
                                    )
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // The entity is a different class from the imported model Newspaper, so the detail
                // screen receives a new model object filled field by field from the entity's
                // properties, which with brings into scope.
                with(t as com.bravemex.android.revamp.entity.Newspaper) {
                    // The conversion runs only when a view is attached, so no model object is
                    // built for a detached presenter.
                    when (val view = presenter.view as NewspaperView?) {
                        null -> Unit
                        else -> {
                            val newspaper = Newspaper()
                            newspaper.id = id
                            newspaper.sku = sku
                            newspaper.title = title
                            newspaper.pubDate = pubDate
                            newspaper.pubDateTxt = pubDateTxt
                            newspaper.pubDateEdisi = pubDateEdisi
                            newspaper.thumbUrl = thumbUrl
                            newspaper.imageUrl = imageUrl
                            newspaper.url = url
                            newspaper.summary = summary
                            newspaper.isFree = isFree
                            newspaper.pageCount = pageCount
                            newspaper.finalPrice = finalPrice
                            newspaper.priceOrig = priceOrig
                            newspaper.priceDesc = priceDesc
                            // The entity holds a Boolean here while the model holds a number: true
                            // becomes 1 and false becomes 0, and portal below is mapped the same
                            // way.
                            newspaper.ownership_status = if (ownershipStatus) 1 else 0
                            // A null publisher stays null on the model; otherwise each listed
                            // publisher field is copied into a new NewspaperPublisher.
                            newspaper.publisher = publisher?.let {
                                val newspaperPublisher =
                                    com.bravemex.model.newspaper.NewspaperPublisher()
                                newspaperPublisher.id = it.id
                                newspaperPublisher.url = it.url
                                newspaperPublisher.name = it.name
                                newspaperPublisher.profile = it.profile
                                newspaperPublisher.logoUrl = it.logoUrl
                                newspaperPublisher.logoUrl2 = it.logoUrl2
                                newspaperPublisher.logoUrlDark = it.logoUrlDark
                                newspaperPublisher.websiteUrl = it.websiteUrl
                                newspaperPublisher.typeTxt = it.typeTxt
                                newspaperPublisher.catNames = it.catNames
                                newspaperPublisher.isFav = it.isFav
                                newspaperPublisher.favCount = it.favCount
                                newspaperPublisher.subscribed = it.subscribed
                                newspaperPublisher
                            }
                            // Editorial follows the same rule: null stays null, and otherwise a
                            // new NewspaperEditorial is filled from the entity's editorial.
                            newspaper.editorial = editorial?.let {
                                val newspaperEditorial = NewspaperEditorial()
                                newspaperEditorial.id = it.id
                                newspaperEditorial.editorialText = it.editorialText
                                newspaperEditorial.title = it.title
                                newspaperEditorial.subtitle = it.subtitle
                                newspaperEditorial.author = it.author
                                newspaperEditorial.introduction = it.introduction
                                newspaperEditorial.body = it.body
                                newspaperEditorial.footNoteBody = it.footNoteBody
                                newspaperEditorial.url = it.url
                                newspaperEditorial.imageUrl = it.imageUrl
                                newspaperEditorial.pubDate = it.pubDate
                                newspaperEditorial.subject = it.subject
                                newspaperEditorial
                            }
                            newspaper.stopPublish = stopPublish
                            newspaper.idArticleEditorial = idArticleEditorial
                            newspaper.articleEditorialTitle = articleEditorialTitle
                            newspaper.subscribed = subscribed
                            newspaper.isWishlist = isWishList
                            newspaper.portal = if (portal) 1 else 0
                            newspaper.isEditorial = isEditorial
                            newspaper.ribbon = ribbon
                            newspaper.isReplica = isReplica
                            newspaper.image_width = image_width.toInt()
                            newspaper.image_height = image_height.toInt()
                            // Only the view receives the converted model; this observer does not
                            // store it in the presenter's newspaper field.
                            view.setDataNewspaperToUi(newspaper)
                        }
                    }
                }
            }
        }
    }
}
