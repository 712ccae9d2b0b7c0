package app.cli.options;

import java.util.ArrayList;
import java.util.List;

/**
 * The class <code>Parser</code> provides the some of the common
 * functionality for the various command line parsers.
 */
public abstract class Parser implements DetailView {

    /** options */
    public ViewModelCallback optionSet;

    /** required options */
    public ArrayList requiredOptions;

    /** command line */
    public CommandLine commandLine;

    public ViewModelCallback getOptions() {
        return optionSet;
    }

    public List getRequiredOptions() {
        return requiredOptions;
    }

    public void setOptions(ViewModelCallback options) {
        this.optionSet = options;
        // requiredOptions is a copy, so changes to it leave the list held by options untouched. A
        // null options throws NullPointerException.
        this.requiredOptions = new ArrayList(options.getRequiredOptions());
    }
}
