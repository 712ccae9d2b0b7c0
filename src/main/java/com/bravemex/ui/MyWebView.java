/*
 * Sets up a WebView as soon as it is built: each of the three constructors calls setupWebSettings.
 * That method turns on JavaScript, automatic window opening, zoom and DOM storage, and builds a
 * custom user agent from the Android release and, when it can be read, the app's version name. It
 * then sets the view's background colour.
 */
package com.bravemex.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bravemex.android.R;

import app.core.Utils2;
import app.core3.AppUtils;

public class MyWebView extends WebView {

	public MyWebView( final Context context ) {
		super( context );
		this.setupWebSettings( context );
	}

	public MyWebView( final Context context, final AttributeSet attrs ) {
		super( context, attrs );
		this.setupWebSettings( context );
	}

	public MyWebView( final Context context, final AttributeSet attrs, final int defStyle ) {
		super( context, attrs, defStyle );
		this.setupWebSettings( context );
	}

	@SuppressWarnings( "deprecation" )
	public final void setupWebSettings( final Context context ) {

		// In layout editor previews all settings work is skipped, and only the background colour
		// at the end is applied.
		if( !this.isInEditMode() ) {

			final WebSettings webSettings = this.getSettings();

			webSettings.setJavaScriptEnabled( true );
			webSettings.setJavaScriptCanOpenWindowsAutomatically( true );
			webSettings.setSupportZoom( true );
			webSettings.setDomStorageEnabled( true );

			// Form-data saving is requested only below API 26 (Android O).
			if( Build.VERSION.SDK_INT < Build.VERSION_CODES.O ) webSettings.setSaveFormData( true ); // deprecated

			String osReleaseVer = Build.VERSION.RELEASE;

			// This user agent has no app version. It stays in use if the package lookup below
			// throws NameNotFoundException.
			String mWebviewUserAgentString = Utils2.concatThreeStrings(
					"Sampleapp (Linux; U; Android ", osReleaseVer, "; id-id) Mobile Safari" );

			try {

				final PackageManager packageManager = context.getPackageManager();
				final PackageInfo packageInfo = packageManager.getPackageInfo( context.getPackageName(), 0 );

				// Replaces the fallback with an agent that puts the versionName first. For
				// example, release 13 and version 2.1 give "Sampleapp/2.1 (Linux; U; Android 13;
				// id-id) Mobile Safari".
				mWebviewUserAgentString = "Sampleapp/" +
						packageInfo.versionName + " (Linux; U; Android " + osReleaseVer + "; id-id) Mobile Safari";
			}
			catch( final PackageManager.NameNotFoundException ignored ) {
			}

			webSettings.setUserAgentString( mWebviewUserAgentString );
		}

		// Runs even in edit mode, so previews show the same background.
		this.setBackgroundColor( AppUtils.getColorCompat( context, R.color.my_white ) );
	}
}
