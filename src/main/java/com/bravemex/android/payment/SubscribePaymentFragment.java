/*
 * Builds one tab of the article payment screen as a column of SubScribeView blocks. The "type"
 * argument chooses the blocks, and each block is fed the articleItems array of the host
 * PaymentArticleMethodActivity. Type 1 always adds a type-1 block, plus a divider and a type-4
 * block when an article's product type is in productTypes. Type 2 adds a type-2 block, a divider
 * and a type-3 block tied to the host hotspot's article id. Each block is marked as in-article
 * with payment type 3.
 */
package com.bravemex.android.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bravemex.android.R;
import com.bravemex.android.common.BaseFragment;
import com.bravemex.model.CartItem;
import com.bravemex.net.MyJson;
import com.bravemex.ui.SubScribeView;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

public class SubscribePaymentFragment extends BaseFragment {

    /**
     * Product-type codes that make type 1 add its second block; contains compares them as Integer
     * values.
     */
    public final List productTypes = Arrays.asList(9, 10, 19, 20, 21, 22, 23, 24);
    public int type;
    public JSONArray articles;
    public LinearLayout container;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_payment_method, viewGroup, false);

        // The casts require the host to be PaymentArticleMethodActivity. With no host, articles
        // stays null and setData receives null.
        if ((PaymentArticleMethodActivity) getActivity() != null) {
            articles = ((PaymentArticleMethodActivity) getActivity()).articleItems;
        }
        // Needs an arguments bundle; a missing "type" key reads as 0, which adds no blocks.
        type = getArguments().getInt("type");
        RelativeLayout emptyView;
        SubScribeView articleView;
        ViewGroup.MarginLayoutParams pm;
        if (type == 1) {

            emptyView = (RelativeLayout) view.findViewById(R.id.nsf_empty_view);
            container = view.findViewById(R.id.holder);

            articleView = new SubScribeView(getContext());
            articleView.setType(type);
            articleView.setInArticlePosition(true);
            articleView.setPaymentType(3);
            articleView.setData(articles);

            pm = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels: 50 on every side of each block.
            pm.setMargins(50, 50, 50, 50);
            articleView.setLayoutParams(pm);

            container.addView(articleView);

            boolean isAgent = false;
            // Each article is parsed into a CartItem, and any single match in productTypes is
            // enough. Entries that parse to null are skipped.
            if (articles != null) {
                for (int i = 0; i < articles.length(); i++) {
                    CartItem article = CartItem.parseCartItemJson(MyJson.getJSONObject(articles, i));
                    if (article != null && productTypes.contains(article.product_type)) {
                        isAgent = true;
                    }
                }
            }

            if (isAgent) {

                View divider = new View(getContext());

                RelativeLayout.LayoutParams dividerLp = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1);
                dividerLp.setMarginStart(20);
                dividerLp.topMargin = 50;
                dividerLp.bottomMargin = 50;
                dividerLp.setMarginEnd(20);
                divider.setLayoutParams(dividerLp);
                divider.setBackgroundResource(R.color.grey_empty_text);

                container.addView(divider);

                SubScribeView article2View = new SubScribeView(getContext());
                // The second block is type 4 and gets the same article data.
                article2View.setType(4);
                article2View.setInArticlePosition(true);
                article2View.setPaymentType(3);
                article2View.setData(articles);

                ViewGroup.MarginLayoutParams pm2 = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                pm2.setMargins(50, 50, 50, 50);
                article2View.setLayoutParams(pm2);

                container.addView(article2View);
            }
        } else if (type == 2) {

            emptyView = view.findViewById(R.id.nsf_empty_view);
            container = view.findViewById(R.id.holder);

            articleView = new SubScribeView(getContext());
            articleView.setType(type);
            articleView.setInArticlePosition(true);
            articleView.setPaymentType(3);
            articleView.setData(articles);

            pm = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            pm.setMargins(50, 50, 50, 50);
            articleView.setLayoutParams(pm);

            container.addView(articleView);

            View divider = new View(getContext());
            RelativeLayout.LayoutParams dividerLp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1);
            dividerLp.setMarginStart(20);
            dividerLp.topMargin = 50;
            dividerLp.bottomMargin = 50;
            dividerLp.setMarginEnd(20);
            divider.setLayoutParams(dividerLp);
            divider.setBackgroundResource(R.color.grey_empty_text);

            container.addView(divider);

            SubScribeView article2View = new SubScribeView(getContext());
            // Type 2's second block is type 3 and also receives the article id.
            article2View.setType(3);
            article2View.setInArticlePosition(true);
            article2View.setPaymentType(3);

            // PaymentArticleMethodActivity.onCreate replaces a missing hotspot with a new
            // Hotspot2, so once it has run, hotspot is non-null here.
            if ((PaymentArticleMethodActivity) getActivity() != null) {
                article2View.setArticleId(((PaymentArticleMethodActivity) getActivity()).hotspot.articleId);
            }

            article2View.setData(articles);

            ViewGroup.MarginLayoutParams pm2 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            pm2.setMargins(50, 50, 50, 50);
            article2View.setLayoutParams(pm2);

            container.addView(article2View);
        }

        PaymentArticleMethodActivity activity = (PaymentArticleMethodActivity) getActivity();

        // For types other than 1 and 2, the inflated layout is returned with no blocks added.
        return view;
    }

}
