package com.selrilia.supersol.presentation.ui.authentication.securitymedia

import android.view.LayoutInflater

import unnamed.FragmentSecureCardBinding

object SecureCardBindingInflater :
    (LayoutInflater) -> FragmentSecureCardBinding by FragmentSecureCardBinding::inflate
