/*
 * Holds two shared PathSegment constants, Done and Close, each with no points and a zero value,
 * and returns them through the two getters.
 */
package graphics.path;

import android.graphics.PointF;

public abstract class PathSegments {
    public static final PathSegment getDoneSegment() {
        return doneSegment;
    }

    public static final PathSegment getCloseSegment() {
        return closeSegment;
    }

    public static final PathSegment doneSegment = new PathSegment(PathVerb.Done, new PointF[0], 0.0f);
    public static final PathSegment closeSegment = new PathSegment(PathVerb.Close, new PointF[0], 0.0f);
}
