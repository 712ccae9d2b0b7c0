/*
 * Shows one hotspot article inside a HotspotArticleActivity. onCreateView reads the font,
 * brightness, night-mode and article id arguments, binds the views, applies the look settings and
 * starts an ApiTask that requests BASE_API_URL/<pubType>-v2/article-hotspot/<articleId>.
 * populateArticle fills the views from a Hotspot2, or from the database copy when given null, but
 * only when the device is offline or forceRender is set; otherwise it starts another request or,
 * during a pull-to-refresh, shows a failure dialog. It also decides whether a paywall or quota
 * panel replaces the footer, and repeats that decision on each render until quotaHandled is set.
 * setFont, setBackground, setNightMode and updateAuthorColors share backgroundBright and nightMode
 * and use one shade formula; all of them dereference views that only onCreateView binds, so it
 * must run first.
 */
package com.bravemex.reader.activity;

import app.ui.HtmlUtils;
import app.ui.MultiTypeHandler;
import app.ui.ClickHandler;

import app.data.remote.MetadataRepository;

import app.newspaper.listener.DismissDialogListener;

import webview.ActionHandler;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.window.layout.SharedCallback;

import com.bravemex.android.MyApplication;
import com.bravemex.android.revamp.di.component.DaggerViewModelComponent;
import com.bravemex.db.MyDatabase;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.net.ApiTask;
import com.bravemex.util.MyConfig;
import com.nex3z.flowlayout.FlowLayout;
import com.squareup.picasso.Picasso;

import app.hotspot.HotspotClickListener;
import app.hotspot.ScrollVisibilityListener;
import app.hotspot.ArticleResultCallback;
import app.hotspot.FullScreenVideoClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import javax.inject.Inject;

import model.Author;
import model.HotspotTag;
import model.Hotspot2;

import app.core3.DownloadUtils;
import app.core3.AppUtils;

import com.google.android.material.snackbar.Snackbar;

import notification.NotificationChannels;

import theme.DrawableUtils;

public class HotspotArticleFragment extends Fragment
{
    /**
     * View references bound in onCreateView; they stay null when that method skips binding.
     */
    public View rootView;
    public ViewGroup containerView;
    public TextView subjectText, titleText, subtitleText, imageCaptionText, imageCreditText, authorText, dateText, introductionText, bodyText, footmarkText, author2, date2, publisherDesc;
    public ImageView mainImage, maxImage, publisherLogo;
    public View backgroundBrightnessView;
    public FrameLayout shadeImageCredit;
    public LinearLayout authorBioHolder, authorHolder, authorHolder2, holderAuthorDate, holderAuthorDate2;
    public CardView subscribeHolder;
    public WebView bodyWebView;
    public Button subscribeButton;
    public SwipeRefreshLayout swipeRefresh;
    public hotspot.ArticleListener articleListener;
    /**
     * fontSize, articleId and backgroundBright come from the arguments; pageNumber and
     * loadedArticleId are copied from the last rendered article; defaultIntroSize and
     * defaultBodySize use 0 to mean not yet recorded.
     */
    public int articleId, fontSize = 0, backgroundBright = 0, pageNumber, defaultIntroSize = 0, defaultBodySize = 0, loadedArticleId;
    /**
     * forceRender lets populateArticle render a supplied or stored article even while AppUtils
     * reports a connection; it starts false.
     */
    public boolean nightMode = false, forceRender = false;
    public ProgressBar loadingProgress;
    public FlowLayout tagContainer;
    /**
     * tagItems holds HotspotTag entries, and tagViews holds their TextViews in the same order.
     */
    public final ArrayList tagItems = new ArrayList<>(), tagViews = new ArrayList<>();
    /**
     * Author bio TextViews built by populateArticle; updateAuthorColors recolors every entry.
     */
    public final ArrayList authorViews = new ArrayList<>();
    /**
     * Most recent fetch task; a new one replaces it before each request.
     */
    public ApiTask apiTask;
    /**
     * pubType picks the API path segment and falls back to newspaper when the activity has none;
     * sessionId stays empty until an article with a non-zero startOffset is rendered, then keeps
     * its first random UUID.
     */
    public String pubType = "newspaper", sessionId = "";
    /**
     * One shared click handler attached to every tag TextView.
     */
    public final ClickHandler tagClickHandler = new ClickHandler(this, 6);
    /**
     * Set once a quota or paywall branch has settled; while true, populateArticle skips the whole
     * access block, including the snackbar.
     */
    public boolean quotaHandled = false;
    /**
     * Registered in onCreateView as the SwipeRefreshLayout's refresh listener.
     */
    public final SharedCallback refreshListener = new SharedCallback(this, 14);

    /**
     * Filled by the Dagger component in onCreate.
     */
    @Inject
    public MetadataRepository metadataRepository;

