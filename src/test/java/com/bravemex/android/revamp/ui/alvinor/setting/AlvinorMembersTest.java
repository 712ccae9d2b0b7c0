/*
 * Exercises the screens that manage library 701's members against the shared store: the member
 * list and its search, the add-member path, blocking, group changes, profile edits, promotion to
 * administrator and deletion. Most tests start from detail(), which opens the member-detail screen
 * with the row-901 member passed as an extra. member() reads that row back from library_members to
 * check what the screen saved. Screens the app would start are built with Robolectric from the
 * intent the previous screen recorded, so each one gets the extras the app sends.
 */
package com.bravemex.android.revamp.ui.alvinor.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.AlvinorSettingMemberListBinding;
import com.bravemex.android.R;
import com.bravemex.android.revamp.entity.alvinor.AlvinorMember;
import com.bravemex.android.revamp.ui.alvinor.bottomsheet.AlvinorSettingDeleteMemberDetailBottomSheet;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Library 701's members as its administrator manages them: Rina Wijaya (row 901) and the administrator (902). */
public class AlvinorMembersTest extends AlvinorAdminTest {
    /**
     * The row-901 member as the member list would pass it to the detail screen; its third-to-last
     * and second-to-last values are the ones the profile form is expected to show first.
     */
    private static final AlvinorMember RINA = new AlvinorMember(901, 901, "Rina Wijaya", "rina@example.com", "19900412", "Keuangan", false, "19900412", "Keuangan", 2);

