/*
 * Handles the NewspaperDetailFragment toolbar menu and its swipe-to-refresh. Menu clicks open the
 * publisher screen, toggle the wishlist or share the newspaper link, and refresh reloads the
 * newspaper. The wishlist path needs a signed-in member and a loaded newspaper. For newspapers
 * with has_library set, it opens a wishlist dialog instead of toggling directly.
 */
package app.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravemex.android.R;
import com.bravemex.android.newspaper.NewspaperDetailNavActivity;
import com.bravemex.android.newspaper.NewspaperPublisherActivity;
import com.bravemex.android.newspaper.fragment.NewspaperDetailFragment;
import com.bravemex.android.revamp.ui.alvinor.AlvinorCollectionWishlistDialog;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.net.ApiConsumer;
import com.bravemex.util.MyMember;

import app.core3.AppUtils;

public final class NewspaperDetailMenuListener implements Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {
  public final NewspaperDetailFragment fragment;
  public NewspaperDetailMenuListener(NewspaperDetailFragment frag) {
    this.fragment = frag;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    NewspaperDetailFragment fragment0 = this.fragment;
    if (item.getItemId() == R.id.menu_nsd_prev) {
      Intent publisherIntent = new Intent(fragment0.getActivity(), NewspaperPublisherActivity.class);
      publisherIntent.putExtra("nsp_extra_pub", fragment0.newspaper.publisher);
      publisherIntent.putExtra("nsp_extra_newspaper", fragment0.newspaper);
      AppUtils.startActivityWithFade(fragment0.requireActivity(), publisherIntent);
    } else if (item.getItemId() == R.id.menu_nsd_wishlist) {
      if (MyMember.isLoggedIn()) {
        Newspaper newspaper = fragment0.newspaper;
        if (newspaper != null) {
          // toAdd is the current flag flipped. A newspaper not yet wishlisted gives true, so the
          // call adds it and the toast shows the added message.
          boolean toAdd = !newspaper.isWishlist;

          if (newspaper.has_library) {
            AlvinorCollectionWishlistDialog dialog = new AlvinorCollectionWishlistDialog();
            Bundle args = new Bundle();
            args.putInt("id", (int) fragment0.newspaper.id);
            args.putString("type", "newspaper");
            dialog.setArguments(args);
            dialog.show(fragment0.getActivity().getSupportFragmentManager(), "wishlist");
          } else {
            // The local flag and icon change right after the request is issued, without waiting
            // for its outcome.
            ApiConsumer.wishlistNewspaper(String.valueOf(newspaper.id), toAdd);
            fragment0.newspaper.isWishlist = toAdd;
            fragment0.updateWishlistIcon();
            Toast.makeText(fragment0.requireContext(), fragment0.getString(toAdd
              ? R.string.berhasil_tambah_wishlist : R.string.berhasil_hapus_wishlist),
              Toast.LENGTH_SHORT).show();
          }
        }
      } else {
        ((NewspaperDetailNavActivity) fragment0.getActivity()).openLoginRedirect();
      }
    } else if (item.getItemId() == R.id.menu_nsd_share) {
      Intent shareIntent = new Intent(Intent.ACTION_SEND);
      shareIntent.setType("text/plain");
      // The subject is "<publisher name>: <publication date text>" and the body is the newspaper
      // url. Both are offered through a system chooser titled with the share string.
      shareIntent.putExtra(Intent.EXTRA_SUBJECT, fragment0.newspaper.publisher.name
        + ": " + fragment0.newspaper.pubDateTxt);
      shareIntent.putExtra(Intent.EXTRA_TEXT, fragment0.newspaper.url);
      fragment0.startActivity(Intent.createChooser(shareIntent,
          fragment0.getResources().getString(R.string.share)));
    }

    return false;
  }

  @Override
  public void onRefresh() {
    fragment.reloadNewspaper();
  }
}
