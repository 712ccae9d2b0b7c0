/*
 * Caches PathVerb.values() once, since each values() call returns a new array.
 */
package graphics.path;

public abstract class PathVerbs {
    public static final PathVerb[] VERBS = PathVerb.values();
}
