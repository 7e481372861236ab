package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertMethod

/**
 * Returns the method's mediaTypeForWeb text as a plain function object from ShinhanCertMethod to
 * CharSequence.
 */
object ShinhanCertMediaTypeWebName: Function1<ShinhanCertMethod, CharSequence> {
    override fun invoke(method: ShinhanCertMethod) = method.mediaTypeForWeb
}
