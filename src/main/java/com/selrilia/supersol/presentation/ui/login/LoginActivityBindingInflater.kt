package com.selrilia.supersol.presentation.ui.login

import android.view.LayoutInflater
import unnamed.ActivityLoginBinding

// 로그인 화면 바인딩을 inflate 하는 함수 참조.
internal val loginActivityBindingInflater: (LayoutInflater) -> ActivityLoginBinding = ActivityLoginBinding::inflate
