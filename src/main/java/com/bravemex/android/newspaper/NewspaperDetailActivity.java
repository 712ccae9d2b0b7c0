/*
 * Shows the detail screen for one newspaper edition: cover, date, page count and type, summary, an
 * editorial button and a grid of earlier editions, plus the buy/download/read button. onCreate
 * takes the Newspaper from saved state or intent extras, binds the views, registers a local
 * progress receiver and starts the editorial and previous-edition requests. Each ApiTask carries a
 * tag string, and onMyApiResult and onMyApiError use that tag to route its reply. updatePayButton
 * sets the button label from ownership and the local PDF state, and on a click it subscribes,
 * queues a download, opens the reader, opens transactions or starts a payment. The shared
 * downloading flag blocks all of this once a download is queued. onDestroy unregisters the
 * receiver and cancels every pending task.
 */
package com.bravemex.android.newspaper;

import app.listener.CallbackDispatcher;
import app.callbacks.ViewActionRunnable;

import app.ui.ViewDispatcher;

import app.download.DialogActionListener;
import app.download.DownloadReceiver;

import app.ui.base.BaseOfflineActivity;

import app.newspaper.listener.DetailClickListener;
import app.newspaper.listener.DismissDialogListener;
import app.newspaper.listener.DetailApiCallback;

import app.newspaper.NewspaperAdapter2;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravemex.android.R;
import com.bravemex.android.setting.transaction.TransactionActivity;
import com.bravemex.db.LibraryData;
import com.bravemex.db.MyDatabase;
import com.bravemex.model.CartItem;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.model.newspaper.NewspaperEditorial;
import com.bravemex.net.ApiConsumer;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.ui.ExpandableHeightGridView;
import com.bravemex.util.MyConfig;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core3.FileCacheUtils;
import app.core3.AppUtils;
import app.core3.DownloadUtils;
import app.core3.DownloadQueue;

public class NewspaperDetailActivity extends BaseOfflineActivity implements com.bravemex.net.ApiTask.ApiTaskInterface {
    
    public static final int DEFAULT_INDEX = 0;
    
    /**
     * The quoted 'Rp' is a literal prefix and the rest is a grouped integer pattern. For example,
     * 15000 becomes "Rp 15,000", with the grouping separator taken from the default locale.
     */
    public final DecimalFormat priceFormat = new java.text.DecimalFormat("'Rp' #,###");
  
    public Newspaper newspaper;
    public NewspaperEditorial editorial;
    
    /**
     * Created false in onCreate and set true once a download is queued. While it is true,
     * updatePayButton returns without touching the button, so the "downloading" label stays.
     */
    public AtomicBoolean downloading;
    /**
     * Registered in onCreate for the "com.bravemex.progress" action and unregistered in onDestroy.
     */
    public final DownloadReceiver progressReceiver = new DownloadReceiver(this, 8);
    
    public View fab;
    
    public SwipeRefreshLayout swipeRefresh;
    
    public View progressHolder, imageFrame, summaryLayout;
    public Button buyButton;
    public Button editorialButton;
    public ProgressBar progressCircle, progressBar;
    public TextView progressText, pubDateText, countTypeText, summaryText, emptyStockText, archiveLink;
    public ImageView coverImage, summaryExpand;
    
    public ExpandableHeightGridView prevEditionGrid;
    public NewspaperAdapter2 prevEditionAdapter;
    public View prevEditionProgress;
    /**
     * Each task is kept so a new run can cancel the previous request of the same kind and
     * onDestroy can cancel them all. Their replies are told apart only by the tag passed to the
     * ApiTask.
     */
    public ApiTask reloadTask, prevTask, subscribeTask, editorialTask;
    
    /**
     * Posts the form body, for example "id=12&id_newspaper=345" for publisher 12 and newspaper
     * 345. The reply comes back to onMyApiResult under the tag "zd_sub_add".
     */
    public final void subscribeFree(long publisherId) {
        String param = "id="+publisherId+"&id_newspaper="+newspaper.id;
        
        subscribeTask = new ApiTask(NewspaperDetailActivity.this, "zd_sub_add");
        subscribeTask.setPost(param);
        subscribeTask.execute(MyConfig.BASE_API_URL + "/newspaper/free-subscription");
    }
    
