/*
 * Builds a settings screen about the member's registered devices, auto-delete periods and storage
 * use. onCreate does all the work in one pass. It sends background ApiTask requests for
 * server-supplied texts, fills the device rows from the member stored in the local database, and
 * sets up two spinners from saved preferences. It then reads system RAM, internal storage,
 * removable external storage and the app's cache folders. The RAM fields and the ActivityManager
 * are kept on the instance because refreshMemoryInfo reads them after onCreate, while storage
 * figures are computed once per creation.
 */
package com.bravemex.android.setting;

import androidx.core.content.ContextCompat;

import app.core3.AppUtils;
import app.core3.FileCacheUtils;
import app.core3.PrefUtil;
import app.core3.ToolbarHelper;

import app.setting.AutoDeleteSaveCallback;
import app.setting.AutoDeleteSpinnerListener;
import app.setting.DeviceTextCallback;
import app.setting.StorageAppTextCallback;
import app.setting.StorageTextCallback;

import app.ui.base.BaseActivity;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.bravemex.android.R;
import com.bravemex.model.Devices;
import com.bravemex.model.Member;
import com.bravemex.net.ApiTask;
import com.bravemex.util.MyConfig;
import com.bravemex.util.MyMember;

import java.io.File;

import ui.task.UiTask;

