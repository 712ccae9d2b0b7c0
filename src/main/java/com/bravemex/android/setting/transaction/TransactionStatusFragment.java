/*
 * Builds one HTML text summarizing an invoice: the code, date_txt, a status label chosen from the
 * status field, payment_via, the formatted total and payment_desc. The invoice arrives as a JSON
 * string in the fragment arguments, and an empty string clears the text. The products array is
 * scanned once to count publications and packages and to pick the first item. Those counts decide
 * whether a description follows the total.
 */
package com.bravemex.android.setting.transaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core3.AppUtils;

import com.bravemex.android.R;
import com.bravemex.net.MyJson;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransactionStatusFragment extends Fragment
{

    public final DecimalFormat priceFormat = new DecimalFormat("'Rp' #,###");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.trans_fragment_status, container, false);

        Bundle bundle = getArguments();
        String data = "";
        if(bundle != null)
            data = bundle.getString("invoice_data", "");

        TextView content1 = view.findViewById(R.id.tfs_content_1);
        String content = "";
        if("".equals(data)) {
            content1.setText("");
        } else {
            JSONObject invoice = MyJson.getJSONObject(data);

            if(invoice != null) {
                String code = MyJson.getString(invoice, "code");
                // Only status 1 gets the first label; every other value gets the second.
                String status = MyJson.getInt(invoice, "status") == 1 ? "Selesai" : "Menunggu Pembayaran";
                String type = MyJson.getString(invoice, "payment_via");
                double total = MyJson.getDouble(invoice, "amount");
                String dateTxt = MyJson.getString(invoice, "date_txt");

                content += "<strong><font color=\"#f16c5e\">" + code + "</font></strong><br>";
                content += dateTxt + "<br>";
                content += "Status: <font color=\"#f16c5e\">" + status + "</font><br>";
                content += "Jenis Pembayaran: <font color=\"#f16c5e\">" + type + "</font><br>";

                JSONArray products = MyJson.getJSONArray(invoice, "products");
                JSONObject firstItem = null;
                int publicationQty = 0;
                int packageQty = 0;
                int itemQty;
                int productType;
                if(products != null && products.length() > 0) {
                    for(int i = 0; i < products.length(); i++) {
                        // Every product counts as one, whatever other fields it has, so the counts
                        // are numbers of entries.
                        itemQty = 1;
                        JSONObject item = MyJson.getJSONObject(products, i);
                        productType = MyJson.getInt(item, "type");
                        // type 5 is a subscription package, types 1 to 4 are publications
                        if(productType == 5)
                            packageQty += itemQty;
                        else if(productType > 0 && productType < 5)
                            publicationQty += itemQty;

                        // first item, used for the description when there is at most one item
                        if(firstItem == null && productType > 0 && productType < 100)
                            firstItem = item;
                    }
                }

                // Example: types 1, 3 and 5 give publicationQty 2 and packageQty 1. That makes
                // totalItem 3 and the description "2 Publikasi, 1 Paket Berlangganan". Types
                // outside 1 to 5 are not counted.
                int totalItem = publicationQty + packageQty;
                String description = "";
                if(totalItem > 1) {
                    if(publicationQty > 0)
                        description = publicationQty + " Publikasi";
                    if((publicationQty > 0) && (packageQty > 0))
                        description = description + ", ";
                    if(packageQty > 0)
                        description += packageQty + " Paket Berlangganan";
                } else if(firstItem != null) {
                    description = MyJson.getString(firstItem, "title");
                    String desc = MyJson.getString(firstItem, "desc");

                    // Type 4 always gets desc prepended, even when desc is empty; other types get
                    // it only when desc is non-empty. For example, title A with desc B gives "B,
                    // A".
                    if(MyJson.getInt(firstItem, "type") == 4)
                        description = desc + ", " + description;
                    else {
                        if(!desc.equals(""))
                            description = desc + ", " + description;
                    }
                }

                // Exactly one counted item shows the total alone. Any other count, including 0,
                // appends the description in parentheses, and those parentheses are empty when no
                // description was set.
                if(totalItem == 1)
                    content += "Total: <font color=\"#f16c5e\">" + priceFormat.format(total) + "</font>";
                else
                    content += "Total: <font color=\"#f16c5e\">" + priceFormat.format(total) + "</font> (" + description + ")";

                // finally add the payment instruction
                content += "<br><br>" + MyJson.getString(invoice, "payment_desc");
            }

            content1.setText(AppUtils.fromHtml(content));
        }

        return view;
    }

}
