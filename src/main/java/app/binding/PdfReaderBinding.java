/*
 * Holds the PDF reader screen's views as final fields so the reader code can reach them without
 * lookups. These are two ViewPager2 pagers, a tab strip, a ComposeView host, a progress bar, a
 * close-tabs button, a tabs container and the nested control-bar binding. getRoot returns the
 * outer ConstraintLayout.
 */
package app.binding;

import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of activity_pdf_reader.xml; PdfReaderAction kind 1 inflates the layout and looks its
 * views up.
 */
public final class PdfReaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FloatingActionButton closeTabsButton;

  public final ComposeView composePdfViewer;

  public final ProgressBar pdfProgress;

  public final TabLayout pdfTabLayout;

  public final ViewPager2 pdfTabPager;

  public final ConstraintLayout pdfTabsContainer;

  public final ViewPager2 pdfViewPager;

  /**
   * readerControl is a nested binding, so its views are reached through it, for example
   * readerControl.readerSeekBar, and not as fields of this class.
   */
  public final ReaderControlBinding readerControl;

  /**
   * pdfTabPager and pdfViewPager are both ViewPager2 parameters in adjacent slots, so swapping
   * them compiles but gives each pager the other's role.
   */
  public PdfReaderBinding(ConstraintLayout rootView, FloatingActionButton closeTabsButton,
      ComposeView composePdfViewer, ProgressBar pdfProgress, TabLayout pdfTabLayout,
      ViewPager2 pdfTabPager, ConstraintLayout pdfTabsContainer, ViewPager2 pdfViewPager,
      ReaderControlBinding readerControl) {
    this.rootView = rootView;
    this.closeTabsButton = closeTabsButton;
    this.composePdfViewer = composePdfViewer;
    this.pdfProgress = pdfProgress;
    this.pdfTabLayout = pdfTabLayout;
    this.pdfTabPager = pdfTabPager;
    this.pdfTabsContainer = pdfTabsContainer;
    this.pdfViewPager = pdfViewPager;
    this.readerControl = readerControl;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
