/*
 * List adapter for a document outline. Each row shows the entry's title, indented by its level,
 * and its one-based page number. The entry whose page equals selectedPage is drawn in the reader's
 * red and remembered in highlightedPage; all other entries are drawn in white.
 */
package app.reader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravemex.android.R;
import com.bravemex.reader.core.OutlineItem;

import app.core3.AppUtils;

public final class OutlineAdapter extends BaseAdapter {

    public final LayoutInflater inflater;
    public final OutlineItem[] items;
    /**
     * Holds -1 until getView draws the selected entry, then keeps that page.
     */
    public int highlightedPage = -1;
    /**
     * Set from outside; a negative value turns highlighting off.
     */
    public int selectedPage = -1;

    public OutlineAdapter(LayoutInflater inflater2, OutlineItem[] items2) {
        this.inflater = inflater2;
        this.items = items2;
    }

    @Override
    public int getCount() {
        return this.items.length;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return (long) 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        // A fresh view is inflated when there is nothing to recycle, and also when the entry's
        // page is the highlighted page; otherwise the recycled row is reused.
        View view = (convertView == null || this.highlightedPage == this.items[position].page)
                ? this.inflater.inflate(R.layout.reader_outline_entry, parent, false)
                : convertView;

        OutlineItem outlineItem = this.items[position];
        // Indent by outline level, capped at 8
        int jSelected = Math.min(8, outlineItem.level);
        StringBuilder sb = new StringBuilder();
        // Three spaces per level. For example, level 2 gives six leading spaces, and any level
        // above 8 gives 24.
        for (int i = 0; i < jSelected; i++) {
            sb.append("   ");
        }
        sb.append(this.items[position].title);

        TextView text = view.findViewById(R.id.outline_title);
        TextView page = view.findViewById(R.id.outline_page);

        text.setText(sb.toString());
        // Outline pages are zero-based, so page 4 shows as 5.
        page.setText(String.valueOf(this.items[position].page + 1));

        int i2 = this.selectedPage;
        // A negative selection or a different page gives white text.
        if (i2 < 0 || i2 != this.items[position].page)
            text.setTextColor(AppUtils.getColorCompat
                    (view.getContext(), R.color.my_white));
        else {
            // Remembering the page here feeds the inflate-or-recycle check at the top of getView.
            this.highlightedPage = i2;
            text.setTextColor(AppUtils.getColorCompat
                    (view.getContext(), R.color.my_red_reader));

        }

        return view;
    }


}
