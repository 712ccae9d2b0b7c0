// Placeholder until ALV1 brings app/binding/AlvinorCollectionBinding (missing in the first commit)
package app.binding;

public class AlvinorCollectionBinding {
    public com.google.android.material.floatingactionbutton.FloatingActionButton btnToTop;
}
