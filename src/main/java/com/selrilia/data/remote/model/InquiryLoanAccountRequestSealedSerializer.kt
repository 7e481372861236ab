// The SealedClassSerializer constructor that takes class annotations is not public API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.selrilia.data.remote.model

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.json.JsonClassDiscriminator
import unnamed.StringDecoder

/** Builds the polymorphic serializer for [InquiryLoanAccountRequest] and its two subclasses. */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object InquiryLoanAccountRequestSealedSerializer : () -> KSerializer<Any> {
    /**
     * Gathers the serial name, subclass classes, matching serializers and class annotations, then
     * builds a SealedClassSerializer and returns it as KSerializer<Any>.
     */
    override fun invoke(): KSerializer<Any> {
        // The serial name comes from StringDecoder when this runs, not from a literal.
        val serialName = StringDecoder.decode(-384417565, byteArrayOf(), 787171736, false)
        val baseClass = InquiryLoanAccountRequest::class
        // The length comes from a decoded string parsed as an integer: above 1 gives two slots,
        // anything else gives one.
        val subclasses = arrayOfNulls<KClass<out InquiryLoanAccountRequest>>(
            if (StringDecoder.decode(byteArrayOf(-87), 1913625616, -315532307, 1935949398, false).toInt() > 1) 2 else 1
        )
        // The general request's slot uses the same above-1 test, while the liquidity request's
        // slot below uses an above-0 test on a different decoded value.
        subclasses[if (StringDecoder.decode(1424101422, byteArrayOf(-25), -1419974619, 1443883626, false).toInt() > 1) 1 else 0] =
            InquiryLoanAccountRequest.InquiryLoanGeneralAccountRequest::class
        subclasses[if (StringDecoder.decode(byteArrayOf(-14), 427812629, -1781821240, false).toInt() > 0) 1 else 0] =
            InquiryLoanAccountRequest.InquiryLoanLiquidityAccountRequest::class
        // This array is sized and filled with the same tests as the subclass array, so each
        // serializer sits at its class's index; SealedClassSerializer pairs the two arrays by
        // position.
        val serializers = arrayOfNulls<KSerializer<out InquiryLoanAccountRequest>>(
            if (StringDecoder.decode(byteArrayOf(-87), 1913625616, -315532307, 1935949398, false).toInt() > 1) 2 else 1
        )
        serializers[if (StringDecoder.decode(1424101422, byteArrayOf(-25), -1419974619, 1443883626, false).toInt() > 1) 1 else 0] =
            InquiryLoanAccountRequest.InquiryLoanGeneralAccountRequest.serializer()
        serializers[if (StringDecoder.decode(byteArrayOf(-14), 427812629, -1781821240, false).toInt() > 0) 1 else 0] =
            InquiryLoanAccountRequest.InquiryLoanLiquidityAccountRequest.serializer()
        // One slot when the decoded value is above 0, none otherwise.
        val annotations = arrayOfNulls<Annotation>(
            if (StringDecoder.decode(byteArrayOf(-14), 427812629, -1781821240, false).toInt() > 0) 1 else 0
        )
        val index = if (StringDecoder.decode(1424101422, byteArrayOf(-25), -1419974619, 1443883626, false).toInt() > 1) 1 else 0
        // The decoded discriminator text names the JSON property that tells the two subclasses
        // apart.
        val discriminator = StringDecoder.decode(-918252652, -1110688098, -1668696876, byteArrayOf(), -1208588202, false)
        annotations[index] = JsonClassDiscriminator(discriminator)
        // The casts drop the nullable element type that arrayOfNulls gives.
        return SealedClassSerializer(
            serialName,
            baseClass,
            subclasses as Array<KClass<out InquiryLoanAccountRequest>>,
            serializers as Array<KSerializer<out InquiryLoanAccountRequest>>,
            annotations as Array<Annotation>
        ) as KSerializer<Any>
    }
}
