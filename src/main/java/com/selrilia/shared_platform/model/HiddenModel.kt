/*
 * Sealed row types for the hidden settings list, each with a title and a tag. Only SwitchItem also
 * carries a Boolean value.
 */
package com.selrilia.shared_platform.model

/**
 * Hidden Settings 에 쓰일 Item Model
 */
sealed class HiddenModel {
    /**
     * Every subclass overrides tag with a constructor property, so tag is set whenever an item
     * exists.
     */
    open lateinit var tag: String

    data class NoItem(
        var title: String,
        override var tag: String
    ) : HiddenModel()

    data class SubjectItem(
        var title: String,
        override var tag: String
    ) : HiddenModel()

    data class ButtonItem(
        var title: String,
        override var tag: String
    ) : HiddenModel()

    data class SwitchItem(
        var title: String,
        var value: Boolean,
        override var tag: String
    ) : HiddenModel()
}
