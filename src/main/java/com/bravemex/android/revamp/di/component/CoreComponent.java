package com.bravemex.android.revamp.di.component;

import app.prefs.ContextHolder;

import app.data.remote.DeeplinkRepository;
import app.selrodex.fetch.ZineRepository;
import app.data.remote.MetadataRepository;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton
public interface CoreComponent {

    Context context();
    Resources resources();
    Retrofit retrofitRxjava();
    ContextHolder prefManager();
    DeeplinkRepository deeplinkRepository();
    ZineRepository zineRepository();
    MetadataRepository metadataRepository();

    /**
     * create takes only the Application; nothing else is passed in when the component is built.
     */
    interface Builder {
        CoreComponent create(Application app);
    }

}
