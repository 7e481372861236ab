/*
 * Builds the polymorphic serializer for InquiryTrustAccountRequest and its D1140 and D1143 request
 * subclasses. The work happens in invoke, which builds a new serializer on each call. Array sizes
 * and slot positions come from comparing integers parsed from StringDecoder results. The class,
 * serializer and annotation arrays then go into SealedClassSerializer, and the annotation array
 * carries a discriminator built by InquiryTrustAccountD1140JsonClassDiscriminator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.selrilia.data.remote.model

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import unnamed.StringDecoder

@OptIn(InternalSerializationApi::class)
private object InquiryTrustAccountSerializerLambda : () -> KSerializer<Any> {
    /**
     * Integer.parseInt throws NumberFormatException if any decoded text is not a plain integer, so
     * such a failure surfaces before any serializer exists.
     */
    override fun invoke(): KSerializer<Any> {
        // The serial name identifies the sealed base type in the serializer's descriptor.
        val serialName = StringDecoder.decodeWithFourKeys(
            1681552220,
            -137768244,
            2140061622,
            byteArrayOf(),
            -394183626,
            false
        )
        val baseClass = Reflection.getOrCreateKotlinClass(InquiryTrustAccountRequest::class.java)
        val subclasses = arrayOfNulls<KClass<*>>(
            if (Integer.parseInt(
                    StringDecoder.decodeWithTwoKeys(
                        1734373102,
                        -435814153,
                        byteArrayOf(82),
                        false
                    )
                ) > 1
            ) {
                2
            } else {
                1
            }
        )
        subclasses[
            if (Integer.parseInt(
                    StringDecoder.decodeWithLeadingBytes(
                        byteArrayOf(76),
                        -388430438,
                        -650398877,
                        96747210,
                        false
                    )
                ) > 1
            ) {
                1
            } else {
                0
            }
        ] =
            Reflection.getOrCreateKotlinClass(InquiryTrustAccountRequest.InquiryTrustAccountD1140Request::class.java)
        subclasses[
            if (Integer.parseInt(
                    StringDecoder.decodeWithFourKeys(
                        -1275859301,
                        -186799026,
                        1117658333,
                        byteArrayOf(),
                        961501472,
                        false
                    )
                ) > 0
            ) {
                1
            } else {
                0
            }
        ] =
            Reflection.getOrCreateKotlinClass(InquiryTrustAccountRequest.InquiryTrustAccountD1143Request::class.java)
        val subclassSerializers = arrayOfNulls<KSerializer<*>>(
            if (Integer.parseInt(
                    StringDecoder.decodeWithTwoKeys(
                        1734373102,
                        -435814153,
                        byteArrayOf(82),
                        false
                    )
                ) <= 1
            ) {
                1
            } else {
                2
            }
        )
        subclassSerializers[
            if (Integer.parseInt(
                    StringDecoder.decodeWithLeadingBytes(
                        byteArrayOf(76),
                        -388430438,
                        -650398877,
                        96747210,
                        false
                    )
                ) > 1
            ) {
                1
            } else {
                0
            }
        ] =
            InquiryTrustAccountRequest.InquiryTrustAccountD1140Request.serializer()
        subclassSerializers[
            if (Integer.parseInt(
                    StringDecoder.decodeWithFourKeys(
                        -1275859301,
                        -186799026,
                        1117658333,
                        byteArrayOf(),
                        961501472,
                        false
                    )
                ) > 0
            ) {
                1
            } else {
                0
            }
        ] =
            InquiryTrustAccountRequest.InquiryTrustAccountD1143Request.serializer()
        val annotations = arrayOfNulls<Annotation>(
            if (Integer.parseInt(
                    StringDecoder.decodeWithFourKeys(
                        -1275859301,
                        -186799026,
                        1117658333,
                        byteArrayOf(),
                        961501472,
                        false
                    )
                ) > 0
            ) {
                1
            } else {
                0
            }
        )
        // The decoded text names the JSON field that carries the subclass tag during encoding and
        // decoding.
        annotations[
            if (Integer.parseInt(
                    StringDecoder.decodeWithLeadingBytes(
                        byteArrayOf(76),
                        -388430438,
                        -650398877,
                        96747210,
                        false
                    )
                ) > 1
            ) {
                1
            } else {
                0
            }
        ] = InquiryTrustAccountD1140JsonClassDiscriminator(
            StringDecoder.decodeWithThreeKeys(
                -1947627727,
                -1745988005,
                byteArrayOf(),
                -543595778,
                false
            )
        )
        // The casts reinterpret the arrays made by arrayOfNulls as non-null typed arrays; a cast
        // never copies an array.
        return SealedClassSerializer(
            serialName,
            baseClass as KClass<Any>,
            subclasses as Array<KClass<out Any>>,
            subclassSerializers as Array<KSerializer<out Any>>,
            annotations as Array<Annotation>
        )
    }
}
