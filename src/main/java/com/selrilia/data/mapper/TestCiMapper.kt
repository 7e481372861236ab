package com.selrilia.data.mapper

import com.selrilia.data.remote.model.TestCiResponse
import com.selrilia.domain.model.TestCiModel

fun TestCiResponse.toModel(): TestCiModel = TestCiModel(
    type = type, name = name, ci = ci, keyword = keyword, agree = agree, gcn = gcn, rsn = rsn,
    description = description, cn = cn, deviceId = deviceId, hasAccount = hasAccount, bankUser = bankUser,
    hasPin = hasPin, phoneNumber = phoneNumber, recentLoginDate = recentLoginDate, scm = scm,
    deviceSerial = deviceSerial, sms = sms, deviceKbn = deviceKbn, deviceToken = deviceToken,
    journalNum = journalNum, journalDate = journalDate,
)

fun List<TestCiResponse>.toModel(): List<TestCiModel> = map { it.toModel() }

fun TestCiModel.toData(): TestCiResponse = TestCiResponse(
    type = type, name = name, ci = ci, keyword = keyword, agree = agree, gcn = gcn, rsn = rsn,
    description = description, cn = cn, deviceId = deviceId, hasAccount = hasAccount, bankUser = bankUser,
    hasPin = hasPin, phoneNumber = phoneNumber, recentLoginDate = recentLoginDate, scm = scm,
    deviceSerial = deviceSerial, sms = sms, deviceKbn = deviceKbn, deviceToken = deviceToken,
    journalNum = journalNum, journalDate = journalDate,
)
