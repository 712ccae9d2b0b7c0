/*
 * Composable body for one PDF page item: it reads the page index and hotspots from pageItem and
 * the view model from the adapter, remembers two callbacks, and renders ComposePdfPageView. The
 * callbacks are rebuilt only when the view holder or adapter instance changes, so recompositions
 * with the same objects reuse them.
 */
package app.pdf;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.bravemex.android.revamp.entity.NewHotspot;
import com.bravemex.android.revamp.ui.pdf.PdfReaderViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PdfPageComposable implements Function2<Object, Object, Object> {
    public final PageData pageItem;
    public final PdfPageAdapter viewModelProvider;
    public final PdfPageViewHolder viewHolder;

    public PdfPageComposable(PageData pageData, PdfPageAdapter pdfPageAdapter, PdfPageViewHolder pdfPageViewHolder) {
        this.pageItem = pageData;
        this.viewModelProvider = pdfPageAdapter;
        this.viewHolder = pdfPageViewHolder;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Unboxes the generic Function2 arguments and always returns Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips when the low two bits of changed equal 2 and the composer allows skipping; for
        // example changed 6 gives 6 & 3 = 2, while changed 1 gives 1 and the body runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace start and end are guarded by the same check, so they stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1344782136, changed, -1, "com.bravemex.android.revamp.ui.pdf.PdfPageAdapter.PdfViewHolder.bind.<anonymous> (PdfPageAdapter.kt:63)");
        }
        int pageIndex = this.pageItem.getPageIndex();
        PdfPageAdapter pdfPageAdapter = this.viewModelProvider;
        PdfReaderViewModel viewModel = pdfPageAdapter.getViewModel();
        List<NewHotspot> hotspots = this.pageItem.getHotspots();
        composer.startReplaceGroup(-1244164455);
        // The non-short-circuit | evaluates both changedInstance calls, so each records its
        // argument in the composer on every pass.
        boolean changedInstance = composer.changedInstance(this.viewHolder) | composer.changedInstance(pdfPageAdapter);
        PdfPageViewHolder pdfPageViewHolder = this.viewHolder; // Capture viewHolder
        PdfPageAdapter pdfPageAdapterCaptured = pdfPageAdapter; // Capture adapter
        Object value = composer.rememberedValue();
        if (changedInstance || value == Composer.Companion.getEmpty()) {
            // ClickDispatcher kind 0 wraps the holder and adapter and is stored so the next pass
            // can return it unchanged.
            value = new ClickDispatcher(0, pdfPageViewHolder, pdfPageAdapterCaptured);
            composer.updateRememberedValue(value);
        }
        Function1 onPageClick = (Function1) value;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1244133641);
        boolean adapterChanged = composer.changedInstance(pdfPageAdapter);
        Object rememberedCallback = composer.rememberedValue();
        if (adapterChanged || rememberedCallback == Composer.Companion.getEmpty()) {
            // Keyed only on the adapter, so a new view holder alone does not rebuild this
            // callback.
            rememberedCallback = new AlvinorBindingFactory(pdfPageAdapter, 0);
            composer.updateRememberedValue(rememberedCallback);
        }
        Function0 onHotspotClick = (Function0) rememberedCallback;
        composer.endReplaceGroup();
        PdfPageViewKt.ComposePdfPageView(null, pageIndex, viewModel, hotspots, onPageClick, onHotspotClick, composer, 0, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
