package com.selrilia.supersol.presentation.ui.authentication.securitymedia

import androidx.fragment.app.Fragment

/**
 * Fragment를 반환하는 Lambda 클래스
 */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * invoke 메서드: Fragment 반환
     * @return Fragment 인스턴스
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
