/*
 * Feeds a ListView with request entries held as RequestItem objects, drawing either a spacer or a
 * full request card with its nested replies. Each card's like, delete and reply buttons get
 * listener objects that call back into this adapter. Each reply's delete button goes through
 * deleteRequest, which sends the deletion to the server. Whether delete controls appear is decided
 * per row from the logged-in user id and the admin flag kept on the Global application object.
 */
package com.mitetia.loveasmr.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.IconButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mitetia.loveasmr.ApiRequest;
import com.mitetia.loveasmr.Global;
import com.mitetia.loveasmr.R;
import com.mitetia.loveasmr.util.TimeFormatter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class RequestAdapter extends BaseAdapter {
    ArrayList items;
    Activity activity;

    public RequestAdapter(Activity innerActivity, ArrayList innerItems) {
        activity = innerActivity;
        items = innerItems;
    }

    /**
     * Appends to the same list the adapter was built with, then redraws; entries are not checked
     * for duplicates.
     */
    public void addItems(ArrayList moreItems) {
        items.addAll(moreItems);
        notifyDataSetChanged();
    }

    /**
     * For example, liked with a count of 5 gives the text "5 {fa-thumbs-up}" in the secondary
     * color with activated set to true; unliked uses the outline icon, the unliked color and
     * activated set to false.
     */
    public void updateLikeButton(IconButton btn, boolean liked, int likeCount) {
        if (liked) {
            btn.setTextColor(activity.getResources().getColor(R.color.secondary));
            btn.setText(likeCount + " {fa-thumbs-up}");
            btn.setActivated(true);
        } else {
            btn.setTextColor(activity.getResources().getColor(R.color.btn_unliked));
            btn.setText(likeCount + " {fa-thumbs-o-up}");
            btn.setActivated(false);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, not server ids.
        return position;
    }

    /**
     * Sends a requestReplyDelete call for the given id. The row view goes to HideViewCallback as
     * the refresh listener and to ShowViewCallback as the refused listener, and
     * ShowMessageCallback handles the JSON response. The event is tracked before any network work
     * starts.
     */
    final void deleteRequest(int id, View view) {
        ((Global)activity.getApplication()).trackEvent("request_list", "delete");
        ApiRequest ar = new ApiRequest(activity, null);
        String url = ar.buildUrl("/api/requestReplyDelete");
        url += "&id=" + id;
        ar.setShowRefreshListener(new HideViewCallback(this, view));
        ar.setJsonListener(new ShowMessageCallback(this));
        ar.setRefusedListener(new ShowViewCallback(this, view));
        ar.getJson(url);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Context context = activity.getApplicationContext();
        // A fresh view is inflated on every call and convertView is never reused, so the listeners
        // set below always match this position.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A type of 0 draws only a spacer row with no data or listeners; any other type draws a
        // full card.
        if(((RequestItem)items.get(position)).type == 0) {
            convertView = inflater.inflate(R.layout.spacer, parent, false);
        } else {
            convertView = inflater.inflate(R.layout.item_request, parent, false);

            final TextView txtRequestListTitle = (TextView) convertView.findViewById(R.id.txtRequestListTitle);
            final TextView txtRequestListText = (TextView) convertView.findViewById(R.id.txtRequestListText);
            final TextView txtRequestListUser = (TextView) convertView.findViewById(R.id.txtRequestListUser);
            final TextView txtRequestListCreated = (TextView) convertView.findViewById(R.id.txtRequestListCreated);
            final TextView txtRequestListAdmin = (TextView) convertView.findViewById(R.id.txtRequestAdmin);
            final ListView listRequestReplies = (ListView) convertView.findViewById(R.id.listRequestReplies);
            final IconButton btnRequestListLike = (IconButton) convertView.findViewById(R.id.btnRequestListLike);
            final IconButton btnRequestListDelete = (IconButton) convertView.findViewById(R.id.btnRequestListDelete);
            final IconButton btnRequestListReply = (IconButton) convertView.findViewById(R.id.btnRequestListReply);

            txtRequestListText.setText(((RequestItem)items.get(position)).text);
            txtRequestListTitle.setText(((RequestItem)items.get(position)).title);
            txtRequestListUser.setText(((RequestItem)items.get(position)).userName + ": ");
            txtRequestListCreated.setText(TimeFormatter.formatTimeAgo(((RequestItem)items.get(position)).created));
            if(((RequestItem)items.get(position)).byAdmin)
                txtRequestListAdmin.setVisibility(View.VISIBLE);
            else
                txtRequestListAdmin.setVisibility(View.GONE);

            updateLikeButton(btnRequestListLike, ((RequestItem) items.get(position)).liked, ((RequestItem) items.get(position)).likeCount);

            //show delete button only for own requests or for admins
            if (((RequestItem)items.get(position)).userId == ((Global) activity.getApplication()).getUserId() || ((Global) activity.getApplication()).isAdmin()) {
                btnRequestListDelete.setVisibility(View.VISIBLE);
            } else {
                btnRequestListDelete.setVisibility(View.GONE);
            }

            //inflate replies
            JSONArray currentReplies = ((RequestItem)items.get(position)).replies;
            // Replies come from a JSONArray kept on the item, and each one is inflated and
            // appended to this layout, so an empty array leaves the layout empty.
            LinearLayout layReplies = (LinearLayout) convertView.findViewById(R.id.layRequestReplies);
            for(int i=0; i<currentReplies.length(); i++) {
                View replyView = inflater.inflate(R.layout.item_reply, null);

                    final TextView txtReplyText = (TextView) replyView.findViewById(R.id.txtRequestListText);
                    final TextView txtReplyAdmin = (TextView) replyView.findViewById(R.id.txtRequestAdmin);
                    final TextView txtReplyUser = (TextView) replyView.findViewById(R.id.txtReplyUser);
                    final TextView txtReplyCreated = (TextView) replyView.findViewById(R.id.txtReplyCreated);
                    final TextView btnReplyDelete = (TextView) replyView.findViewById(R.id.btnReplyDelete);
                    // The delete button is hidden by default and is shown and wired below only
                    // when the reply's author id matches the current user or the user is an admin.
                    btnReplyDelete.setVisibility(View.GONE);
                    try {
                        // If any key read here is missing, the catch skips the rest of this
                        // reply's fields, but the partly filled view is still added to the layout.
                        int id = currentReplies.getJSONObject(i).getInt("id");
                        if(currentReplies.getJSONObject(i).getJSONObject("user").getInt("id") == ((Global) activity.getApplication()).getUserId()
                                || ((Global) activity.getApplication()).isAdmin()){
                            btnReplyDelete.setVisibility(View.VISIBLE);
                            // The listener keeps this reply's own view, which deleteRequest passes
                            // on to its callbacks.
                            btnReplyDelete.setOnClickListener(new DeleteReplyListener(this, id, replyView));
                        }
                        txtReplyText.setText(currentReplies.getJSONObject(i).getString("text"));
                        txtReplyUser.setText(currentReplies.getJSONObject(i).getJSONObject("user").getString("alias"));
                        txtReplyCreated.setText(TimeFormatter.formatTimeAgo(currentReplies.getJSONObject(i).getLong("created")));
                        if(currentReplies.getJSONObject(i).getBoolean("by_admin"))
                            txtReplyAdmin.setVisibility(View.VISIBLE);
                        else
                            txtReplyAdmin.setVisibility(View.GONE);
                    } catch (JSONException ignored) {

                    }
                layReplies.addView(replyView);
            }
            //set onclick events
            btnRequestListReply.setOnClickListener(new ReplyClickListener(this, context, position));

            // The like listener receives only its button, while the delete listener below receives
            // the whole card view.
            btnRequestListLike.setOnClickListener(new RequestLikeClickListener(this, position, btnRequestListLike));
            btnRequestListDelete.setOnClickListener(new RequestDeleteClickListener(this, position, convertView));
        }

        return convertView;
    }
}
