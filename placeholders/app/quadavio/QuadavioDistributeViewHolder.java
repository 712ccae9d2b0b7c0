// Placeholder until ACC brings app/quadavio/QuadavioDistributeViewHolder.java
package app.quadavio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class QuadavioDistributeViewHolder extends RecyclerView.ViewHolder {
    public QuadavioDistributeViewHolder(View itemView) {
        super(itemView);
    }
}
