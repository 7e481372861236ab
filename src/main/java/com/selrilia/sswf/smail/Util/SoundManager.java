package com.selrilia.sswf.smail.Util;

import android.content.Context;
import android.media.MediaPlayer;

import com.selrilia.sswf.core.data.DataSet;

import java.util.ArrayList;

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each
 * member returns its argument as it is and decodes nothing.
 */
public class SoundManager {
    private final Context context;
    private final ArrayList<DataSet> sounds;
    private MediaPlayer player = null;

    /** Plays the alert sounds of the list (rows of UtilMethod.listRaw) for the sound settings. */
    public SoundManager(Context context, ArrayList<DataSet> sounds) {
        this.context = context;
        this.sounds = sounds == null ? new ArrayList<DataSet>() : sounds;
    }

    public int getSoundListCount() {
        return sounds.size();
    }

    /** Plays the sound of the row at position (the raw resource it names). */
    public void onPlay(int position) {
        onStop();
        if (position < 0 || position >= sounds.size()) {
            return;
        }
        int resId = context.getResources().getIdentifier(sounds.get(position).findString(UtilMethod.KEY_RAW_NAME),
                "raw", context.getPackageName());
        if (resId != 0) {
            player = MediaPlayer.create(context, resId);
            if (player != null) {
                player.start();
            }
        }
    }

    public void onStop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    public void onDestory() {
        onStop();
    }

    public static String c(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeSeparator(String s) {
        return s;
    }

    public static String decodeSoundString(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String decodeValue(String s) {
        return s;
    }

    public static String unscramble(String s) {
        return s;
    }
}
