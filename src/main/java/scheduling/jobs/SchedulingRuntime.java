/*
 * Holds an executor, clock, reader state, document source and config store as public final fields
 * for other code to read. It has no behavior beyond construction.
 */
package scheduling.jobs;

import app.adapter.PdfDocumentSource;
import app.callbacks.ReaderState;
import backend.Clock;
import config.ConfigStore;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import javax.inject.Inject;

import text.FilterTextWatcher;

public final class SchedulingRuntime implements NewspaperPresenterContract {
    /**
     * The logger is named after FilterTextWatcher's class, so its output appears under that name.
     */
    public static final Logger logger = Logger.getLogger(FilterTextWatcher.class.getName());
    public final Executor executor;
    public final Clock clock;
    public final ReaderState context;
    public final PdfDocumentSource store;
    public final ConfigStore eventHandler;

    @Inject
    public SchedulingRuntime(
            Executor executor,
            Clock clock,
            ReaderState context,
            PdfDocumentSource store,
            ConfigStore eventHandler) {
        this.executor = executor;
        this.clock = clock;
        this.context = context;
        this.store = store;
        this.eventHandler = eventHandler;
    }
}
