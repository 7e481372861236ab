/*
 * Declares a Dagger component tree for a Hilt Android app. It has one singleton root and child
 * subcomponents for the activity-retained, activity, ViewModel, fragment, view, view-with-fragment
 * and service scopes, and each child adds modules and injector interfaces on top of what it
 * inherits from its parent. The parent-child links come from the builder modules named in each
 * `modules` list. At run time Hilt's managers walk down the tree through the builder entry points
 * each level implements: root to retained and service, retained to activity, activity to fragment
 * and view, and fragment to view-with-fragment. Dagger checks all of this at build time, so an
 * unsatisfied or duplicated binding anywhere in the tree fails compilation rather than failing at
 * run time.
 */
package unnamed;

import com.selrilia.data.di.LocalDataQueryModule;
import com.selrilia.supersol.SuperSolApp_GeneratedInjector;
import com.selrilia.supersol.SuperSolApp_HiltComponents;
import com.selrilia.supersol.di.AccountHistoryModule;
import com.selrilia.supersol.di.AccountModule;
import com.selrilia.supersol.di.AlimiCompatModule;
import com.selrilia.supersol.di.AlimiPinModule;
import com.selrilia.supersol.di.AppCardModule;
import com.selrilia.supersol.di.AppLinkModule;
import com.selrilia.supersol.di.BarcodeModule;
import com.selrilia.supersol.di.CommonModule;
import com.selrilia.supersol.di.CryptoModule;
import com.selrilia.supersol.di.DeepLinkModule;
import com.selrilia.supersol.di.DeviceModule;
import com.selrilia.supersol.di.FDSModule;
import com.selrilia.supersol.di.FoodModule;
import com.selrilia.supersol.di.InBoxModule;
import com.selrilia.supersol.di.IntroModule;
import com.selrilia.supersol.di.LifeApiModule;
import com.selrilia.supersol.di.LoginModule;
import com.selrilia.supersol.di.MainPopupModule;
import com.selrilia.supersol.di.MobileOtpModule;
import com.selrilia.supersol.di.MoveLegacyDataModule;
import com.selrilia.supersol.di.NetworkModule;
import com.selrilia.supersol.di.PushModule;
import com.selrilia.supersol.di.ReductionSignModule;
import com.selrilia.supersol.di.SAuthModule;
import com.selrilia.supersol.di.LanteNiaModule;
import com.selrilia.supersol.di.SPlusModule;
import com.selrilia.supersol.di.SPlusSampleModule;
import com.selrilia.supersol.di.SafeOnPNSModule;
import com.selrilia.supersol.di.ScrapCryptoModule;
import com.selrilia.supersol.di.ScrapModule;
import com.selrilia.supersol.di.SecurityMediaModule;
import com.selrilia.supersol.di.ServerDateModule;
import com.selrilia.supersol.di.ServiceEntranceModule;
import com.selrilia.supersol.di.SessionTimerModule;
import com.selrilia.supersol.di.SessionTimerRepositoryModule;
import com.selrilia.supersol.di.ShinhanCertApiModule;
import com.selrilia.supersol.di.ShinhanCertModule;
import com.selrilia.supersol.di.SimpleAuthModule;
import com.selrilia.supersol.di.SmsModule;
import com.selrilia.supersol.di.SuperSolApiModule;
import com.selrilia.supersol.di.TestCiModule;
import com.selrilia.supersol.di.UserModule;
import com.selrilia.supersol.di.UserSettingModule;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_HiltModules;
import com.selrilia.supersol.presentation.push.FCMPushService_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.appupdate.AppUpdateFullDialogFragment_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.authentication.alimipin.AlimiPinChangeActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.authentication.alimipin.AlimiPinChangeViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp.MobileOtpActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp.MobileOtpViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.deeplink.EntryActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.deeplink.EntryViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.facecall.FaceCallAuthActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.facecall.FaceCallAuthViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.food.FoodWebViewActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.food.FoodWebViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.idcard.IdCardOcrCameraActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.idcard.IdCardOcrCameraViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.idcard.IdCardRecognizeActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.idcard.IdCardRecognizeViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.inbox.InBoxActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.inbox.InBoxViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.inbox.memo.MemoViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.inquiryaccount.InquiryAccountActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.inquiryaccount.InquiryAccountViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.inquiryaccount.bottomsheet.AccountBottomSheetFragment_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.inquiryaccount.bottomsheet.AccountBottomSheetViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.intro.IntroActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.intro.IntroViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.intro.PermissionGuideFragment_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.login.LoginActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.login.LoginMethodSelectFragment_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.login.LoginMethodSelectViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.login.LoginViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.login.alimi.AlimPinLoginGuideDialogFragment_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.login.alimi.AlimiPinLoginFragment_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.login.alimi.AlimiPinLoginViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthAutoLoginViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthBioLoginFragment_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthBioLoginViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPatternLoginFragment_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPatternLoginViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginFragment_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.login.devci.DevCiListFragment_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginFragment_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.login.other.OtherLoginTypeViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertLoginRouteViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.main.view.SHPMainActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.notice.NoticeFullDialogFragment_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.notice.NoticeFullWebDialogFragment_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.notice.NoticeWebViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthBioAuthViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.sauth.change.SAuthBioRecoverActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.sauth.change.SAuthBioRecoverViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.sauth.change.SAuthPatternRecoverActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.sauth.change.SAuthPatternRecoverViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthBioRegistrationActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthBioRegistrationViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPatternRegistrationActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPatternRegistrationViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPinRegistrationActivity_GeneratedInjector;
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPinRegistrationViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthBioRegisterViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPatternRegisterViewModel_HiltModules;
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPinRegisterViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder that only namespaces the nested component, subcomponent and module types; the outer class
 * itself contributes no bindings and is never listed as a module.
 */
