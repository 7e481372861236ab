/*
 * Converts remote login responses, stored login methods and API errors into domain login results,
 * and turns a successful result or a raw JSON response into the stored user record. Each public
 * Success builder takes its user fields from a private toModel overload chosen by the response
 * body type. It also takes the global id from the response header, passes the raw body JSON
 * through AccessorInvoker's CODE_DECODE_TOKEN call, and sets showShcertYn from a decoded constant.
 * The login method comes from the caller's SAuthTypeModel or ShinhanCertMethodModel, or is fixed
 * by the builder. Private flag helpers turn response text flags into Booleans and are shared by
 * the toModel overloads and the JSON path. The four credential-code constants are read only by the
 * ApiError mapping, which turns matching server codes into InvalidCredential results.
 */
package com.selrilia.data.mapper

import com.selrilia.data.local.model.LoginMethodData
import com.selrilia.data.remote.error.ApiError
import com.selrilia.data.remote.model.LoginSuccessResponse
import com.selrilia.data.remote.model.LegacyAlimiPinLoginResponse
import com.selrilia.data.remote.model.SAuthLoginResponse
import com.selrilia.data.remote.model.ShinhanCertLoginResponse
import com.selrilia.data.remote.model.SpAlimiPinLoginResponse
import com.selrilia.data.remote.model.TestCiLoginResponse
import com.selrilia.domain.model.AlimiLoginType
import com.selrilia.domain.model.JsonObjectString
import com.selrilia.domain.model.LoginMethod
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.LoginUserAuthType
import com.selrilia.domain.model.LoginUserModel
import com.selrilia.domain.model.LoginUserType
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.SPlusJoinInfoModel
import com.selrilia.domain.model.ShinhanCertMethodModel
import com.selrilia.domain.model.SpDeviceUserModel
import com.selrilia.domain.model.TestCiLoginModel
import com.selrilia.domain.model.TestCiModel

import org.json.JSONObject

import unnamed.AccessorInvoker
import unnamed.ApiCallDispatcher
import unnamed.CallDispatcher
import unnamed.CallDispatcher2
import unnamed.FieldAccessor
import com.selrilia.data.local.model.LoginUserLocalData
import unnamed.ModelAccessor
import unnamed.PropertyAccessor
import unnamed.ReflectiveInvoker
import unnamed.StringDecoder
import unnamed.TextCleaner

/**
 * Server error code that ApiError.toLoginResultModel maps to NOT_FOUND_CREDENTIAL; the value is
 * decoded when the file's top-level properties are initialized, not on each comparison.
 */
@JvmField
val CODE_INVALID_CREDENTIAL_NOT_FOUND: String = StringDecoder.decodeText4(
    byteArrayOf(),
    1965546520,
    -454527488,
    -1351329887,
    false
)

/**
 * One of the two codes mapped to NOT_MATCH_FAIL_COUNT_EXCEEDED; it shares that branch with
 * CODE_INVALID_CREDENTIAL_COUNT_5.
 */
@JvmField
val CODE_INVALID_CREDENTIAL_COUNT_6_OR_MORE: String = StringDecoder.decodeText3(
    2015098841,
    1388391882,
    329600006,
    1758332657,
    byteArrayOf(),
    false
)

/**
 * The only code mapped to NOT_MATCH_RETRY.
 */
@JvmField
val CODE_INVALID_CREDENTIAL_COUNT_1_TO_4: String = StringDecoder.decodeText1(
    2112219984,
    byteArrayOf(),
    19780983,
    -109663635,
    1658838965,
    false
)

/**
 * Second code mapped to NOT_MATCH_FAIL_COUNT_EXCEEDED; the when in ApiError.toLoginResultModel
 * lists it in the same branch as CODE_INVALID_CREDENTIAL_COUNT_6_OR_MORE.
 */
@JvmField
val CODE_INVALID_CREDENTIAL_COUNT_5: String = StringDecoder.decodeText2(
    byteArrayOf(),
    1026164969,
    1068039542,
    false
)

/**
 * Builds a Success for an SAuth login. The method follows the SAuthTypeModel, the user comes from
 * the SAuthLoginResponse toModel overload, and the device user is passed through unchanged.
 */
fun LoginSuccessResponse<SAuthLoginResponse>.toSAuthLoginResultModel(
    deviceUserModel: SpDeviceUserModel,
    type: SAuthTypeModel
): LoginResultModel {
    val response = this
    // A null header globId falls back to the decodeText2 value, so globalId is never null. The raw
    // body JSON goes through the CODE_DECODE_TOKEN accessor, and the cast to String throws if that
    // call returns null or any other type.
    return LoginResultModel.Success(
        loginMethod = type.toLoginMethodModel(),
        globalId = response.header.globId ?: StringDecoder.decodeText2(
            byteArrayOf(),
            1028015930,
            1959402162,
            false
        ),
        loginUser = response.body.toModel(),
        loginUserRawJson = JsonObjectString(AccessorInvoker.invokeAccessor(
            null,
            AccessorInvoker.CODE_DECODE_TOKEN,
            arrayOf(response.bodyRawJson)
        ) as String),
        spDeviceUser = deviceUserModel,
        showShcertYn = StringDecoder.decodeText1(
            -2032864504,
            byteArrayOf(),
            1666828796,
            -305444940,
            -605934252,
            false
        )
    )
}

/**
 * Same shape as the SAuth builder, with the method taken from ShinhanCertMethodModel and the user
 * from the ShinhanCertLoginResponse overload.
 */
