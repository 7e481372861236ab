package com.lordara.android.sfilter.core;

/**
 * Additional contents a client keeps for a server under an id (set and read by the proxy's
 * users).
 */
public interface MiscContentsManager {
}
