package com.bravemex.android.revamp.di.component;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import java.util.Objects;

import api.ApiClient;
import app.api.AppLinkService;
import app.data.remote.DeeplinkRepository;
import app.inject.DeeplinkProvider;
import app.prefs.ContextHolder;
import app.selrodex.api.ZineApi;
import app.selrodex.fetch.ZineRepository;
import app.data.remote.MetadataRepository;
import app.inject.MetadataApiService;
import metadata.MetadataService;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Entry point for building the core component. Every accessor below is served by provider fields
 * wired once in initialize, so the wiring order there is what decides which dependency each object
 * receives.
 */
public final class DaggerCoreComponent {
    /**
     * Not instantiable; a component is obtained only through factory().
     */
    private DaggerCoreComponent() {}

    /**
     * Each call returns a fresh builder. Every component it creates has its own set of provider
     * fields; nothing is shared between components.
     */
    public static CoreComponent.Builder factory() {
        return new Factory();
    }

    private static final class Factory implements CoreComponent.Builder {
        @Override
        public CoreComponent create(Application application) {
            Objects.requireNonNull(application);
            return new CoreComponentImpl(application);
        }
    }

    private static final class CoreComponentImpl implements CoreComponent {
        private Provider<Application> applicationProvider;

        private Provider<Retrofit> provideRetrofitProvider;

        private Provider<ContextHolder> providePrefManagerProvider;

        private Provider<AppLinkService> provideDeeplinkServiceProvider;

        private Provider<DeeplinkRepository> provideDeeplinkRepositoryProvider;

        private Provider<ZineApi> provideZineServiceProvider;

        private Provider<ZineRepository> provideZineRepositoryProvider;

        private Provider<MetadataRepository> provideMetadataRepositoryProvider;

        private CoreComponentImpl(Application applicationParam) {
            initialize(applicationParam);
        }

        private void initialize(final Application applicationParam) {
            this.applicationProvider = InstanceFactory.create(applicationParam);
            this.provideRetrofitProvider = DoubleCheck.provider(ApiClient.INSTANCE::createRetrofit);
            this.providePrefManagerProvider = DoubleCheck.provider(() -> new ContextHolder(applicationProvider.get()));
            this.provideDeeplinkServiceProvider = DoubleCheck.provider(() -> provideRetrofitProvider.get().create(AppLinkService.class));
            this.provideDeeplinkRepositoryProvider = DoubleCheck.provider(() -> new DeeplinkProvider(provideDeeplinkServiceProvider.get()));
            this.provideZineServiceProvider = DoubleCheck.provider(() -> provideRetrofitProvider.get().create(ZineApi.class));
            this.provideZineRepositoryProvider = DoubleCheck.provider(() -> new ZineRepository(resources(), provideZineServiceProvider.get()));
            this.provideMetadataRepositoryProvider = DoubleCheck.provider(() -> new MetadataApiService(provideRetrofitProvider.get().create(MetadataService.class)));
        }

        @Override
        public Context context() {
            return applicationProvider.get();
        }

        @Override
        public Resources resources() {
            return applicationProvider.get().getResources();
        }

        @Override
        public Retrofit retrofitRxjava() {
            return provideRetrofitProvider.get();
        }

        @Override
        public ContextHolder prefManager() {
            return providePrefManagerProvider.get();
        }

        @Override
        public DeeplinkRepository deeplinkRepository() {
            return provideDeeplinkRepositoryProvider.get();
        }

        @Override
        public ZineRepository zineRepository() {
            return provideZineRepositoryProvider.get();
        }

        @Override
        public MetadataRepository metadataRepository() {
            return provideMetadataRepositoryProvider.get();
        }
    }
}
