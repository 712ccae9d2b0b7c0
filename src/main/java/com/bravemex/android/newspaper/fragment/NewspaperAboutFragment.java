/*
 * Shows the about screen for the newspaper held by the host activity. It sets the title from the
 * publisher's name and wires the back button, the summary text and its expand arrow to two
 * listeners of one class, told apart by index. When the summary is empty its area is hidden;
 * otherwise the summary is shown as HTML. The newspaper is read in onCreate, so onCreateView
 * depends on that call having set it.
 */
package com.bravemex.android.newspaper.fragment;

import app.callbacks.ViewActionRunnable;

import app.listener.NewspaperAboutClickListener;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bravemex.android.R;
import com.bravemex.android.newspaper.NewspaperDetailNavActivity;
import com.bravemex.model.newspaper.Newspaper;

import app.core3.AppUtils;

public class NewspaperAboutFragment extends Fragment {
    public Newspaper newspaper;

    public TextView summaryText;
    public ImageView summaryExpand;
    public ImageView backButton;
    public FrameLayout summaryLayout;

    /**
     * Both listeners hold this fragment. Index 0 is the one set on the summary views and index 1
     * the one set on the back button.
     */
    public final NewspaperAboutClickListener expandClickListener = new NewspaperAboutClickListener(this, 0);
    public final NewspaperAboutClickListener backClickListener = new NewspaperAboutClickListener(this, 1);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The cast requires the host to be a NewspaperDetailNavActivity. onCreateView dereferences
        // this newspaper and its publisher without checks, so both must be non-null here.
        newspaper = ((NewspaperDetailNavActivity) getActivity()).getNewspaper();
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        final View view = inflater.inflate(R.layout.fragment_about_newspaper, container, false);

        backButton = view.findViewById(R.id.iv_back);
        TextView titleView = view.findViewById(R.id.tv_aboutPub);
        titleView.setText("Info " + newspaper.publisher.name);

        backButton.setOnClickListener(backClickListener);

        summaryText = view.findViewById(R.id.nsd_summary);
        summaryLayout = view.findViewById(R.id.nsd_summary_layout);
        summaryExpand = view.findViewById(R.id.nsd_summary_expand);

        // The arrow and the text both take the same listener, so a tap on either runs the same
        // expand action.
        summaryExpand.setClickable(true);
        summaryExpand.setOnClickListener(expandClickListener);
        summaryText.setClickable(true);
        summaryText.setOnClickListener(expandClickListener);

        // The summary must be non-null, or equals throws. An empty one hides both the text and its
        // container.
        if (newspaper.summary.equals("")) {
            summaryText.setVisibility(View.GONE);
            summaryLayout.setVisibility(View.GONE);
        } else {
            summaryText.setText(AppUtils.fromHtml(newspaper.summary));
            // A zero delay still defers the runnable to a later message on the main looper, after
            // onCreateView has returned the view.
            new Handler(getActivity().getMainLooper()).postDelayed(new ViewActionRunnable(this, 15), 0);
        }

        return view;
    }
}
