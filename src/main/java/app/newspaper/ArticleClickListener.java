/*
 * Decides what a tap on an article segment opens: a downloaded PDF, a page of the newspaper, a
 * login or access dialog, a reload of another edition, or a single-article screen. The newspaper,
 * activity and context are read from the presenter at click time, so the listener follows whatever
 * edition the presenter holds when tapped. Mode 0 leads to the hotspot article screen and asks for
 * login on today's segments, while every other mode leads to the focus screen without a login
 * check. Both modes check the same local library record and PDF file size before falling back to
 * the network or a dialog.
 */
package app.newspaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bravemex.android.newspaper.NewspaperFocusActivity;
import com.bravemex.db.LibraryData;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.model.newspaper.SegmentNewspaper;
import com.bravemex.reader.activity.HotspotArticleActivity;
import com.bravemex.util.MyMember;

import app.core3.AppUtils;
import app.core3.DownloadUtils;
import app.core3.FileCacheUtils;
import app.reader.DataUtils;

import java.io.File;

/**
 * Holds one segment and one mode for its whole life because the fields are final; a recycled row
 * needs a new listener to point at another segment.
 */
public final class ArticleClickListener implements View.OnClickListener {
    public final SegmentNewspaper segment;
    public final NewspaperAdapter presenter;
    /**
     * 0 selects the hotspot-article path; every other value, not only 1, takes the default branch
     * and leads to the focus screen.
     */
    public final int mode;

    public ArticleClickListener(NewspaperAdapter t, SegmentNewspaper ns, int mode) {
        this.mode = mode;
        this.presenter = t;
        this.segment = ns;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // Opens the hotspot article view
                boolean today = segment.isToday();
                Newspaper newspaper = presenter.newspaper;
                Activity activity = presenter.activity;
                Context context = presenter.context;
                if (today) {
                    // Login is checked only in mode 0; the default branch goes straight to the
                    // library lookup.
                    if (!MyMember.isLoggedIn()) {
                        presenter.showLoginDialog( newspaper );
                    } else {
                        // Looks up the segment's own edition, which may not be the one the
                        // presenter shows; null means there is no library record for it.
                        LibraryData libraryData = DownloadUtils.getDb().getNewspaper( segment.getNewspaper_id(), false );
                        // Same edition: the presenter's newspaper decides access. Other edition:
                        // its data is not loaded here, so the branch either opens its local PDF or
                        // asks the presenter to reload it.
                        if (newspaper.id == segment.getNewspaper_id()) {
                            if (libraryData != null) {
                                File file = FileCacheUtils.getPdfFile( libraryData );
                                if (file != null && file.exists()) {
                                    // A PDF counts as complete only when its length on disk equals
                                    // pdf_size; for example, pdf_size 5000000 with 3200000 bytes
                                    // present shows the toast instead of opening the reader.
                                    if (file.length() == libraryData.pdf_size) {
                                        // openReader and openNewspaper receive getHalaman() - 1,
                                        // while the access dialog receives getHalaman() unchanged.
                                        AppUtils.openPdfReader( activity, libraryData, segment.getHalaman() - 1, true );
                                    } else {
                                        // Shows a toast while the file is still incomplete;
                                        // nothing else happens, so the user has to tap again
                                        // later.
                                        AppUtils.showToastMessage( "Edisi sedang proses unduh..." );
                                    }
                                } else {
                                    boolean free = newspaper.isFree;
                                    // && binds tighter than ||, so this is (free and subscribed)
                                    // or ownership_status 1; an owned edition opens the full page
                                    // even when not subscribed.
                                    if (free && newspaper.subscribed || newspaper.ownership_status == 1) {
                                        DataUtils.openNewspaperPage( context, newspaper, segment.getHalaman() - 1 );
                                    } else if (!newspaper.subscribed) {
                                        presenter.showAccessDialog( newspaper, free, segment.getHalaman() );
                                    } else {
                                        Intent intent = new Intent( context, HotspotArticleActivity.class );
                                        Bundle bundle = new Bundle();
                                        bundle.putInt( "x_id", segment.getArticleId() );
                                        bundle.putInt( "x_newspaper_id", segment.getNewspaper_id() );
                                        bundle.putParcelable( "x_newspaper", newspaper );
                                        intent.putExtras( bundle );
                                        AppUtils.startActivityWithFade( activity, intent );
                                    }
                                }
                            } else {
                                // No library record: the same three-way access decision as when
                                // the PDF file is missing.
                                boolean free = newspaper.isFree;
                                if (free && newspaper.subscribed || newspaper.ownership_status == 1) {
                                    DataUtils.openNewspaperPage( context, newspaper, segment.getHalaman() - 1 );
                                } else if (!newspaper.subscribed) {
                                    presenter.showAccessDialog( newspaper, free, segment.getHalaman() );
                                } else {
                                    Intent intent = new Intent( context, HotspotArticleActivity.class );
                                    Bundle bundle = new Bundle();
                                    bundle.putInt( "x_id", segment.getArticleId() );
                                    bundle.putInt( "x_newspaper_id", segment.getNewspaper_id() );
                                    bundle.putParcelable( "x_newspaper", newspaper );
                                    intent.putExtras( bundle );
                                    AppUtils.startActivityWithFade( activity, intent );
                                }
                            }
                        } else if (libraryData != null) {
                            File file = FileCacheUtils.getPdfFile( libraryData );
                            if (file != null && file.exists()) {
                                if (file.length() == libraryData.pdf_size) {
                                    AppUtils.openPdfReader( activity, libraryData, segment.getHalaman() - 1, true );
                                } else {
                                    AppUtils.showToastMessage( "Edisi sedang proses unduh..." );
                                }
                            } else {
                                // A record without a file: the presenter reloads the other edition
                                // with the last flag false, the same as when no record exists.
                                presenter.reloadNewspaper( segment.getNewspaper_id(), segment.getArticleId(), segment.getHalaman(), false );
                            }
                        } else {
                            presenter.reloadNewspaper( segment.getNewspaper_id(), segment.getArticleId(), segment.getHalaman(), false );
                        }
                    }
                } else if (newspaper.id == segment.getNewspaper_id()) {
                    Intent intent = new Intent( context, HotspotArticleActivity.class );
                    Bundle bundle = new Bundle();
                    bundle.putInt( "x_id", segment.getArticleId() );
                    bundle.putInt( "x_newspaper_id", segment.getNewspaper_id() );
                    bundle.putParcelable( "x_newspaper", newspaper );
                    intent.putExtras( bundle );
                    AppUtils.startActivityWithFade( activity, intent );
                } else {
                    presenter.reloadNewspaper( segment.getNewspaper_id(), segment.getArticleId(), segment.getHalaman(), true );
                }
                return;
            }

