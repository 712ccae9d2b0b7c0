/*
 * Observer callback for the member setting screen; the mode chosen at construction decides how
 * each arriving value is handled. Mode 0 passes the value to the activity's companion result
 * handler. Any other mode reads the value's status and, on the first status, fills in the library
 * name, three info lines and the member group list from the loaded configuration. Values are
 * treated as Resource objects wrapping a member configuration, and every path that returns gives
 * Unit.
 */
package app.download;

import android.widget.TextView;

import com.bravemex.android.revamp.entity.alvinor.LibraryInfo;
import com.bravemex.android.revamp.entity.alvinor.MemberInfo;
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanMemberConfiguration;
import com.bravemex.android.revamp.ui.alvinor.AlvinorMemberSettingActivity;

import app.adapter2.MemberHistoryAdapter;
import kotlin.jvm.functions.Function1;
import app.util2.Resource;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;

import java.util.List;

public final class MemberSettingStateHandler implements Function1<Object, Unit>
{
    public final AlvinorMemberSettingActivity activity;
    public final int mode;

    public MemberSettingStateHandler(AlvinorMemberSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        AlvinorMemberSettingActivity act = activity;
        // The cast checks only that the value is a Resource; its data is assumed to be a member
        // configuration.
        Resource<PerpustakaanMemberConfiguration> res = (Resource<PerpustakaanMemberConfiguration>) value;
        switch (mode) {
            case 0:
                AlvinorMemberSettingActivity.Companion.handleSettingResult(act, (Resource) res);
                return unit;
            default: {
                // Only the first status fills in the views; the other known statuses are ignored.
                int ordinal = res.getStatus().ordinal();
                // Ordinals 1 to 3 pass through without touching the views, while an ordinal of 4
                // or more throws NoWhenBranchMatchedException.
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    TextView tvTitle = act.getBinding().libraryName;
                    PerpustakaanMemberConfiguration data =
                            res.getData();
                    // Each field is read through a chain of null checks, so a missing
                    // configuration or library info leaves the value null instead of throwing.
                    LibraryInfo titleLibraryInfo = (data != null) ? data.getLibraryInfo() : null;
                    String libraryName = (titleLibraryInfo != null)
                            ? titleLibraryInfo.getName() : null;

                    PerpustakaanMemberConfiguration data2 =
                            res.getData();
                    Object memberInfo = (data2 != null)
                            ? data2.getMemberInfo()
                            : null;

                    // String concatenation turns a null name or null member info into the text
                    // null, and memberInfo is rendered through its toString. For example, a name
                    // with no member info shows the name, a space, and null.
                    tvTitle.setText(libraryName + " " + memberInfo);
                    TextView tv1 = act.getBinding().info1;
                    PerpustakaanMemberConfiguration data3 =
                            res.getData();
                    String libInfo1 = null;
                    if (data3 != null) {
                        LibraryInfo libraryInfo = data3.getLibraryInfo();
                        if (libraryInfo != null) {
                            libInfo1 = libraryInfo.getLibInfo1();
                        }
                    }
                    // A null libInfo1 leaves the view empty, since setText with null shows no
                    // text.
                    tv1.setText(libInfo1);
                    TextView tv2 = act.getBinding().info2;
                    PerpustakaanMemberConfiguration data7 =
                            res.getData();
                    String libInfo2 = null;
                    if (data7 != null) {
                        LibraryInfo libraryInfo = data7.getLibraryInfo();
                        if (libraryInfo != null) {
                            libInfo2 = libraryInfo.getLibInfo2();
                        }
                    }
                    tv2.setText(libInfo2);
                    TextView tv3 = act.getBinding().info3;
                    PerpustakaanMemberConfiguration data8 =
                            res.getData();
                    String libInfo3 = null;
                    if (data8 != null) {
                        LibraryInfo libraryInfo = data8.getLibraryInfo();
                        if (libraryInfo != null) {
                            libInfo3 = libraryInfo.getLibInfo3();
                        }
                    }
                    tv3.setText(libInfo3);

                    PerpustakaanMemberConfiguration cfg =
                            res.getData();
                    List<String> list = null;
                    if (cfg != null) {
                        MemberInfo memberInfo1 = cfg.getMemberInfo();
                        if (memberInfo1 != null) {
                            list = memberInfo1.getGroupList();
                        }
                    }
                    // A missing member info or group list becomes an empty list, so the adapter is
                    // cleared rather than left holding the previous groups.
                    List groupList = (list != null)
                            ? list
                            : EmptyList.INSTANCE;
                    MemberHistoryAdapter adapter = act.getAdapter();
                    adapter.setData(groupList);
                    // The full refresh redraws every row from the new list.
                    adapter.notifyDataSetChanged();
                }
                // Returned for every status that does not throw, so the observer never receives
                // null.
                return unit;
            }
        }
    }
}
