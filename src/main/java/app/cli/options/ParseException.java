package app.cli.options;

/**
 * Main cause for an exception being thrown during the parsing of a command line
 */
public abstract class ParseException extends Exception {

    /**
     * Construct a new exception with the specified
     * detail message.
     *
     * @param message the detail message
     */
    public ParseException(String message) {
        // The class is abstract, so only subclasses are thrown; catching this type covers all of
        // them.
        super(message);
    }
}
