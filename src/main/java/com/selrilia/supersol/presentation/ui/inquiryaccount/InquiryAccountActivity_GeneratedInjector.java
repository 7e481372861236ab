/*
 * Receives the activity so the generated component can inject its fields.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount;

public interface InquiryAccountActivity_GeneratedInjector {
  void injectInquiryAccountActivity(InquiryAccountActivity inquiryAccountActivity);
}
