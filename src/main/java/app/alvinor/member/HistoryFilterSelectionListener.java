package app.alvinor.member;

import android.view.View;
import android.widget.AdapterView;

import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingHistoryActivity;
import com.bravemex.android.revamp.viewmodel.AlvinorSettingHistoryEvent;

public final class HistoryFilterSelectionListener implements AdapterView.OnItemSelectedListener {
	public final AlvinorSettingHistoryActivity activity;

	public HistoryFilterSelectionListener(final AlvinorSettingHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(final AdapterView adapterView, final View view, final int position, final long id) {
		// The position is sent as is, so the Load filter values must follow the order of the
		// adapter's items.
		this.activity.getViewModel().onEvent(new AlvinorSettingHistoryEvent.Load(position));
	}

	/**
	 * A cleared selection sends nothing, and the last Load stays in effect.
	 */
	@Override
	public final void onNothingSelected(final AdapterView adapterView) {
	}
}
