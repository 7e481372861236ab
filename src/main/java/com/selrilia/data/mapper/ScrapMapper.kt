package com.selrilia.data.mapper

import com.selrilia.data.scrap.model.ScrapError
import com.selrilia.data.scrap.model.ScrapExtraInfoRequest
import com.selrilia.data.scrap.model.ScrapTasks
import com.selrilia.domain.model.ScrapErrorModel
import com.selrilia.domain.model.ScrapExtraInfoRequestModel
import com.selrilia.domain.model.ScrapExtraInfoResultModel
import org.json.JSONArray
import org.json.JSONObject

/**
 * The tasks the caller hands over: a JSON array of jobs, or a single job object.
 */
fun String.toScrapTasksData(): ScrapTasks {
    val text = trim()
    return ScrapTasks(if (text.startsWith("[")) JSONArray(text) else JSONArray().put(JSONObject(text)))
}

fun JSONObject.toJsonString(): String = toString()

fun ScrapError.toModel(): ScrapErrorModel = when (this) {
    is ScrapError.InvalidParam -> ScrapErrorModel.InvalidParam(message)
    is ScrapError.BigScrapException -> ScrapErrorModel.BigScrapException(errorCode, message)
}

/**
 * The engine's request for more input, by the fields it carries (the domain model's field names: the engine's own
 * keys are not in the code). A request of neither kind maps to null: the repositories answer it null at once.
 */
fun ScrapExtraInfoRequest.toModel(): ScrapExtraInfoRequestModel? = with(value) {
    when {
        has("reqTxId") && has("cxId") -> ScrapExtraInfoRequestModel.SimpleShinhan(getString("reqTxId"), getString("cxId"))
        has("orgCode") && has("data") -> ScrapExtraInfoRequestModel.Captcha(getString("orgCode"), getString("data"))
        else -> null
    }
}

/**
 * The caller's answer as the JSON the engine's setInfo takes: each field of the result under its name.
 */
fun ScrapExtraInfoResultModel.toData(): JSONObject = when (this) {
    is ScrapExtraInfoResultModel.Captcha -> JSONObject().put("captcha", captcha)
    is ScrapExtraInfoResultModel.Password -> JSONObject().put("password", password)
    is ScrapExtraInfoResultModel.SimpleShinhan -> JSONObject().put("ok", ok)
    is ScrapExtraInfoResultModel.LoginId -> JSONObject().put("change", change).put("password", password).put("end", end)
    is ScrapExtraInfoResultModel.ChoiceList -> JSONObject().put("position", position)
    is ScrapExtraInfoResultModel.Sms -> JSONObject().put("authNumber", authNumber)
    is ScrapExtraInfoResultModel.FinanceCert -> JSONObject()
        .put("certSeqNum", certSeqNum)
        .put("signedVals", JSONArray(signedVals))
        .put("certificate", certificate)
        .put("rValue", rValue)
}
