package com.selrilia.shared_platform.components.scrollview;

/**
 * A view that reacts to how far it has scrolled into sight: ratio runs from 0 (just entering) to 1
 * (fully shown); the reset comes when it leaves.
 */
public interface SHSPDiscrollvable {
    void onDiscrollve(float ratio);

    void onResetDiscrollve();
}
