/*
 * Declares the calls through which an implementer receives the current segment and position.
 */
package app.newspaper;

import com.bravemex.model.newspaper.Segment;

public interface SegmentCallback {
    void setCurrentSegment(Segment segment);
    void setCurrentPosition(int position);
}
