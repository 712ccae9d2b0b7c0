/*
 * Groups the reader's control views: the top and bottom bar containers, the title and subtitle
 * texts, a seek bar, the page-number text with its holder, and two image buttons. The constructor
 * stores them as given, and getRoot returns the RelativeLayout that holds them.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of reader_control.xml, the PDF reader's top and bottom bars; PdfReaderAction looks its
 * views up.
 */
public final class ReaderControlBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * ReaderBookmark and ReaderTaf begin with a capital letter, unlike the other fields, so code
   * must use these exact names.
   */
  public final ImageButton ReaderBookmark;

  public final FrameLayout readerBottomBar;

  public final TextView readerPageNumber;

  public final RelativeLayout readerPageNumberHolder;

  /**
   * readerSeekBar and readerPageNumber are independent views, and nothing here keeps the label in
   * step with the bar's progress.
   */
  public final SeekBar readerSeekBar;

  public final TextView readerSubtitle;

  public final ImageButton ReaderTaf;

  public final TextView readerTitle;

  public final LinearLayout readerTopBar;

  /**
   * The ten views are stored in this fixed order. The two ImageButtons and the three TextViews
   * each share a type, so a swap within either group compiles silently.
   */
  public ReaderControlBinding(RelativeLayout rootView, ImageButton ReaderBookmark,
      FrameLayout readerBottomBar, TextView readerPageNumber, RelativeLayout readerPageNumberHolder,
      SeekBar readerSeekBar, TextView readerSubtitle, ImageButton ReaderTaf, TextView readerTitle,
      LinearLayout readerTopBar) {
    this.rootView = rootView;
    this.ReaderBookmark = ReaderBookmark;
    this.readerBottomBar = readerBottomBar;
    this.readerPageNumber = readerPageNumber;
    this.readerPageNumberHolder = readerPageNumberHolder;
    this.readerSeekBar = readerSeekBar;
    this.readerSubtitle = readerSubtitle;
    this.ReaderTaf = ReaderTaf;
    this.readerTitle = readerTitle;
    this.readerTopBar = readerTopBar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
