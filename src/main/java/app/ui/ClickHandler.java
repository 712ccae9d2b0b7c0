package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.core3.AppUtils;

import com.google.android.material.datepicker.MaterialCalendar;
import com.bravemex.android.newspaper.NewspaperArticleByTagActivity;
import com.bravemex.android.newspaper.NewspaperArticleSearchActivity;
import com.bravemex.android.newspaper.fragment.NewspaperArticleFragment;
import com.bravemex.reader.activity.FullScreenImageArticleFragment;
import com.bravemex.reader.activity.HotspotArticleFragment;

import common.DialogController;

import menu.MenuEntry;

import model.TagConverter2;

import navigation.NavItemView;
import navigation.NavMenuView;

import zendesk.belvedere.ImageStream;

/**
 * Handles clicks for several screens chosen by action; target must have the type that action casts
 * to. Any action above 5 treats target as a HotspotArticleFragment.
 */
public final class ClickHandler implements View.OnClickListener {
  public final Object target;
  public final int action;

  public ClickHandler(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override public final void onClick(View view) {
    switch (action) {
      case 0:
        // The target is a ViewDispatcher wrapping the CompositeCallbacks.
        CompositeCallbacks compositeCallbacks = (CompositeCallbacks) ((ViewDispatcher) target).target;
        // Without a camera intent the click is ignored.
        if (((StreamModel) compositeCallbacks.delegate).getCameraIntent() == null) {
          return;
        }
        ((StreamModel) compositeCallbacks.delegate).getCameraIntent()
            .open((ImageStream) compositeCallbacks.cache);
        break;
      case 1:
        NewspaperArticleFragment newspaperArticleFragment = (NewspaperArticleFragment) target;
        // Each recognized button opens a different drawer panel or screen; other views do nothing.
        if (view == newspaperArticleFragment.backButton) {
          if (newspaperArticleFragment.drawerLayout == null || DrawerLayout.p(newspaperArticleFragment.segmentDateRecycler))
            return;
          newspaperArticleFragment.drawerLayout.s(newspaperArticleFragment.segmentDateRecycler);
        } else if (view == newspaperArticleFragment.openDrawerButton) {
          if (newspaperArticleFragment.drawerLayout == null || DrawerLayout.p(newspaperArticleFragment.categoryHolder))
            return;
          newspaperArticleFragment.drawerLayout.s(newspaperArticleFragment.categoryHolder);
        } else if (view == newspaperArticleFragment.searchButton) {
          Intent searchIntent = new Intent(newspaperArticleFragment.getActivity(), NewspaperArticleSearchActivity.class);
          Bundle searchBundle = new Bundle();
          // The search screen gets the current newspaper under the "newspaper" extra.
          searchBundle.putParcelable("newspaper", newspaperArticleFragment.newspaper);
          searchIntent.putExtras(searchBundle);
          AppUtils.startActivityWithFadeSafe(newspaperArticleFragment.getContext(), searchIntent);
        } else if (view == newspaperArticleFragment.filterFab) {
          newspaperArticleFragment.drawerLayout.d(newspaperArticleFragment.categoryHolder);
          if (newspaperArticleFragment.drawerLayout == null || DrawerLayout.p(newspaperArticleFragment.segmentDateRecycler))
            return;
          newspaperArticleFragment.drawerLayout.s(newspaperArticleFragment.segmentDateRecycler);
        }
        break;
      case 2:
        MaterialCalendar materialCalendar = (MaterialCalendar) target;
        // Toggles between YEAR and DAY; any other selector is left unchanged.
        if (materialCalendar.f == com.google.android.material.datepicker.o_2.YEAR) {
          materialCalendar.setSelector(com.google.android.material.datepicker.o_2.DAY);
          break;
        }
        if (materialCalendar.f == com.google.android.material.datepicker.o_2.DAY) {
          materialCalendar.setSelector(com.google.android.material.datepicker.o_2.YEAR);
          break;
        }
        break;
      case 3:
        MenuEntry itemData = ((NavItemView) view).getItemData();
        NavMenuView menuView = (NavMenuView) target;
        // The item is checked only when performItemAction returns false.
        if (!menuView.menu.performItemAction(itemData, menuView.presenter, 0)) {
          itemData.setChecked(true);
        }
        break;
      case 4:
        DialogController dialogController = (DialogController) target;
        Message message = dialogController.buttonPositiveMessage;
        // Each button's message is copied with Message.obtain, because a Message can be sent only
        // once. The stored template stays reusable for later clicks.
        if (message != null && view == dialogController.buttonPositive) {
          message = Message.obtain(dialogController.buttonPositiveMessage);
        } else {
          message = dialogController.buttonNegativeMessage;
          if (message != null && view == dialogController.buttonNegative) {
            message = Message.obtain(dialogController.buttonNegativeMessage);
          } else {
            message = dialogController.buttonNeutralMessage;
            if (message != null && view == dialogController.buttonNeutral) {
              message = Message.obtain(dialogController.buttonNeutralMessage);
            } else {
              // A click from any other view sends no button message.
              message = null;
            }
          }
        }
        if (message != null) {
          message.sendToTarget();
        }
        // Message 1 carrying the dialog is sent after every click, whichever button was pressed.
        dialogController.handler.obtainMessage(1, dialogController.dialog)
            .sendToTarget();
        break;
      case 5:
        ((FullScreenImageArticleFragment) target).getOnBackPressedDispatcher().d();
        break;
      default:
        // Scans tagViews for the clicked view. tags must be index-aligned with tagViews and at
        // least as long.
        int i = 0;
        while (true) {
          HotspotArticleFragment hotspotArticleFragment = (HotspotArticleFragment) target;
          if (i < hotspotArticleFragment.tagViews.size()) {
            // A tag screen opens only while connected. The scan continues past a match.
            if (hotspotArticleFragment.tagViews.get(i) == view && AppUtils.connected.get()) {
              Intent topicIntent = new Intent(hotspotArticleFragment.getContext(), NewspaperArticleByTagActivity.class);
              topicIntent.putExtra("id_tag",
                  ((TagConverter2) hotspotArticleFragment.tags.get(i)).id);
              topicIntent.putExtra("name_tag",
                  ((TagConverter2) hotspotArticleFragment.tags.get(i)).name);
              topicIntent.putExtra("newspaper", hotspotArticleFragment.newspaper);
              AppUtils.startActivityWithFadeSafe(hotspotArticleFragment.getContext(), topicIntent);
            }
            i++;
            continue;
          }
          break;
        }
        break;
    }
  }
}