public final class SuperSolComponents {
  /**
   * Private so the holder cannot be instantiated; nothing needs an instance, because every nested
   * type is a static class or an interface.
   */
  private SuperSolComponents() {
  }

  @Component(
      modules = {
        AccountModule.class,
        AlimiCompatModule.class,
        AppCardModule.class,
        AppLinkModule.class,
        ApplicationContextModule.class,
        BarcodeModule.class,
        CommonModule.class,
        CryptoModule.class,
        DeviceModule.class,
        FDSModule.class,
        FoodModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        IntroModule.class,
        LifeApiModule.class,
        LocalDataQueryModule.class,
        LoginModule.class,
        MainPopupModule.class,
        MobileOtpModule.class,
        MoveLegacyDataModule.class,
        NetworkModule.class,
        PushModule.class,
        ReductionSignModule.class,
        SAuthModule.class,
        LanteNiaModule.class,
        SPlusModule.class,
        SafeOnPNSModule.class,
        ScrapCryptoModule.class,
        SecurityMediaModule.class,
        ServerDateModule.class,
        ServiceEntranceModule.class,
        SessionTimerModule.class,
        SessionTimerRepositoryModule.class,
        ShinhanCertApiModule.class,
        ShinhanCertModule.class,
        SimpleAuthModule.class,
        SmsModule.class,
        SuperSolApiModule.class,
        SuperSolApp_HiltComponents.ActivityRetainedCBuilderModule.class,
        SuperSolApp_HiltComponents.ServiceCBuilderModule.class,
        TestCiModule.class,
        UserModule.class,
        UserSettingModule.class
      }
  )
  @Singleton
  public abstract static class AppComponent implements SuperSolApp_GeneratedInjector,
      AppEntryPoint,
      SingletonEntryPoint,
      FoodTokenProvider,
      UseCases,
      ApplicationEntryPoint,
      SessionUseCaseProvider,
      UseCaseProvider,
      AppDependencyProvider,
      SingletonDependencyProvider,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Activity subcomponent, with one instance per injected activity. It inherits every retained and
   * root binding, so ScrapModule can depend on those as well as on the Activity that
   * HiltWrapper_ActivityModule exposes. Each *_GeneratedInjector interface adds the inject method
   * for one activity class, so an activity missing from this list has no inject method to call.
   * The fragment and view builder modules make those subcomponents its children. The entry points
   * let Hilt reach their builders and the default ViewModel factory starting from an activity.
   */
  @Subcomponent(
      modules = {
        HiltWrapper_ActivityModule.class,
        HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
        ScrapModule.class,
        SuperSolApp_HiltComponents.FragmentCBuilderModule.class,
        SuperSolApp_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivitySubcomponent implements AlimiPinChangeActivity_GeneratedInjector,
      MobileOtpActivity_GeneratedInjector,
      EntryActivity_GeneratedInjector,
      FaceCallAuthActivity_GeneratedInjector,
      FoodWebViewActivity_GeneratedInjector,
      IdCardOcrCameraActivity_GeneratedInjector,
      IdCardRecognizeActivity_GeneratedInjector,
      InBoxActivity_GeneratedInjector,
      InquiryAccountActivity_GeneratedInjector,
      IntroActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      SHPMainActivity_GeneratedInjector,
      SAuthBioRecoverActivity_GeneratedInjector,
      SAuthPatternRecoverActivity_GeneratedInjector,
      SAuthBioRegistrationActivity_GeneratedInjector,
      SAuthPatternRegistrationActivity_GeneratedInjector,
      SAuthPinRegistrationActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Dagger implements this builder. Hilt's activity component manager obtains it through the
    // retained subcomponent's ActivityComponentBuilderEntryPoint, hands it the activity instance
    // and calls build(), so the activity must already exist when its subcomponent is created.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Retained subcomponent: it is created once per retained scope, so it survives configuration
   * changes that recreate the activity, and it is the parent of both the activity and the
   * ViewModel subcomponents. Each KeyModule adds one ViewModel's class name to the key set that
   * Hilt's factory checks to decide whether it builds a requested ViewModel itself or passes the
   * request to the default factory. The matching BindsModule sits in the ViewModel subcomponent,
   * so adding a ViewModel needs an entry in both lists.
   */
  @Subcomponent(
      modules = {
        AccountBottomSheetViewModel_HiltModules.KeyModule.class,
        AlimiPinChangeViewModel_HiltModules.KeyModule.class,
        AlimiPinLoginViewModel_HiltModules.KeyModule.class,
        BaseViewModel_HiltModules.KeyModule.class,
        DevCiLoginViewModel_HiltModules.KeyModule.class,
        EntryViewModel_HiltModules.KeyModule.class,
        FaceCallAuthViewModel_HiltModules.KeyModule.class,
        FoodWebViewModel_HiltModules.KeyModule.class,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        HiltWrapper_SavedStateHandleModule.class,
        IdCardOcrCameraViewModel_HiltModules.KeyModule.class,
        IdCardRecognizeViewModel_HiltModules.KeyModule.class,
        InBoxViewModel_HiltModules.KeyModule.class,
        InquiryAccountViewModel_HiltModules.KeyModule.class,
        IntroViewModel_HiltModules.KeyModule.class,
        LoginMethodSelectViewModel_HiltModules.KeyModule.class,
        LoginViewModel_HiltModules.KeyModule.class,
        MemoViewModel_HiltModules.KeyModule.class,
        MobileOtpViewModel_HiltModules.KeyModule.class,
        NoticeWebViewModel_HiltModules.KeyModule.class,
        OtherLoginTypeViewModel_HiltModules.KeyModule.class,
        SAuthAutoLoginViewModel_HiltModules.KeyModule.class,
        SAuthBioAuthViewModel_HiltModules.KeyModule.class,
        SAuthBioLoginViewModel_HiltModules.KeyModule.class,
        SAuthBioRecoverViewModel_HiltModules.KeyModule.class,
        SAuthBioRegisterViewModel_HiltModules.KeyModule.class,
        SAuthBioRegistrationViewModel_HiltModules.KeyModule.class,
        SAuthPatternAuthViewModel_HiltModules.KeyModule.class,
        SAuthPatternLoginViewModel_HiltModules.KeyModule.class,
        SAuthPatternRecoverViewModel_HiltModules.KeyModule.class,
        SAuthPatternRegisterViewModel_HiltModules.KeyModule.class,
        SAuthPatternRegistrationViewModel_HiltModules.KeyModule.class,
        SAuthPinAuthViewModel_HiltModules.KeyModule.class,
        SAuthPinLoginViewModel_HiltModules.KeyModule.class,
        SAuthPinRegisterViewModel_HiltModules.KeyModule.class,
        SAuthPinRegistrationViewModel_HiltModules.KeyModule.class,
        SHPMainViewModel_HiltModules.KeyModule.class,
        ShinhanCertLoginRouteViewModel_HiltModules.KeyModule.class,
        SuperSolApp_HiltComponents.ActivityCBuilderModule.class,
        SuperSolApp_HiltComponents.ViewModelCBuilderModule.class
      }
  )
  public abstract static class ActivityRetainedSubcomponent implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Created by Hilt's retained-component manager through the root's
    // ActivityRetainedComponentBuilderEntryPoint. The retained-lifecycle entry point implemented
    // above is how Hilt reaches this scope's lifecycle object to notify its listeners when the
    // scope is cleared.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * ViewModel subcomponent: Hilt's factory builds a fresh one under the retained subcomponent for
   * each ViewModel it creates, so objects bound here live only as long as that ViewModel. The
   * plain modules in this list, such as AccountHistoryModule, DeepLinkModule or InBoxModule, are
   * therefore visible only to ViewModels and never to activities or fragments. Each BindsModule
   * puts one ViewModel's provider into the map exposed through ViewModelFactoriesEntryPoint, keyed
   * by class name. The factory only looks up names that also appear in the retained subcomponent's
   * key set.
   */
  @Subcomponent(
      modules = {
        AccountBottomSheetViewModel_HiltModules.BindsModule.class,
        AccountHistoryModule.class,
        AlimiPinChangeViewModel_HiltModules.BindsModule.class,
        AlimiPinLoginViewModel_HiltModules.BindsModule.class,
        AlimiPinModule.class,
        BaseViewModel_HiltModules.BindsModule.class,
        DeepLinkModule.class,
        DevCiLoginViewModel_HiltModules.BindsModule.class,
        EntryViewModel_HiltModules.BindsModule.class,
        FaceCallAuthViewModel_HiltModules.BindsModule.class,
        FoodWebViewModel_HiltModules.BindsModule.class,
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
        IdCardOcrCameraViewModel_HiltModules.BindsModule.class,
        IdCardRecognizeViewModel_HiltModules.BindsModule.class,
        InBoxModule.class,
        InBoxViewModel_HiltModules.BindsModule.class,
        InquiryAccountViewModel_HiltModules.BindsModule.class,
        IntroViewModel_HiltModules.BindsModule.class,
        LoginMethodSelectViewModel_HiltModules.BindsModule.class,
        LoginViewModel_HiltModules.BindsModule.class,
        MemoViewModel_HiltModules.BindsModule.class,
        MobileOtpViewModel_HiltModules.BindsModule.class,
        NoticeWebViewModel_HiltModules.BindsModule.class,
        OtherLoginTypeViewModel_HiltModules.BindsModule.class,
        SAuthAutoLoginViewModel_HiltModules.BindsModule.class,
        SAuthBioAuthViewModel_HiltModules.BindsModule.class,
        SAuthBioLoginViewModel_HiltModules.BindsModule.class,
        SAuthBioRecoverViewModel_HiltModules.BindsModule.class,
        SAuthBioRegisterViewModel_HiltModules.BindsModule.class,
        SAuthBioRegistrationViewModel_HiltModules.BindsModule.class,
        SAuthPatternAuthViewModel_HiltModules.BindsModule.class,
        SAuthPatternLoginViewModel_HiltModules.BindsModule.class,
        SAuthPatternRecoverViewModel_HiltModules.BindsModule.class,
        SAuthPatternRegisterViewModel_HiltModules.BindsModule.class,
        SAuthPatternRegistrationViewModel_HiltModules.BindsModule.class,
        SAuthPinAuthViewModel_HiltModules.BindsModule.class,
        SAuthPinLoginViewModel_HiltModules.BindsModule.class,
        SAuthPinRegisterViewModel_HiltModules.BindsModule.class,
        SAuthPinRegistrationViewModel_HiltModules.BindsModule.class,
        SHPMainViewModel_HiltModules.BindsModule.class,
        SPlusSampleModule.class,
        ShinhanCertLoginRouteViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelSubcomponent implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // The factory passes the ViewModel's SavedStateHandle in through this builder before build(),
    // which is why any binding in this subcomponent can take a SavedStateHandle without a module
    // providing one.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Fragment subcomponent, a child of the activity one, so fragments see activity, retained and
   * root bindings. Its only module is the builder module that makes view-with-fragment its child.
   * Each injector adds one fragment's inject method, and dialog fragments are listed the same way
   * as ordinary ones. DefaultViewModelFactories.FragmentEntryPoint gives fragments the same
   * Hilt-aware ViewModel factory that activities get, so a fragment-scoped ViewModel lookup
   * follows the same key-set rule.
   */
  @Subcomponent(
      modules = SuperSolApp_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentSubcomponent implements AppUpdateFullDialogFragment_GeneratedInjector,
      AccountBottomSheetFragment_GeneratedInjector,
      PermissionGuideFragment_GeneratedInjector,
      LoginMethodSelectFragment_GeneratedInjector,
      AlimPinLoginGuideDialogFragment_GeneratedInjector,
      AlimiPinLoginFragment_GeneratedInjector,
      SAuthBioLoginFragment_GeneratedInjector,
      SAuthPatternLoginFragment_GeneratedInjector,
      SAuthPinLoginFragment_GeneratedInjector,
      DevCiListFragment_GeneratedInjector,
      DevCiLoginFragment_GeneratedInjector,
      NoticeFullDialogFragment_GeneratedInjector,
      NoticeFullWebDialogFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Obtained by Hilt's fragment component manager through the activity's
     * FragmentComponentBuilderEntryPoint. The manager supplies the fragment instance before
     * build(), so one instance exists per injected fragment, and the fragment's host activity must
     * already be injected.
     */
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules, so a view inside a fragment can use only what it inherits from the fragment,
   * activity, retained and root components, plus the View handed to its builder.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentSubcomponent implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Reached through the fragment subcomponent's ViewWithFragmentComponentBuilderEntryPoint; the
     * view instance is supplied before build(), and there must be a fragment to supply it.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Hangs off the activity subcomponent instead of a fragment, so a view injected here cannot
   * depend on any fragment binding. Like the fragment-hosted variant, it declares no modules of
   * its own.
   */
  @Subcomponent
  public abstract static class ViewSubcomponent implements ViewComponent,
      GeneratedComponent {
    /**
     * Reached through the activity subcomponent's ViewComponentBuilderEntryPoint, with the view
     * passed in before build().
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Service subcomponent, a child of the root rather than of any activity, so service injection
   * sees only root-component bindings. FCMPushService_GeneratedInjector contributes the inject
   * method for that service class.
   */
  @Subcomponent
  public abstract static class ServiceSubcomponent implements FCMPushService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Built through the root's ServiceComponentBuilderEntryPoint; Hilt's service component manager
     * passes the service instance before build(), so one instance exists per injected service.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @dagger.Module(
      subcomponents = SuperSolApp_HiltComponents.ViewWithFragmentC.class
  )
  public interface ViewWithFragmentBindingModule {
    @Binds
    ViewWithFragmentComponentBuilder bindViewWithFragmentBuilder(
        ViewWithFragmentSubcomponent.Builder builder);
  }

  /**
   * Declares the fragment-level subcomponent as a child of the installing component and exposes
   * its builder under Hilt's generic fragment builder type.
   */
  @dagger.Module(
      subcomponents = SuperSolApp_HiltComponents.FragmentC.class
  )
  public interface FragmentBindingModule {
    /**
     * Aliases FragmentComponentBuilder to FragmentSubcomponent.Builder; this relies on the Builder
     * extending that interface.
     */
    @Binds
    FragmentComponentBuilder bindFragmentBuilder(FragmentSubcomponent.Builder builder);
  }

  /**
   * Declares the activity-hosted view subcomponent as a child of the installing component, with
   * its builder exposed under the generic view builder type.
   */
  @dagger.Module(
      subcomponents = SuperSolApp_HiltComponents.ViewC.class
  )
  public interface ViewBindingModule {
    /**
     * Aliases ViewComponentBuilder to ViewSubcomponent.Builder, so callers depend only on Hilt's
     * interface and never on the nested type.
     */
    @Binds
    ViewComponentBuilder bindViewBuilder(ViewSubcomponent.Builder builder);
  }

  /**
   * Declares the ViewModel subcomponent as a child of the installing component, so the installing
   * component's bindings become visible to every ViewModel built through it.
   */
  @dagger.Module(
      subcomponents = SuperSolApp_HiltComponents.ViewModelC.class
  )
  public interface ViewModelBindingModule {
    /**
     * Aliases ViewModelComponentBuilder to ViewModelSubcomponent.Builder; the factory asks for the
     * generic type, so this alias decides which subcomponent each ViewModel gets.
     */
    @Binds
    ViewModelComponentBuilder bindViewModelBuilder(ViewModelSubcomponent.Builder builder);
  }

  /**
   * Declares the activity subcomponent as a child of the installing component and exposes its
   * builder under Hilt's generic activity builder type.
   */
  @dagger.Module(
      subcomponents = SuperSolApp_HiltComponents.ActivityC.class
  )
  public interface ActivityBindingModule {
    /**
     * Aliases ActivityComponentBuilder to ActivitySubcomponent.Builder; this is valid because that
     * Builder extends ActivityComponentBuilder.
     */
    @Binds
    ActivityComponentBuilder bindActivityBuilder(ActivitySubcomponent.Builder builder);
  }

  /**
   * Declares the retained subcomponent as a child of the installing component, so the retained
   * scope inherits that component's bindings.
   */
  @dagger.Module(
      subcomponents = SuperSolApp_HiltComponents.ActivityRetainedC.class
  )
  public interface ActivityRetainedBindingModule {
    /**
     * Aliases ActivityRetainedComponentBuilder to ActivityRetainedSubcomponent.Builder, which is
     * what the retained builder entry point hands back.
     */
    @Binds
    ActivityRetainedComponentBuilder bindActivityRetainedBuilder(
        ActivityRetainedSubcomponent.Builder builder);
  }

  /**
   * Declares the service subcomponent as a child of the installing component and exposes its
   * builder under the generic service builder type.
   */
  @dagger.Module(
      subcomponents = SuperSolApp_HiltComponents.ServiceC.class
  )
  public interface ServiceBindingModule {
    /**
     * Aliases ServiceComponentBuilder to ServiceSubcomponent.Builder; as with the other aliases,
     * it holds only while that Builder extends the Hilt interface.
     */
    @Binds
    ServiceComponentBuilder bindServiceBuilder(ServiceSubcomponent.Builder builder);
  }
}
