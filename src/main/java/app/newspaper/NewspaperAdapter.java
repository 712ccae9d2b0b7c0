/*
 * Shows newspaper content in a RecyclerView in one of three modes fixed at construction: an index
 * of Index entries grouped under news-group headers, a focus list of SegmentNewspaper cover cards
 * with highlighted titles, or the default segment list with date headers, hot articles, editorial
 * badges and author lines. onCreateViewHolder inflates one layout per mode and fills an
 * ArticleViewHolder with that layout's views, and onBindViewHolder reads the same mode flags to
 * fill those views. Row clicks, thumbnail loads and dialog buttons are handed to listener and
 * callback objects that receive this adapter. The same class also builds the access and login
 * dialogs and fetches a newspaper by id. Its CompositeDisposable is disposed when the adapter is
 * detached.
 */
package app.newspaper;

import app.pdf.ActionClickListener;
import app.pdf.FileCacheHelper;
import app.core.Utils2;
import app.core3.AppUtils;
import app.ui.MultiTypeHandler;
import api.newspaper.NewspaperService;
import api.newspaper.NewspaperServiceHolder;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import android.view.LayoutInflater;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.LayerDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.model.newspaper.Index;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.model.newspaper.SegmentNewspaper;
import com.bravemex.net.ApiTask;
import com.bravemex.util.MyConfig;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public final class NewspaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final Activity activity;
    /**
     * SegmentNewspaper rows for the focus and default modes; the index-mode constructor leaves it
     * null.
     */
    public List items;
    /**
     * Set to true only by the constructor taking a FragmentActivity and no int. Every branch tests
     * it before isFocusMode, so index mode takes precedence.
     */
    public final boolean isIndexMode;
    public final boolean isFocusMode;
    /**
     * Index rows, assigned only in index mode; getItemCount reads it instead of items in that
     * mode.
     */
    public List indexItems;
    public final Newspaper newspaper;
    public final NewspaperServiceHolder api;
    /**
     * Created in every constructor and disposed in onDetachedFromRecyclerView, so any subscription
     * added to it ends when the adapter leaves its list.
     */
    public final CompositeDisposable disposables;

    /**
     * Maps title length to a text size in sp, smaller for longer titles. Over 30 characters gives
     * 20, 20 to 30 gives 22, 15 to 19 gives 24, 10 to 14 gives 26, and under 10 gives 28. For
     * example, "Banjir" (6) gets 28 and a 30-character title gets 22. A null title throws when its
     * length is read.
     */
    public static void setTitleTextSize(TextView titleText, String title) {
        if (title.length() > 30) {
            titleText.setTextSize(20.0f);
        } else if (title.length() >= 20) {
            titleText.setTextSize(22.0f);
        } else if (title.length() >= 15) {
            titleText.setTextSize(24.0f);
        } else if (title.length() >= 10) {
            titleText.setTextSize(26.0f);
        } else {
            titleText.setTextSize(28.0f);
        }
    }

    /**
     * Requests BASE_API_URL + "/newspaper/select/" + selectedId, so id 42 ends in
     * "/newspaper/select/42". ArticleFetchCallback handles the response. Note that it takes the
     * values in a different order: fromLatest, selectedSegment, lastSegment, selectedId.
     */
    public final void reloadNewspaper(int selectedId, int lastSegment, int selectedSegment, boolean fromLatest) {
        ApiTask apiTask = new ApiTask(new ArticleFetchCallback(this, fromLatest, selectedSegment, lastSegment, selectedId), "task_reload");
        apiTask.execute(new String[]{MyConfig.BASE_API_URL + "/newspaper/select/" + selectedId});
    }

    /**
     * Builds the no-access dialog from the shared dialog_topik_download layout. The body text and
     * button label depend on fromLatest, and the button click is delegated to
     * NewspaperActionListener.
     */
    public final void showAccessDialog(final Newspaper newspaper, final boolean fromLatest, final int selectedSegment) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, 0);

        // The dialog is created empty here; its content view is attached just before show at the
        // end.
        final AlertDialog dialog = builder.create();
        // The first child of the activity's content root is used only as the inflate parent so the
        // layout's root params resolve. Because attachToRoot is false, the dialog view is not
        // added to it.
        ViewGroup vg = activity.findViewById(android.R.id.content);
        ViewGroup viewGroup = (ViewGroup) vg.getChildAt(0);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_topik_download, viewGroup, false);

        ImageView logo = dialogView.findViewById(R.id.po_logo_image);
        TextView titleDesc = dialogView.findViewById(R.id.tvDesc);

        Button bottomButton = dialogView.findViewById(R.id.po_btn_bottom);

        // The logo and publisher name come from the adapter's newspaper, not the argument
        Picasso.get().load(activity.getResources().getBoolean(R.bool.is_dark_mode) && !this.newspaper.publisher.logoUrlDark.isEmpty() ? this.newspaper.publisher.logoUrlDark : this.newspaper.publisher.logoUrl).into(logo);

        String tempDescription;
        // When fromLatest is true, the text offers a free limited-time subscription naming this
        // adapter's publisher. Otherwise a generic no-access text appears with a button that leads
        // to the options.
        if (fromLatest) {
            tempDescription = "Untuk membaca artikel ini silakan berlangganan harian " + this.newspaper.publisher.name + " secara gratis dalam masa terbatas";
            bottomButton.setText(R.string.label_button_free_subscription);
        } else {
            tempDescription = "Anda belum memiliki hak akses untuk artikel ini. Untuk membaca artikel-artikel ini, silakan lihat pilihan berikut ini.";
            bottomButton.setText("Lihat Pilihan");
        }

        titleDesc.setText(tempDescription);

        // The listener receives the newspaper argument, both flags and the dialog; what a click
        // does is decided there.
        bottomButton.setOnClickListener(new NewspaperActionListener(this, newspaper, fromLatest, selectedSegment, dialog));

        // On tablets the dialog width is fixed at 400 dp converted to pixels. The current
        // attributes are copied first so that only the width changes. On phones the default width
        // stays.
        if (AppUtils.isTablet()) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(window.getAttributes());
                params.width = AppUtils.dpToPx(400.0f);
                window.setAttributes(params);
            }
        }

        dialog.setView(dialogView);
        dialog.show();
    }

    /**
     * Builds the same dialog layout with a fixed must-log-in text and a login button. Unlike the
     * access dialog, it uses a themed AlertDialog.Builder and takes the logo from the argument.
     * The click goes to ActionClickListener with code 16, this adapter and the dialog.
     */
    public final void showLoginDialog(Newspaper newspaper) {
        AlertDialog.Builder ab = new AlertDialog.Builder(activity, R.style.Widget_MyTheme_Dialog);

        final AlertDialog dialog = ab.create();
        ViewGroup vg = activity.findViewById(android.R.id.content);
        ViewGroup viewGroup = (ViewGroup) vg.getChildAt(0);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_topik_download, viewGroup, false);
        ImageView logo = dialogView.findViewById(R.id.po_logo_image);
        TextView tvDesc = dialogView.findViewById(R.id.tvDesc);
        Button btnBottom = dialogView.findViewById(R.id.po_btn_bottom);
        // The dark logo is used only when dark mode is on and logoUrlDark is non-empty; otherwise
        // logoUrl is used.
        Picasso.get().load(activity.getResources().getBoolean(R.bool.is_dark_mode) && !newspaper.publisher.logoUrlDark.isEmpty() ? newspaper.publisher.logoUrlDark : newspaper.publisher.logoUrl).into(logo);

        String titleDesc = "Jika Anda ingin membaca artikel hari ini, Anda harus login dahulu.";
        tvDesc.setText(titleDesc);
        btnBottom.setText(R.string.login);
        btnBottom.setOnClickListener(new ActionClickListener(16, this, dialog));

        if (AppUtils.isTablet()) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(window.getAttributes());
                params.width = AppUtils.dpToPx(400.0f);
                window.setAttributes(params);
            }
        }

        dialog.setView(dialogView);
        dialog.show();
    }

    /**
     * Default segment mode: items is set and indexItems stays null. Overloads are picked by the
     * static argument type, so a caller whose activity variable is typed as FragmentActivity
     * reaches the index-mode constructor instead.
     */
    public NewspaperAdapter(Context context, ArrayList items, Activity activity, Newspaper newspaper) {
        this.isIndexMode = false;
        this.isFocusMode = false;
        this.context = context;
        this.items = items;
        this.activity = activity;
        this.newspaper = newspaper;
        api = new NewspaperServiceHolder((NewspaperService) Utils2.createServiceInstance(NewspaperService.class, "create(...)"));
        disposables = new CompositeDisposable();
    }

    /**
     * Index mode: the list is stored in indexItems, not items. This constructor is picked over the
     * first one only when the activity argument is statically a FragmentActivity.
     */
    public NewspaperAdapter(Context context, ArrayList items, FragmentActivity activity, Newspaper newspaper) {
        this.isFocusMode = false;
        this.context = context;
        this.indexItems = items;
        this.activity = activity;
        this.newspaper = newspaper;
        this.isIndexMode = true;
        api = new NewspaperServiceHolder((NewspaperService) Utils2.createServiceInstance(NewspaperService.class, "create(...)"));
        disposables = new CompositeDisposable();
    }

    /**
     * Focus mode; the trailing int selects this overload, and focus mode is set whatever its
     * value.
     */
    public NewspaperAdapter(Context context, ArrayList items, FragmentActivity activity, Newspaper newspaper, int mode) {
        this.context = context;
        this.items = items;
        this.activity = activity;
        this.newspaper = newspaper;
        this.isIndexMode = false;
        this.isFocusMode = true;
        api = new NewspaperServiceHolder((NewspaperService) Utils2.createServiceInstance(NewspaperService.class, "create(...)"));
        disposables = new CompositeDisposable();
    }

    /**
     * Each position returns its own view type, so RecyclerView only reuses a holder for the same
     * position. Bind-time state, such as a hidden margin line or an added author view, therefore
     * never leaks into another row.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is not consulted; the layout depends only on the mode flags.
        ArticleViewHolder holder;
        View view;
        // The index layout has its own group header, divider and hot area views. Fields specific
        // to the other layouts stay null in this mode.
        if (isIndexMode) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_index_newspaper, viewGroup, false);
            holder = new ArticleViewHolder(view);

            holder.hotTitleText = view.findViewById(R.id.tvTitleHot);
            holder.hotObjectImage = view.findViewById(R.id.ivObjectHot);
            holder.indexHotHolder = view.findViewById(R.id.hot_holder);
            holder.groupHolder = view.findViewById(R.id.kelompokHolder);
            holder.dividerLine = view.findViewById(R.id.liner);
            holder.groupText = view.findViewById(R.id.tvKelompok);
            holder.titleText = view.findViewById(R.id.tvTitle);
            holder.descText = view.findViewById(R.id.tvDesc);
            holder.objectImage = view.findViewById(R.id.ivObject);
            holder.textHolder = view.findViewById(R.id.holder_text);
            holder.articleHolder = view.findViewById(R.id.article_holder);

            // Typefaces are created from the assets for every holder created, not cached.
            holder.titleText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/SourceSerifPro-Semibold.otf"));
            holder.hotTitleText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/SourceSerifPro-Semibold.otf"));
            holder.descText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/librefranklin-light.ttf"));
            // Clipping to the outline makes the image follow the shape of its view's background
            // instead of a plain rectangle.
            holder.objectImage.setClipToOutline(true);
            holder.objectHolder = view.findViewById(R.id.ivObjectHolder);
        } else if (isFocusMode) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_focus_newspaper, viewGroup, false);
            holder = new ArticleViewHolder(view);
            holder.articleHolder = view.findViewById(R.id.article_holder);
            holder.hotObjectImage = view.findViewById(R.id.ivObjectHot);
            holder.hotTitleText = view.findViewById(R.id.tvTitleHot);
            holder.hotHolder = view.findViewById(R.id.hot_holder);
            holder.titleHolder = view.findViewById(R.id.title_holder);
            holder.marginLine = view.findViewById(R.id.marginline);
            holder.hotTitleText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/SourceSerifPro-Semibold.otf"));
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_newspaper_segment, viewGroup, false);
            holder = new ArticleViewHolder(view);

            holder.hotSubjectText = view.findViewById(R.id.tvSubjectHot);
            holder.subtitleText = view.findViewById(R.id.tvSubtitle);
            holder.hotDateText = view.findViewById(R.id.tvDateHot);
            holder.hotTitleText = view.findViewById(R.id.tvTitleHot);
            holder.hotObjectImage = view.findViewById(R.id.ivObjectHot);
            holder.hotHolder = view.findViewById(R.id.hot_holder);
            holder.titleText = view.findViewById(R.id.tvTitle);
            holder.descText = view.findViewById(R.id.tvDesc);
            holder.dateText = view.findViewById(R.id.tvDate);
            holder.objectImage = view.findViewById(R.id.ivObject);
            holder.textHolder = view.findViewById(R.id.holder_text);
            holder.articleHolder = view.findViewById(R.id.article_holder);

            holder.titleText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/SourceSerifPro-Semibold.otf"));
            holder.hotTitleText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/SourceSerifPro-Semibold.otf"));
            holder.descText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/librefranklin-light.ttf"));
            holder.subtitleText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/librefranklin-light.ttf"));
            holder.hotSubjectText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/librefranklin-light.ttf"));
            holder.objectImage.setClipToOutline(true);
            holder.hotObjectImage.setClipToOutline(true);
            holder.titleHolder = view.findViewById(R.id.title_holder);
            holder.objectHolder = view.findViewById(R.id.ivObjectHolder);
        }
        return holder;
    }

    /**
     * Disposing cancels every subscription in disposables. It runs even though RecyclerView may
     * attach the adapter again later.
     */
    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        disposables.dispose();
    }

    /**
     * Ids equal positions, so an item's id changes whenever items shift.
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * Counts the list that matches the mode; the other list is null there.
     */
    @Override
    public int getItemCount() {
        if (isIndexMode) {
            return indexItems.size();
        }
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isIndexMode) {
            ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
            Index index = (Index) indexItems.get(position);
            // A group header shows on row 0 and wherever the group differs from the previous row;
            // otherwise a divider line shows. For groups A, A, B, row 0 shows header A, row 1
            // shows a divider, and row 2 shows header B. Groups therefore need to be contiguous in
            // indexItems.
            if (position == 0) {
                viewHolder.dividerLine.setVisibility(View.GONE);
                viewHolder.groupHolder.setVisibility(View.VISIBLE);
                viewHolder.groupText.setText(index.getKelompok_berita());
            } else if (((Index) indexItems.get(position - 1)).getKelompok_berita().equals(index.getKelompok_berita())) {
                viewHolder.dividerLine.setVisibility(View.VISIBLE);
                viewHolder.groupHolder.setVisibility(View.GONE);
            } else {
                viewHolder.dividerLine.setVisibility(View.GONE);
                viewHolder.groupHolder.setVisibility(View.VISIBLE);
                viewHolder.groupText.setText(index.getKelompok_berita());
            }
            // A hot entry with a thumbnail shows the hot image and hot title and hides the regular
            // image and title. A hot entry without a thumbnail keeps the hot area visible but
            // hides its image and title, and shows the regular title.
            if (index.getHot_article() == 1) {
                if (!TextUtils.isEmpty(index.getThumbnail())) {
                    viewHolder.indexHotHolder.setVisibility(View.VISIBLE);
                    viewHolder.textHolder.setWeightSum(2.0f);
                    viewHolder.hotObjectImage.setVisibility(View.VISIBLE);
                    Picasso.get().load(index.getThumbnail()).into(viewHolder.hotObjectImage);
                    viewHolder.hotTitleText.setText(index.getTitle());
                    viewHolder.textHolder.setWeightSum(2.0f);
                    viewHolder.objectImage.setVisibility(View.GONE);
                    viewHolder.titleText.setVisibility(View.GONE);
                } else {
                    viewHolder.indexHotHolder.setVisibility(View.VISIBLE);
                    viewHolder.titleText.setVisibility(View.VISIBLE);
                    viewHolder.hotObjectImage.setVisibility(View.GONE);
                    viewHolder.hotTitleText.setVisibility(View.GONE);
                    viewHolder.objectHolder.setVisibility(View.GONE);
                    viewHolder.textHolder.setWeightSum(2.0f);
                    viewHolder.objectImage.setVisibility(View.GONE);
                    viewHolder.titleText.setText(index.getTitle());
                }
            } else {
                // A regular entry hides the hot area. Its image slot appears only when a thumbnail
                // exists, and without one the text area's weight sum drops from 2 to 1.5.
                viewHolder.indexHotHolder.setVisibility(View.GONE);
                viewHolder.titleText.setVisibility(View.VISIBLE);
                viewHolder.titleText.setText(index.getTitle());
                if (!TextUtils.isEmpty(index.getThumbnail())) {
                    viewHolder.textHolder.setWeightSum(2.0f);
                    viewHolder.objectHolder.setVisibility(View.VISIBLE);
                    // Layer 0 of the placeholder gets the thumbnail's width and height so the slot
                    // keeps the image's size until Picasso finishes. If the drawable cannot be
                    // loaded, Picasso receives a null placeholder.
                    LayerDrawable background = (LayerDrawable) AppCompatResources.getDrawable(viewHolder.itemView.getContext(), R.drawable.image_background_placeholder);
                    if (background != null) {
                        background.setLayerWidth(0, index.getThumbnailWidth());
                        background.setLayerHeight(0, index.getThumbnailHeight());
                    }
                    Picasso.get().load(index.getThumbnail()).placeholder(background).into(viewHolder.objectImage, new FileCacheHelper(9));
                } else {
                    viewHolder.textHolder.setWeightSum(1.5f);
                    viewHolder.objectHolder.setVisibility(View.GONE);
                }
            }
            viewHolder.descText.setText(index.getHighlight());
            // The row click goes to ActionClickListener with code 15 and this Index entry.
            viewHolder.articleHolder.setOnClickListener(new ActionClickListener(15, this, index));
        } else if (isFocusMode) {
            ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
            SegmentNewspaper article = (SegmentNewspaper) items.get(position);
            // Every focus row shows the hot area, with or without a thumbnail.
            viewHolder.hotHolder.setVisibility(View.VISIBLE);
            // Rows after the first hide the margin line, and row 0 keeps the layout's default.
            // Because holders are tied to positions, row 0's holder is never rebound to a later
            // row.
            if (position >= 1) {
                viewHolder.marginLine.setVisibility(View.GONE);
            }
            // Picasso holds a Target only weakly. Storing the target as the image view's tag keeps
            // it reachable until the load finishes.
            ThumbnailTarget thumbnailTarget = new ThumbnailTarget(this, viewHolder);
            viewHolder.hotObjectImage.setTag(thumbnailTarget);
            String thumbnail = article.getThumbnail();
            if (!TextUtils.isEmpty(thumbnail)) {
                int width = article.getThumbnail_width();
                int height = article.getThumbnail_height();
                LayerDrawable background = (LayerDrawable) AppCompatResources.getDrawable(context, R.drawable.image_background_placeholder);
                if (background != null) {
                    background.setLayerWidth(0, width);
                    background.setLayerHeight(0, height);
                }
                // Loading into the target, not the ImageView, lets ThumbnailTarget decide how the
                // bitmap is shown.
                Picasso.get().load(thumbnail).placeholder(background).into(thumbnailTarget);
            } else {
                // Without a thumbnail, the cover_shade image is shown and the title holder and hot
                // title are made visible.
                viewHolder.hotHolder.setVisibility(View.VISIBLE);
                viewHolder.hotObjectImage.setImageResource(R.drawable.cover_shade);
                viewHolder.titleHolder.setVisibility(View.VISIBLE);
                viewHolder.hotTitleText.setVisibility(View.VISIBLE);
            }
            viewHolder.hotTitleText.setText(article.getTitle());
            setTitleTextSize(viewHolder.hotTitleText, article.getTitle());
            // Put a background span behind each occurrence of the title
            String term = article.getTitle();
            String strHolder = viewHolder.hotTitleText.getText().toString();
            int locationCount = strHolder.indexOf(term);
            SpannableString wordtoSpan = new SpannableString(viewHolder.hotTitleText.getText());
            // The title is searched inside its own text, so one span normally covers all of it;
            // "Banjir" gets a span from 0 to 6. An empty title skips the loop because the text
            // length is 0.
            for (int i = 0; i < strHolder.length() && locationCount != -1; i = locationCount + 1) {
                locationCount = strHolder.indexOf(term, i);
                if (locationCount == -1) {
                    break;
                }
                // Each match gets a black background from its start to start plus the title
                // length, and the text is reset with the spannable after each match.
                wordtoSpan.setSpan(new BackgroundColorSpan(activity.getResources().getColor(R.color.black_pure)), locationCount, locationCount + term.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.hotTitleText.setText(wordtoSpan, TextView.BufferType.SPANNABLE);
            }
            // The flag 1 passed to ArticleClickListener differs from the 0 used by default-mode
            // rows.
            viewHolder.articleHolder.setOnClickListener(new ArticleClickListener(this, article, 1));
        } else {
            ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
            SegmentNewspaper article = (SegmentNewspaper) items.get(position);
            // Row 0 shows the hot date. A row whose pub date equals the previous row's hides both
            // dates, and a changed date shows the hot date and hides the plain one. For dates X,
            // X, Y, rows 0 and 2 show a date and row 1 shows none. Later branches can still
            // override this, for example a hot article without a thumbnail forces the hot date
            // visible.
            if (position == 0) {
                viewHolder.hotDateText.setVisibility(View.VISIBLE);
            } else if (article.getPub_date().equals(((SegmentNewspaper) items.get(position - 1)).getPub_date())) {
                viewHolder.dateText.setVisibility(View.GONE);
                viewHolder.hotDateText.setVisibility(View.GONE);
            } else {
                viewHolder.dateText.setVisibility(View.GONE);
                viewHolder.hotDateText.setVisibility(View.VISIBLE);
            }
            if (article != null) {
                // Three layouts are possible: a hot article with a thumbnail, a hot article
                // without one, and a regular article.
                if (article.getHot_article() == 1) {
                    if (!TextUtils.isEmpty(article.getThumbnail())) {
                        // Subtitle and subject are shown only when non-empty, so an empty value
                        // hides the view instead of leaving a blank line.
                        if (!TextUtils.isEmpty(article.getSubTitle())) {
                            viewHolder.subtitleText.setVisibility(View.VISIBLE);
                            viewHolder.subtitleText.setText(article.getSubTitle());
                        } else {
                            viewHolder.subtitleText.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(article.getSubject())) {
                            viewHolder.hotSubjectText.setVisibility(View.VISIBLE);
                            viewHolder.hotSubjectText.setText(article.getSubject());
                        } else {
                            viewHolder.hotSubjectText.setVisibility(View.GONE);
                        }
                        viewHolder.hotHolder.setVisibility(View.VISIBLE);
                        viewHolder.textHolder.setWeightSum(2.0f);
                        viewHolder.hotObjectImage.setVisibility(View.VISIBLE);
                        String thumbnail = article.getThumbnail();
                        MultiTypeHandler thumbnailCallback = new MultiTypeHandler(7, this, viewHolder);
                        int width = article.getThumbnail_width();
                        int height = article.getThumbnail_height();
                        // The placeholder takes the thumbnail's size as in the other branches. The
                        // load reports to MultiTypeHandler with code 7 and this holder.
                        LayerDrawable background = (LayerDrawable) AppCompatResources.getDrawable(context, R.drawable.image_background_placeholder);
                        if (background != null) {
                            background.setLayerWidth(0, width);
                            background.setLayerHeight(0, height);
                        }
                        Picasso.get().load(thumbnail).placeholder(background).into(viewHolder.hotObjectImage, thumbnailCallback);
                        viewHolder.hotTitleText.setText(article.getTitle());
                        setTitleTextSize(viewHolder.hotTitleText, article.getTitle());
                        viewHolder.textHolder.setWeightSum(2.0f);
                        viewHolder.objectImage.setVisibility(View.GONE);
                        viewHolder.objectHolder.setVisibility(View.GONE);
                        viewHolder.titleText.setVisibility(View.GONE);
                        viewHolder.dateText.setVisibility(View.GONE);
                        if (viewHolder.hotDateText.getVisibility() == View.VISIBLE) {
                            viewHolder.hotDateText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A hot article without a thumbnail falls back to the regular title row
                        // but keeps the hot date and the subtitle view visible.
                        viewHolder.hotHolder.setVisibility(View.GONE);
                        viewHolder.titleText.setVisibility(View.VISIBLE);
                        viewHolder.hotObjectImage.setVisibility(View.GONE);
                        viewHolder.hotTitleText.setVisibility(View.GONE);
                        viewHolder.textHolder.setWeightSum(2.0f);
                        viewHolder.objectImage.setVisibility(View.GONE);
                        viewHolder.titleText.setText(article.getTitle());
                        viewHolder.dateText.setVisibility(View.GONE);
                        viewHolder.hotDateText.setVisibility(View.VISIBLE);
                        viewHolder.subtitleText.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A regular article hides the hot area and subtitle and shows the regular
                    // title. Its image appears only when a thumbnail exists.
                    viewHolder.subtitleText.setVisibility(View.GONE);
                    viewHolder.hotHolder.setVisibility(View.GONE);
                    viewHolder.titleText.setVisibility(View.VISIBLE);
                    viewHolder.titleText.setText(article.getTitle());
                    if (!TextUtils.isEmpty(article.getThumbnail())) {
                        viewHolder.textHolder.setWeightSum(2.0f);
                        LayerDrawable cachedDrawable = (LayerDrawable) AppCompatResources.getDrawable(context, R.drawable.image_background_placeholder);
                        if (cachedDrawable != null) {
                            cachedDrawable.setLayerWidth(0, article.getThumbnail_width());
                            cachedDrawable.setLayerHeight(0, article.getThumbnail_height());
                        }
                        viewHolder.objectHolder.setVisibility(View.VISIBLE);
                        Picasso.get().load(article.getThumbnail()).placeholder(cachedDrawable).into(viewHolder.objectImage, new FileCacheHelper(10));
                        viewHolder.objectImage.setVisibility(View.VISIBLE);
                    } else {
                        // Without an image, the text area's weight sum drops to 1.5, the same as
                        // in index mode.
                        viewHolder.textHolder.setWeightSum(1.5f);
                        viewHolder.objectHolder.setVisibility(View.GONE);
                    }
                }
                // Both date views get the pub date; which one shows was decided above.
                viewHolder.hotDateText.setText(article.getPub_date());
                // The appended text has two leading spaces, and the term starts at the second one,
                // so one plain space separates the highlight from the badge. With highlight "Teks"
                // the text is "Teks  EDITORIAL " (16 chars), and the match at 5 is styled from 5
                // to 16.
                if (article.getIs_editorial() == 1) {
                    viewHolder.descText.setText(article.getHighlight() + "  EDITORIAL ");
                    // Style the appended editorial label as a small badge
                    String term = " EDITORIAL ";
                    String strHolder = viewHolder.descText.getText().toString();
                    int locationCount = strHolder.indexOf(term);
                    SpannableString wordtoSpan = new SpannableString(viewHolder.descText.getText());
                    // Every occurrence is matched, so a " EDITORIAL " already inside the highlight
                    // is styled as a badge too.
                    for (int i = 0; i < strHolder.length() && locationCount != -1; i = locationCount + 1) {
                        locationCount = strHolder.indexOf(term, i);
                        if (locationCount == -1) {
                            break;
                        }
                        // Each match gets a dark grey background, white text and 70% size, so it
                        // reads as a small badge.
                        wordtoSpan.setSpan(new BackgroundColorSpan(activity.getResources().getColor(R.color.my_text_dark_grey)), locationCount, locationCount + term.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        wordtoSpan.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.my_white)), locationCount, locationCount + term.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        wordtoSpan.setSpan(new RelativeSizeSpan(0.7f), locationCount, locationCount + term.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        viewHolder.descText.setText(wordtoSpan, TextView.BufferType.SPANNABLE);
                    }
                } else {
                    viewHolder.descText.setText(article.getHighlight());
                }
                // A new author TextView is built on every bind, and its font is loaded from the
                // assets each time.
                if (!TextUtils.isEmpty(article.getAuthor())) {
                    TextView author = new TextView(context);
                    author.setText(article.getAuthor());
                    Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
                    author.setTypeface(font);
                    author.setTextColor(context.getResources().getColor(R.color.my_red_reader));
                    author.setTextSize(12.0f);
                    // The -10 top and 15 bottom margins are raw pixels, not
                    // dp.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = -10;
                    // Hot articles append the author after the existing children. Others insert it
                    // at index 2 with an extra bottom margin.
                    if (article.getHot_article() == 1) {
                        author.setLayoutParams(params);
                        // The author is added only while the text holder has exactly three
                        // children. A rebind of the same position, whose holder already has four,
                        // therefore does not add a second author line.
                        if (viewHolder.textHolder.getChildCount() == 3) {
                            viewHolder.textHolder.addView(author);
                        }
                    } else {
                        params.bottomMargin = 15;
                        author.setLayoutParams(params);
                        if (viewHolder.textHolder.getChildCount() == 3) {
                            viewHolder.textHolder.addView(author, 2);
                        }
                    }
                }
                viewHolder.dateText.setText(article.getPub_date());

                // The row click goes to ArticleClickListener with this article and flag 0.
                ArticleClickListener articleClickListener = new ArticleClickListener(this, article, 0);
                viewHolder.articleHolder.setOnClickListener(articleClickListener);
            }
        }
    }
}
