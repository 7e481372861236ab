/*
 * Stand-in for SHSPEncrpyt, the text cipher of the shared platform's scraping SDK (not in the tree, served by no
 * registry). Its cipher and key are the SDK's and are not in the code, so this stand-in applies none: it hands the
 * text back as it is. Only the members that the app calls (the crypto data source, the secure-key bridges and the
 * outlined call table).
 */
package com.selrilia.shared_platform.core.scraping.util

object SHSPEncrpyt {
    /** [value] "encrypted" under [key]: no cipher here, the value as it is. */
    @JvmStatic
    fun encrypt(key: String?, value: String): String = value

    /** [value] "decrypted": no cipher here, the value as it is. */
    @JvmStatic
    fun decrypt(value: String): String = value
}
