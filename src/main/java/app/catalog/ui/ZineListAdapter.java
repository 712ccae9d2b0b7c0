/*
 * Binds zines into zine_item_list rows, each showing the client name, the zine title, a Picasso
 * thumbnail with a resized layered placeholder and a favourite heart. Each row gets two
 * ZineItemClickListener instances that share the holder. The row layout's listener opens the
 * detail, and the heart's listener toggles the publisher favourite and repaints the icon. setData
 * swaps the list and redraws everything.
 */
package app.catalog.ui;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.MultiTypeHandler;

import com.bravemex.android.R;
import com.bravemex.model.zine.Zine;
import com.squareup.picasso.Picasso;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class ZineListAdapter extends RecyclerView.Adapter {

    /**
     * Null until setData is called; while it is null, getItemCount reports 0 and binding does
     * nothing.
     */
    public List<Zine> zines;

    @Override
    public int getItemCount() {
        return this.zines == null ? 0 : this.zines.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ZineListViewHolder vh = (ZineListViewHolder) holder;
        Context context = vh.itemView.getContext();

        if (this.zines != null && context != null) {
            Zine zine = this.zines.get(position);

            // nama_klien goes into titleText and the zine title into dateText.
            String titleString = zine.nama_klien;
            String subtitleString = zine.title;

            vh.titleText.setText(titleString);
            vh.dateText.setText(subtitleString);

            // The holder-first constructor makes this the detail-opening listener.
            ZineItemClickListener l = new ZineItemClickListener(vh, context, zine);
            vh.holderLayout.setOnClickListener(l);

            // The placeholder's layer 0 is sized to the zine's image width and height before it is
            // handed to Picasso.
            LayerDrawable ld = (LayerDrawable) ContextCompat.getDrawable(vh.itemView.getContext(), R.drawable.image_background_placeholder);
            if (ld != null) {
                ld.setLayerWidth(0, zine.image_width);
                ld.setLayerHeight(0, zine.image_height);
            }


            // An empty URL leaves the ribbon untouched and clears the image.
            if (!zine.thumb_url.equals("")) {
                // The ribbon is hidden before the load, and the MultiTypeHandler callback receives
                // the zine and holder.
                vh.ribbonImage.setVisibility(View.GONE);

                Picasso.get().load(zine.thumb_url).placeholder(ld).into(vh.image, new MultiTypeHandler(16, zine, false, vh));
            } else {
                Picasso.get().cancelRequest(vh.image);
                vh.image.setImageDrawable(null);
            }

            // The heart image is reset on every bind from is_fav, so a recycled row never keeps
            // another zine's state.
            if (zine.publisher.is_fav) {
                vh.favIcon.setImageResource(R.drawable.button_my_fav_merah);
            } else {
                vh.favIcon.setImageResource(R.drawable.button_my_fav);
            }

            // Only stop_publish equal to 1 hides the heart; every other value shows it.
            if (zine.stop_publish == 1) {
                vh.favIcon.setVisibility(View.GONE);
            } else {
                vh.favIcon.setVisibility(View.VISIBLE);
            }

            // The zine-first constructor makes this a favourite toggle that repaints this holder's
            // icon.
            vh.favIcon.setOnClickListener(new ZineItemClickListener(zine, context, vh));

        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to parent because RecyclerView attaches rows itself.
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.zine_item_list, parent, false);
        ZineListViewHolder vh = new ZineListViewHolder(view);
        RelativeLayout holder = vh.itemView.findViewById(R.id.zine_list_holder);
        vh.image = vh.itemView.findViewById(R.id.zine_list_image);
        vh.titleText = view.findViewById(R.id.zine_list_title);
        vh.dateText = view.findViewById(R.id.zine_list_date);
        vh.favIcon = view.findViewById(R.id.zine_fav_icon);

        TextView textfree = view.findViewById(R.id.zine_free);
        vh.holderLayout = view.findViewById(R.id.holder);
        vh.ribbonImage = view.findViewById(R.id.image_view_ribbon);
        return vh;
    }

    /**
     * Null maps to a new empty list; a non-null list is kept by reference.
     */
    public void setData(List<Zine> zineList) {
        if (zineList == null) {
            this.zines = new ArrayList<>();
        } else {
            this.zines = zineList;
        }

        notifyDataSetChanged();
    }
}
