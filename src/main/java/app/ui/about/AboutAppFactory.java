/*
 * Acts as a zero-argument factory for the about-app screen, choosing what to build by the $kind
 * code fixed at construction. Kind 0 inflates activity_new_about_app with the activity's inflater,
 * checks that eight children exist, and wraps the root and five of them in an AboutAppBinding. Any
 * other kind returns a NewspaperPresenterContract for the same activity. invoke returns Object, so
 * the kind alone decides the runtime type of the result.
 */
package app.ui.about;

import app.binding.AboutAppBinding;
import app.util.function.ZeroArgFunction;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravemex.android.R;
import com.bravemex.android.revamp.ui.setting.about.AboutAppActivity;

import androidx.viewbinding.ViewBindings;

public final class AboutAppFactory implements ZeroArgFunction {
  public final int $kind;
  public final AboutAppActivity activity;

  public AboutAppFactory(AboutAppActivity aboutAppActivity, int i) {
    this.$kind = i;
    this.activity = aboutAppActivity;
  }

  @Override
  public final Object invoke() {
    AboutAppActivity activity2 = this.activity;
    // Kind 0 builds the view binding; every other value, negatives included, takes the default
    // branch.
    switch (this.$kind) {
      case 0: {
        int i = AboutAppActivity.defaultCode;
        // A null parent with attachToRoot false yields a root with no parent layout params, which
        // the activity must attach itself.
        View rootView = activity2.getLayoutInflater().inflate(R.layout.activity_new_about_app, null, false);
        int id;
        // Each failed lookup breaks here to the throw below with id set to that child, so a
        // missing toolbar gives a message naming the toolbar resource.
        missingId: {
          id = R.id.recycler_legal;
          RecyclerView legalRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
          if (legalRecycler == null) {
            break missingId;
          }

          id = R.id.text_view_app_build;
          TextView appBuildText = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (appBuildText == null) {
            break missingId;
          }

          id = R.id.text_view_app_title;
          TextView appTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (appTitleText == null) {
            break missingId;
          }

          id = R.id.text_view_app_version;
          TextView appVersionText = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (appVersionText == null) {
            break missingId;
          }

          id = R.id.text_view_legal_caption_menu;
          TextView legalCaptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (legalCaptionText == null) {
            break missingId;
          }

          id = R.id.toolbar;
          MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
          if (toolbar == null) {
            break missingId;
          }

          id = R.id.view_line_app_info;
          // The two separator lines are fetched as plain View with no cast, so any view type under
          // these ids passes, but they must still exist.
          View appInfoLine = ViewBindings.findChildViewById(rootView, id);
          if (appInfoLine == null) {
            break missingId;
          }

          id = R.id.view_line_caption_1;
          View captionLine = ViewBindings.findChildViewById(rootView, id);
          if (captionLine == null) {
            break missingId;
          }

          // The root must be a ConstraintLayout for this cast to succeed.
          return new AboutAppBinding((ConstraintLayout) rootView, legalRecycler, appBuildText,
              appTitleText, appVersionText, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      default:
        int i2 = AboutAppActivity.defaultCode;
        // Creates a new presenter contract on each call, so separate invocations never share one.
        return new NewspaperPresenterContract(activity2);
    }
  }
}
