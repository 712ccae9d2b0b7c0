// Placeholder until P2 brings app/library4/LibraryViewHolder.java
package app.library4;

public class LibraryViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public android.content.Context context;
    public Binding binding;

    public LibraryViewHolder(android.view.View itemView) {
        super(itemView);
    }

    public static class Binding {
        public android.view.View downloadIcon;
        public android.view.View progressHolder;
        public android.view.View statusText;
    }
}
