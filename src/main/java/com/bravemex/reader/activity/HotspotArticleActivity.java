/*
 * Shows one hotspot article inside a HotspotArticleFragment and surrounds it with a toolbar, a
 * settings panel, and bookmark and share actions. onCreate injects the repositories, resolves the
 * article id and publication from saved state, intent extras and an optional URI, sends a metadata
 * request tagged with a new session id, and posts a HotspotLoadTask. initViews assigns the views
 * and creates articleFragment, so it must run before any control handler fires. Reader settings
 * (font size, background brightness, night mode) are kept as strings in PrefUtil and pushed
 * straight to the fragment whenever a control changes. onDestroy sends a second metadata request
 * with the same session id before clearing disposables.
 */
package com.bravemex.reader.activity;

import app.data.remote.HotspotRepository;
import app.data.remote.MetadataRepository;

import app.inject.MetadataApiService;

import app.ui.base.BaseActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentManager;

import com.bravemex.android.MyApplication;
import com.bravemex.android.R;
import com.bravemex.android.auth.NewLoginActivity;
import com.bravemex.android.revamp.di.component.DaggerViewModelComponent;
import com.bravemex.db.LibraryData;
import com.bravemex.db.MyDatabase;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.model.newspaper.NewspaperBookmark;
import com.bravemex.model.zine.Zine;
import com.bravemex.net.ApiTask;
import com.bravemex.ui.FragmentHelper;
import com.bravemex.util.MyConfig;
import com.bravemex.util.MyMember;

import io.reactivex.disposables.CompositeDisposable;

import hotspot.ArticleListener;
import app.hotspot.AddArticleBookmarkCallback;
import app.hotspot.HotspotLoadTask;
import app.hotspot.NewspaperLoadCallback;
import app.hotspot.RemoveArticleBookmarkCallback;

import java.util.UUID;

import javax.inject.Inject;

import app.core3.AppUtils;
import app.core3.DownloadUtils;
import app.core3.PrefUtil;

import model.Hotspot2;

public class HotspotArticleActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener, ArticleListener {

    /**
     * An article id of 0 means none was supplied, and onCreate finishes the activity in that case.
     */
    public static final int DEFAULT_ID = 0;
    public boolean nightMode = false;

    @Inject
    public HotspotRepository hotspotRepository;

    @Inject
    public MetadataRepository metadataRepository;
    public LibraryData libraryData;
    public MyDatabase db;

    /**
     * Cleared in onDestroy before the base class tears down.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public LinearLayout settingsPanel;
    public ImageView backButton;
    public ImageView settingsButton;
    public ImageView bookmarkButton;
    public ImageView shareButton;
    /**
     * Every show or hide path updates this together with the panel's visibility, and the back
     * button and settings button both depend on it.
     */
    public boolean settingsVisible = false;
    public Button fontPlusButton;
    public Button fontMinusButton;
    public SwitchCompat nightModeSwitch;
    public TextView fontStatusText;
    public SeekBar backgroundSeekBar;
    /**
     * Stays "newspaper" unless the x_pub_type extra says otherwise.
     */
    public String pubType = "newspaper";
    public Newspaper newspaper;
    public Zine zine;

    public Hotspot2 article;
    public NewspaperBookmark bookmark;
    /**
     * Set when the x_bookmarked key is merely present, whatever its value. initViews can also set
     * it from article.visible.
     */
    public boolean bookmarked = false;
    public HotspotArticleFragment articleFragment;
    public int articleId = 0;
    /**
     * fontSize runs from -1 to 4 (see onClick and updateFontSizeLabel). All three settings are
     * reloaded from PrefUtil in initViews.
     */
    public int fontSize = 1;
    public int backgroundBright = 0;
    /**
     * Empty until onCreate generates a UUID. It is not saved in instance state, so each new
     * instance gets its own id, and onDestroy reports only when one was set.
     */
    public String sessionId = "";

