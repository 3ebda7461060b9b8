package com.mitetia.loveasmr;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.mitetia.loveasmr.util.Notifier;

import java.util.ArrayList;

/**
 * Application object: holds the bound music service, the shared playlist and the user settings,
 * all kept in the private preferences file "loveasmr".
 */
public class Global extends Application {

    public static String appToken = "loveasmr";
    // the app's API level: a config asking for a newer one requires an update
    public static int apiLevel = 1;
    public static String apiBase = "https://app-backend.example";
    public static int adMode;
    public static String admobContentId = "";
    public static String admobInterId = "";
    public static String admobInter2Id = "";
    public static boolean hideUpgrade;
    public static boolean streamService;
    public static boolean ytAutoplay;

    /**
     * Null until the service connection fills it in; play() and playNext() expect it set.
     */
    MusicService musicService;
    ArrayList playlist = new ArrayList();
    boolean musicBound = false;

    @Override
    public void onCreate() {
        super.onCreate();
        Intent intent = new Intent(this, MusicService.class);
        // Started as well as bound, so the service does not live only as long as the binding.
        startService(intent);
        bindService(intent, new MusicServiceConnection(this), Context.BIND_AUTO_CREATE);
    }

    private SharedPreferences prefs() {
        return getSharedPreferences("loveasmr", Context.MODE_PRIVATE);
    }

    public int getUserId() {
        // 0 means no user; isRegistered depends on it.
        return prefs().getInt("user_id", 0);
    }

    public void setUserId(int id) {
        // apply() writes in the background, but the new value is readable at once.
        prefs().edit().putInt("user_id", id).apply();
    }

    public String getToken() {
        return prefs().getString("token", "");
    }

    public void setToken(String token) {
        prefs().edit().putString("token", token).apply();
    }

    public boolean isAdmin() {
        return prefs().getBoolean("admin", false);
    }

    public void setAdmin(boolean admin) {
        prefs().edit().putBoolean("admin", admin).apply();
    }

    public void setUserType(int type) {
        prefs().edit().putInt("user_type", type).apply();
    }

    public void setJoinType(int type) {
        prefs().edit().putInt("join_type", type).apply();
    }

    // 1: joined with a user name and password
    public int getAccountType() {
        // Reads the value setJoinType stores.
        return prefs().getInt("join_type", 0);
    }

    public boolean isRegistered() {
        return getUserId() != 0;
    }

    public boolean isPremium() {
        return prefs().getBoolean("premium", false);
    }

    public void setPremium(boolean premium) {
        prefs().edit().putBoolean("premium", premium).apply();
    }

    public boolean isRepeatEnabled() {
        return prefs().getBoolean("repeat", false);
    }

    public void setRepeatEnabled(boolean repeat) {
        prefs().edit().putBoolean("repeat", repeat).apply();
    }

    public boolean isShuffleEnabled() {
        return prefs().getBoolean("shuffle", false);
    }

    public void setShuffleEnabled(boolean shuffle) {
        prefs().edit().putBoolean("shuffle", shuffle).apply();
    }

    public boolean getFlag(String key) {
        // Unset flags read as true; keys are stored with the prefix "flag_".
        return prefs().getBoolean("flag_" + key, true);
    }

    public void setFlag(String key, boolean value) {
        prefs().edit().putBoolean("flag_" + key, value).apply();
    }

    /**
     * Events are only logged as warnings.
     */
    public void trackEvent(String category, String action) {
        Notifier.logWarning("event: " + category + " / " + action);
    }

    public void trackEvent(String category, String action, String label) {
        Notifier.logWarning("event: " + category + " / " + action + " / " + label);
    }

    public void trackException(String description, Throwable throwable) {
        Notifier.logWarning("exception: " + description + ": " + throwable);
    }

    public MusicService getMusicService() {
        return musicService;
    }

    /**
     * Returns the shared list itself, so a change is seen by every caller.
     */
    public ArrayList getPlaylist() {
        return playlist;
    }

    public void play() {
        musicService.playSong();
    }

    public void playNext() {
        musicService.playNext();
    }
}
