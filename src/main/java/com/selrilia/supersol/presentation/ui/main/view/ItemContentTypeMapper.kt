/*
 * Adapts a per-item content type function to an index-based one: invoke unboxes the index, and
 * contentTypeAt applies contentType to the item at that position, throwing when it is out of
 * range.
 */
package com.selrilia.supersol.presentation.ui.main.view

import kotlin.jvm.internal.Lambda

import unnamed.MethodBridge
import unnamed.StringDecoder

class ItemContentTypeMapper(
    val contentType: (Any) -> Any?,
    val items: List<Any>
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    fun contentTypeAt(index: Int): Any? = contentType(items[index])

    override fun invoke(index: Any?): Any? = contentTypeAt(
        MethodBridge.call(
            index as Number, MethodBridge.INT_VALUE,
            arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecoder.decode(byteArrayOf(-99), 82196688, 2019046284, -1328769300, false)) <= 1) 0 else 1
            )
        ) as Int
    )
}
