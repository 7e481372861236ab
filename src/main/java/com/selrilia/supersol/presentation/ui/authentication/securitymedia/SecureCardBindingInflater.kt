/*
 * Exposes FragmentSecureCardBinding.inflate as a singleton function object, so callers can inflate
 * the secure card binding from a LayoutInflater alone.
 */
package com.selrilia.supersol.presentation.ui.authentication.securitymedia

import android.view.LayoutInflater

import com.selrilia.supersol.presentation.databinding.FragmentSecureCardBinding

object SecureCardBindingInflater :
    (LayoutInflater) -> FragmentSecureCardBinding by FragmentSecureCardBinding::inflate
