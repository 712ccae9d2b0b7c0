// Placeholder until P2 brings app/newspaper/NewspaperAdapter3.java
package app.newspaper;

public abstract class NewspaperAdapter3 extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public boolean isHeader(int position) {
        return false;
    }
}
