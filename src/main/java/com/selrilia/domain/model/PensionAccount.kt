/*
 * Carries eighteen string fields for one account record, amounts, rates and dates included, with
 * no parsing; data-class equality and copy cover every field.
 */
package com.selrilia.domain.model

data class PensionAccount(
    val planNo: String,
    val integrateAcNo: String,
    val policyType: String,
    val planNm: String,
    val subscriberNo: String,
    val planType: String,
    val contractDate: String,
    val subscribeDate: String,
    val subscribeManageNo: String,
    val policyTypeNm: String,
    val standardConventionNm: String,
    val evaluationAmount: String,
    val dateOfInquiry: String,
    val dateOfSubscribeMask: String,
    val principalAmt: String,
    val principalAmtMask: String,
    val accRate: String,
    val policyRate: String,
)
