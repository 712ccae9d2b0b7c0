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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.bravemex.android.R;
import com.bravemex.android.revamp.ui.pdf.PdfReaderActivity;

/**
 * Callback for PdfReaderActivity. Kind 0 toggles the reader controls, kind 1 inflates and binds
 * the reader layout, and any other kind builds the page adapter.
 */
public final class PdfReaderAction implements L5.a_2 {
    public final PdfReaderActivity activity;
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
                    activity.hideControls();
                } else {
                    // The flag is set before animating, so a second tap during the entrance
                    // animation takes the hide path.
                    activity.controlsVisible = true;
                    Animation enterFromTop = AnimationUtils.loadAnimation(activity, R.anim.enter_from_top);
                    Animation enterFromBottom = AnimationUtils.loadAnimation(activity, R.anim.enter_from_bottom);
                    activity.getBinding().readerControl.readerTopBar.startAnimation(enterFromTop);
                    activity.getBinding().readerControl.readerBottomBar.startAnimation(enterFromBottom);
                    activity.getBinding().readerControl.readerTopBar.setVisibility(0);
                    activity.getBinding().readerControl.readerBottomBar.setVisibility(0);
                    activity.getBinding().readerControl.readerPageNumberHolder.setVisibility(0);
                    Handler handler = activity.controlsHandler;
                    // Clears every pending post on this handler, so a hide scheduled by an earlier
                    // show cannot fire early and at most one hide stays queued.
                    handler.removeCallbacksAndMessages(null);
                    if (activity.controlsVisible) {
                        // Controls hide automatically 3000 ms after being shown, through
                        // PdfReaderRunnable kind 0.
                        handler.postDelayed(new PdfReaderRunnable(activity, 0), 3000L);
                    }
                }
                return y5.A_2.a;
            case 1: {
                int classInit = PdfReaderActivity.classInitTrigger;
                // Inflated with no parent and not attached; the binding owns the root, which the
                // caller must set as the content view.
                View inflate = activity.getLayoutInflater().inflate(R.layout.activity_pdf_reader, null, false);
                // missingId is moved to each view before its lookup, so on the first null it names
                // the absent view in the exception.
                int missingId = R.id.closeTabsButton;
                FloatingActionButton floatingActionButton = (FloatingActionButton) f0.l_2.m(R.id.closeTabsButton, inflate);
                if (floatingActionButton != null) {
                    missingId = R.id.composePdfViewer;
                    ComposeView composeView = (ComposeView) f0.l_2.m(R.id.composePdfViewer, inflate);
                    if (composeView != null) {
                        missingId = R.id.pdfProgress;
                        ProgressBar progressBar = (ProgressBar) f0.l_2.m(R.id.pdfProgress, inflate);
                        if (progressBar != null) {
                            missingId = R.id.pdfTabLayout;
                            TabLayout tabLayout = (TabLayout) f0.l_2.m(R.id.pdfTabLayout, inflate);
                            if (tabLayout != null) {
                                missingId = R.id.pdfTabPager;
                                ViewPager2 pdfTabPager = (ViewPager2) f0.l_2.m(R.id.pdfTabPager, inflate);
                                if (pdfTabPager != null) {
                                    missingId = R.id.pdfTabsContainer;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) f0.l_2.m(R.id.pdfTabsContainer, inflate);
                                    if (constraintLayout != null) {
                                        missingId = R.id.pdfViewPager;
                                        ViewPager2 pdfViewPager = (ViewPager2) f0.l_2.m(R.id.pdfViewPager, inflate);
                                        if (pdfViewPager != null) {
                                            missingId = R.id.reader_control;
                                            // reader_control is itself bound: its children are
                                            // looked up inside it and tracked by a separate
                                            // missingControlId.
                                            View readerControl = f0.l_2.m(R.id.reader_control, inflate);
                                            if (readerControl != null) {
                                                int missingControlId = R.id.Reader_Bookmark;
                                                ImageButton bookmarkButton = (ImageButton) f0.l_2.m(R.id.Reader_Bookmark, readerControl);
                                                if (bookmarkButton != null) {
                                                    missingControlId = R.id.Reader_BottomBar;
                                                    FrameLayout frameLayout = (FrameLayout) f0.l_2.m(R.id.Reader_BottomBar, readerControl);
                                                    if (frameLayout != null) {
                                                        missingControlId = R.id.Reader_PageNumber;
                                                        TextView pageNumberView = (TextView) f0.l_2.m(R.id.Reader_PageNumber, readerControl);
                                                        if (pageNumberView != null) {
                                                            missingControlId = R.id.Reader_PageNumberHolder;
                                                            RelativeLayout relativeLayout = (RelativeLayout) f0.l_2.m(R.id.Reader_PageNumberHolder, readerControl);
                                                            if (relativeLayout != null) {
                                                                missingControlId = R.id.Reader_SeekBar;
                                                                SeekBar seekBar = (SeekBar) f0.l_2.m(R.id.Reader_SeekBar, readerControl);
                                                                if (seekBar != null) {
                                                                    missingControlId = R.id.Reader_Subtitle;
                                                                    TextView subtitleView = (TextView) f0.l_2.m(R.id.Reader_Subtitle, readerControl);
                                                                    if (subtitleView != null) {
                                                                        missingControlId = R.id.Reader_Taf;
                                                                        ImageButton tafButton = (ImageButton) f0.l_2.m(R.id.Reader_Taf, readerControl);
                                                                        if (tafButton != null) {
                                                                            missingControlId = R.id.Reader_Title;
                                                                            TextView titleView = (TextView) f0.l_2.m(R.id.Reader_Title, readerControl);
                                                                            if (titleView != null) {
                                                                                missingControlId = R.id.Reader_TopBar;
                                                                                LinearLayout linearLayout = (LinearLayout) f0.l_2.m(R.id.Reader_TopBar, readerControl);
                                                                                if (linearLayout != null) {
                                                                                    // These casts assume the layout's root types;
                                                                                    // changing the root of reader_control or of the
                                                                                    // activity layout throws ClassCastException here.
                                                                                    ReaderControlBinding readerControlBinding = new ReaderControlBinding((RelativeLayout) readerControl, bookmarkButton, frameLayout, pageNumberView, relativeLayout, seekBar, subtitleView, tafButton, titleView, linearLayout);
                                                                                    // The only successful exit of kind 1. Any missing
                                                                                    // view throws, and the inflated tree is discarded.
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
                                                // Reached only when reader_control exists but one of
                                                // its children is missing; the name is resolved
                                                // through readerControl's resources.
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
                // Reached when a top-level view is missing; missingId names the first one that was
                // absent.
                String rootResourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(rootResourceName));
            }
            default: {
                int classInit = PdfReaderActivity.classInitTrigger;
                // The adapter's page-click action is a kind 0 action, so tapping a page toggles
                // the reader controls.
                return new PdfPageAdapter(activity.getPdfReaderViewModel(), new PdfReaderAction(activity, 0), new PdfReaderCallback(activity, 0), new PdfReaderCallback(activity, 1));
            }
        }
    }
}
