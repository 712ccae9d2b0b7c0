// Placeholder until BOOK brings app/binding/ActivityPelteVanBinding (missing in the first commit)
package app.binding;

public class ActivityPelteVanBinding {
    public ToTopLayout toTopLayout;
    
    public static final class ToTopLayout {
        public com.google.android.material.floatingactionbutton.FloatingActionButton btnToTop;
    }
}
