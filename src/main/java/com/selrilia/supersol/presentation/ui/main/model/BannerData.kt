/*
 * Holds one banner's text, colours, image URLs and link as strings, with isInput the only
 * non-string field.
 */
package com.selrilia.supersol.presentation.ui.main.model

data class BannerData(
    val name: String,
    val title: String,
    val subTitle: String,
    val titleColor: String,
    val subTitleColor: String,
    val bgColor: String,
    val iconUrl: String,
    val link: String,
    val id: String,
    val isInput: Boolean,
    val bnImgUrl: String,
)
