/*
 * Lists the index entries of one newspaper grouped by news group, and builds the access dialog for
 * articles. Each row shows a group header when its group differs from the previous row. Its layout
 * is one of four, chosen by the hot flag and by whether a thumbnail exists. A tap on a row's text
 * goes to ActionClickListener with that entry, and the dialog's button goes to
 * NewspaperClickListener. The public fields must be filled before the adapter is attached, and the
 * disposables are disposed when it is detached.
 */
package app.newspaper;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import api.newspaper.NewspaperServiceHolder;

import app.core3.AppUtils;
import app.pdf.ActionClickListener;

import com.bravemex.android.R;
import com.bravemex.model.newspaper.Index;
import com.bravemex.model.newspaper.Newspaper;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public final class NewspaperIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Disposed in onDetachedFromRecyclerView; a disposed CompositeDisposable disposes anything
     * added later at once, so reuse after detaching needs a new instance.
     */
    public CompositeDisposable disposables;
    /**
     * Read by onCreateViewHolder to load fonts, so it must be set before the first row is created.
     */
    public Context context;
    public NewspaperServiceHolder helper;
    public Newspaper newspaper;
    /**
     * Host of the access dialog: it supplies the themed context, the root content view and the
     * layout inflater.
     */
    public AppCompatActivity activity;
    public List<Index> items;


    /**
     * Shows the dialog offering access to the articles of the given newspaper.
     */
    public final void showAccessDialog(Newspaper newspaper, boolean isTrial, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Widget_MyTheme_Dialog);
        final AlertDialog dialog = builder.create();
        // The first child of the content frame serves only as the parent for layout params; with
        // attachToRoot false the dialog view is not added to it.
        ViewGroup viewGroup = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_topik_download, viewGroup, false);

        ImageView poLogo = dialogView.findViewById(R.id.po_logo_image);
        String logoUrl = newspaper.publisher.logoUrl;
        // Dark mode switches to the dark logo only when that URL is non-empty; otherwise the
        // regular logo loads.
        if (activity.getResources().getBoolean(R.bool.is_dark_mode)) {
            if (!newspaper.publisher.logoUrlDark.isEmpty()) {
                logoUrl = newspaper.publisher.logoUrlDark;
            }
        }

        Picasso.get().load(logoUrl).into(poLogo);

        TextView desc = dialogView.findViewById(R.id.tvDesc);
        Button poBottomButton = dialogView.findViewById(R.id.po_btn_bottom);

        if (isTrial) {
            // The publisher name comes from the adapter's own newspaper field, while the logo
            // above comes from the parameter.
            desc.setText("Untuk membaca artikel ini, Silakan ikut berlangganan harian " + this.newspaper.publisher.name + " secara Gratis dalam masa terbatas.");
            poBottomButton.setText("Langganan Gratis");
        } else {
            desc.setText("Anda belum memiliki hak akses untuk artikel ini. Untuk membaca artikel-artikel ini, silakan lihat pilihan berikut ini.");
            poBottomButton.setText("Lihat Pilihan");
        }

        dialog.setView(dialogView);

        // The button's listener also receives the dialog, the trial flag and the position.
        poBottomButton.setOnClickListener(new NewspaperClickListener(this, newspaper, isTrial, position, dialog));
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so they do not stay with an entry when rows are inserted or
        // removed.
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // A distinct view type per position means a holder is reused only for that same position;
        // onCreateViewHolder ignores the type and always inflates the same layout.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NewspaperViewHolder viewHolder = (NewspaperViewHolder) holder;
        Index index = items.get(position);
        Index i = null;
        // A header shows on the first row or where the group changes, otherwise a divider shows;
        // groups A, A, B give header, divider, header.
        if (position == 0) {
            viewHolder.liner.setVisibility(View.GONE);
            viewHolder.dateHolder.setVisibility(View.VISIBLE);
            viewHolder.dateText.setText(index.getKelompok_berita());
        } else {
            i = items.get(position - 1);
            if (i.getKelompok_berita().equals(index.getKelompok_berita())) {
                viewHolder.liner.setVisibility(View.VISIBLE);
                viewHolder.dateHolder.setVisibility(View.GONE);
            } else {
                viewHolder.liner.setVisibility(View.GONE);
                viewHolder.dateHolder.setVisibility(View.VISIBLE);
                viewHolder.dateText.setText(index.getKelompok_berita());
            }
        }

        // Hot with thumbnail: the hot block shows the image with the title as its caption, and the
        // regular image, title and image holder are hidden.
        if (index.getHot_article() == 1) { //HOT
            if (!TextUtils.isEmpty(index.getThumbnail())) {
                viewHolder.imageHolder.setVisibility(View.VISIBLE);
                viewHolder.titleHolder.setWeightSum(2);
                viewHolder.thumbnailImage.setVisibility(View.VISIBLE);

                Picasso.get().load(index.getThumbnail()).into(viewHolder.thumbnailImage);
                viewHolder.subtitleText.setText(index.getTitle());
                viewHolder.titleHolder.setWeightSum(2);
                viewHolder.image.setVisibility(View.GONE);
                viewHolder.titleText.setVisibility(View.GONE);
                viewHolder.articleHolder.setVisibility(View.GONE);
            } else {
                // Hot without thumbnail: the hot block stays visible, but only the regular title
                // shows and no image shows.
                viewHolder.imageHolder.setVisibility(View.VISIBLE);
                viewHolder.titleText.setVisibility(View.VISIBLE);
                viewHolder.thumbnailImage.setVisibility(View.GONE);
                viewHolder.subtitleText.setVisibility(View.GONE);
                viewHolder.titleHolder.setWeightSum(2);
                viewHolder.image.setVisibility(View.GONE);
                viewHolder.titleText.setText(index.getTitle());
            }
        } else {
            viewHolder.imageHolder.setVisibility(View.GONE);
            viewHolder.titleText.setVisibility(View.VISIBLE);
            viewHolder.titleText.setText(index.getTitle());
            //NORMAL
            if (!TextUtils.isEmpty(index.getThumbnail())) {
                viewHolder.titleHolder.setWeightSum(2);
                viewHolder.image.setVisibility(View.VISIBLE);
                LayerDrawable mDrawable = (LayerDrawable) androidx.appcompat.content.res.AppCompatResources.getDrawable(holder.itemView.getContext(), R.drawable.image_background_placeholder);
                if (mDrawable != null) {
                    mDrawable.setLayerWidth(0, AppUtils.dpToPx(150));
                    mDrawable.setLayerHeight(0, AppUtils.dpToPx(150));
                }
                Picasso.get().load(index.getThumbnail()).placeholder(mDrawable).into(new CategoryImageTarget(viewHolder));
            } else {
                // With no image holder, the text block's weight sum drops from 2 to 1.5.
                viewHolder.titleHolder.setWeightSum(1.5f);
                viewHolder.articleHolder.setVisibility(View.GONE);
            }
        }
        viewHolder.descText.setText(index.getHighlight());

        // Each bind replaces the listener, so a tap carries the entry now shown in this row.
        viewHolder.textHolder.setOnClickListener(new ActionClickListener(13, this, index));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_newspaper, parent, false);
        NewspaperViewHolder viewHolder = new NewspaperViewHolder(view);
        viewHolder.subtitleText = view.findViewById(R.id.tvTitleHot);
        viewHolder.thumbnailImage = view.findViewById(R.id.ivObjectHot);
        viewHolder.imageHolder = view.findViewById(R.id.hot_holder);
        viewHolder.dateHolder = view.findViewById(R.id.kelompokHolder);
        viewHolder.liner = view.findViewById(R.id.liner);
        viewHolder.dateText = view.findViewById(R.id.tvKelompok);
        viewHolder.titleText = view.findViewById(R.id.tvTitle);
        viewHolder.descText = view.findViewById(R.id.tvDesc);
        viewHolder.image = view.findViewById(R.id.ivObject);
        viewHolder.titleHolder = view.findViewById(R.id.holder_text);
        viewHolder.textHolder = view.findViewById(R.id.article_holder);
        // Typefaces are created from assets for each new holder, and with one view type per
        // position each row gets its own holder.
        viewHolder.titleText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/SourceSerifPro-Semibold.otf"));
        viewHolder.subtitleText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/SourceSerifPro-Semibold.otf"));
        viewHolder.descText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/librefranklin-light.ttf"));
        // Clips the image to its view outline, so the thumbnail takes the shape of that outline.
        viewHolder.image.setClipToOutline(true);
        viewHolder.articleHolder = view.findViewById(R.id.ivObjectHolder);
        return viewHolder;
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Ends the subscriptions held for this adapter; disposables must be non-null by this
        // point.
        disposables.dispose();
    }
}