    @Override
    public final void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate, so metadataRepository is already set when any
        // later lifecycle callback of this fragment runs.
        DaggerViewModelComponent.factory().create(MyApplication.coreComponent).inject(this);
        super.onCreate(bundle);
    }

    /**
     * Static entry that lets code outside the fragment get a task bound to this fragment through
     * the private factory.
     */
    public static ApiTask getApiTaskHotspot(HotspotArticleFragment hotspotArticleFragment) {
        return hotspotArticleFragment.getApiTaskHotspot();
    }

    /**
     * Builds a new task on every call because an AsyncTask instance can only be executed once; the
     * task's result goes to an ArticleResultCallback that holds this fragment.
     */
    private ApiTask getApiTaskHotspot() {
        return new ApiTask(new ArticleResultCallback(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(com.bravemex.android.R.layout.reader_fragment_article, container, false);
        BaseBundle arguments = getArguments();
        // Views are bound only when both arguments and a container exist; otherwise the bare
        // inflated layout is returned, every view field stays null, and later calls that touch
        // views would throw.
        if (arguments != null && container != null) {
            fontSize = arguments.getInt("raf_font_size");
            articleId = arguments.getInt("raf_article_id");
            backgroundBright = arguments.getInt("raf_background_bright");
            nightMode = arguments.getBoolean("raf_night_mode");
            containerView = container;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(com.bravemex.android.R.id.raf_swipe);
            swipeRefreshLayout.setOnRefreshListener(refreshListener);
            swipeRefresh = swipeRefreshLayout;
            loadingProgress = rootView.findViewById(com.bravemex.android.R.id.loading);
            subjectText = rootView.findViewById(com.bravemex.android.R.id.raf_subject);
            titleText = rootView.findViewById(com.bravemex.android.R.id.raf_title);
            subtitleText = rootView.findViewById(com.bravemex.android.R.id.raf_subtitle);
            subtitleText.setVisibility(View.GONE);
            imageCaptionText = rootView.findViewById(com.bravemex.android.R.id.raf_image_caption);
            imageCreditText = rootView.findViewById(com.bravemex.android.R.id.image_credit);
            shadeImageCredit = rootView.findViewById(com.bravemex.android.R.id.shade_image_credit);
            authorText = rootView.findViewById(com.bravemex.android.R.id.raf_author);
            dateText = rootView.findViewById(com.bravemex.android.R.id.raf_date);
            introductionText = rootView.findViewById(com.bravemex.android.R.id.raf_introduction);
            introductionText.setVisibility(View.GONE);
            bodyText = rootView.findViewById(com.bravemex.android.R.id.raf_body_textview);
            footmarkText = rootView.findViewById(com.bravemex.android.R.id.raf_footmark);
            mainImage = rootView.findViewById(com.bravemex.android.R.id.raf_image_object);
            maxImage = rootView.findViewById(com.bravemex.android.R.id.article_max);
            backgroundBrightnessView = rootView.findViewById(com.bravemex.android.R.id.background_brighness);
            authorBioHolder = rootView.findViewById(com.bravemex.android.R.id.authorBioHolder);
            authorHolder = rootView.findViewById(com.bravemex.android.R.id.authorHolder);
            authorHolder2 = rootView.findViewById(com.bravemex.android.R.id.authorHolder2);
            author2 = rootView.findViewById(com.bravemex.android.R.id.raf_author2);
            date2 = rootView.findViewById(com.bravemex.android.R.id.raf_date2);
            holderAuthorDate = rootView.findViewById(com.bravemex.android.R.id.holder_author_date);
            holderAuthorDate2 = rootView.findViewById(com.bravemex.android.R.id.holder_author_date2);
            subscribeHolder = rootView.findViewById(com.bravemex.android.R.id.subscribeHolder);
            bodyWebView = rootView.findViewById(com.bravemex.android.R.id.webview_body);
            // The purchase dialog layout is inflated into the subscribe card once, and its logo,
            // description and button are kept for the access branches of populateArticle.
            View subscribeView = inflater.inflate(com.bravemex.android.R.layout.dialog_topik_download, container, false);
            subscribeHolder.addView(subscribeView);
            publisherLogo = subscribeView.findViewById(com.bravemex.android.R.id.po_logo_image);
            publisherDesc = subscribeView.findViewById(com.bravemex.android.R.id.tvDesc);
            subscribeButton = subscribeView.findViewById(com.bravemex.android.R.id.po_btn_bottom);
            tagContainer = rootView.findViewById(com.bravemex.android.R.id.tagContainer);
            final NestedScrollView scrollView = rootView.findViewById(com.bravemex.android.R.id.svraf);
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollVisibilityListener(this, scrollView));
            rootView.findViewById(com.bravemex.android.R.id.background_article).setOnClickListener(new HotspotClickListener(this, 4));
            // Night mode and font are applied right after binding, which also lets setFont record
            // the layout's default text sizes before it changes them.
            setNightMode(nightMode);
            setFont(fontSize);
            loadingProgress.setVisibility(View.VISIBLE);
            // The cast assumes the host is a HotspotArticleActivity and throws ClassCastException
            // otherwise; a null pubType on the activity falls back to newspaper.
            pubType = ((HotspotArticleActivity) requireActivity()).pubType != null ? ((HotspotArticleActivity) requireActivity()).pubType : "newspaper";
            apiTask = getApiTaskHotspot();
            if (apiTask.getStatus() != AsyncTask.Status.RUNNING) {
                // For example pubType zine and articleId 42 request BASE_API_URL followed by
                // /zine-v2/article-hotspot/42.
                apiTask.execute(new String[]{MyConfig.BASE_API_URL + "/" + pubType + "-v2/article-hotspot/" + articleId});
            }
            titleText.setOnClickListener(new HotspotClickListener(this, 5));
            imageCreditText.setOnClickListener(new HotspotClickListener(this, 6));
            dateText.setOnClickListener(new HotspotClickListener(this, 7));
            subtitleText.setOnClickListener(new HotspotClickListener(this, 8));
            bodyText.setOnClickListener(new HotspotClickListener(this, 9));
            introductionText.setOnClickListener(new HotspotClickListener(this, 10));
            footmarkText.setOnClickListener(new HotspotClickListener(this, 0));
            // The max image gets a click listener only for newspapers; other types leave it
            // without one.
            if (pubType.equals("newspaper")) {
                maxImage.setOnClickListener(new HotspotClickListener(this, 1));
            }
            mainImage.setOnClickListener(new HotspotClickListener(this, 2));
        }
        return rootView;
    }

    /**
     * When article is null, the copy stored in the database for articleId and the activity's
     * pubType is used instead, and whichever value results is written to the activity's article
     * field, even when it is null.
     */
    public final void populateArticle(ViewGroup group, Hotspot2 article) {
        Resources resources;
        MyDatabase dBHelper = DownloadUtils.getDb();
        // Returns without touching anything unless the host is a HotspotArticleActivity, which
        // also covers a detached fragment whose getActivity is null.
        if (!(getActivity() instanceof HotspotArticleActivity)) {
            return;
        }
        HotspotArticleActivity hotspotArticleActivity = (HotspotArticleActivity) getActivity();
        if (article == null) {
            article = dBHelper.getHotspotDataArticle(articleId, hotspotArticleActivity.pubType);
        }
        hotspotArticleActivity.article = article;
        // Rendering needs an article and either no connection or forceRender; with a connection
        // and forceRender false, even a supplied article falls through to the branches at the end,
        // which start a fresh request or report failure.
        if (article != null && (!AppUtils.connected.get() || forceRender)) {
            // The article's visible flag drives the activity's bookmarked state and, when the
            // button exists, the bookmark icon.
            if (article.visible) {
                hotspotArticleActivity.bookmarked = true;
                if (hotspotArticleActivity.bookmarkButton != null) {
                    hotspotArticleActivity.bookmarkButton.setImageResource(com.bravemex.android.R.drawable.ic_bookmark_added);
                }
            } else {
                hotspotArticleActivity.bookmarked = false;
                if (hotspotArticleActivity.bookmarkButton != null) {
                    hotspotArticleActivity.bookmarkButton.setImageResource(com.bravemex.android.R.drawable.ic_icon_bookmark);
                }
            }
            // Article fields map to views as the code reads them: color is the title, borderColor
            // the subtitle, iconName the image URL, shapeName the image credit, iconUrl the
            // caption, subtitle the introduction, caption the author, description the date,
            // fillColor the body, title the footmark and url the subject.
            String title = article.color;
            String subtitle = article.borderColor;
            String imageIcon = article.iconName;
            String imageCredit = article.shapeName;
            String imageCaption = article.iconUrl;
            String introduction = article.subtitle;
            String author = article.caption;
            String date = article.description;
            String body = article.fillColor;
            String footmark = article.title;
            String subject = article.url;
            // Tags are rebuilt from scratch on each render: both lists and the container are
            // cleared, then one styled TextView per tag goes into the container and into tagViews
            // at the same index as its HotspotTag.
            tagItems.clear();
            tagItems.addAll(article.tags);
            loadedArticleId = article.id;
            tagViews.clear();
            titleText.setText(title);
            tagContainer.removeAllViews();
            for (int i = 0; i < tagItems.size(); i++) {
                TextView textView = new TextView(getContext());
                textView.setBackgroundResource(com.bravemex.android.R.drawable.tag_background);
                textView.setText(((HotspotTag) tagItems.get(i)).name);
                textView.setTextColor(getResources().getColor(com.bravemex.android.R.color.black_pure));
                // API 26 and up take the typeface from NotificationChannels.getSystemTypeface;
                // older versions load Roboto-Regular from assets once per tag.
                textView.setTypeface(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? NotificationChannels.getSystemTypeface(getResources())
                        : Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf"));
                textView.setOnClickListener(tagClickHandler);
                tagContainer.addView(textView);
                tagViews.add(textView);
            }
            pageNumber = article.pageNumber;
            // Each optional text field follows one rule: empty or null hides its view, anything
            // else shows it; subject, subtitle and footmark are set as plain text, while caption,
            // author, date and introduction pass through Html.fromHtml.
            if (TextUtils.isEmpty(subject)) {
                subjectText.setVisibility(View.GONE);
            } else {
                subjectText.setVisibility(View.VISIBLE);
                subjectText.setText(subject);
            }
            if (TextUtils.isEmpty(footmark)) {
                footmarkText.setVisibility(View.GONE);
            } else {
                footmarkText.setVisibility(View.VISIBLE);
                footmarkText.setText(footmark);
            }
            if (TextUtils.isEmpty(subtitle)) {
                subtitleText.setVisibility(View.GONE);
            } else {
                subtitleText.setVisibility(View.VISIBLE);
                subtitleText.setText(subtitle);
            }
            if (TextUtils.isEmpty(imageCaption)) {
                imageCaptionText.setVisibility(View.GONE);
            } else {
                imageCaptionText.setVisibility(View.VISIBLE);
                imageCaptionText.setText(Html.fromHtml(imageCaption));
            }
            // The author appears in two places, authorText and author2, both filled from the
            // by_author_format string with the HTML-parsed name, and hidden together with their
            // holders when empty.
            if (TextUtils.isEmpty(author)) {
                authorHolder.setVisibility(View.GONE);
                authorText.setVisibility(View.GONE);
                authorHolder2.setVisibility(View.GONE);
                author2.setVisibility(View.GONE);
            } else {
                authorHolder.setVisibility(View.VISIBLE);
                authorText.setVisibility(View.VISIBLE);
                authorText.setText(String.format(getResources().getString(com.bravemex.android.R.string.by_author_format), Html.fromHtml(author)));
                authorHolder2.setVisibility(View.VISIBLE);
                author2.setVisibility(View.VISIBLE);
                author2.setText(String.format(getResources().getString(com.bravemex.android.R.string.by_author_format), Html.fromHtml(author)));
            }
            if (TextUtils.isEmpty(date)) {
                dateText.setVisibility(View.GONE);
                date2.setVisibility(View.GONE);
            } else {
                SimpleDateFormat simpleDateFormat;
                long seconds = 0;
                if (!TextUtils.isEmpty(date)) {
                    // If parsing fails parsedDate keeps the current moment, so today's date is
                    // shown.
                    Date parsedDate = new Date();
                    // The date is read as yyyy-MM-dd in the default locale; a string in another
                    // shape raises ParseException, which is only logged.
                    SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    parseFormat.setTimeZone(TimeZone.getTimeZone("GMT+0: 00"));
                    try {
                        parsedDate = parseFormat.parse(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    seconds = parsedDate.getTime() / 1000;
                }
                Date shownDate = new Date(seconds * 1000);
                // Output is the full weekday name, day, full month name and year in the default
                // locale, so with an English default locale the weekday is a word such as Monday.
                simpleDateFormat = new SimpleDateFormat("EEEE, d MMMM yyyy", Locale.getDefault());
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0: 00"));
                String dateString = simpleDateFormat.format(shownDate);
                // For zine articles the date is still formatted but both date views stay hidden.
                if (article.pubType.equals("zine")) {
                    dateText.setVisibility(View.GONE);
                    date2.setVisibility(View.GONE);
                } else {
                    dateText.setVisibility(View.VISIBLE);
                    date2.setVisibility(View.VISIBLE);
                }
                // Day names are shown in Indonesian
                if (dateString.contains("Monday")) {
                    dateString = dateString.replace("Monday", "Senin");
                }
                if (dateString.contains("Tuesday")) {
                    dateString = dateString.replace("Tuesday", "Selasa");
                }
                if (dateString.contains("Wednesday")) {
                    dateString = dateString.replace("Wednesday", "Rabu");
                }
                if (dateString.contains("Thursday")) {
                    dateString = dateString.replace("Thursday", "Kamis");
                }
                if (dateString.contains("Friday")) {
                    dateString = dateString.replace("Friday", "Jumat");
                }
                if (dateString.contains("Saturday")) {
                    dateString = dateString.replace("Saturday", "Sabtu");
                }
                if (dateString.contains("Sunday")) {
                    dateString = dateString.replace("Sunday", "Minggu");
                }
                // Both date views get the same string; the weekday replacements above only match
                // English names, so under another default locale the locale's own weekday name
                // remains.
                dateText.setText(Html.fromHtml(dateString));
                date2.setText(Html.fromHtml(dateString));
            }
            // When both introduction and author exist, the introduction gets a 100 px bottom
            // margin, applied by setting the params back, and the second author/date holder is
            // shown in place of the first; otherwise only the first holder is shown.
            if (!TextUtils.isEmpty(introduction) && !TextUtils.isEmpty(author)) {
                LinearLayout.LayoutParams introLayout = (LinearLayout.LayoutParams) introductionText.getLayoutParams();
                introLayout.bottomMargin = 100;
                introductionText.setLayoutParams(introLayout);
                holderAuthorDate.setVisibility(View.GONE);
                holderAuthorDate2.setVisibility(View.VISIBLE);
            } else {
                holderAuthorDate.setVisibility(View.VISIBLE);
                holderAuthorDate2.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(introduction)) {
                introductionText.setVisibility(View.GONE);
            } else {
                introductionText.setVisibility(View.VISIBLE);
                introductionText.setText(Html.fromHtml(introduction));
            }
            // With an image URL both image views are shown and Picasso loads it into mainImage,
            // passing this fragment and the image credit to a MultiTypeHandler callback; without a
            // URL both views are hidden.
            if (!TextUtils.isEmpty(imageIcon)) {
                mainImage.setVisibility(View.VISIBLE);
                maxImage.setVisibility(View.VISIBLE);
                // The cast assumes a LayerDrawable; its first layer is sized to 500 by 270 dp so
                // the empty slot has that size while the image loads.
                Drawable drawable = DrawableUtils.getLayerDrawable(requireContext(), com.bravemex.android.R.drawable.image_background_placeholder);
                if (drawable != null) {
                    ((LayerDrawable) drawable).setLayerWidth(0, AppUtils.dpToPx(500.0f));
                    ((LayerDrawable) drawable).setLayerHeight(0, AppUtils.dpToPx(270.0f));
                }
                Picasso.get().load(imageIcon).placeholder(drawable).into(mainImage, new MultiTypeHandler(18, this, imageCredit));
            } else {
                maxImage.setVisibility(View.GONE);
                mainImage.setVisibility(View.GONE);
            }
            if (group != null) {
                resources = group.getContext().getResources();
                DisplayMetrics output = resources.getDisplayMetrics();
                AppUtils.dpToPx(13.0f);
                float f = output.density;
                AppUtils.getReaderPaddingBottom();
            }
            // Newspaper bodies are shown as plain text in bodyText; every other pubType renders
            // the body as HTML in the WebView.
            if (article.pubType.equals("newspaper")) {
                bodyText.setVisibility(View.VISIBLE);
                bodyText.setText(body);
            } else {
                bodyWebView.setVisibility(View.VISIBLE);
                bodyWebView.setWebChromeClient(new FullScreenVideoClient(this));
                bodyWebView.setWebViewClient(new ActionHandler(this, 1));
                // JavaScript stays on, which the later javascript: color calls in setBackground
                // and setNightMode also need; file access, zoom and caching are turned off and
                // media may play without a user gesture.
                bodyWebView.getSettings().setJavaScriptEnabled(true);
                bodyWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
                bodyWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                bodyWebView.getSettings().setDomStorageEnabled(true);
                bodyWebView.getSettings().setBuiltInZoomControls(false);
                bodyWebView.getSettings().setAllowFileAccess(false);
                bodyWebView.getSettings().setSupportZoom(false);
                bodyWebView.getSettings().setUseWideViewPort(false);
                bodyWebView.setLongClickable(false);
                bodyWebView.getSettings().setLoadWithOverviewMode(true);
                bodyWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                // The body is wrapped in a page whose CSS blocks text selection and sets a font
                // loaded from the app's asset folder.
                String css = "<html><head><style>* {\n   -webkit-user-select: none;\n   -user-select: none;\n} @font-face {font-family: 'sans-serif-pro';src: url('file:///android_asset/fonts/SourceSerifPro-Regular.otf');} body {font-family: 'sans-serif-pro';}</style></head><body>" + body + "</body></html>";
                // A transparent background lets whatever lies behind the WebView show through.
                bodyWebView.setBackgroundColor(Color.TRANSPARENT);
                bodyWebView.loadDataWithBaseURL("", css, "text/html", "utf-8", "");
            }
            // The bio holder is emptied before rebuilding; with at least one link it gets a 200 by
            // 4 px red rule followed by one TextView per Author.
            authorBioHolder.removeAllViews();
            if (article.links != null && article.links.size() > 0) {
                authorBioHolder.setVisibility(View.VISIBLE);
                View horizontalLine = new View(getContext());
                horizontalLine.setLayoutParams(new LinearLayout.LayoutParams(200, 4));
                horizontalLine.setBackgroundColor(getResources().getColor(com.bravemex.android.R.color.my_red_reader));
                authorBioHolder.addView(horizontalLine);
                for (int i = 0; i < article.links.size(); i++) {
                    TextView bioView = new TextView(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = 60;
                    // Each bio is the bold author name, the word adalah, then the profile, parsed
                    // as HTML by HtmlUtils on API 24 and up and by Html.fromHtml below that.
                    String str = "<strong>" + ((Author) article.links.get(i)).author + "</strong>";
                    String authorBio = str + " adalah ";
                    authorBio = authorBio + ((Author) article.links.get(i)).profile;
                    bioView.setLayoutParams(layoutParams);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        bioView.setText(HtmlUtils.fromHtml(authorBio));
                    } else {
                        bioView.setText(Html.fromHtml(authorBio));
                    }
                    bioView.setTextSize(13.0f);
                    bioView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/librefranklin-light.ttf"));
                    bioView.setLineSpacing(1.2f, 1.2f);
                    bioView.setTextColor(ContextCompat.getColor(requireContext(), com.bravemex.android.R.color.primaryColor));
                    authorBioHolder.addView(bioView);
                    // Kept in authorViews so updateAuthorColors, called right after the loop, can
                    // apply the current colors and shade to them.
                    authorViews.add(bioView);
                }
            } else {
                authorBioHolder.setVisibility(View.GONE);
            }
            updateAuthorColors();
            if (!quotaHandled) {
                // A non-zero startOffset counts as open access: a session id is made on first need
                // and the subscribe panel is hidden, without setting quotaHandled, so this check
                // repeats on later renders.
                if (article.startOffset != 0) {
                    if (sessionId.isEmpty()) {
                        sessionId = UUID.randomUUID().toString();
                    }
                    subscribeHolder.setVisibility(View.GONE);
                } else {
                    // tapLeft is the access type. When it, tapBottom, tapTop and tapRight are all
                    // zero and quota is null, the bios are hidden and the activity's newspaper
                    // decides: none reloads pageNumber and leaves quotaHandled false, a free one
                    // reloads and sets it, and a paid one shows the purchase panel.
                    int accessType = article.tapLeft;
                    if (accessType == 0 && article.quota == null && article.tapBottom == 0 && article.tapTop == 0 && article.tapRight == 0) {
                        authorBioHolder.setVisibility(View.GONE);
                        if (((HotspotArticleActivity) requireActivity()).newspaper == null) {
                            ((HotspotArticleActivity) getActivity()).reloadArticle(pageNumber);
                        } else if (((HotspotArticleActivity) requireActivity()).newspaper.isFree) {
                            ((HotspotArticleActivity) getActivity()).reloadArticle(pageNumber);
                            quotaHandled = true;
                        } else {
                            quotaHandled = true;
                            subscribeHolder.setVisibility(View.VISIBLE);
                            footmarkText.setVisibility(View.GONE);
                            final Newspaper newspaper = ((HotspotArticleActivity) getActivity()).newspaper;
                            // Dark mode uses logoUrlDark unless it is null, otherwise logoUrl;
                            // nothing is loaded when the chosen URL is empty or null.
                            boolean isDarkMode = requireActivity().getResources().getBoolean(com.bravemex.android.R.bool.is_dark_mode);
                            String logoUrl;
                            if (isDarkMode) {
                                logoUrl = newspaper.publisher.logoUrlDark;
                                if (logoUrl != null) {
                                    logoUrl = newspaper.publisher.logoUrlDark;
                                } else {
                                    logoUrl = newspaper.publisher.logoUrl;
                                }
                            } else {
                                logoUrl = newspaper.publisher.logoUrl;
                            }
                            if (!TextUtils.isEmpty(logoUrl)) {
                                boolean isDarkMode2 = requireActivity().getResources().getBoolean(com.bravemex.android.R.bool.is_dark_mode);
                                String stringUrl;
                                if (isDarkMode2){
                                    stringUrl = newspaper.publisher.logoUrlDark;
                                    if (stringUrl != null) {
                                        stringUrl = newspaper.publisher.logoUrlDark;
                                    } else {
                                        stringUrl = newspaper.publisher.logoUrl;
                                    }
                                } else {
                                    stringUrl = newspaper.publisher.logoUrl;
                                }
                                Picasso.get().load(stringUrl).into(publisherLogo);
                            }
                            publisherDesc.setText(getString(com.bravemex.android.R.string.caption_error_message_limit_read_article));
                            subscribeButton.setText(getResources().getString(com.bravemex.android.R.string.button_hint_see_choose_buying));
                            // The button handler gets this fragment and the newspaper.
                            subscribeButton.setOnClickListener(new app.home.ClickHandler(4, this, newspaper));
                            tagContainer.setGravity(4);
                        }
                    } else if (accessType == 1 && article.quota != null && article.quota.quota > 0) {
                        // Access type 1 with a positive quota shows the panel asking whether to
                        // spend it; quotaHandled is set, so the question comes up only once for
                        // this fragment instance.
                        quotaHandled = true;
                        authorBioHolder.setVisibility(View.GONE);
                        subscribeHolder.setVisibility(View.VISIBLE);
                        footmarkText.setVisibility(View.GONE);
                        final Newspaper newspaper2 = ((HotspotArticleActivity) requireActivity()).newspaper;
                        // Here a logo needs a newspaper with a non-empty logoUrl; logoUrlDark
                        // replaces it in dark mode only when it is non-empty.
                        if (newspaper2 != null && !TextUtils.isEmpty(newspaper2.publisher.logoUrl)) {
                            boolean isDarkMode3 = requireActivity().getResources().getBoolean(com.bravemex.android.R.bool.is_dark_mode);
                            String logoUrl;
                            if (!isDarkMode3 || TextUtils.isEmpty(newspaper2.publisher.logoUrlDark)) {
                                logoUrl = newspaper2.publisher.logoUrl;
                            } else {
                                logoUrl = newspaper2.publisher.logoUrlDark;
                            }
                            Picasso.get().load(logoUrl).into(publisherLogo);
                        }
                        publisherDesc.setText("Anda memiliki quota untuk membaca artikel ini. \n\nApakah akan digunakan?");
                        subscribeButton.setText(getResources().getString(com.bravemex.android.R.string.button_hint_use_it));
                        subscribeButton.setOnClickListener(new HotspotClickListener(this, 3));
                        tagContainer.setGravity(4);
                    }
                }
                // A quota message, when present, is shown in a snackbar for 3000 ms on each pass
                // through this block, including the pass that set quotaHandled.
                if (article.quota != null && !TextUtils.isEmpty(article.quota.message)) {
                    Snackbar.make(containerView, article.quota.message, 3000).show();
                }
            }
        } else if (swipeRefresh.isRefreshing() && loadingProgress.getVisibility() != View.GONE) {
            // No renderable article while a pull-to-refresh is running and the progress bar is not
            // gone: the spinner stops and a cancelable dialog asks the user to refresh later, and
            // no new request is made.
            swipeRefresh.setRefreshing(false);
            AppUtils.showConfirmDialogCancelable(getContext(), null, "Artikel ini tidak dapat dimuat, coba refresh lain kali.", "OK", new DismissDialogListener(21), false);
        } else {
            // Otherwise a new task is started, since a finished one cannot run again; during a
            // pull-to-refresh the progress bar is shown again first.
            if (swipeRefresh.isRefreshing()) {
                loadingProgress.setVisibility(View.VISIBLE);
            }
            apiTask = getApiTaskHotspot();
            pubType = hotspotArticleActivity.pubType != null ? hotspotArticleActivity.pubType : "newspaper";
            apiTask.execute(new String[]{MyConfig.BASE_API_URL + "/" + pubType + "-v2/article-hotspot/" + articleId});
        }
    }

    /**
     * level is added to 18 and used as the size in sp for the introduction and body TextViews and
     * as the WebView's default font size, so level 0 gives 18 and level 2 gives 20. The first call
     * records each TextView's size in pixels, since getTextSize returns pixels while
     * setTextSize(float) takes sp.
     */
    public void setFont(int level) {
        if (defaultBodySize == 0) {
            defaultBodySize = (int) bodyText.getTextSize();
        }
        if (defaultIntroSize == 0) {
            defaultIntroSize = (int) introductionText.getTextSize();
        }
        introductionText.setTextSize((float) (level + 18));
        bodyText.setTextSize((float) (level + 18));
        bodyWebView.getSettings().setDefaultFontSize(level + 18);
    }

    /**
     * Stores the level and derives shade as (10 minus level) times 0.1, halved: level 10 gives 0,
     * level 4 gives 0.3 and level 0 gives 0.5.
     */
    public void setBackground(int brightnessLevel) {
        backgroundBright = brightnessLevel;
        double value = ((double) (10 - backgroundBright)) * 0.1d;
        double shadeAmount = value / 2.0d;
        // In night mode the text views fade to alpha 1 minus shade, about 0.7 at level 4, and the
        // WebView text gets a light color; otherwise the text is left alone and the overlay view
        // takes shade as its alpha.
        if (nightMode) {
            titleText.setAlpha((float) (1.0d - shadeAmount));
            subtitleText.setAlpha((float) (1.0d - shadeAmount));
            imageCaptionText.setAlpha((float) (1.0d - shadeAmount));
            authorText.setAlpha((float) (1.0d - shadeAmount));
            dateText.setAlpha((float) (1.0d - shadeAmount));
            introductionText.setAlpha((float) (1.0d - shadeAmount));
            bodyText.setAlpha((float) (1.0d - shadeAmount));
            footmarkText.setAlpha((float) (1.0d - shadeAmount));
            bodyWebView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"#efefef\");");
        } else {
            backgroundBrightnessView.setAlpha((float) shadeAmount);
        }
    }

    /**
     * Stores the flag, but text colors and shading below follow the is_dark_mode resource rather
     * than the argument; a null argument throws on unboxing.
     */
    public void setNightMode(Boolean nightModeBoolean) {
        nightMode = nightModeBoolean;
        // Dark resources give white_raf text and a light WebView text color; light ones give
        // black_pure, grey_empty_text and my_black text and a dark WebView color.
        if (getResources().getBoolean(com.bravemex.android.R.bool.is_dark_mode)) {
            titleText.setTextColor(getResources().getColor(com.bravemex.android.R.color.white_raf));
            subtitleText.setTextColor(getResources().getColor(com.bravemex.android.R.color.white_raf));
            imageCaptionText.setTextColor(getResources().getColor(com.bravemex.android.R.color.white_raf));
            authorText.setTextColor(getResources().getColor(com.bravemex.android.R.color.white_raf));
            dateText.setTextColor(getResources().getColor(com.bravemex.android.R.color.white_raf));
            introductionText.setTextColor(getResources().getColor(com.bravemex.android.R.color.white_raf));
            bodyText.setTextColor(getResources().getColor(com.bravemex.android.R.color.white_raf));
            footmarkText.setTextColor(getResources().getColor(com.bravemex.android.R.color.white_raf));
            bodyWebView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"#efefef\");");
        } else {
            titleText.setTextColor(getResources().getColor(com.bravemex.android.R.color.black_pure));
            subtitleText.setTextColor(getResources().getColor(com.bravemex.android.R.color.grey_empty_text));
            imageCaptionText.setTextColor(getResources().getColor(com.bravemex.android.R.color.my_black));
            authorText.setTextColor(getResources().getColor(com.bravemex.android.R.color.my_black));
            dateText.setTextColor(getResources().getColor(com.bravemex.android.R.color.my_black));
            introductionText.setTextColor(getResources().getColor(com.bravemex.android.R.color.grey_empty_text));
            bodyText.setTextColor(getResources().getColor(com.bravemex.android.R.color.black_pure));
            footmarkText.setTextColor(getResources().getColor(com.bravemex.android.R.color.black_pure));
            bodyWebView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"#191919\");");
        }
        // Same shade formula as setBackground, using the stored backgroundBright.
        double aLevel = (double) (10 - backgroundBright);
        double value = aLevel * 0.1d;
        double shadeAmount = value / 2.0d;
        if (getResources().getBoolean(com.bravemex.android.R.bool.is_dark_mode)) {
            titleText.setAlpha((float) (1.0d - shadeAmount));
            subtitleText.setAlpha((float) (1.0d - shadeAmount));
            imageCaptionText.setAlpha((float) (1.0d - shadeAmount));
            authorText.setAlpha((float) (1.0d - shadeAmount));
            dateText.setAlpha((float) (1.0d - shadeAmount));
            introductionText.setAlpha((float) (1.0d - shadeAmount));
            bodyText.setAlpha((float) (1.0d - shadeAmount));
            footmarkText.setAlpha((float) (1.0d - shadeAmount));
            // The WebView text gets the light color with alpha 1 minus shade, built into an rgba
            // value by string concatenation of the double, so level 4 gives an alpha near 0.7.
            bodyWebView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"rgba(239, 239, 239, " + (1.0d - shadeAmount) + ")\");");
        } else {
            // In light mode text alpha is reset to 1, undoing any earlier dimming, and only the
            // overlay carries the shade.
            backgroundBrightnessView.setAlpha((float) shadeAmount);
            titleText.setAlpha(1.0f);
            subtitleText.setAlpha(1.0f);
            imageCaptionText.setAlpha(1.0f);
            authorText.setAlpha(1.0f);
            dateText.setAlpha(1.0f);
            introductionText.setAlpha(1.0f);
            bodyText.setAlpha(1.0f);
            footmarkText.setAlpha(1.0f);
            bodyWebView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"#191919\");");
        }
        // Bios are recolored last so they match; updateAuthorColors reads the nightMode field,
        // which this method has just set.
        updateAuthorColors();
    }

    /**
     * Applies the current nightMode and backgroundBright to every bio view: white_raf text at
     * alpha 1 minus shade at night, black_pure at full alpha otherwise; an empty list does
     * nothing.
     */
    public final void updateAuthorColors() {
        double value = ((double) (10 - backgroundBright)) * 0.1d;
        double shadeAmount = value / 2.0d;
        if (authorViews.size() > 0) {
            if (nightMode) {
                for (int i = 0; i < authorViews.size(); i++) {
                    TextView view = (TextView) authorViews.get(i);
                    view.setTextColor(ContextCompat.getColor(requireContext(), com.bravemex.android.R.color.white_raf));
                    view.setAlpha((float) (1.0d - shadeAmount));
                }
                return;
            }
            for (int i = 0; i < authorViews.size(); i++) {
                TextView view = (TextView) authorViews.get(i);
                view.setTextColor(ContextCompat.getColor(requireContext(), com.bravemex.android.R.color.black_pure));
                view.setAlpha(1.0f);
            }
        }

    }
}
