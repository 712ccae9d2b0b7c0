/*
 * Runs one of three reader-screen actions against a PdfReaderActivity, picked by kind at
 * construction. Kind 0 toggles the top and bottom control bars and schedules their hiding, kind 1
 * inflates the reader layout and builds its binding, and every other kind creates the page
 * adapter. The adapter receives a new kind-0 action as a callback, so it can trigger the same
 * toggle, which shares controlsVisible and controlsHandler with the activity and with
 * PdfReaderRunnable.
 */
package app.pdf;

import app.binding.PdfReaderBinding;
import app.binding.ReaderControlBinding;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.bravemex.android.R;
import com.bravemex.android.revamp.ui.pdf.PdfReaderActivity;

public final class PdfReaderAction implements Function0<Object> {
    public final PdfReaderActivity activity;
    /**
     * Fixed per instance; values other than 0 and 1 all take the default branch.
     */
    public final int kind;

    public PdfReaderAction(PdfReaderActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        PdfReaderActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // Toggles the reader controls; shown controls hide again after a delay
                if (activity.controlsVisible) {
                    // Hiding is delegated to the activity; this branch touches no timers itself.
                    activity.hideControls();
                } else {
                    // Marked visible before the animations start, so a tap while they run takes
                    // the hide branch.
                    activity.controlsVisible = true;
                    // The top bar slides in from the top and the bottom bar from the bottom; each
                    // animation is started before its view is made visible.
                    Animation enterFromTop = AnimationUtils.loadAnimation(activity, R.anim.enter_from_top);
                    Animation enterFromBottom = AnimationUtils.loadAnimation(activity, R.anim.enter_from_bottom);
                    activity.getBinding().readerControl.readerTopBar.startAnimation(enterFromTop);
                    activity.getBinding().readerControl.readerBottomBar.startAnimation(enterFromBottom);
                    activity.getBinding().readerControl.readerTopBar.setVisibility(View.VISIBLE);
                    activity.getBinding().readerControl.readerBottomBar.setVisibility(View.VISIBLE);
                    // The page-number holder is shown without an animation.
                    activity.getBinding().readerControl.readerPageNumberHolder.setVisibility(View.VISIBLE);
                    Handler handler = activity.controlsHandler;
                    // Clears every pending callback and message on this handler, so a hide timer
                    // from an earlier tap cannot cut the new 3000 ms window short.
                    handler.removeCallbacksAndMessages(null);
                    if (activity.controlsVisible) {
                        // After 3000 ms a PdfReaderRunnable of kind 0 calls hideControls.
                        handler.postDelayed(new PdfReaderRunnable(activity, 0), 3000L);
                    }
                }
                return Unit.INSTANCE;
            case 1: {
                // Inflated with no parent and attachToRoot false; the returned root is not
                // attached to anything here.
                View inflate = activity.getLayoutInflater().inflate(R.layout.activity_pdf_reader, null, false);
                // missingId is set to each id just before that id is looked up, so when a lookup
                // returns null control falls to the outer throw with missingId naming the absent
                // view. For example, if closeTabsButton is found but composePdfViewer is not, the
                // exception names composePdfViewer.
                int missingId = R.id.closeTabsButton;
                FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(inflate, R.id.closeTabsButton);
                if (floatingActionButton != null) {
                    missingId = R.id.composePdfViewer;
                    ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(inflate, R.id.composePdfViewer);
                    if (composeView != null) {
                        missingId = R.id.pdfProgress;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.pdfProgress);
                        if (progressBar != null) {
                            missingId = R.id.pdfTabLayout;
                            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.pdfTabLayout);
                            if (tabLayout != null) {
                                missingId = R.id.pdfTabPager;
                                ViewPager2 pdfTabPager = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.pdfTabPager);
                                if (pdfTabPager != null) {
                                    missingId = R.id.pdfTabsContainer;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.pdfTabsContainer);
                                    if (constraintLayout != null) {
                                        missingId = R.id.pdfViewPager;
                                        ViewPager2 pdfViewPager = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.pdfViewPager);
                                        if (pdfViewPager != null) {
                                            missingId = R.id.reader_control;
                                            // The reader_control child is then searched for its
                                            // own children, tracked by missingControlId.
                                            View readerControl = ViewBindings.findChildViewById(inflate, R.id.reader_control);
                                            if (readerControl != null) {
                                                // Lookups from here are scoped to readerControl, so
                                                // these ids must exist inside that included layout;
                                                // any failure among them throws at the inner throw,
                                                // not the outer one.
                                                int missingControlId = R.id.Reader_Bookmark;
                                                ImageButton bookmarkButton = (ImageButton) ViewBindings.findChildViewById(readerControl, R.id.Reader_Bookmark);
                                                if (bookmarkButton != null) {
                                                    missingControlId = R.id.Reader_BottomBar;
                                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(readerControl, R.id.Reader_BottomBar);
                                                    if (frameLayout != null) {
                                                        missingControlId = R.id.Reader_PageNumber;
                                                        TextView pageNumberView = (TextView) ViewBindings.findChildViewById(readerControl, R.id.Reader_PageNumber);
                                                        if (pageNumberView != null) {
                                                            missingControlId = R.id.Reader_PageNumberHolder;
                                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(readerControl, R.id.Reader_PageNumberHolder);
                                                            if (relativeLayout != null) {
                                                                missingControlId = R.id.Reader_SeekBar;
                                                                SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(readerControl, R.id.Reader_SeekBar);
                                                                if (seekBar != null) {
                                                                    missingControlId = R.id.Reader_Subtitle;
                                                                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(readerControl, R.id.Reader_Subtitle);
                                                                    if (subtitleView != null) {
                                                                        missingControlId = R.id.Reader_Taf;
                                                                        ImageButton tafButton = (ImageButton) ViewBindings.findChildViewById(readerControl, R.id.Reader_Taf);
                                                                        if (tafButton != null) {
                                                                            missingControlId = R.id.Reader_Title;
                                                                            TextView titleView = (TextView) ViewBindings.findChildViewById(readerControl, R.id.Reader_Title);
                                                                            if (titleView != null) {
                                                                                missingControlId = R.id.Reader_TopBar;
                                                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(readerControl, R.id.Reader_TopBar);
                                                                                if (linearLayout != null) {
                                                                                    // readerControl is cast to RelativeLayout and the
                                                                                    // root to ConstraintLayout; roots of other types
                                                                                    // fail with ClassCastException here even after every
                                                                                    // lookup succeeded.
                                                                                    ReaderControlBinding readerControlBinding = new ReaderControlBinding((RelativeLayout) readerControl, bookmarkButton, frameLayout, pageNumberView, relativeLayout, seekBar, subtitleView, tafButton, titleView, linearLayout);
                                                                                    // Only reached when all eight root-level lookups and
                                                                                    // all nine control lookups found their views.
                                                                                    return new PdfReaderBinding((ConstraintLayout) inflate, floatingActionButton, composeView, progressBar, tabLayout, pdfTabPager, constraintLayout, pdfViewPager, readerControlBinding);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Resolves the name through readerControl's
                                                // resources; the message is "Missing required view
                                                // with ID: " followed by the resource name.
                                                String resourceName = readerControl.getResources().getResourceName(missingControlId);
                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any of the eight root-level lookups, including reader_control
                // itself, returned null.
                String rootResourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(rootResourceName));
            }
            default: {
                // Each call creates a fresh adapter from the activity's view model, with a new
                // kind-0 action and PdfReaderCallback kinds 0 and 1 as its callbacks.
                return new PdfPageAdapter(activity.getPdfReaderViewModel(), new PdfReaderAction(activity, 0), new PdfReaderCallback(activity, 0), new PdfReaderCallback(activity, 1));
            }
        }
    }
}
