/*
 * Handles the newspaper info response for a hotspot article. It stores the first newspaper of the
 * JSON array on the activity. If that newspaper is free and not yet subscribed, it shows a dialog
 * offering a free subscription, with the publisher logo and a button wired to
 * SubscribeClickListener. It then fills the article fragment with the activity's article, whether
 * or not the dialog appeared. Nothing happens on a request error, an empty response or a destroyed
 * activity.
 */
package app.hotspot;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.core3.CancelListener;

import com.bravemex.android.R;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.reader.activity.HotspotArticleActivity;
import com.bravemex.reader.activity.HotspotArticleFragment;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NewspaperLoadCallback implements ApiTask.ApiTaskInterface {
    public final HotspotArticleActivity activity;

    /**
     * This is always false from the constructor, so the dialog condition rests only on the
     * newspaper's subscribed and isFree fields.
     */
    public final boolean subcribed;

    public NewspaperLoadCallback(HotspotArticleActivity activity) {
        this.activity = activity;
        this.subcribed = false;
    }

    @Override
    public final void onMyApiError(String action, String response) {
    }

    @Override
    public final void onMyApiResult(String action, String response) {
        HotspotArticleActivity activity = this.activity;
        // Returning early on a destroyed activity avoids building a dialog or touching views that
        // no longer belong to a live window.
        if (activity.isDestroyed()) {
        } else {
            JSONArray jsonArray = MyJson.getJSONArray(response);
            if (jsonArray != null && jsonArray.length() > 0) {
                // Only the first element is used. An empty array or a non-object first element
                // leaves everything unchanged, including the article view.
                JSONObject jsonObj = MyJson.getJSONObject(jsonArray, 0);
                if (jsonObj != null) {
                    Newspaper newspaper = Newspaper.parseJson(jsonObj);
                    this.activity.newspaper = newspaper;
                    View dialogView;
                    if (
                        !this.activity.newspaper.subscribed && !subcribed
                            && this.activity.newspaper.isFree
                    ) {
                        // The dialog is created before its view so it can be passed to
                        // SubscribeClickListener, which dismisses it after a click.
                        androidx.appcompat.app.AlertDialog dialog = (new com.google.android.material.dialog.MaterialAlertDialogBuilder(this.activity, R.style.MaterialAlertDialog_App)).create();
                        // Inflating against the content root's first child gives the view proper
                        // layout params without attaching it, because attachToRoot is false.
                        // dialog.setView attaches it later.
                        ViewGroup root = ((ViewGroup)((ViewGroup)this.activity.findViewById(android.R.id.content)).getChildAt(0));
                        dialogView = this.activity.getLayoutInflater().inflate(R.layout.dialog_topik_download, root, false);

                        ImageView logoImageView = (ImageView)dialogView.findViewById(R.id.po_logo_image);
                        TextView tvDesc = (TextView)dialogView.findViewById(R.id.tvDesc);
                        Button actionButton = (Button)dialogView.findViewById(R.id.po_btn_bottom);
                        // A logo loads only when the light logoUrl is non-empty. In dark mode the
                        // dark logo is used if it is non-empty, otherwise the light one. isEmpty
                        // is called on logoUrlDark, so it must not be null.
                        if (!TextUtils.isEmpty(newspaper.publisher.logoUrl)) {
                            String imgUrl = "";
                            boolean isDarkMode = this.activity.getResources().getBoolean(R.bool.is_dark_mode);
                            if (isDarkMode && !newspaper.publisher.logoUrlDark.isEmpty()) {
                                imgUrl = newspaper.publisher.logoUrlDark;
                            } else {
                                imgUrl = newspaper.publisher.logoUrl;
                            }
                            Picasso.get().load(imgUrl).into(logoImageView);
                        }
                        tvDesc.setText("Untuk membaca artikel ini silakan berlangganan harian " + this.activity.newspaper.publisher.name + " secara gratis dalam masa terbatas");
                        actionButton.setText(this.activity.getResources().getString(R.string.button_hint_free_subscribe));
                        actionButton.setOnClickListener(new SubscribeClickListener(this.activity, newspaper, dialog));
                        // Cancelling the dialog runs CancelListener with code 2 on the activity.
                        dialog.setOnCancelListener(new CancelListener(this.activity, 2));
                        dialog.setView(dialogView);
                        dialog.show();
                    }
                    HotspotArticleFragment fragment = this.activity.articleFragment;
                    // This runs for every parsed newspaper, so the article is filled in even while
                    // the subscribe dialog is open.
                    fragment.populateArticle(fragment.containerView, this.activity.article);
                }

            }

        }
    }
}
