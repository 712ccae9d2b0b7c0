package app.cli.options;

/**
 * Parse exception that carries the option it concerns.
 */
public final class OptionConflictException extends ParseException {

    /** the option that caused the failure. */
    public Mutex option;

    /**
     * the option that caused the exception to be thrown.
     *
     * @return the option that caused the failure
     */
    public Mutex getOption() {
        return option;
    }

    /**
     * The constructor leaves option unset, so getOption returns null until the field is assigned.
     */
    public OptionConflictException(String message) {
        super(message);
    }
}