fun LoginSuccessResponse<ShinhanCertLoginResponse>.toShinhanCertLoginResultModel(
    deviceUserModel: SpDeviceUserModel,
    type: ShinhanCertMethodModel
): LoginResultModel {
    val response = this
    // globalId, loginUserRawJson and showShcertYn are filled exactly as in toSAuthLoginResultModel
    // and the other builders, so a change to one of those rules has to be repeated in each of
    // them.
    return LoginResultModel.Success(
        loginMethod = type.toLoginMethodModel(),
        globalId = response.header.globId ?: StringDecoder.decodeText2(
            byteArrayOf(),
            1028015930,
            1959402162,
            false
        ),
        loginUser = response.body.toModel(),
        loginUserRawJson = JsonObjectString(AccessorInvoker.invokeAccessor(
            null,
            AccessorInvoker.CODE_DECODE_TOKEN,
            arrayOf(response.bodyRawJson)
        ) as String),
        spDeviceUser = deviceUserModel,
        showShcertYn = StringDecoder.decodeText1(
            -2032864504,
            byteArrayOf(),
            1666828796,
            -305444940,
            -605934252,
            false
        )
    )
}

/**
 * Builds the DEV_CI result. Besides the response, it reads the TestCiModel out of loginModel
 * through ReflectiveInvoker's CODE_GET_MODEL call and stores it as testCi.
 */
fun LoginSuccessResponse<TestCiLoginResponse>.toTestCiLoginResultModel(
    loginModel: TestCiLoginModel,
    deviceUserModel: SpDeviceUserModel
): LoginResultModel {
    val response = this
    // DEV_CI is fixed here, and LoginMethod.toLocalData maps DEV_CI to null. The CODE_GET_MODEL
    // result for testCi is cast to TestCiModel, and any other return type throws.
    return LoginResultModel.Success(
        loginMethod = LoginMethod.DEV_CI,
        globalId = response.header.globId ?: StringDecoder.decodeText2(
            byteArrayOf(),
            1028015930,
            1959402162,
            false
        ),
        loginUser = response.body.toModel(),
        loginUserRawJson = JsonObjectString(AccessorInvoker.invokeAccessor(
            null,
            AccessorInvoker.CODE_DECODE_TOKEN,
            arrayOf(response.bodyRawJson)
        ) as String),
        spDeviceUser = deviceUserModel,
        testCi = ReflectiveInvoker.invokeByCode(
            loginModel,
            ReflectiveInvoker.CODE_GET_MODEL,
            arrayOf()
        ) as TestCiModel,
        showShcertYn = StringDecoder.decodeText1(
            -2032864504,
            byteArrayOf(),
            1666828796,
            -305444940,
            -605934252,
            false
        )
    )
}

/**
 * Builds an ALIMI_PIN result for the SP response type; the matching toModel overload types its
 * user as ALIMI_APP_USER.
 */
fun LoginSuccessResponse<SpAlimiPinLoginResponse>.toSpAlimiPinLoginResultModel(
    deviceUserModel: SpDeviceUserModel
): LoginResultModel {
    val response = this
    // The method is hard-coded to ALIMI_PIN rather than taken from
    // AlimiLoginType.toLoginMethodModel, which yields the same value whenever its decoded check
    // parses.
    return LoginResultModel.Success(
        loginMethod = LoginMethod.ALIMI_PIN,
        globalId = response.header.globId ?: StringDecoder.decodeText2(
            byteArrayOf(),
            1028015930,
            1959402162,
            false
        ),
        loginUser = response.body.toModel(),
        loginUserRawJson = JsonObjectString(AccessorInvoker.invokeAccessor(
            null,
            AccessorInvoker.CODE_DECODE_TOKEN,
            arrayOf(response.bodyRawJson)
        ) as String),
        spDeviceUser = deviceUserModel,
        showShcertYn = StringDecoder.decodeText1(
            -2032864504,
            byteArrayOf(),
            1666828796,
            -305444940,
            -605934252,
            false
        )
    )
}

/**
 * Legacy ALIMI PIN builder. It takes no device user and sets spDeviceUser to null, which
 * Success.toLocalData turns into the decodeText2 device id.
 */
fun LoginSuccessResponse<LegacyAlimiPinLoginResponse>.toLegacyAlimiPinLoginResultModel(): LoginResultModel {
    val response = this
    // User fields come from the legacy overload, which marks the user LEGACY_USER with
    // SPLUS_APP_USER_FREE auth.
    return LoginResultModel.Success(
        loginMethod = LoginMethod.ALIMI_PIN,
        globalId = response.header.globId ?: StringDecoder.decodeText2(
            byteArrayOf(),
            1028015930,
            1959402162,
            false
        ),
        loginUser = response.body.toModel(),
        loginUserRawJson = JsonObjectString(AccessorInvoker.invokeAccessor(
            null,
            AccessorInvoker.CODE_DECODE_TOKEN,
            arrayOf(response.bodyRawJson)
        ) as String),
        spDeviceUser = null,
        showShcertYn = StringDecoder.decodeText1(
            -2032864504,
            byteArrayOf(),
            1666828796,
            -305444940,
            -605934252,
            false
        )
    )
}

/**
 * Builds a DEV_CI Success with no server response at all. Every user field is read from this
 * TestCiLoginModel or set to a fixed value.
 */
