package com.bravemex.android.revamp.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Trace;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.e_2;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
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
import com.bravemex.reader.core.ReaderCore;
import com.bravemex.reader.core.Stepper;

import app.binding.FragmentLibraryDownloadBinding;
import app.binding.FragmentLibraryLastReadBinding;
import app.binding.LibraryDownloadBinding;
import app.binding.LibraryPublisherDownloadBinding;
import app.catalog.ui.ZineListViewHolder;
import app.core3.AppUtils;
import app.hotspot.AddArticleBookmarkCallback;
import app.hotspot.RemoveArticleBookmarkCallback;
import app.reader.ui.HotspotLoadCallback;
import app.calvanix.ArticleViewHolder;
import background.BackgroundTask;
import cancellable.CancellableTask;
import page.CorePageView;
import page.Page;
import page.PageListView;
import page.PageRenderTask;
import page.PageView;
import page.RenderRequest;
import t0.I_2;

import java.nio.MappedByteBuffer;

/**
 * One Runnable type for many posted actions. kind picks the action, and target must be exactly the
 * type that case casts to; otherwise run() throws ClassCastException.
 */
public final class ActionRunnable implements Runnable {
   public final Object target;
   public final int kind;

   public ActionRunnable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            ScrollViewModel.runDeferred((ScrollViewModel)this.target);
            return;
         case 1:
            Stepper.runStep((Stepper)this.target);
            return;
         case 2: {
            int stable = ZineActivity.stable;
            ((ZineActivity)this.target).getBinding().loadingView.hideLoading();
            return;
         }
         case 3: {
            ZinePublisherActivity activity = (ZinePublisherActivity)this.target;
            View view = activity.loadingView;
            // Fades and hides only when the loading view exists and is showing, so a repeat or
            // late run does nothing.
            if (view != null && view.isShown()) {
               activity.loadingView.startAnimation(AnimationUtils.loadAnimation(activity.getContext(), R.anim.fade_out_smooth));
               activity.loadingView.hideLoading();
            }
            return;
         }
         case 4:
            ((MainActivity)this.target).backPressedOnce = false;
            return;
         case 5:
            ((ZineListViewHolder)this.target).clickableView.setClickable(true);
            return;
         case 6: {
            Fragment fragment = (ZineFavFragment)this.target;
            if (((com.bravemex.android.zine.ZineActivity)fragment.getActivity()).isLoadingVisible()) {
               ((com.bravemex.android.zine.ZineActivity)fragment.getActivity()).hideLoadingView();
            }
            return;
         }
         case 7: {
            Fragment fragment = (ZineFragment)this.target;
            if (((com.bravemex.android.zine.ZineActivity)fragment.getActivity()).isLoadingVisible()) {
               ((com.bravemex.android.zine.ZineActivity)fragment.getActivity()).hideLoadingView();
            }
            return;
         }
         case 8: {
            Fragment fragment = (ZineFragmentArticle)this.target;
            // getActivity() is null once the fragment is detached, and this check skips hiding in
            // that case.
            if (fragment.getActivity() != null && ((com.bravemex.android.zine.ZineActivity)fragment.getActivity()).isLoadingVisible()) {
               ((com.bravemex.android.zine.ZineActivity)fragment.getActivity()).hideLoadingView();
            }
            return;
         }
         case 9:
            ((ArticleViewHolder)this.target).itemView.setClickable(true);
            return;
         case 10: {
            Fragment fragment = (ZineSubscribedFragment)this.target;
            // The instanceof test also skips hosts that are not the zine ZineActivity, so the cast
            // below cannot fail.
            if (fragment.getActivity() != null && fragment.getActivity() instanceof com.bravemex.android.zine.ZineActivity
                  && ((com.bravemex.android.zine.ZineActivity)fragment.getActivity()).isLoadingVisible()) {
               ((com.bravemex.android.zine.ZineActivity)fragment.getActivity()).hideLoadingView();
            }
            return;
         }
         case 11: {
            Fragment fragment = (ZineTimelineFragment)this.target;
            if (((com.bravemex.android.zine.ZineActivity)fragment.getActivity()).isLoadingVisible()) {
               ((com.bravemex.android.zine.ZineActivity)fragment.getActivity()).hideLoadingView();
            }
            return;
         }
         case 12:
            MyReader.updateState(((HotspotLoadCallback)this.target).reader, 0);
            return;
         case 13:
            ((FragmentLibraryLastReadBinding)((LibraryLastReadFragment)this.target).getBinding()).loadingView.hideLoading();
            return;
         case 14:
            // Add and remove bookmark failures show the same toast text.
            AppUtils.showToast(((AddArticleBookmarkCallback)this.target).context, "Bookmark Gagal Cek Koneksi Anda");
            return;
         case 15:
            AppUtils.showToast(((RemoveArticleBookmarkCallback)this.target).context, "Bookmark Gagal Cek Koneksi Anda");
            return;
         case 16: {
            SlideShowReaderActivity activity = (SlideShowReaderActivity)this.target;
            activity.slider.selectItem(activity.position, false);
            return;
         }
         case 17: {
            VideoReaderActivity activity = (VideoReaderActivity)this.target;
            // The controller is enabled before show(). If show() throws BadTokenException, the
            // error is only logged and the controller stays enabled.
            activity.mediaController.setEnabled(true);
            try {
               activity.mediaController.show();
            } catch (WindowManager.BadTokenException e) {
               Log.w("VideoActivity", "Can't show media controller, activity may not running yet.", e);
            }
            return;
         }
         case 18:
            ((FragmentLibraryDownloadBinding)((LibraryDownloadFragment)this.target).getBinding()).loadingView.hideLoading();
            return;
         case 19: {
            e_2 tracker = (e_2)this.target;
            tracker.c = false;
            SideSheetBehavior behavior = (SideSheetBehavior)tracker.e;
            l0.d_2 dragHelper = behavior.p;
            // tracker.c is cleared before either branch. Both branches use tracker.b; if neither
            // condition holds, clearing the flag is the only effect.
            if (dragHelper != null && dragHelper.h()) {
               tracker.a(tracker.b);
            } else if (behavior.m == 2) {
               behavior.setStateInternal(tracker.b);
            }
            return;
         }
         case 20: {
            int stable = LibraryBookDownloadActivity.stable;
            LibraryBookDownloadActivity activity = (LibraryBookDownloadActivity)this.target;
            // A destroyed activity is left untouched. Cases 21, 26 and 27 use the same guard.
            if (!activity.isDestroyed()) {
               ((LibraryDownloadBinding)activity.getBinding()).loadingView.hideLoading();
            }
            return;
         }
         case 21: {
            int stable = LibraryBookPublisherDownloadActivity.stable;
            LibraryBookPublisherDownloadActivity activity = (LibraryBookPublisherDownloadActivity)this.target;
            if (!activity.isDestroyed()) {
               ((LibraryPublisherDownloadBinding)activity.getBinding()).loadingView.hideLoading();
            }
            return;
         }
         case 22: {
            // cancel pending renders and redraw every page at full size
            int i = 0;
            while (true) {
               // childViews is read again on every pass, so the bound is the current size of the
               // array.
               SparseArray childViews = ((PageListView)this.target).childViews;
               if (i >= childViews.size()) {
                  return;
               }
               // Each child must be a PageView that is also a CorePageView. Any other child type
               // throws ClassCastException.
               PageView pageView = (PageView)(Page)(View)childViews.valueAt(i);
               CancellableTask drawEntireTask = pageView.drawEntireTask;
               // Both the entire and patch tasks are cancelled and cleared first, so no earlier
               // render is left running beside the new one.
               if (drawEntireTask != null) {
                  drawEntireTask.cancel();
                  pageView.drawEntireTask = null;
               }
               CancellableTask drawPatchTask = pageView.drawPatchTask;
               if (drawPatchTask != null) {
                  drawPatchTask.cancel();
                  pageView.drawPatchTask = null;
               }
               Point size = pageView.size;
               int width = size.x;
               int height = size.y;
               Bitmap entireBitmap = pageView.entireBitmap;
               CorePageView corePageView = (CorePageView)pageView;
               ReaderCore core = corePageView.core;
               // The request covers the whole page from origin 0,0. For example, an 800×1200 page
               // renders an 800×1200 region into the existing entireBitmap.
               RenderRequest request = new RenderRequest(corePageView, core, entireBitmap, width, height, 0, 0, width, height);
               // The new task is stored in drawEntireTask before it executes, so a later run of
               // this case can cancel it.
               CancellableTask task = pageView.drawEntireTask = new PageRenderTask(pageView, request, 1);
               Void[] params = new Void[0];
               ((BackgroundTask)task.worker).execute(params);
               pageView.refresh(true);
               i++;
            }
         }
         case 23:
            ((q2.c_2)this.target).n(true);
            return;
         case 24:
            q2.i_2.n((q2.i_2)this.target);
            return;
         case 25:
            ((TextInputLayout)this.target).d.requestLayout();
            return;
         case 26: {
            int stable = LibraryNewspaperDownloadActivity.stable;
            LibraryNewspaperDownloadActivity activity = (LibraryNewspaperDownloadActivity)this.target;
            if (!activity.isDestroyed()) {
               ((LibraryDownloadBinding)activity.getBinding()).loadingView.hideLoading();
            }
            return;
         }
         case 27: {
            int stable = LibraryNewspaperPublisherDownloadActivity.stable;
            LibraryNewspaperPublisherDownloadActivity activity = (LibraryNewspaperPublisherDownloadActivity)this.target;
            if (!activity.isDestroyed()) {
               ((LibraryPublisherDownloadBinding)activity.getBinding()).loadingView.hideLoading();
            }
            return;
         }
         case 28:
            LibraryAlvinorFragment.runDelayedTask((LibraryAlvinorFragment)this.target);
            return;
         // Every kind not listed above, including negatives, treats target as a t0.B_2 and runs
         // the font load traced as EmojiCompat.
         default: {
            t0.B_2 loader = (t0.B_2)this.target;
            // Nothing is done when loader.h is already null. The check is made under loader.d.
            synchronized (loader.d) {
               if (loader.h == null) {
                  return;
               }
            }

            try {
               Z.l_2 fontInfo = loader.d();
               int resultCode = fontInfo.getResultCode();
               if (resultCode == 2) {
                  // only takes and releases the lock
                  synchronized (loader.d) {
                  }
               }
               // Any non-zero code aborts, including 2 after the lock. For example, code 1 gives
               // "fetchFonts result is not OK. (1)", and the outer catch passes it to T.
               if (resultCode != 0) {
                  throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
               }

               I_2 metadataRepo;
               try {
                  int traceMarker = Y.l_2.a;
                  // The sections nest. Each inner catch ends one section before rethrowing and the
                  // outer catch ends one more, matching the two endSection calls on the normal
                  // path.
                  Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                  m0.h helper = loader.c;
                  Context context = loader.a_3;
                  helper.getClass();
                  Z.l_2[] fonts = new Z.l_2[]{fontInfo};
                  a.a_2 typefaceImpl = T.g_2.a;
                  p1.a_2.g("TypefaceCompat.createFromFontInfo");
                  Typeface typeface;
                  try {
                     typeface = T.g_2.a.x(context, fonts, 0);
                  } catch (Throwable typefaceError) {
                     Trace.endSection();
                     throw typefaceError;
                  }
                  Trace.endSection();
                  MappedByteBuffer buffer = p1.a_2.L(loader.a_3, fontInfo.getUri());
                  // A missing buffer or typeface aborts before the metadata repo is built, and the
                  // error goes to T.
                  if (buffer == null || typeface == null) {
                     throw new RuntimeException("Unable to open file.");
                  }
                  try {
                     Trace.beginSection("EmojiCompat.MetadataRepo.create");
                     u0.b_2 metadataList = f0.l_2.E(buffer);
                     metadataRepo = new I_2(typeface, metadataList);
                  } catch (Throwable repoError) {
                     int repoMarker = Y.l_2.a;
                     Trace.endSection();
                     throw repoError;
                  }
                  Trace.endSection();
               } catch (Throwable sectionError) {
                  int errorMarker = Y.l_2.a;
                  Trace.endSection();
                  throw sectionError;
               }
               Trace.endSection();
               // loader.h is read again under loader.d rather than reused from the first check.
               // Delivery is skipped if it is null.
               synchronized (loader.d) {
                  f0.e_2 callback = loader.h;
                  if (callback != null) {
                     callback.U(metadataRepo);
                  }
               }
               // loader.b() runs on both the success and the failure paths.
               loader.b();
            } catch (Throwable error) {
               // Every failure in the try, including the result-code exception and trace rethrows,
               // reaches T under the same lock.
               synchronized (loader.d) {
                  f0.e_2 callback = loader.h;
                  if (callback != null) {
                     callback.T(error);
                  }
               }
               loader.b();
            }
            return;
         }
      }
   }
}
