/*
 * Backs the media feed list from an ArrayList of FeedItem objects and picks a row layout from each
 * item's type. A type is either a native content ad slot, a native express ad, an artist row, or,
 * for any other type, a media row. Media rows show the title, artist, duration, age and images,
 * plus a like button. Their click listeners call back into openDetail, openArtist and
 * updateLikeButton. The constructor builds an AdLoader whose content-ad listener binds a delivered
 * ad into the content ad view that getView last inflated, so that field is state shared between
 * the two paths. Like, detail and artist listeners all read and write the items list through this
 * adapter, using the position captured at bind time.
 */
package com.mitetia.loveasmr.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.IconButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.mitetia.loveasmr.ArtistDetailsActivity;
import com.mitetia.loveasmr.DetailActivity;
import com.mitetia.loveasmr.Global;
import com.mitetia.loveasmr.R;
import com.mitetia.loveasmr.util.ImageLoader;
import com.mitetia.loveasmr.util.Notifier;
import com.mitetia.loveasmr.util.StringUtils;
import com.mitetia.loveasmr.util.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

public class MediaListAdapter extends BaseAdapter {
    /**
     * Used for resources, for the application object that receives tracking events, and as the
     * context for inflation and for opening screens.
     */
    Activity activity;
    ArrayList items;
    AdLoader adLoader;
    /**
     * Set each time getView inflates a content_ad row. When several such rows exist, it holds only
     * the latest one.
     */
    NativeContentAdView contentAdView;

    public MediaListAdapter(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
        // Both listeners keep a reference to this adapter. A delivered content ad is bound through
        // bindContentAd and the view stored in contentAdView, and a failure is only logged.
        adLoader = new AdLoader.Builder(this.activity, Global.admobContentId)
                .forContentAd(new ContentAdLoadedListener(this))
                .withAdListener(new NativeAdFailedListener(this))
                .withNativeAdOptions(new com.google.android.gms.ads.formats.NativeAdOptions.Builder()
                        .build())
                .build();
    }

    /**
     * Reads the artist fields from the feed item itself (userId, userName, userAvatar). The
     * new-task flag lets the view's context start the activity even when that context is not an
     * activity.
     */
    void openArtist(View view, FeedItem item) {
        Intent intent = new Intent(view.getContext(), ArtistDetailsActivity.class);
        intent.putExtra("user_id", item.userId);
        intent.putExtra("user_name", item.userName);
        intent.putExtra("user_avatar", item.userAvatar);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
        ((Global) activity.getApplication()).trackEvent("media_list", "view_user");
    }

