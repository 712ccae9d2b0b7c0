/*
 * Shows one newspaper edition taken from the hosting NewspaperDetailNavActivity: its cover,
 * summary, editorial button, subscription buttons, previous editions, and a buy button whose label
 * and action depend on ownership, subscription coverage and the local PDF file. onCreateView binds
 * the views, registers the local progress receiver and starts the editorial and previous-edition
 * requests. Each ApiTask carries a string tag, and onMyApiResult and onMyApiError switch on that
 * tag to update the views. updateHeader redraws everything from the newspaper field and ends with
 * updateBuyState(false); reload and unsubscribe replies change that field and redraw. Finished
 * downloads arrive as EventBus events, and onDestroy removes the receiver, cancels pending tasks
 * and unregisters from the bus.
 */
package com.bravemex.android.newspaper.fragment;

import app.callbacks.ViewActionRunnable;

import app.ui.ViewDispatcher;

import app.download.DownloadReceiver;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.view.ViewEnableRunnable;

import app.newspaper.listener.DismissDialogListener;

import app.newspaper.NewspaperAdapter2;

import app.listener.NewspaperDetailClickListener;
import app.listener.NewspaperDetailMenuListener;
import app.listener.NewspaperDetailDialogListener;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravemex.android.R;
import com.bravemex.android.event.DownloadPdfEvent;
import com.bravemex.android.newspaper.NewspaperDaftarIsiActivity;
import com.bravemex.android.newspaper.NewspaperDetailNavActivity;
import com.bravemex.android.newspaper.NewspaperEditorialActivity;
import com.bravemex.android.setting.transaction.TransactionActivity;
import com.bravemex.db.LibraryData;
import com.bravemex.db.MyDatabase;
import com.bravemex.model.CartItem;
import com.bravemex.model.PublisherSubscription;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.model.newspaper.NewspaperEditorial;
import com.bravemex.model.newspaper.NewspaperPublisher;
import com.bravemex.net.ApiConsumer;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.ui.ExpandableHeightGridView;
import com.bravemex.util.MyConfig;
import com.bravemex.util.MyMember;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.squareup.picasso.Picasso;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import app.core3.AppUtils;
import app.core3.DownloadQueue;
import app.core3.DownloadUtils;
import app.core3.FileCacheUtils;
import app.core3.PrefUtil;

/**
 * Every request this class starts passes this fragment to ApiTask, so all replies come back
 * through onMyApiResult or onMyApiError, which tell them apart by the tag given to the ApiTask
 * constructor.
 */
public class NewspaperDetailFragment extends Fragment implements ApiTask.ApiTaskInterface {

    /**
     * The quoted Rp is a literal prefix, followed by an integer with grouping separators from the
     * default locale; for example 25000 becomes "Rp 25,000" under an English locale. It formats
     * both the buy button and the price-only button.
     */
    public final DecimalFormat priceFormat = new DecimalFormat("'Rp' #,###");
    /**
     * Registered for "com.bravemex.progress" local broadcasts in onCreateView and unregistered in
     * onDestroy, so it only receives while this fragment exists.
     */
    public final DownloadReceiver progressReceiver = new DownloadReceiver(this, 10);
    public MaterialToolbar toolbar;
    public ImageButton ribbonButton;
    public TextView pubDateText;
    public TextView countTypeText;
    public TextView emptyStockText;
    public Button buyButton;
    public Button priceButton;
    public View summaryLayout;
    public TextView summaryText;
    public ImageView summaryExpand;
    public TextView archiveLink;
    /**
     * The edition on screen: it is taken from the host activity in onCreateView and replaced by a
     * reload reply with the same id. Most methods dereference it without a null check.
     */
    public Newspaper newspaper;
    /**
     * Starts as the editorial carried by the newspaper and is replaced by the parsed editorial
     * task reply; onClickEditorial does nothing while it is null.
     */
    public NewspaperEditorial editorial;
    public View progressHolder;
    public ProgressBar progressCircle;
    public ProgressBar progressBar;
    public TextView progressText;
    public ImageView imageView;
    public View rootView;
    /**
     * All four request fields are kept so that a running request can be cancelled before a new one
     * replaces it, and all of them are cancelled in onDestroy.
     */
    public ApiTask reloadTask;
    public ApiTask previousTask;
    public ApiTask editorialTask;
    public ApiTask subscribeTask;
    public ExpandableHeightGridView previewGrid;
    public NewspaperAdapter2 previewAdapter;
    public View progressEdition;
    /**
     * Created false in onCreateView and set to true only when updateBuyState enqueues a download.
     * While it is true, updateBuyState returns right after resetting button visibility, so the
     * "downloading" label stays on the button.
     */
    public AtomicBoolean downloading;
    public SwipeRefreshLayout swipeRefresh;
    public View fab;
    public Button editorialButton;
    public Button daftarIsiButton;

