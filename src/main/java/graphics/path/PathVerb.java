/*
 * Lists seven verbs whose ordinals index PathVerbSwitchMap's mapping array.
 */
package graphics.path;

public enum PathVerb { Move, Line, Quadratic, Conic, Cubic, Close, Done }
