package pageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bravemex.reader.core.ReaderCore;

/**
 * The reader's page area: shows one display page of a ReaderCore (a page, or in spread view a
 * pair of pages) fitted to the view. A fling turns the page, a tap goes to onTap, and every page
 * shown is reported to onPageChanged.
 */
public abstract class PageViewBase extends FrameLayout {
    private final ImageView pageImage;
    private final GestureDetector gestures;
    private ReaderCore core;
    private int currentPage = -1;

    public PageViewBase(Context context) {
        super(context);
        pageImage = new ImageView(context);
        pageImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(pageImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setFocusable(true);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onTap();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) return false;
                setCurrentPage(currentPage + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public abstract void onTap();

    public abstract void onPageChanged(int position);

    public void setCore(ReaderCore core) {
        this.core = core;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Shows the display page (kept within the document) and reports it. */
    public void setCurrentPage(int position) {
        if (core == null || core.totalPageDisplay() == 0) return;
        position = Math.max(0, Math.min(position, core.totalPageDisplay() - 1));
        currentPage = position;
        pageImage.setImageBitmap(render(position));
        onPageChanged(position);
    }

    private Bitmap render(int position) {
        PointF size = core.getPageSizeDisplay(position);
        // Fitted to the view's width once it is laid out, else drawn at the page's own size.
        float scale = getWidth() > 0 ? getWidth() / size.x : 1f;
        int w = Math.max(1, Math.round(size.x * scale));
        int h = Math.max(1, Math.round(size.y * scale));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.WHITE);
        if (core.isSingleView() || position == 0) {
            core.drawSinglePage(core.isSingleView() ? position : 0, bitmap, w, h, null);
        } else {
            // A spread: the left page, and the right one when the document has it.
            int left = position * 2 - 1;
            Bitmap half = Bitmap.createBitmap(w / 2, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            for (int page = left; page <= left + 1 && page < core.totalPageSingle(); page++) {
                half.eraseColor(Color.WHITE);
                core.drawSinglePage(page, half, w / 2, h, null);
                canvas.drawBitmap(half, page == left ? 0 : w / 2f, 0, null);
            }
        }
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