fun TestCiLoginModel.toOnlySPlusTestCiLoginResultModel(): LoginResultModel {
    // Needed only at the end, where it turns the TestCiModel into the SpDeviceUserModel for
    // spDeviceUser.
    val sPlusJoinInfoModel: SPlusJoinInfoModel = this.toSPlusUserModel()
    // name, birthday and cusNo are filled from the TestCiModel's CODE_GET_CI, CODE_GET_DI and
    // CODE_GET_CUSTOMER_ID dispatches, and lastLoginDay from CODE_GET_SPLUS_ID, not from fields of
    // those names. CODE_GET_MODEL is invoked anew for each read. All Boolean flags are false, the
    // remaining text fields take the decodeText2 value, and loginUserRawJson is built from a
    // decoded constant rather than a response body.
    return LoginResultModel.Success(
        loginMethod = LoginMethod.DEV_CI,
        globalId = StringDecoder.decodeText2(
            byteArrayOf(),
            1028015930,
            1959402162,
            false
        ),
        loginUser = LoginUserModel(
            type = LoginUserType.SPLUS_APP_USER,
            name = CallDispatcher2.dispatch(
                ReflectiveInvoker.invokeByCode(
                    this,
                    ReflectiveInvoker.CODE_GET_MODEL,
                    arrayOf()
                ) as TestCiModel,
                CallDispatcher2.CODE_GET_CI,
                arrayOf()
            ) as String,
            lastLoginDay = FieldAccessor.access(
                this,
                FieldAccessor.CODE_GET_SPLUS_ID,
                arrayOf()
            ) as String,
            birthday = CallDispatcher2.dispatch(
                ReflectiveInvoker.invokeByCode(
                    this,
                    ReflectiveInvoker.CODE_GET_MODEL,
                    arrayOf()
                ) as TestCiModel,
                CallDispatcher2.CODE_GET_DI,
                arrayOf()
            ) as String,
            cusNo = CallDispatcher2.dispatch(
                ReflectiveInvoker.invokeByCode(
                    this,
                    ReflectiveInvoker.CODE_GET_MODEL,
                    arrayOf()
                ) as TestCiModel,
                CallDispatcher2.CODE_GET_CUSTOMER_ID,
                arrayOf()
            ) as String,
            needSmartBankingTermsAgree = false,
            needFdsAuth = false,
            easyViewEnabled = false,
            needAlimiPinChange = false,
            alimiPinChangeRemainDays = StringDecoder.decodeText2(
                byteArrayOf(),
                1028015930,
                1959402162,
                false
            ),
            alimiOnlyModeEnabled = false,
            comEfDate = StringDecoder.decodeText2(
                byteArrayOf(),
                1028015930,
                1959402162,
                false
            ),
            comEfSerialno = StringDecoder.decodeText2(
                byteArrayOf(),
                1028015930,
                1959402162,
                false
            ),
            blklstAprcNalwGS1 = StringDecoder.decodeText2(
                byteArrayOf(),
                1028015930,
                1959402162,
                false
            ),
            userAuthType = LoginUserAuthType.SPLUS_APP_USER_AUTH,
            cddInfo = StringDecoder.decodeText2(
                byteArrayOf(),
                1028015930,
                1959402162,
                false
            ),
            fdsRuleLevel = StringDecoder.decodeText2(
                byteArrayOf(),
                1028015930,
                1959402162,
                false
            )
        ),
        loginUserRawJson = JsonObjectString(AccessorInvoker.invokeAccessor(
            null,
            AccessorInvoker.CODE_DECODE_TOKEN,
            arrayOf(
                StringDecoder.decodeText9(
                    1715382751,
                    1654066765,
                    -717228519,
                    byteArrayOf(),
                    false
                )
            )
        ) as String),
        spDeviceUser = (ReflectiveInvoker.invokeByCode(
            this,
            ReflectiveInvoker.CODE_GET_MODEL,
            arrayOf()
        ) as TestCiModel).toSpDeviceUserModel(sPlusJoinInfoModel),
        showShcertYn = StringDecoder.decodeText1(
            -2032864504,
            byteArrayOf(),
            1666828796,
            -305444940,
            -605934252,
            false
        )
    )
}

/**
 * Gives each LoginMethod a decoded text value. The when is exhaustive over the enum, so adding a
 * LoginMethod constant stops compilation until a branch is added here.
 */
fun LoginMethod.toSplunkLoginTypeValue(): String {
    return when (this) {
        // Each branch decodes its value again on every call; nothing is cached.
        LoginMethod.DEV_CI -> StringDecoder.decodeText1(
            1241047774,
            byteArrayOf(),
            1729332635,
            289510831,
            363679763,
            false
        )

        LoginMethod.SAUTH_PIN -> StringDecoder.decodeText3(
            -1641111723,
            -521094489,
            639002981,
            1333149236,
            byteArrayOf(),
            false
        )

        LoginMethod.SAUTH_PATTERN -> StringDecoder.decodeText3(
            1890152731,
            1141622577,
            -767505627,
            972109896,
            byteArrayOf(),
            false
        )

        LoginMethod.SAUTH_BIO -> StringDecoder.decodeText11(
            -2075442287,
            1173395469,
            byteArrayOf(),
            -1848431604,
            -1795436201,
            false
        )

        LoginMethod.SAUTH_AUTO -> StringDecoder.decodeText6(
            -1086423157,
            -2119376696,
            byteArrayOf(),
            -350626330,
            false
        )

        LoginMethod.ALIMI_PIN -> StringDecoder.decodeText1(
            -1836898355,
            byteArrayOf(),
            -1111219924,
            -985724567,
            1984810807,
            false
        )

        LoginMethod.SHINHAN_CERT_PIN -> StringDecoder.decodeText5(
            663894368,
            byteArrayOf(),
            102206692,
            false
        )

        LoginMethod.SHINHAN_CERT_PATTERN -> StringDecoder.decodeText11(
            -393276554,
            -1502499878,
            byteArrayOf(),
            -1275357544,
            -330330816,
            false
        )

        LoginMethod.SHINHAN_CERT_BIO -> StringDecoder.decodeText8(
            -860781353,
            byteArrayOf(),
            -1436225818,
            -1001855832,
            false
        )
    }
}

