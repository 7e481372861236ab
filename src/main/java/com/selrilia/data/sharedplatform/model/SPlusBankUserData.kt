/*
 * Immutable data holder pairing the loginDt and serialNo strings, with generated equality and
 * copy.
 */
package com.selrilia.data.sharedplatform.model

data class SPlusBankUserData(

    val loginDt: String,
    val serialNo: String,

    )
