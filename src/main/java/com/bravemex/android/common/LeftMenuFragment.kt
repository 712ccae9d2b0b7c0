/*
 * Builds the side navigation menu and runs voucher redemption from it. onCreateView inflates the
 * layout and highlights the entry that matches the host activity type. It also shows or hides
 * entries by connectivity, login state and the "is_library" preference, and onResume re-applies
 * only the library entry. Tapping the scan entry starts VoucherScanBarcodeActivity through
 * scanResultLauncher, and the returned "code" goes to the activity-scoped VoucherViewModel. The
 * fragment observes that model's two LiveData streams: a submitted voucher opens a confirm dialog
 * whose confirm button calls agreeVoucher, and a claimed voucher shows its title as a toast.
 */
package com.bravemex.android.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.bravemex.android.R
import com.bravemex.android.newspaper.NewspaperActivity
import com.bravemex.android.revamp.ui.edisi.book.BookActivity
import com.bravemex.android.revamp.ui.home.MainActivity
import com.bravemex.android.revamp.ui.library.LibraryActivity
import com.bravemex.android.revamp.viewmodel.VoucherViewModel
import com.bravemex.android.wishlist.WishlistActivity
import com.bravemex.android.zine.ZineActivity
import com.bravemex.util.MyMember
import app.core3.AppUtils
import app.util2.Resource
import app.voucher.model.VoucherClaimedResponse
import app.voucher.model.VoucherResponse
import com.bravemex.android.setting.voucher.VoucherScanBarcodeActivity
import android.content.Intent
import app.prefs.PrefsHelper
import app.util2.setOnSafeClickListener

class LeftMenuFragment: Fragment() {

    private var libraryMenuView: View? = null

