/*
 * Settings screen for auto-download over a chosen connection and auto-delete timing for zines,
 * newspapers and books. setupViews fills four spinners from string-array resources and tints them.
 * It also shows how much space each cache folder takes, requests the device text, and lists the
 * member's phone and tablet. setupData restores each spinner's position from shared preferences.
 * observeViewModel attaches AutoDownloadSelectedListener instances with codes 0 to 3 to tell the
 * spinners apart. saveAutoDeleteSettings reads the stored delete values back and posts them
 * through the presenter's ConfigApi. Preference keys and defaults repeat in setupData and
 * saveAutoDeleteSettings and must stay in step.
 */
package com.bravemex.android.revamp.ui.library.setting

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter

import app.base.BaseActivity
import app.base.MvpPresenter
import app.base.MvpView
import app.binding.ActivityDownloadSettingBinding
import app.config.ConfigApi
import app.config.ConfigSaveAutoDeleteRequest
import app.core.Utils2
import app.core3.AppUtils
import app.core3.FileCacheUtils
import app.prefs.PrefsHelper
import app.settings.AutoDownloadApiCallback
import app.settings.AutoDownloadPresenter
import app.settings.AutoDownloadSelectedListener
import app.settings.PresenterSingleObserver
import app.view.IoUtils

import com.bravemex.android.R
import com.bravemex.net.ApiTask
import com.bravemex.util.MyConfig
import com.bravemex.util.MyMember

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AutoDownloadSettingActivity : BaseActivity(), MvpView {

    lateinit var adapterSpinnerAutoDownload: ArrayAdapter<CharSequence>
    lateinit var adapterSpinnerZine: ArrayAdapter<CharSequence>
    lateinit var adapterSpinnerNs: ArrayAdapter<CharSequence>
    lateinit var adapterSpinnerBook: ArrayAdapter<CharSequence>

    override fun getScreenName(): String = ""

    override fun get(): Any = this

    /**
     * onBackPressed runs for home, but the superclass result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                this.onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)

    }

    /**
     * Values come from shared preferences, not from the spinners, so only what has already been
     * stored is sent. The defaults 3, 4 and 0 match those in setupData.
     */
    fun saveAutoDeleteSettings() {

        val autoNewsDeleteWeek = PrefsHelper.getSharedPrefs(this)
            .getInt("tag_config_auto_delete_newspaper", 3)
        val autoZineDeleteWeek = PrefsHelper.getSharedPrefs(this)
            .getInt("tag_config_auto_delete_zine", 4)
        val autoBookDeleteWeek = PrefsHelper.getSharedPrefs(this)
            .getInt("tag_config_auto_delete_book", 0)

        val presenter = this.presenter as AutoDownloadPresenter

        // The constructor takes zine first, then newspaper, then book, which is not the order the
        // values are read above.
        val request = ConfigSaveAutoDeleteRequest(autoZineDeleteWeek, autoNewsDeleteWeek, autoBookDeleteWeek)

        // The request runs on the IO scheduler, and its result is delivered on the main thread to
        // PresenterSingleObserver tagged 1.
        presenter.configApi.postConfigAutoDelete(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PresenterSingleObserver(presenter, 1))

    }


    override fun createBinding(): Any {
        return ActivityDownloadSettingBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MvpPresenter {

        val service = Utils2.createServiceInstance(ConfigApi::class.java, "create(...)") as ConfigApi
        // The presenter gets its own CompositeDisposable, so subscriptions it tracks are held by
        // that presenter.
        val disposables = CompositeDisposable()

        return AutoDownloadPresenter(service, disposables)
    }

    override fun setupViews() {

        val binding = this.binding as ActivityDownloadSettingBinding

        val myToolbar = binding.toolbar
        val title = this.resources.getString(R.string.setting)
        IoUtils.setupToolbar(this, myToolbar, title)

        // Spinner positions follow the order of the string-array items, so the integers restored
        // in setupData are used directly as positions.
        adapterSpinnerAutoDownload = ArrayAdapter.createFromResource(
            this,
            R.array.connections_choices, R.layout.spinner_item
        )
        adapterSpinnerAutoDownload.setDropDownViewResource(R.layout.spinner_item_dropdown)

        binding.connectionSpinner.adapter = adapterSpinnerAutoDownload

        // BlendModeColorFilter exists only from API 29 (Q). Older devices get the same SRC_ATOP
        // tint through the PorterDuff overload. The same split repeats for each spinner below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.connectionSpinner.background.colorFilter =
                BlendModeColorFilter(resources.getColor(R.color.my_red_f30, theme), BlendMode.SRC_ATOP)
        } else {
            binding.connectionSpinner.background
                .setColorFilter(resources.getColor(R.color.my_red_f30, theme), PorterDuff.Mode.SRC_ATOP)
        }

        /**
         * Zine
         */

        adapterSpinnerZine = ArrayAdapter.createFromResource(
            this,
            R.array.auto_delete_zine_choices, R.layout.spinner_item
        )
        adapterSpinnerZine.setDropDownViewResource(R.layout.spinner_item_dropdown)

        binding.zineSpinner.adapter = adapterSpinnerZine

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.zineSpinner.background.colorFilter =
                BlendModeColorFilter(resources.getColor(R.color.my_red_f30, theme), BlendMode.SRC_ATOP)
        } else {
            binding.zineSpinner.background
                .setColorFilter(resources.getColor(R.color.my_red_f30, theme), PorterDuff.Mode.SRC_ATOP)
        }

        /**
         * Newspaper
         */

        adapterSpinnerNs = ArrayAdapter.createFromResource(
            this,
            R.array.auto_delete_newspaper_choices, R.layout.spinner_item
        )
        adapterSpinnerNs.setDropDownViewResource(R.layout.spinner_item_dropdown)

        binding.newspaperSpinner.adapter = adapterSpinnerNs

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.newspaperSpinner.background.colorFilter =
                BlendModeColorFilter(resources.getColor(R.color.my_red_f30, theme), BlendMode.SRC_ATOP)
        } else {
            binding.newspaperSpinner.background
                .setColorFilter(resources.getColor(R.color.my_red_f30, theme), PorterDuff.Mode.SRC_ATOP)
        }

        /**
         * Book
         */

        adapterSpinnerBook = ArrayAdapter.createFromResource(
            this,
            R.array.auto_delete_book_choices, R.layout.spinner_item
        )
        adapterSpinnerBook.setDropDownViewResource(R.layout.spinner_item_dropdown)

        binding.bookSpinner.adapter = adapterSpinnerBook

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.bookSpinner.background.colorFilter =
                BlendModeColorFilter(resources.getColor(R.color.my_red_f30, theme), BlendMode.SRC_ATOP)
        } else {
            binding.bookSpinner.background
                .setColorFilter(resources.getColor(R.color.my_red_f30, theme), PorterDuff.Mode.SRC_ATOP)
        }

        /*
         * Read files size
         */

        val zineCacheDir = FileCacheUtils.getPdfSubDir("zine", false)
        // A null folder hides its label instead of showing a size. The same rule applies to the
        // book, news and root folders below.
        if (zineCacheDir != null) {

            val zineCacheSize = FileCacheUtils.getDirSize(zineCacheDir)
            // The raw size from getDirSize is turned into display text and placed into the
            // localized template.
            val fileSize = AppUtils.formatFileSize(zineCacheSize)
            binding.storageAppZine.text = String.format(
                getString(R.string.storage_zine_tpl), fileSize
            )
        } else {
            binding.storageAppZine.visibility = View.GONE
        }

        val bookCacheDir = FileCacheUtils.getPdfSubDir("book", false)
        if (bookCacheDir != null) {

            val bookCacheSize = FileCacheUtils.getDirSize(bookCacheDir)
            val fileSize = AppUtils.formatFileSize(bookCacheSize)
            binding.storageAppBook.text = String.format(
                getString(R.string.storage_book_tpl), fileSize
            )
        } else {
            binding.storageAppBook.visibility = View.GONE
        }

        val newsCacheDir = FileCacheUtils.getPdfSubDir("news", false)

        if (newsCacheDir != null) {
            val newsCacheSize = FileCacheUtils.getDirSize(newsCacheDir)
            val fileSize = AppUtils.formatFileSize(newsCacheSize)
            binding.storageAppNewspaper.text = String.format(
                getString(R.string.storage_newspaper_tpl), fileSize
            )
        } else {
            binding.storageAppNewspaper.visibility = View.GONE
        }

        // The root cache folder's size is reported under the preview label.
        val rootDirFile = FileCacheUtils.getRootCacheDir()
        if (rootDirFile != null) {
            val rootDirSize = FileCacheUtils.getDirSize(rootDirFile)
            val fileSize = AppUtils.formatFileSize(rootDirSize)
            binding.storageAppTemporer.text = String.format(
                getString(R.string.storage_preview_tpl), fileSize
            )
        } else {
            binding.storageAppTemporer.visibility = View.GONE
        }

        /*
         * Devices
         */
        binding.devText.visibility = View.GONE

        // devText is hidden first. The fetch for BASE_API_URL plus "/text/device" runs as an
        // ApiTask tagged "txt-device", and its result is handled by AutoDownloadApiCallback, which
        // holds this activity.
        ApiTask(AutoDownloadApiCallback(this), "txt-device").execute(
            MyConfig.BASE_API_URL + "/text/device"
        )

        /*
         * Devices
         */
        binding.devPhoneWrap.visibility = View.GONE
        // Both device rows start hidden, so a row appears only when a device of its type is found
        // below.
        binding.devTabletWrap.visibility = View.GONE

        // When no member is stored, or the member has no device list, both rows stay hidden.
        val loadMember = MyMember.getMemberFromDatabase()

        loadMember?.let {
            val devices = loadMember.devices
            if (devices != null) {
                // Type 1 fills the phone row and type 2 the tablet row; other types are ignored.
                // If two devices share a type, the later one overwrites the earlier, so the last
                // in the list is shown.
                for(i in devices.indices) {
                    val device = devices[i]
                    if (device.type == 1) {
                        binding.devPhoneWrap.visibility = View.VISIBLE
                        binding.devPhoneName.text = device.name
                        binding.devPhoneSerial.text = device.serial
                    }
                    else if (device.type == 2) {
                        binding.devTabletWrap.visibility = View.VISIBLE
                        binding.devTabletName.text = device.name
                        binding.devTabletSerial.text = device.serial
                    }
                }
            }
        }

    }

    override fun setupListeners() {

    }

    override fun setupData() {
        val binding = this.binding as ActivityDownloadSettingBinding

        // Each stored int is used as the spinner position. The defaults (newspaper 3, zine 4, book
        // 0, connection 1) apply when nothing is stored yet.
        var selected = PrefsHelper.getSharedPrefs(this).getInt("tag_config_auto_delete_newspaper", 3)
        binding.newspaperSpinner.apply {
            isSelected = true
            setSelection(selected)
        }

        selected = PrefsHelper.getSharedPrefs(this).getInt("tag_config_auto_delete_zine", 4)
        binding.zineSpinner.apply {
            isSelected = true
            setSelection(selected)
        }

        selected = PrefsHelper.getSharedPrefs(this).getInt("tag_config_auto_delete_book", 0)
        binding.bookSpinner.apply {
            isSelected = true
            setSelection(selected)
        }

        // Unlike the three delete settings, this key is not read by saveAutoDeleteSettings.
        selected = PrefsHelper.getSharedPrefs(this).getInt("tag_config_auto_download", 1)
        binding.connectionSpinner.apply {
            isSelected = true
            setSelection(selected)
        }

    }

    override fun observeViewModel() {
        val binding = this.binding as ActivityDownloadSettingBinding

        // The second argument tells the shared listener class which spinner changed: 0 newspaper,
        // 1 zine, 2 connection, 3 book. These codes are not in the same order as the spinners are
        // built in setupViews.
        binding.newspaperSpinner.onItemSelectedListener =
            AutoDownloadSelectedListener(this, 0)

        binding.zineSpinner.onItemSelectedListener =
            AutoDownloadSelectedListener(this, 1)

        binding.connectionSpinner.onItemSelectedListener =
            AutoDownloadSelectedListener(this, 2)

        binding.bookSpinner.onItemSelectedListener =
            AutoDownloadSelectedListener(this, 3)

    }

}
