// Placeholder until ALV2 brings app/binding/SettingApprovalMemberBinding (missing in the first commit)
package app.binding;

public class SettingApprovalMemberBinding {
    public com.google.android.material.floatingactionbutton.FloatingActionButton btnToTop;
}