    @Test
    public void listsTheMembersAndSearchesByName() throws Exception {
        AlvinorSettingMemberListActivity screen = open(AlvinorSettingMemberListActivity.class, new Intent().putExtra("data", 701));
        waitFor(() -> screen.getAdapter().getItemCount() == 2);
        // Typing alone does not filter; the search runs on the IME search action below, narrowing
        // two rows to one.
        screen.getBinding().inputSearch.getEditText().setText("rina");
        screen.getBinding().inputSearch.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> screen.getAdapter().getItemCount() == 1);
        assertEquals("Rina Wijaya", screen.getAdapter().getCurrentList().get(0).getName());
    }

    @Test
    public void addMemberInTheMenuLeadsToTheAddMemberScreen() throws Exception {
        AlvinorSettingMemberListActivity screen = open(AlvinorSettingMemberListActivity.class, new Intent().putExtra("data", 701));
        waitFor(() -> screen.getAdapter().getItemCount() == 2);
        // performIdentifierAction runs the menu handler as a tap would; a dialog fragment tagged
        // Add Member must appear, and only its positive button starts the add screen.
        screen.getBinding().toolbar.getMenu().performIdentifierAction(R.id.menu_add, 0);
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("Add Member") != null);
        AddAlvinorMemberDialogFragment add = (AddAlvinorMemberDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("Add Member");
        waitFor(() -> add.getDialog() != null && add.getDialog().isShowing());
        add.getBinding().positiveButton.performClick();
        // peek checks for an intent without removing it, so the next line can still take it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(AlvinorAddMemberActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void blocksAMemberWhoThenStandsInTheBlockedList() throws Exception {
        AlvinorSettingBlockedMemberListActivity screen = open(AlvinorSettingBlockedMemberListActivity.class, new Intent().putExtra("data", 701));
        AlvinorSettingMemberListBinding b = screen.getBinding();
        waitFor(() -> screen.getAdapter().getItemCount() == 2);
        RecyclerView list = laidOut(b.recyclerviewMember);
        // The first row's checkbox marks it, and the action button then blocks every marked
        // member, so the list drops from two rows to one.
        list.getChildAt(0).findViewById(R.id.check_selected).performClick();
        b.buttonAction.performClick();
        waitFor(() -> screen.getAdapter().getItemCount() == 1);
        assertTrue(store.find("library_members", 901).get("blocked").getAsBoolean());

        ((AutoCompleteTextView) b.editSel.getEditText()).setText("Diblokir", false);
        waitFor(() -> screen.getAdapter().getItemCount() == 1 && screen.getAdapter().getCurrentList().get(0).getId() == 901);
    }

    @Test
    public void putsAMemberIntoAnotherGroup() throws Exception {
        AlvinorSettingMemberDetailActivity screen = detail();
        RecyclerView groups = laidOut(screen.getBinding().list);
        ((CheckBox) groups.getChildAt(1).findViewById(R.id.checkbox)).setChecked(true);
        waitFor(() -> member(901).getAsJsonArray("groups").size() == 2);
        assertEquals(602, member(901).getAsJsonArray("groups").get(1).getAsInt());
    }

    @Test
    public void editsAMembersProfile() throws Exception {
        AlvinorSettingMemberDetailActivity detail = detail();
        detail.getBinding().buttonEditProfile.performClick();
        // The edit button starts the form for a result, so the intent comes from the for-result
        // queue, not from getNextStartedActivity.
        Intent sent = shadowOf(detail).getNextStartedActivityForResult().intent;
        AlvinorSettingMemberUpdateProfileActivity screen = Robolectric.buildActivity(AlvinorSettingMemberUpdateProfileActivity.class, sent).setup().get();
        // The form opens with the member's profile.
        waitFor(() -> screen.getBinding().editName.getEditText().getText().toString().equals("Rina Wijaya"));
        assertEquals("19900412", screen.getBinding().editNip.getEditText().getText().toString());
        assertEquals("Keuangan", screen.getBinding().editGeneration.getEditText().getText().toString());
        // All three fields change; the store's fullname and department keys then show that the
        // name and the third field were written.
        screen.getBinding().editName.getEditText().setText("Rina W. Santoso");
        screen.getBinding().editNip.getEditText().setText("19900413");
        screen.getBinding().editGeneration.getEditText().setText("Keuangan Daerah");
        screen.getBinding().buttonSave.performClick();
        // The seeded row has no fullname key, so its appearance marks the end of the save.
        waitFor(() -> member(901).has("fullname"));
        assertEquals("Rina W. Santoso", member(901).get("fullname").getAsString());
        assertEquals("Keuangan Daerah", member(901).get("department").getAsString());
    }

    @Test
    public void backLeavesTheProfileFormWhenNothingChanged() throws Exception {
        AlvinorSettingMemberDetailActivity detail = detail();
        detail.getBinding().buttonEditProfile.performClick();
        Intent sent = shadowOf(detail).getNextStartedActivityForResult().intent;
        AlvinorSettingMemberUpdateProfileActivity screen = Robolectric.buildActivity(AlvinorSettingMemberUpdateProfileActivity.class, sent).setup().get();
        waitFor(() -> screen.getBinding().editName.getEditText().getText().toString().equals("Rina Wijaya"));
        // With no field changed, back finishes the form straight away.
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void makesAMemberAnAdministrator() throws Exception {
        AlvinorSettingMemberDetailActivity screen = detail();
        // Once its dialog is confirmed, this button adds user 1001, the user of row 901, to
        // library 701's admins.
        screen.getBinding().buttonChangeToCommonMember.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> store.find("libraries", 701).getAsJsonArray("admins").toString().contains("1001"));
    }

    @Test
    public void deletesAMemberAtOnce() throws Exception {
        AlvinorSettingMemberDetailActivity screen = detail();
        screen.getBinding().buttonDeleteMember.performClick();
        // The sheet is found by its tag, and its view must exist before its binding can be used.
        waitFor(() -> sheet(screen) != null && sheet(screen).getView() != null);
        AlvinorSettingDeleteMemberDetailBottomSheet sheet = sheet(screen);
        // Saving on the sheet deletes at once: row 901 leaves library_members and 1001 leaves the
        // library's members.
        sheet.getBinding().saveButton.performClick();
        waitFor(() -> member(901) == null);
        assertFalse(store.find("libraries", 701).getAsJsonArray("members").toString().contains("1001"));
    }

    /** Rina's detail, opened as the member list opens it. */
    private AlvinorSettingMemberDetailActivity detail() throws InterruptedException {
        AlvinorSettingMemberDetailActivity screen = open(AlvinorSettingMemberDetailActivity.class,
                new Intent().putExtra("data", 701).putExtra("member", RINA));
        waitFor(() -> text(screen.getBinding().textName).equals("Rina Wijaya"));
        return screen;
    }

    private static AlvinorSettingDeleteMemberDetailBottomSheet sheet(AlvinorSettingMemberDetailActivity screen) {
        // Returns null until the delete button has added the sheet under this tag.
        return (AlvinorSettingDeleteMemberDetailBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("delete member");
    }

    private JsonObject member(long row) {
        return store.find("library_members", row);
    }
}
