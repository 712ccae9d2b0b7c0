/*
 * Geometry helpers over Compose pointer events for multi-pointer gestures. centroid averages the
 * positions of pointers pressed in both the current and previous event, and the flag picks current
 * or previous positions. averageDistance reuses that centroid and averages each such pointer's
 * distance from it. angleOf converts an offset to degrees.
 */
package app.gesture;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerInputChange;

import java.util.List;

public abstract class PointerGeometryKt {
    // Angle of the offset in degrees; 0 for the zero offset.
    public static final float angleOf(long j) {
        // atan2 takes x first, then y, so the angle is measured from the y axis and then negated,
        // giving a range of -180 to 180. For example, (1, 0) gives -90, (-1, 0) gives 90 and (0,
        // 1) gives 0.
        return (Offset.getX_impl(j) != 0.0f || Offset.getY_impl(j) != 0.0f) ? -(((float) Math.atan2(Offset.getX_impl(j), Offset.getY_impl(j))) * 180.0f) / 3.1415927f : 0.0f;
    }

    // Mean distance of the pressed pointers from their centroid.
    public static final float averageDistance(PointerEvent pointerEvent, boolean z) {
        float f = 0.0f;
        long centroid = centroid(pointerEvent, z);
        // An unspecified centroid means no pointer was pressed in both events. Returning here
        // keeps the division below from being 0 by 0.
        if (Offset.equals_impl0(centroid, Offset.Companion.getUnspecified_F1C5BW0())) {
            return 0.0f;
        }
        List<PointerInputChange> changes = pointerEvent.getChanges();
        int size = changes.size();
        float f2 = 0.0f;
        int i = 0;
        while (i < size) {
            PointerInputChange pointerInputChange = changes.get(i);
            if (pointerInputChange.getPressed() && pointerInputChange.getPreviousPressed()) {
                // Pointers are filtered the same way as in centroid and use the same z, so f is at
                // least 1. For example, pointers at (0,0) and (4,0) have centroid (2,0), each lies
                // at distance 2, and the result is 2.
                f2 += Offset.getDistance_impl(Offset.minus_MK_Hz9U(z ? pointerInputChange.getPosition_F1C5BW0() : pointerInputChange.getPreviousPosition_F1C5BW0(), centroid));
                f += 1.0f;
            }
            i++;
        }
        return f2 / f;
    }

    // Average position of the pointers pressed in both this and the previous event.
    public static final long centroid(PointerEvent pointerEvent, boolean z) {
        List<PointerInputChange> changes = pointerEvent.getChanges();
        int size = changes.size();
        long j = Offset.Companion.getZero_F1C5BW0();
        int i = 0;
        int i2 = 0;
        while (i < size) {
            PointerInputChange pointerInputChange = changes.get(i);
            if (pointerInputChange.getPressed() && pointerInputChange.getPreviousPressed()) {
                j = Offset.plus_MK_Hz9U(j, z ? pointerInputChange.getPosition_F1C5BW0() : pointerInputChange.getPreviousPosition_F1C5BW0());
                i2++;
            }
            i++;
        }
        // For example, (0,0), (4,0) and (2,6) sum to (6,6), and dividing by 3 gives (2,2).
        return i2 == 0 ? Offset.Companion.getUnspecified_F1C5BW0() : Offset.div_tuRUvjQ(j, i2);
    }
}
