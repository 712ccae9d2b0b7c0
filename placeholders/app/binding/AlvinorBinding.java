// Placeholder until ALV1 brings app/binding/AlvinorBinding (missing in the first commit)
package app.binding;

public class AlvinorBinding {
    public androidx.appcompat.widget.Toolbar toolbar;
    public android.view.View bottomBar;
}
