/*
 * Shows the item breakdown of one invoice. It reads the invoice JSON string from the fragment
 * arguments, writes the code and the formatted total as highlighted HTML, and gives the products
 * array to a list adapter. With no argument string the whole view is hidden. If the string does
 * not parse, the view stays visible with the layout's own text and no adapter.
 */
package com.bravemex.android.setting.transaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core3.AppUtils;

import app.transaction.ui.TransactionDetailAdapter;

import com.bravemex.android.R;
import com.bravemex.net.MyJson;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransactionDetailFragment extends Fragment
{

    /**
     * Literal Rp, then thousands grouping with no decimals. For example, 25000.0 becomes Rp 25,000
     * where the locale groups with commas.
     */
    public final DecimalFormat priceFormat = new DecimalFormat("'Rp' #,###");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.trans_fragment_detail, container, false);

        Bundle bundle = getArguments();
        String data = "";
        if(bundle != null)
            data = bundle.getString("invoice_data", "");

        if("".equals(data)) {
            view.setVisibility(View.GONE);
        } else {
            JSONObject invoice = MyJson.getJSONObject(data);

            TextView codeText = view.findViewById(R.id.tfd_code);
            TextView priceText = view.findViewById(R.id.tfd_price);
            // On tablets both headers use 18, which setTextSize(float) reads as scaled pixels.
            if(AppUtils.isTablet()) {
                codeText.setTextSize(18);
                priceText.setTextSize(18);
            }
            ListView listView = view.findViewById(R.id.tfd_listview);
            // Lets list rows draw into the list's padding while scrolling.
            listView.setClipToPadding(false);

            if(invoice != null) {
                codeText.setText(AppUtils.fromHtml("<strong><font color=\"#f16c5e\">" + MyJson.getString(invoice, "code") + "</font></strong>"));
                String price = "Total: <font color=\"#f16c5e\">" + priceFormat.format(MyJson.getDouble(invoice, "amount")) + "</font>";
                priceText.setText(AppUtils.fromHtml(price));

                JSONArray array = MyJson.getJSONArray(invoice, "products");
                TransactionDetailAdapter adapter = new TransactionDetailAdapter(this, getContext(), array);
                listView.setAdapter(adapter);
            }
        }

        return view;
    }
}