/**
 * Maps every stored method to the LoginMethod of the same name. There is no stored DEV_CI, so a
 * round trip through toLocalData and back returns the starting value for every method except
 * DEV_CI.
 */
fun LoginMethodData.toModel(): LoginMethod {
    return when (this) {
        LoginMethodData.SAUTH_PIN -> LoginMethod.SAUTH_PIN
        LoginMethodData.SAUTH_PATTERN -> LoginMethod.SAUTH_PATTERN
        LoginMethodData.SAUTH_BIO -> LoginMethod.SAUTH_BIO
        LoginMethodData.SAUTH_AUTO -> LoginMethod.SAUTH_AUTO
        LoginMethodData.ALIMI_PIN -> LoginMethod.ALIMI_PIN
        LoginMethodData.SHINHAN_CERT_PIN -> LoginMethod.SHINHAN_CERT_PIN
        LoginMethodData.SHINHAN_CERT_PATTERN -> LoginMethod.SHINHAN_CERT_PATTERN
        LoginMethodData.SHINHAN_CERT_BIO -> LoginMethod.SHINHAN_CERT_BIO
    }
}

// DEV_CI has no stored counterpart and maps to null.
fun LoginMethod.toLocalData(): LoginMethodData? {
    // The exhaustive when means a new LoginMethod constant must be given a stored counterpart, or
    // null, here.
    return when (this) {
        LoginMethod.SAUTH_PIN -> LoginMethodData.SAUTH_PIN
        LoginMethod.SAUTH_PATTERN -> LoginMethodData.SAUTH_PATTERN
        LoginMethod.SAUTH_BIO -> LoginMethodData.SAUTH_BIO
        LoginMethod.SAUTH_AUTO -> LoginMethodData.SAUTH_AUTO
        LoginMethod.ALIMI_PIN -> LoginMethodData.ALIMI_PIN
        LoginMethod.SHINHAN_CERT_PIN -> LoginMethodData.SHINHAN_CERT_PIN
        LoginMethod.SHINHAN_CERT_PATTERN -> LoginMethodData.SHINHAN_CERT_PATTERN
        LoginMethod.SHINHAN_CERT_BIO -> LoginMethodData.SHINHAN_CERT_BIO
        LoginMethod.DEV_CI -> null
    }
}

/**
 * Builds the user from an SAuth body. It is the only overload that applies orEmpty to name, to the
 * lastLoginDay input and to cusNo, and the only one that chooses userAuthType from the response.
 */
private fun SAuthLoginResponse.toModel(): LoginUserModel {
    // lastLoginDay passes through TextCleaner.cleanText. needAlimiPinChange comes from a decoded
    // constant compared with 1, not from the response, and toInt throws NumberFormatException if
    // that text is not an integer.
    val loginUserModel = LoginUserModel(
            type = LoginUserType.SPLUS_APP_USER,
            name = this.cusnm.orEmpty(),
            lastLoginDay = TextCleaner.cleanText(this.ltstLoginDttmS20.orEmpty()),
            birthday = this.biryrMmddS6,
            cusNo = this.cusnoS10.orEmpty(),
            needSmartBankingTermsAgree = toNeedSmartBankingTermsAgree(this.smartBnkgEntSangtaeS1),
            needFdsAuth = toNeedFdsAuth(this.fdsAuthChkYnS1),
            easyViewEnabled = toEasyViewEnabled(this.easyviewYnS1),
            needAlimiPinChange = StringDecoder.decodeText7(
                1829723785,
                1088448954,
                byteArrayOf(),
                false
            ).toInt() > 1,
            alimiPinChangeRemainDays = StringDecoder.decodeText2(
                byteArrayOf(),
                1028015930,
                1959402162,
                false
            ),
            alimiOnlyModeEnabled = toAlimiOnlyModeEnabled(this.rejoinYnS1),
            comEfDate = this.comEfdate,
            comEfSerialno = this.comEfSerialno,
            blklstAprcNalwGS1 = this.blklstAprcNalwGS1,
            userAuthType = if (CallDispatcher.dispatch(
                    null,
                    CallDispatcher.CODE_EQUALS,
                    arrayOf(
                        this.userAuthType,
                        StringDecoder.decodeText3(
                            -1401562917,
                            -1350567215,
                            896461850,
                            -511198198,
                            byteArrayOf(),
                            false
                        )
                    )
                ) as Boolean
            ) {
                // Chosen when the CODE_EQUALS dispatch on the response userAuthType and the
                // decoded constant returns true.
                LoginUserAuthType.SPLUS_APP_USER_SIMPLE
            } else {
                // Any other dispatch result gives SPLUS_APP_USER_AUTH.
                LoginUserAuthType.SPLUS_APP_USER_AUTH
            },
            cddInfo = this.cddInfo,
            fdsRuleLevel = this.fdsRuleLevel
        )
    return loginUserModel
}

/**
 * Same mapping as the SAuth overload, but with no orEmpty fallbacks and with userAuthType fixed to
 * SPLUS_APP_USER_AUTH.
 */
