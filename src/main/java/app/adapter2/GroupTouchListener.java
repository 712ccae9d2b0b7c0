package app.adapter2;

import android.view.MotionEvent;
import android.view.View;

import com.bravemex.android.revamp.entity.alvinor.AlvinorMemberGroup;
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingGroupActivity;

public final class GroupTouchListener implements View.OnTouchListener {
    public final AlvinorGroupAdapter host;
    public final GroupViewHolder listener;
    public final int position;

    /**
     * The position given at binding goes stale once rows move or go; a touch reads the row's own.
     */
    public GroupTouchListener(AlvinorGroupAdapter host, GroupViewHolder listener, int position) {
        this.host = host;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_DOWN records the drag source; all other actions fall straight through.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            AlvinorGroupAdapter adapter = this.host;
            // The cast throws unless the adapter's drag listener is a AlvinorSettingGroupActivity.
            AlvinorSettingGroupActivity activity = (AlvinorSettingGroupActivity) adapter.getDragListener();
            activity.getTouchHelper().startDrag(this.listener);
            // Stores the touched member group and its position on the adapter.
            int position = this.listener.getBindingAdapterPosition();
            adapter.setOnDragData(adapter.getData().get(position));
            adapter.setDragPosition(position);
        }

        // Returning false leaves the event unconsumed, so the view still handles it.
        return false;
    }
}
