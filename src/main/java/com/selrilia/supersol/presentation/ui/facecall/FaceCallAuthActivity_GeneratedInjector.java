/*
 * Declares the single member-injection method for FaceCallAuthActivity instances.
 */
package com.selrilia.supersol.presentation.ui.facecall;

public interface FaceCallAuthActivity_GeneratedInjector {
    void injectFaceCallAuthActivity(FaceCallAuthActivity faceCallAuthActivity);
}
