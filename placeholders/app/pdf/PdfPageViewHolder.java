// Placeholder until READ brings app/pdf/PdfPageViewHolder.java
package app.pdf;

public class PdfPageViewHolder {
    public android.view.View composeView;
}
