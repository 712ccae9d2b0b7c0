/*
 * Receives the result of the hotspot lookup started by HotspotLoadTask. An instance with action 0
 * is the success consumer: it maps the first NewHotspot into a Hotspot2 and stores it as the
 * activity's article. Any other action makes it the error consumer. Both end by calling initViews,
 * so the screen is built whether the lookup found something, found nothing or failed.
 */
package app.hotspot;

import com.bravemex.android.revamp.entity.NewHotspot;
import com.bravemex.reader.activity.HotspotArticleActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

import model.Hotspot2;

public final class HotspotConsumer implements Consumer {
    public final HotspotArticleActivity activity;

    // 0 handles the loaded hotspot list, anything else handles an error
    public final int action;

    public HotspotConsumer(HotspotArticleActivity activity, int action) {
        this.action = action;
        this.activity = activity;

    }

    @Override
    public final void accept(Object result) {
        HotspotArticleActivity activity;
        NewHotspot value;
        Hotspot2 hotspot;
        switch(this.action) {
            case 0:
                List it = (List)result;
                activity = this.activity;
                // Only the first item is used, and a null or empty list leaves activity.article as
                // it was. A null first item sets article to null.
                if (it != null && !it.isEmpty()) {
                    value = (NewHotspot)it.get(0);
                    if (value == null) {
                        hotspot = null;
                    } else {
                        hotspot = new Hotspot2();
                        Integer uids = value.getId();
                        // Each nullable wrapper falls back to zero. For example, a null page gives
                        // pageNumber 0 and a null width gives scaleX 0.0.
                        hotspot.type = uids != null ? uids : 0;
                        uids = value.getPage();
                        hotspot.pageNumber = uids != null ? uids : 0;
                        Float pageWidth =  value.getPageWidth();
                        hotspot.pageWidth = pageWidth != null ? pageWidth : 0.0F;
                        Float pageHeight =  value.getPageHeight();
                        hotspot.pageHeight = pageHeight != null ? pageHeight : 0.0F;
                        Float offsetX =  value.getLeft();
                        hotspot.offsetX = offsetX != null ? offsetX : 0.0F;
                        Float offsetY =  value.getTop();
                        hotspot.offsetY = offsetY != null ? offsetY : 0.0F;
                        Float scaleX =  value.getWidth();
                        hotspot.scaleX = scaleX != null ? scaleX : 0.0F;
                        Float scaleY =  value.getHeight();
                        hotspot.scaleY = scaleY != null ? scaleY : 0.0F;
                        uids = value.getArticleId();
                        hotspot.articleId = uids != null ? uids : 0;
                        hotspot.pubType =  value.getPubType();
                        // The title, url and bookmark flag come only from the nested article. When
                        // that is null, these Hotspot2 fields keep their defaults.
                        if (value.getArticle() != null) {
                            hotspot.color =  value.getArticle().getTitle();
                            hotspot.imageUrl =  value.getArticle().getUrl();
                            Boolean getActiveHotspot =  value.getArticle().isBookmark();
                            // Boolean.TRUE.equals turns a null bookmark flag into false instead of
                            // failing on unboxing.
                            hotspot.visible = Boolean.TRUE.equals(getActiveHotspot);
                        }
                    }

                    activity.article = hotspot;
                }

                activity.initViews();
                break;
            default:
                // The error is cast but not otherwise used, and views are still initialised.
                Throwable error = (Throwable)result;
                activity = this.activity;
                activity.initViews();
                break;
        }

    }
}
