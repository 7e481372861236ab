/*
 * Each account category carries two string codes; the plusType codes repeat, so PENSION, TRUST and
 * ISA all share "3".
 */
package com.selrilia.supersol.presentation.ui.main.model

enum class AccountType(val solType : String, val plusType : String) {
      CHECKING("1","1")
    , DEPOSIT_SAVING ("2","2")
    , FUND("5","4")
    , PENSION("6","3")
    , TRUST("3","3")
    , LOAN("4","7")
    , FOREIGN_CURRENCY("9","5")
    , GOLD_SILVER("10","6")
    , ISA("11","3")
}
