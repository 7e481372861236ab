/*
 * Returns null for every item, whatever argument it is given.
 */
package com.selrilia.supersol.presentation.ui.main.view

import kotlin.jvm.internal.Lambda

object NullKeyFunction : Lambda<Void?>(1), Function1<Any?, Void?> {
    override operator fun invoke(item: Any?): Void? = null
}
