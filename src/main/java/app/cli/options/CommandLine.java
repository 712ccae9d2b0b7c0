package app.cli.options;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Represents list of arguments parsed against a {@link Parser}.
 * After parsing is done, one can query this class determining if a single option
 * is set by calling {@link CommandLine#hasOption(String)}.
 */
public final class CommandLine implements Serializable {

    /** the unrecognised options/arguments */
    public LinkedList argList;

    /** the processed options */
    public ArrayList options;

    /**
     * Query to see if an option has been set.
     *
     * @param opt Short or long name of the option
     * @return true if set, false if not
     */
    public final boolean hasOption(String opt) {
        // The key is normalised before it is compared with both short and long names.
        String key = util.DrawableUtils.normalizeOption(opt);
        Mutex match = null;
        Iterator iterator = options.iterator();
        while (iterator.hasNext()) {
            Mutex option = (Mutex) iterator.next();
            // The first option whose short or long name matches wins.
            if (key.equals(option.getOpt()) || key.equals(option.getLongOpt())) {
                match = option;
                break;
            }
        }
        // If nothing matched, match is null, and the result is true only when the list holds a
        // null element.
        return options.contains(match);
    }

    /**
     * Retrieve the list of args that are left over after the
     * options and options' arguments have been parsed.
     *
     * @return the remaining args
     */
    public List getArgList() {
        // Returns the live list, not a copy, so changes to it alter this command line.
        return argList;
    }

    /**
     * Retrieve any left-over non-recognized options and arguments.
     *
     * @return array of remaining items passed in
     */
    public String[] getArgs() {
        // A new array is built on each call; an empty argList gives a zero-length array.
        String[] answer = new String[argList.size()];
        argList.toArray(answer);
        return answer;
    }

    /**
     * a getter for the options
     *
     * @return the processed options
     */
    public Mutex[] getOptions() {
        // toArray fills a Mutex array; an element of another type throws ArrayStoreException.
        return (Mutex[]) options.toArray(new Mutex[options.size()]);
    }
}