private fun ShinhanCertLoginResponse.toModel(): LoginUserModel {
    val loginUserModel = LoginUserModel(
            type = LoginUserType.SPLUS_APP_USER,
            name = this.cusnm,
            lastLoginDay = TextCleaner.cleanText(this.ltstLoginDttmS20),
            birthday = this.biryrMmddS6,
            cusNo = this.cusnoS10,
            needSmartBankingTermsAgree = toNeedSmartBankingTermsAgree(this.smartBnkgEntSangtaeS1),
            needFdsAuth = toNeedFdsAuth(this.fdsAuthChkYnS1),
            easyViewEnabled = toEasyViewEnabled(this.easyviewYnS1),
            needAlimiPinChange = StringDecoder.decodeText7(
                1829723785,
                1088448954,
                byteArrayOf(),
                false
            ).toInt() > 1,
            alimiPinChangeRemainDays = StringDecoder.decodeText2(
                byteArrayOf(),
                1028015930,
                1959402162,
                false
            ),
            alimiOnlyModeEnabled = toAlimiOnlyModeEnabled(this.rejoinYnS1),
            comEfDate = this.comEfdate,
            comEfSerialno = this.comEfSerialno,
            blklstAprcNalwGS1 = this.blklstAprcNalwGS1,
            userAuthType = LoginUserAuthType.SPLUS_APP_USER_AUTH,
            cddInfo = this.cddInfo,
            fdsRuleLevel = this.fdsRuleLevel
        )
    return loginUserModel
}

/**
 * Like the Shinhan overload, except that cddInfo takes the decodeText2 value instead of the
 * response value.
 */
private fun TestCiLoginResponse.toModel(): LoginUserModel {
    val loginUserModel = LoginUserModel(
            type = LoginUserType.SPLUS_APP_USER,
            name = this.cusnm,
            lastLoginDay = TextCleaner.cleanText(this.ltstLoginDttmS20),
            birthday = this.biryrMmddS6,
            cusNo = this.cusnoS10,
            needSmartBankingTermsAgree = toNeedSmartBankingTermsAgree(this.smartBnkgEntSangtaeS1),
            needFdsAuth = toNeedFdsAuth(this.fdsAuthChkYnS1),
            easyViewEnabled = toEasyViewEnabled(this.easyviewYnS1),
            needAlimiPinChange = StringDecoder.decodeText7(
                1829723785,
                1088448954,
                byteArrayOf(),
                false
            ).toInt() > 1,
            alimiPinChangeRemainDays = StringDecoder.decodeText2(
                byteArrayOf(),
                1028015930,
                1959402162,
                false
            ),
            alimiOnlyModeEnabled = toAlimiOnlyModeEnabled(this.rejoinYnS1),
            comEfDate = this.comEfdate,
            comEfSerialno = this.comEfSerialno,
            blklstAprcNalwGS1 = this.blklstAprcNalwGS1,
            userAuthType = LoginUserAuthType.SPLUS_APP_USER_AUTH,
            cddInfo = StringDecoder.decodeText2(
                byteArrayOf(),
                1028015930,
                1959402162,
                false
            ),
            fdsRuleLevel = this.fdsRuleLevel
        )
    return loginUserModel
}

/**
 * Alimi-app user mapping. The terms-agree and FDS flags ignore the response and come from decoded
 * constants, while both PIN-change fields come from pinnoChgRemainDayS4.
 */
private fun SpAlimiPinLoginResponse.toModel(): LoginUserModel {
    // needAlimiPinChange is the CODE_EQUALS dispatch of pinnoChgRemainDayS4 against the decoded
    // constant that toEasyViewEnabled uses. alimiOnlyModeEnabled parses the constant that
    // toNeedFdsAuth compares against and tests whether it is above 0. blklstAprcNalwGS1, cddInfo
    // and fdsRuleLevel take the decodeText2 value.
    val loginUserModel = LoginUserModel(
            type = LoginUserType.ALIMI_APP_USER,
            name = this.cusnm,
            lastLoginDay = TextCleaner.cleanText(this.ltstLoginDttmS20),
            birthday = this.biryrMmddS6,
            cusNo = this.cusnoS10,
            needSmartBankingTermsAgree = StringDecoder.decodeText7(
                1829723785,
                1088448954,
                byteArrayOf(),
                false
            ).toInt() > 1,
            needFdsAuth = StringDecoder.decodeText7(
                1829723785,
                1088448954,
                byteArrayOf(),
                false
            ).toInt() > 1,
            easyViewEnabled = toEasyViewEnabled(this.easyviewYnS1),
            needAlimiPinChange = CallDispatcher.dispatch(
                null,
                CallDispatcher.CODE_EQUALS,
                arrayOf(
                    this.pinnoChgRemainDayS4,
                    StringDecoder.decodeText1(
                        -764567939,
                        byteArrayOf(),
                        -1644523063,
                        -159850312,
                        -298874364,
                        false
                    )
                )
            ) as Boolean,
            alimiPinChangeRemainDays = this.pinnoChgRemainDayS4,
            alimiOnlyModeEnabled = StringDecoder.decodeText5(
                1017494824,
                byteArrayOf(),
                615847201,
                false
            ).toInt() > 0,
            comEfDate = this.comEfdate,
            comEfSerialno = this.comEfSerialno,
            blklstAprcNalwGS1 = StringDecoder.decodeText2(
                byteArrayOf(),
                1028015930,
                1959402162,
                false
            ),
            userAuthType = LoginUserAuthType.SPLUS_APP_USER_AUTH,
            cddInfo = StringDecoder.decodeText2(
                byteArrayOf(),
                1028015930,
                1959402162,
                false
            ),
            fdsRuleLevel = StringDecoder.decodeText2(
                byteArrayOf(),
                1028015930,
                1959402162,
                false
            )
        )
    return loginUserModel
}

/**
 * Legacy user mapping with the same PIN-change and flag rules as the SP Alimi overload. comEfDate
 * and comEfSerialno also drop to the decodeText2 value, and userAuthType is SPLUS_APP_USER_FREE.
 */
