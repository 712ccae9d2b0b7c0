/*
 * Binds library newspaper issues to RecyclerView cards in the same way as the book list, with two
 * additions. Folder cards without publisher grouping show a formatted publication day, and single
 * issues show a short date when showPubDate is set. Two DownloadProgressReceiver instances, one
 * per mode, are registered on attach. They call the static updateItem, which swaps in a changed
 * entry by id and refreshes only that position. Binding also writes the computed is_complete flag
 * back into each entry.
 */
package app.library;

import androidx.appcompat.app.AppCompatActivity;

import app.core3.AppUtils;
import app.core3.FileCacheUtils;
import app.core3.ResizeTransformation;
import app.pagination.NoOpClickListener;
import app.pdf.ActionClickListener;
import app.ui.ViewDispatcher;
import app.util2.DateUtils;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.android.library.LibraryNewspaperFragment;
import com.bravemex.db.LibraryData;
import com.bravemex.util.MyConfig;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public final class NewspaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared mutable state reused on every bind of an ungrouped folder; setTimeInMillis resets it
     * before each use.
     */
    public final Calendar calendar = Calendar.getInstance();
    /**
     * Used only to add its offset to folder dates; it is never set on the formatter.
     */
    public final TimeZone timeZone = TimeZone.getTimeZone("GMT+7");
    /**
     * Uses the default time zone and MyConfig.locale, producing the full weekday name, the day of
     * the month, the short month and a four-digit year.
     */
    public final SimpleDateFormat dateFormat =
        new SimpleDateFormat("EEEE, d MMM yyyy", MyConfig.locale);
    public final AppCompatActivity context;
    /**
     * setNewspapers never leaves this null; a null argument becomes an empty list. The receivers
     * read and update it by id.
     */
    public List<LibraryData> newspapers;
    public int minItemForFolder = 1;
    public final DownloadProgressReceiver progressReceiver =
        new DownloadProgressReceiver(this, 0);
    /**
     * When true, single-issue cards show their pub_date in the dd MMM yyyy form.
     */
    public boolean showPubDate = false;
    public final DownloadProgressReceiver downloadReceiver =
        new DownloadProgressReceiver(this, 1);
    public int coverWidth;
    public int coverHeight;

    public NewspaperAdapter(AppCompatActivity fragmentActivity) {
        super();
        new ArrayList<>();
        context = fragmentActivity;
        coverWidth =  AppUtils.dpToPx(140);
        coverHeight = AppUtils.dpToPx(218);
        // the vibrator service is looked up but not used
        Vibrator vibrator = (Vibrator) fragmentActivity.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Finds the first entry whose id matches, replaces it with the given object and notifies only
     * that position. A null list or no match leaves everything unchanged. Receivers also call it
     * with the very object already in the list, after mutating it, just to trigger the redraw.
     */
    public static void updateItem(NewspaperAdapter adapter, LibraryData data) {
        if (adapter.newspapers != null) {
            long id = data.id;
            int position = -1;
            if (adapter.newspapers.size() > 0) {
                int index = 0;
                for (Object element : adapter.newspapers) {
                    LibraryData item = (LibraryData) element;
                    if (item.id == id) {
                        position = index;
                        break;
                    }
                    index++;
                }
            }

            if (position > -1) {
                adapter.newspapers.set(position, data);
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return newspapers == null ? 0 : newspapers.size();
    }

    /**
     * Returns the entry's id, or 0 for a null entry or an empty list, matching the id 0 that marks
     * placeholders.
     */
    @Override
    public final long getItemId(int position) {
        LibraryData data = null;
        if (newspapers != null && newspapers.size() > 0) {
            data = newspapers.get(position);
        }
        return data != null ? data.id : 0;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with the adapter's activity rather than the parent's context.
        View view = LayoutInflater.from(context).inflate(
            R.layout.library_item_newspaper,
            parent,
            false
        );

        // Child views are looked up once here, so binds only change their state.
        NewspaperViewHolder viewHolder = new NewspaperViewHolder(view);
        viewHolder.holder = view.findViewById(R.id.lns_holder);
        viewHolder.cover = view.findViewById(R.id.lns_cover);
        viewHolder.coverShade = view.findViewById(R.id.lns_cover_shade);
        viewHolder.ribbon = view.findViewById(R.id.lns_ribbon);
        ConstraintLayout coverDownload =
            view.findViewById(R.id.lns_cover_download);
        TextView pubDateView = view.findViewById(R.id.text_view_pub_date);
        viewHolder.download = view.findViewById(R.id.cover_download);
        viewHolder.paused = view.findViewById(R.id.lns_paused);
        viewHolder.progressHolder = view.findViewById(R.id.lns_progress_holder);
        viewHolder.progressBar = view.findViewById(R.id.lns_progress);
        viewHolder.progressText = view.findViewById(R.id.lns_progress_text);
        viewHolder.folderImage = view.findViewById(R.id.lns_folder);
        viewHolder.folderText = view.findViewById(R.id.lns_folder_text);
        viewHolder.pubDateText = view.findViewById(R.id.text_view_bottom_date);

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        NewspaperViewHolder viewHolder = (NewspaperViewHolder) holder;

        LibraryData data = null;
        if (newspapers != null) {
            data = newspapers.get(position);
        }

        // Holders are recycled, so every optional view is hidden first; later branches show only
        // what this issue needs.
        viewHolder.cover.setVisibility(View.GONE);
        viewHolder.coverShade.setVisibility(View.GONE);
        viewHolder.folderImage.setVisibility(View.GONE);
        viewHolder.folderText.setVisibility(View.GONE);
        viewHolder.download.setVisibility(View.GONE);
        viewHolder.progressHolder.setVisibility(View.GONE);
        viewHolder.paused.setVisibility(View.GONE);
        viewHolder.ribbon.setVisibility(View.GONE);
        viewHolder.pubDateText.setVisibility(View.GONE);

        // Placeholder rows get a NoOpClickListener, and any long-click handler from a recycled
        // holder is removed.
        if (data == null || data.id == 0) {
            viewHolder.holder.setOnClickListener(new NoOpClickListener(0));
            viewHolder.holder.setOnLongClickListener(null);
            return;
        }

        // Recomputed on every bind from 140 by 218 dp as the target size for resizing cached
        // covers.
        coverWidth = AppUtils.dpToPx(140);
        coverHeight = AppUtils.dpToPx(218);

        File pdfFile = FileCacheUtils.getPdfFile(data);
        // Stored on the entry, so the receivers and other readers see the state derived from disk.
        // It is complete only when the file length equals pdf_size, for example 5000 of 5000
        // bytes.
        data.is_complete =  pdfFile != null && pdfFile.exists() && pdfFile.length() > 0 && pdfFile.length() == data.pdf_size;
        boolean isFolder = data.item_count > minItemForFolder;
        boolean isPaused = false;
        // Outside a download, a non-empty file shorter than pdf_size (say 3000 of 5000 bytes)
        // marks the issue as paused. During a download, the bar is made determinate and filled
        // from the stored values.
        if (!data.isDownloading) {
            isPaused = pdfFile != null && pdfFile.exists() && pdfFile.length() > 0
                && pdfFile.length() < data.pdf_size;
        } else {
            viewHolder.progressBar.setIndeterminate(false);
            viewHolder.progressBar.setProgress(data.progress);
            viewHolder.progressText.setText(data.progressText);
        }

        File dataDir = FileCacheUtils.getDataDir(data);
        ViewDispatcher dispatcher = new ViewDispatcher(viewHolder, 17);
        // Cover sources, in order: a non-empty cached copy from disk; then thumb_url when
        // connected, with ResizeSaveTransformation receiving the cache location and entry;
        // otherwise a grey placeholder with the shade hidden.
        if (dataDir != null && dataDir.exists() && dataDir.length() > 0) {
            Picasso.get()
                .load(dataDir)
                .transform(new ResizeTransformation("ns_lib_resize", coverWidth, coverHeight))
                .into(viewHolder.cover, dispatcher);

        } else {
            if (AppUtils.connected.get()) {
                Picasso.get()
                    .load(data.thumb_url)
                    .transform(new ResizeSaveTransformation(this, dataDir, data, 1))
                    .into(viewHolder.cover, dispatcher);
            } else {
                viewHolder.cover.setImageResource(R.drawable.cover_grey);
                viewHolder.cover.setVisibility(View.VISIBLE);
                viewHolder.coverShade.setVisibility(View.GONE);
            }
        }

        if (data.have_update) {
            viewHolder.download.setImageResource(R.drawable.header_refresh);
        } else {
            viewHolder.download.setImageResource(R.drawable.header_cloud);
        }

        // Complete issues show the download icon only for updates, and the ribbon only when new.
        // Downloading issues show only the progress row. Otherwise exactly one of the paused
        // marker or the download icon is visible.
        if (data.is_complete) {
            viewHolder.download.setVisibility(data.have_update ? View.VISIBLE : View.GONE);
            viewHolder.paused.setVisibility(View.GONE);
            viewHolder.progressHolder.setVisibility(View.GONE);
            viewHolder.ribbon.setVisibility(data.is_new ? View.VISIBLE : View.GONE);
        } else {
            if (data.isDownloading) {

                viewHolder.paused.setVisibility(View.GONE);
                viewHolder.download.setVisibility(View.GONE);
                viewHolder.ribbon.setVisibility(View.GONE);
                viewHolder.progressHolder.setVisibility(View.VISIBLE);

            } else {
                viewHolder.download.setVisibility(isPaused ? View.GONE : View.VISIBLE);
                viewHolder.paused.setVisibility(isPaused ? View.VISIBLE : View.GONE);
                viewHolder.progressHolder.setVisibility(View.GONE);
                viewHolder.ribbon.setVisibility(View.GONE);
            }
        }

        viewHolder.holder.setClickable(true);

        // Folders get the folder click handler and lose any long-click handler, whatever their
        // download state.
        if (isFolder) {

            viewHolder.folderImage.setVisibility(View.VISIBLE);
            viewHolder.folderText.setVisibility(View.VISIBLE);

            boolean isOrganized = LibraryNewspaperFragment.isGroupByPublisher();
            // With publisher grouping, the label is the client name and the icon is chosen in this
            // order: subscribed, then internal, then plain.
            if (isOrganized) {
                viewHolder.folderText.setText(data.client_name);
                viewHolder.folderText.setVisibility(View.VISIBLE);

                if (data.subscribed) {
                    viewHolder.folderImage.setImageResource(R.drawable.organizer_subscription);
                } else if (data.is_internal) {
                    viewHolder.folderImage.setImageResource(R.drawable.organizer_internal);
                } else {
                    viewHolder.folderImage.setImageResource(R.drawable.organizer);
                }
            } else {
                // pub_date is in seconds; shift it by the fixed zone's offset before formatting
                long mills = data.pub_date * 1000L;
                // Example: pub_date 1000 becomes 1,000,000 ms. Adding GMT+7's offset of 25,200,000
                // ms gives 26,200,000 ms before formatting.
                calendar.setTimeInMillis(mills);
                calendar.add(Calendar.MILLISECOND, timeZone.getOffset(calendar.getTimeInMillis()));
                String text = dateFormat.format(calendar.getTime());
                viewHolder.folderText.setText(text);
                viewHolder.folderImage.setImageResource(R.drawable.organizer);
            }

            viewHolder.holder.setOnClickListener(new ActionClickListener(10, this, data));
            viewHolder.holder.setOnLongClickListener(null);
        } else {
            viewHolder.folderImage.setVisibility(View.GONE);
            viewHolder.folderText.setVisibility(View.GONE);

            // Single issues always get the open and long-click handlers, unlike the book list,
            // which varies them by download state.
            if (showPubDate) {
                viewHolder.pubDateText.setText(DateUtils.INSTANCE.formatTimestamp(data.pub_date, "dd MMM yyyy"));
                viewHolder.pubDateText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.pubDateText.setVisibility(View.GONE);
            }
            viewHolder.holder.setOnClickListener(new app.book.ui.ActionClickListener(this, data, viewHolder, 5));
            viewHolder.holder.setOnLongClickListener(new LibraryLongClickListener(this, data, 1));
        }
    }

    @Override
    public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Both receivers are registered here and unregistered on detach with the same final
        // instances.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(recyclerView.getContext()).registerReceiver(progressReceiver,
                new IntentFilter("com.bravemex.progress"));
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(recyclerView.getContext()).registerReceiver(downloadReceiver,
                new IntentFilter("com.bravemex.download"));
    }

    @Override
    public final void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(recyclerView.getContext()).unregisterReceiver(progressReceiver);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(recyclerView.getContext()).unregisterReceiver(downloadReceiver);
    }

    /**
     * An issue is a folder only when item_count exceeds this value; with the default of 1, an
     * issue needs 2 or more items.
     */
    public void setMinItemForShowingFolder(int itemCount) {
        minItemForFolder = itemCount;
    }

    /**
     * A null argument becomes an empty list, so getItemCount, updateItem and the receivers always
     * have a list to read. The whole list is then redrawn.
     */
    public void setNewspapers(List<LibraryData> list) {
        if (list == null) {
            newspapers = new ArrayList<>();
        } else {
            newspapers = list;
        }
        notifyDataSetChanged();
    }


}
