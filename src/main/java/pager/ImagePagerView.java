/*
 * A FrameLayout that hosts a ViewPager of full-screen slides. Before bindPages runs, the owner
 * sets bgColor, imageSource and progressView and inflates the pager layout into this view.
 * bindPages then finds the pager, attaches a SlideAdapter and hides the progress view.
 * getCurrentPosition and showPosition check for a null pager, so they are harmless before binding.
 * The adapter builds one ImageView per page from imageSource and removes it again when the pager
 * discards that page.
 */
package pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bravemex.android.R;

import image.SlideImageSource;

/**
 * The slide show's pager: one full-screen image per page, taken from imageSource. The owner
 * inflates reader_image_pager into it; bindPages fills the pager once it has been laid out.
 */
public class ImagePagerView extends FrameLayout {
    /**
     * Applied to the pager only when bindPages runs. Setting it later has no effect on the pager.
     */
    public int bgColor;
    public boolean transition;
    public Context context;
    public SlideImageSource imageSource;
    public LayoutInflater inflater;
    /**
     * Must be non-null when bindPages runs, because it is hidden without a check.
     */
    public View progressView;
    public ViewPager pager;

    public ImagePagerView(Context context) {
        super(context);
    }

    public void bindPages() {
        // Finds a view only if the layout holding image_pager has already been inflated into this
        // view.
        pager = findViewById(R.id.image_pager);
        pager.setBackgroundColor(bgColor);
        pager.setAdapter(new SlideAdapter());
        progressView.setVisibility(View.GONE);
    }

    public int getCurrentPosition() {
        // Before binding, this reports 0, the first slide.
        return pager == null ? 0 : pager.getCurrentItem();
    }

    /** Moves to the slide at position, sliding there when animate is set. */
    public void showPosition(int position, boolean animate) {
        if (pager != null) pager.setCurrentItem(position, animate);
    }

    private final class SlideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // With no source set, the pager is empty and instantiateItem is never reached.
            return imageSource == null ? 0 : imageSource.count();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The bitmap is loaded again each time a page is recreated, for example after it falls
            // outside the pager's kept range and is scrolled back to.
            image.setImageBitmap(imageSource.load(position));
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so comparing by
            // identity is enough.
            return view == object;
        }
    }
}
