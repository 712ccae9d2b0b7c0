/*
 * Handles clicks for a SubScribeView, with mode choosing which of the view's cartItems is added to
 * the cart. Mode 0 adds the first item. Mode 1 adds the item at the spinner's selected position.
 * Mode 2 and any other value, including negatives, add the first item when the list holds exactly
 * one entry and the spinner's choice otherwise. After AppUtils.addToCart, the item is fetched
 * again by the same rule and passed to the view's clickedEvent, if one is set. The view's context
 * is used for the cart call.
 */
package com.bravemex.ui;

import android.view.View;

import com.bravemex.model.CartItem;

import app.core3.AppUtils;

public final class SubScribeClickListener implements View.OnClickListener {


  /**
   * Chooses the onClick branch and is fixed at construction.
   */
  public final int mode;

  public final SubScribeView<?> view;

  public SubScribeClickListener(SubScribeView<?> subScribeView, int i) {
    this.mode = i;
    this.view = subScribeView;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        SubScribeView<?> subScribeView = this.view;
        CartItem firstItem = subScribeView.cartItems.get(0);
        AppUtils.addToCart(subScribeView.context, firstItem);
        SubScribeView.ClickedEvent clickedEvent = subScribeView.clickedEvent;
        if (clickedEvent != null) {
          clickedEvent.onClicked(subScribeView.cartItems.get(0));
        }
        return;
      case 1:
        SubScribeView<?> subScribeView2 = this.view;
        // The spinner position indexes cartItems directly; for example, selected position 2 adds
        // cartItems.get(2).
        CartItem selectedItem = subScribeView2.cartItems.get(subScribeView2.spinner.getSelectedItemPosition());
        AppUtils.addToCart(subScribeView2.context, selectedItem);
        SubScribeView.ClickedEvent clickedEvent2 = subScribeView2.clickedEvent;
        if (clickedEvent2 != null) {
          // The selection is read a second time here, so the callback gets the same item only if
          // the spinner has not changed in between.
          clickedEvent2.onClicked(subScribeView2.cartItems.get(subScribeView2.spinner.getSelectedItemPosition()));
        }
        return;
      case 2:
        SubScribeView<?> subScribeView3 = this.view;
        // A one-item list skips the spinner entirely, so size 1 always adds item 0 whatever is
        // selected.
        if (subScribeView3.cartItems.size() == 1) {
          CartItem cartItem = subScribeView3.cartItems.get(0);
          AppUtils.addToCart(subScribeView3.context, cartItem);
          SubScribeView.ClickedEvent singleEvent3 = subScribeView3.clickedEvent;
          if (singleEvent3 != null) {
            singleEvent3.onClicked(subScribeView3.cartItems.get(0));
          }
        }else{
          AppUtils.addToCart(subScribeView3.context, subScribeView3.cartItems.get(subScribeView3.spinner.getSelectedItemPosition()));
          SubScribeView.ClickedEvent selectedEvent3 = subScribeView3.clickedEvent;
          if (selectedEvent3 != null) {
            selectedEvent3.onClicked(subScribeView3.cartItems.get(subScribeView3.spinner.getSelectedItemPosition()));
          }
        }
        return;
      // Covers mode 3 and every other value, repeating the mode 2 rule.
      default:
        SubScribeView<?> subScribeView4 = this.view;
        if (subScribeView4.cartItems.size() == 1) {
          CartItem cartItem2 = subScribeView4.cartItems.get(0);
          AppUtils.addToCart(subScribeView4.context, cartItem2);
          SubScribeView.ClickedEvent singleEvent4 = subScribeView4.clickedEvent;
          if (singleEvent4 != null) {
            singleEvent4.onClicked(subScribeView4.cartItems.get(0));
          }
        }else{
          AppUtils.addToCart(subScribeView4.context, subScribeView4.cartItems.get(subScribeView4.spinner.getSelectedItemPosition()));
          SubScribeView.ClickedEvent selectedEvent4 = subScribeView4.clickedEvent;
          if (selectedEvent4 != null) {
            selectedEvent4.onClicked(subScribeView4.cartItems.get(subScribeView4.spinner.getSelectedItemPosition()));
          }
        }
    }
  }
}