private fun LegacyAlimiPinLoginResponse.toModel(): LoginUserModel {
    // This is the only overload that sets type to LEGACY_USER.
    val loginUserModel = LoginUserModel(
            type = LoginUserType.LEGACY_USER,
            name = this.cusnm,
            lastLoginDay = TextCleaner.cleanText(this.ltstLoginDttmS20),
            birthday = this.biryrMmddS6,
            cusNo = this.cusnoS10,
            needSmartBankingTermsAgree = StringDecoder.decodeText7(
                1829723785,
                1088448954,
                byteArrayOf(),
                false
            ).toInt() > 1,
            needFdsAuth = StringDecoder.decodeText7(
                1829723785,
                1088448954,
                byteArrayOf(),
                false
            ).toInt() > 1,
            easyViewEnabled = toEasyViewEnabled(this.easyviewYnS1),
            needAlimiPinChange = CallDispatcher.dispatch(
                null,
                CallDispatcher.CODE_EQUALS,
                arrayOf(
                    this.pinnoChgRemainDayS4,
                    StringDecoder.decodeText1(
                        -764567939,
                        byteArrayOf(),
                        -1644523063,
                        -159850312,
                        -298874364,
                        false
                    )
                )
            ) as Boolean,
            alimiPinChangeRemainDays = this.pinnoChgRemainDayS4,
            alimiOnlyModeEnabled = StringDecoder.decodeText5(
                1017494824,
                byteArrayOf(),
                615847201,
                false
            ).toInt() > 0,
            comEfDate = StringDecoder.decodeText2(
                byteArrayOf(),
                1028015930,
                1959402162,
                false
            ),
            comEfSerialno = StringDecoder.decodeText2(
                byteArrayOf(),
                1028015930,
                1959402162,
                false
            ),
            blklstAprcNalwGS1 = StringDecoder.decodeText2(
                byteArrayOf(),
                1028015930,
                1959402162,
                false
            ),
            userAuthType = LoginUserAuthType.SPLUS_APP_USER_FREE,
            cddInfo = StringDecoder.decodeText2(
                byteArrayOf(),
                1028015930,
                1959402162,
                false
            ),
            fdsRuleLevel = StringDecoder.decodeText2(
                byteArrayOf(),
                1028015930,
                1959402162,
                false
            )
        )
    return loginUserModel
}

/**
 * Flattens a Success into the stored user record. The device id comes from the optional device
 * user, and every other column comes from the login user model, read through accessor dispatches.
 */
fun LoginResultModel.Success.toLocalData(): LoginUserLocalData {
    // The cast accepts null, which the elvis below turns into the decodeText2 value; a non-null
    // value of another type throws.
    val deviceUserModel = ModelAccessor.access(
        this,
        ModelAccessor.CODE_DEVICE_USER_MODEL,
        arrayOf()
    ) as SpDeviceUserModel?
    val deviceId = deviceUserModel?.let {
        // A device user whose CODE_DEVICE_ID read returns null also falls through to the
        // decodeText2 value, so deviceId is never null.
        PropertyAccessor.access(it, PropertyAccessor.CODE_DEVICE_ID, arrayOf()) as String?
    } ?: StringDecoder.decodeText2(
        byteArrayOf(),
        1028015930,
        1959402162,
        false
    )
    // Arguments are positional, so their order must match LoginUserLocalData's constructor;
    // toLoginUserLocalData passes its nine values in the same order. CODE_USER_MODEL is read
    // afresh for each column, and a null user model fails the non-null LoginUserModel cast.
    return LoginUserLocalData(
        deviceId,
        ModelAccessor.access(
            ModelAccessor.access(this, ModelAccessor.CODE_USER_MODEL, arrayOf()) as LoginUserModel,
            ModelAccessor.CODE_CUSNM,
            arrayOf()
        ) as String,
        PropertyAccessor.access(
            ModelAccessor.access(this, ModelAccessor.CODE_USER_MODEL, arrayOf()) as LoginUserModel,
            PropertyAccessor.CODE_BIRYR_MMDD,
            arrayOf()
        ) as String,
        FieldAccessor.access(
            ModelAccessor.access(this, ModelAccessor.CODE_USER_MODEL, arrayOf()) as LoginUserModel,
            FieldAccessor.CODE_NEED_SMART_BANKING_TERMS_AGREE,
            arrayOf()
        ) as Boolean,
        FieldAccessor.access(
            ModelAccessor.access(this, ModelAccessor.CODE_USER_MODEL, arrayOf()) as LoginUserModel,
            FieldAccessor.CODE_NEED_FDS_AUTH,
            arrayOf()
        ) as Boolean,
        FieldAccessor.access(
            ModelAccessor.access(this, ModelAccessor.CODE_USER_MODEL, arrayOf()) as LoginUserModel,
            FieldAccessor.CODE_FDS_RULE_LEVEL,
            arrayOf()
        ) as String,
        FieldAccessor.access(
            ModelAccessor.access(this, ModelAccessor.CODE_USER_MODEL, arrayOf()) as LoginUserModel,
            FieldAccessor.CODE_ALIMI_ONLY_MODE,
            arrayOf()
        ) as Boolean,
        FieldAccessor.access(
            ModelAccessor.access(this, ModelAccessor.CODE_USER_MODEL, arrayOf()) as LoginUserModel,
            FieldAccessor.CODE_EASY_VIEW,
            arrayOf()
        ) as Boolean,
        FieldAccessor.access(
            ModelAccessor.access(this, ModelAccessor.CODE_USER_MODEL, arrayOf()) as LoginUserModel,
            FieldAccessor.CODE_CDD_INFO,
            arrayOf()
        ) as String
    )
}

