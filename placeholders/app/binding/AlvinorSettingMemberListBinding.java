// Placeholder until ALV2 brings app/binding/AlvinorSettingMemberListBinding.java
package app.binding;

public class AlvinorSettingMemberListBinding {
    public static AlvinorSettingMemberListBinding inflate(android.view.LayoutInflater inflater) {
        return null;
    }
}
