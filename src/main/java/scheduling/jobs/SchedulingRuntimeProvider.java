/*
 * Creates a new SchedulingRuntime on each get() by pulling one value from each of five providers,
 * so nothing is cached between calls.
 */
package scheduling.jobs;

import app.adapter.PdfDocumentSource;
import app.callbacks.ReaderState;
import backend.Clock;
import config.ConfigStore;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SchedulingRuntimeProvider implements Provider<SchedulingRuntime> {

    public final Provider<Executor> executor;
    public final Provider<Clock> clockProvider;
    public final Provider<ReaderState> contextProvider;
    public final Provider<PdfDocumentSource> storeProvider;
    public final Provider<ConfigStore> eventHandlerProvider;

    /**
     * Requires a SchedulingContextProvider for the reader state, so that value is a
     * RequestScheduler built fresh on each call.
     */
    public SchedulingRuntimeProvider(
            Provider<Executor> executor,
            Provider<Clock> clockProvider,
            SchedulingContextProvider contextProvider,
            Provider<PdfDocumentSource> storeProvider,
            Provider<ConfigStore> eventHandlerProvider) {
        this.executor = executor;
        this.clockProvider = clockProvider;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.eventHandlerProvider = eventHandlerProvider;
    }

    @Override
    public SchedulingRuntime get() {
        // The providers are called in argument order. If one throws, the later ones are not called
        // and no runtime is returned.
        return new SchedulingRuntime(
                executor.get(),
                clockProvider.get(),
                contextProvider.get(),
                storeProvider.get(),
                eventHandlerProvider.get());
    }
}