    /**
     * Called from onCreate and again when a reload returns the same edition, so every view it
     * hides or fills must be set again from the current newspaper. The string fields are compared
     * with equals, so they must not be null.
     */
    public final void showDetails() {
        
        if (!newspaper.imageUrl.equals(""))
            Picasso.get().load(newspaper.imageUrl).into(coverImage, new ViewDispatcher(this, 21));
        
        if (!newspaper.pubDateTxt.equals(""))
            pubDateText.setText(newspaper.pubDateTxt);
        else
            pubDateText.setVisibility(View.GONE);
        
        // The page-count template is followed by an HTML grey bar separator and the publisher
        // type, and the result is rendered through fromHtml.
        String countType = String.format(getString(R.string.page_count_full_tpl), newspaper.pageCount);
        countType += " &nbsp;<span style=\"color:#d3d3d3\">|</span>&nbsp; "+newspaper.publisher.typeTxt;
        
        countTypeText.setText(AppUtils.fromHtml(countType));
        
        if (!newspaper.summary.equals("")) {
            summaryText.setText(AppUtils.fromHtml(newspaper.summary));
            
            // The runnable is posted to the main looper 100 ms after the summary text is set, so
            // it runs after this call has returned.
            new Handler(getMainLooper())
                    .postDelayed(new ViewActionRunnable(this, 10), 100);
        } else {
            summaryText.setVisibility(View.GONE);
            summaryLayout.setVisibility(View.GONE);
        }
        
        archiveLink.setOnClickListener(new DetailClickListener(this, 2));
        
        emptyStockText.setVisibility(View.GONE);
        // Passing false only refreshes the label and never starts a download or payment.
        updatePayButton(false);
    }
    
    public final void reloadNewspaper() {
        if (newspaper == null)
            return;
        
        // Cancelling first means only the latest reload can answer under "nsd_reload_task".
        if (reloadTask != null) reloadTask.cancel();
        
        String url = MyConfig.BASE_API_URL+ "/newspaper/select/" + newspaper.id;
        reloadTask = new ApiTask(this, "nsd_reload_task");
        reloadTask.execute(url);
    }

    public void OnClickNewspaperPay(View view) {
        // Passing true makes updatePayButton act on the current state as well as relabel the
        // button.
        updatePayButton(true);
    }
    
