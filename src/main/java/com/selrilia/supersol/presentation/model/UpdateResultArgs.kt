/*
 * Non-Parcelable holder of an update flag and an optional, null-by-default URL.
 */
package com.selrilia.supersol.presentation.model

data class UpdateResultArgs(
    val update: Boolean,
    val marketUrl : String? = null

){
}
