package com.solvovio.pelib.callback;

import com.solvovio.pelib.common.DetectingState;
import com.solvovio.pelib.model.ShinhanBankDetectionData;

/**
 * Progress is reported as DetectingState values, while the detection outcome arrives separately
 * through onPhishingEyesDetectionResults.
 */
public interface PhishingEyesCallback {
    /**
     * Phishing Eyes Ready
     */
    void onPhishingEyesReady();

    /**
     * Phishing Eyes UI Framework Detected
     */
    void onPhishingEyesUiFrameworkDetected();

    /**
     * Phishing Eyes Initialization failed
     */
    void onPhishingEyesInitializationFailed();

    /**
     * Phishing Eyes Detecting State Changed
     */
    void onPhishingEyesDetectingStateChanged(DetectingState detectingState);

    /**
     * Phishing Eyes Detection Results
     *
     * @param detectionData detection data
     */
    void onPhishingEyesDetectionResults(ShinhanBankDetectionData detectionData);

}
