/*
 * Holds the transaction code string used to request intro data.
 */
package com.selrilia.data.remote.spec

object SgpTrxCode {
    const val INTRO_DATA                     = "RSAON2719A02"
}
