/*
 * Declares the single member-injection method for IdCardOcrCameraActivity instances.
 */
package com.selrilia.supersol.presentation.ui.idcard;

public interface IdCardOcrCameraActivity_GeneratedInjector {
    void injectIdCardOcrCameraActivity(IdCardOcrCameraActivity idCardOcrCameraActivity);
}