    /**
     * Free or owned editions (ownership_status 1) are labelled by the local library record. An
     * equal PDF length gives "read", a shorter file gives "resume", a missing file gives
     * "download", and anything else keeps the "free" label. With pdf_size 1000 and a 400-byte file
     * the label is "resume" and downloadNow stays true. If the database is null, the label stays
     * "free" and a click does nothing. Status 2 shows "pending". Other editions show the price,
     * and a null newspaper hides the button.
     */
    public final void updatePayButton(boolean isClick) {
        
        if (!downloading.get()) {
            if (newspaper != null && (newspaper.isFree || (newspaper.ownership_status == 1))) {
                MyDatabase db = DownloadUtils.getDb();
                
                String buyText = getString(R.string.free);
                boolean downloadNow = true;
                
                if (db != null) {
                    LibraryData libraryData = db.getNewspaper(newspaper.id, false);
                    
                    if (libraryData != null) {
                        File pdfFile = FileCacheUtils.getPdfFile(libraryData);
                        
                        if (pdfFile != null && pdfFile.exists()) {
                            if (pdfFile.length() == libraryData.pdf_size) {
                                buyText = getString(R.string.read);
                                downloadNow = false;
                            } else if (pdfFile.length() < libraryData.pdf_size) {
                                buyText = getString(R.string.resume);
                            }
                        } else {
                            buyText = getString(R.string.download);
                        }
                        
                    } else {
                        // With no library record, a fresh LibraryData is built so the reader
                        // branch below never gets null. The label stays "free" and downloadNow
                        // stays true.
                        libraryData = new LibraryData(newspaper);
                    }
                    
                    if (isClick) {
                        if (downloadNow) {
                            // An unsubscribed user is subscribed first and nothing is queued in
                            // this call. The "zd_sub_add" reply then marks the edition subscribed,
                            // so the next click queues the download.
                            if (!newspaper.subscribed) {
                                subscribeFree(newspaper.publisher.id);
                            } else {
                                DownloadQueue.enqueue(newspaper, getContext());
    
                                downloading.set(true);
                                buyText = getString(R.string.downloading);
                            }
                        } else {
                            AppUtils.openPdfReader(this, libraryData, 0, false);
                        }
                    }
                    
                }
                
                buyButton.setText(buyText);
                
            } else {
                if (newspaper != null) {
                    
                    if (newspaper.ownership_status == 2) {
                        buyButton.setText(getString(R.string.pending));
    
                        if (isClick) AppUtils.startActivityWithFade(getActivity(), new Intent(this, TransactionActivity.class));
                    } else {
                        buyButton.setText(priceFormat.format(newspaper.finalPrice));
                        
                        if (isClick) {
                            // Builds the cart item with type 7 and this newspaper's id, then adds
                            // the cover URL and, when a publisher is present, its logo and name.
                            CartItem cartItem = new CartItem(7, newspaper.id);
                            cartItem.image_url = newspaper.imageUrl;
                            
                            String dark_logo_url = null;
                            String publisherName = null;
                            if (newspaper.publisher != null) {
                                // The dark logo is used only when the is_dark_mode resource is
                                // true and the dark URL is not empty. Otherwise the regular logo
                                // is used, including in dark mode.
                                dark_logo_url = getResources().getBoolean(R.bool.is_dark_mode) && !newspaper.publisher.logoUrlDark.isEmpty()
                                        ? newspaper.publisher.logoUrlDark
                                        : newspaper.publisher.logoUrl;
                                
                                publisherName = newspaper.publisher.name;
                            }
    
                            ApiConsumer.paymentNewspaper(this, cartItem, dark_logo_url, publisherName, new DetailApiCallback(this));
                        }
                    }
                    
                } else {
                    buyButton.setVisibility(View.GONE);
                }
                
            }
        }
    }

    public void btnSubScribeClick(View view) {
        subscribeFree(newspaper.publisher.id);
    }

    public void onClickEditorial(View view) {
        Intent intent = new Intent(this, NewspaperEditorialActivity.class);
        // The editorial is whatever the "nsd_editorial_task" reply last parsed.
        intent.putExtra("nse_editorial", editorial);
        intent.putExtra("nse_newspaper_id", newspaper.id);
        AppUtils.startActivityWithFade(this, intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    
        // Saved state is read first and intent extras only when nothing was restored. With
        // neither, the activity finishes before any layout is set.
        if (savedInstanceState != null) {
            newspaper = savedInstanceState.getParcelable("nsd_extra_ns");
        }
        
        if (newspaper == null && getIntent().hasExtra("nsd_extra_ns")) {
            Bundle bundle = getIntent().getExtras();
            newspaper = (Newspaper) bundle.get("nsd_extra_ns");
        }
        
        if (newspaper == null) {
            finish();
            return;
        }
        
        // Created before showDetails and onResume call updatePayButton, which reads this flag.
        downloading = new AtomicBoolean(false);
        
        setContentView(R.layout.ns_activity_detail);
        
        // Registered before any download can be queued from this screen.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(progressReceiver, new IntentFilter("com.bravemex.progress"));
        
        fab = findViewById(R.id.nsd_fab);
        swipeRefresh = (SwipeRefreshLayout)findViewById(R.id.nsd_swipe_refresh);
        
        progressHolder = findViewById(R.id.nsd_progress_holder);
        progressCircle = (ProgressBar)findViewById(R.id.nsd_progress_circle);
        progressBar = (ProgressBar)findViewById(R.id.nsd_progress_bar);
        progressText = (TextView) findViewById(R.id.nsd_progress_text);
        
        imageFrame = findViewById(R.id.nsd_image_frame);
        coverImage = (ImageView)findViewById(R.id.nsd_image);
        pubDateText = (TextView)findViewById(R.id.nsd_pub_date);
        countTypeText = (TextView)findViewById(R.id.nsd_count_type);
        
        emptyStockText = (TextView)findViewById(R.id.nsd_empty_stock_description);
        
        buyButton = (Button)findViewById(R.id.nsd_buy_button);
        editorialButton = (Button)findViewById(R.id.btnEditorial);

        summaryLayout = findViewById(R.id.nsd_summary_layout);
        summaryText = (TextView)findViewById(R.id.nsd_summary);
        summaryExpand = (ImageView)findViewById(R.id.nsd_summary_expand);
        
        prevEditionGrid = (ExpandableHeightGridView)findViewById(R.id.nsd_prev_edition);
        prevEditionProgress = findViewById(R.id.nsd_progress_edition);
        archiveLink = (TextView)findViewById(R.id.nsd_link_archive);
        
        // The horizontal bar runs on a 0 to 100 scale.
        progressBar.setMax(100);

        progressHolder.setVisibility(View.GONE);
        progressCircle.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    
        // The grid columns come from a resource, and the same value sizes the previous-edition
        // request below.
        int columnCount = getResources().getInteger(R.integer.column_count);
        prevEditionAdapter = new NewspaperAdapter2(this);
        prevEditionGrid.setNumColumns(columnCount);
        prevEditionGrid.setExpanded(true);
        prevEditionGrid.setAdapter(prevEditionAdapter);
        
        fab.setOnClickListener(new DetailClickListener(this, 0));
        swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 25));
        