    /**
     * Passes the item's id and media value as "id" and "video_id". The tracking call always goes
     * through the adapter's own activity, whatever context is passed in.
     */
    public void openDetail(Context context, int position) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("id", ((FeedItem) items.get(position)).id);
        intent.putExtra("video_id", ((FeedItem) items.get(position)).media);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ((Global) activity.getApplication()).trackEvent("media_list", "view");
    }

    /**
     * Sets the text colour, heart icon and activated state together. For example, liked with 6
     * shows "6 {fa-heart}" in the liked colour, while unliked with 5 shows "5 {fa-heart-o}". The
     * like callbacks read the activated state to decide which way to toggle.
     */
    public void updateLikeButton(IconButton btnItemLike, boolean liked, int likeCount) {
        if (liked) {
            btnItemLike.setTextColor(activity.getResources().getColor(R.color.btn_liked));
            btnItemLike.setText(likeCount + " {fa-heart}");
            btnItemLike.setActivated(true);
        } else {
            btnItemLike.setTextColor(activity.getResources().getColor(R.color.btn_unliked));
            btnItemLike.setText(likeCount + " {fa-heart-o}");
            btnItemLike.setActivated(false);
        }
    }

    /**
     * Fills the ad row's title, artist, body, background and avatar views with the ad's headline,
     * advertiser, body, first image and logo. It then registers those views as the ad's asset
     * views and attaches the ad.
     */
    public void bindContentAd(NativeContentAdView adView, com.google.android.gms.ads.formats.NativeContentAd nativeContentAd) {
        TextView headlineView = (TextView) adView.findViewById(R.id.txtListTitle);
        TextView advertiserView = (TextView) adView.findViewById(R.id.txtListArtist);
        TextView bodyView = (TextView) adView.findViewById(R.id.txtListBody);
        ImageView imageView = (ImageView) adView.findViewById(R.id.imgListBg);
        ImageView logoView = (ImageView) adView.findViewById(R.id.imgListAvatar);

        headlineView.setText(nativeContentAd.getHeadline());
        advertiserView.setText(nativeContentAd.getAdvertiser());
        bodyView.setText(nativeContentAd.getBody());

        com.google.android.gms.ads.formats.NativeAd.Image logoImage = nativeContentAd.getLogo();

        // The logo may be absent. In that case the avatar view is left as inflated.
        if (logoImage != null) {
            com.squareup.picasso.Picasso.with(adView.getContext()).load(logoImage.getUri()).placeholder(R.drawable.def_image)
                    .centerCrop().into(logoView);
        }

        List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is used, with def_image shown while it loads. A null or empty image
        // list leaves the background view untouched.
        if (images != null && images.size() > 0) {
            // The image is resized to 400 by 300 and centre-cropped, whatever its original size.
            com.squareup.picasso.Picasso.with(adView.getContext()).load(images.get(0).getUri()).placeholder(R.drawable.def_image).resize(400, 300)
                    .centerCrop().into(imageView);
        }

        // Assign native ad object to the native view.
        adView.setHeadlineView(headlineView);
        adView.setAdvertiserView(advertiserView);
        adView.setBodyView(bodyView);
        adView.setImageView(imageView);
        adView.setLogoView(logoView);

        // Attached only after every asset view above has been registered with the ad view.
        adView.setNativeAd(nativeContentAd);

        Notifier.logWarning("CONTENT ad added.");
    }

    /**
     * Appends to the same list object the caller passed in, then notifies the list view so the new
     * rows are bound.
     */
    public void addItems(ArrayList newitems) {
        items.addAll(newitems);
        notifyDataSetChanged();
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
        // The position doubles as the id, so ids shift whenever items are inserted before or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Show native ad
        if (((FeedItem) items.get(position)).type.equals("content_ad")) {
            // Inflate layout
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            NativeContentAdView adView = (NativeContentAdView) inflater
                    .inflate(R.layout.item_content_ad, parent, false);
            // The empty ad view is stored so ContentAdLoadedListener can fill it once an ad
            // arrives.
            contentAdView = adView;
            Notifier.logWarning("Display content ad called.");
            return adView;
        }

        if (((FeedItem) items.get(position)).type.equals("express_ad")) {
            // Inflate layout
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = inflater.inflate(R.layout.item_media_exp_ad, parent, false);

            NativeExpressAdView adView = (NativeExpressAdView) itemView.findViewById(R.id.adView);
            // An express ad row requests its own ad on every bind, because the row is inflated
            // afresh each time.
            adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
            Notifier.logWarning("Display content ad called.");
            return itemView;
        }

        // Artist rows show only the name and avatar, and a tap anywhere on the row opens the
        // artist screen.
        if (((FeedItem) items.get(position)).type.equals("user")) {
            // Inflate layout
            final LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = inflater.inflate(R.layout.item_user, parent, false);
            TextView txtListArtist = (TextView) itemView.findViewById(R.id.txtListArtist);
            ImageView imgListAvatar = (ImageView) itemView.findViewById(R.id.imgListAvatar);

            txtListArtist.setText(((FeedItem) items.get(position)).userName);

            ImageLoader.loadAvatar(((FeedItem) items.get(position)).userAvatar, imgListAvatar);
            itemView.setOnClickListener(new ArtistItemClickListener(this, position));
            return itemView;
        }

        // Inflate layout
        final LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View itemView = inflater.inflate(R.layout.item_media, parent, false);
        TextView txtListTitle = (TextView) itemView.findViewById(R.id.txtListTitle);
        TextView txtListArtist = (TextView) itemView.findViewById(R.id.txtListArtist);
        TextView txtListDuration = (TextView) itemView.findViewById(R.id.txtListDuration);
        TextView txtListDate = (TextView) itemView.findViewById(R.id.txtListDate);
        IconButton btnItemLike = (IconButton) itemView.findViewById(R.id.btnListLike);
        LinearLayout btnPlay = (LinearLayout) itemView.findViewById(R.id.btnListPlay);
        ImageView imgListBg = (ImageView) itemView.findViewById(R.id.imgListBg);
        ImageView imgListAvatar = (ImageView) itemView.findViewById(R.id.imgListAvatar);

        txtListTitle.setText(((FeedItem) items.get(position)).title);
        txtListArtist.setText(((FeedItem) items.get(position)).userName);
        // The duration is multiplied by 1000 before formatting, so a stored 90 is passed to
        // formatDuration as 90000.
        txtListDuration.setText(StringUtils.formatDuration(((FeedItem) items.get(position)).duration * 1000));
        txtListDate.setText(TimeFormatter.formatTimeAgo(((FeedItem) items.get(position)).created));

        // A zero duration hides the text but keeps its space, because an INVISIBLE view still
        // takes part in layout.
        if (((FeedItem) items.get(position)).duration == 0) {
            txtListDuration.setVisibility(View.INVISIBLE);
        }

        // Set avatar background
        ImageLoader.loadAvatar(((FeedItem) items.get(position)).userAvatar, imgListAvatar);

        // Set media image
        ImageLoader.loadImage(((FeedItem) items.get(position)).image, imgListBg);

        // Check if liked
        updateLikeButton(btnItemLike, ((FeedItem) items.get(position)).liked, ((FeedItem) items.get(position)).likeCount);

        // Handle click events
        itemView.setOnClickListener(new MediaItemClickListener(this, position));
        imgListAvatar.setOnClickListener(new ArtistAvatarClickListener(this, position));
        btnItemLike.setOnClickListener(new MediaLikeClickListener(this, position, btnItemLike));

        return itemView;
    }
}
