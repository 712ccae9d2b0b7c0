/*
 * Builds a ReaderSession on demand from four injected providers. Each get() call resolves every
 * provider again, casts each result to the type the session constructor needs and returns a new
 * session, so no session is cached here.
 */
package app.callbacks;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import app.adapter.PdfDocumentSource;
import config.ConfigStore;
import scheduling.jobs.SchedulingContextProvider;

public final class SessionProvider implements Provider {
    public final Provider executorProvider;
    public final Provider dataProviderRef;
    public final Provider stateProvider;
    public final Provider configProvider;

    public SessionProvider(
            Provider executorProvider,
            Provider dataProviderRef,
            SchedulingContextProvider stateProvider,
            Provider configProvider
    ) {
        this.executorProvider = executorProvider;
        this.dataProviderRef = dataProviderRef;
        this.stateProvider = stateProvider;
        this.configProvider = configProvider;
    }

    @Override
    public ReaderSession get() {
        Executor executor = (Executor) executorProvider.get();
        PdfDocumentSource dataProvider = (PdfDocumentSource) dataProviderRef.get();
        // The constructor accepts a SchedulingContextProvider for this slot, but its value is cast
        // to ReaderState; any other type fails with ClassCastException when get() runs, not at
        // construction.
        ReaderState state = (ReaderState) stateProvider.get();
        ConfigStore config = (ConfigStore) configProvider.get();
        return new ReaderSession(executor, dataProvider, state, config);
    }
}
