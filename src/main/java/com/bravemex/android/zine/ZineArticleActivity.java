/*
 * Shows one magazine article and, once its issue is known, the issue's details and the issue's
 * other articles. onCreate reads the zine, the article and the article id from intent extras or a
 * link, then picks one of three paths. With a zine it binds everything at once. With only an
 * article it binds the article and requests the zine. With only an id it requests the article. The
 * shared fields zine, article and articleId feed selectArticle, bindArticle, bindEdition and
 * showArticleList, which callbacks and click listeners can call again later.
 */
package com.bravemex.android.zine;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.core3.AppUtils;
import app.core3.DownloadUtils;
import app.download.DownloadReceiver;
import app.pdf.ActionClickListener;
import app.ui.base.BaseOfflineActivity;
import app.selrodex.ZineArticleApiCallback;
import app.selrodex.ZineArticleClickListener;
import app.selrodex.ZineDetailApiCallback;

import androidx.window.layout.SharedCallback;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravemex.android.R;
import com.bravemex.android.book.CallbackDispatcher;
import com.bravemex.db.LibraryData;
import com.bravemex.db.MyDatabase;
import com.bravemex.model.zine.Zine;
import com.bravemex.model.zine.ZineArticle;
import com.bravemex.net.ApiTask;
import com.bravemex.util.MyConfig;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ZineArticleActivity extends BaseOfflineActivity {
	public static final int DEFAULT_INDEX = 0;

	/**
	 * Starts as the "zia_index" extra, is replaced by a valid link "id", and is the id that
	 * selectArticle matches and showArticleList leaves out.
	 */
	public long articleId;
	/**
	 * Stays null when the activity opens from an article or an id alone, so every bind method
	 * checks it before use.
	 */
	public Zine zine;
	public ZineArticle article;

	public MaterialToolbar toolbar;
	public ImageView logoView;
	public ImageView articleImage;
	public TextView authorPubDate;
	public TextView articleTitle;
	public TextView excerpt;
	public TextView content;
	public LinearLayout articlesHolder;

	public View editionHolder;
	public ImageView editionCover;
	public TextView editionTitle;
	public TextView editionDesc;
	public Button editionButton;
	public ProgressBar editionProgress;

	/**
	 * The quoted Rp is a literal prefix and the grouping follows the default locale, so 25000
	 * becomes "Rp 25,000" in an English locale.
	 */
	public final DecimalFormat priceFormat = new DecimalFormat("'Rp' #,###");
	public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM yyyy", MyConfig.locale);

	/**
	 * Registered in onCreate and unregistered in onDestroy, so it only hears progress broadcasts
	 * while the activity exists.
	 */
	public final DownloadReceiver progressReceiver = new DownloadReceiver(this, 15);

	/**
	 * Three states come from this. Free, subscribed or owned issues that are fully downloaded get
	 * a read action. Other issues the user may access get a download action. All remaining issues
	 * show their formatted price with a buy action.
	 */
	public final void updateEditionButton() {
		Zine z = zine;

		if (z.is_free || z.subscribed || z.owned == 1) {
			LibraryData libraryData = null;
			MyDatabase db = DownloadUtils.getDb();
			// With no database, libraryData stays null and the issue counts as not downloaded.
			if (db != null) {
				libraryData = db.getZine(zine.id, false);
			}

			if (libraryData != null && libraryData.is_complete) {
				editionButton.setText(getString(R.string.read));
				editionButton.setOnClickListener(new ActionClickListener(28, this, libraryData));
			} else {
				editionButton.setText(getString(R.string.download));
				editionButton.setOnClickListener(new ZineArticleClickListener(this, 0));
			}
		} else {
			editionButton.setText(priceFormat.format(z.price_final));
			editionButton.setOnClickListener(new ZineArticleClickListener(this, 1));
		}
	}

	/**
	 * If no article in the zine has this id, article keeps its previous value, and the list is
	 * still rebuilt to leave out the new id.
	 */
	public final void selectArticle(long id) {
		articleId = id;

		for (ZineArticle a : zine.articles) {
			if (a.id == articleId) {
				this.article = a;
				break;
			}
		}

		bindArticle();
		showArticleList();
	}

	/**
	 * Needs article to be set, because the zine id is taken from it.
	 */
	public final void fetchZine() {
		String apiUrl = MyConfig.BASE_API_URL + "/zine/select/" + article.zine_id;
		AsyncTask<String, Void, String> task = new ApiTask(new ZineDetailApiCallback(this), "zia_fetch");
		task.execute(apiUrl);
	}

	/**
	 * An author of "redaksi", in any letter case, is never printed. With a zine that case shows
	 * only the issue's date text. Without one it hides the line.
	 */
	public final void bindAuthor() {
		if (zine != null) {
			if (article.author.equalsIgnoreCase("redaksi")) {
				authorPubDate.setText(zine.pub_date_txt);
			} else {
				// The separator is HTML, and &nbsp; keeps the spaces that HTML would collapse.
				String text = article.author + " &nbsp;<span style=\"color:#d3d3d3\">|</span>&nbsp; " + zine.pub_date_txt;
				authorPubDate.setText(AppUtils.fromHtml(text));
			}
		} else {
			if (article.author.equalsIgnoreCase("redaksi")) {
				authorPubDate.setVisibility(View.GONE);
			} else {
				authorPubDate.setText(article.author);
			}
		}
	}

	public final void bindEdition() {
		if (zine != null) {
			editionHolder.setVisibility(View.VISIBLE);

			if (zine.image_url != null && !zine.image_url.equals("")) {
				Picasso.get().load(zine.image_url).into(editionCover);
			}

			String text = "Artikel lengkap dapat dibaca di ";

			// Product types other than 1 to 3 add no word, so type 4 reads "Artikel lengkap dapat
			// dibaca di " followed by the publisher name.
			switch (zine.publisher.product_type) {
				case 1: // majalah
					text += "majalah ";
					break;
				case 2: // tabloid
					text += "tabloid ";
					break;
				case 3: // buletin
					text += "buletin ";
					break;
			}

			text += zine.publisher.name;
			editionTitle.setText(text);

			// pub_date is in seconds and Date takes milliseconds, so 1,600,000,000 becomes
			// 1,600,000,000,000.
			Date date = new Date(zine.pub_date * 1000L);
			editionDesc.setText(zine.title + ", " + dateFormat.format(date));

			updateEditionButton();
		} else {
			editionHolder.setVisibility(View.GONE);
		}
	}

	public final void showArticleList() {
		if (zine != null) {
			// Clearing first keeps repeated calls from selectArticle from stacking duplicate rows.
			articlesHolder.removeAllViews();

			for (ZineArticle a : zine.articles) {
				if (a.id != articleId) {
					LayoutInflater inflater = LayoutInflater.from(this);
					View child = inflater.inflate(R.layout.zine_item_article_list,
							articlesHolder, false);

					View holder = child.findViewById(R.id.zal_holder);
					ImageView imageView = child.findViewById(R.id.zal_image);
					TextView author = child.findViewById(R.id.zal_author);
					TextView title = child.findViewById(R.id.zal_title);

					Picasso.get().load(a.image_url).into(imageView);
					title.setText(a.title);
					if (a.author.equalsIgnoreCase("redaksi")) {
						author.setVisibility(View.GONE);
					} else {
						author.setVisibility(View.VISIBLE);
						author.setText(a.author);
					}

					// Each row's listener carries its own article, so tapping it switches the
					// screen to that article.
					holder.setOnClickListener(new ActionClickListener(29, this, a));

					articlesHolder.addView(child);
				}
			}
		}
	}

	/**
	 * The dark logo is used only when the resource flag says dark mode and the dark URL is not
	 * empty. Otherwise it falls back to the normal logo.
	 */
	public final void loadLogo() {
		if (zine != null) {
			String logoUrl;
			boolean hasDarkMode = getResources().getBoolean(R.bool.is_dark_mode);
			if (hasDarkMode && !zine.publisher.logo_url_dark.isEmpty()) {
				logoUrl = zine.publisher.logo_url_dark;
			} else {
				logoUrl = zine.publisher.logo_url;
			}

			if (logoUrl != null && !logoUrl.equals("")) {
				Picasso.get().load(logoUrl).into(logoView, new SharedCallback(this, 9));
			}
		}
	}

	public final void bindArticle() {
		if (article != null) {
			// An empty image URL hides the image view, so a hidden view from a previous article is
			// shown again here when needed.
			if (article.image_url.equals("")) {
				articleImage.setVisibility(View.GONE);
			} else {
				articleImage.setVisibility(View.VISIBLE);
				Picasso.get().load(article.image_url).into(articleImage);
			}

			articleTitle.setText(article.title);
			bindAuthor();
			// bindEdition hides the edition block when zine is still null, so this call is safe
			// before the zine request returns.
			bindEdition();

			if (article.image_desc != null && !article.image_desc.equals("")) {
				excerpt.setVisibility(View.VISIBLE);
				excerpt.setText(article.image_desc);
			} else {
				excerpt.setVisibility(View.GONE);
			}

			content.setText(article.content);
		}
	}

	@Override
	public final void onBackPressed() {
		// When nothing sits beneath this activity in its task, going back restarts the main
		// activity instead of leaving the app.
		if (isTaskRoot()) {
			restartMainActivity();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zine_activity_article);

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		if (extras != null) {
			zine = extras.getParcelable("zia_zine");
			articleId = extras.getLong("zia_index");
			article = extras.getParcelable("zia_article");
		}

		// A link's id parameter overrides the extra. A missing or non-numeric id throws inside
		// parseLong, is ignored, and leaves the extra's value.
		Uri uri = getIntent().getData();
		if (uri != null) {
			String index = uri.getQueryParameter("id");
			try {
				articleId = Long.parseLong(index);
			} catch (RuntimeException e) {
				// ignore
			}
		}

		toolbar = findViewById(R.id.toolbar);
		logoView = findViewById(R.id.zia_logo);
		articleImage = findViewById(R.id.zia_image);
		authorPubDate = findViewById(R.id.zia_author_pub_date);
		articleTitle = findViewById(R.id.zia_title);
		excerpt = findViewById(R.id.zia_excerpt);
		content = findViewById(R.id.zia_content);

		articlesHolder = findViewById(R.id.zia_articles_holder);

		editionHolder = findViewById(R.id.zia_edition_holder);
		editionCover = findViewById(R.id.zia_edition_cover);
		editionTitle = findViewById(R.id.zia_edition_title);
		editionDesc = findViewById(R.id.zia_edition_desc);
		editionButton = findViewById(R.id.zia_edition_button);
		editionProgress = findViewById(R.id.zia_edition_progress);

		LocalBroadcastManager broadcastSender = LocalBroadcastManager.getInstance(this);
		broadcastSender.registerReceiver(progressReceiver, new IntentFilter("com.bravemex.progress"));

		// Stays hidden here until loadLogo loads an image.
		logoView.setVisibility(View.GONE);

		toolbar.setNavigationOnClickListener(new ZineArticleClickListener(this, 2));
		toolbar.setOnMenuItemClickListener(new CallbackDispatcher(this, 13));

		// The order of checks decides the path. The zine wins over the article, the article wins
		// over a bare id, and with none of them the screen closes.
		if (zine != null) {
			loadLogo();
			selectArticle(articleId);
			toolbar.setTitle(zine.publisher.name);
		} else {
			if (article != null) {
				// The article's own id replaces articleId, so the article list built after the
				// zine request leaves out the article being shown.
				articleId = article.id;
				bindArticle();
				fetchZine();
			} else {
				if (articleId > 0) {
					int index = (int) articleId;
					String apiUrl = MyConfig.BASE_API_URL + "/zine/article-detail/" + index;

					AsyncTask<String, Void, String> task = new ApiTask(new ZineArticleApiCallback(this), "fetch_article");
					task.execute(apiUrl);
				} else {
					// No zine, no article and no positive id leaves nothing to show.
					finish();
				}
			}
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_zine_article, menu);

		// Returning true makes the inflated menu visible.
		return true;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager broadcastSender = LocalBroadcastManager.getInstance(this);
		broadcastSender.unregisterReceiver(progressReceiver);
	}
}
