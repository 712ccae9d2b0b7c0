// Placeholder until NEWS brings app/binding/NewspaperReplicaDetailBinding (view binding of newspaper_replica_detail.xml)
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class NewspaperReplicaDetailBinding {
    public View progressHolder;
    public ProgressBar progressCircle;
    public ProgressBar progressBar;
    public TextView progressText;
    public ImageView ribbonImage;
}
