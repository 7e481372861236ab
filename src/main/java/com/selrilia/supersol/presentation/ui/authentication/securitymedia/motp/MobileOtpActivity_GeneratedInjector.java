/*
 * Declares the single member-injection method for MobileOtpActivity instances.
 */
package com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp;

public interface MobileOtpActivity_GeneratedInjector {
    void injectMobileOtpActivity(MobileOtpActivity mobileOtpActivity);
}