        DetailClickListener detailClick = new DetailClickListener(this, 1);
        summaryExpand.setClickable(true);
        summaryExpand.setOnClickListener(detailClick);
        summaryText.setClickable(true);
        summaryText.setOnClickListener(detailClick);

        // newspaper is known to be non-null here because of the earlier return, so both guarded
        // requests always start.
        if (newspaper != null) {
            if (editorialTask != null) { editorialTask.cancel(); }

            String url = MyConfig.BASE_API_URL + "/newspaper/article-editorial/" + newspaper.id;
            editorialTask = new ApiTask(this, "nsd_editorial_task");

            editorialTask.execute(url);
        }
        showDetails();
        
        if (newspaper != null) {
            if (prevTask != null)
                prevTask.cancel();
            
            int columnCount2 = getResources().getInteger(R.integer.column_count);
            // Asks for twice the column count so the grid can fill two rows. With column_count 3
            // the path is /previous/<publisher>/0/6/<newspaper id>.
            String url = MyConfig.BASE_API_URL+ "/newspaper/previous/" + newspaper.publisher.id + "/0/" + (columnCount2 * 2) + "/" + newspaper.id;
            prevTask = new ApiTask(this, "nsd_prev_task");
            prevTask.execute(url);
            
            if(prevEditionProgress!=null)
                prevEditionProgress.setVisibility(View.VISIBLE);
        }
    
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_ns_detail, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        // Unregistering first stops progress broadcasts from reaching views that are about to be
        // destroyed. The cancels then keep late replies from reaching onMyApiResult.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(progressReceiver);
        
        if (reloadTask != null) reloadTask.cancel();
        if (prevTask != null) prevTask.cancel();
        if (subscribeTask != null) subscribeTask.cancel();
        if (editorialTask != null) editorialTask.cancel();
        
