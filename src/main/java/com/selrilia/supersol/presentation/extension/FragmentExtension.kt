/*
 * Resolves a color resource with the attached context's theme. requireContext throws when the
 * fragment is detached.
 */
package com.selrilia.supersol.presentation.extension

import androidx.fragment.app.Fragment

fun Fragment.getColor(
    color: Int
) = resources.getColor(color, requireContext().theme)
