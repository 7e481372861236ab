package com.selrilia.sswf.smail.Util;

import android.content.Context;
import android.media.MediaPlayer;

import com.selrilia.smartcaremgr.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each
 * member returns its argument as it is and decodes nothing.
 */
public class SoundManager {
    private final Context context;
    private final List<?> sounds;
    private MediaPlayer player = null;

    /**
     * Plays the alert sounds of the list for the sound settings: the rows of UtilMethod.listRaw, one per "sound"
     * raw resource in the order of R.raw.
     */
    public SoundManager(Context context, List<?> sounds) {
        this.context = context;
        this.sounds = sounds == null ? new ArrayList<Object>() : sounds;
    }

    private static int soundResource(int position) {
        int i = 0;
        for (Field field : R.raw.class.getFields()) {
            if (field.getName().startsWith("sound") && i++ == position) {
                try {
                    return field.getInt(null);
                } catch (IllegalAccessException e) {
                    return 0;
                }
            }
        }
        return 0;
    }

    public int getSoundListCount() {
        return sounds.size();
    }

    /** Plays the sound of the row at position. */
    public void onPlay(int position) {
        onStop();
        if (position < 0 || position >= sounds.size()) {
            return;
        }
        int resId = soundResource(position);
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