            default: {
                // Opens the focus view of the article
                boolean today = segment.isToday();
                Newspaper newspaper = presenter.newspaper;
                Activity activity = presenter.activity;
                if (today) {
                    LibraryData libraryData = DownloadUtils.getDb().getNewspaper( segment.getNewspaper_id(), false );
                    long id = newspaper.id;
                    long segmentNewspaperId = segment.getNewspaper_id();
                    Context context = presenter.context;
                    if (id == segmentNewspaperId) {
                        if (libraryData != null) {
                            File file = FileCacheUtils.getPdfFile( libraryData );
                            if (file != null && file.exists()) {
                                if (file.length() == libraryData.pdf_size) {
                                    AppUtils.openPdfReader( activity, libraryData, segment.getHalaman() - 1, true );
                                } else {
                                    AppUtils.showToastMessage( "Edisi sedang proses unduh..." );
                                }
                            } else {
                                boolean free = newspaper.isFree;
                                if (free && newspaper.subscribed || newspaper.ownership_status == 1) {
                                    DataUtils.openNewspaperPage( context, newspaper, segment.getHalaman() - 1 );
                                } else if (!newspaper.subscribed) {
                                    presenter.showAccessDialog( newspaper, free, segment.getHalaman() );
                                } else {
                                    // Unlike the hotspot path, this intent is built from the
                                    // activity and carries the segment itself instead of the
                                    // edition id.
                                    Intent intent = new Intent( activity, NewspaperFocusActivity.class );
                                    Bundle bundle = new Bundle();
                                    bundle.putInt( "extra_id_article", segment.getArticleId() );
                                    bundle.putParcelable( "extra_newspaper", newspaper );
                                    // The focus screen must read these exact keys, including the
                                    // space in "extra focus".
                                    bundle.putParcelable( "extra focus", segment );
                                    intent.putExtras( bundle );
                                    AppUtils.startActivityWithFade( activity, intent );
                                }
                            }
                        } else {
                            boolean free = newspaper.isFree;
                            if (free && newspaper.subscribed || newspaper.ownership_status == 1) {
                                DataUtils.openNewspaperPage( context, newspaper, segment.getHalaman() - 1 );
                            } else if (!newspaper.subscribed) {
                                presenter.showAccessDialog( newspaper, free, segment.getHalaman() );
                            } else {
                                Intent intent = new Intent( activity, NewspaperFocusActivity.class );
                                Bundle bundle = new Bundle();
                                bundle.putInt( "extra_id_article", segment.getArticleId() );
                                bundle.putParcelable( "extra_newspaper", newspaper );
                                bundle.putParcelable( "extra focus", segment );
                                intent.putExtras( bundle );
                                AppUtils.startActivityWithFade( activity, intent );
                            }
                        }
                    } else if (libraryData != null) {
                        File file = FileCacheUtils.getPdfFile( libraryData );
                        if (file != null && file.exists()) {
                            if (file.length() == libraryData.pdf_size) {
                                AppUtils.openPdfReader( activity, libraryData, segment.getHalaman() - 1, true );
                            } else {
                                AppUtils.showToastMessage( "Edisi sedang proses unduh..." );
                            }
                        } else {
                            // Another edition with a record but no file is reloaded, as in mode 0.
                            presenter.reloadNewspaper( segment.getNewspaper_id(), segment.getArticleId(), segment.getHalaman(), false );
                        }
                    } else {
                        presenter.reloadNewspaper( segment.getNewspaper_id(), segment.getArticleId(), segment.getHalaman(), false );
                    }
                } else {
                    // Older segments open the focus screen for any edition, with no id comparison
                    // and no reload, unlike mode 0.
                    Intent intent = new Intent( activity, NewspaperFocusActivity.class );
                    Bundle bundle = new Bundle();
                    bundle.putInt( "extra_id_article", segment.getArticleId() );
                    bundle.putParcelable( "extra_newspaper", newspaper );
                    bundle.putParcelable( "extra focus", segment );
                    intent.putExtras( bundle );
                    AppUtils.startActivityWithFade( activity, intent );
                }
                return;
            }
        }
    }
}
