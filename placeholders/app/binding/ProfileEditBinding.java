// Placeholder until ACC brings app/binding/ProfileEditBinding.java
package app.binding;

public class ProfileEditBinding {
    public com.google.android.material.textfield.TextInputLayout emailLayout, nameLayout, birthYearLayout, cityLayout, countryLayout, phoneLayout;
}