/**
 * Exhaustive over SAuthTypeModel; each type maps to the SAUTH_ method with the same suffix.
 */
fun SAuthTypeModel.toLoginMethodModel(): LoginMethod {
    return when (this) {
        SAuthTypeModel.PIN -> LoginMethod.SAUTH_PIN
        SAuthTypeModel.PATTERN -> LoginMethod.SAUTH_PATTERN
        SAuthTypeModel.BIO -> LoginMethod.SAUTH_BIO
        SAuthTypeModel.AUTO -> LoginMethod.SAUTH_AUTO
    }
}

/**
 * Ignores the receiver. Both branches return ALIMI_PIN, so the decoded check's only effect is a
 * NumberFormatException if its text does not parse as an Int.
 */
fun AlimiLoginType.toLoginMethodModel(): LoginMethod {
    val loginMethodModel = if (StringDecoder.decodeText7(
            1829723785,
            1088448954,
            byteArrayOf(),
            false
        ).toInt() > 1
    ) {
        LoginMethod.ALIMI_PIN
    } else {
        LoginMethod.ALIMI_PIN
    }
    return loginMethodModel
}

/**
 * Exhaustive over ShinhanCertMethodModel, mapping each value to its SHINHAN_CERT_ method.
 */
fun ShinhanCertMethodModel.toLoginMethodModel(): LoginMethod {
    return when (this) {
        ShinhanCertMethodModel.PIN -> LoginMethod.SHINHAN_CERT_PIN
        ShinhanCertMethodModel.PATTERN -> LoginMethod.SHINHAN_CERT_PATTERN
        ShinhanCertMethodModel.BIO -> LoginMethod.SHINHAN_CERT_BIO
    }
}

// Known invalid-credential codes become typed results; every other error becomes an exception result.
fun ApiError.toLoginResultModel(): LoginResultModel {
    val apiError = this
    // Only a SolResponse carries a code that can select an InvalidCredential type; any other
    // ApiError goes straight to the Exception result at the end.
    if (apiError is ApiError.SolResponse) {
        // Branches are tested in order by equality with the decoded constants, so if two codes
        // decoded to the same text the earlier branch would win. A code that matches none returns
        // an Exception result from the whole function.
        val type = when (apiError.code) {
            CODE_INVALID_CREDENTIAL_COUNT_6_OR_MORE,
            CODE_INVALID_CREDENTIAL_COUNT_5 -> LoginResultModel.InvalidCredential.Type.NOT_MATCH_FAIL_COUNT_EXCEEDED

            CODE_INVALID_CREDENTIAL_COUNT_1_TO_4 -> LoginResultModel.InvalidCredential.Type.NOT_MATCH_RETRY

            CODE_INVALID_CREDENTIAL_NOT_FOUND -> LoginResultModel.InvalidCredential.Type.NOT_FOUND_CREDENTIAL

            else -> return LoginResultModel.Exception(apiError.toDomainError())
        }
        // displayMessage is the CODE_JOIN_LIST dispatch over userMessages; a null result is
        // replaced by the decodeText2 value, so the message is never null.
        return LoginResultModel.InvalidCredential(
            type = type,
            displayMessage = ApiCallDispatcher.dispatch(
                null,
                ApiCallDispatcher.CODE_JOIN_LIST,
                arrayOf(apiError.userMessages)
            ) as String? ?: StringDecoder.decodeText2(
                byteArrayOf(),
                1028015930,
                1959402162,
                false
            )
        )
    }
    return LoginResultModel.Exception(apiError.toDomainError())
}

/**
 * True only when the CODE_EQUALS dispatch of value against the decodeText5 constant returns true.
 */
private fun toNeedFdsAuth(value: String): Boolean {
    return CallDispatcher.dispatch(
        null,
        CallDispatcher.CODE_EQUALS,
        arrayOf(
            value,
            StringDecoder.decodeText5(
                1017494824,
                byteArrayOf(),
                615847201,
                false
            )
        )
    ) as Boolean
}

private fun toNeedSmartBankingTermsAgree(value: String): Boolean {
    // Branches on whether value matches the decodeText5 constant; both possible results come from
    // decoded constants, not from value itself.
    return if (!(CallDispatcher.dispatch(
            null,
            CallDispatcher.CODE_EQUALS,
            arrayOf(
                value,
                StringDecoder.decodeText5(
                    1017494824,
                    byteArrayOf(),
                    615847201,
                    false
                )
            )
        ) as Boolean)
    ) {
        // When value does not match, the same constant just compared against is parsed and tested
        // for being above 0.
        StringDecoder.decodeText5(
            1017494824,
            byteArrayOf(),
            615847201,
            false
        ).toInt() > 0
    } else {
        // When value matches, this parses the decodeText7 constant and tests it above 1, the same
        // expression the toModel overloads use for needAlimiPinChange.
        StringDecoder.decodeText7(
            1829723785,
            1088448954,
            byteArrayOf(),
            false
        ).toInt() > 1
    }
}

/**
 * True when value matches the decodeText1 constant that the Alimi overloads also compare
 * pinnoChgRemainDayS4 against.
 */
private fun toEasyViewEnabled(value: String): Boolean {
    return CallDispatcher.dispatch(
        null,
        CallDispatcher.CODE_EQUALS,
        arrayOf(
            value,
            StringDecoder.decodeText1(
                -764567939,
                byteArrayOf(),
                -1644523063,
                -159850312,
                -298874364,
                false
            )
        )
    ) as Boolean
}

/**
 * Compares value with the same decodeText1 call whose result fills showShcertYn in every Success
 * builder.
 */
