/*
 * Handles the two action buttons of a collection detail screen: selector 0 is the read/download
 * button, any other value the loan button. The download path looks up a stored record in the
 * download database and then opens a finished download, enqueues an incomplete one, or builds and
 * enqueues a new preview record. While a download is queued, it disables the button and shows the
 * progress views on the activity's binding. The loan path checks login first, then a cached prime
 * config, then the detail's demo and ownership flags. Only when all of these pass does it start
 * the loan screen, forwarding the activity's own "alvinor" extra.
 */
package app.download

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import app.core3.AppUtils
import app.core3.DownloadQueue
import app.core3.DownloadUtils
import app.pdf.BundleExtractors
import app.prefs.PrefsHelper
import com.google.gson.Gson
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollectionDetail
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab
import com.bravemex.android.revamp.model.PrimeConfig
import com.bravemex.android.revamp.ui.alvinor.AlvinorCollectionDetailActivity
import com.bravemex.android.revamp.ui.alvinor.AlvinorLoanActivity
import com.bravemex.android.revamp.ui.alvinor.setting.perpusmemberstatus.AlvinorMemberStatusActivity
import com.bravemex.db.LibraryData
import com.bravemex.util.MyMember

// Click handler; `int` 0 is the read/download button, anything else the loan button.
class OnClickAction(
	private val activity: AlvinorCollectionDetailActivity,
	private val detail: PerpustakaanCollectionDetail,
	private val int: Int
) : Function1<Any, Any?> {

	/**
	 * Returns Unit on every path, and the clicked item `it` is not read.
	 */
	override fun invoke(it: Any): Any? {
		when (int) {
			0 -> {
				AlvinorCollectionDetailActivity.defaultValue
				val activity = this.activity

				// If no database is available, the download branch does nothing at all, with no
				// message and no UI change.
				val db = DownloadUtils.getDb()
				var book: LibraryData? = null
				if (db != null) {
					// "zine" and "book" get their own lookups. Any other type string, including an
					// unexpected one, is looked up as a newspaper.
					when (detail.publicationType) {
						"zine" -> {
							book = db.getZine(detail.editionId.toLong(), true)
						}
						"book" -> {
							book = db.getBook(detail.editionId.toLong(), true)
						}
						else -> {
							book = db.getNewspaper(detail.editionId.toLong(), true)
						}
					}
					// With no stored record, a new one is built from the detail. A missing
					// publisher falls back to id 0, date 0L and an empty name.
					if (book == null) {
						val data =
							LibraryData(detail.sku,
								detail.publicationType, detail.editionId, detail.title, detail.coverThumbUrl, false,
								detail.publisher?.id ?: 0,
								detail.publisher?.pubDate
									?: 0L, detail.publisher?.nameText ?: "", true)
						data.is_preview = (true)
						DownloadQueue.enqueue(data, false, false)
						// Disabling the button keeps further taps from enqueueing the same item
						// again while the progress views are shown.
						activity.binding.btnDownload.setText(R.string.downloading)
						activity.binding.btnDownload.isEnabled = (false)
						activity.binding.bdProgressCircle.visibility = (View.VISIBLE)
						activity.binding.bdProgressHolder.visibility = (View.VISIBLE)

					} else {
						// A complete record opens in the reader at page 0. An incomplete one is
						// re-enqueued with the same UI changes as a new download.
						if (book.is_complete) {
							AppUtils.openPdfReader(activity, book, 0, false)
						} else {
							activity.binding.btnDownload.setText(R.string.downloading)
							DownloadQueue.enqueue(book, false, false)
							activity.binding.btnDownload.isEnabled = (false)
							activity.binding.bdProgressCircle.visibility = (View.VISIBLE)
							activity.binding.bdProgressHolder.visibility = (View.VISIBLE)
						}
					}
				}
			}
			else -> {
				AlvinorCollectionDetailActivity.defaultValue

				// The checks run in a fixed order. A logged-out user only reaches the login
				// screen, and nothing below runs.
				val loggedIn = MyMember.isLoggedIn()
				if(!loggedIn) {
					activity.openLoginActivity(null)
				}else
				{
					// The preferences are created on first use.
					if(PrefsHelper.preferences == null)
						// The instance is stored on PrefsHelper, so later readers of that shared
						// field reuse it instead of opening the file again.
						PrefsHelper.preferences = activity.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
					val json = PrefsHelper.preferences!!.getString(
						"tag_prime_config",
						null
					)
					var primeConfig: PrimeConfig?
					primeConfig = null
					// Missing or blank JSON leaves primeConfig null, and the flow then continues
					// as if `isLibrary` were true. For example, a stored config with `isLibrary`
					// false sends the user to the member status screen.
					if(json != null && !json.isBlank()){
						primeConfig = Gson().fromJson(json, PrimeConfig::class.java)
					}
					if (primeConfig != null && !primeConfig.isLibrary) {
						val i = Intent(activity, AlvinorMemberStatusActivity::class.java)
						AppUtils.startActivityWithFade(activity, i)
						// This early return skips the demo, ownership and loan checks.
						return Unit
					}
					// demoLimit is checked before isOwned, so an owned item with a demo limit
					// still only shows the demo dialog.
					if (detail.demoLimit) {
						AppUtils.showConfirmDialogCancelable(
							activity, "Live demo", detail.demoText, activity.getString(
								R.string.okay
							),
							DismissDialogListener(0), false
						)

					} else if (detail.isOwned) {
						activity.updateDownloadButton(true, detail)
					}else {
						val i = Intent(activity, AlvinorLoanActivity::class.java)
						val param: PerpustakaanTab?
						param = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
							BundleExtractors.getAlvinorTabExtra(activity.intent) as PerpustakaanTab?
						} else {
							@Suppress("DEPRECATION")
							activity.intent.getParcelableExtra("alvinor")
						}
						// The "data" extra comes from the view model's current value rather than
						// from `detail`, and it is null when the view model holds no value.
						i.putExtra("data", activity.viewModel.perpustakaanCollectionDetail.value?.data)
						i.putExtra("alvinor", param)
						AppUtils.startActivityWithFade(activity, i)

					}
				}



			}
		}
		return Unit
	}

}
