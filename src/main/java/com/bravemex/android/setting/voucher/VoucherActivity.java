/*
 * Shows the voucher screen as two tabs, an add page and a list page, in a ViewPager with a tab
 * strip. It also passes activity results and permission results on to the first fragment the
 * fragment manager lists, so the add page gets its scan and camera permission replies through this
 * host.
 */
package com.bravemex.android.setting.voucher;

import app.ui.base.BaseActivity;
import app.ui.base.NewspaperPagerAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bravemex.android.R;
import com.bravemex.ui.MyPagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import app.core3.ToolbarHelper;
import voucher.VoucherAddFragmentListener;

/**
 * Implementing VoucherAddFragmentListener is required, because VoucherAddFragment.onAttach throws
 * if its host does not.
 */
public class VoucherActivity extends BaseActivity implements VoucherAddFragmentListener {

    /**
     * Holds the same list page instance that is handed to the pager as the second page.
     */
    public VoucherListFragment fragListActivation;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher);
        ToolbarHelper th = new ToolbarHelper(this, 2);
        th.setTitle(getResources().getString(R.string.voucher));
        th.showHomeAsUp();
        ViewPager viewPager = (ViewPager) findViewById(R.id.voc_view_page);
        MyPagerSlidingTabStrip tabStrip = (MyPagerSlidingTabStrip) findViewById(R.id.voc_tabs);
        // If either view is missing from the layout, no pages are created and the screen stays
        // empty.
        if (viewPager != null && tabStrip != null) {
            // Titles and fragments are matched by position: index 0 is the add page and index 1 is
            // the list page.
            String[] pageTitles = {
                getResources().getString(R.string.activation),
                getResources().getString(R.string.voucher_usage)
            };
            ArrayList<Fragment> pageFragments = new ArrayList<>();
            pageFragments.add(new VoucherAddFragment());
            fragListActivation = new VoucherListFragment();
            pageFragments.add(fragListActivation);
            viewPager.setAdapter(new NewspaperPagerAdapter(getSupportFragmentManager(), pageTitles, pageFragments));
            tabStrip.setViewPager(viewPager);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; the item is still passed to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This relies on the add page being element 0 of getFragments(); that is how
        // VoucherAddFragment receives the scanner's request 202 reply.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        fragments.get(0).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // This delivers the camera permission reply (request 2) to the add page, which then
        // retries the scan.
        fragments.get(0).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
