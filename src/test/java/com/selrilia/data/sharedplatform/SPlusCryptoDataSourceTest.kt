package com.selrilia.data.sharedplatform

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SPlusCryptoDataSourceTest {
    /** Client values are enciphered (not their Base64), read back, and a text the cipher did not make is refused. */
    @Test
    fun encryptsReadsBackAndRefusesForeignText() {
        val source = SPlusCryptoDataSource()
        for (plain in listOf("pin=482915", "acct=110-234-567890")) {
            val base64 = Base64.encodeToString(plain.toByteArray(), Base64.DEFAULT)
            val enc = source.encryptValue(plain.toByteArray())
            assertFalse(enc.contains(base64.trim()) || enc.contains(plain))
            assertEquals(plain, String(Base64.decode(source.decryptValue(enc), Base64.DEFAULT)))
        }
        val foreign = Base64.encodeToString(ByteArray(40) { it.toByte() }, Base64.NO_WRAP)
        assertThrows(Exception::class.java) { source.decryptValue(foreign) }
    }
}
