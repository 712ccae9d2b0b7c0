// Placeholder until HUB brings app/hotspot/SubscribeClickListener.java
package app.hotspot;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.reader.activity.HotspotArticleActivity;

public final class SubscribeClickListener implements View.OnClickListener {
    public SubscribeClickListener(HotspotArticleActivity activity, Newspaper newspaper, AlertDialog dialog) {
    }

    @Override
    public void onClick(View v) {
    }
}
