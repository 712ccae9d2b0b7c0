package app.quadavio;

import androidx.fragment.app.L_2;
import androidx.fragment.app.s0_2;
import androidx.fragment.app.y0_2;

import com.bravemex.android.setting.quadavio.QuadavioActivity;

/**
 * There are two fixed pages. Position 0 maps to the distribute fragment and any other position to
 * the receive fragment.
 */
public final class QuadavioPagerAdapter extends y0_2 {
    public final QuadavioActivity activity;

    public QuadavioPagerAdapter(QuadavioActivity activity, s0_2 fm) {
        super(fm, 0);
        this.activity = activity;
    }

    @Override
    public final L_2 l(int p1) {
        return (p1 == 0) ? activity.distributeFragment : activity.receiveFragment;
    }

    @Override
    public int getCount() {
        // This must stay 2, because l and d only tell position 0 apart from every other position.
        return 2;
    }

    @Override
    public final CharSequence d(int p1) {
        return p1 == 0 ? "Distribusi" : "Penerima";
    }
}
