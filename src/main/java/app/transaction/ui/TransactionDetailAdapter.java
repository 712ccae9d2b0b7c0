/*
 * ListView adapter that shows the items of one transaction, each with a cover, title, description
 * and price. It reuses recycled row views through a holder stored in the view tag. Empty fields
 * hide their views, and prices are formatted with the owning fragment's priceFormat.
 */
package app.transaction.ui;

import app.core3.AppUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravemex.android.R;
import com.bravemex.android.setting.transaction.TransactionDetailFragment;
import com.bravemex.net.MyJson;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransactionDetailAdapter extends BaseAdapter {

  public final TransactionDetailFragment fragment;
  public final JSONArray items;
  public final Context context;

  public TransactionDetailAdapter(TransactionDetailFragment fragment, Context context, JSONArray items) {
    this.fragment = fragment;
    this.items = items;
    this.context = context;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    TransactionDetailHolder holder;
    // A new row is inflated and its views are looked up once. Reused rows take their holder from
    // the tag set here.
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.trans_item_detail, parent, false);
      holder = new TransactionDetailHolder();
      holder.cover = convertView.findViewById(R.id.tdi_image);
      holder.title = convertView.findViewById(R.id.tdi_title);
      holder.description = convertView.findViewById(R.id.tdi_description);
      holder.price = convertView.findViewById(R.id.tdi_price);
      convertView.setTag(holder);
    } else {
      holder = (TransactionDetailHolder) convertView.getTag();
    }

    JSONObject data = MyJson.getJSONObject(items, position);
    String cover = MyJson.getString(data,"cover");
    // Each field sets visibility in both branches because a reused row may still be hidden from a
    // previous item.
    if (cover.equals("")) {
      holder.cover.setVisibility(View.GONE);
    } else {
      holder.cover.setVisibility(View.VISIBLE);
      Picasso.get().load(cover).into(holder.cover);
    }
    String title = MyJson.getString(data, "title");
    if (title.equals("")) {
      holder.title.setVisibility(View.GONE);
    } else {
      holder.title.setVisibility(View.VISIBLE);
      holder.title.setText(title);
    }
    String desc = MyJson.getString(data, "desc");
    if (desc.equals("")) {
      holder.description.setVisibility(View.GONE);
    } else {
      holder.description.setVisibility(View.VISIBLE);
      holder.description.setText(desc);
    }
    double price = MyJson.getDouble(data, "price");
    // The fragment's priceFormat must be set before rows are drawn.
    holder.price.setText(fragment.priceFormat.format(price));

    if (AppUtils.isTablet()) {
      holder.title.setTextSize(18);
      holder.description.setTextSize(18);
      holder.price.setTextSize(18);
    }

    return convertView;
  }

  @Override
  public int getCount() {
    // The length of the fixed items array is supplied at construction.
    return items.length();
  }

  @Override
  public final Object getItem(int position) {
    // No item objects or stable ids are exposed; callers read the JSONArray directly.
    return null;
  }

  @Override
  public final long getItemId(int position) {
    return 0;
  }
}
