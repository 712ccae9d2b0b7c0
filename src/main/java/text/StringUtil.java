package text;

/**
 * Appends a number and then a suffix to the builder and returns the whole text, e.g. a cache
 * directory plus page 12 and ".jpg".
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static String appendIntToBuilder(StringBuilder builder, String suffix, int value) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
