package com.selrilia.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.selrilia.data.remote.TestCiRemoteDataSource
import com.selrilia.data.remote.api.DevCiApi
import com.selrilia.data.remote.helper.LocalDataQuery
import com.selrilia.domain.fake
import com.selrilia.domain.model.TestCiModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The developer login's test CI (the repository TestCiRepositoryImpl_Factory makes), kept in preferences as JSON. */
@RunWith(RobolectricTestRunner::class)
class TestCiRepositoryTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val repository = TestCiRepositoryImpl_Factory.newInstance(app,
        TestCiRemoteDataSource(fake<DevCiApi> { m, _ -> error(m) }, fake<LocalDataQuery> { m, _ -> error(m) }))

    @Test
    fun aSavedTestCiIsRememberedAndTheListFilesStopOnTheirHiddenAddresses() = runBlocking {
        assertNull(repository.getRememberTestCi())
        val ci = TestCiModel(1, "name", "ci", "kw", true, "gcn", "rsn", "desc", "cn", "dev", "Y", "Y", "N", "010",
            "20261215", "scm", "serial", "sms", "kbn", "token", "j1", "20261214")

        repository.saveTestCI(ci)

        assertEquals(ci, repository.getRememberTestCi())
        // The list file's address of each source is a hidden string: the read fails and the list is empty.
        assertTrue(repository.getTestCIs(0, "", "", "").isEmpty())
    }
}
