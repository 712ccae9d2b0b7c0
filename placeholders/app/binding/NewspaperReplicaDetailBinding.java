// Placeholder until NEWS brings app.binding.NewspaperReplicaDetailBinding (the binding of NewspaperReplicaDetailFragment's layout)
package app.binding;

import android.widget.ImageView;

public final class NewspaperReplicaDetailBinding {
    public ImageView ribbonImage;
}
