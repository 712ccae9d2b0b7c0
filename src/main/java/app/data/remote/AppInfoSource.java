/*
 * Declares Rx Single lookups for an app version resource and for a Locale.
 */
package app.data.remote;

import app.util2.Resource;

import io.reactivex.Single;

import java.util.Locale;

public interface AppInfoSource {

    Single<Resource> getVersion();

    Single<Locale> getLocale();

}
