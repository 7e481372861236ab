package unnamed

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.selrilia.data.repository.ScrapRepositoryImpl
import com.selrilia.supersol.SuperSolApp
import com.selrilia.shared_platform.R
import com.selrilia.supersol.presentation.databinding.ActivityPcPaymentBinding
import com.selrilia.supersol.presentation.di.AppContainerProvider
import com.selrilia.supersol.presentation.extension.appContainer
import com.selrilia.supersol.presentation.ui.inbox.InBoxViewModel
import com.selrilia.supersol.presentation.ui.intro.IntroActivity
import com.selrilia.supersol.presentation.ui.intro.IntroActivity_GeneratedInjector
import com.selrilia.supersol.presentation.ui.intro.IntroViewModel
import com.selrilia.supersol.presentation.ui.login.LoginActivity
import com.selrilia.supersol.presentation.ui.login.LoginActivity_GeneratedInjector
import com.selrilia.supersol.presentation.ui.login.LoginViewModel
import com.selrilia.supersol.presentation.ui.pcpayment.PcPaymentActivity
import com.selrilia.supersol.presentation.ui.pcpayment.PcPaymentContract
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusEntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The screens and view models of the super app from the component that SuperSolApp's own component supplier builds
 * (ComponentBuilder's tree), reached through Hilt's runtime: ActivityComponentManager, DefaultViewModelFactories and
 * HiltViewModelFactory. SuperSolApp.onCreate and the screens' Hilt_ bases stop on hidden numbers first; the bindings
 * that reach the S-Plus API adapter stop on the hidden JSON settings of NetworkModule.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SuperSolComponentTest.App::class)
class SuperSolComponentTest {

    /** The test application hands Hilt SuperSolApp's component manager and container, attached to its context. */
    class App : Application(), GeneratedComponentManagerHolder, AppContainerProvider {
        private val superSolApp by lazy {
            SuperSolApp().also {
                ReflectionHelpers.callInstanceMethod<Any>(Application::class.java, it, "attach", ClassParameter.from(Context::class.java, baseContext))
            }
        }
        override fun componentManager() = superSolApp.applicationComponentManager
        override fun generatedComponent(): Any = componentManager().generatedComponent()
        override val appContainer get() = superSolApp.appContainer
    }

    /** An activity whose view-model factory is Hilt's, as the screens' Hilt_ bases ask for it. */
    class HiltHost : ComponentActivity(), GeneratedComponentManagerHolder {
        private val manager = ActivityComponentManager(this)
        override fun componentManager() = manager
        override fun generatedComponent(): Any = manager.generatedComponent()
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    /** What a step ran through, from the hidden number where it stopped (the JSON settings of NetworkModule). */
    private fun stop(step: () -> Unit): List<String> =
        assertThrows(NumberFormatException::class.java, step).stackTrace.map { "${it.className.substringAfterLast('.')}.${it.methodName}" }
            .also { assertTrue(it.toString(), "NetworkModule.provideJson" in it) }

    @Test
    fun introAndLoginAreInjectedAndTheirViewModelsMadeByHiltsFactoryUpToTheHiddenJsonSettings() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).get()
        val introComponent = ActivityComponentManager(intro).generatedComponent() as IntroActivity_GeneratedInjector
        assertTrue("ComponentBuilder\$ActivityC.injectIntroActivity" in stop { introComponent.injectIntroActivity(intro) })
        val login = Robolectric.buildActivity(LoginActivity::class.java).get()
        val loginComponent = ActivityComponentManager(login).generatedComponent() as LoginActivity_GeneratedInjector
        assertTrue("ComponentBuilder\$ActivityC.injectLoginActivity" in stop { loginComponent.injectLoginActivity(login) })
        // an entry point that the bridges ask the application for (EntryPoints casts the component to it)
        EntryPoints.get(RuntimeEnvironment.getApplication(), SPlusEntryPoint::class.java)

        val viewModels = ViewModelProvider(Robolectric.buildActivity(HiltHost::class.java).create().get())
        assertTrue("IntroViewModel_Factory.get" in stop { viewModels[IntroViewModel::class.java] })
        assertTrue("LoginViewModel_Factory.get" in stop { viewModels[LoginViewModel::class.java] })
    }

    @Test
    fun theInboxViewModelAndTheAccountsAccessorAreMadeFromTheInboxAndInquiryBindings() {
        val viewModels = ViewModelProvider(Robolectric.buildActivity(HiltHost::class.java).create().get())
        assertTrue("ComponentBuilder\$SingletonC.inBoxRepositoryImpl" in stop { viewModels[InBoxViewModel::class.java] })
        val useCases = EntryPoints.get(RuntimeEnvironment.getApplication(), UseCaseProvider::class.java)
        assertTrue("ComponentBuilder\$SingletonC.accountRepositoryImpl" in stop { useCases.getAccountAll() })
    }

    @Test
    fun theAppsContainerMakesAnActivitysScrapUseCaseOnItsScrapRepository() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).get()
        // as CertificationSPlusBridge asks it
        val useCase = activity.application.appContainer.createScrapUseCaseEntryPoint(activity).provideMultiBigScrapUseCase()
        val repository = ReflectionHelpers.getField<ScrapRepositoryImpl>(useCase, "scrapRepository")
        assertSame(activity, ReflectionHelpers.getField(repository, "activity"))
    }

    /** The PC-payment screen, started by its contract, is injected through its Hilt base before its binding. */
    @Test
    fun pcPaymentFromItsContractIsInjectedThroughItsHiltBaseUpToTheHiddenJsonSettings() {
        val app = RuntimeEnvironment.getApplication()
        val intent = PcPaymentContract().createIntent(app, Unit)
        val ranThrough = stop { Robolectric.buildActivity(PcPaymentActivity::class.java, intent).setup() }
        assertTrue(ranThrough.toString(), "ComponentBuilder\$ActivityC.injectPcPaymentActivity" in ranThrough)
        // its layout, which shared_platform's screen shares, gets the app module's binding
        assertTrue(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(app), R.layout.activity_pc_payment, null, false) is ActivityPcPaymentBinding)
    }
}
