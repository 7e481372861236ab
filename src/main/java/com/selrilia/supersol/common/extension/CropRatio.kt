/*
 * Declares the crop aspect ratios; only three-to-four exists.
 */
package com.selrilia.supersol.common.extension

enum class CropRatio {
    THREE_TO_FOUR,
}
