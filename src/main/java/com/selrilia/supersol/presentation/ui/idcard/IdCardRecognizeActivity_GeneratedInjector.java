/*
 * Declares the single member-injection method for IdCardRecognizeActivity instances.
 */
package com.selrilia.supersol.presentation.ui.idcard;

public interface IdCardRecognizeActivity_GeneratedInjector {
    void injectIdCardRecognizeActivity(IdCardRecognizeActivity idCardRecognizeActivity);
}
