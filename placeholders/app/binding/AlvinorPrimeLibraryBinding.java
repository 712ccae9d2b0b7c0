// Placeholder until ALV1 brings app/binding/AlvinorPrimeLibraryBinding (missing in the first commit)
package app.binding;

public class AlvinorPrimeLibraryBinding {
    public com.google.android.material.floatingactionbutton.FloatingActionButton btnToTop;
}
