/*
 * Converts each ShinhanCertMethod constant into the ShinhanCertMethodModel constant of the same
 * name.
 */
package unnamed

import com.selrilia.domain.model.ShinhanCertMethodModel
import com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertMethod

object CertMethodMapper {
    fun toCertMethodModel(method: ShinhanCertMethod): ShinhanCertMethodModel {
        // As an expression, this when must cover every ShinhanCertMethod case, so a new case fails
        // compilation until mapped here.
        return when (method) {
            ShinhanCertMethod.PIN -> ShinhanCertMethodModel.PIN
            ShinhanCertMethod.PATTERN -> ShinhanCertMethodModel.PATTERN
            ShinhanCertMethod.BIO -> ShinhanCertMethodModel.BIO
        }
    }
}
