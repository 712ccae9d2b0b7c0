// Placeholder until P0 brings app/data/remote/AppInfoSource
package app.data.remote;

import app.util2.Resource;

import io.reactivex.Single;

import java.util.Locale;

public interface AppInfoSource {
    Single<Resource> getVersion();

    Single<Locale> getLocale();
}
