/*
 * Exception carrying an encryption type value, with no message or cause.
 */
package unnamed

import com.selrilia.supersol.presentation.model.LanteNiaEncryptType

class KeypadEncryptException(val type: LanteNiaEncryptType) : Exception() {

    companion object {
        const val LIMIT = 0
    }
}
