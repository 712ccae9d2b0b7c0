package app.cli.options;

/**
 * Exception thrown when an option can't be identified.
 */
public final class UnrecognizedOptionException extends ParseException {

    /** the unrecognized option */
    public String option;

    public String getOption() {
        return option;
    }

    /**
     * The option field is not set here; getOption returns null until it is assigned.
     */
    public UnrecognizedOptionException(String message) {
        super(message);
    }
}