    public TextView interactiveText;
    public ImageView questionButton;
    public Button subscribeButton;
    public Button subscribedButton;

    public Balloon balloon;

    /**
     * Needs a logged-in member; otherwise it asks the host activity to redirect to login and sends
     * nothing. The reply comes back under tag "zd_sub_add". For example, id 5 with newspaper id 42
     * posts the body "id=5&id_newspaper=42".
     */
    public final void subscribeFree(long id) {
        if (!MyMember.isLoggedIn()) {
            ((NewspaperDetailNavActivity) requireActivity()).openLoginRedirect();
            return;
        }
        subscribeTask = new ApiTask(this, "zd_sub_add");

        String content = "id=" + id + "&id_newspaper=" + this.newspaper.id;

        subscribeTask.setPost(content);
        subscribeTask.execute(MyConfig.BASE_API_URL + "/newspaper/free-subscription");
    }

    /**
     * Only opens the editorial screen once an editorial object exists, either from the newspaper
     * or from the editorial task. The editorial and the newspaper id go along as intent extras.
     */
    public void onClickEditorial(View view) {
        if(editorial != null){
            Intent detail = new Intent(getActivity(), NewspaperEditorialActivity.class);
            detail.putExtra("nse_editorial", editorial);
            detail.putExtra("nse_newspaper_id", newspaper.id);
            AppUtils.startActivityWithFade(requireActivity(), detail);
        }
    }