    /**
     * Static entry that lets other classes close this activity through the private superFinish,
     * which calls BaseActivity's finish.
     */
    public static void finishActivity(HotspotArticleActivity activity) {
        activity.superFinish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Dagger fills the two @Inject fields here, ahead of super.onCreate. metadataRepository
        // must be set before the session requests further down.
        DaggerViewModelComponent.factory()
                .create(MyApplication.coreComponent)
                .inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.reader_activity_article);

        Intent intent = getIntent();

        // Saved state is read first. When the intent carries extras, those values overwrite it, so
        // extras win on recreation.
        if (savedInstanceState != null) {
            articleId = savedInstanceState.getInt("x_id");
            newspaper = savedInstanceState.getParcelable("x_newspaper");
            zine = savedInstanceState.getParcelable("x_zine");
        }
        db = DownloadUtils.getDb();

        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                articleId = extras.getInt("x_id");
                newspaper = extras.getParcelable("x_newspaper");
                zine = extras.getParcelable("x_zine");
                long idData = extras.getLong("lib_data_id");
                extras.getString("tablename");
                // Looks up the library record by publication type and the lib_data_id extra. A
                // missing id extra reads as 0.
                libraryData = DownloadUtils.getDb().getLibraryData(extras.getString("x_pub_type", "newspaper"), idData, false);

