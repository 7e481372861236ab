package com.selrilia.supersol.presentation.ui.lantenia.core

import androidx.test.core.app.ApplicationProvider
import com.selrilia.domain.fake
import com.selrilia.supersol.presentation.model.LanteNiaEncryptType
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.domain.repository.AESCryptoRepository
import com.selrilia.domain.repository.LanteNiaRepository
import com.selrilia.domain.repository.SPlusCryptoRepository
import com.selrilia.domain.repository.ScrapCryptoRepository
import com.selrilia.domain.usecase.EncSE2ESKeypadUseCase
import com.selrilia.domain.usecase.EncryptByteArrayBigScrapUseCase
import com.selrilia.domain.usecase.EncryptByteArrayForClientSPlusUseCase
import com.selrilia.domain.usecase.EncryptByteArraySolAesUseCase
import com.selrilia.domain.usecase.GetAppInfoUseCase
import com.selrilia.domain.usecase.GetKr1LanteNiaUseCase
import com.selrilia.domain.usecase.SPlusGetSecondEncUseCase
import com.telrenor.lib.core.tags.DSErrsEnum
import com.telrenor.lib.core.util.DSUtil
import android.content.res.Resources
import java.lang.reflect.Proxy
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.LanteniaInputValidator
import unnamed.ValueSuppliers

/** The keypad host's view model: the key (kr1) for the pad, an SE2E-encrypted input; a missing key and a refused input stop. */
@RunWith(RobolectricTestRunner::class)
class LanteNiaClientViewModelTest {
    private var kr1: ByteArray? = byteArrayOf(1, 2, 3)
    private val lantenia = fake<LanteNiaRepository> { m, a ->
        when (m) {
            "getKr1WithHealthCheck" -> kr1
            "encSE2E" -> "se2e(" + a[1] + ")"
            else -> error(m)
        }
    }
    private val scrap = fake<ScrapCryptoRepository> { m, _ -> error(m) }
    private val aes = fake<AESCryptoRepository> { m, _ -> error(m) }
    private val sPlus = fake<SPlusCryptoRepository> { m, _ -> error(m) }
    private val viewModel = LanteNiaClientViewModel(
        GetKr1LanteNiaUseCase(lantenia),
        LanteniaInputValidator(ApplicationProvider.getApplicationContext()),
        LanteNiaResultTransformation(
            EncryptByteArrayBigScrapUseCase(scrap), EncryptByteArraySolAesUseCase(aes), EncSE2ESKeypadUseCase(lantenia),
            EncryptByteArrayForClientSPlusUseCase(sPlus), SPlusGetSecondEncUseCase(sPlus),
        ),
        unused(GetAppInfoUseCase::class.java),
    )
    /** The app info is read only for the UniSE2E key: built here on repositories that answer nothing. */
    private fun <T> unused(type: Class<T>): T = type.constructors.first().let { c ->
        type.cast(c.newInstance(*c.parameterTypes.map {
            if (it.isInterface) Proxy.newProxyInstance(it.classLoader, arrayOf(it)) { _, m, _ -> error(m.name) } else unused(it)
        }.toTypedArray()))
    }
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val events = mutableListOf<BaseEvent>()

    private fun started(): List<BaseEvent> {
        scope.launch { viewModel.baseEvent.collect { events += it } }
        viewModel.start(LanteNiaEndpoint.SUPER_SOL, LanteNiaEncryptType.SE2E, false, ApplicationProvider.getApplicationContext())
        ShadowLooper.idleMainLooper()
        return events
    }

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun theKeyFromTheServerLaysThePadOut() {
        assertArrayEquals(byteArrayOf(1, 2, 3), (started().single() as BaseEvent.RawBytes).kr1)
    }

    /** The errors' texts are strings that src/main/res does not hold: their look-up stops, the view model's handler logs it. */
    private fun handledStop(action: () -> Unit): String {
        val logged = mutableListOf<Throwable>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { if (t != null) logged += t }
        })
        try {
            action()
            ShadowLooper.idleMainLooper()
        } finally {
            Timber.uprootAll()
        }
        val stop = logged.single()
        assertTrue(stop is Resources.NotFoundException)
        return stop.stackTrace.first { it.className == LanteniaInputValidator::class.java.name }.methodName
    }

    @Test
    fun noKeyStopsOnTheFatalErrorsMissingText() {
        kr1 = null
        assertEquals("initErrorMessage", handledStop { started() })
        assertTrue(events.isEmpty())
    }

    @Test
    fun aRefusedInputStopsOnItsErrorsMissingText() {
        started()
        assertEquals("errorMessageFor", handledStop { viewModel.onInputFail(DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_SAME_NUM), 6..6) })
        assertEquals(1, events.size)
    }

    @Test
    fun anInputIsHandedOnSe2eEncryptedWithItsUniqueValue() {
        started()
        viewModel.onInputSuccess(ValueSuppliers({ "msg" }, { "" }, { null }, { "unique" }))
        ShadowLooper.idleMainLooper()

        assertEquals(BaseEvent.Update(LanteNiaTransformResult.Single("se2e(msg)", "unique")), events.last())
    }
}
