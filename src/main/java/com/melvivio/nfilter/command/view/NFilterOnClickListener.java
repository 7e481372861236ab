package com.melvivio.nfilter.command.view;

/**
 * Told of each change on the keypad (a key, delete, done, close) with the keypad's current data.
 */
public interface NFilterOnClickListener {

    void onNFilterClick(NFilterTO nFilterTO);
}
