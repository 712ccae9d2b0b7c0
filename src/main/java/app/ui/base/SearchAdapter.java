/*
 * Shows search results as cover cards and, as an ApiTask callback, opens the detail screen of a
 * fetched product. Binding sizes a placeholder to each result's image dimensions, loads the cover
 * with Picasso into a MultiTypeHandler callback, and fills subtitle and price from the Search
 * item. A click goes to an ActionClickListener built with 8, this adapter and the item. API
 * replies are routed by their callback tag, each parsed from the first object of a JSON array.
 */
package app.ui.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core3.AppUtils;
import app.pdf.ActionClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.MultiTypeHandler;

import com.bravemex.android.R;
import com.bravemex.android.book.BookDetailActivity;
import com.bravemex.android.newspaper.NewspaperDetailNavActivity;
import com.bravemex.android.zine.ZineDetailActivity;
import com.bravemex.model.Search;
import com.bravemex.model.book.Book;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.model.zine.Zine;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * adapter class used to handle search lists result
 *
 * @see ApiTask.ApiTaskInterface
 * @see FullItemViewHolder
 */
public final class SearchAdapter extends RecyclerView.Adapter implements ApiTask.ApiTaskInterface {
    /**
     * Must be assigned before an API reply arrives, since every detail Intent is built from it.
     */
    public Context context;
    /**
     * Must be set before the list is shown; getItemCount reads it without a null check.
     */
    public List items;

    /**
     * Held for callers through the getter and setter; binding and reply handling do not read it.
     */
    public Newspaper newspaper;


    public void setNewspaper(Newspaper newspaper) {
        this.newspaper = newspaper;
    }

    public Newspaper getNewspaper() {
        return newspaper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ns_item_full, parent, false);

        FullItemViewHolder holder = new FullItemViewHolder(view);

        holder.cover = view.findViewById(R.id.image_view);
        holder.cover.setClipToOutline(true);

        holder.ribbon = view.findViewById(R.id.image_view_ribbon);
        holder.titleHolder = view.findViewById(R.id.holder_title);
        holder.titleText = view.findViewById(R.id.textview_title);
        holder.subtitleText = view.findViewById(R.id.textview_subtitle);
        holder.priceText = view.findViewById(R.id.textview_price);
        holder.card = view.findViewById(R.id.card_image);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FullItemViewHolder holder = (FullItemViewHolder) viewHolder;

        // The row and subtitle start hidden on each bind, clearing state left by a recycled
        // holder.
        holder.itemView.setVisibility(View.GONE);

        holder.subtitleText.setVisibility(View.GONE);

        Search obj = (Search) items.get(position);
        // Layer 0 of the placeholder is resized to the result's image size, e.g. 120 by 180, the
        // same size Picasso resizes the cover to.
        AppUtils.setPlaceholderImage(holder.cover, holder.itemView.getContext(), obj.getImageWidth(), obj.getImageHeight());
        LayerDrawable backgroundPlaceholder = (LayerDrawable) AppCompatResources.getDrawable(holder.itemView.getContext(), R.drawable.image_background_placeholder);
        if (null != backgroundPlaceholder) {
            backgroundPlaceholder.setLayerWidth(0, obj.getImageWidth());
            backgroundPlaceholder.setLayerHeight(0, obj.getImageHeight());
        }
        // Only products typed koran, in any letter case, get a card with elevation 8; every other
        // type is flat.
        if (obj.getProductType().equalsIgnoreCase("koran")) {
            holder.card.setCardElevation(8f);
        } else {
            holder.card.setCardElevation(0f);
        }
        // An empty cover URL skips loading and keeps the placeholder set above.
        if (!obj.getCoverUrl().equals("")) {
            Picasso.get().load(obj.getCoverUrl())
                    .resize(obj.getImageWidth(), obj.getImageHeight())
                    .placeholder(backgroundPlaceholder)
                    .into(holder.cover, new MultiTypeHandler(6, holder, false, obj));
        }

        // Title text is hidden while its holder is fixed at 45 dp for every result.
        holder.titleText.setVisibility(View.GONE);
        holder.titleHolder.getLayoutParams().height = AppUtils.dpToPx(45.0F);

        // The subtitle is always shown: the author for products typed exactly Buku, the title for
        // the rest.
        if (obj.getProductType().equals("Buku")) {
            holder.subtitleText.setVisibility(View.VISIBLE);
            holder.subtitleText.setText(obj.getAuthor());
        } else {
            holder.subtitleText.setVisibility(View.VISIBLE);
            holder.subtitleText.setText(obj.getTitle());
        }

        // The price view may be absent from the layout; when present it is hidden for an empty
        // price text.
        if (null != holder.priceText) {
            holder.priceText.setVisibility(View.VISIBLE);
            if (obj.getPriceTxt().isEmpty()) {
                holder.priceText.setVisibility(View.GONE);
            } else {
                holder.priceText.setText(obj.getPriceTxt());
            }
        }

        holder.itemView.setOnClickListener(new ActionClickListener(8, this, obj));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onMyApiError(String callback, String message) {
    }

    @Override
    public void onMyApiResult(String callback, String result) {
        // The tag picks the parser and detail screen; each branch opens a screen only when the
        // array's first element is a JSON object.
        if (callback.equals("newspaper")) {
            JSONArray jsonArray = MyJson.getJSONArray(result);
            JSONObject jsonObject = MyJson.getJSONObject(jsonArray, 0);
            if (null != jsonObject) {
                Newspaper FInstance = Newspaper.parseJson(jsonObject);
                Intent intent = new Intent(context, NewspaperDetailNavActivity.class);
                intent.putExtra("nsd_extra_ns", FInstance);
                AppUtils.startActivityWithFadeSafe(context, intent);
            }
        } else if (callback.equals("zine")) {
            JSONArray jsonArray = MyJson.getJSONArray(result);
            // An empty or missing array ends handling without opening anything.
            if (null == jsonArray || jsonArray.length() <= 0) return;
            JSONObject jsonObject = MyJson.getJSONObject(jsonArray, 0);
            if (null != jsonObject) {
                Zine zine = Zine.parseJson(jsonObject);
                Intent intent = new Intent(context, ZineDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra_zine_model", zine);
                intent.putExtras(bundle);
                AppUtils.startActivityWithFadeSafe(context, intent);
            }
        } else {
            // Any tag other than newspaper or zine is handled as a book and sent under the key
            // book.
            JSONArray arr = MyJson.getJSONArray(result);
            if (null == arr || arr.length() <= 0) return;

            JSONObject jsonObject = MyJson.getJSONObject(arr, 0);
            if (jsonObject != null) {
                Book current = Book.parseJson(jsonObject);
                Bundle b = new Bundle();
                b.putParcelable("book", current);

                Intent intent = new Intent(context, BookDetailActivity.class);
                intent.putExtras(b);
                AppUtils.startActivityWithFadeSafe(context, intent);
            }
        }
    }
}
