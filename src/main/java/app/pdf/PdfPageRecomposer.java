/*
 * Re-invokes ComposePdfPageView with the exact arguments captured from an earlier call, in the
 * shape Compose uses to restart a composable. Every field is fixed at construction; each invoke
 * passes them unchanged apart from the adjusted changed flags.
 */
package app.pdf;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bravemex.android.revamp.ui.pdf.PdfReaderViewModel;

import java.util.List;

public final class PdfPageRecomposer implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final int pageIndex;
    public final PdfReaderViewModel viewModel;
    public final List hotspots;
    public final kotlin.jvm.functions.Function1 onPageClick;
    public final kotlin.jvm.functions.Function0 onHotspotClick;
    /**
     * changedFlags and defaultFlags are the bitmasks from the captured call; defaultFlags is
     * forwarded as is.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final int kind;

    public PdfPageRecomposer(
        Modifier modifier,
        int pageIndex,
        PdfReaderViewModel viewModel,
        List hotspots,
        kotlin.jvm.functions.Function1 onPageClick,
        kotlin.jvm.functions.Function0 onHotspotClick,
        int changedFlags,
        int defaultFlags,
        int kind
    ) {
        this.kind = kind;
        this.modifier = modifier;
        this.pageIndex = pageIndex;
        this.viewModel = viewModel;
        this.hotspots = hotspots;
        this.onPageClick = onPageClick;
        this.onHotspotClick = onHotspotClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both kind branches perform the same call, so the kind value does not change the result.
        switch (this.kind) {
            case 0: {
                Composer composerCap = (Composer) composer;
                ((Integer) changed).intValue();
                // ORs in bit 0 before updateChangedFlags, so stored flags 4 are handed over as 4 |
                // 1 = 5; the incoming changed argument is only unboxed and the stored flags drive
                // the call.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PdfPageViewKt.ComposePdfPageView(modifier, pageIndex, viewModel, hotspots, onPageClick, onHotspotClick, composerCap, updatedChanged, defaultFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composerCap = (Composer) composer;
                ((Integer) changed).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PdfPageViewKt.ComposePdfPageView(modifier, pageIndex, viewModel, hotspots, onPageClick, onHotspotClick, composerCap, updatedChanged, defaultFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
