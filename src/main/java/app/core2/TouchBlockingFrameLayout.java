/*
 * FrameLayout that consumes every touch and generic motion event it receives by returning true, so
 * none of them is reported as unhandled.
 */
package app.core2;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class TouchBlockingFrameLayout extends FrameLayout {
   @Override
   public final boolean onGenericMotionEvent(MotionEvent event) {
      return true;
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      return true;
   }

   public TouchBlockingFrameLayout(Context context) {
      super(context);
   }
}
