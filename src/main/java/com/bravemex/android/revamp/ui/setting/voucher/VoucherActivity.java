package com.bravemex.android.revamp.ui.setting.voucher;

import app.binding.ActivityVoucherBinding;

import app.library.ClickHandler;

import app.ui.base.BaseOfflineActivity;
import app.ui.base.NewspaperPagerAdapter;

import app.ui.binding.ScreenFactory;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import kotlin.Lazy;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bravemex.android.R;

import java.util.List;

/**
 * Two-tab screen. The "alvinor" extra changes only the toolbar and tab titles; both modes always
 * show the same two fragments.
 */
public final class VoucherActivity extends BaseOfflineActivity {

   /**
    * getBinding() reads the binding through this holder, so it is not built when the field is
    * initialised.
    */
   public final Lazy bindingLazy = LazyKt.lazy(
      new ScreenFactory(this, 7)
   );

   public static final int DEFAULT_VALUE = 0;

   public final ActivityVoucherBinding getBinding() {
      return (ActivityVoucherBinding) this.bindingLazy.getValue();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(this.getBinding().getRoot());
      this.getBinding().toolbar.setNavigationOnClickListener(new ClickHandler(this, 21));
      // The "alvinor" flag switches the screen to library membership requests
      Bundle extras = this.getIntent().getExtras();
      if (extras != null && extras.getBoolean("alvinor")) {
         this.getBinding().toolbar.setTitle(this.getResources().getString(R.string.pengajuan_keanggotaan));
      } else {
         this.getBinding().toolbar.setTitle(this.getString(R.string.voucher));
      }

      // Each extras read repeats the null check. A missing bundle falls back to the voucher
      // titles, the same as "alvinor" being false.
      Bundle addTabExtras = this.getIntent().getExtras();
      String verticalTabTitle =
         addTabExtras != null && addTabExtras.getBoolean("alvinor")
            ? this.getString(R.string.ajukan)
            : this.getString(R.string.voucher);
      Bundle listTabExtras = this.getIntent().getExtras();
      String currentReadTabTitle =
         listTabExtras != null && listTabExtras.getBoolean("alvinor")
            ? this.getResources().getString(R.string.daftar_pengajuan)
            : this.getResources().getString(R.string.voucher_usage);
      // Title order must match fragment order: index 0 labels AddVoucherFragment and index 1
      // labels VoucherListFragment.
      String[] tabTitles = new String[]{verticalTabTitle, currentReadTabTitle};
      List fragments = CollectionsKt.listOf(
         new Fragment[]{
            new AddVoucherFragment(), new VoucherListFragment()
         }
      );
      NewspaperPagerAdapter adapter = new NewspaperPagerAdapter(
         this.getSupportFragmentManager(), tabTitles, fragments
      );
      this.getBinding().viewPager.setAdapter(adapter);
      // This runs after the adapter is set so the tabs are built from the adapter's pages.
      this.getBinding().tabLayout.setupWithViewPager(this.getBinding().viewPager);
   }
}