private fun toAlimiOnlyModeEnabled(value: String): Boolean {
    return CallDispatcher.dispatch(
        null,
        CallDispatcher.CODE_EQUALS,
        arrayOf(
            value,
            StringDecoder.decodeText1(
                -2032864504,
                byteArrayOf(),
                1666828796,
                -305444940,
                -605934252,
                false
            )
        )
    ) as Boolean
}

/**
 * Builds the stored user directly from a raw JSON response, applying the same flag helpers that
 * the toModel overloads use.
 */
fun toLoginUserLocalData(response: JSONObject): LoginUserLocalData {
    // Each CODE_READ_FIELD read passes a decoded key together with the decodeText2 value as a
    // second argument; the result must be a String or the cast throws.
    val mciId = AccessorInvoker.invokeAccessor(
        response,
        AccessorInvoker.CODE_READ_FIELD,
        arrayOf(
            StringDecoder.decodeText8(
                -625143758,
                byteArrayOf(),
                992760940,
                601869236,
                false
            ),
            StringDecoder.decodeText2(
                byteArrayOf(),
                1028015930,
                1959402162,
                false
            )
        )
    ) as String
    val cusnm = AccessorInvoker.invokeAccessor(
        response,
        AccessorInvoker.CODE_READ_FIELD,
        arrayOf(
            StringDecoder.decodeText10(
                byteArrayOf(),
                -1943915498,
                793132545,
                277343942,
                -871820818,
                false
            ),
            StringDecoder.decodeText2(
                byteArrayOf(),
                1028015930,
                1959402162,
                false
            )
        )
    ) as String
    val biryrMmdd = AccessorInvoker.invokeAccessor(
        response,
        AccessorInvoker.CODE_READ_FIELD,
        arrayOf(
            StringDecoder.decodeText9(
                1211527900,
                1094499000,
                1535549932,
                byteArrayOf(),
                false
            ),
            StringDecoder.decodeText2(
                byteArrayOf(),
                1028015930,
                1959402162,
                false
            )
        )
    ) as String
    val smartBnkgEntSangtae = AccessorInvoker.invokeAccessor(
        response,
        AccessorInvoker.CODE_READ_FIELD,
        arrayOf(
            StringDecoder.decodeText8(
                -2069605525,
                byteArrayOf(),
                -1641261353,
                -198008350,
                false
            ),
            StringDecoder.decodeText2(
                byteArrayOf(),
                1028015930,
                1959402162,
                false
            )
        )
    ) as String
    // Converted right after the read, so the record stores the derived Boolean rather than the raw
    // flag text.
    val needSmartBankingTermsAgree = toNeedSmartBankingTermsAgree(smartBnkgEntSangtae)
    val fdsAuthChkYn = AccessorInvoker.invokeAccessor(
        response,
        AccessorInvoker.CODE_READ_FIELD,
        arrayOf(
            StringDecoder.decodeText7(
                2076740254,
                -1354810852,
                byteArrayOf(),
                false
            ),
            StringDecoder.decodeText2(
                byteArrayOf(),
                1028015930,
                1959402162,
                false
            )
        )
    ) as String
    // Like the terms flag, only the Boolean from toNeedFdsAuth is kept.
    val needFdsAuth = toNeedFdsAuth(fdsAuthChkYn)
    val fdsRuleLevel = AccessorInvoker.invokeAccessor(
        response,
        AccessorInvoker.CODE_READ_FIELD,
        arrayOf(
            StringDecoder.decodeText12(
                1057798204,
                -623982007,
                367051421,
                byteArrayOf(),
                -1303602578,
                false
            ),
            StringDecoder.decodeText2(
                byteArrayOf(),
                1028015930,
                1959402162,
                false
            )
        )
    ) as String
    // The last three fields use ApiCallDispatcher's CODE_READ_STRING with only a key, unlike the
    // two-argument CODE_READ_FIELD reads above; a null or non-String result fails the cast.
    val rejoinYn = ApiCallDispatcher.dispatch(
        response,
        ApiCallDispatcher.CODE_READ_STRING,
        arrayOf(
            StringDecoder.decodeText8(
                1941720123,
                byteArrayOf(),
                1401692946,
                -734620188,
                false
            )
        )
    ) as String
    // Feeds rejoinYn into toAlimiOnlyModeEnabled, matching how the response overloads derive
    // alimiOnlyModeEnabled from rejoinYnS1.
    val alimiOnlyModeEnabled = toAlimiOnlyModeEnabled(rejoinYn)
    val easyviewYn = ApiCallDispatcher.dispatch(
        response,
        ApiCallDispatcher.CODE_READ_STRING,
        arrayOf(
            StringDecoder.decodeText4(
                byteArrayOf(),
                1075105936,
                1945904277,
                -2072487748,
                false
            )
        )
    ) as String
    // Same conversion the response overloads apply to easyviewYnS1.
    val easyViewEnabled = toEasyViewEnabled(easyviewYn)
    // cddInfo is stored as read, with no conversion.
    val cddInfo = ApiCallDispatcher.dispatch(
        response,
        ApiCallDispatcher.CODE_READ_STRING,
        arrayOf(
            StringDecoder.decodeText8(
                -1969181373,
                byteArrayOf(),
                2096021672,
                -1721727656,
                false
            )
        )
    ) as String
    // Same positional order as Success.toLocalData, with mciId in the slot that method fills with
    // the device id.
    return LoginUserLocalData(
        mciId,
        cusnm,
        biryrMmdd,
        needSmartBankingTermsAgree,
        needFdsAuth,
        fdsRuleLevel,
        alimiOnlyModeEnabled,
        easyViewEnabled,
        cddInfo
    )
}