    /**
     * Redraws the header, summary, subscription buttons and buy button from the newspaper field.
     * imageUrl, pubDateTxt and summary must be non-null because equals is called on them. Called
     * from onCreateView, after a matching reload reply, and after a successful unsubscribe.
     */
    public final void updateHeader() {
        Menu menu = toolbar.getMenu();

        // The wishlist menu item is shown only for editions with a positive final price;
        // updateWishlistIcon may hide it again when ribbon is 10.
        menu.findItem(R.id.menu_nsd_wishlist)
                .setVisible(this.newspaper.finalPrice > 0);

        if (!this.newspaper.imageUrl.equals("")) {

            // The resize target is the reported image size plus half of it, truncated by the int
            // cast. For example, width 201 gives padding 100 (from 100.5) and a target width of
            // 301.
            int paddingX = (int) (this.newspaper.image_width * 0.5f);
            int paddingY = (int) (this.newspaper.image_height * 0.5f);

            // The cast requires this drawable resource to be a layer-list. Its first layer is set
            // to the same size as the Picasso target, so the placeholder and the loaded cover take
            // the same space.
            LayerDrawable loadingDrawable = (LayerDrawable) ContextCompat.getDrawable(requireContext(), R.drawable.image_background_placeholder);

            if (loadingDrawable != null) {

                loadingDrawable.setLayerWidth(0, this.newspaper.image_width + paddingX);
                loadingDrawable.setLayerHeight(0, this.newspaper.image_height + paddingY);
            }

            // Picasso loads asynchronously; the ViewDispatcher passed to into() receives the load
            // outcome after this method has returned.
            Picasso.get()
                    .load(this.newspaper.imageUrl)
                    .resize(this.newspaper.image_width + paddingX, this.newspaper.image_height + paddingY)
                    .placeholder(loadingDrawable)
                    .into(this.imageView, new ViewDispatcher(this, 24));

            // On tablets the toolbar shows the edition date as its title; on phones it shows the
            // newspaper title.
            if (AppUtils.isTablet()) {
                toolbar.setTitle(this.newspaper.pubDateEdisi);
            } else {
                toolbar.setTitle(this.newspaper.title);
            }

            // Both toolbar listeners and the wishlist icon are set only inside the non-empty
            // imageUrl branch.
            toolbar.setNavigationOnClickListener(new NewspaperDetailClickListener(this, 3));
            toolbar.setOnMenuItemClickListener(new NewspaperDetailMenuListener(this));

            this.updateWishlistIcon();
        }

        if (!this.newspaper.pubDateTxt.equals("")) {
            this.pubDateText.setText(this.newspaper.pubDateTxt);
        } else {
            this.pubDateText.setVisibility(View.GONE);
        }

        // Builds one HTML line: the page-count text, a light-grey bar between non-breaking spaces,
        // then the publisher type. Without a publisher the line ends right after the bar. fromHtml
        // turns it into styled text.
        String pages = String.format(getString(R.string.page_count_full_tpl), this.newspaper.pageCount);

        pages += " &nbsp;<span style=\"color:#d3d3d3\">|</span>&nbsp; ";

        NewspaperPublisher publisher = this.newspaper.publisher;

        pages += publisher != null ? publisher.typeTxt : "";

        this.countTypeText.setText(AppUtils.fromHtml(pages));

        if (!this.newspaper.summary.equals("")) {
            this.summaryText.setText(AppUtils.fromHtml(this.newspaper.summary));
            // The ViewActionRunnable is posted on the main looper and runs 100 ms after the
            // summary text has been set.
            new Handler(requireActivity().getMainLooper())
                    .postDelayed(new ViewActionRunnable(this, 16), 100);
        } else {
            this.summaryText.setVisibility(View.GONE);
            this.summaryLayout.setVisibility(View.GONE);
        }

        this.archiveLink.setOnClickListener(new NewspaperDetailClickListener(this, 0));
        this.emptyStockText.setVisibility(View.GONE);

        // Passing false only refreshes the button's label and visibility; it never starts a
        // download, opens the reader or starts a payment.
        this.updateBuyState(false);

        Newspaper newspaper = this.newspaper;
        NewspaperPublisher publisher2 = newspaper != null
                ? newspaper.publisher
                : null;

        PublisherSubscription subscription = publisher2 != null
                ? publisher2.subscription
                : null;

        // The subscribe buttons appear only when the publisher offers a subscription.
        // newspaper.subscribed then decides which of the two is visible; without that offer both
        // are hidden.
        if (subscription != null && subscription.isAvailable) {
            if (newspaper.subscribed) {
                this.subscribeButton.setVisibility(View.GONE);
                subscribedButton.setVisibility(View.VISIBLE);
            } else {
                this.subscribeButton.setVisibility(View.VISIBLE);
                subscribedButton.setVisibility(View.GONE);
            }
        } else {
            this.subscribeButton.setVisibility(View.GONE);
            subscribedButton.setVisibility(View.GONE);
        }

        // The two listeners are reattached on every redraw, whatever the buttons' visibility.
        this.subscribeButton.setOnClickListener(new NewspaperDetailClickListener(this, 1));
        this.subscribedButton.setOnClickListener(new NewspaperDetailClickListener(this, 2));
    }

    /**
     * Does nothing without a newspaper. Any reload still running is cancelled first, so only one
     * reply can arrive. That reply, tagged "nsd_reload_task", replaces the newspaper only when the
     * ids match.
     */
    public final void reloadNewspaper() {
        if (this.newspaper == null) {
            return;
        }

        if (this.reloadTask != null) {
            this.reloadTask.cancel();
            this.reloadTask = null;
        }

        this.reloadTask = new ApiTask(this, "nsd_reload_task");
        this.reloadTask.execute(MyConfig.BASE_API_URL + "/newspaper/select/" + this.newspaper.id);
    }

