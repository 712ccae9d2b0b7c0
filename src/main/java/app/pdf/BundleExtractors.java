/*
 * Static helpers that each pull one typed Parcelable out of a Bundle or Intent under a fixed key,
 * plus thin wrappers that create or configure Android text-layout and input builders. The readers
 * use the class-taking getParcelable and getParcelableExtra overloads and return Object, so
 * callers cast the result themselves. Nothing is stored between calls.
 */
package app.pdf;

import android.content.Intent;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;

import com.bravemex.android.revamp.entity.VoucherYearbook;
import com.bravemex.android.revamp.entity.alvinor.AllocationGroup;
import com.bravemex.android.revamp.entity.alvinor.ApprovalMember;
import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocation;
import com.bravemex.android.revamp.entity.alvinor.AlvinorMember;
import com.bravemex.android.revamp.entity.alvinor.AlvinorMemberDetail;
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollection;
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollectionDetail;
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanConfiguration;
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab;
import com.bravemex.android.revamp.model.AlvinorMemberShip;
import com.bravemex.db.LibraryData;

import app.voucher.model.PerpustakaanData;

public abstract class BundleExtractors {

    public static Object extractTab(Bundle bundle) {
        // Returns null when nothing of the requested class is stored under the key; the same holds
        // for every reader below.
        return bundle.getParcelable("alvinor", PerpustakaanTab.class);
    }

    public static Object getPerpustakaanCollection(Bundle bundle) {
        // The key "data" is shared with several other readers here; only the class argument tells
        // them apart, so the caller must know which type the bundle was filled with.
        return bundle.getParcelable("data", PerpustakaanCollection.class);
    }

    public static Object getAlvinorMemberDetail(Bundle bundle) {
        return bundle.getParcelable("member", AlvinorMemberDetail.class);
    }

    public static Object getAlvinorAllocation(Bundle bundle) {
        return bundle.getParcelable("data", AlvinorAllocation.class);
    }

    public static Object getApprovalMember(Bundle bundle) {
        return bundle.getParcelable("member_approval", ApprovalMember.class);
    }

    public static Object getConfiguration(Bundle bundle) {
        return bundle.getParcelable("configuration", PerpustakaanConfiguration.class);
    }

    public static Object getVoucherYearbook(Bundle bundle) {
        return bundle.getParcelable("data", VoucherYearbook.class);
    }

    public static Object getAllocationGroup(Bundle bundle) {
        return bundle.getParcelable("data", AllocationGroup.class);
    }

    public static Object getLibraryDataExtra(Intent intent) {
        // Reads the same "lib_data" key and class as getLibraryData, but from the Intent's extras
        // instead of a Bundle.
        return intent.getParcelableExtra("lib_data", LibraryData.class);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics isBoring(CharSequence text, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Passes true for useFallbackLineSpacing and null metrics, so a fresh Metrics object is
        // returned when the text fits on one simple line, and null when it does not.
        return BoringLayout.isBoring(text, textPaint, textDirectionHeuristic, true, null);
    }

    public static Object getAlvinorTabExtra(Intent intent) {
        return intent.getParcelableExtra("alvinor", PerpustakaanTab.class);
    }

    public static Object getAlvinorMemberShip(Bundle bundle) {
        return bundle.getParcelable("data_membership", AlvinorMemberShip.class);
    }

    /**
     * The wrapper takes useFallbackLineSpacing before truncateAt, but the constructor expects it
     * last, after ellipsizedWidth; the call below reorders them, so keep both orders in mind when
     * editing either side.
     */
    public static BoringLayout newBoringLayout(CharSequence text, TextPaint textPaint, int outerWidth, Layout.Alignment alignment, float spacingMultiplier, float spacingAmount, BoringLayout.Metrics metrics, boolean includePad, boolean useFallbackLineSpacing, TextUtils.TruncateAt truncateAt, int ellipsizedWidth) {
        return new BoringLayout(text, textPaint, outerWidth, alignment, spacingMultiplier, spacingAmount, metrics, includePad, truncateAt, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static Object getLibraryData(Bundle bundle) {
        return bundle.getParcelable("lib_data", LibraryData.class);
    }

    public static Object getLibraryData2(Bundle bundle) {
        // Reads a PerpustakaanData under "data", unlike getLibraryData, which reads LibraryData
        // under "lib_data".
        return bundle.getParcelable("data", PerpustakaanData.class);
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        // Mutates the given builder in place; it must run before the builder's build() for the
        // config to take effect.
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static Object getPerpustakaanCollectionDetail(Bundle bundle) {
        return bundle.getParcelable("data", PerpustakaanCollectionDetail.class);
    }

    public static Object getPerpustakaanTab(Bundle bundle) {
        // Same class as extractTab, but read from the "data" key rather than "alvinor".
        return bundle.getParcelable("data", PerpustakaanTab.class);
    }

    public static Object getAlvinorMember(Bundle bundle) {
        return bundle.getParcelable("member", AlvinorMember.class);
    }
}