public class DevicesActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;

    /**
     * Posts both auto-delete preferences to BASE_API_URL plus /config-delete as a form body such
     * as duration_zine=3&duration_ns=7, and AutoDeleteSaveCallback handles the reply. The values
     * are read from PrefUtil when this runs, so they must already be stored. An unset preference
     * is sent as an empty value, not as the 3 and 7 defaults that onCreate displays.
     */
    public static void saveAutoDeleteSettings(DevicesActivity activity) {
        ApiTask apiTask = new ApiTask(new AutoDeleteSaveCallback(), "config-delete-set");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("duration_zine=").append(PrefUtil.getString("auto_delete_zine_value", "")).append("&duration_ns=").append(PrefUtil.getString("auto_delete_newspaper_value", ""));
        apiTask.setPost(stringBuilder.toString());
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(MyConfig.BASE_API_URL).append("/config-delete");
        apiTask.execute(urlBuilder.toString());
    }

    /**
     * Kept with memoryInfo so RAM figures can be queried again after onCreate, which sets both
     * before the first refresh.
     */
    public ActivityManager activityManager;

    public TextView appBookText;
    public TextView appMemText;
    public TextView appNewspaperText;
    public TextView appPathText;
    public TextView appPreviewText;
    public TextView appZineText;
    public TextView externalMemRemainingText;
    public TextView externalMemText;
    public View externalWrap;
    public TextView externalPathText;
    public TextView internalMemRemainingText;
    public TextView internalMemText;
    public TextView internalPathText;
    public ActivityManager.MemoryInfo memoryInfo;
    public TextView systemMemRemainingText;
    public TextView systemMemText;

    /**
     * Fills the shared memoryInfo object and writes total and available bytes through
     * AppUtils.formatFileSize. It needs activityManager and memoryInfo to be set already, and the
     * null checks let a layout without the two views pass.
     */
    public final void refreshMemoryInfo() {
        activityManager.getMemoryInfo(memoryInfo);
        if (systemMemText != null) {
            systemMemText.setText(AppUtils.formatFileSize(memoryInfo.totalMem));
        }
        if (systemMemRemainingText != null) {
            systemMemRemainingText.setText(AppUtils.formatFileSize(memoryInfo.availMem));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView;
        StringBuilder stringBuilder;
        setContentView(R.layout.activity_devices);

        ToolbarHelper toolbarHelper = new ToolbarHelper(this, 2);
        toolbarHelper.setTitle(this.getResources().getString(R.string.setting_devicemem));
        toolbarHelper.showHomeAsUp();

        textView = findViewById(R.id.dev_text);
        if (textView != null) {
            // The view is hidden before the request to BASE_API_URL plus /text/device is sent, and
            // DeviceTextCallback receives it.
            textView.setVisibility(View.GONE);
            ApiTask apiTask = new ApiTask(new DeviceTextCallback(textView), "txt-device");
            stringBuilder = new StringBuilder();
            stringBuilder.append(MyConfig.BASE_API_URL).append("/text/device");
            apiTask.execute(stringBuilder.toString());
        }

        View phone_wrap = findViewById(R.id.dev_phone_wrap);
        TextView phone_name = findViewById(R.id.dev_phone_name);
        TextView phone_serial = findViewById(R.id.dev_phone_serial);
        View tablet_wrap = findViewById(R.id.dev_tablet_wrap);
        TextView tablet_name = findViewById(R.id.dev_tablet_name);
        TextView tablet_serial = findViewById(R.id.dev_tablet_serial);

        // Both rows start hidden, so only device types found in the member record become visible.
        if (phone_wrap != null) {
            phone_wrap.setVisibility(View.GONE);
        }
        if (tablet_wrap != null) {
            tablet_wrap.setVisibility(View.GONE);
        }
        // Nothing is filled unless all six views exist.
        if (phone_wrap != null && phone_name != null && phone_serial != null && tablet_wrap != null && tablet_name != null && tablet_serial != null) {
            Member member = MyMember.getMemberFromDatabase();
            if (member != null && member.devices != null) {
                // If two devices share a type, the later one in the list overwrites the earlier
                // row's name and serial; types other than 1 and 2 are skipped.
                for (Devices device : member.devices) {
                    int devices_type = device.type;
                    // 1 = phone, 2 = tablet
                    if (devices_type == 1) {
                        phone_wrap.setVisibility(View.VISIBLE);
                        phone_name.setText(device.name);
                        phone_serial.setText(device.serial);
                    } else if (devices_type == 2) {
                        tablet_wrap.setVisibility(View.VISIBLE);
                        tablet_name.setText(device.name);
                        tablet_serial.setText(device.serial);
                    }
                }
            }
        }

        Spinner spinnerZine = findViewById(R.id.adl_spinner_delete_zine);
        Spinner spinnerNewspaper = findViewById(R.id.adl_spinner_delete_newspaper);
        ArrayAdapter<CharSequence> zineAdapter = ArrayAdapter.createFromResource(this, R.array.auto_delete_zine_choices, R.layout.spinner_item);
        zineAdapter.setDropDownViewResource(R.layout.spinner_item_dropdown);
        spinnerZine.setAdapter(zineAdapter);
        // Both branches tint the spinner background with the same color in SRC_ATOP mode.
        // BlendModeColorFilter exists only from API 29 (Q), so older versions use the PorterDuff
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendModeColorFilter blendModeColorFilter;
            Drawable mDrawable = spinnerZine.getBackground();
            BlendMode blendMode = BlendMode.SRC_ATOP;
            blendModeColorFilter = new BlendModeColorFilter(ContextCompat.getColor(this, R.color.my_red_f30), blendMode);
            mDrawable.setColorFilter(blendModeColorFilter);
        } else {
            Drawable mDrawable = spinnerZine.getBackground();
            mDrawable.setColorFilter(getResources().getColor(R.color.my_red_f30, getTheme()), PorterDuff.Mode.SRC_ATOP);
        }
        // An empty stored value falls back to 3.
        String zine_value = PrefUtil.getString("auto_delete_zine_value", "");
        if (zine_value.equals("")) {
            zine_value = "3";
        }
        // Maps the stored value to a label: 0 gives Matikan, 7 gives 1 minggu, 14 gives 2 minggu,
        // and any other value is followed by bulan, so the default 3 gives 3 bulan. The label must
        // equal an entry of auto_delete_zine_choices text for text, because getPosition matches by
        // equality and returns -1 when nothing matches.
        String zineString = zine_value.equals("0") ? "Matikan" : (zine_value.equals("7") || zine_value.equals("14") ? (zine_value.equals("7") ? "1" : "2").concat(" minggu") : zine_value.concat(" bulan"));
        spinnerZine.setSelected(true);
        spinnerZine.setSelection(zineAdapter.getPosition(zineString));
        spinnerZine.setOnItemSelectedListener(new AutoDeleteSpinnerListener(this, zineAdapter, 0));

        ArrayAdapter<CharSequence> koranAdapter = ArrayAdapter.createFromResource(this, R.array.auto_delete_newspaper_choices, R.layout.spinner_item);
        koranAdapter.setDropDownViewResource(R.layout.spinner_item_dropdown);
        spinnerNewspaper.setAdapter(koranAdapter);
        // This spinner is tinted with the PorterDuff overload on every API level, unlike the zine
        // spinner.
        Drawable drawable = spinnerNewspaper.getBackground();
        drawable.setColorFilter(getResources().getColor(R.color.my_red_f30, getTheme()), PorterDuff.Mode.SRC_ATOP);
        String newspaper_value = PrefUtil.getString("auto_delete_newspaper_value", "");
        // Newspaper values are day counts: empty falls back to 7, 0 maps to Matikan, and 7 maps to
        // 7 hari, which again must match an entry of auto_delete_newspaper_choices.
        if (newspaper_value.equals("")) {
            newspaper_value = "7";
        }
        String newspaperString = newspaper_value.equals("0") ? "Matikan" : newspaper_value.concat(" hari");
        spinnerNewspaper.setSelected(true);
        spinnerNewspaper.setSelection(koranAdapter.getPosition(newspaperString));
        spinnerNewspaper.setOnItemSelectedListener(new AutoDeleteSpinnerListener(this, koranAdapter, 1));

        // Storage info text from the server
        textView = findViewById(R.id.storage_text);
        if (textView != null) {
            // It is hidden first, and StorageTextCallback receives the view for the /text/storage
            // reply.
            textView.setVisibility(View.GONE);
            ApiTask apiTask = new ApiTask(new StorageTextCallback(textView), "txt-storage");
            stringBuilder = new StringBuilder();
            stringBuilder.append(MyConfig.BASE_API_URL).append("/text/storage");
            apiTask.execute(stringBuilder.toString());
        }

        // App storage info text from the server
        textView = findViewById(R.id.storage_app_text);
        if (textView != null) {
            // It is hidden first, and StorageAppTextCallback receives the view for the
            // /text/storage_app reply.
            textView.setVisibility(View.GONE);
            ApiTask apiTask = new ApiTask(new StorageAppTextCallback(textView), "txt-app-storage");
            stringBuilder = new StringBuilder();
            stringBuilder.append(MyConfig.BASE_API_URL).append("/text/storage_app");
            apiTask.execute(stringBuilder.toString());
        }

        // System memory
        systemMemText = findViewById(R.id.storage_system_mem);
        systemMemRemainingText = findViewById(R.id.storage_system_mem_remaining);
        // These are created even when the RAM views are missing, but they are only queried when
        // both views exist.
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        memoryInfo = new ActivityManager.MemoryInfo();
        if (systemMemText != null && systemMemRemainingText != null) {
            // Fills the RAM fields at once, then posts a UiTask that holds this activity and the
            // handler, to run one second later on the thread that called onCreate.
            refreshMemoryInfo();
            final Handler handler = new Handler();
            handler.postDelayed(new UiTask(12, this, false, handler), 1000L);
        }

        // Internal memory
        internalPathText = findViewById(R.id.storage_internal_path);
        internalMemText = findViewById(R.id.storage_internal_mem);
        internalMemRemainingText = findViewById(R.id.storage_internal_mem_remaining);
        if (internalPathText != null && internalMemText != null && internalMemRemainingText != null) {
            // Sizes come from the data partition: total is block count times block size, and free
            // is available blocks times block size.
            File internal = Environment.getDataDirectory();
            StatFs stat = new StatFs(internal.getPath());
            long blockSizeLong = stat.getBlockSizeLong();
            long blockCountLong = stat.getBlockCountLong();
            long availAreaCountLong = stat.getAvailableBlocksLong();

            long total = blockCountLong * blockSizeLong;
            long free = availAreaCountLong * blockSizeLong;
            // Rounded free percentage: for example, 16 GiB free of 64 GiB gives 0.25 * 100 = 25.
            // If total were 0, the float division gives NaN and Math.round returns 0.
            int free_proc = Math.round(((float) free / (float) total) * 100f);

            String text_total = AppUtils.formatFileSize(total) + " Total";
            String text_remaining = AppUtils.formatFileSize(free) + " (Tersedia " + free_proc + "%)";

            internalPathText.setText(internal.toString());
            internalMemText.setText(text_total);
            internalMemRemainingText.setText(text_remaining);

            // The path is written and then hidden, so only the size lines show.
            internalPathText.setVisibility(View.GONE);
        }

        // External memory
        externalWrap = findViewById(R.id.storage_external_wrap);
        externalPathText = findViewById(R.id.storage_external_path);
        externalMemText = findViewById(R.id.storage_external_mem);
        externalMemRemainingText = findViewById(R.id.storage_external_mem_remaining);
        // The external section is shown only when storage is mounted, all three text views exist
        // and the primary external directory is removable; every other case hides the whole wrap.
        // Without a wrap in the layout, the section is skipped.
        if (externalWrap != null) {
            String extStorageState = Environment.getExternalStorageState();
            if (extStorageState.equals(Environment.MEDIA_MOUNTED)) {
                if (externalPathText != null && externalMemText != null && externalMemRemainingText != null) {
                    File external = Environment.getExternalStorageDirectory();
                    if (Environment.isExternalStorageRemovable(external)) {
                        StatFs stat = new StatFs(external.getPath());
                        long blockSizeLong = stat.getBlockSizeLong();
                        long blockCountLong = stat.getBlockCountLong();
                        long availAreaCountLong = stat.getAvailableBlocksLong();

                        long total = blockCountLong * blockSizeLong;
                        long free = availAreaCountLong * blockSizeLong;
                        // Same percentage formula as for internal storage.
                        int free_proc = Math.round(((float) free / (float) total) * 100f);

                        String text_total = AppUtils.formatFileSize(total) + " Total";
                        String text_remaining = AppUtils.formatFileSize(free) + " (Tersedia " + free_proc + "%)";

                        externalPathText.setText(external.toString());
                        externalMemText.setText(text_total);
                        externalMemRemainingText.setText(text_remaining);

                        externalPathText.setVisibility(View.GONE);
                    } else {
                        externalWrap.setVisibility(View.GONE);
                    }
                } else {
                    externalWrap.setVisibility(View.GONE);
                }
            } else {
                externalWrap.setVisibility(View.GONE);
            }
        }

        // App memory
        appPathText = findViewById(R.id.storage_app_path);
        appMemText = findViewById(R.id.storage_app_mem);
        appZineText = findViewById(R.id.storage_app_selrodex);
        appBookText = findViewById(R.id.storage_app_book);
        appNewspaperText = findViewById(R.id.storage_app_newspaper);
        appPreviewText = findViewById(R.id.storage_app_preview);
        // Unlike the sections above, these six views are used without null checks, so the layout
        // must contain all of them.
        appPathText.setVisibility(View.GONE);
        appMemText.setVisibility(View.GONE);
        // Each folder line shows the folder's total size through a format template, and a null
        // folder hides its line instead.
        File file = FileCacheUtils.getPdfSubDir("zine", false);
        String sizeString;
        if (file != null) {
            sizeString = AppUtils.formatFileSize(FileCacheUtils.getDirSize(file));
            appZineText.setText(String.format(getString(R.string.storage_zine_tpl), sizeString));
        } else {
            appZineText.setVisibility(View.GONE);
        }
        file = FileCacheUtils.getPdfSubDir("book", false);
        if (file != null) {
            sizeString = AppUtils.formatFileSize(FileCacheUtils.getDirSize(file));
            appBookText.setText(String.format(getString(R.string.storage_book_tpl), sizeString));
        } else {
            appBookText.setVisibility(View.GONE);
        }
        file = FileCacheUtils.getPdfSubDir("news", false);
        if (file != null) {
            sizeString = AppUtils.formatFileSize(FileCacheUtils.getDirSize(file));
            appNewspaperText.setText(String.format(getString(R.string.storage_newspaper_tpl), sizeString));
        } else {
            appNewspaperText.setVisibility(View.GONE);
        }
        // The preview line measures the whole root cache directory rather than a named subfolder.
        file = FileCacheUtils.getRootCacheDir();
        if (file != null) {
            sizeString = AppUtils.formatFileSize(FileCacheUtils.getDirSize(file));
            appPreviewText.setText(String.format(getString(R.string.storage_preview_tpl), sizeString));
        } else {
            appPreviewText.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the event still goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
