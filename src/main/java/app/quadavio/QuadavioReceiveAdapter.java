/*
 * Lists received items, one card per entry of a JSONArray, like the distribute adapter but with no
 * click handling. setData replaces the array and redraws, and getItemCount treats null as empty.
 * onCreateViewHolder inflates the card, caches its views and hides the description.
 * onBindViewHolder then fills the cached views from the entry at the given position.
 */
package app.quadavio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.net.MyJson;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

public final class QuadavioReceiveAdapter extends RecyclerView.Adapter {
    public JSONArray data = null;

    public QuadavioReceiveAdapter() {
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuadavioReceiveViewHolder vh = (QuadavioReceiveViewHolder) holder;
        // An entry that is not a JSON object leaves the holder's previous content in place.
        JSONObject jo = MyJson.getJSONObject(data, position);
        if (jo != null) {
            String imgUrl = MyJson.getString(jo, "image_url");
            String publisher = MyJson.getString(jo, "publisher");
            String title = MyJson.getString(jo, "title");
            String desc = MyJson.getString(jo, "description");
            String email = MyJson.getString(jo, "email");
            String fullName = MyJson.getString(jo, "fullname");
            String date = MyJson.getString(jo, "invoice_date");
            if (imgUrl.equals("")) {
                vh.cover.setVisibility(View.GONE);
            } else {
                vh.cover.setVisibility(View.VISIBLE);
                Picasso.get().load(imgUrl).into(vh.cover);
            }
            // A fullname F with an email E gives "F (E)". An empty email gives just F.
            String owner = (email.equals("")) ? fullName : fullName + " (" + email + ")";
            vh.owner.setText(owner);
            vh.publisher.setText(publisher);
            vh.title.setText(title);
            // As with the cover, both branches set the visibility, so a recycled holder never
            // keeps the previous row's state.
            if (desc.equals("")) {
                vh.description.setVisibility(View.GONE);
            } else {
                vh.description.setVisibility(View.VISIBLE);
                vh.description.setText(desc);
            }
            vh.invoiceDate.setText(date);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.quadavio_item_receive, parent, false);
        QuadavioReceiveViewHolder holder = new QuadavioReceiveViewHolder(view);
        holder.cover = view.findViewById(R.id.uri_cover);
        holder.owner = view.findViewById(R.id.uri_owner);
        holder.publisher = view.findViewById(R.id.uri_publisher);
        holder.title = view.findViewById(R.id.uri_title);
        TextView desc = holder.description = (TextView) view.findViewById(R.id.uri_description);
        holder.invoiceDate = view.findViewById(R.id.uri_invoice_date);
        // Hidden when the card is created, so the description shows only after a bind finds a
        // non-empty one.
        desc.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public int getItemCount() {
        return (data == null) ? 0 : data.length();
    }

    /**
     * Assigns the array and redraws every row. Passing null empties the list.
     */
    public void setData(JSONArray array) {
        data = array;
        notifyDataSetChanged();
    }
}
