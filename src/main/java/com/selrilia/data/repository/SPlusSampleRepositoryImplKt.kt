/*
 * Maps a sample card-transaction response to its domain model. Each grp001 entry is converted item
 * by item and the next-query key is carried over.
 */
@file:JvmName("SPlusSampleRepositoryImplKt")

package com.selrilia.data.repository

import com.selrilia.data.remote.model.SampleCardTransListResponse
import com.selrilia.domain.model.SampleCardTransListModel

/**
 * Private to this file, so only code in this file can call it.
 */
private fun SampleCardTransListResponse.toModel() =
    SampleCardTransListModel(
        data = grp001.map { it.toModel() },
        nextQyKey = nextQyKey,
    )

private fun SampleCardTransListResponse.Item.toModel() =
    SampleCardTransListModel.Item(
        approvalTm = approvalTm,
        apprStatCd = apprStatCd,
        aprvAmt = aprvAmt,
        cardNo = cardNo,
        memberStoreNm = memberStoreNm,
        inLumpRtNsCd = inLumpRtNsCd,
    )
