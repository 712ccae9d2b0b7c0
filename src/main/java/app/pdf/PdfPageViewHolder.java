/*
 * RecyclerView holder whose item view is the ComposeView itself, keeping that view and the owning
 * adapter for binding page content.
 */
package app.pdf;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

public final class PdfPageViewHolder extends RecyclerView.ViewHolder {
    public final PdfPageAdapter viewModelHolder;
    public final ComposeView composeView;

    public PdfPageViewHolder(PdfPageAdapter pdfPageAdapter, ComposeView composeView) {
        super(composeView);
        this.viewModelHolder = pdfPageAdapter;
        this.composeView = composeView;
    }
}
