/*
 * Shows page thumbnails of the open document in a four-column grid, using a PreviewAdapter fed by
 * the hosting ReaderView. onCreateView sets up the adapter's cache map, cache directory, document
 * cookie, placeholder bitmap and thumbnail size. It then scrolls to the current page.
 * scrollToCurrentPage runs again whenever the fragment becomes visible to the user.
 */
package com.bravemex.reader.fragment;

import app.location.view.ProfileItemClickListener;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bravemex.android.R;

import java.io.File;

import app.reader.PreviewAdapter;

import model.ReaderView;

import app.core3.AppUtils;

public class ThumbnailFragment extends Fragment {
    public ReaderView readerCallback;
    public GridView gridView;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ReaderView) {
            readerCallback = (ReaderView) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ReaderCallback");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before onCreateView, so scrollToCurrentPage checks that
        // the grid exists.
        if (isVisibleToUser) {
            scrollToCurrentPage();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        Context context = container.getContext();
        gridView = new GridView(context);
        gridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int dpToPx = AppUtils.dpToPx(16.0f);
        gridView.setPadding(0, dpToPx + dpToPx, 0, AppUtils.getReaderPaddingBottom() + dpToPx);
        gridView.setClipToPadding(false);
        // create preview adapter
        String tempFolderName = readerCallback.getSubfolderNameCall();
        PreviewAdapter previewAdapter = new PreviewAdapter();
        previewAdapter.cache = new SparseArray<>();
        previewAdapter.reader = readerCallback;
        // Thumbnails are cached in a per-document subfolder of the app cache directory, named by
        // the host's subfolder name.
        previewAdapter.cacheDir = readerCallback.getContextCall().getCacheDir() + "/" + tempFolderName + "/";
        // assign pdf handler
        try {
            // If creating the cookie runs out of memory, the user sees a short message and the
            // adapter's cookie stays unset. Setup still goes on.
            previewAdapter.cookie = readerCallback.getCoreCall().new Cookie();
        } catch (OutOfMemoryError error) {
            Toast.makeText(readerCallback.getContextCall(), "Tidak bisa menampilkan pdf, coba ulang kembali", Toast.LENGTH_SHORT).show();
        }
        // cacheDir.
        File cacheDirFile = new File(previewAdapter.cacheDir);
        // A failure to create the directory is only logged, and the grid is still built.
        if (!cacheDirFile.exists() && !cacheDirFile.mkdirs()) {
            Log.e("l", "Error creating cache directory: " + previewAdapter.cacheDir);
        }
        Display display = ((Activity) readerCallback.getContextCall()).getWindowManager().getDefaultDisplay();
        Point displaySize = new Point();
        display.getSize(displaySize);
        // Each thumbnail is a quarter of the display width minus 32dp, matching the four columns.
        // Example: a 1080px display with 96px for 32dp gives 270 - 96 = 174px.
        int maxWidth = (displaySize.x / 4) - AppUtils.dpToPx(32.0f);
        Resources resources = readerCallback.getContextCall().getResources();
        previewAdapter.placeholder = BitmapFactory.decodeResource(resources, R.drawable.cover_grey);
        previewAdapter.pageSize = new Point();
        final PointF pageSize = readerCallback.getCoreCall().getPageSizeSingle(0);
        previewAdapter.pageSize.x = maxWidth;
        // The height keeps the aspect ratio of page 0. A 600 by 800 page at width 174 gives 800 /
        // 600 * 174 = 232px. Every thumbnail uses this one size.
        previewAdapter.pageSize.y = (int) (pageSize.y / pageSize.x * maxWidth);

        // click listener.
        gridView.setOnItemClickListener(new ProfileItemClickListener(this, 2));
        gridView.setNumColumns(4);
        gridView.setAdapter(previewAdapter);
        scrollToCurrentPage();
        return gridView;
    }

    public final void scrollToCurrentPage() {
        if (readerCallback != null) {
            int pageIndex = readerCallback.getCurrentPageIndexCall();
            if (gridView != null) {
                // After the smooth scroll starts, setSelection moves the grid to the current page
                // directly.
                gridView.smoothScrollToPosition(pageIndex, 1000);
                gridView.setSelection(pageIndex);
            }
        }
    }
}
