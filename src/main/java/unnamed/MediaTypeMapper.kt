package unnamed

import com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertMethod

// Selects the web media type of a certificate method
object MediaTypeMapper : (ShinhanCertMethod) -> CharSequence {
    override fun invoke(method: ShinhanCertMethod): CharSequence = method.mediaTypeForWeb
}
