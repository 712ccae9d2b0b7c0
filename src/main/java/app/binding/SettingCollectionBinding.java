/*
 * Holds the collection setting screen's views: a header text, a member list and the toolbar. These
 * sit under a ConstraintLayout root, which getRoot returns.
 */
package app.binding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/** Views of AlvinorSettingCollectionActivity (R.layout.activity_alvinor_setting_collection), built by AlvinorBindingFactory. */
public final class SettingCollectionBinding implements ViewBinding {
  @NonNull
  public final TextView header;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewMember;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Unlike the other bindings here, header comes before rootView in the parameter list. Callers
   * must follow this order, although the differing types would make a swap of these two fail to
   * compile.
   */
  public SettingCollectionBinding(@NonNull TextView header, @NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerviewMember, @NonNull MaterialToolbar toolbar) {
    this.header = header;
    this.rootView = rootView;
    this.recyclerviewMember = recyclerviewMember;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
