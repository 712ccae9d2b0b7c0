package app.cli.options;

import java.util.List;

/**
 * Exception thrown when a required option has not been provided.
 */
public final class MissingOptionException extends ParseException {

    /**
     * the required options and groups that were expected to be present.
     */
    public List missingOptions;

    public List getMissingOptions() {
        return missingOptions;
    }

    /**
     * missingOptions is not set here; getMissingOptions returns null unless it is assigned later.
     */
    public MissingOptionException(String message) {
        super(message);
    }
}
