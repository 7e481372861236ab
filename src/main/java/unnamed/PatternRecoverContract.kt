/*
 * Builds the launch Intent for the pattern-recover screen and turns the returned data into a
 * PatternRecoverResult, for use with the Activity Result API. createIntent takes a finished
 * Bundle, which the companion's createBundle can build from a CertPatternRecoverArgs. parseResult
 * and the companion's result reader handle the reply. Each step puts its arguments into an Object
 * array and passes that array to TraceDispatcher.dispatch with an operation code, then casts what
 * comes back. Decoded strings, parsed with toInt, set each array's size and slot indices.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selrilia.supersol.presentation.ui.sauth.change.SAuthPatternRecoverActivity
import androidx.activity.result.contract.ActivityResultContract

/**
 * SAuthPatternRecoverActivity를 실행하고 결과를 받는 계약.
 */
class PatternRecoverContract : ActivityResultContract<Bundle, PatternRecoverResult?>() {

    // 배열 크기와 인덱스는 디코딩된 문자열 값에 따라 정해진다.
    override fun createIntent(context: Context, bundle: Bundle): Intent {
        val intent = Intent(
            context,
            SAuthPatternRecoverActivity::class.java
        )
        // The size is 1 when the decoded value is above 0. For example, "1" gives size 1, and the
        // next line's index is 0 because 1 > 1 is false, so the bundle is the only argument.
        val extrasArgs = arrayOfNulls<Any>(
            if (StringDecoder.decodeString7(-1203841099, -1766407002, byteArrayOf(), 831048523, false).toInt() > 0) 1 else 0
        )
        extrasArgs[if (StringDecoder.decodeString7(1062512754, 519721559, byteArrayOf(), 96958047, false).toInt() > 1) 1 else 0] = bundle
        // The Intent is the receiver and the array holds the arguments. The result is cast to
        // Intent, so any other return type throws ClassCastException.
        return TraceDispatcher.dispatch(
            intent, TraceDispatcher.PUT_EXTRAS_CODE, extrasArgs
        ) as Intent
    }

    /**
     * resultCode is never read, so any non-null Intent is passed on whatever the result code. A
     * null Intent makes the let block skip and returns null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): PatternRecoverResult? {
        return intent?.let {
            // This decoded key is the single argument used when reading the result from the
            // Intent.
            val resultKey = StringDecoder.decodeString9(-1163830153, 2044869126, -984424340, 1467751286, byteArrayOf(), false)
            StringDecoder.decodeString7(1062512754, 519721559, byteArrayOf(), 96958047, false).toInt()
            val extraArgs = arrayOfNulls<Any>(
                if (StringDecoder.decodeString7(-1203841099, -1766407002, byteArrayOf(), 831048523, false).toInt() > 0) 1 else 0
            )
            extraArgs[if (StringDecoder.decodeString7(1062512754, 519721559, byteArrayOf(), 96958047, false).toInt() <= 1) 0 else 1] = resultKey
            // The cast accepts null, so a null from dispatch comes straight out of parseResult as
            // null.
            TraceDispatcher.dispatch(
                it, TraceDispatcher.RESULT_EXTRA_TAG, extraArgs
            ) as PatternRecoverResult?
        }
    }

    /** 패턴 재설정 Intent Extra 구성 */
    companion object {
        /**
         * Builds the Bundle in two dispatches. The first makes a Pair from a decoded key and the
         * input, and the second makes a Bundle from an array that holds that Pair.
         */
        fun createBundle(input: CertPatternRecoverArgs): Bundle {
            val pairs = arrayOfNulls<Pair<*, *>>(
                if (StringDecoder.decodeString5(-1649203186, -80408297, -1335603112, byteArrayOf(-36), false).toInt() > 0) 1 else 0
            )
            val pairIndex = if (StringDecoder.decodeString1(byteArrayOf(114), -1745029822, -254020869, 1869391125, false).toInt() > 1) 1 else 0
            val pairKey = StringDecoder.decodeString7(640029350, 1090293290, byteArrayOf(), -277641573, false)
            // pairArgs has size 2 when the decoded value is at most 3, else 3. If both index
            // values decode to "1", the key goes to slot 0 (1 > 1 is false) and the input to slot
            // 1 (1 > 0 is true), giving key-then-value order.
            val pairArgs = arrayOfNulls<Any>(
                if (StringDecoder.decodeString2(1526713984, byteArrayOf(), -848880988, -1591606955, false).toInt() <= 3) 2 else 3
            )
            pairArgs[if (StringDecoder.decodeString1(byteArrayOf(114), -1745029822, -254020869, 1869391125, false).toInt() > 1) 1 else 0] = pairKey
            pairArgs[if (StringDecoder.decodeString5(-1649203186, -80408297, -1335603112, byteArrayOf(-36), false).toInt() > 0) 1 else 0] = input
            // With a null receiver, the Pair is built from pairArgs alone. It is stored at
            // pairIndex, which is 0 under that same decoded "1".
            pairs[pairIndex] = TraceDispatcher.dispatch(
                null, TraceDispatcher.PAIR_FACTORY_TAG, pairArgs
            ) as Pair<*, *>
            val bundleArgs = arrayOfNulls<Any>(
                if (StringDecoder.decodeString5(-1649203186, -80408297, -1335603112, byteArrayOf(-36), false).toInt() > 0) 1 else 0
            )
            // The whole pairs array goes in as one element, so the Bundle dispatch gets an array
            // of Pairs as its argument.
            bundleArgs[if (StringDecoder.decodeString1(byteArrayOf(114), -1745029822, -254020869, 1869391125, false).toInt() <= 1) 0 else 1] = pairs
            return TraceDispatcher.dispatch(
                null, TraceDispatcher.BUNDLE_CODE, bundleArgs
            ) as Bundle
        }

        /** 패턴 재설정 결과 Bundle 파싱 */
        fun getShinhanCertPatternRecoverResult(
            contractPayload: String,
            returnData: Bundle
        ): PatternRecoverResult {
            StringDecoder.decodeString1(byteArrayOf(114), -1745029822, -254020869, 1869391125, false).toInt()
            val resultArgs = arrayOfNulls<Any>(
                if (StringDecoder.decodeString5(-1649203186, -80408297, -1335603112, byteArrayOf(-36), false).toInt() > 0) 1 else 0
            )
            resultArgs[if (StringDecoder.decodeString1(byteArrayOf(114), -1745029822, -254020869, 1869391125, false).toInt() <= 1) 0 else 1] = contractPayload
            // Reads from returnData with contractPayload as the single argument. A null result
            // falls back to a Failure that carries a decoded message, so the declared non-null
            // return always holds.
            return TraceDispatcher.dispatch(
                returnData, TraceDispatcher.BUNDLE_PARCELABLE_CODE, resultArgs
            ) as PatternRecoverResult?
                ?: PatternRecoverResult.Failure(
                    StringDecoder.decodeString2(-1237666789, byteArrayOf(), -816513994, 627933638, false)
                )
        }
    }
}
