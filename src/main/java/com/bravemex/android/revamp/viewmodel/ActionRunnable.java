/*
 * Performs one small UI action chosen by an integer kind on a target object fixed at construction:
 * hiding a scroll-to-top button, making a list row clickable again, resetting a flag, showing a
 * toast, restoring a reader position or showing a video controller. When run starts, it casts the
 * target to the class that the kind expects, so the caller must pair each kind with a target of
 * that class or run throws ClassCastException. Nothing is scheduled here; whoever posts or calls
 * the instance decides the thread and the timing.
 */
package com.bravemex.android.revamp.viewmodel;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import com.bravemex.android.R;
import com.bravemex.android.revamp.ui.edisi.zine.ZineActivity;
import com.bravemex.android.revamp.ui.home.MainActivity;
import com.bravemex.android.revamp.ui.library.fragment.lastread.LibraryLastReadFragment;
import com.bravemex.android.revamp.ui.library.fragment.librarydownload.LibraryDownloadFragment;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.book.librarybookdownload.LibraryBookDownloadActivity;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.book.librarybookpublisher.LibraryBookPublisherDownloadActivity;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.newspaper.librarynewspaperdownload.LibraryNewspaperDownloadActivity;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.newspaper.librarynewspaperpublisher.LibraryNewspaperPublisherDownloadActivity;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.alvinor.LibraryAlvinorFragment;
import com.bravemex.android.zine.ZinePublisherActivity;
import com.bravemex.android.zine.fragment.ZineFavFragment;
import com.bravemex.android.zine.fragment.ZineFragment;
import com.bravemex.android.zine.fragment.ZineFragmentArticle;
import com.bravemex.android.zine.fragment.ZineSubscribedFragment;
import com.bravemex.android.zine.fragment.ZineTimelineFragment;
import com.bravemex.reader.MyReader;
import com.bravemex.reader.activity.SlideShowReaderActivity;
import com.bravemex.reader.activity.VideoReaderActivity;

import app.binding.LibraryDownloadBinding;
import app.binding.LibraryPublisherDownloadBinding;
import app.catalog.ui.ZineListViewHolder;
import app.core3.AppUtils;
import app.hotspot.AddArticleBookmarkCallback;
import app.hotspot.RemoveArticleBookmarkCallback;
import app.reader.ui.HotspotLoadCallback;
import app.calvanix.ArticleViewHolder;


public final class ActionRunnable implements Runnable {
   /**
    * The object run acts on. For example, kind 2 needs the revamp ZineActivity and kinds 5 and 9
    * need a view holder.
    */
   public final Object target;
   /**
    * Final, so one instance does the same action each time it runs.
    */
   public final int kind;

