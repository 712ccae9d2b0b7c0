/*
 * Single-method callback through which an implementer receives a Zine.
 */
package app.selrodex.ui;

import com.bravemex.android.revamp.entity.Zine;

public interface ZineClickListener {
    public void onZineClick(Zine zine);
}
