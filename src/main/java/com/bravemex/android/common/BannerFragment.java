/*
 * Inflates one banner slide and uses Picasso to load the URL from the "image" argument into its
 * ImageView. Nothing is loaded when there is no container, no arguments, or a null or empty URL,
 * but the inflated view is returned in every case.
 */
package com.bravemex.android.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bravemex.android.R;
import com.squareup.picasso.Picasso;

public class BannerFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_banner, container, false);

        if (container != null) {
            Bundle args = getArguments();
            Context context = container.getContext();

            String imgUrl = null;
            if (args != null) {
                imgUrl = args.getString("image");
                args.getBoolean("isFree");
            }

            if (context != null) {
                if (imgUrl != null && !imgUrl.equals("")) {
                    ImageView image = v.findViewById(R.id.image_slider_banner);

                    ImageView freeImg =  v.findViewById(R.id.nsrf_item_ribbon_free);

                    if (image != null) {
                        // Picasso fetches the image asynchronously and sets it on the view once it
                        // is ready.
                        Picasso.get().load(imgUrl).into(image);
                    }
                }
            }
        }

        return v;
    }
}
