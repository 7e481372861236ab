/*
 * Parcelable arguments for bio registration, holding the certificate sequence number, channel code
 * and pattern token, with bioAuthType null unless one is given.
 */
package com.selrilia.supersol.presentation.model

import android.os.Parcelable
import com.selrilia.supersol.presentation.ui.sauth.bio.SAuthBioClient
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShinhanCertBioRegisterArgs(
    val certSeqNo: String,
    val channelDcd: String,
    val patternSAuthSimpleToken: String,
    val bioAuthType: SAuthBioClient.BioAuthType? = null,
) : Parcelable
