// Placeholder until P0 brings app/core/Utils2
package app.core;

public final class Utils2 {
    public static String buildIntStringString(int i, String s, String s1) {
        return s + i + s1;
    }

    public static String appendIntToBuilder(StringBuilder builder, String s, int i) {
        return builder.append(i).append(s).toString();
    }

    public static StringBuilder newBuilderFiveParts(int i, int i1, String s, String s1, String s2) {
        return new StringBuilder(s + i + s1 + i1 + s2);
    }
}
