/*
 * Decodes a JSON value into a model and keeps the element's JSON text with it in a
 * ModelAndJsonData, reading the element once and then decoding the model from that element; works
 * only for decoding and only with JSON.
 */
package com.selrilia.data.remote.model.serializer

import com.selrilia.data.remote.model.ModelAndJsonData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import unnamed.STLnwi

class ModelAndJsonStringSerializer<T>(private val serializer: KSerializer<T>) :
    KSerializer<ModelAndJsonData<T>> {

    /**
     * Reuses the wrapped serializer's descriptor, so the format sees the same structure as the
     * bare model.
     */
    override val descriptor = serializer.descriptor

    override fun serialize(encoder: Encoder, value: ModelAndJsonData<T>) {
        // Any attempt to encode throws.
        throw UnsupportedOperationException(
            STLnwi.STLnxf(501563582, -1076479694, -1654124596, byteArrayOf(), -1329575954, false)
        )
    }

    override fun deserialize(decoder: Decoder): ModelAndJsonData<T> {
        // Any decoder that is not a JsonDecoder fails this cast with ClassCastException.
        val jsonDecoder = decoder as JsonDecoder

        // Extract the raw JSON element
        val jsonElement = jsonDecoder.decodeJsonElement()

        // Deserialize the model part
        val model = jsonDecoder.json.decodeFromJsonElement(serializer, jsonElement)

        // Get the string representation of the JSON element
        val jsonData = jsonElement.toString()

        return ModelAndJsonData(model, jsonData)
    }
}
