// Placeholder until ACC brings app/binding/ProfileEditBinding.java
package app.binding;

import com.google.android.material.textfield.TextInputLayout;

public final class ProfileEditBinding {
    public static ProfileEditBinding inflate(android.view.LayoutInflater inflater) {
        return null;
    }

    public TextInputLayout editCity;
    public com.google.android.material.textfield.TextInputLayout emailLayout, nameLayout, birthYearLayout, cityLayout, countryLayout, phoneLayout;
}
