/*
 * Declares an empty static method annotated with ComposeMarkerAnnotation and named for getOnLock.
 */
package app.lock;

import app.lang.ComposeMarkerAnnotation;

public abstract class LockAnnotations {

   @ComposeMarkerAnnotation
   public static void getOnLock$annotations() {
   }
}
