/*
 * Binds library book entries to RecyclerView cards. Each card's look depends on whether the entry
 * is a folder and on its download state. That state comes from comparing the cached PDF file's
 * length with the size the entry expects. setBooks swaps in a new list and redraws everything.
 * Each bind first hides every optional view, then shows only what the entry needs, and attaches
 * the matching click handler. While the adapter is attached to a RecyclerView, its
 * DownloadReceiver stays registered with the local broadcast manager for the progress action; it
 * is removed on detach.
 */
package app.library;

import androidx.appcompat.app.AppCompatActivity;

import app.core3.AppUtils;
import app.core3.FileCacheUtils;
import app.core3.ResizeTransformation;
import app.download.DownloadReceiver;
import app.pagination.NoOpClickListener;
import app.pdf.ActionClickListener;
import app.ui.ViewDispatcher;

import android.content.IntentFilter;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.android.library.LibraryBookFragment;
import com.bravemex.db.LibraryData;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public final class BookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final String tag = BookAdapter.class.getSimpleName();
    /**
     * Held as given, not copied; when it is null, getItemCount reports 0. Entries that are null or
     * have id 0 are bound as blank placeholders.
     */
    public List<LibraryData> books;
    public final AppCompatActivity context;
    /**
     * Created once per adapter; the same instance must be registered on attach and unregistered on
     * detach.
     */
    public final DownloadReceiver receiver = new DownloadReceiver(this, 4);
    /**
     * Target size in pixels for resizing cached covers, fixed at 140 by 218 dp when the adapter is
     * built.
     */
    public final int coverWidth;
    public final int coverHeight;
    /**
     * An entry is a folder only when its item_count is strictly greater than this. With the
     * default of 1, item_count 2 is a folder and 1 is a single book.
     */
    public int minItemForFolder = 1;

    public BookAdapter(AppCompatActivity ctx) {

        super();
        context = ctx;
        coverWidth = AppUtils.dpToPx(140);
        coverHeight = AppUtils.dpToPx(218);
        // the vibrator service is looked up but not used
        Vibrator vibrator = (Vibrator) ctx.getSystemService(ctx.VIBRATOR_SERVICE);
    }

    public void setMinItemForShowingFolder(int itemCount) {
        minItemForFolder = itemCount;
    }

    /**
     * Redraws the whole list with no diffing, so item animations and positions are not preserved.
     */
    public void setBooks(List<LibraryData> books) {
        this.books = books;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return books == null ? 0 : books.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.library_item_book, parent, false);
        // Each child view is looked up once here, so binds only change the state of these cached
        // references.
        ItemViewHolder viewHolder = new ItemViewHolder(view);
        viewHolder.container = view.findViewById(R.id.library_book_holder);
        viewHolder.cover = view.findViewById(R.id.library_book_cover);
        viewHolder.badge = view.findViewById(R.id.library_book_cover_shade);
        viewHolder.overlay = view.findViewById(R.id.library_book_ribbon);
        viewHolder.icon = view.findViewById(R.id.library_book_cover_download);
        viewHolder.footer = view.findViewById(R.id.library_book_paused);
        viewHolder.layout = view.findViewById(R.id.library_book_folder);
        viewHolder.thumbnail = view.findViewById(R.id.library_book_folder_image);
        viewHolder.titleView = view.findViewById(R.id.library_book_folder_text);
        viewHolder.divider = view.findViewById(R.id.library_book_progress_holder);
        viewHolder.progressBar = view.findViewById(R.id.library_book_progress);
        viewHolder.subtitleView = view.findViewById(R.id.library_book_progress_text);
        viewHolder.dateView = view.findViewById(R.id.text_view_bottom_date);
        return viewHolder;
    }

    @Override
    public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        androidx.localbroadcastmanager.content.LocalBroadcastManager broadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(recyclerView.getContext());
        // Only the progress action is listened for. The receiver stays registered with the
        // app-wide manager until onDetachedFromRecyclerView removes it.
        IntentFilter filter = new IntentFilter("com.bravemex.progress");
        broadcastManager.registerReceiver(receiver, filter);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        LibraryData data = books.get(position);

        // Holders are recycled, so every optional view is hidden and any long-click handler is
        // cleared before binding. Otherwise state from the previous entry would show through.
        viewHolder.icon.setVisibility(View.GONE);
        viewHolder.divider.setVisibility(View.GONE);
        viewHolder.footer.setVisibility(View.GONE);
        viewHolder.layout.setVisibility(View.GONE);
        viewHolder.titleView.setVisibility(View.GONE);
        viewHolder.overlay.setVisibility(View.GONE);
        viewHolder.cover.setVisibility(View.GONE);
        viewHolder.badge.setVisibility(View.GONE);
        viewHolder.dateView.setVisibility(View.GONE);
        viewHolder.container.setOnLongClickListener(null);
        viewHolder.container.setLongClickable(false);

        // Placeholder rows get a NoOpClickListener and no cover, leaving the recycled card empty.
        if (data == null || data.id == 0) {
            viewHolder.container.setOnClickListener(new NoOpClickListener(0));
            return;
        }

        File pdfFile = FileCacheUtils.getPdfFile(data);
        // Complete only when the file exists and its length exactly equals pdf_size. For example,
        // with pdf_size 5000, a 5000-byte file is complete and a 3000-byte file is not.
        boolean complete = pdfFile != null && pdfFile.exists() && pdfFile.length() > 0 && pdfFile.length() == data.pdf_size;
        boolean isFolder = data.item_count > minItemForFolder;
        boolean isPaused = false;
        // During a download, the stored progress and text are shown. Otherwise, a non-empty file
        // shorter than pdf_size (the 3000 of 5000 case) marks the entry as paused.
        if (!data.isDownloading) {
            isPaused = pdfFile != null && pdfFile.exists() && pdfFile.length() > 0
                    && pdfFile.length() < data.pdf_size;
        } else {
            viewHolder.progressBar.setProgress(data.progress);
            viewHolder.subtitleView.setText(data.progressText);
        }

        File dataDir = FileCacheUtils.getDataDir(data);
        viewHolder.cover.setVisibility(View.VISIBLE);
        viewHolder.badge.setVisibility(View.VISIBLE);
        ViewDispatcher dispatcher = new ViewDispatcher(viewHolder, 15);
        // Cover sources, in order: a non-empty cached copy loaded from disk and resized; then
        // thumb_url, but only when connected, with ResizeSaveTransformation given the same cache
        // location and entry; otherwise a grey placeholder with the shade hidden.
        if (dataDir != null && dataDir.exists() && dataDir.length() > 0) {
            Picasso.get()
                    .load(dataDir)
                    .transform(new ResizeTransformation("zine_lib_resize", coverWidth, coverHeight))
                    .into(viewHolder.cover, dispatcher);

        } else {
            if (AppUtils.connected.get()) {
                Picasso.get()
                        .load(data.thumb_url)
                        .transform(new ResizeSaveTransformation(this, dataDir, data, 0))
                        .into(viewHolder.cover, dispatcher);
            } else {
                viewHolder.cover.setImageResource(R.drawable.cover_grey);
                viewHolder.cover.setVisibility(View.VISIBLE);
                viewHolder.badge.setVisibility(View.GONE);
            }
        }

        // Picks the refresh image when an update exists and the cloud image otherwise; whether the
        // icon is visible is decided below.
        if (data.have_update) {
            viewHolder.icon.setImageResource(R.drawable.header_refresh);
        } else {
            viewHolder.icon.setImageResource(R.drawable.header_cloud);
        }

        // Complete entries show the icon only when an update exists, and the ribbon only when new.
        // Downloading entries show only the progress row. All others show exactly one of the
        // paused footer or the download icon.
        if (complete) {
            viewHolder.icon.setVisibility(data.have_update ? View.VISIBLE : View.GONE);
            viewHolder.footer.setVisibility(View.GONE);
            viewHolder.divider.setVisibility(View.GONE);
            viewHolder.overlay.setVisibility(data.is_new ? View.VISIBLE : View.GONE);
        } else {
            if (data.isDownloading) {

                viewHolder.footer.setVisibility(View.GONE);
                viewHolder.icon.setVisibility(View.GONE);
                viewHolder.overlay.setVisibility(View.GONE);
                viewHolder.divider.setVisibility(View.VISIBLE);

            } else {
                viewHolder.icon.setVisibility(isPaused ? View.GONE : View.VISIBLE);
                viewHolder.footer.setVisibility(isPaused ? View.VISIBLE : View.GONE);
                viewHolder.divider.setVisibility(View.GONE);
                viewHolder.overlay.setVisibility(View.GONE);
            }
        }

        viewHolder.container.setClickable(true);

        // Folders always get the folder click handler, whatever their download state.
        if (isFolder) {

            viewHolder.layout.setVisibility(View.VISIBLE);

            // With publisher grouping, the folder shows the client name and an icon chosen in this
            // order: subscribed, then internal, then plain. Without grouping, it shows no title
            // and the plain icon.
            boolean isOrganized = LibraryBookFragment.isGroupByPublisher();
            if (isOrganized) {
                viewHolder.titleView.setText(data.client_name);
                viewHolder.titleView.setVisibility(View.VISIBLE);

                if (data.subscribed) {
                    viewHolder.thumbnail.setImageResource(R.drawable.organizer_subscription);
                } else if (data.is_internal) {
                    viewHolder.thumbnail.setImageResource(R.drawable.organizer_internal);
                } else {
                    viewHolder.thumbnail.setImageResource(R.drawable.organizer);
                }
            } else {
                viewHolder.titleView.setVisibility(View.GONE);
                viewHolder.thumbnail.setImageResource(R.drawable.organizer);
            }

            viewHolder.container.setOnClickListener(new ActionClickListener(9, this, data));
        } else {
            viewHolder.layout.setVisibility(View.GONE);
            viewHolder.dateView.setVisibility(View.GONE);

            // Non-folder handlers depend on state. Complete entries get an open handler and a
            // long-click handler. Downloading entries get a NoOpClickListener. The rest get a
            // handler that is passed the partial or missing file.
            if (complete) {
                viewHolder.container.setOnClickListener(new app.book.ui.ActionClickListener(this, data, viewHolder, 3));
                viewHolder.container.setLongClickable(true);
                viewHolder.container.setOnLongClickListener(new LibraryLongClickListener(this, data, 0));
            } else if (data.isDownloading) {
                viewHolder.container.setOnClickListener(new NoOpClickListener(0));
            } else {
                viewHolder.container.setOnClickListener(new app.book.ui.ActionClickListener(viewHolder, pdfFile, data, 4));
            }
        }
    }

    @Override
    public final void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Must mirror the registration in onAttachedToRecyclerView and use the same receiver
        // instance.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(recyclerView.getContext()).unregisterReceiver(receiver);
    }
}
