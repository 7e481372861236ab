/*
 * Models two DocData entries decoded with kotlinx.serialization; both variants read login from
 * GOV24_LOGIN and differ only in the key used for jumin.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed class Gov24DocInfo {
    abstract val jumin: DocData
    abstract val login: DocData

    @Serializable
    class  Gov24DocInfoC(
        @SerialName("GOV24_JUMINC")
        override val jumin: DocData,
        @SerialName("GOV24_LOGIN")
        override val login: DocData
    ): Gov24DocInfo()

    /**
     * Same shape as Gov24DocInfoC, except that jumin is read from GOV24_JUMIND instead of
     * GOV24_JUMINC.
     */
    @Serializable
    class  Gov24DocInfoD(
        @SerialName("GOV24_JUMIND")
        override val jumin: DocData,
        @SerialName("GOV24_LOGIN")
        override val login: DocData
    ): Gov24DocInfo()
}