    /**
     * Scoped to the host activity rather than to this fragment, so the instance and its LiveData
     * are shared with anything else in the same activity that asks for VoucherViewModel this way.
     */
    val scanVoucherViewModel: VoucherViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )

    /**
     * Registered as a property initializer so the launcher exists before the fragment is started,
     * which the Activity Result API requires. A missing data intent, a missing "code" extra or an
     * empty string all lead to the toast instead of a submit. The result code is not checked.
     */
    private val scanResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val contents = result.data?.getStringExtra("code")
        if (contents != null && contents.isNotEmpty()) {
            scanVoucherViewModel.submitVoucher(contents)
        } else {
            AppUtils.showToastMessage("Voucher tidak bisa digunakan")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val root = inflater.inflate(R.layout.fragment_left_menu, container, false)
        // Snapshot of the host. When the fragment is detached, no entry is styled or wired, but
        // the voucher observers below are still registered.
        val activity = activity
        if (activity != null) {

            val pullHome = root.findViewById<View>(R.id.pull_home)
            val pullZine = root.findViewById<View>(R.id.pull_zine)
            val pullBook = root.findViewById<View>(R.id.pull_book)
            val pullNewspaper = root.findViewById<View>(R.id.pull_newspaper)
            val pullLibrary = root.findViewById<View>(R.id.pull_library)
            val pullWishlist = root.findViewById<View>(R.id.pull_wishlist)
            val pullHelp = root.findViewById<View>(R.id.pull_help)
            val pullSetting = root.findViewById<View>(R.id.pull_setting)
            val pullLogin = root.findViewById<View>(R.id.pull_login)
            val pullScan = root.findViewById<View>(R.id.pull_scan)

            // Only these six host types get a highlighted entry. Any other host leaves every entry
            // with its layout background.
            when (activity) {
                is MainActivity -> pullHome.setBackgroundResource(R.drawable.rectangle_left_menu_on)
                is ZineActivity -> pullZine.setBackgroundResource(R.drawable.rectangle_left_menu_on)
                is BookActivity -> pullBook.setBackgroundResource(R.drawable.rectangle_left_menu_on)
                is NewspaperActivity -> pullNewspaper.setBackgroundResource(R.drawable.rectangle_left_menu_on)
                is LibraryActivity -> pullLibrary.setBackgroundResource(R.drawable.rectangle_left_menu_on)
                is WishlistActivity -> pullWishlist.setBackgroundResource(R.drawable.rectangle_left_menu_on)
            }

            // Kept in a field so onResume can update it after the view is built.
            libraryMenuView = root.findViewById(R.id.pull_perpustakaan)
            // Online, every entry but the library one is shown, and login appears only for a
            // signed-out member. Offline, all ten entries, library included, are set to GONE.
            if (AppUtils.connected.get()) {

                pullHelp.visibility = View.VISIBLE
                pullZine.visibility = View.VISIBLE
                pullBook.visibility = View.VISIBLE
                pullNewspaper.visibility = View.VISIBLE

                if(MyMember.isLoggedIn()){
                    pullLogin.visibility = View.GONE
                }else{
                    pullLogin.visibility = View.VISIBLE
                }


                pullWishlist.visibility = View.VISIBLE
                pullHome.visibility = View.VISIBLE
                pullSetting.visibility = View.VISIBLE

                pullScan.visibility = View.VISIBLE

                libraryMenuView?.let {
                    val context = requireContext()
                    // Shared preferences are opened on first use
                    if (PrefsHelper.preferences == null) {
                        PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
                    }
                    it.visibility = if (PrefsHelper.preferences!!.getBoolean("is_library", false)) View.VISIBLE else View.GONE
                }
            } else {
                pullSetting.visibility = View.GONE
                pullHome.visibility = View.GONE
                pullWishlist.visibility = View.GONE
                pullZine.visibility = View.GONE
                pullBook.visibility = View.GONE
                pullNewspaper.visibility = View.GONE

                pullHelp.visibility = View.GONE
                pullLogin.visibility = View.GONE
                libraryMenuView?.visibility = View.GONE

                pullScan.visibility = View.GONE
            }

            // Bound even offline, but the entry is GONE then, so it cannot be tapped.
            pullScan.setOnSafeClickListener {
                scanResultLauncher.launch(Intent(requireActivity(), VoucherScanBarcodeActivity::class.java))
            }
        }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicate observers.
        scanVoucherViewModel.submitVoucherLiveData.observe(viewLifecycleOwner, this::observeSubmitVoucher)

        scanVoucherViewModel.agreeVoucherLiveData.observe(viewLifecycleOwner, this::observeAgreeVoucher)

        return root
    }

    /**
     * Re-reads "is_library" on every resume so a changed flag shows without rebuilding the view.
     * Offline, the entry stays hidden like the others.
     */
    override fun onResume() {
        super.onResume()
        libraryMenuView?.let {
            val context = requireContext()
            if (PrefsHelper.preferences == null) {
                PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            }
            it.visibility = if (AppUtils.connected.get() && PrefsHelper.preferences!!.getBoolean("is_library", false)) View.VISIBLE else View.GONE
        }
    }


    /**
     * Ignores any resource whose data is not a VoucherResponse, for example one whose data is
     * null. The confirm button calls agreeVoucher, and the cancel button only dismisses the
     * dialog. A null body shows as an empty message. No dialog appears while the fragment is
     * detached.
     */
    private fun observeSubmitVoucher(resource: Resource<*>) {
        val vouchers = resource.data as? VoucherResponse ?: return
        if (activity != null) AppUtils.showTwoButtonDialog(requireActivity(), vouchers.title, vouchers.body ?: "", "TUKAR", { _, _ ->
            scanVoucherViewModel.agreeVoucher()
        }, "BATALKAN", { dialog, _ -> dialog.dismiss() })
    }

    /**
     * Shows the claimed voucher's title, or an empty toast when the title is null. Other data
     * types are ignored.
     */
    private fun observeAgreeVoucher(resource: Resource<*>) {
        (resource.data as? VoucherClaimedResponse)?.let { AppUtils.showToastMessage(it.title ?: "") }
    }



}
