/*
 * Turns a per-item key function into one taking an index: invoke unboxes the number to an Int, and
 * keyAt applies key to the item at that position, throwing when it is out of range.
 */
package com.selrilia.supersol.presentation.ui.main.view

import kotlin.jvm.internal.Lambda

import unnamed.MethodBridge
import unnamed.StringDecoder

class ItemKeyMapper(
    val key: (Any) -> Any,
    val items: List<Any>
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    fun keyAt(index: Int): Any = key(items[index])

    override fun invoke(index: Any?): Any? = keyAt(
        MethodBridge.call(
            index as Number, MethodBridge.INT_VALUE,
            arrayOfNulls<Any>(
                if (Integer.parseInt(StringDecoder.decode(-983309525, 457265653, 524969611, byteArrayOf(93), -714274205, false)) <= 1) 0 else 1
            )
        ) as Int
    )
}
