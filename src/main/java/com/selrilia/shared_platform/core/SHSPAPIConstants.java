/*
 * Holds string identifiers for bank, card, insurance and investment API calls. Each is a domain
 * prefix, a dot and an operation name or code, so callers refer to these constants rather than
 * repeating the literals.
 */
package com.selrilia.shared_platform.core;

public class SHSPAPIConstants {
    public static final String API_BANK_FINANCE_SCHEDULE   = "BANK.BankEtc";
    public static final String API_BANK_LOAN_DEPOSIT       = "BANK.BankLoanDeposit";

    public static final String API_CARD_FINANCE_SCHEDULE    = "CARD.SHC_HPG10853";
    public static final String API_CARD_MY_SHINHAN_POINT    = "CARD.SHC_HPG10690";
    public static final String API_CARD_PAYMENT_PLAN_AMOUNT = "CARD.SHC_HPG01096";

    public static final String INSURANCE_FINANCE_SCHEDULE  = "INSURANCE.SHLfinanceSchedule";
    public static final String API_INSURANCE_MONTHLY_FEE   = "INSURANCE.SHLreInsPrsPnco";

    public static final String INVESTMENT_FINANCE_SCHEDULE = "INVESTMENT.SHI-MY-001";
}
