package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Binding of loader, the progress shown until a home section loads. */
public final class LoaderBinding implements ViewBinding {
  public final View rootView;

  private LoaderBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LoaderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LoaderBinding(rootView);
  }
}