                pubType = extras.getString("x_pub_type", "newspaper");
                // Only the key's presence counts: an extra of x_bookmarked=false still marks the
                // article as bookmarked.
                if (extras.containsKey("x_bookmarked")) {
                    bookmarked = true;
                }
            }

            // A URI query id takes priority over the extras. For example, ?id=42 gives articleId
            // 42, while ?id=abc fails to parse and keeps the extras value.
            Uri data = intent.getData();
            if (data != null) {
                String articleIdStr = data.getQueryParameter("id");
                if (articleIdStr != null && !articleIdStr.isEmpty()) {
                    try {
                        articleId = Integer.parseInt(articleIdStr);
                    } catch (NumberFormatException e) {
                        // not a number: keep the id taken from the extras
                    }
                }
            }
        }
        // finish does not return from onCreate, so the session request and the delayed load below
        // are still scheduled for an id of 0.
        if (articleId == DEFAULT_ID) {
            super.finish();
        }

        // On a fresh instance sessionId is always empty here, so each creation sends exactly one
        // opening request.
        if (sessionId.isEmpty()) {
            sessionId = UUID.randomUUID().toString();
            // Sources are tried in order: newspaper, then zine, then libraryData by its isZine or
            // isNewspaper flag. If none is set, nothing is sent. Long ids are narrowed to int for
            // the call.
            if (newspaper != null) {
                ((MetadataApiService) metadataRepository).requestNewspaperArticle(articleId, (int) newspaper.publisher.id, (int) newspaper.id, sessionId).subscribe();
            } else if (zine != null) {
                ((MetadataApiService) metadataRepository).requestZineDetails(articleId, (int) zine.publisher.id, (int) zine.id, sessionId).subscribe();
            } else if (libraryData != null) {
                if (libraryData.isZine()) {
                    ((MetadataApiService) metadataRepository).requestZineDetails(articleId, (int) libraryData.client_id, (int) libraryData.id, sessionId).subscribe();
                } else if (libraryData.isNewspaper()) {
                    ((MetadataApiService) metadataRepository).requestNewspaperArticle(articleId, (int) libraryData.client_id, (int) libraryData.id, sessionId).subscribe();
                }
            }
        }

        // Posts HotspotLoadTask with mode 0 to run 100 ms later on this thread's looper.
        new Handler().postDelayed(new HotspotLoadTask(this, 0), 100L);
    }

    /**
     * Issues a request through ApiTask to /newspaper/select/ with the given id (the parameter, not
     * the field) and hands the result to NewspaperLoadCallback under the tag task_reload.
     */
    public final void reloadArticle(int articleId) {
        new ApiTask(new NewspaperLoadCallback(this), "task_reload")
                .execute(MyConfig.BASE_API_URL + "/newspaper/select/" + articleId);
    }

    @Override
    public final void onDestroy() {

        // Picks the source in the same order as onCreate and reuses the same sessionId, so the
        // closing request pairs with the opening one.
        if (!sessionId.isEmpty()) {
            if (newspaper != null) {
                ((MetadataApiService) metadataRepository).requestNewspaperDetails(articleId, (int) newspaper.publisher.id, (int) newspaper.id, sessionId).subscribe();
            } else if (zine != null) {
                ((MetadataApiService) metadataRepository).requestZineArticle(articleId, (int) zine.publisher.id, (int) zine.id, sessionId).subscribe();
            } else if (libraryData != null) {
                if (libraryData.isZine()) {
                    ((MetadataApiService) metadataRepository).requestZineArticle(articleId, (int) libraryData.client_id, (int) libraryData.id, sessionId).subscribe();
                } else if (libraryData.isNewspaper()) {
                    ((MetadataApiService) metadataRepository).requestNewspaperDetails(articleId, (int) libraryData.client_id, (int) libraryData.id, sessionId).subscribe();
                }
            }
        }

        disposables.clear();
        super.onDestroy();
    }

    /**
     * Does nothing when the panel is already hidden. Otherwise it plays the fade_out animation and
     * sets the panel to GONE.
     */
    public final void hideSettingsPanel() {
        if (settingsVisible) {
            Animation anim = AnimationUtils.loadAnimation(HotspotArticleActivity.this, R.anim.fade_out);
            settingsPanel.startAnimation(anim);
            settingsPanel.setVisibility(View.GONE);
            settingsVisible = false;
        }
    }

    /**
     * Whatever animate is, a visible panel fades out and is hidden, and a hidden panel is left
     * alone.
     */
    public final void dismissSettings(boolean animate) {
        if (animate) {
            if (settingsVisible) {
                Animation anim = AnimationUtils.loadAnimation(HotspotArticleActivity.this, R.anim.fade_out);
                settingsPanel.startAnimation(anim);
                settingsPanel.setVisibility(View.GONE);
                settingsVisible = false;
            }
        } else {
            if (settingsVisible) {
                Animation anim = AnimationUtils.loadAnimation(HotspotArticleActivity.this, R.anim.fade_out);
                settingsPanel.startAnimation(anim);
                settingsPanel.setVisibility(View.GONE);
                settingsVisible = false;
            }
        }
    }

    /**
     * Looks up the toolbar and settings views, applies the stored preferences, attaches listeners,
     * and installs a new HotspotArticleFragment into frame_container.
     */
    public final void initViews() {
        RelativeLayout toolBar = (RelativeLayout) findViewById(R.id.holder_toolbar);
        backButton = (ImageView) findViewById(R.id.iv_back);

        settingsButton = (ImageView) findViewById(R.id.my_setting_ui);
        settingsPanel = (LinearLayout) findViewById(R.id.holder_setting);
        findViewById(R.id.liner);
        bookmarkButton = (ImageView) findViewById(R.id.btnBookmarkArticle);
        // The bookmark icon shows as added if the loaded article is visible or the intent marked
        // it bookmarked. The bookmarked flag is rewritten to match the icon.
        if ((article != null && article.visible) || bookmarked) {
            bookmarkButton.setImageResource(R.drawable.ic_bookmark_added);
            bookmarked = true;
        } else {
            bookmarkButton.setImageResource(R.drawable.ic_icon_bookmark);
            bookmarked = false;
        }

        fontPlusButton = (Button) findViewById(R.id.setting_font_plus);
        fontMinusButton = (Button) findViewById(R.id.setting_font_minus);
        fontStatusText = (TextView) findViewById(R.id.tv_setting_font_status);
        backgroundSeekBar = (SeekBar) findViewById(R.id.backgroundAdjustSb);
        nightModeSwitch = (SwitchCompat) findViewById(R.id.scNightMode);
        shareButton = (ImageView) findViewById(R.id.button_share);
        // The seek bar and switch get their initial values before their listeners are attached
        // below. Otherwise those callbacks would rewrite the prefs and call articleFragment, which
        // is still null at this point. Stored values are parsed with parseInt, so a non-numeric
        // stored string would throw.
        backgroundSeekBar.setProgress(Integer.parseInt(PrefUtil.getString("setting_background_change", "10")));
        if (Integer.parseInt(PrefUtil.getString("setting_night_mode", "0")) == 0) {
            nightModeSwitch.setChecked(false);
        } else {
            nightModeSwitch.setChecked(true);
        }
        nightMode = Integer.parseInt(PrefUtil.getString("setting_night_mode", "0")) != 0;
        backgroundBright = Integer.parseInt(PrefUtil.getString("setting_background_change", "10"));
        // The stored font size defaults to "0", not the field's initial 1.
        fontSize = Integer.parseInt(PrefUtil.getString("setting_font_size_2", "0"));
        updateFontSizeLabel();

        settingsButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        fontMinusButton.setOnClickListener(this);
        fontPlusButton.setOnClickListener(this);

        backgroundSeekBar.setOnSeekBarChangeListener(this);
        nightModeSwitch.setOnCheckedChangeListener(this);

        // The fragment receives the settings twice: in its argument bundle and directly on its
        // fields, along with this activity as its ArticleListener.
        articleFragment = new HotspotArticleFragment();
        Bundle args = new Bundle();
        args.putInt("raf_article_id", articleId);
        args.putInt("raf_font_size", fontSize);
        args.putInt("raf_background_bright", backgroundBright);
        args.putBoolean("raf_night_mode", nightMode);
        articleFragment.setArguments(args);
        articleFragment.fontSize = fontSize;
        articleFragment.backgroundBright = backgroundBright;
        articleFragment.nightMode = nightMode;
        articleFragment.articleListener = this;

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Creates the shared FragmentHelper on first use and points it at this activity's manager.
        // The replace is committed with commitAllowingStateLoss, so it goes through even after
        // state has been saved.
        if (FragmentHelper.instance == null) {
            FragmentHelper.instance = new FragmentHelper();
        }
        FragmentHelper.instance.setFragmentManager(fragmentManager);
        FragmentHelper.instance.getFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_container, articleFragment, "fragment")
                .commitAllowingStateLoss();

        // Zine content gets no share or bookmark buttons.
        if (libraryData != null && libraryData.isZine()) {
            shareButton.setVisibility(View.GONE);
            bookmarkButton.setVisibility(View.GONE);
        }
    }

    /**
     * Maps 4 to jumbo, 3 to ekstra, 2 to besar, 1 to sedang and 0 to normal. Any other value,
     * which in practice is -1 from the minus button, maps to kecil.
     */
    public final void updateFontSizeLabel() {
        if (fontSize == 4) {
            fontStatusText.setText(getString(R.string.jumbo));
        } else if (fontSize == 3) {
            fontStatusText.setText(getString(R.string.ekstra));
        } else if (fontSize == 2) {
            fontStatusText.setText(getString(R.string.besar));
        } else if (fontSize == 1) {
            fontStatusText.setText(getString(R.string.sedang));
        } else if (fontSize == 0) {
            fontStatusText.setText(getString(R.string.normal));
        } else {
            fontStatusText.setText(getString(R.string.kecil));
        }
    }

    /**
     * Acts only once an article is loaded. It sends article.color as the subject and
     * article.imageUrl as the text through a system chooser.
     */
    public void btnShareClick(View v) {
        if (article != null) {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, article.color);
            i.putExtra(Intent.EXTRA_TEXT, article.imageUrl);
            startActivity(Intent.createChooser(i, getResources().getString(R.string.share)));
        }
    }

    @Override
    public final void onBackPressed() {
        // When this is the only activity left in its task, restartMainActivity is called instead
        // of the default back handling.
        if (isTaskRoot()) {
            restartMainActivity();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A signed-out user is sent to NewLoginActivity with a fade. Otherwise, a bookmarked article
     * is removed and an unbookmarked one is added, each through a POST via ApiTask. This method
     * does not change the bookmarked flag itself; the callbacks receive this activity.
     */
    public void onCLickBookMarkArticle(View v) {
        if (!MyMember.isLoggedIn()) {
            AppUtils.startActivityWithFade(this, new Intent(this, NewLoginActivity.class));
        } else {
            if (bookmarked) {
                ApiTask bookmarkTask = new ApiTask(new RemoveArticleBookmarkCallback(this), "do_remove_bookmark_article");
                bookmarkTask.setPost("id_article=" + articleId);
                bookmarkTask.execute(MyConfig.BASE_API_URL + "/newspaper/remove-bookmark-newspaper/" + articleId);
            } else {
                ApiTask bookmarkTask = new ApiTask(new AddArticleBookmarkCallback(this), "do_bookmark_article");
                bookmarkTask.setPost("&id_article=" + articleId);
                bookmarkTask.execute(MyConfig.BASE_API_URL + "/newspaper/bookmark-newspaper/" + articleId);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the id is saved, so on restore the x_newspaper and x_zine reads return null unless
        // the intent extras supply them again.
        outState.putInt("x_id", articleId);
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Night mode is stored as the string "1" or "0" to match the parseInt read in initViews. A
        // HotspotLoadTask with mode 1 is then posted to run 1500 ms later.
        if (isChecked) {
            PrefUtil.putString("setting_night_mode", String.valueOf(1));
            articleFragment.setNightMode(Boolean.TRUE);
        } else {
            PrefUtil.putString("setting_night_mode", String.valueOf(0));
            articleFragment.setNightMode(Boolean.FALSE);
        }
        new Handler().postDelayed(new HotspotLoadTask(this, 1), 1500L);
    }

    @Override
    public void onClick(View v) {
        // Back first closes an open settings panel. Only a second press, with the panel hidden,
        // finishes the activity.
        if (v == backButton) {
            if (settingsVisible) {
                Animation anim = AnimationUtils.loadAnimation(HotspotArticleActivity.this, R.anim.fade_out);
                settingsPanel.startAnimation(anim);
                settingsPanel.setVisibility(View.GONE);
                settingsVisible = false;
            } else {
                HotspotArticleActivity.super.finish();
            }
        } else if (v == settingsButton) {
            if (settingsVisible) {
                Animation anim = AnimationUtils.loadAnimation(HotspotArticleActivity.this, R.anim.fade_out);
                settingsPanel.startAnimation(anim);
                settingsPanel.setVisibility(View.GONE);
                settingsVisible = false;
            } else {
                Animation anim = AnimationUtils.loadAnimation(HotspotArticleActivity.this, R.anim.fade_in);
                settingsPanel.startAnimation(anim);
                settingsPanel.setVisibility(View.VISIBLE);
                settingsVisible = true;
            }
        } else if (v == fontPlusButton) {
            // The bounds keep fontSize within -1 to 4. For example, at 4 the plus press is
            // ignored, and from 0 one minus press gives -1 and the kecil label, after which minus
            // is ignored.
            if (fontSize < 4) {
                fontSize++;
                PrefUtil.putString("setting_font_size_2", String.valueOf(fontSize));
                articleFragment.setFont(fontSize);
                // Each change is persisted, applied to the fragment, and the current article is
                // rendered again at the new size.
                articleFragment.populateArticle(articleFragment.containerView, article);
                updateFontSizeLabel();
            }
        } else if (v == fontMinusButton) {
            if (fontSize > -1) {
                fontSize--;
                PrefUtil.putString("setting_font_size_2", String.valueOf(fontSize));
                articleFragment.setFont(fontSize);
                articleFragment.populateArticle(articleFragment.containerView, article);
                updateFontSizeLabel();
            }
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every progress value is persisted and applied, whether or not the user made the change.
        if (seekBar == backgroundSeekBar) {
            PrefUtil.putString("setting_background_change", String.valueOf(progress));
            articleFragment.setBackground(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Hides the top bar while the article scrolls down and shows it again on the way back up.
     */
    public final void setToolbarVisible(boolean visible) {
        findViewById(R.id.holder_toolbar).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Called only by the static finishActivity.
     */
    private void superFinish() {
        super.finish();
    }

}
