/*
 * Tests library 701's member-group editor, opened through open(), which waits for the three seeded
 * groups and their third row. One test adds, renames and deletes groups through bottom sheets
 * found by tag and a confirm dialog. The others move rows through the screen's touch-helper
 * callback. names() reads the adapter's data, and stored() reads library 701's groups from the
 * store in list order, so the drag test can check that the two agree. The last two tests move a
 * row without rebinding, then touch or edit the moved holder to check it acts on the group it now
 * shows.
 */
package com.bravemex.android.revamp.ui.alvinor.setting;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter2.AlvinorGroupAdapter;
import app.adapter2.GroupViewHolder;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.entity.alvinor.AlvinorMemberGroup;
import com.bravemex.android.revamp.ui.alvinor.bottomsheet.AddUpdateGroupBottomSheet;
import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Library 701's member groups (seed: Guru, Siswa, Tamu) as its administrator edits them. */
public class AlvinorSettingGroupTest extends StandInTest {

    @Test
    public void addsRenamesAndDeletesAGroup() throws Exception {
        AlvinorSettingGroupActivity screen = open();
        screen.getBinding().toolbar.getMenu().performIdentifierAction(R.id.menu_add, 0);
        // Add opens a sheet tagged Add group, and the new group goes last.
        save(screen, "Add group", "Dosen");
        waitFor(() -> names(screen).equals(List.of("Guru", "Siswa", "Tamu", "Dosen")));

        // Edit on row 1 opens the sheet tagged update group, and renaming keeps the group in its
        // place.
        row(screen, 1).getBinding().imageEdit.performClick();
        save(screen, "update group", "Murid");
        waitFor(() -> names(screen).equals(List.of("Guru", "Murid", "Tamu", "Dosen")));

        // After confirmation, deleting row 2 removes Tamu and the rest keep their order.
        row(screen, 2).getBinding().imageDelete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> names(screen).equals(List.of("Guru", "Murid", "Dosen")));
    }

    @Test
    public void movesAGroupByItsHandle() throws Exception {
        AlvinorSettingGroupActivity screen = open();
        RecyclerView list = screen.getBinding().groupList;
        // Tamu picked up by its handle, dragged over Siswa and Guru, then let go.
        row(screen, 2).getBinding().imageDrag.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0));
        // Each onMove swaps adjacent rows: Tamu goes from 2 to 1, then from 1 to 0, giving Tamu,
        // Guru, Siswa.
        screen.getCallback().onMove(list, row(screen, 2), row(screen, 1));
        screen.getCallback().onMove(list, row(screen, 1), row(screen, 0));
        // clearView ends the drag; the wait then needs the new order in the store as well as on
        // screen.
        screen.getCallback().clearView(list, row(screen, 0));
        waitFor(() -> stored().equals(List.of("Tamu", "Guru", "Siswa")) && names(screen).equals(stored()));
    }

    @Test
    public void aTouchPicksTheGroupItsRowShowsAfterRowsMoved() throws Exception {
        AlvinorSettingGroupActivity screen = open();
        GroupViewHolder siswa = row(screen, 1);
        dragTamuOverSiswa(screen, siswa);
        // Siswa's holder was bound at position 1, but the drag data and position must follow it to
        // 2, where Siswa now stands.
        siswa.getBinding().imageDrag.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0));
        assertEquals("Siswa", ((AlvinorGroupAdapter) screen.getAdapter()).getOnDragData().getGroupName());
        assertEquals(2, ((AlvinorGroupAdapter) screen.getAdapter()).getDragPosition());
    }

    @Test
    public void editOpensTheGroupItsRowShowsAfterRowsMoved() throws Exception {
        AlvinorSettingGroupActivity screen = open();
        GroupViewHolder siswa = row(screen, 1);
        dragTamuOverSiswa(screen, siswa);
        // Edit on the moved holder must pass Siswa's name to the update sheet under group_name.
        siswa.getBinding().imageEdit.performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("update group") != null);
        assertEquals("Siswa", screen.getSupportFragmentManager().findFragmentByTag("update group").getArguments().getString("group_name"));
    }

    /** Tamu dragged over Siswa: Siswa's row now stands third, without being bound again. */
    private static void dragTamuOverSiswa(AlvinorSettingGroupActivity screen, GroupViewHolder siswa) {
        row(screen, 2).getBinding().imageDrag.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0));
        // Moving from 2 onto Siswa's 1 puts Tamu at 1 and Siswa at 2.
        screen.getCallback().onMove(screen.getBinding().groupList, row(screen, 2), siswa);
    }

    /** As the admin hub opens it: the library id under "data". */
    private AlvinorSettingGroupActivity open() throws Exception {
        Intent intent = new Intent(app(), AlvinorSettingGroupActivity.class).putExtra("data", 701);
        AlvinorSettingGroupActivity screen = Admin.open(store, AlvinorSettingGroupActivity.class, intent);
        // Waiting for row 2's holder as well as the count makes all three rows bound, which the
        // row lookups in each test need.
        waitFor(() -> screen.getAdapter().getItemCount() == 3 && row(screen, 2) != null);
        return screen;
    }

    private static void save(AlvinorSettingGroupActivity screen, String tag, String name) throws Exception {
        // The sheet's view must exist before its binding is used.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null
                && screen.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        AddUpdateGroupBottomSheet sheet = (AddUpdateGroupBottomSheet) screen.getSupportFragmentManager().findFragmentByTag(tag);
        sheet.getBinding().inputLayout.getEditText().setText(name);
        sheet.getBinding().saveButton.performClick();
    }

    private static GroupViewHolder row(AlvinorSettingGroupActivity screen, int position) {
        return (GroupViewHolder) Admin.row(screen.getBinding().groupList, position);
    }

    private static List<String> names(AlvinorSettingGroupActivity screen) {
        List<String> out = new ArrayList<>();
        // Follows the adapter's data order, which is the order the rows show.
        for (AlvinorMemberGroup g : ((AlvinorGroupAdapter) screen.getAdapter()).getData()) out.add(g.getGroupName());
        return out;
    }

    private List<String> stored() {
        List<String> out = new ArrayList<>();
        for (JsonElement g : store.seedList("library_groups")) {
            // Only library 701's groups are kept, in list order, so their order can be compared
            // with the screen's.
            if (g.getAsJsonObject().get("library").getAsInt() == 701) out.add(g.getAsJsonObject().get("name").getAsString());
        }
        return out;
    }
}
