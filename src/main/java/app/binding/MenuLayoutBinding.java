/*
 * Inflates the pop-up menu layout and keeps its root and four text entries; inflate is the only
 * way in, since the constructor is private.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bravemex.android.R;

/** Binding of menu_layout, the home screen's pop-up menu. */
public final class MenuLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView perpustakaan;

  public final TextView profileLayout;

  public final TextView trxLayout;

  public final TextView tvLuckyDraw;

  private MenuLayoutBinding(LinearLayout rootView, TextView perpustakaan, TextView profileLayout,
      TextView trxLayout, TextView tvLuckyDraw) {
    this.rootView = rootView;
    this.perpustakaan = perpustakaan;
    this.profileLayout = profileLayout;
    this.trxLayout = trxLayout;
    this.tvLuckyDraw = tvLuckyDraw;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MenuLayoutBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the caller places the root.
    View root = inflater.inflate(R.layout.menu_layout, null, false);
    // Uses plain findViewById with no check, unlike the other bindings: a missing id leaves that
    // field null instead of throwing, and a view of another type fails the TextView cast.
    return new MenuLayoutBinding((LinearLayout) root, root.findViewById(R.id.perpustakaan),
        root.findViewById(R.id.profile_layout), root.findViewById(R.id.trx_layout),
        root.findViewById(R.id.tv_lucky_draw));
  }
}
