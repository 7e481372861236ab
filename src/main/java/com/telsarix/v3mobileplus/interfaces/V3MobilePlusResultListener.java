package com.telsarix.v3mobileplus.interfaces;

/** Results of controlling the V3 Mobile Plus anti-virus app. */
public interface V3MobilePlusResultListener {
    void OnInstallCompleted();

    void OnPatchState(boolean patchState);

    void OnV3MobilePlusStarted();
}
