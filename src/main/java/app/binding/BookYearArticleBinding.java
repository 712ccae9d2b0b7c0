/*
 * Builds and holds the views of the yearbook article screen. inflate creates the layout, looks up
 * each child by id and passes them to the constructor, which stores them. rvEventPhotos is then
 * set to the very same RecyclerView as listEventPhotos, so both names reach one list. getRoot
 * returns the ConstraintLayout to show as content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bravemex.android.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of layout book_year_article_activity.xml: a yearbook article (profile and three photos, impression text, release date, event photo list, no-internet frame).
 */
public final class BookYearArticleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShapeableImageView ivPhotoOne;

  public final ShapeableImageView ivPhotoProfile;

  public final ShapeableImageView ivPhotoThree;

  public final ShapeableImageView ivPhotoTwo;

  public final NestedScrollView layoutMain;

  public final FrameLayout layoutNoInternet;

  public final RecyclerView listEventPhotos;

  public final MaterialToolbar toolbar;

  public final TextView tvImpression;

  public final TextView tvReleaseDate;

  /** The same views under the names the yearbook article screen reads. */
  public final RecyclerView rvEventPhotos;

  public BookYearArticleBinding(ConstraintLayout rootView, ShapeableImageView ivPhotoOne, ShapeableImageView ivPhotoProfile, ShapeableImageView ivPhotoThree, ShapeableImageView ivPhotoTwo, NestedScrollView layoutMain, FrameLayout layoutNoInternet, RecyclerView listEventPhotos, MaterialToolbar toolbar, TextView tvImpression, TextView tvReleaseDate) {
    this.rootView = rootView;
    this.ivPhotoOne = ivPhotoOne;
    this.ivPhotoProfile = ivPhotoProfile;
    this.ivPhotoThree = ivPhotoThree;
    this.ivPhotoTwo = ivPhotoTwo;
    this.layoutMain = layoutMain;
    this.layoutNoInternet = layoutNoInternet;
    this.listEventPhotos = listEventPhotos;
    this.toolbar = toolbar;
    this.tvImpression = tvImpression;
    this.tvReleaseDate = tvReleaseDate;
    // Points at the same object as listEventPhotos, so an adapter or layout manager set through
    // either name applies to both.
    this.rvEventPhotos = listEventPhotos;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates book_year_article_activity and looks every view up by its id. */
  public static BookYearArticleBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes are ignored and nothing is attached. The
    // caller gives the view its place, for example through setContentView(getRoot()).
    View root = inflater.inflate(R.layout.book_year_article_activity, null, false);
    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. The find
    // calls follow the constructor's parameter order, so a new view needs a parameter and a find
    // call at the same position.
    return new BookYearArticleBinding((ConstraintLayout) root, RequiredViews.find(root, R.id.iv_photo_one), RequiredViews.find(root, R.id.iv_photo_profile), RequiredViews.find(root, R.id.iv_photo_three), RequiredViews.find(root, R.id.iv_photo_two), RequiredViews.find(root, R.id.layout_main), RequiredViews.find(root, R.id.layout_no_internet), RequiredViews.find(root, R.id.list_event_photos), RequiredViews.find(root, R.id.toolbar), RequiredViews.find(root, R.id.tv_impression), RequiredViews.find(root, R.id.tv_release_date));
  }
}
