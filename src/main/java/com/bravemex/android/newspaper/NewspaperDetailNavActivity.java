/*
 * Hosts a newspaper's detail screen as fragments swapped under a bottom navigation bar. onCreate
 * injects dependencies and works out which newspaper to show from the intent extras and any app
 * link URI. It then inflates the bottom menu matching the portal flag and loads the full newspaper
 * by id through NewspaperDetailApiCallback. The click handlers named here forward to
 * detailFragment once it is set, and otherwise do nothing.
 */
package com.bravemex.android.newspaper;

import app.ui.ViewDispatcher;

import app.data.remote.MetadataRepository;

import app.ui.base.BaseOfflineActivity;

import app.newspaper.listener.NewspaperDetailApiCallback;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bravemex.android.MyApplication;
import com.bravemex.android.R;
import com.bravemex.android.newspaper.fragment.NewspaperArticleFragment;
import com.bravemex.android.newspaper.fragment.NewspaperDetailFragment;
import com.bravemex.android.newspaper.fragment.NewspaperNavSavedFragment;
import com.bravemex.android.newspaper.fragment.NewspaperOnlineFragment;
import com.bravemex.android.revamp.di.component.DaggerViewModelComponent;
import com.bravemex.db.MyDatabase;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.net.ApiTask;
import com.bravemex.util.MyConfig;

import javax.inject.Inject;

import app.core3.DownloadUtils;

public class NewspaperDetailNavActivity extends BaseOfflineActivity {

    /**
     * commitAllowingStateLoss lets the replacement go through even after state has been saved, but
     * then the change can be lost if the activity is restored.
     */
    public static void replaceFragment(NewspaperDetailNavActivity myContext, Fragment fragment) {
        FragmentManager fragmentManager = myContext.getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment, null)
                .commitAllowingStateLoss();
    }

    @Inject
    public MetadataRepository metadataRepository;

    public BottomNavigationView bottomNav;

    public NewspaperDetailFragment detailFragment;
    public NewspaperNavSavedFragment savedFragment;
    public NewspaperArticleFragment articleFragment;
    public NewspaperOnlineFragment onlineFragment;

    /**
     * Set from the "nsd_extra_action" extra, and stays 0 when that extra is absent.
     */
    public int action = 0;

    public Newspaper newspaper;
    public MyDatabase db;

    public ProgressBar loader;
    public String title = "";
    public String requestId = "";

    public final void loadNewspaper(){
        // Only newspaper.id is sent, so a Newspaper built from an id alone is enough here. The
        // reply goes to the callback, not to this class.
        new ApiTask(new NewspaperDetailApiCallback(this), "load-newspaper")
                .execute(MyConfig.BASE_API_URL + "/newspaper/select/" + newspaper.id);
    }

    public final void setupBottomNav() {
        bottomNav = findViewById(R.id.navigation);

        // A portal value of 1 selects the portal menu, and any other value selects the standard
        // one.
        if (newspaper.portal == 1){
            bottomNav.inflateMenu(R.menu.bottom_nav_items_ns_portal);
        } else {
            bottomNav.inflateMenu(R.menu.bottom_nav_items_ns);
        }

        bottomNav.setOnItemSelectedListener(navItemListener);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so metadataRepository is already set when the base
        // class's onCreate runs.
        DaggerViewModelComponent.factory().create(MyApplication.coreComponent).inject(this);
        
        super.onCreate(savedInstanceState);

        db = DownloadUtils.getDb();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if(bundle.containsKey("nsd_extra_ns")) {
                newspaper = (Newspaper) bundle.getParcelable("nsd_extra_ns");
            }

            // The id extra is applied after the parcelable, so it overrides the parcel's id. A
            // parcel with id 5 plus an id extra of 9 gives id 9 on the parcelled object.
            if(bundle.containsKey("nsd_extra_ns_id")){
                if(newspaper == null)
                    newspaper = new Newspaper();
                
                newspaper.id = bundle.getLong("nsd_extra_ns_id");
            }

            if(bundle.containsKey("nsd_extra_action")) {
                setAction(bundle.getInt("nsd_extra_action"));
            }
        }
        
        // App link data is read last, so its id query parameter wins over both extras. A missing,
        // empty or non-numeric id becomes 0.
        Uri appLinkData = getIntent().getData();
        if(appLinkData != null){
            if(newspaper == null)
                newspaper = new Newspaper();

            String id = appLinkData.getQueryParameter("id");
            if(id == null || id.isEmpty()) id = "0";

            try {
                newspaper.id = Long.parseLong(id);
            } catch (NumberFormatException e) {
                newspaper.id = 0;
            }
        }

        // This is null only when there was no parcelable, no id extra and no link data.
        if (newspaper == null) {
            finish();
            return;
        }

        
        setContentView(R.layout.newspaper_detail_nav_activity);

        loader = findViewById(R.id.loader_starter);

        setupBottomNav();
        
        bottomNav.setLabelVisibilityMode(BottomNavigationView.LABEL_VISIBILITY_LABELED);
        bottomNav.setItemHorizontalTranslationEnabled(false);

        loadNewspaper();
    }

    /**
     * Field initializers run during construction, so this listener exists before onCreate passes
     * it to setupBottomNav.
     */
    public final ViewDispatcher navItemListener = new ViewDispatcher(this, 22);
    
    public void OnClickNewspaperPay(View view){
        // instanceof is false for null, so taps before the detail fragment is assigned are
        // ignored.
        if(detailFragment instanceof NewspaperDetailFragment){
            detailFragment
                    .OnClickNewspaperPay(view);
        }
    }

    public void btnDaftarIsiClick(View view) {
        if( detailFragment instanceof NewspaperDetailFragment){
            detailFragment
                    .btnDaftarIsiClick(view);
        }
    }

    public void btnSubScribeClick(View view){
        if( detailFragment instanceof NewspaperDetailFragment){
            detailFragment
                    .subscribeFree(detailFragment.newspaper.publisher.id);
        }
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public Newspaper getNewspaper() {
        return newspaper;
    }

    public void setNewspaper(Newspaper newspaper) {
        this.newspaper = newspaper;
    }
    

    @Override
    public final void onBackPressed() {
        // As the only activity in its task, leaving it restarts the main activity instead of just
        // closing.
        if(isTaskRoot()){
            restartMainActivity();
        }else{
            finish();
        }
    }

    public void onClickEditorial(View view) {

        if( detailFragment instanceof NewspaperDetailFragment){
            detailFragment
                    .onClickEditorial(view);
        }
    }

    @Override
    public final void onSessionChanged(boolean finished) {
        if( detailFragment instanceof NewspaperDetailFragment){
            detailFragment.buyButton.setText(getString(R.string.read));
            detailFragment.buyButton.setEnabled(true);
        }
    }
}
