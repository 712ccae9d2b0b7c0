/*
 * Acts as a single callback class whose dispatchHint, fixed at construction, chooses how an
 * incoming value is handled on ZineDetailActivity. Hints 0 and 1 forward edition lists to the
 * activity. Hints 2 and 3 react to a successful subscribe or unsubscribe, and hints 4 and 5 open
 * another detail screen for a given Zine. Any other hint treats the value as the loaded zine
 * itself.
 */
package app.selrodex

import android.content.Intent
import android.os.Bundle
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.Zine
import com.bravemex.android.zine.ZineDetailActivity
import app.core3.AppUtils
import app.core3.PrefUtil
import app.alvinor.member.DialogClickHandler
import app.util2.Resource
import app.util2.ResourceStatus
import java.util.Locale

class ZineDetailCallback(
    private val activity: ZineDetailActivity,
    private val dispatchHint: Int,
) : Function1<Any?, Unit> {

    /**
     * Each branch casts input to the type it expects. If a Zine or Resource cast does not match
     * the value, the call throws ClassCastException.
     */
    override fun invoke(input: Any?) {
        when (dispatchHint) {
            0 -> activity.showPrevEditions(input as Resource<List<Zine>>)
            1 -> activity.onSimilarZinesLoaded(input as Resource<List<Zine>>)
            2 -> {
                val resource = input as Resource<*>
                // Statuses other than SUCCESS are ignored, and so is a null activity.zine.
                if (resource.status == ResourceStatus.SUCCESS) {
                    activity.zine?.let {
                        val zine: Zine = it
                        val publisherName = zine.publisher?.name ?: ""
                        var zinePublisherName = ""
                        PrefUtil.d("zine_subscribe", "1")
                        // Only the first letter is uppercased and the rest lowercased, so "aCME
                        // PRESS" becomes "Acme press". An empty name stays empty and leaves a
                        // double space in the message.
                        if (publisherName.isNotEmpty()) {
                            val s = publisherName.substring(0, 1).uppercase(Locale.ROOT)
                            val s2 = publisherName.substring(1).lowercase(Locale.ROOT)
                            zinePublisherName = "$s$s2"
                        }
                        val zine_kind = zine.jenisPublikasi().lowercase(Locale.ROOT)
                        // The message contains <br> tags, so it is converted through fromHtml
                        // before it goes to the dialog.
                        val mesg = "Berlangganan " + zine_kind + " " + zinePublisherName + " telah aktif.<br><br>Anda sewaktu-waktu dapat menghentikan berlangganan dengan menekan tombol berlangganan atau melalui website zinekita dengan mengakses menu berlangganan di pengaturan."
                        AppUtils.showMessageDialog(
                            activity, AppUtils.fromHtml(mesg), activity.getString(R.string.okay),
                            DialogClickHandler(14, zine, activity)
                        )
                    }
                }
            }
            3 -> {
                val resource = input as Resource<*>
                if (resource.status == ResourceStatus.SUCCESS) {
                    // Clears the publisher's subscribed flag in place and redraws, so the screen
                    // shows the unsubscribed state without reloading.
                    if (activity.zine != null) {
                        PrefUtil.d("zine_subscribe", "0")
                        activity.zine?.let {
                            it.publisher?.subscribed = false
                        }
                        activity.updateViews()
                    }
                }
            }
            // Hints 4 and 5 do the same thing. Each starts a new ZineDetailActivity carrying the
            // zine as a parcel under "extra_zine_model".
            4 -> {
                val entityZine: Zine = input as Zine
                val extras = Bundle()
                extras.putParcelable("extra_zine_model", entityZine)
                val intent = Intent(activity, ZineDetailActivity::class.java)
                intent.putExtras(extras)
                activity.startActivity(intent)
            }
            5 -> {
                val entityZine: Zine = input as Zine
                val extras = Bundle()
                extras.putParcelable("extra_zine_model", entityZine)
                val intent = Intent(activity, ZineDetailActivity::class.java)
                intent.putExtras(extras)
                activity.startActivity(intent)
            }
            else -> activity.onZineLoaded(input as Resource<Zine>)
        }
    }

}
