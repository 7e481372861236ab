// Stand-in for the ID-card recognition SDK (com.inzisoft.mobile), which no registry serves. Its camera
// and OCR engine are native and not part of this program: the camera reports that it could not
// start, and recognition ends without a result.
package com.inzisoft.mobile.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/** The shutter beep, played with the platform tone generator. */
public class BeepSoundPool {
    private static final BeepSoundPool instance = new BeepSoundPool();

    private ToneGenerator tone;

    public static BeepSoundPool getInstance() {
        return instance;
    }

    public synchronized void createSoundPool(Context context) {
        if (tone == null) {
            try {
                tone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
            } catch (RuntimeException e) {
                tone = null;
            }
        }
    }

    public synchronized void playBeepSound() {
        if (tone != null) tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
    }

    public void play() {
        playBeepSound();
    }
}
