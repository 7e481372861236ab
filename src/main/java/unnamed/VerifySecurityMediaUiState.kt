/*
 * Holds an immutable snapshot of a verification screen's state: success flag, error code and
 * detail, error count against a limit, optional UI texts and popup visibility. Since it is a data
 * class with defaults, callers change state with copy() and get value-based equality, while the
 * custom toString still prints every property.
 */
package unnamed

import com.selrilia.supersol.presentation.model.UiText

/**
 * errorCount starts at 0 and maxCount at 10, but isExceedErrorCount is never derived from them
 * here, so any copy that changes the count must also set that flag.
 */
data class VerifySecurityMediaUiState(
    val isSuccessful: Boolean = false,
    val errorCode: String = STLnwi.STLnwx(669186053, 1866666381, byteArrayOf(), false),
    val errorDetail: String = STLnwi.STLnwx(669186053, 1866666381, byteArrayOf(), false),
    val errorCount: Int = 0,
    val titleMessage: UiText? = null,
    val errorMessage: UiText? = null,
    val guideMessage: UiText? = null,
    val popupMessage: UiText? = null,
    val maxCount: Int = 10,
    val countNote: String? = null,
    val showPopup: Boolean = false,
    val isExceedErrorCount: Boolean = false
) {
    // errorDetail and countNote are printed without their own labels
    override fun toString(): String =
        "VerifySecurityMediaUiState(isSuccessful=$isSuccessful, errorCode=$errorCode$errorDetail, " +
            "errorCount=$errorCount, titleMessage=$titleMessage, errorMessage=$errorMessage, " +
            "guideMessage=$guideMessage, popupMessage=$popupMessage, maxCount=$maxCount$countNote, " +
            "showPopup=$showPopup, isExceedErrorCount=$isExceedErrorCount)"
}
