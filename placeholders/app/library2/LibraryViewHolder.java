// Placeholder until P2 brings app/library2/LibraryViewHolder.java
package app.library2;

public class LibraryViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public android.content.Context context;
    public Binding binding;

    public LibraryViewHolder(android.view.View itemView) {
        super(itemView);
    }

    public static class Binding {
        public android.view.View divider;
        public android.view.View overlay;
        public android.view.View dateView;
        public android.view.View progressHolder;
        public android.widget.ProgressBar progressBar;
        public android.widget.TextView progressText;
    }
}