    /**
     * Picks the buy button's label and, when doAction is true, runs the matching action. An
     * accessible edition (free, ownership_status 1, or covered by a subscription) follows the
     * local library record and PDF file. ownership_status 2 shows the pending state and can open
     * transactions. Any other edition shows its price and can start payment.
     */
    public final void updateBuyState(boolean doAction) {
        String label;
        boolean showDownload = true;
        LibraryData item = null;

        // Each call first resets to the buy button shown and the price and question buttons
        // hidden; every branch below starts from this state, including the early return while
        // downloading.
        this.buyButton.setVisibility(View.VISIBLE);
        priceButton.setVisibility(View.GONE);

        questionButton.setVisibility(View.GONE);


        if (this.downloading.get()) {
            return;
        }

        // the edition is included in an active subscription
        boolean covered = false;

        // When the publisher has subscription data, coverage needs
        // publisher.subscription.isSubscribed and is_edition_covered. The newspaper's own
        // subscribed flag is checked only when that data is absent. For example, a non-null
        // subscription with isSubscribed false is not covered even if newspaper.subscribed is
        // true.
        if (this.newspaper != null) {
            if (this.newspaper.publisher != null && this.newspaper.publisher.subscription != null) {
                if (this.newspaper.publisher.subscription.isSubscribed) {
                    if (this.newspaper.is_edition_covered) {
                        covered = true;
                    }
                }
            } else if (this.newspaper.subscribed) {
                if (this.newspaper.is_edition_covered) {
                    covered = true;
                }
            }
        }

        if (this.newspaper != null && (this.newspaper.isFree || this.newspaper.ownership_status == 1 || covered)) {

            // If getDb returns null, the label is never applied, so the button keeps its previous
            // text and doAction has no effect.
            MyDatabase myDatabase = DownloadUtils.getDb();
            // This default stays when the edition has no library record and the user is not a
            // logged-in owner or subscriber, so a plain free edition reads "free".
            label = getString(R.string.free);

            if (myDatabase != null) {
                item = this.newspaper != null
                        ? myDatabase.getNewspaper(this.newspaper.id, false)
                        : null;

                if (item != null) {
                    // newspaper sudah pernah di download
                    File pdfFile = FileCacheUtils.getPdfFile(item);

                    // The PDF state comes from comparing the file length with the stored pdf_size.
                    // With pdf_size 1000, a missing file gives "download", 400 bytes gives
                    // "resume", and 1000 bytes gives "read" and turns off the download action. A
                    // file longer than pdf_size keeps the previous label.
                    if (pdfFile == null || !pdfFile.exists()) {
                        // newspaper di download
                        label = getString(R.string.download);
                        this.buyButton.setEnabled(true);
                    } else if (pdfFile.length() == item.pdf_size) {
                        // newspaper sudah pernah di download
                        label = getString(R.string.read);
                        showDownload = false;
                        this.buyButton.setEnabled(true);
                    } else {
                        if (pdfFile.length() < item.pdf_size) {
                            label = getString(R.string.resume);
                        }

                        this.buyButton.setEnabled(true);
                    }
                } else {
                    // Without a library row, one is built from the newspaper so that the action
                    // step below always has an item. The label becomes "download" only for a
                    // logged-in member who owns the edition or is covered.
                    item = new LibraryData(this.newspaper);

                    if (MyMember.isLoggedIn() && (covered || this.newspaper.ownership_status == 1)) {
                        label = getString(R.string.download);
                        this.buyButton.setEnabled(true);
                    }
                }

                // With doAction, a download is enqueued unless the complete PDF is already
                // present; in that case the reader opens the item at page 0. Enqueueing sets
                // downloading, so later calls return early until the flag is cleared.
                if (doAction) {
                    if (showDownload) {
                        DownloadQueue.enqueue(this.newspaper, this.getContext());
                        this.downloading.set(true);

                        label = getString(R.string.downloading);
                        this.buyButton.setEnabled(false);

                        this.progressBar.setVisibility(View.VISIBLE);
                        this.progressBar.setIndeterminate(true);
                        this.progressHolder.setVisibility(View.VISIBLE);

                    } else if (item != null) {
                        AppUtils.openPdfReader(this.getActivity(), item, 0, false);
                    }
                }

                this.buyButton.setText(label);
            }
        } else if (this.newspaper != null) {
            // ownership_status 2 shows the pending label; its action opens TransactionActivity
            // instead of a payment.
            if (this.newspaper.ownership_status == 2) {
                this.buyButton.setText(getString(R.string.pending));

                if (doAction) {
                    AppUtils.startActivityWithFade(requireActivity(), new Intent(getActivity(), TransactionActivity.class));
                }
            } else {
                // A priced edition hides the buy button and shows the same formatted price on the
                // price-only button. Its action builds a CartItem with the edition's id and cover
                // URL and passes the publisher's logo and name, or empty strings when there is no
                // publisher, to ApiConsumer.paymentNewspaper.
                this.buyButton.setText(this.priceFormat.format(this.newspaper.finalPrice));
                this.priceButton.setText(this.priceFormat.format(this.newspaper.finalPrice));
                this.buyButton.setVisibility(View.GONE);
                priceButton.setVisibility(View.VISIBLE);

                if (doAction) {
                    CartItem cartItem = new CartItem(7, this.newspaper.id);
                    cartItem.image_url = this.newspaper.imageUrl;
                    NewspaperPublisher publisher = this.newspaper.publisher;
                    ApiConsumer.paymentNewspaper(requireActivity(), cartItem, publisher == null ? "" : publisher.logoUrl, publisher == null ? "" : publisher.name, null);
                }
            }
        } else {
            // Without a newspaper no purchase state can be chosen, so the button is hidden.
            this.buyButton.setVisibility(View.GONE);
        }
    }

