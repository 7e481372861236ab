/*
 * Formats a color int as uppercase "#RRGGBB" with alpha masked off, e.g. 0x80FF0000 becomes
 * "#FF0000".
 */
package com.selrilia.supersol.presentation.extension

fun Int.toHexStringColor() = "#%06X".format(0xFFFFFF and this)
