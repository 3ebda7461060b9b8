/*
 * Feeds a ListView with playlist rows backed by a raw list of MediaDetails, and wires each row to
 * listener classes that call back into it. A tap on a row opens the detail screen, and a tap on
 * the avatar opens the artist screen. The up and down buttons send a reorder request whose
 * callback reloads the whole playlist through the owning PlaylistFragment. The remove button hides
 * the row and later drops the item by id here. The list is kept by reference, and the listeners
 * read it by the position captured when the row was drawn.
 */
package com.mitetia.loveasmr.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.IconButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitetia.loveasmr.ApiRequest;
import com.mitetia.loveasmr.DetailActivity;
import com.mitetia.loveasmr.Global;
import com.mitetia.loveasmr.MusicService;
import com.mitetia.loveasmr.R;
import com.mitetia.loveasmr.util.ImageLoader;

import java.util.ArrayList;

public class PlaylistAdapter extends BaseAdapter {
    /**
     * Elements are read as MediaDetails wherever they are used, so any other element type fails
     * with ClassCastException.
     */
    ArrayList items;
    android.support.v4.app.Fragment fragment;

    public PlaylistAdapter(android.support.v4.app.Fragment fragment, ArrayList items) {
        this.fragment = fragment;
        this.items = items;
    }
    public ArrayList getItems(){
        return items;
    }

    /**
     * Removes entries whose id matches, scanning by index, then notifies the list once after the
     * scan.
     */
    public void removeById(int id){
        for(int i=0;i<items.size();i++){
            if(((MediaDetails) items.get(i)).getId() == id) items.remove(i);
        }
        notifyDataSetChanged();
    }
    public MediaDetails getItemAt(int location){
        return (MediaDetails) items.get(location);
    }

    /**
     * Passes the item's id, and its media value as the "video_id" extra, starts DetailActivity as
     * a new task, then tracks a "playlist"/"view" event.
     */
    public void openDetail(int position) {
        Intent intent = new Intent(fragment.getActivity(), DetailActivity.class);
        intent.putExtra("id", ((MediaDetails)items.get(position)).id);
        intent.putExtra("video_id", ((MediaDetails)items.get(position)).media);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.getActivity().startActivity(intent);
        ((Global)fragment.getActivity().getApplication()).trackEvent("playlist", "view");
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int location) {
        return getItemAt(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Asks the server to move an item by appending item_id and direction to the built URL; for
     * example, id 42 moved down gives "&item_id=42&direction=0". The local order is not changed
     * here; ReloadCallback reloads the playlist when the response arrives.
     */
    final void moveItem(int id, int direction) {
        ApiRequest apiRequest = new ApiRequest(fragment.getActivity(), null);
        String requestUrl = apiRequest.buildUrl("/api/reorderPlaylist");
        requestUrl += "&item_id=" + id + "&direction=" + direction;
        apiRequest.setJsonListener(new ReloadCallback(this));
        apiRequest.getJson(requestUrl);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is never reused, so the listeners
        // set below always belong to this position.
        LayoutInflater inflater = (LayoutInflater) fragment.getActivity().getSystemService(this.fragment.getActivity().LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.item_playlist, parent, false);
        final TextView txtTitle = (TextView) convertView.findViewById(R.id.txtPlaylistTitle);
        final TextView txtUser = (TextView) convertView.findViewById(R.id.txtPlaylistArtist);
        final IconButton btnPlay = (IconButton) convertView.findViewById(R.id.btnPlaylistPlay);
        final IconButton btnStop = (IconButton) convertView.findViewById(R.id.btnPlaylistStop);
        final IconButton btnRemove = (IconButton) convertView.findViewById(R.id.btnPlaylistRemove);
        final IconButton btnMoveUp = (IconButton) convertView.findViewById(R.id.btnPlaylistUp);
        final IconButton btnMoveDown = (IconButton) convertView.findViewById(R.id.btnPlaylistDown);
        final ImageView imgBackground = (ImageView) convertView.findViewById(R.id.imgPlaylistBg);
        final ImageView imgAvatar = (ImageView) convertView.findViewById(R.id.imgPlaylistAvatar);

        txtTitle.setText(((MediaDetails)items.get(position)).title);
        txtUser.setText(((MediaDetails)items.get(position)).userName);

        ImageLoader.loadAvatar(((MediaDetails)items.get(position)).avatar, imgAvatar);
        ImageLoader.loadImage(((MediaDetails)items.get(position)).image, imgBackground);

        convertView.setOnClickListener(new PlaylistItemClickListener(this, position));
        imgAvatar.setOnClickListener(new PlaylistArtistClickListener(this, position));

        // Both buttons start hidden; only play can be shown again below, and stop stays hidden for
        // every row.
        btnStop.setVisibility(View.GONE);
        btnPlay.setVisibility(View.GONE);

        //show play/stop buttons only for currently playing playlist items.
        if(((Global) fragment.getActivity().getApplication()).getMusicService() != null && ((Global) fragment.getActivity().getApplication()).getMusicService().getSongId() == ((MediaDetails)items.get(position)).getId()){
            MusicService mp = ((Global) fragment.getActivity().getApplication()).getMusicService();
            // For example, if the service's song id is 42 and it is paused, only the row for item
            // 42 shows play; a null service leaves play hidden on every row.
            if(mp.isPlaying() || mp.isPaused()){
                btnPlay.setVisibility(View.VISIBLE);
            }
        }

        btnMoveUp.setOnClickListener(new MoveUpListener(this, position));
        btnMoveDown.setOnClickListener(new MoveDownListener(this, position));

        btnRemove.setOnClickListener(new RemoveListener(this, convertView, position));

        return convertView;

    }
}
