/*
 * Picks how toStringList handles entries with no string value: skip or empty.
 */
package com.selrilia.supersol.common.extension

enum class StringFallbackOption {
    DROP,
    EMPTY
}
