/*
 * Maps an IntroResponse to two targets: the domain IntroModel, and the smaller IntroData from the
 * local model package, which holds only the client id, the market version and the preload URL.
 * toModel turns each one-character flag field into a Boolean by comparing it with one shared
 * decoded string through CoreDispatcher ARE_EQUAL. It copies the plain string fields unchanged and
 * derives an integer update interval from emrgNotiKS100. Both functions begin by passing the
 * receiver and a decoded tag to CoreDispatcher under EVENT_TRACE_TAG. Neither function keeps
 * state, so they can be called in any order.
 */
package com.selrilia.data.mapper

import com.selrilia.data.remote.model.IntroResponse
import com.selrilia.domain.model.IntroModel

import unnamed.ApiCallDispatcher
import unnamed.CoreDispatcher
import com.selrilia.data.local.model.IntroData
import unnamed.NumberDispatcher
import unnamed.ResultDispatcher
import unnamed.StringDecoder

/**
 * Arguments go to IntroModel by position, so the locals must keep the constructor's order, and
 * swapping two Boolean or two String arguments would still compile.
 */
fun IntroResponse.toModel(): IntroModel {
    // Argument array sizes and slot positions are computed from encoded constants
    val traceArg = StringDecoder.decode(1212756725, -311879530, -150517488, byteArrayOf(), false)
    val traceArgs = arrayOfNulls<Any>(
        if (StringDecoder.decode(-2015498500, 545191383, 749727931, byteArrayOf(-30), -1494452794, false).toInt() > 1) 2 else 1
    )
    traceArgs[if (StringDecoder.decode(byteArrayOf(8), -1623236326, -72074580, -1391587400, false).toInt() > 1) 1 else 0] = this
    traceArgs[if (StringDecoder.decode(1140716395, 1062314754, 1918277015, byteArrayOf(), false).toInt() > 0) 1 else 0] = traceArg
    CoreDispatcher.dispatch(null, CoreDispatcher.EVENT_TRACE_TAG, traceArgs)

    // koreaIpYn is true only when koreaIpYnS1 equals the decoded comparison string, and the same
    // decoded string is reused for forceUpdateYn, emrgNotiCtntYn and emrgNotiAfForceEndYn.
    val koreaIpYnValue = this.koreaIpYnS1
    val koreaIpYnCompare = StringDecoder.decode(byteArrayOf(126), 1890623418, -1078316880, false)
    val koreaIpYnArgs = arrayOfNulls<Any>(
        if (StringDecoder.decode(-2015498500, 545191383, 749727931, byteArrayOf(-30), -1494452794, false).toInt() > 3) 3 else 2
    )
    koreaIpYnArgs[if (StringDecoder.decode(byteArrayOf(8), -1623236326, -72074580, -1391587400, false).toInt() > 1) 1 else 0] = koreaIpYnValue
    koreaIpYnArgs[if (StringDecoder.decode(1140716395, 1062314754, 1918277015, byteArrayOf(), false).toInt() > 0) 1 else 0] = koreaIpYnCompare
    val koreaIpYn = CoreDispatcher.dispatch(null, CoreDispatcher.ARE_EQUAL, koreaIpYnArgs) as Boolean

    // These fields are copied without conversion and keep whatever type and nullability
    // IntroResponse declares for them.
    val svcGS30 = this.svcGS30

    val mkVerS10 = this.mkVerS10

    val mkSttDtS8 = this.mkSttDtS8

    val updateMsgS300 = this.updateMsgS300

    val mkVerUrlS300 = this.mkVerUrlS300

    val downGListS30 = this.downGListS30

    // 강제업데이트 여부
    val forceUpdateYnValue = this.forceUpdateYnS1
    val forceUpdateYnCompare = StringDecoder.decode(byteArrayOf(126), 1890623418, -1078316880, false)
    val forceUpdateYnArgs = arrayOfNulls<Any>(
        if (StringDecoder.decode(-2015498500, 545191383, 749727931, byteArrayOf(-30), -1494452794, false).toInt() > 1) 2 else 1
    )
    forceUpdateYnArgs[if (StringDecoder.decode(byteArrayOf(8), -1623236326, -72074580, -1391587400, false).toInt() > 1) 1 else 0] = forceUpdateYnValue
    forceUpdateYnArgs[if (StringDecoder.decode(1140716395, 1062314754, 1918277015, byteArrayOf(), false).toInt() > 0) 1 else 0] = forceUpdateYnCompare
    val forceUpdateYn = CoreDispatcher.dispatch(null, CoreDispatcher.ARE_EQUAL, forceUpdateYnArgs) as Boolean

    // 공지사항 유무
    val emrgNotiCtntYnValue = this.emrgNotiCtntYnS1
    val emrgNotiCtntYnCompare = StringDecoder.decode(byteArrayOf(126), 1890623418, -1078316880, false)
    val emrgNotiCtntYnArgs = arrayOfNulls<Any>(
        if (StringDecoder.decode(-2015498500, 545191383, 749727931, byteArrayOf(-30), -1494452794, false).toInt() <= 3) 2 else 3
    )
    // This array is filled at fixed indices 0 and 1, while the other flag arrays take slots chosen
    // by decoded comparisons.
    emrgNotiCtntYnArgs[0] = emrgNotiCtntYnValue
    emrgNotiCtntYnArgs[1] = emrgNotiCtntYnCompare
    val emrgNotiCtntYn = CoreDispatcher.dispatch(null, CoreDispatcher.ARE_EQUAL, emrgNotiCtntYnArgs) as Boolean

    // 공지 내용
    val emrgNotiCtntS1000 = this.emrgNotiCtntS1000

    // 공지 URL
    val emrgNotiCtntUrlS300 = this.emrgNotiCtntUrlS300

    val emrgNotiAfForceEndYnValue = this.emrgNotiAfForceEndYnS1
    val emrgNotiAfForceEndYnCompare = StringDecoder.decode(byteArrayOf(126), 1890623418, -1078316880, false)
    // Built with arrayOf, so this flag's argument count is always two and needs no decoded size.
    val emrgNotiAfForceEndYn = CoreDispatcher.dispatch(
        null,
        CoreDispatcher.ARE_EQUAL,
        arrayOf(emrgNotiAfForceEndYnValue, emrgNotiAfForceEndYnCompare)
    ) as Boolean

    val emrgNotiCtntS14 = this.emrgNotiCtntS14

    // First segment of emrgNotiKS100 as a number, 0 when it cannot be parsed
    val parsedInterval: Any? = try {
        // For example, a value whose text before the first decoded separator is "30" yields 30. An
        // empty string or a non-numeric first segment makes toInt throw, and the catch below
        // handles it.
        emrgNotiKS100.split(StringDecoder.decode(-1816863459, byteArrayOf(1, 104), 655574714, false))[0].toInt()
    } catch (e: Throwable) {
        // Any Throwable is turned into a failure value through CREATE_FAILURE and then
        // WRAP_RESULT, which is why parsedInterval is typed Any? and can hold either an Int or
        // that wrapper.
        ApiCallDispatcher.dispatch(
            null,
            ApiCallDispatcher.WRAP_RESULT,
            arrayOf(ApiCallDispatcher.dispatch(null, ApiCallDispatcher.CREATE_FAILURE, arrayOf(e)))
        )
    }
    // Built from 0 through BOX_INT and used only when the parse above failed.
    val defaultInterval = NumberDispatcher.dispatch(null, NumberDispatcher.BOX_INT, arrayOf(0)) as Int
    // IS_FAILURE picks defaultInterval for the wrapped failure and the parsed Int otherwise. The
    // chosen value is cast to Number and converted to Int through INT_VALUE, so an unparsable
    // interval ends up as 0.
    val updateInterval = CoreDispatcher.dispatch(
        (if (ResultDispatcher.dispatch(null, ResultDispatcher.IS_FAILURE, arrayOf(parsedInterval)) as Boolean) defaultInterval else parsedInterval) as Number,
        CoreDispatcher.INT_VALUE,
        arrayOf<Any?>()
    ) as Int

    val trxDtS10 = this.trxDtS10

    val trxTimesS8 = this.trxTimesS8

    // 인트로 프리로딩 URL
    val shsignPreLoadingUrl = this.shsignPreLoadingUrl

    return IntroModel(
        koreaIpYn,
        svcGS30,
        mkVerS10,
        mkSttDtS8,
        updateMsgS300,
        mkVerUrlS300,
        downGListS30,
        forceUpdateYn,
        emrgNotiCtntYn,
        emrgNotiCtntS1000,
        emrgNotiCtntUrlS300,
        emrgNotiAfForceEndYn,
        emrgNotiCtntS14,
        updateInterval,
        trxDtS10,
        trxTimesS8,
        shsignPreLoadingUrl,
    )
}

/**
 * Builds the local record from three fields only, and every other response field, including all
 * flags and notice texts, is left out.
 */
fun IntroResponse.toLocalData(): IntroData {
    val traceArg = StringDecoder.decode(1212756725, -311879530, -150517488, byteArrayOf(), false)
    val traceArgs = arrayOfNulls<Any>(
        if (StringDecoder.decode(-2015498500, 545191383, 749727931, byteArrayOf(-30), -1494452794, false).toInt() <= 3) 2 else 3
    )
    // Slots are chosen by the same decoded comparisons as in toModel, so the receiver and traceArg
    // land where they do there.
    traceArgs[if (StringDecoder.decode(byteArrayOf(8), -1623236326, -72074580, -1391587400, false).toInt() > 1) 1 else 0] = this
    traceArgs[if (StringDecoder.decode(1140716395, 1062314754, 1918277015, byteArrayOf(), false).toInt() > 0) 1 else 0] = traceArg
    CoreDispatcher.dispatch(null, CoreDispatcher.EVENT_TRACE_TAG, traceArgs)
    return IntroData(
        shsignClientId,
        mkVerS10,
        shsignPreLoadingUrl,
    )
}
