/*
 * Declares one method that injects dependencies into a given PcPaymentActivity.
 */
package com.selrilia.supersol.presentation.ui.pcpayment;

public interface PcPaymentActivity_GeneratedInjector {
  void injectPcPaymentActivity(PcPaymentActivity pcpaymentActivity);
}
