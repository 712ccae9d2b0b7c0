package app.book.ui;

import android.view.View;
import android.widget.TextView;

import com.bravemex.android.R;

/**
 * Row holder stored as the view tag, so each recycled author row finds its views once.
 */
public final class AuthorTextHolder2 {
    public final View holder;
    public final TextView titleView;
    public final TextView countView;

    public AuthorTextHolder2(View view) {
        this.holder = view.findViewById(R.id.tl_holder);
        this.titleView = (TextView) view.findViewById(R.id.tl_title);
        this.countView = (TextView) view.findViewById(R.id.tl_count);
    }
}
