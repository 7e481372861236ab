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
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.selrilia.supersol.presentation.model.LanteNiaFatalError
import com.selrilia.supersol.presentation.model.LanteNiaInputError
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

/** The keypad host's view model: the key (kr1) for the pad, an SE2E-encrypted input; a missing key and a refused input show their errors. */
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

    @Test
    fun noKeyShowsTheFatalInitError() {
        kr1 = null
        val shown = started().single() as BaseEvent.ShowDialog
        assertEquals(LanteNiaFatalError.Type.INIT_FAILED, shown.error.type)
    }

    @Test
    fun aRefusedInputShowsItsErrorAndRefreshesThePad() {
        started()
        viewModel.onInputFail(DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_SAME_NUM), 6..6)
        ShadowLooper.idleMainLooper()
        assertEquals(LanteNiaInputError.Type.SAM_NUM, (events[1] as BaseEvent.ShowInputFail).error.type)
        assertTrue(events[2] is BaseEvent.RefreshInput)
    }

    @Test
    fun anInputIsHandedOnSe2eEncryptedWithItsUniqueValue() {
        started()
        viewModel.onInputSuccess(ValueSuppliers({ "msg" }, { "" }, { null }, { "unique" }))
        ShadowLooper.idleMainLooper()

        assertEquals(BaseEvent.Update(LanteNiaTransformResult.Single("se2e(msg)", "unique")), events.last())
    }
}
