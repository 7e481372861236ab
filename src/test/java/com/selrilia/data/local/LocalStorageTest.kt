package com.selrilia.data.local

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.selrilia.data.local.model.LoginMethodData
import com.selrilia.data.local.sound.SpPreferenceDataSource
import com.selrilia.data.local.model.SpDeviceUserLocalData
import com.selrilia.data.repository.DataStoreRepositoryImpl
import com.selrilia.data.repository.DeviceUserTypeRepositoryImpl
import com.selrilia.domain.model.DeviceUserTypeModel
import com.selrilia.data.repository.SpPreferenceRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The part's local storage, for real: the app's DataStore (one file for all) and its preferences. */
@RunWith(RobolectricTestRunner::class)
class LocalStorageTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** One test for the DataStore: its file and instance are the process's (unnamed.dataStore). */
    @Test
    fun dataStoreKeepsWhatTheRepositoryLoginPopupAndDeviceUserStoresWrite() = runBlocking {
        val store = DataStoreRepositoryImpl(app)
        assertEquals(0, store.getInt("count"))
        store.setInt("count", 3)
        store.setEncString("secret", "s3")
        store.setString("name", "kim")
        assertTrue(store.removeString("name"))
        val again = DataStoreRepositoryImpl(app)
        assertEquals(3, again.getInt("count"))
        assertEquals("s3", again.getEncString("secret"))
        assertNull(again.getString("name"))

        val popups = MainPopupLocalDataStore(app)
        assertEquals("", popups.getReIssueOtp())
        popups.setReIssueOtp("20261231")
        assertEquals("20261231", MainPopupLocalDataStore(app).getReIssueOtp())
        assertEquals("", popups.getCddEdd())

        val login = LoginLocalDataSource(app)
        login.setLatestLoginMethod(LoginMethodData.entries.last())
        assertEquals(LoginMethodData.entries.last(), LoginLocalDataSource(app).getLatestLoginMethod())
        login.removeLatestLoginMethod()
        assertNull(login.getLatestLoginMethod())
        val userType = DeviceUserTypeRepositoryImpl(AlimiCompatDataSource(app), UserLocalDataSource(app))
        assertEquals(DeviceUserTypeModel.NOT_REGISTERED, userType.getDeviceUserType())
        UserLocalDataSource(app).setDeviceUser(SpDeviceUserLocalData(SpDeviceUserLocalData.Type.SPLUS_APP_USER, "row-1"), false)
        assertEquals(DeviceUserTypeModel.SPLUS_APP_USER, userType.getDeviceUserType())

        // With nothing stored, the auto-login default is a hidden number.
        val stop = assertThrows(NumberFormatException::class.java) { runBlocking { login.getAutoLoginStatus() } }
        assertEquals("getAutoLoginStatus", stop.stackTrace.first { it.className == LoginLocalDataSource::class.java.name }.methodName)
    }

    @Test
    fun sharedPlatformSettingsAreOffUntilSetAndKept() {
        val settings = SpPreferenceRepositoryImpl(SpPreferenceDataSource(app))
        assertFalse(settings.showPopup || settings.previewSmail)

        settings.previewSmail = true

        val again = SpPreferenceRepositoryImpl(SpPreferenceDataSource(app))
        assertTrue(again.previewSmail)
        assertFalse(again.showPopup)
    }

    @Test
    fun theDeviceIdIsMadeOnceAndKept() {
        val id = DeviceIdLocalDataSource(app).getDeviceId()

        assertEquals(id, DeviceIdLocalDataSource(app).getDeviceId())
        assertEquals(32, id.length)
    }
}
