/*
 * Fetches the user's vouchers with a GET to "/voucher" and rebuilds a vertical list of TextViews
 * from the JSON array it returns. loadVouchers starts each fetch and cancels any earlier one;
 * onMyApiResult refills items and then rebuilds listLayout from items. Each voucher shows up to
 * three text rows (title with a small status label, description, note), followed by a thin
 * separator when at least one row was shown. Both the result and the error paths stop the
 * swipe-refresh spinner.
 */
package com.bravemex.android.setting.voucher;

import app.core.Utils2;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravemex.android.R;
import com.bravemex.android.book.CallbackDispatcher;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.util.MyConfig;

import app.voucher.VoucherInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core3.AppUtils;

public class VoucherListFragment extends Fragment implements ApiTask.ApiTaskInterface {

    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayout listLayout;

    /**
     * 16 dp converted to pixels once in onCreate; it is used as the top and bottom margin of every
     * separator line.
     */
    public int margin;
    public ApiTask apiTask;
    /**
     * Cleared at the start of each list reply and refilled from it, so it only ever mirrors the
     * latest reply.
     */
    public final ArrayList<VoucherInfo> items = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        margin = AppUtils.dpToPx(16f);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voucher_list, container, false);
        listLayout = (LinearLayout) view.findViewById(R.id.fra_voc_list_layout);
        // The load starts before swipeRefreshLayout is looked up, so the callbacks null-check that
        // field.
        loadVouchers();
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.fra_voc_list_swipe);
        swipeRefreshLayout.setOnRefreshListener(new CallbackDispatcher(this, 3));
        return view;
    }

    @Override
    public final void onDestroyView() {
        // Cancelling here keeps a late reply from rebuilding views that have been discarded.
        if (apiTask != null) apiTask.cancel();
        super.onDestroyView();
    }

    public final void loadVouchers() {
        // Only the latest request stays live, so overlapping refreshes cannot each rebuild the
        // list.
        if (apiTask != null) apiTask.cancel();
        apiTask = new ApiTask(this, "voc-list");
        String url = Utils2.appendTwoToBuilder(new StringBuilder(), MyConfig.BASE_API_URL, "/voucher");
        apiTask.execute(url);
    }

    @Override
    public final void onMyApiResult(String urlKey, String result) {
        if ("voc-list".equals(urlKey)) {
            JSONArray array = MyJson.getJSONArray(result);
            // When the reply is not a JSON array, items ends up empty but the views already in
            // listLayout are left as they were.
            items.clear();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = MyJson.getJSONObject(array, i);
                    boolean status = MyJson.getBoolean(obj, "status", false);
                    String title = MyJson.getString(obj, "title");
                    String description = MyJson.getString(obj, "description");
                    String note = MyJson.getString(obj, "note");
                    VoucherInfo item = new VoucherInfo();
                    // JSON fields map as follows: "status" to enabled, "description" to code, and
                    // "note" to detail.
                    item.enabled = status;
                    item.title = title;
                    item.code = description;
                    item.detail = note;
                    items.add(item);
                }
                if (listLayout != null) {
                    listLayout.removeAllViews();
                    if (items != null && !items.isEmpty()) {
                        Context context = getContext();
                        for (VoucherInfo item : items) {
                            // Counts the rows shown for this voucher; a voucher with every text
                            // empty adds no rows and no separator.
                            int count = 0;
                            if (item.title != null && 0 < item.title.length()) {
                                count++;
                                TextView titleTextView = new TextView(context);
                                float textSize = getResources().getDimension(R.dimen.big_text_size);
                                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                                titleTextView.setTextColor(AppUtils.getColorCompat(getContext(), R.color.my_black_solid));
                                StringBuilder builder;
                                String active;
                                if (item.enabled) {
                                    builder = new StringBuilder();
                                    builder.append(" (");
                                    builder.append(getString(R.string.active).toUpperCase());
                                } else {
                                    builder = new StringBuilder();
                                    builder.append(" (");
                                    builder.append(getString(R.string.inactive).toUpperCase());
                                }
                                // The label reads " (ACTIVE)" or " (INACTIVE)", with the leading
                                // space kept inside the label.
                                active = Utils2.concatStrings(builder.toString(), ")");
                                // &nbsp; keeps a visible gap before the label, because HTML
                                // parsing collapses plain whitespace.
                                String content = item.title + "&nbsp;" + active;
                                Spannable spannable = (Spannable) AppUtils.fromHtml(content);
                                // The span is measured from the end, so HTML entities in the title
                                // that change its length do not shift it. For example, a "
                                // (ACTIVE)" label is 9 characters, so on a 15-character parsed
                                // result the span covers 6 to 15.
                                int start = spannable.length() - active.length();
                                int end = spannable.length();
                                // The status label is drawn at 60% size and in dark red, whether
                                // it says active or inactive.
                                spannable.setSpan(new RelativeSizeSpan(0.6f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                int status_color_id = AppUtils.getColorCompat(getContext(), R.color.my_red_dark);
                                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(status_color_id);
                                spannable.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                titleTextView.setText(spannable);
                                listLayout.addView(titleTextView);
                            }
                            if (item.code != null && 0 < item.code.length()) {
                                count++;
                                TextView descTextView = new TextView(context);
                                float normalTextSize = getResources().getDimension(R.dimen.normal_text_size);
                                descTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                                descTextView.setTextColor(AppUtils.getColorCompat(getContext(), R.color.my_black));
                                // Despite its name, item.code holds the "description" text,
                                // rendered as HTML.
                                descTextView.setText(AppUtils.fromHtml(item.code));
                                listLayout.addView(descTextView);
                            }
                            if (item.detail != null && 0 < item.detail.length()) {
                                count++;
                                TextView noteTextView = new TextView(context);
                                float smallTextSize = getResources().getDimension(R.dimen.tiny_text_size);
                                noteTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
                                noteTextView.setTextColor(AppUtils.getColorCompat(getContext(), R.color.my_text_dark_grey));
                                noteTextView.setText(AppUtils.fromHtml(item.detail));
                                listLayout.addView(noteTextView);
                            }
                            if (count > 0) {
                                View lineView = new View(context);
                                int height = AppUtils.dpToPx(0.5f);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                                params.setMargins(0, margin, 0, margin);
                                lineView.setLayoutParams(params);
                                lineView.setBackgroundResource(R.color.my_line_grey);
                                listLayout.addView(lineView);
                            }
                        }
                    }
                }
            }
            // The spinner is stopped after every list reply, including one that is not an array.
            if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void onMyApiError(String urlKey, String result) {
        if ("voc-list".equals(urlKey)) {
            if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
            Toast.makeText(getContext(), result, Toast.LENGTH_SHORT).show();
        }
    }
}
