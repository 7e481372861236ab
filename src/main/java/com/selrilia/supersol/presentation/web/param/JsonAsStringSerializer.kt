package com.selrilia.supersol.presentation.web.param

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder

/**
 * A JSON value kept as its text ([JSCommand.params]): read from the web page as any JSON value, written back as
 * that JSON value. Outside a JSON format the text is read and written as a plain string.
 */
object JsonAsStringSerializer : KSerializer<String> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.selrilia.supersol.presentation.web.param.JsonAsString", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): String =
        if (decoder is JsonDecoder) decoder.decodeJsonElement().toString() else decoder.decodeString()

    override fun serialize(encoder: Encoder, value: String) {
        if (encoder is JsonEncoder) {
            encoder.encodeJsonElement(Json.parseToJsonElement(value))
        } else {
            encoder.encodeString(value)
        }
    }
}
