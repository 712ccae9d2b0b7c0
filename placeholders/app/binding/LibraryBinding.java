// Placeholder until LIB brings app/binding/LibraryBinding (missing in the first commit)
package app.binding;

public class LibraryBinding {
    public android.view.View onboardingLayout;
}
