/*
 * Handles taps on the controls of the article screen. Each listener instance gets one action code
 * when it is built. Codes 1 and 2 open FullScreenImageArticleFragment with the image, title and
 * caption from the Hotspot2 that ArticleResultCallback stored on the activity; code 1 also passes
 * the credit. Code 3 posts the fragment's article id to the subscription-quota endpoint, and
 * SubsQuotaCallback handles the reply. Every other code, including 0, 4 to 9 and any unlisted
 * value, only hides the activity's settings panel.
 */
package app.hotspot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bravemex.net.ApiTask;
import com.bravemex.reader.activity.FullScreenImageArticleFragment;
import com.bravemex.reader.activity.HotspotArticleActivity;
import com.bravemex.reader.activity.HotspotArticleFragment;
import com.bravemex.util.MyConfig;

import model.Hotspot2;
import app.core3.AppUtils;
import app.core3.DownloadUtils;

public final class HotspotClickListener implements View.OnClickListener {
    /**
     * Fixed for the life of the listener and chosen by whoever registers it. Each tap switches on
     * this value.
     */
    public final int action;
    public final HotspotArticleFragment fragment;

    public HotspotClickListener(HotspotArticleFragment hotspotArticleFragment, int action) {
        this.action = action;
        this.fragment = hotspotArticleFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((HotspotArticleActivity) this.fragment.getActivity()).hideSettingsPanel();
                return;
            case 1: {
                // Opens the article image full screen, including its credit
                HotspotArticleFragment l = this.fragment;
                DownloadUtils.getDb();
                // The activity's article is set once an article has loaded. While
                // it is null the click does nothing. requireActivity throws if the fragment is
                // detached.
                Hotspot2 hotspot = ((HotspotArticleActivity) l.requireActivity()).article;
                if (hotspot != null) {
                    Intent intent = new Intent(l.getContext(), FullScreenImageArticleFragment.class);
                    Bundle bundle = new Bundle();
                    // ArticleResultCallback stores image_credit in shapeName, image_url in iconName
                    // and image_caption in iconUrl. The receiving screen reads these exact key
                    // strings, including the "tumbnail_intent" spelling, so keep them unchanged.
                    bundle.putString("credit_intent", hotspot.shapeName);
                    bundle.putString("image_intent", hotspot.iconName);
                    // The title is read from color, which is where ArticleResultCallback stores
                    // the article title.
                    bundle.putString("title_intent", hotspot.color);
                    bundle.putString("tumbnail_intent", hotspot.iconUrl);
                    intent.putExtras(bundle);
                    AppUtils.startActivityWithFade(l.requireActivity(), intent);
                }
                return;
            }
            case 2: {
                // Opens the article image full screen without its credit
                HotspotArticleFragment l = this.fragment;
                DownloadUtils.getDb();
                // Same rule as code 1: if no article has loaded yet, the tap is ignored.
                Hotspot2 hotspot = ((HotspotArticleActivity) l.requireActivity()).article;
                if (hotspot != null) {
                    Intent intent = new Intent(l.getContext(), FullScreenImageArticleFragment.class);
                    Bundle bundle = new Bundle();
                    // This action sets no credit_intent key, so the image screen receives no
                    // credit.
                    bundle.putString("image_intent", hotspot.iconName);
                    bundle.putString("title_intent", hotspot.color);
                    bundle.putString("tumbnail_intent", hotspot.iconUrl);
                    intent.putExtras(bundle);
                    AppUtils.startActivityWithFade(l.getActivity(), intent);
                }
                return;
            }
            case 3: {
                // Requests the subscription quota for this article
                HotspotArticleFragment l = this.fragment;
                // The tag "sub_quota" must match the check in SubsQuotaCallback.onMyApiResult,
                // which ignores replies with any other tag.
                ApiTask task = new ApiTask(new SubsQuotaCallback(l), "sub_quota");
                // The form body carries the fragment's articleId, so an articleId of 42 sends
                // article_id=42.
                task.setPost("article_id=" + l.articleId);
                task.execute(new String[]{MyConfig.BASE_API_URL + "/newspaper/subs-quota"});
                return;
            }
            case 4:
                ((HotspotArticleActivity) this.fragment.getActivity()).hideSettingsPanel();
                return;
            case 5:
                ((HotspotArticleActivity) this.fragment.getActivity()).hideSettingsPanel();
                return;
            case 6:
                ((HotspotArticleActivity) this.fragment.getActivity()).hideSettingsPanel();
                return;
            case 7:
                ((HotspotArticleActivity) this.fragment.getActivity()).hideSettingsPanel();
                return;
            case 8:
                ((HotspotArticleActivity) this.fragment.getActivity()).hideSettingsPanel();
                return;
            case 9:
                ((HotspotArticleActivity) this.fragment.getActivity()).hideSettingsPanel();
                return;
            default:
                ((HotspotArticleActivity) this.fragment.getActivity()).hideSettingsPanel();
                return;
        }
    }
}
