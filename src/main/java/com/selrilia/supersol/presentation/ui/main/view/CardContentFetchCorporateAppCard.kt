/*
 * Binds an SHPMainViewModel as the receiver of a two-argument callable. Its untyped invoke turns
 * both arguments into Booleans and passes them to fetchCorporateAppCard, returning the Job that
 * call gives back.
 */
package com.selrilia.supersol.presentation.ui.main.view

import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.coroutines.Job

import unnamed.ReflectionBridge
import unnamed.StringDecoder

/**
 * Arity is 2 and viewModel becomes the bound receiver. The name and signature strings given to the
 * base class are decoded when the object is built.
 */
internal class CardContentFetchCorporateAppCard(
    viewModel: Any?
) : FunctionReferenceImpl(
    2,
    viewModel,
    SHPMainViewModel::class.java,
    StringDecoder.decodeMiddleData(-401438885, -916291367, byteArrayOf(), 13514886, 2127386968, false),
    StringDecoder.decodeTrailingDataWide(-81543826, -1478760659, 428802457, byteArrayOf(), false),
    0
), Function2<Any?, Any?, Any?> {
    fun invoke(showLoading: Boolean, isCardPay: Boolean): Job {
        // The receiver is cast on every call, so a viewModel of another type fails here with
        // ClassCastException, not at construction.
        return (this.receiver as SHPMainViewModel).fetchCorporateAppCard(showLoading, isCardPay)
    }

    // Both arguments are unboxed through the bridge before the call.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both array sizes test the same decoded number: the first with > 1, the second with <= 1
        // and the outcomes swapped. So both arrays have length 1 when the number exceeds 1, and 0
        // otherwise. A non-Boolean argument or a null bridge result throws ClassCastException.
        return invoke(
            ReflectionBridge.call(
                p1 as Boolean?,
                ReflectionBridge.BOOLEAN_VALUE,
                arrayOfNulls<Any>(
                    if (Integer.parseInt(
                            StringDecoder.decodeFinalData(-1929625288, 2021843467, 399986938, 1072977756, byteArrayOf(87), false)
                        ) > 1
                    ) 1 else 0
                )
            ) as Boolean,
            ReflectionBridge.call(
                p2 as Boolean?,
                ReflectionBridge.BOOLEAN_VALUE,
                arrayOfNulls<Any>(
                    if (Integer.parseInt(
                            StringDecoder.decodeFinalData(-1929625288, 2021843467, 399986938, 1072977756, byteArrayOf(87), false)
                        ) <= 1
                    ) 0 else 1
                )
            ) as Boolean
        )
    }
}
