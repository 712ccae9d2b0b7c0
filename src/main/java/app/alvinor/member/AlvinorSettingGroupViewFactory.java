/*
 * Each invoke supplies one of two objects for the group settings screen, chosen by kind: the view
 * binding built from the activity's layout, or a snackbar on the binding's root view. The binding
 * path inflates the layout without a parent and without attaching it. It then looks up the
 * recycler view, the info text and the toolbar in that order, and throws as soon as one is absent.
 */
package app.alvinor.member;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PerpusSettingGroupBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravemex.android.R;
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingGroupActivity;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.snackbar.Snackbar;

// kind 0 inflates the activity binding, any other kind creates the progress snackbar.
public final class AlvinorSettingGroupViewFactory implements kotlin.jvm.functions.Function0 {
	public final int kind;
	public final AlvinorSettingGroupActivity activity;

	public AlvinorSettingGroupViewFactory(final AlvinorSettingGroupActivity activity, final int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final Object invoke() {
		if (this.kind != 0) {
			final int defaultValue = AlvinorSettingGroupActivity.defaultValue;
			// A duration of -1 is Snackbar.LENGTH_SHORT, and make only creates the snackbar
			// without showing it.
			return Snackbar.make(this.activity.getBinding().getRoot(), "Sedang di proses...", -1);
		}
		final int defaultValue2 = AlvinorSettingGroupActivity.defaultValue;
		final View inflate = this.activity.getLayoutInflater().inflate(R.layout.activity_alvinor_setting_group, (ViewGroup)null, false);
		// id always holds the view being looked up, so the exception names the first missing one.
		// For example, a found recycler view with an absent text view reports text_info.
		int id = R.id.recyclerview;
		final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(inflate, R.id.recyclerview);
		if (recyclerView != null) {
			id = R.id.text_info;
			final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, R.id.text_info);
			if (textView != null) {
				id = R.id.toolbar;
				final MaterialToolbar materialToolbar = (MaterialToolbar)ViewBindings.findChildViewById(inflate, R.id.toolbar);
				if (materialToolbar != null) {
					return new PerpusSettingGroupBinding((ConstraintLayout)inflate, textView, recyclerView, materialToolbar);
				}
			}
		}
		throw new NullPointerException(String.format("Missing required view with ID: %s", new Object[] { inflate.getResources().getResourceName(id) }));
	}
}
