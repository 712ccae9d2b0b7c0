/*
 * RecyclerView adapter that shows one row per transaction in a JSONArray. Each row shows the
 * invoice code, a product summary, the formatted amount, and a status coloured by status id. The
 * products array is scanned to count publications and subscription packages and to find a cover
 * image. Context and priceFormat must be assigned before the first row is created or bound.
 * setData swaps the array and redraws all rows.
 */
package app.transaction.ui;

import app.core3.AppUtils;

import app.pdf.ActionClickListener;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.net.MyJson;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionAdapter extends RecyclerView.Adapter {

  /**
   * May be null, in which case the list reports no items.
   */
  public JSONArray data;
  public Context context;
  public DecimalFormat priceFormat;

  public void setData(JSONArray data) {
    this.data = data;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    // A null array means zero items, so the list is empty until setData is called.
    return data == null ? 0 : data.length();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(context);
    View root = layoutInflater.inflate(R.layout.trans_item, parent, false);
    TransactionViewHolder holder = new TransactionViewHolder(root);

    holder.layout = root.findViewById(R.id.ti_layout);
    holder.image = root.findViewById(R.id.ti_image);
    holder.title = root.findViewById(R.id.ti_title);
    holder.description = root.findViewById(R.id.ti_description);
    holder.price = root.findViewById(R.id.ti_price);
    holder.status = root.findViewById(R.id.ti_status);
    // Stores the layout's original status colours on the view itself, so a recycled row whose
    // status was turned green can be restored when rebound.
    holder.status.setTag(R.id.ti_status, holder.status.getTextColors());
    holder.moreButton = root.findViewById(R.id.ti_more_button);

    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
    TransactionViewHolder holder = (TransactionViewHolder) rawHolder;

    JSONObject trans;
    try {
      // Throws JSONException if the entry is not an object. That exception is caught at the end of
      // this method, leaving the row unbound.
      trans = data.getJSONObject(position);
      if (trans == null) {
        holder.layout.setVisibility(View.GONE);
      } else {
        String imageUrl = "";
        JSONArray arr = MyJson.getJSONArray(trans, "products");
        // A missing products array is treated as empty, so the counts stay at zero and no cover is
        // set.
        if (arr == null) arr = new JSONArray();
        JSONObject dataFirst = null;
        int typePubCount = 0;
        int typeSubscribeCount = 0;
        // type 5 is a subscription package, types 1-4 are single publications
        for (int i = 0; i < arr.length(); i++) {
          JSONObject obj = MyJson.getJSONObject(arr, i);
          int transType = MyJson.getInt(obj, "type");
          if (transType == 5)
            ++typeSubscribeCount;
          else if (transType > 0 && transType < 5)
            ++typePubCount;
          // The first product with a type from 1 to 99 supplies the cover and the title used when
          // there is a single product.
          if (dataFirst == null && transType > 0 && transType < 100) {
            imageUrl = MyJson.getString(obj, "cover");
            dataFirst = obj;
          }
        }

        String productValue = "";
        // With more than one counted product, the summary shows counts. For example, 2
        // publications and 1 package give "2 Publikasi, 1 Paket Berlangganan". One product, or
        // only types from 6 to 99, falls through to the title of dataFirst.
        if (typePubCount + typeSubscribeCount > 1) {
          if (typePubCount > 0) {
            productValue += typePubCount + " Publikasi";
          }
          if (typePubCount > 0 && typeSubscribeCount > 0)
            productValue += ", ";

          if (typeSubscribeCount > 0) {
            productValue += typeSubscribeCount + " Paket Berlangganan";
          }
        } else if (dataFirst != null) {
          productValue = MyJson.getString(dataFirst, "title");
          String desc = MyJson.getString(dataFirst, "desc");
          // Type 4 always prefixes desc. With an empty desc this gives ", title". Other types add
          // the prefix only when desc is non-empty.
          if (MyJson.getInt(dataFirst, "type") == 4) {
            productValue = desc + ", " + productValue;
          } else {
            if (!desc.equals("")) {
              productValue = desc + ", " + productValue;
            }
          }
        }

        String inv = MyJson.getString(trans, "code");
        double price = MyJson.getDouble(trans, "amount");
        int statId = MyJson.getInt(trans, "status");
        String statTxt = MyJson.getString(trans, "status_txt");

        // Visibility is set in both branches because a recycled holder may have been hidden by an
        // earlier row.
        if (imageUrl.equals(""))
          holder.image.setVisibility(View.GONE);
        else {
          holder.image.setVisibility(View.VISIBLE);
          Picasso.get().load(imageUrl).into(holder.image);
        }

        holder.title.setText(inv);
        holder.description.setText(productValue);
        holder.price.setText(priceFormat.format(price));
        holder.status.setText(statTxt);

        if (AppUtils.isTablet()) {
          holder.title.setTextSize(18);
          holder.description.setTextSize(18);
          holder.price.setTextSize(18);
          holder.status.setTextSize(18);
        }

        // Status 1 sets a green text colour; other statuses get the layout's colour.
        switch (statId) {
          case 1:
            holder.status.setTextColor(AppUtils.getColorCompat(context, R.color.my_green));
            break;
          default:
            holder.status.setTextColor((ColorStateList) holder.status.getTag(R.id.ti_status));
            break;
        }

        // The listener receives 23, this adapter and the row's JSON object, and it is replaced on
        // each bind so a recycled row never keeps an old transaction.
        holder.moreButton.setOnClickListener(new ActionClickListener(23, this, trans));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

}
