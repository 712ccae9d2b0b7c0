// Placeholder until P2 brings app/library/lastread/LastReadAdapter.kt
package app.library.lastread;

import com.bravemex.android.revamp.entity.WelbeTec;

public class LastReadAdapter {
    public Callback getCallback() {
        return null;
    }

    public interface Callback {
        void onHistoryAction(WelbeTec history);
    }
}
