/*
 * Holds the administrator hub's 27 views in fields named a through z and A, each set once by the
 * constructor from the parameter in the same position. The parameter names are the only record of
 * which view each letter holds, so reading code must map a letter back through the constructor.
 * The class does no lookup; whoever builds it supplies every view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the library administrator's hub (layout activity_perpustakaan_setting), bound by
 * AlvinorSettingBindingFactory kind 0; the fields follow its argument order.
 */
public final class AlvinorSettingBinding implements ViewBinding {
    /**
     * a is the root ConstraintLayout, the value getRoot returns.
     */
    @NonNull public final ConstraintLayout a;
    /**
     * b takes activity; c and d take buttonAddMember and buttonCollection.
     */
    @NonNull public final LinearLayout b;
    @NonNull public final LinearLayout c;
    @NonNull public final LinearLayout d;
    /**
     * e takes buttonCopyNsp, one of the two Button fields.
     */
    @NonNull public final Button e;
    /**
     * f takes buttonGroup; g takes buttonGroupArrow, the only ImageView.
     */
    @NonNull public final LinearLayout f;
    @NonNull public final ImageView g;
    /**
     * h through m take the six action rows from buttonHistoryActivity to
     * buttonRemoveOrBlockMember, in parameter order.
     */
    @NonNull public final LinearLayout h;
    @NonNull public final LinearLayout i;
    @NonNull public final LinearLayout j;
    @NonNull public final LinearLayout k;
    @NonNull public final LinearLayout l;
    @NonNull public final LinearLayout m;
    /**
     * n takes buttonStopDemo and o takes collectionInfo.
     */
    @NonNull public final Button n;
    @NonNull public final TextView o;
    /**
     * p takes groups; q takes holderDemo, a second ConstraintLayout besides the root.
     */
    @NonNull public final LinearLayout p;
    @NonNull public final ConstraintLayout q;
    /**
     * r, s and t take info1, info2 and info3; u takes libraryName.
     */
    @NonNull public final TextView r;
    @NonNull public final TextView s;
    @NonNull public final TextView t;
    @NonNull public final TextView u;
    /**
     * v to z take textActivity, textDemo, textGroup, textGroups and textMemberPermission.
     */
    @NonNull public final TextView v;
    @NonNull public final TextView w;
    @NonNull public final TextView x;
    @NonNull public final TextView y;
    @NonNull public final TextView z;
    /**
     * A takes the toolbar, the last parameter.
     */
    @NonNull public final MaterialToolbar A;

    /**
     * Eleven parameters are LinearLayouts and ten are TextViews, so two swapped arguments of the
     * same type compile and put the wrong view under a letter; keep the parameter list and the
     * assignments below in the same order.
     */
    public AlvinorSettingBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout activity,
            @NonNull LinearLayout buttonAddMember, @NonNull LinearLayout buttonCollection,
            @NonNull Button buttonCopyNsp, @NonNull LinearLayout buttonGroup,
            @NonNull ImageView buttonGroupArrow, @NonNull LinearLayout buttonHistoryActivity,
            @NonNull LinearLayout buttonMember, @NonNull LinearLayout buttonMemberPermission,
            @NonNull LinearLayout buttonPublicationAllocation, @NonNull LinearLayout buttonQueueLending,
            @NonNull LinearLayout buttonRemoveOrBlockMember, @NonNull Button buttonStopDemo,
            @NonNull TextView collectionInfo, @NonNull LinearLayout groups,
            @NonNull ConstraintLayout holderDemo, @NonNull TextView info1, @NonNull TextView info2,
            @NonNull TextView info3, @NonNull TextView libraryName, @NonNull TextView textActivity,
            @NonNull TextView textDemo, @NonNull TextView textGroup, @NonNull TextView textGroups,
            @NonNull TextView textMemberPermission, @NonNull MaterialToolbar toolbar) {
        this.a = root;
        this.b = activity;
        this.c = buttonAddMember;
        this.d = buttonCollection;
        this.e = buttonCopyNsp;
        this.f = buttonGroup;
        this.g = buttonGroupArrow;
        this.h = buttonHistoryActivity;
        this.i = buttonMember;
        this.j = buttonMemberPermission;
        this.k = buttonPublicationAllocation;
        this.l = buttonQueueLending;
        this.m = buttonRemoveOrBlockMember;
        this.n = buttonStopDemo;
        this.o = collectionInfo;
        this.p = groups;
        this.q = holderDemo;
        this.r = info1;
        this.s = info2;
        this.t = info3;
        this.u = libraryName;
        this.v = textActivity;
        this.w = textDemo;
        this.x = textGroup;
        this.y = textGroups;
        this.z = textMemberPermission;
        this.A = toolbar;
    }

    /**
     * Returns the root typed as View; code that needs it as a ConstraintLayout reads field a
     * instead.
     */
    @Override
    @NonNull
    public View getRoot() {
        return a;
    }
}