        super.onDestroy();
    }
    
    @Override
    public final void onMyApiError(String tag, String message) {
        // Only the reload and previous-edition tags are handled. Errors for the subscribe and
        // editorial tasks leave the screen unchanged.
        switch (tag) {
            case "nsd_reload_task":
                if (swipeRefresh != null)
                    swipeRefresh.setRefreshing(false);
                
                break;
                
            case "nsd_prev_task":
                if (prevEditionProgress != null)
                    prevEditionProgress.setVisibility(View.GONE);
                break;
        }
    }
    
    @Override
    public final void onMyApiResult(String tag, String body) {
        // The body is parsed as an array for every tag, but only the reload and previous-edition
        // cases use it. The other cases parse the body as an object.
        JSONArray arr = MyJson.getJSONArray(body);
        
        switch (tag) {
            case "zd_sub_add":
                JSONObject jobj = MyJson.getJSONObject(body);
                boolean success = MyJson.getBoolean(jobj, "success", false);
                final boolean isActive = MyJson.getBoolean(jobj,"active", false);
                
                if (success) {
                    // Marking the edition subscribed lets the next pay click queue a download
                    // instead of subscribing again.
                    newspaper.subscribed = true;
                    
                    String subscribeMessage = ("Berlangganan harian " + newspaper.publisher.name)
                            .concat(" telah aktif. Gratis dalam masa terbatas.")
                            .concat("<br><br> <strong>Otomatis unduh</strong>. Edisi harian terbaru akan dikirim pukul 5 pagi setiap harinya. Opsi tersedia: Matikan, Hanya Wifi atau " +
                                    "Wifi &" +
                                    " Selular.").concat("<br><br><strong>Hapus otomatis</strong>. Untuk menghemat penyimpanan, otomatis akan dihapus untuk edisi 7 hari yang lalu." +
                            " Opsi tersedia: 3, 7, 14 atau 30" +
                            " hari.").concat("<br><br>Anda dapat mengatur opsi pengunduhan, hapus otomatis atau berhenti berlanggan di menu <strong>Pengaturan</strong>.");
                    
                    // Builds the confirmation text from the publisher name and shows it as an HTML
                    // dialog.
                    AppUtils.showMessageDialog(getContext(), AppUtils.fromHtml(subscribeMessage), "OK", new DialogActionListener(this, 15));
                    
                } else {
                    
                    String subscribeErrMsg = "Maaf ada Kesalahan teknis";
                    
                    AppUtils.showMessageDialog(getContext(), AppUtils.fromHtml(subscribeErrMsg), "OK", new DismissDialogListener(0));
                }
                break;
                
            case "nsd_reload_task":
                Newspaper up = null;
                
                if (swipeRefresh != null)
                    swipeRefresh.setRefreshing(false);
                
                if (arr != null && arr.length() > 0) {
                    JSONObject obj = MyJson.getJSONObject(arr, 0);
                    if (obj != null)
                        up = Newspaper.parseJson(obj);
                }
    
                // The id check keeps a reply for a different edition from replacing what is on
                // screen.
                if (up != null && newspaper != null && newspaper.id == up.id) {
                    newspaper = up;
                    showDetails();
                }
                break;
                
            case "nsd_prev_task":
                if (prevEditionProgress != null)
                    prevEditionProgress.setVisibility(View.GONE);
                
                if (arr != null && arr.length() > 0) {
                    // An empty or unparsable array leaves the grid's existing data in place.
                    List<Newspaper> prevNewspaper = Newspaper.parseJson(arr);
                    prevEditionAdapter.setData(prevNewspaper);
                }
                break;
            case "nsd_editorial_task":
                JSONObject obj = MyJson.getJSONObject(body);
                // A null parse result hides the button. Otherwise the button shows the editorial
                // text, or "Editorial" when that text is empty.
                editorial = NewspaperEditorial.parseJson(obj);

                if (editorial != null) {
                    editorial.editorialText = editorial.editorialText.equals("") ? "Editorial" : editorial.editorialText;

                    if (TextUtils.isEmpty(editorial.editorialText)) {
                        editorialButton.setVisibility(View.GONE);
                    } else {
                        editorialButton.setVisibility(View.VISIBLE);
                        editorialButton.setText(editorial.editorialText);
                    }
                } else {
                    editorialButton.setVisibility(View.GONE);
                }
                break;
        }
    }
    
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home finishes the activity. Share sends the publisher name and publication date as the
        // subject and the newspaper URL as the text through a chooser. Every item then still goes
        // to the superclass.
        if (id == android.R.id.home) {
            finish();
            
        } else if (id == R.id.menu_nsd_share) {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
    
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, newspaper.publisher.name + ": " + newspaper.pubDateTxt);
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, newspaper.url);
    
            startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share)));
        }
        
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // Runs on each resume: it hides the FAB and recomputes the button label, for example after
        // returning from the reader or transactions.
        fab.setVisibility(View.GONE);
        updatePayButton(false);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saved under the same key onCreate checks first, so a recreated activity takes this copy
        // instead of the intent extra.
        outState.putParcelable("nsd_extra_ns", newspaper);
        super.onSaveInstanceState(outState);
    }

}
