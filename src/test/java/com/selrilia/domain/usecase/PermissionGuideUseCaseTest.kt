package com.selrilia.domain.usecase

import com.selrilia.domain.fake
import com.selrilia.domain.repository.UserSettingRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class PermissionGuideUseCaseTest {
    @Test
    fun theGuideShowsUntilItsCurrentVersionIsAgreed() = runBlocking {
        var agreed = 1
        val settings = fake<UserSettingRepository> { m, a ->
            when (m) {
                "getPermissionGuideAgreeVersion" -> agreed
                "getPermissionGuideCurrentVersion" -> 2
                "setPermissionGuideAgreeVersion" -> { agreed = a[0] as Int; Unit }
                else -> error(m)
            }
        }
        val needShow = NeedPermissionGuideShowUseCase(settings)

        assertEquals(true, needShow())
        MarkPermissionGuideAgreeVersionUseCase(settings)()
        assertEquals(false, needShow())
    }
}
