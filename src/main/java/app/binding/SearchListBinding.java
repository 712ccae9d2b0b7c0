/*
 * Holds a ConstraintLayout root with a TextInputEditText search field and a RecyclerView, all
 * passed to the constructor and stored without checks. getRoot returns the root.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class SearchListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextInputEditText editTextSearch;

  public final RecyclerView recycler;

  public SearchListBinding(ConstraintLayout rootView,
      TextInputEditText editTextSearch, RecyclerView recycler) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.recycler = recycler;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
