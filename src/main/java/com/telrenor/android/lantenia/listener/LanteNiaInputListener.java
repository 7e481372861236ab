package com.telrenor.android.lantenia.listener;

/** Hears each change of the keypad input: the masked text to show and the image of the key pressed (0 for none). */
public interface LanteNiaInputListener {
    void onInput(String display, int imageResId);
}
