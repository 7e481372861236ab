/*
 * Inflates the face-call auth view binding from a LayoutInflater, as a function object with one
 * shared instance held in the companion.
 */
package com.selrilia.supersol.presentation.ui.facecall

import android.view.LayoutInflater
import unnamed.FaceCallAuthBinding

class FaceCallAuthActivityBindingInflater : (LayoutInflater) -> FaceCallAuthBinding {
    override fun invoke(inflater: LayoutInflater): FaceCallAuthBinding {
        return FaceCallAuthBinding.inflate(inflater)
    }

    companion object {
        val instance: FaceCallAuthActivityBindingInflater = FaceCallAuthActivityBindingInflater()
    }
}
