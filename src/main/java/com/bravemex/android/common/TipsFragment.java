/*
 * Builds one tips slide from its arguments: an image resource, a description text, a button shown
 * only when "show_btn" is true, and arrows shown only when "index" is 0. It returns null, so no
 * slide view appears, when there is no container or there are no arguments.
 */
package com.bravemex.android.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bravemex.android.R;

public class TipsFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }

        View v = inflater.inflate(R.layout.fragment_slide_tips, container, false);

        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        // Missing int keys read as 0 from a Bundle, so a slide without "index" counts as the first
        // one and shows the arrows.
        int index = args.getInt("index");
        int imageId = args.getInt("image_id");
        boolean showButton = args.getBoolean("show_btn");

        String desc = args.getString("desc");

        ImageView image = v.findViewById(R.id.tips_image);
        TextView descText = v.findViewById(R.id.tips_description);
        View button = v.findViewById(R.id.tips_button);
        View arrows = v.findViewById(R.id.tips_arrows);

        if (index == 0) {
            arrows.setVisibility(View.VISIBLE);
        } else {
            arrows.setVisibility(View.GONE);
        }
        // An image_id of 0 or less leaves the image from the layout in place.
        if (imageId > 0) {
            image.setImageResource(imageId);
        }

        descText.setText(desc);

        if (showButton) {
            button.setVisibility(View.VISIBLE);
        } else {
            button.setVisibility(View.GONE);
        }

        return v;
    }
}
