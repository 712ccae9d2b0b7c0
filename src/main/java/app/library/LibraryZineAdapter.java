/*
 * Binds library entries into RecyclerView rows. On each bind, the cached PDF on disk decides one
 * of three states: complete, downloading, or paused or not started. The cover comes from the local
 * data directory, else from thumb_url when online, else a grey placeholder. Entries with more
 * items than minItemForFolder become folder rows with a publisher or month subtitle and a
 * subscription long-press, and the rest are single issues. A DownloadReceiver listens for the
 * local progress broadcast only while the adapter is attached, and setZines replaces the list and
 * refreshes all rows.
 */
package app.library;

import app.ui.base.BaseActivity;
import app.core3.AppUtils;
import app.core3.FileCacheUtils;
import app.core3.ResizeTransformation;
import app.download.DownloadReceiver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.pagination.NoOpClickListener;
import app.pdf.ActionClickListener;
import app.ui.ViewDispatcher;
import app.core.Utils2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.android.library.LibraryZineFragment;
import com.bravemex.db.LibraryData;
import com.bravemex.util.MyConfig;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public final class LibraryZineAdapter extends RecyclerView.Adapter {

    public final String tag = LibraryZineAdapter.class.getSimpleName();

    public final BaseActivity context;
    /**
     * Replaced by setZines, which never stores null; getItemCount and getItemId still treat null
     * as empty.
     */
    public List<LibraryData> items = new ArrayList<>();
    public final Calendar calendar = Calendar.getInstance();
    /**
     * Its offset is added by hand to publication times before formatting, while dateFormat keeps
     * its own default zone.
     */
    public final TimeZone timeZone = TimeZone.getTimeZone("GMT+7");
    /**
     * Entries become folders only when item_count is strictly greater than this, so the default of
     * 1 means two or more items.
     */
    public int minItemForFolder = 1;
    /**
     * Cover target size in pixels, computed in the constructor from 140 by 218 dp and used to
     * resize covers read from the data directory.
     */
    public final int coverWidth;
    public final int coverHeight;
    /**
     * Month name and four-digit year in the app locale, shown as the folder subtitle when not
     * grouping by publisher.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM yyyy", MyConfig.locale);
    /**
     * Registered for the progress broadcast only between attach and detach to the RecyclerView.
     */
    public final DownloadReceiver progressReceiver = new DownloadReceiver(this, 7);

    public LibraryZineAdapter(BaseActivity context) {
        this.context = context;
        this.coverWidth = AppUtils.dpToPx(140.0f);
        this.coverHeight = AppUtils.dpToPx(218.0f);
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public int getItemCount() {
        List list = this.items;
        return list == null ? 0 : list.size();
    }

    /**
     * Returns the entry's database id, or 0 when the list is empty or the entry at the position is
     * null; a non-empty list still needs a valid position.
     */
    @Override
    public final long getItemId(int position) {
        LibraryData data;
        List list = this.items;
        if (list == null || list.size() <= 0) {
            data = null;
        } else {
            data = this.items.get(position);
        }
        if (data != null) {
            return data.id;
        }
        return 0L;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        LocalBroadcastManager.getInstance(recyclerView.getContext()).registerReceiver(this.progressReceiver, new IntentFilter("com.bravemex.progress"));
    }

    /**
     * Binds one entry in fixed stages: reset the views, derive the download state from the cached
     * PDF, load the cover, choose the status icons, then set folder or single-issue listeners. The
     * holder must be the SubscriptionItemViewHolder made by onCreateViewHolder.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubscriptionItemViewHolder subscriptionItemViewHolder = (SubscriptionItemViewHolder) holder;
        List list = this.items;
        // A null list yields a null entry, which is handled below like an entry with id 0.
        LibraryData data = list != null ? (LibraryData) list.get(position) : null;
        // Holders are recycled, so every optional view is hidden before binding.
        // Otherwise badges and progress from the previous entry would stay visible.
        subscriptionItemViewHolder.thumbnail.setVisibility(View.GONE);
        subscriptionItemViewHolder.badge.setVisibility(View.GONE);
        subscriptionItemViewHolder.image.setVisibility(View.GONE);
        subscriptionItemViewHolder.subtitleText.setVisibility(View.GONE);
        subscriptionItemViewHolder.premiumIcon.setVisibility(View.GONE);
        subscriptionItemViewHolder.header.setVisibility(View.GONE);
        subscriptionItemViewHolder.footer.setVisibility(View.GONE);
        subscriptionItemViewHolder.icon.setVisibility(View.GONE);
        subscriptionItemViewHolder.dateText.setVisibility(View.GONE);
        // Long-press is cleared here and set again only by the folder or single-issue branches.
        subscriptionItemViewHolder.container.setOnLongClickListener(null);
        // Missing entries and entries with id 0 get a NoOpClickListener and no cover or state, and
        // the bind ends with every optional view hidden.
        if (data == null || data.id == 0) {
            subscriptionItemViewHolder.container.setOnClickListener(new NoOpClickListener(0));
            return;
        }
        File pdfFile = FileCacheUtils.getPdfFile(data);
        // Complete only when the file exists, is non-empty and its length equals pdf_size exactly:
        // 5,000 bytes against a pdf_size of 5,000 is complete, but against 6,000 it is not. The
        // result is written back onto the entry.
        data.is_complete = pdfFile != null && pdfFile.exists() && pdfFile.length() > 0 && pdfFile.length() == data.pdf_size;
        // Items holding more entries than the threshold are shown as a folder
        int showFolder = data.item_count > this.minItemForFolder ? 1 : 0;
        // Paused means not downloading with a partial file on disk, such as 3,000 of 5,000 bytes;
        // a file longer than pdf_size is neither paused nor complete.
        int paused = 0;
        if (!data.isDownloading) {
            if (pdfFile != null && pdfFile.exists() && pdfFile.length() > 0 && pdfFile.length() < data.pdf_size) {
                paused = 1;
            }
        } else {
            // Only a downloading entry writes progress and progressText; other rows keep the
            // holder's last values, hidden because header stays GONE outside the downloading
            // branch.
            subscriptionItemViewHolder.progress.setProgress(data.progress);
            subscriptionItemViewHolder.titleText.setText(data.progressText);
        }
        File dataDir = FileCacheUtils.getDataDir(data);
        ViewDispatcher viewDispatcher = new ViewDispatcher(subscriptionItemViewHolder, 19);
        // A non-empty data directory is loaded and resized locally; otherwise thumb_url is fetched
        // when AppUtils reports a connection, with the directory and entry handed to
        // ResizeSaveTransformation.
        if (dataDir != null && dataDir.exists() && dataDir.length() > 0) {
            Picasso.get().load(dataDir).transform(new ResizeTransformation("zine_lib_resize", this.coverWidth, this.coverHeight)).into(subscriptionItemViewHolder.thumbnail, viewDispatcher);
        } else if (AppUtils.connected.get()) {
            Picasso.get().load(data.thumb_url).transform(new ResizeSaveTransformation(this, dataDir, data, 2)).into(subscriptionItemViewHolder.thumbnail, viewDispatcher);
        } else {
            // Only the offline branch makes the thumbnail visible itself; both loading branches
            // leave it GONE at this point and pass viewDispatcher as the Picasso callback.
            subscriptionItemViewHolder.thumbnail.setImageResource(R.drawable.cover_grey);
            subscriptionItemViewHolder.thumbnail.setVisibility(View.VISIBLE);
            subscriptionItemViewHolder.badge.setVisibility(View.GONE);
        }
        // This picks the icon's image only; whether it shows is decided by the state branches
        // below.
        if (data.have_update) {
            subscriptionItemViewHolder.premiumIcon.setImageResource(R.drawable.header_refresh);
        } else {
            subscriptionItemViewHolder.premiumIcon.setImageResource(R.drawable.header_cloud);
        }
        // Complete rows show the update icon only when have_update and the ribbon when is_new.
        // Downloading rows show only the progress header. Any other row shows the paused footer if
        // paused, else the download icon.
        if (data.is_complete) {
            subscriptionItemViewHolder.premiumIcon.setVisibility(data.have_update ? View.VISIBLE : View.GONE);
            subscriptionItemViewHolder.footer.setVisibility(View.GONE);
            subscriptionItemViewHolder.header.setVisibility(View.GONE);
            subscriptionItemViewHolder.icon.setVisibility(data.is_new ? View.VISIBLE : View.GONE);
        } else if (data.isDownloading) {
            subscriptionItemViewHolder.footer.setVisibility(View.GONE);
            subscriptionItemViewHolder.premiumIcon.setVisibility(View.GONE);
            subscriptionItemViewHolder.icon.setVisibility(View.GONE);
            subscriptionItemViewHolder.header.setVisibility(View.VISIBLE);
        } else {
            subscriptionItemViewHolder.premiumIcon.setVisibility(paused != 0 ? View.GONE : View.VISIBLE);
            subscriptionItemViewHolder.footer.setVisibility(paused != 0 ? View.VISIBLE : View.GONE);
            subscriptionItemViewHolder.header.setVisibility(View.GONE);
            subscriptionItemViewHolder.icon.setVisibility(View.GONE);
        }
        subscriptionItemViewHolder.container.setClickable(true);
        // Folder rows show the folder image and subtitle and open through the app.pdf
        // ActionClickListener built with 11.
        if (showFolder != 0) {
            subscriptionItemViewHolder.image.setVisibility(View.VISIBLE);
            subscriptionItemViewHolder.subtitleText.setVisibility(View.VISIBLE);
            // Grouped by publisher: the subtitle is the publisher name and the icon checks
            // subscribed first, then is_internal, else plain.
            if (LibraryZineFragment.isGroupByPublisher()) {
                subscriptionItemViewHolder.subtitleText.setText(data.client_name);
                subscriptionItemViewHolder.subtitleText.setVisibility(View.VISIBLE);
                if (data.subscribed) {
                    subscriptionItemViewHolder.image.setImageResource(R.drawable.organizer_subscription);
                } else if (data.is_internal) {
                    subscriptionItemViewHolder.image.setImageResource(R.drawable.organizer_internal);
                } else {
                    subscriptionItemViewHolder.image.setImageResource(R.drawable.organizer);
                }
            } else {
                // pub_date is in seconds. For example, 1,000 s becomes 1,000,000 ms. The zone
                // offset is then added in milliseconds. The shared calendar is reused
                // for every bind.
                this.calendar.setTimeInMillis(data.pub_date * 1000L);
                Calendar calendar = this.calendar;
                // The offset is taken at the UTC instant, so GMT+7 adds 25,200,000 ms: 1,000 s
                // becomes 25,201,000 ms before formatting.
                calendar.add(Calendar.MILLISECOND, this.timeZone.getOffset(calendar.getTimeInMillis()));
                subscriptionItemViewHolder.subtitleText.setText(this.dateFormat.format(this.calendar.getTime()));
                subscriptionItemViewHolder.image.setImageResource(R.drawable.organizer);
            }
            subscriptionItemViewHolder.container.setOnClickListener(new ActionClickListener(11, this, data));
            // Rows with client_type 1 get no long-press, because the listener cleared at the start
            // of the bind stays null.
            if (data.client_type != 1) {
                subscriptionItemViewHolder.container.setLongClickable(true);
                long clientId = data.client_id;
                String message;
                DialogInterface.OnClickListener listener;
                // Subscribed publishers get the subscription_free_delete_tpl message with the name
                // filled in; others get a prompt built by Utils2 from a fixed prefix, the name and
                // a question mark. Either message and its button listener go to
                // ConfirmDialogLongClickListener.
                if (data.subscribed) {
                    message = String.format(holder.itemView.getContext().getString(R.string.subscription_free_delete_tpl), data.client_name);
                    listener = new RemoveFreeSubscriptionClickListener(this, clientId, data);
                } else {
                    StringBuilder sb = new StringBuilder("Berlangganan Gratis ");
                    message = Utils2.INSTANCE.appendTwoToBuilder(sb, data.client_name, "?");
                    listener = new SubscriptionDialogClickListener(this, clientId, 0);
                }
                subscriptionItemViewHolder.container.setOnLongClickListener(new ConfirmDialogLongClickListener(this, message, listener));
                return;
            }
            return;
        }
        // Single-issue rows hide the folder views again and take click and long-press listeners
        // that carry the entry, with the click one also carrying the holder.
        subscriptionItemViewHolder.image.setVisibility(View.GONE);
        subscriptionItemViewHolder.subtitleText.setVisibility(View.GONE);
        subscriptionItemViewHolder.dateText.setVisibility(View.GONE);
        // This is app.book.ui.ActionClickListener, a different class from the app.pdf one used for
        // folders.
        subscriptionItemViewHolder.container.setOnClickListener(new app.book.ui.ActionClickListener(this, data, holder, 6));
        subscriptionItemViewHolder.container.setOnLongClickListener(new LibraryLongClickListener(this, data, 2));
    }

    /**
     * Inflates library_item_zine without attaching it and looks each optional view up once, so
     * binds only change visibility and content.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.library_item_zine, parent, false);
        SubscriptionItemViewHolder subscriptionItemViewHolder = new SubscriptionItemViewHolder(inflate);
        subscriptionItemViewHolder.container = inflate.findViewById(R.id.library_zine_holder);
        subscriptionItemViewHolder.thumbnail = (ImageView) inflate.findViewById(R.id.library_zine_cover);
        subscriptionItemViewHolder.badge = (ImageView) inflate.findViewById(R.id.library_zine_cover_shade);
        subscriptionItemViewHolder.icon = (ImageView) inflate.findViewById(R.id.library_zine_ribbon);
        subscriptionItemViewHolder.premiumIcon = (ImageView) inflate.findViewById(R.id.library_zine_cover_download);
        subscriptionItemViewHolder.footer = inflate.findViewById(R.id.library_zine_paused);
        subscriptionItemViewHolder.header = inflate.findViewById(R.id.library_zine_progress_holder);
        subscriptionItemViewHolder.progress = (ProgressBar) inflate.findViewById(R.id.library_zine_progress);
        subscriptionItemViewHolder.titleText = (TextView) inflate.findViewById(R.id.library_zine_progress_text);
        subscriptionItemViewHolder.image = (ImageView) inflate.findViewById(R.id.library_zine_folder);
        subscriptionItemViewHolder.subtitleText = (TextView) inflate.findViewById(R.id.library_zine_folder_text);
        subscriptionItemViewHolder.dateText = (TextView) inflate.findViewById(R.id.text_view_bottom_date);
        return subscriptionItemViewHolder;
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        LocalBroadcastManager.getInstance(recyclerView.getContext()).unregisterReceiver(this.progressReceiver);
    }

    /**
     * No refresh happens here, so the new threshold reaches visible rows only at their next bind,
     * such as after setZines.
     */
    public void setMinItemForShowingFolder(int items) {
        this.minItemForFolder = items;
    }

    /**
     * A null list becomes an empty one; a given list is kept by reference, not copied, so the
     * caller's later changes appear on the next bind.
     */
    public void setZines(List<LibraryData> data) {
        if (data == null) {
            this.items = new ArrayList();
        } else {
            this.items = data;
        }
        notifyDataSetChanged();
    }
}