   /**
    * Stores the pair unchecked; a mismatched target only fails when run casts it.
    */
   public ActionRunnable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      // Kinds 1, 19 and 22 to 25, like any other unlisted value, have no case, so run returns
      // having done nothing.
      switch (this.kind) {
         // Asks the model for its Runnable at run time, so whichever runnable the model holds then
         // is the one executed.
         case 0:
            ((ScrollViewModel)this.target).getRunnable().run();
            return;
         case 2: {
            ((ZineActivity)this.target).getBinding().btnToTop.hide();
            return;
         }
         // Fades the button out with R.anim.fade_out_smooth before hiding it. The guard skips a
         // null button and one that isShown reports as off screen, such as one already hidden or
         // under a hidden ancestor.
         case 3: {
            ZinePublisherActivity activity = (ZinePublisherActivity)this.target;
            View view = activity.toTopButton;
            if (view != null && view.isShown()) {
               activity.toTopButton.startAnimation(AnimationUtils.loadAnimation(activity.getContext(), R.anim.fade_out_smooth));
               activity.toTopButton.hide();
            }
            return;
         }
         case 4:
            ((MainActivity)this.target).setDoubleBackToExitPressedOnce(false);
            return;
         // Cases 5 and 9 make a row clickable again: the holder layout of a ZineListViewHolder or
         // the itemView of an ArticleViewHolder.
         case 5:
            ((ZineListViewHolder)this.target).holderLayout.setClickable(true);
            return;
         // Cases 6, 7, 8, 10 and 11 cast the host to com.bravemex.android.zine.ZineActivity, a
         // different class from case 2's ZineActivity, and hide its to-top button only while it is
         // shown.
         case 6: {
            Fragment fragment = (ZineFavFragment)this.target;
            if (((com.bravemex.android.zine.ZineActivity)fragment.getActivity()).isBtnToTopShown()) {
               ((com.bravemex.android.zine.ZineActivity)fragment.getActivity()).hideBtnToTop();
            }
            return;
         }
         case 7: {
            Fragment fragment = (ZineFragment)this.target;
            if (((com.bravemex.android.zine.ZineActivity)fragment.getActivity()).isBtnToTopShown()) {
               ((com.bravemex.android.zine.ZineActivity)fragment.getActivity()).hideBtnToTop();
            }
            return;
         }
         // Does nothing when the fragment has no host activity, as after it is detached.
         case 8: {
            Fragment fragment = (ZineFragmentArticle)this.target;
            if (fragment.getActivity() != null && ((com.bravemex.android.zine.ZineActivity)fragment.getActivity()).isBtnToTopShown()) {
               ((com.bravemex.android.zine.ZineActivity)fragment.getActivity()).hideBtnToTop();
            }
            return;
         }
         case 9:
            ((ArticleViewHolder)this.target).itemView.setClickable(true);
            return;
         // The instanceof test skips a host of another class instead of failing the cast.
         case 10: {
            Fragment fragment = (ZineSubscribedFragment)this.target;
            if (fragment.getActivity() != null && fragment.getActivity() instanceof com.bravemex.android.zine.ZineActivity
                  && ((com.bravemex.android.zine.ZineActivity)fragment.getActivity()).isBtnToTopShown()) {
               ((com.bravemex.android.zine.ZineActivity)fragment.getActivity()).hideBtnToTop();
            }
            return;
         }
         case 11: {
            Fragment fragment = (ZineTimelineFragment)this.target;
            if (((com.bravemex.android.zine.ZineActivity)fragment.getActivity()).isBtnToTopShown()) {
               ((com.bravemex.android.zine.ZineActivity)fragment.getActivity()).hideBtnToTop();
            }
            return;
         }
         case 12:
            MyReader.updateState(((HotspotLoadCallback)this.target).reader, 0);
            return;
         case 13:
            ((LibraryLastReadFragment)this.target).getBinding().btnToTop.hide();
            return;
         // Cases 14 and 15 show the same fixed toast through AppUtils.
         case 14:
            AppUtils.showToastMessage("Bookmark Gagal Cek Koneksi Anda");
            return;
         case 15:
            AppUtils.showToastMessage("Bookmark Gagal Cek Koneksi Anda");
            return;
         case 16: {
            SlideShowReaderActivity activity = (SlideShowReaderActivity)this.target;
            activity.slideShowView.showPosition(activity.initialPosition, false);
            return;
         }
         // Enables the controller before showing it. The show call throws
         // WindowManager.BadTokenException when the window has no valid token yet; that is caught
         // and logged under the tag VideoActivity so the runnable does not crash.
         case 17: {
            VideoReaderActivity activity = (VideoReaderActivity)this.target;
            activity.mediaController.setEnabled(true);
            try {
               activity.mediaController.show();
            } catch (WindowManager.BadTokenException e) {
               Log.w("VideoActivity", "Can't show media controller, activity may not running yet.", e);
            }
            return;
         }
         case 18:
            ((LibraryDownloadFragment)this.target).getBinding().btnToTop.hide();
            return;
         // Cases 20, 21, 26 and 27 skip the hide once isDestroyed is true, leaving the binding
         // alone after onDestroy. The download screens cast getBinding to LibraryDownloadBinding,
         // and the publisher screens cast it to LibraryPublisherDownloadBinding.
         case 20: {
            LibraryBookDownloadActivity activity = (LibraryBookDownloadActivity)this.target;
            if (!activity.isDestroyed()) {
               ((LibraryDownloadBinding)activity.getBinding()).btnToTop.hide();
            }
            return;
         }
         case 21: {
            LibraryBookPublisherDownloadActivity activity = (LibraryBookPublisherDownloadActivity)this.target;
            if (!activity.isDestroyed()) {
               ((LibraryPublisherDownloadBinding)activity.getBinding()).btnToTop.hide();
            }
            return;
         }
         case 26: {
            LibraryNewspaperDownloadActivity activity = (LibraryNewspaperDownloadActivity)this.target;
            if (!activity.isDestroyed()) {
               ((LibraryDownloadBinding)activity.getBinding()).btnToTop.hide();
            }
            return;
         }
         case 27: {
            LibraryNewspaperPublisherDownloadActivity activity = (LibraryNewspaperPublisherDownloadActivity)this.target;
            if (!activity.isDestroyed()) {
               ((LibraryPublisherDownloadBinding)activity.getBinding()).btnToTop.hide();
            }
            return;
         }
         // Like case 0, runs whatever Runnable the fragment returns at that moment.
         case 28:
            ((LibraryAlvinorFragment)this.target).getRunnable().run();
            return;
      }
   }
}
