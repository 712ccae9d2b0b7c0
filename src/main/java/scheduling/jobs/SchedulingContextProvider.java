/*
 * Assembles a RequestScheduler, exposed as ReaderState, from an Android Context, a
 * PdfDocumentSource and a SchedulerConfig, drawing each from its provider on every get() call.
 */
package scheduling.jobs;

import android.content.Context;

import app.adapter.PdfDocumentSource;
import app.callbacks.ReaderState;
import app.callbacks.RequestScheduler;
import app.callbacks.SchedulerConfig;
import clock.Clock;
import clock.ClockHolder;
import context.ContextProvider;

import javax.inject.Provider;

public final class SchedulingContextProvider implements Provider<ReaderState> {
    public final Provider<Context> contextProvider;
    public final Provider<PdfDocumentSource> storeProvider;
    public final Provider<SchedulerConfig> configProvider;
    public final Provider<Clock> flagsProvider;

    public SchedulingContextProvider(
            ContextProvider contextProvider, Provider<PdfDocumentSource> storeProvider, SchedulerConfigProvider configProvider) {
        // The clock provider comes from ClockHolder, not from the constructor arguments.
        this.flagsProvider = ClockHolder.clockFactory;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
    }

    @Override
    public ReaderState get() {
        final Context context = contextProvider.get();
        final PdfDocumentSource store = storeProvider.get();
        // Can throw from SchedulerConfigProvider when the clock is null or a priority has no
        // settings; in that case no scheduler is built.
        final SchedulerConfig config = configProvider.get();
        // The clock is requested but not handed to the scheduler.
        flagsProvider.get();
        return new RequestScheduler(
                context,
                store,
                config
        );
    }
}