    /**
     * On a failed request, only the spinner that belongs to it is stopped; failures of the
     * editorial and subscription tags are ignored. The reload case is last, so it needs no break.
     */
    @Override
    public final void onMyApiError(String tag, String result) {
        switch (tag) {
            case "nsd_prev_task": {
                if (this.progressEdition != null) {
                    this.progressEdition.setVisibility(View.GONE);
                }

                break;
            }
            case "nsd_reload_task": {
                if (this.swipeRefresh != null) {
                    this.swipeRefresh.setRefreshing(false);
                }
            }
        }
    }

    /**
     * The reply is parsed as a JSON array up front for the reload and previous-edition tags; the
     * other tags parse the same text as an object.
     */
    @Override
    public final void onMyApiResult(String tag, String result) {
        JSONArray items = MyJson.getJSONArray(result);

        switch (tag) {
            case "nsd_reload_task":
                if (this.swipeRefresh != null) {
                    this.swipeRefresh.setRefreshing(false);
                }

                if (items != null && items.length() > 0) {
                    JSONObject item = MyJson.getJSONObject(items, 0);

                    if (item != null) {
                        Newspaper parsedNewspaper = Newspaper.parseJson(item);

                        Newspaper curNewspaper = this.newspaper;

                        // The reply is applied only if the fragment still holds a newspaper with
                        // the same id as the parsed one; otherwise it is dropped.
                        if (curNewspaper != null && curNewspaper.id == parsedNewspaper.id) {
                            this.newspaper = parsedNewspaper;

                            this.updateHeader();
                        }
                    }
                }
                break;
            case "nsd_editorial_task":
                // The editorial button is shown only when an editorial was parsed and the
                // newspaper has isEditorial set; an empty editorial text is replaced by the label
                // "Editorial".
                editorial = NewspaperEditorial.parseJson(MyJson.getJSONObject(result));
                if (editorial != null && this.newspaper.isEditorial) {

                    editorial.editorialText = editorial.editorialText.equals("") ? "Editorial" : editorial.editorialText;

                    if (TextUtils.isEmpty(editorial.editorialText)) {
                        editorialButton.setVisibility(View.GONE);
                        // setWidth takes pixels, so the table-of-contents button gets a fixed 100
                        // px width when the editorial button is hidden.
                        daftarIsiButton.setWidth(100);
                    } else {
                        editorialButton.setVisibility(View.VISIBLE);
                        editorialButton.setText(editorial.editorialText);
                    }

                } else {
                    editorialButton.setVisibility(View.GONE);
                    daftarIsiButton.setWidth(100);
                }
                break;
            // A missing or unparsable "success" counts as false. On success the newspaper is
            // marked subscribed, "1" is stored under "newspaper_subscribe", and a confirmation
            // dialog names the publisher, so publisher must be non-null here.
            case "zd_sub_add":
                JSONObject jSubscribe = MyJson.getJSONObject(result);

                boolean zdSub = MyJson.getBoolean(jSubscribe, "success", false);
                boolean zdAct = MyJson.getBoolean(jSubscribe, "active", false);

                if (zdSub) {
                    this.newspaper.subscribed = true;
                    PrefUtil.putString("newspaper_subscribe", "1");

                    StringBuilder subscribeHtmlCheck = new StringBuilder();
                    subscribeHtmlCheck.append("Berlangganan harian ");
                    subscribeHtmlCheck.append(this.newspaper.publisher.name);
                    subscribeHtmlCheck.append(" telah aktif. Anda sewaktu-waktu dapat menghentikan berlangganan dengan menekan tombol berlangganan atau melalui website Pustakaria dengan mengakses menu berlangganan di pengaturan.");
                    subscribeHtmlCheck.append("<br><br>Selain itu, Anda dapat mengatur opsi pengunduhan dan hapus otomatis di menu pengaturan penyimpanan & perangkat.");

                    AppUtils.showMessageDialog(
                            this.getContext(),
                            AppUtils.fromHtml(subscribeHtmlCheck.toString()),
                            getString(R.string.okay),
                            new NewspaperDetailDialogListener(this, 1)
                    );
                } else {
                    AppUtils.showMessageDialog(this.getContext(), AppUtils.fromHtml("Maaf ada Kesalahan teknis"), "OK", new DismissDialogListener(6));
                }
                break;
            // On success the flag is cleared, "0" is stored under the same preference, and
            // updateHeader swaps the subscribed button back to subscribe. On failure the server's
            // message is shown in a dialog.
            case "zd_sub_remove":

                JSONObject jUnSubscribe = MyJson.getJSONObject(result);

                boolean zdUnsub = MyJson.getBoolean(jUnSubscribe, "success", false);
                boolean zdactive = MyJson.getBoolean(jUnSubscribe, "active", false);
                String message = MyJson.getString(jUnSubscribe, "message");

                if (zdUnsub) {
                    this.newspaper.subscribed = false;
                    PrefUtil.putString("newspaper_subscribe", "0");
                    updateHeader();
                } else {
                    AppUtils.showMessageDialog(
                            this.getContext(),
                            AppUtils.fromHtml(message),
                            "OK",
                            new DismissDialogListener(5)
                    );
                }

                break;
            // The spinner is hidden in every case, but the adapter gets new data only for a
            // non-empty array, so an empty reply keeps the previous editions.
            case "nsd_prev_task":
                if (this.progressEdition != null) {
                    this.progressEdition.setVisibility(View.GONE);
                }

                if (items != null && items.length() > 0) {
                    List<Newspaper> previews = Newspaper.parseJson(items);
                    this.previewAdapter.setData(previews);
                }

                break;
        }
    }

