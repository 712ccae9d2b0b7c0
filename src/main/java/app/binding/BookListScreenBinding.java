/*
 * Inflates zine_activity_detail and gives typed access to its views. inflate looks up every id
 * through find, passes the results to the constructor, and then fills four further non-final
 * fields. find throws a NullPointerException naming the first absent id, so a returned binding
 * means every listed view was found. The included banner is wrapped by NewReleaseBinding.bind,
 * which checks its own children in turn. Callers read the public fields directly, and getRoot
 * yields the CoordinatorLayout that holds the whole screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravemex.android.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BookListScreenBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final Button button1;

  public final ImageView image1;

  public final TextView text1;

  public final ConstraintLayout constraintHolder;

  public final ImageView image2;

  public final FrameLayout frameHolder1;

  /**
   * Binding of the included banner. NewReleaseBinding.bind builds it from the view with id
   * banner_binding, so its button, recycler and label have already been checked when inflate
   * returns.
   */
  public final NewReleaseBinding bannerBinding;

  public final Button button2;

  public final TextView text2;

  public final TextView text3;

  public final MaterialToolbar toolbar;

  public final LinearLayout linearHolder;

  public final Button button3;

  public final Button button4;

  public final Button button5;

  public final ImageView image3;

  public final TextView text4;

  public final TextView text5;

  public final TextView text6;

  public final FloatingActionButton fab;

  public final ProgressBar progress1;

  public final ProgressBar progress2;

  public final RelativeLayout relativeHolder1;

  public final TextView text7;

  public final TextView text8;

  public final RecyclerView recycler;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView text9;

  public final ImageView image4;

  public final FrameLayout frameHolder2;

  public final RelativeLayout relativeHolder2;

  public final TextView text10;

  /** The views the detail screen reads beyond the constructor's (set by inflate). */
  public ImageView ribbon;

  public TextView textPrice;

  public ImageView btnQuestionBuy;

  public NestedScrollView scrollView1;

  /**
   * Stores each argument as given, with no null or type checks. Only the inflate path guarantees
   * that every field refers to a view that was actually found.
   */
  public BookListScreenBinding(CoordinatorLayout rootView, Button button1,
      ImageView image1, TextView text1,
      ConstraintLayout constraintHolder, ImageView image2,
      FrameLayout frameHolder1, NewReleaseBinding bannerBinding,
      Button button2, TextView text2, TextView text3,
      MaterialToolbar toolbar, LinearLayout linearHolder,
      Button button3, Button button4, Button button5,
      ImageView image3, TextView text4, TextView text5,
      TextView text6, FloatingActionButton fab,
      ProgressBar progress1, ProgressBar progress2,
      RelativeLayout relativeHolder1, TextView text7,
      TextView text8, RecyclerView recycler,
      SwipeRefreshLayout swipeRefresh, TextView text9,
      ImageView image4, FrameLayout frameHolder2,
      RelativeLayout relativeHolder2, TextView text10) {
    this.rootView = rootView;
    this.button1 = button1;
    this.image1 = image1;
    this.text1 = text1;
    this.constraintHolder = constraintHolder;
    this.image2 = image2;
    this.frameHolder1 = frameHolder1;
    this.bannerBinding = bannerBinding;
    this.button2 = button2;
    this.text2 = text2;
    this.text3 = text3;
    this.toolbar = toolbar;
    this.linearHolder = linearHolder;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.image3 = image3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.fab = fab;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.relativeHolder1 = relativeHolder1;
    this.text7 = text7;
    this.text8 = text8;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.text9 = text9;
    this.image4 = image4;
    this.frameHolder2 = frameHolder2;
    this.relativeHolder2 = relativeHolder2;
    this.text10 = text10;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /** Inflates zine_activity_detail and looks every view up by its id. */
  public static BookListScreenBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, inflate returns the layout's own root, detached.
    // Its layout_ attributes get no LayoutParams from a parent. The constructor call casts this
    // root to CoordinatorLayout, which throws ClassCastException if the layout's root is some
    // other class.
    View root = inflater.inflate(R.layout.zine_activity_detail, null, false);
    // Arguments are evaluated left to right, so when several ids are missing the exception names
    // the first one in this list. For banner_binding, find runs before bind: an absent include
    // fails with banner_binding's name, while a present include lacking a child fails inside bind
    // with that child's name.
    BookListScreenBinding b = new BookListScreenBinding((CoordinatorLayout) root,
        find(root, R.id.button1), find(root, R.id.image1), find(root, R.id.text1),
        find(root, R.id.constraint_holder), find(root, R.id.image2), find(root, R.id.frame_holder1),
        NewReleaseBinding.bind(find(root, R.id.banner_binding)), find(root, R.id.button2),
        find(root, R.id.text2), find(root, R.id.text3), find(root, R.id.toolbar),
        find(root, R.id.linear_holder), find(root, R.id.button3), find(root, R.id.button4),
        find(root, R.id.button5), find(root, R.id.image3), find(root, R.id.text4),
        find(root, R.id.text5), find(root, R.id.text6), find(root, R.id.fab),
        find(root, R.id.progress1), find(root, R.id.progress2), find(root, R.id.relative_holder1),
        find(root, R.id.text7), find(root, R.id.text8), find(root, R.id.recycler),
        find(root, R.id.swipe_refresh), find(root, R.id.text9), find(root, R.id.image4),
        find(root, R.id.frame_holder2), find(root, R.id.relative_holder2), find(root, R.id.text10));
    // These four lookups run only after the constructor succeeds and use the same find. A missing
    // ribbon, text_price, btn_question_buy or scroll_view1 therefore still aborts inflate, and no
    // half-filled binding is returned.
    b.ribbon = find(root, R.id.ribbon);
    b.textPrice = find(root, R.id.text_price);
    b.btnQuestionBuy = find(root, R.id.btn_question_buy);
    b.scrollView1 = find(root, R.id.scroll_view1);
    return b;
  }

  /**
   * T is inferred from where the result goes, so the unchecked cast really happens at the call
   * site. A view of another class throws ClassCastException there, not inside find. A null result
   * means the id is not under root. The message then carries the id's full resource name, built by
   * getResourceName in the package:type/entry form.
   */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }
}
