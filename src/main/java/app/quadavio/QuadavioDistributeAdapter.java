/*
 * Shows one card per entry of a JSONArray for the distribute tab. setData swaps in a whole array
 * and redraws, and getItemCount reads that array, treating null as empty. onCreateViewHolder
 * inflates the card and caches its views in a QuadavioDistributeViewHolder. onBindViewHolder fills
 * those views from the entry at the given position and wires the card's button to an
 * ActionClickListener that carries the entry's id and "maximum".
 */
package app.quadavio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.android.setting.quadavio.QuadavioFragmentDistribute;
import com.bravemex.net.MyJson;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

public final class QuadavioDistributeAdapter extends RecyclerView.Adapter {
    /**
     * Null until setData is first called. Every row is read from this array by its position.
     */
    public JSONArray data;
    public final QuadavioFragmentDistribute fragment;

    public QuadavioDistributeAdapter(QuadavioFragmentDistribute fragment) {
        this.fragment = fragment;
        data = null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuadavioDistributeViewHolder vh = (QuadavioDistributeViewHolder) holder;
        // If the entry at this position is not a JSON object, no view is reset, so a recycled
        // holder keeps what it showed for an earlier row.
        JSONObject jo = MyJson.getJSONObject(data, position);
        if (jo != null) {
            String id = MyJson.getString(jo, "id");
            String imgUrl = MyJson.getString(jo, "image_url");
            String code = MyJson.getString(jo, "invoice");
            String date = MyJson.getString(jo, "invoice_date");
            String publisher = MyJson.getString(jo, "publisher");
            String title = MyJson.getString(jo, "title");
            String desc = MyJson.getString(jo, "description");
            int max = MyJson.getInt(jo, "maximum");
            // Both branches set the visibility explicitly, because recycled holders may still
            // carry the visibility left by a previous row.
            if (!imgUrl.equals("")) {
                vh.cover.setVisibility(View.VISIBLE);
                Picasso.get().load(imgUrl).into(vh.cover);
            } else {
                vh.cover.setVisibility(View.GONE);
            }
            vh.code.setText(code);
            vh.title.setText(title);
            vh.publisher.setText(publisher);
            vh.date.setText(date);
            // A description is shown only when it is non-empty, for the same recycling reason as
            // the cover.
            if (desc.equals("")) {
                vh.description.setVisibility(View.GONE);
            } else {
                vh.description.setVisibility(View.VISIBLE);
                vh.description.setText(desc);
            }
            vh.button.setClickable(true);
            // A new listener is set on each bind, so a recycled button never keeps the id of an
            // earlier row.
            vh.button.setOnClickListener(new ActionClickListener(this, vh, id, max, 0));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int p2) {
        // Every row uses this one layout, whatever view type is passed. It is inflated with
        // attachToRoot set to false because RecyclerView attaches the row itself.
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.quadavio_item_distribute, parent, false);
        QuadavioDistributeViewHolder holder = new QuadavioDistributeViewHolder(view);
        holder.cover = view.findViewById(R.id.udi_cover);
        holder.code = view.findViewById(R.id.udi_code);
        holder.publisher = view.findViewById(R.id.udi_publisher);
        holder.title = view.findViewById(R.id.udi_title);
        holder.description = view.findViewById(R.id.udi_desc);
        holder.date = view.findViewById(R.id.udi_date);
        holder.button = view.findViewById(R.id.udi_button);
        return holder;
    }

    @Override
    public int getItemCount() {
        return (data == null) ? 0 : data.length();
    }

    /**
     * Assigns the array without copying it and redraws every row. Passing null empties the list.
     */
    public void setData(JSONArray array) {
        data = array;
        notifyDataSetChanged();
    }
}