    /**
     * ribbon 10 hides the wishlist item. Otherwise, when a menu item, newspaper and publisher all
     * exist, the icon is filled for isWishlist and outlined if not.
     */
    public final void updateWishlistIcon() {
        MenuItem menuWishlist = this.toolbar.getMenu().findItem(R.id.menu_nsd_wishlist);

        if (this.newspaper != null && this.newspaper.ribbon == 10) {
            menuWishlist.setVisible(false);
        } else if (menuWishlist != null && this.newspaper != null && this.newspaper.publisher != null) {
            if (this.newspaper.isWishlist) {
                menuWishlist.setIcon(R.drawable.ic_round_favorite_24);
            } else {
                menuWishlist.setIcon(R.drawable.ic_round_favorite_border_24);
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Matched by the unregister call in onDestroy; EventBus accepts this registration because
        // onFinishDownloadPdf is a @Subscribe method.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for this fragment to take part in options menu callbacks.
        setHasOptionsMenu(true);
    }

    /**
     * The host activity must be a NewspaperDetailNavActivity with a non-null newspaper, because
     * its editorial is read before any null check. Views are bound before updateHeader, since
     * updateHeader writes to nearly all of them.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.ns_activity_detail, container, false);
        // Must be created before updateHeader runs, because updateBuyState reads it right away.
        this.downloading = new AtomicBoolean(false);
        this.newspaper = ((NewspaperDetailNavActivity) this.getActivity()).getNewspaper();

        editorial = this.newspaper.editorial;

        if (this.progressReceiver != null) {
            LocalBroadcastManager.getInstance(this.getActivity())
                    .registerReceiver(
                            this.progressReceiver,
                            new IntentFilter("com.bravemex.progress")
                    );
        }

        this.fab = this.rootView.findViewById(R.id.nsd_fab);
        this.swipeRefresh = this.rootView.findViewById(R.id.nsd_swipe_refresh);

        this.progressHolder = this.rootView.findViewById(R.id.nsd_progress_holder);
        this.progressCircle = this.rootView.findViewById(R.id.nsd_progress_circle);
        this.progressBar = this.rootView.findViewById(R.id.nsd_progress_bar);
        this.progressText = this.rootView.findViewById(R.id.nsd_progress_text);

        this.ribbonButton = this.rootView.findViewById(R.id.item_ribbon);

        View imageFrame =  this.rootView.findViewById(R.id.nsd_image_frame);
        this.imageView =  this.rootView.findViewById(R.id.nsd_image);
        this.pubDateText =  this.rootView.findViewById(R.id.nsd_pub_date);
        this.countTypeText =  this.rootView.findViewById(R.id.nsd_count_type);

        this.emptyStockText =  this.rootView.findViewById(R.id.nsd_empty_stock_description);
        buyButton =  this.rootView.findViewById(R.id.nsd_buy_button);
        editorialButton =  this.rootView.findViewById(R.id.nsd_Editorial);
        daftarIsiButton =  this.rootView.findViewById(R.id.btnDaftarIsi);

        daftarIsiButton =  this.rootView.findViewById(R.id.btnDaftarIsi);

        summaryLayout = this.rootView.findViewById(R.id.nsd_summary_layout);
        summaryText =  this.rootView.findViewById(R.id.nsd_summary);

        summaryExpand =  this.rootView.findViewById(R.id.nsd_summary_expand);

        previewGrid =  this.rootView.findViewById(R.id.nsd_prev_edition);

        progressEdition = this.rootView.findViewById(R.id.nsd_progress_edition);

        archiveLink =  this.rootView.findViewById(R.id.nsd_link_archive);

        toolbar = this.rootView.findViewById(R.id.toolbar);

        FrameLayout loaderPayment = this.rootView.findViewById(R.id.loader_payment);
        interactiveText = this.rootView.findViewById(R.id.text_view_interactive);
        FrameLayout containerContentImage = this.rootView.findViewById(R.id.container_content_image);
        subscribeButton =  this.rootView.findViewById(R.id.nsd_buy_subscribe);
        subscribedButton =  this.rootView.findViewById(R.id.nsd_buy_subscribed);
        priceButton = this.rootView.findViewById(R.id.nsd_price_only);
        questionButton = this.rootView.findViewById(R.id.btn_question_buy);
        questionButton.setOnClickListener(new NewspaperDetailClickListener(this, 4));

        balloon = new Balloon.Builder(this.requireActivity())
                .setText(getString(R.string.untuk_pembelian_dan_langganan_silahkan_melalui_website_kami))
                .setBackgroundColorResource(R.color.card_grey_background)
                .setTextColorResource(R.color.icon_color)
                .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                .setIsVisibleArrow(false)
                .setCornerRadius(4f)
                .setWidth(180)
                .setPadding(10)
                .build();

        // With a maximum of 100, progress values work as percentages. All progress views start
        // hidden and become visible only when a download is enqueued.
        this.progressBar.setMax(100);

        this.progressHolder.setVisibility(View.GONE);
        this.progressCircle.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.GONE);

        // The column-count resource sets the grid columns and, doubled, the number of previous
        // editions requested; for example 3 columns request 6 editions, which fill two rows.
        int jumlahColoum = this.getResources().getInteger(R.integer.column_count);

        this.previewAdapter = new NewspaperAdapter2(this.getActivity());
        this.previewGrid.setNumColumns(jumlahColoum);
        this.previewGrid.setExpanded(true);
        this.previewGrid.setAdapter(this.previewAdapter);


        this.fab.setOnClickListener(new NewspaperDetailClickListener(this, 5));
        this.swipeRefresh.setOnRefreshListener(new NewspaperDetailMenuListener(this));
        NewspaperDetailClickListener listener1 = new NewspaperDetailClickListener(this, 6);

        this.summaryExpand.setClickable(true);
        this.summaryExpand.setOnClickListener(listener1);
        this.summaryText.setClickable(true);
        this.summaryText.setOnClickListener(listener1);

        // Any running editorial request is cancelled before a new one starts; its reply arrives
        // under "nsd_editorial_task".
        if (this.newspaper != null) {
            if (this.editorialTask != null) {
                this.editorialTask.cancel();
            }

            this.editorialTask = new ApiTask(this, "nsd_editorial_task");
            this.editorialTask.execute(MyConfig.BASE_API_URL + "/newspaper/article-editorial/" + this.newspaper.id);
        }

        this.updateHeader();

        if (this.newspaper != null) {
            NewspaperPublisher publisher =
                    this.newspaper.publisher;

            // Previous editions are fetched only for a publisher with a non-zero id. For example,
            // publisher 12, 3 columns and newspaper 42 give the path
            // /newspaper/previous/12/0/6/42. The spinner stays visible until the reply or error
            // handler hides it.
            if (publisher != null && publisher.id != 0L) {
                if (this.previousTask != null) {
                    this.previousTask.cancel();
                }

                int max = this.getResources().getInteger(R.integer.column_count) * 2;

                this.previousTask = new ApiTask(this, "nsd_prev_task");
                this.previousTask
                        .execute(MyConfig.BASE_API_URL + "/newspaper/previous/" + this.newspaper.publisher.id + "/0/" + max + "/" + this.newspaper.id);

                if (this.progressEdition != null) {
                    this.progressEdition.setVisibility(View.VISIBLE);
                }
            }
        }

        return this.rootView;
    }

    /**
     * Removes the progress receiver and cancels every request the fragment started, so no reply
     * tries to update views after destruction, then unregisters from EventBus.
     */
    @Override
    public final void onDestroy() {
        if (this.progressReceiver != null) {
            LocalBroadcastManager.getInstance(this.requireActivity()).unregisterReceiver(this.progressReceiver);
        }

        if (this.reloadTask != null) {
            this.reloadTask.cancel();
        }

        if (this.previousTask != null) {
            this.previousTask.cancel();
        }

        if (this.subscribeTask != null) {
            this.subscribeTask.cancel();
        }

        if (this.editorialTask != null) {
            this.editorialTask.cancel();
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread. The Snackbar and the buy-state refresh run only when
     * getSuccess() returns false and the event's sku matches this edition. The sticky event is
     * removed in every case, so it is not redelivered on the next registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishDownloadPdf(DownloadPdfEvent downloadPdfEvent) {
        boolean isHasError = downloadPdfEvent.getSuccess();
        if (!isHasError) {
            if (downloadPdfEvent.getData().sku.equals(this.newspaper.sku)) {
                Snackbar.make(rootView, downloadPdfEvent.getMessage(), Snackbar.LENGTH_SHORT)
                        .show();

                this.updateBuyState(false);
            }
        }
        EventBus.getDefault().removeStickyEvent(downloadPdfEvent);
    }

    /**
     * Request code 1 with result code 3 shows the refresh spinner and reloads the edition; both
     * the reply and the error handler stop the spinner.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == 1 && resultCode == 3) {
            this.swipeRefresh.setRefreshing(true);
            this.reloadNewspaper();
        }
    }

    /**
     * The fab is hidden on every resume. A pending action runs updateBuyState(true) exactly once:
     * first from the "do_action_newspaper" preference equal to "1", else from a positive action on
     * the host activity. Each source is reset right after it is read. With neither, only the
     * button is refreshed.
     */
    @Override
    public final void onResume() {
        super.onResume();
       fab.setVisibility(View.GONE);

        String subCheck = PrefUtil.getString("do_action_newspaper", "");

        if (subCheck.equals("1")) {
            this.updateBuyState(true);
            PrefUtil.putString("do_action_newspaper", "0");
        } else {
            int action = ((NewspaperDetailNavActivity) this.requireActivity()).getAction();
            if (action > 0) {
                ((NewspaperDetailNavActivity) this.requireActivity()).setAction(0);
                this.updateBuyState(true);
            } else {
                this.updateBuyState(false);
            }
        }
    }

    /**
     * setClickable(false) blocks further taps, and the ViewEnableRunnable holding the view runs
     * after 1000 ms. A logged-out user on a free edition is sent to login; every other case runs
     * the buy action, including logged-out users on priced editions.
     */
    public void OnClickNewspaperPay(View view) {
        view.setClickable(false);
        new Handler().postDelayed(new ViewEnableRunnable(1, view), 1000);

        if (MyMember.isLoggedIn()) {
            this.updateBuyState(true);
        } else if (this.newspaper.isFree) {
            ((NewspaperDetailNavActivity) this.requireActivity()).openLoginRedirect();
        } else {
            this.updateBuyState(true);
        }
    }

    /**
     * Taps are blocked the same way for 1000 ms. The newspaper and publisher ids are narrowed from
     * long to int, so ids above Integer.MAX_VALUE would wrap. The publisher must be non-null, and
     * the whole newspaper is also passed as a parcelable.
     */
    public void btnDaftarIsiClick(View view) {
        view.setClickable(false);
        new Handler().postDelayed(new ViewEnableRunnable(2, view), 1000);

        Intent detail = new Intent(this.getContext(), NewspaperDaftarIsiActivity.class);

        Bundle bundle = new Bundle();

        bundle.putInt("extra_id_newspaper", (int) this.newspaper.id);
        bundle.putInt("extra_id_client", (int) this.newspaper.publisher.id);
        bundle.putString("extra_date", this.newspaper.pubDateTxt);
        bundle.putParcelable("extra_newspaper", this.newspaper);

        detail.putExtras(bundle);

        AppUtils.startActivityWithFadeSafe(requireContext(), detail);
    }

    /**
     * Changes only the local flag and redraws the icon; no request is made here.
     */
    public void setWishlist(boolean value) {
        this.newspaper.isWishlist = value;
        this.updateWishlistIcon();
    }
}
