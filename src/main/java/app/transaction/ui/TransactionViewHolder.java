package app.transaction.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One invoice row of TransactionAdapter; the adapter fills the views in.
 */
public class TransactionViewHolder extends RecyclerView.ViewHolder {
  public View layout;
  public ImageView image;
  public TextView title;
  public TextView description;
  public TextView price;
  public TextView status;
  public View moreButton;

  public TransactionViewHolder(View itemView) {
    super(itemView);
  }
}
