package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.bravemex.android.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of layout activity_new_voucher.xml: the voucher screen (toolbar, tabs and their pager).
 */
public final class ActivityVoucherBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TabLayout tab;

  public final MaterialToolbar toolbar;

  public final ViewPager vocViewPage;

  /** The same views under the names the voucher screen reads. */
  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  public ActivityVoucherBinding(LinearLayout rootView, TabLayout tab, MaterialToolbar toolbar, ViewPager vocViewPage) {
    this.rootView = rootView;
    this.tab = tab;
    this.toolbar = toolbar;
    this.vocViewPage = vocViewPage;
    this.tabLayout = tab;
    this.viewPager = vocViewPage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates activity_new_voucher and looks every view up by its id. */
  public static ActivityVoucherBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_new_voucher, null, false);
    return new ActivityVoucherBinding((LinearLayout) root, RequiredViews.find(root, R.id.tab), RequiredViews.find(root, R.id.toolbar), RequiredViews.find(root, R.id.voc_view_page));
  }
}
