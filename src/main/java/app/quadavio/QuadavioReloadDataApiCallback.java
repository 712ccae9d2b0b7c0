/*
 * Redraws QuadavioDistributeActivity from the "task_reloadData" reply, whose first array element
 * describes one invoice and its members. It closes the add-member input, fills the header texts
 * and the action-bar title, and rebuilds the member rows from scratch. The add row is shown only
 * while the member count is below the activity's maxMember. Each member row gets a remove icon
 * wired to an ActionClickListener, a downloaded icon, or no icon, depending on download_date and
 * id. An empty or unparsable reply finishes the activity.
 */
package app.quadavio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravemex.android.R;
import com.bravemex.android.setting.quadavio.QuadavioDistributeActivity;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;

import org.json.JSONArray;
import org.json.JSONObject;

import app.book.ui.ActionClickListener;

public final class QuadavioReloadDataApiCallback implements ApiTask.ApiTaskInterface {
    public final QuadavioDistributeActivity activity;

    public QuadavioReloadDataApiCallback(QuadavioDistributeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMyApiError(String from, String message) {
        // Only the spinner is stopped on error, so the screen keeps what it already showed.
        if ("task_reloadData".equals(from)) {
            activity.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onMyApiResult(String from, String result) {
        if ("task_reloadData".equals(from)) {
            activity.refreshLayout.setRefreshing(false);
            // Any reply closes the input row and brings back the add image, undoing what the
            // add-member click opened.
            activity.inputHolder.setVisibility(View.GONE);
            activity.addImage.setVisibility(View.VISIBLE);
            activity.inputHolder.setVisibility(View.GONE);
            JSONArray resultArray = MyJson.getJSONArray(result);
            if (resultArray != null && resultArray.length() > 0) {
                // Only the first element is read. Any further elements are ignored.
                JSONObject ob = MyJson.getJSONObject(resultArray, 0);
                // If the first element is not an object, nothing is redrawn, but the holder view
                // is still made visible below.
                if (ob != null) {
                    String invoice = MyJson.getString(ob, "invoice");
                    String publisher = MyJson.getString(ob, "publisher");
                    String title = MyJson.getString(ob, "title");
                    String description = MyJson.getString(ob, "description");
                    JSONArray members = MyJson.getJSONArray(ob, "members");
                    activity.actionBarHelper.setTitle(invoice);
                    activity.invoiceText.setText(invoice);
                    activity.publisherText.setText(publisher);
                    activity.titleText.setText(title);
                    if (description.equals("")) {
                        activity.descriptionText.setVisibility(View.GONE);
                    } else {
                        activity.descriptionText.setVisibility(View.VISIBLE);
                        activity.descriptionText.setText(description);
                    }
                    // The layout is cleared first, so a reload replaces the earlier rows rather
                    // than appending to them.
                    activity.membersLayout.removeAllViews();
                    // If "members" is missing, the old rows have already been removed, and
                    // addHolder keeps its previous visibility.
                    if (members != null) {
                        for (int i = 0; i < members.length(); i++) {
                            JSONObject member = MyJson.getJSONObject(members, i);
                            if (member != null) {
                                LinearLayout memberList = activity.membersLayout;
                                // The row is inflated without attaching it and added to the layout
                                // only after its content is set.
                                View view = LayoutInflater.from(activity).inflate(R.layout.quadavio_item_member, memberList, false);
                                TextView emailView = view.findViewById(R.id.udm_email);
                                TextView fullNameView = view.findViewById(R.id.udm_fullname);
                                TextView downloadDateView = view.findViewById(R.id.udm_download_date);
                                ImageView imageView = view.findViewById(R.id.udm_image_view);
                                String id = MyJson.getString(member, "id");
                                String fullName = MyJson.getString(member, "fullname");
                                String email = MyJson.getString(member, "email");
                                String downloadDate = MyJson.getString(member, "download_date");
                                emailView.setText(email);
                                fullNameView.setText(fullName);
                                // An id of "0" and an empty id are both treated as having no id.
                                boolean noId = id.equals("0") || id.equals("");
                                // A row with a download date shows that date and the downloaded
                                // icon and has no remove action. A row without one shows the
                                // remove icon if it has an id, and no icon otherwise.
                                if (downloadDate.equals("")) {
                                    // Not downloaded yet: members with an id can be removed.
                                    downloadDateView.setVisibility(View.GONE);
                                    if (noId) {
                                        imageView.setVisibility(View.GONE);
                                    } else {
                                        imageView.setVisibility(View.VISIBLE);
                                        imageView.setImageResource(R.drawable.ic_quadavio_member_remove);
                                        // Each listener carries this member's id and full name.
                                        imageView.setOnClickListener(new ActionClickListener(activity, id, fullName, 9));
                                    }
                                } else {
                                    downloadDateView.setVisibility(View.VISIBLE);
                                    downloadDateView.setText(downloadDate);
                                    imageView.setVisibility(View.VISIBLE);
                                    imageView.setImageResource(R.drawable.ic_quadavio_member_downloaded);
                                }
                                activity.membersLayout.addView(view);
                            }
                        }
                        // The count includes any entries that were skipped for not being objects.
                        // For example, with maxMember 5, three members show the add row, and five
                        // members hide it.
                        if (activity.maxMember > members.length()) {
                            activity.addHolder.setVisibility(View.VISIBLE);
                        } else {
                            activity.addHolder.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // An empty array or an unparsable reply closes the screen.
                activity.finish();
            }
            // Runs after every reply, including the one that finishes the activity.
            activity.holderView.setVisibility(View.VISIBLE);
        }
    }
}
