package welbetec.listener;

import com.bravemex.android.revamp.entity.WelbeTec;

/**
 * Receives the affected WelbeTec for each insert, update, delete or refresh.
 */
public interface WelbeTecListener {

    void onInsert(WelbeTec welbeTec);

    void onUpdate(WelbeTec welbeTec);

    void onDelete(WelbeTec welbeTec);

    void onRefresh(WelbeTec welbeTec);
}
