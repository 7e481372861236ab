/*
 * Holds a signed-in user's identifiers, name, consent and authentication flags and view settings
 * as one immutable value, with a hand-written string form.
 */
package com.selrilia.data.local.model

data class LoginUserLocalData(
    val ci: String,
    val cusNo: String,
    val name: String,
    val needSmartBankingTermsAgree: Boolean,
    val needFdsAuth: Boolean,
    val alimiPinChangeRemainDays: String,
    val alimiOnlyModeEnabled: Boolean,
    val easyViewEnabled: Boolean,
    val cddInfo: String,
) {
    /**
     * Replaces the data-class generated text, so a property added to the constructor appears here
     * only if it is also added to this concatenation.
     */
    override fun toString(): String {
        return "LoginUserLocalData(ci=" + ci + "" + cusNo + ", name=" + name +
            ", needSmartBankingTermsAgree=" + needSmartBankingTermsAgree + ", needFdsAuth=" + needFdsAuth +
            ", alimiPinChangeRemainDays=" + alimiPinChangeRemainDays + ", alimiOnlyModeEnabled=" +
            alimiOnlyModeEnabled + ", easyViewEnabled=" + easyViewEnabled + "" + cddInfo + ")"
    }
}
