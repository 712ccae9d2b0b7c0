/*
 * A click handler, used as a (View) -> Any? function, whose action is fixed by the kind given at
 * construction. Kinds 0 and 3 show the purchase balloon under the tapped view. Kind 1 updates the
 * primary button, and kind 2 opens the contents screen with the edition in its extras. Every other
 * kind runs a follow or unfollow request whose result goes to the fragment's presenter through
 * NewspaperObserver. Each branch ends with a null result.
 */
package replica

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.core.Utils2
import app.core3.AppUtils
import app.newspaper3.NewspaperDetailPresenter
import app.newspaper3.NewspaperObserver
import api.newspaper.NewspaperService
import com.bravemex.android.newspaper.NewspaperDaftarIsiActivity
import com.bravemex.android.revamp.ui.edisi.newspaper.replica.NewspaperReplicaDetailFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Button taps of the replica edition, by kind: 0 and 3 the purchase note, 1 buy/download/read,
 * 2 the table of contents, 4 follow the publisher for free, 5 stop following.
 */
class ReplicaButtonListener(val fragment: NewspaperReplicaDetailFragment, val kind: Int) : (View) -> Any? {

    override fun invoke(view: View): Any? {
        when (kind) {
            // The balloon is anchored to the view that was tapped.
            0, 3 -> fragment.ballonQUestionBuy.showAlignBottom(view)
            1 -> fragment.updatePrimaryButton(true)
            2 -> {
                // With no newspaper loaded yet, the tap does nothing.
                val newspaper = fragment.newspaper ?: return null
                val bundle = Bundle()
                // The ids, the date text and the whole parcelable newspaper go under fixed extra
                // keys.
                bundle.putInt("extra_id_newspaper", newspaper.id.toInt())
                bundle.putInt("extra_id_client", newspaper.publisher.id.toInt())
                bundle.putString("extra_date", newspaper.pubDateTxt)
                bundle.putParcelable("extra_newspaper", newspaper)
                AppUtils.startActivityWithFadeSafe(
                    fragment.requireContext(),
                    Intent(fragment.requireContext(), NewspaperDaftarIsiActivity::class.java).putExtras(bundle)
                )
            }
            else -> {
                // Reached by kind 4 and by every kind not listed above. Kind 4 follows, and any
                // other value, such as 5 or 7, unfollows.
                val newspaper = fragment.newspaper ?: return null
                // A new service instance is created on each tap.
                val service = Utils2.createServiceInstance(NewspaperService::class.java, "create(...)") as NewspaperService
                // This cast fails at run time if the fragment's presenter is not a
                // NewspaperDetailPresenter.
                val presenter = fragment.getPresenter() as NewspaperDetailPresenter
                // Observer index 1 reads a subscribe result, 0 an unsubscribe result.
                val call = if (kind == 4) service.addFreeSubscription(newspaper.publisher.id, newspaper.id)
                else service.removeFreeSubscription(newspaper.publisher.id)
                // The request runs on the IO scheduler, and the result is delivered on the main
                // thread so the observer can update the screen.
                call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(NewspaperObserver(presenter, if (kind == 4) 1 else 0))
            }
        }
        // The returned value carries nothing; callers only need the side effect.
        return null
    }
}
