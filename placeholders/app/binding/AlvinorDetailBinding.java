// Placeholder until ALV1 brings app/binding/AlvinorDetailBinding (view binding of its detail layout)
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class AlvinorDetailBinding {
    public View progressHolder;
    public ProgressBar progressCircle;
    public ProgressBar progressBar;
    public TextView progressText;
}
