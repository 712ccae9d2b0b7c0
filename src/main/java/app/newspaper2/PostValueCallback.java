/*
 * A Kotlin function object that posts each ListState it receives to the view model's listState
 * LiveData.
 */
package app.newspaper2;

import app.data.paging.ListState;

import kotlin.jvm.functions.Function1;

import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperListViewModel;

import kotlin.Unit;

public final class PostValueCallback implements Function1 {
  public final int index;
  public final NewspaperListViewModel viewModel;

  public PostValueCallback(NewspaperListViewModel viewModel, int index) {
    this.index = index;
    this.viewModel = viewModel;
  }

  @Override public final Object invoke(Object p1) {
    int index = this.index;
    ListState state = (ListState) p1;
    // Every index takes the same path. postValue hands the state to the main thread, so invoke may
    // be called from any thread.
    switch (index) {
      case 0:
        viewModel.listState.postValue(state);
        return Unit.INSTANCE;
      case 1:
        viewModel.listState.postValue(state);
        return Unit.INSTANCE;
      default:
        viewModel.listState.postValue(state);
        return Unit.INSTANCE;
    }
  }
}
