package app.newspaper3

import android.content.DialogInterface
import com.bravemex.android.revamp.ui.edisi.newspaper.replica.NewspaperReplicaDetailFragment

/** The OK of the replica's "subscription active" note: the edition shows as followed. */
class DialogClickListener(val fragment: NewspaperReplicaDetailFragment, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.newspaper?.subscribed = true
        fragment.bindNewspaper()
    }
}
