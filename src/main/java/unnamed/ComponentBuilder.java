package unnamed;

import android.content.Context;

import com.selrilia.data.helper.LocalDataQueryImpl;
import com.selrilia.data.local.AlimiCompatDataSource;
import com.selrilia.data.local.AlimiDeviceIdLocalDataSource;
import com.selrilia.data.local.AppInfoLocalDataSource;
import com.selrilia.data.local.DeviceIdLocalDataSource;
import com.selrilia.data.local.IntroLocalDataSource;
import com.selrilia.data.local.SPlusLocalDataSource;
import com.selrilia.data.local.SessionTimer;
import com.selrilia.data.local.UserLocalDataSource;
import com.selrilia.data.local.sound.SoundLoader;
import com.selrilia.data.remote.EncryptDecryptDataSource;
import com.selrilia.data.remote.FDSRemoteDataSource;
import com.selrilia.data.remote.IntroRemoteDataSource;
import com.selrilia.data.remote.PushRemoteDataSource;
import com.selrilia.data.remote.PushTokenRemoteDataSource;
import com.selrilia.data.remote.SPlusRemoteDataSource;
import com.selrilia.data.remote.UserRemoteDataSource;
import com.selrilia.data.remote.api.LifeApi;
import com.selrilia.data.remote.api.impl.FDSApiImpl;
import com.selrilia.data.remote.api.impl.IntroApiSPlusImpl;
import com.selrilia.data.remote.api.impl.IntroSgpApiSPlusImpl;
import com.selrilia.data.remote.api.impl.PushApiSPlusImpl;
import com.selrilia.data.remote.api.impl.PushOpenApiSPlusImpl;
import com.selrilia.data.remote.api.impl.SPlusApiSPlusImpl;
import com.selrilia.data.remote.api.impl.UserApiImpl;
import com.selrilia.data.remote.api.impl.UserOpenApiSPlusImpl;
import com.selrilia.data.remote.helper.SPlusApiAdapter;
import com.selrilia.data.repository.CommonRepositoryImpl;
import com.selrilia.data.repository.DeviceRepositoryImpl;
import com.selrilia.data.repository.DeviceUserTypeRepositoryImpl;
import com.selrilia.data.repository.FDSRepositoryImpl;
import com.selrilia.data.repository.IntroRepositoryImpl;
import com.selrilia.data.repository.PushRepositoryImpl;
import com.selrilia.data.repository.SPlusRepositoryImpl;
import com.selrilia.data.repository.SessionTimerRepositoryImpl;
import com.selrilia.data.sharedplatform.SPlusApiClient;
import com.selrilia.data.sharedplatform.SPlusManager;
import com.selrilia.data.sharedplatform.SPlusOpenApiClient;
import com.selrilia.data.system.KeyguardDataSource;
import com.selrilia.data.system.TelephonyDataSource;
import com.selrilia.data.system.sound.SoundManager;
import com.selrilia.domain.repository.DeviceRepository;
import com.selrilia.domain.repository.DeviceUserTypeRepository;
import com.selrilia.domain.repository.SPlusRepository;
import com.selrilia.domain.repository.SessionTimerRepository;
import com.selrilia.domain.usecase.ApplyPushTokenSPlusUseCase;
import com.selrilia.domain.usecase.GetDeviceIdUseCase;
import com.selrilia.domain.usecase.IsDeviceUserRegisteredUseCase;
import com.selrilia.domain.usecase.IsIntroProcessDoneUseCase;
import com.selrilia.domain.usecase.LifecycleSessionTimerUseCase;
import com.selrilia.domain.usecase.NotificationGetSoundUriStringUseCase;
import com.selrilia.domain.usecase.PauseSessionTimerUseCase;
import com.selrilia.domain.usecase.ResumeSessionTimerUseCase;
import com.selrilia.domain.usecase.SendFDSRuleUseCase;
import com.selrilia.domain.usecase.StartDetectKillAppService;
import com.selrilia.supersol.SuperSolApp;
import com.selrilia.supersol.SuperSolApp_GeneratedInjector;
import com.selrilia.supersol.di.NetworkModule;
import com.selrilia.supersol.di.SafeOnPNSModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builder of the app-wide (singleton) component that Hilt_SuperSolApp's component supplier asks for. It stands for
 * Dagger's output for unnamed/SuperSolComponents (whose 42 modules exist nowhere), written for what the tree holds:
 * the component injects SuperSolApp, building each binding from the tree's constructors with the application context
 * of ApplicationContextModule. Where a missing module would bind an interface, the one class of the tree that
 * implements it is used (the data repositories, the S-Plus API classes); the two Retrofit APIs are made by the
 * NetworkModule Retrofit of their host (LIFE: LifeApi; SAFE_ON_PNS: the SafeOn PushApi, by SafeOnPNSModule), whose base
 * URLs are hidden.
 */
public final class ComponentBuilder {
  private ApplicationContextModule applicationContextModule;

  private ComponentBuilder() {
  }

  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  public ComponentBuilder applicationContextModule(ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
    return this;
  }

  public SingletonC build() {
    Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
    return new SingletonC(applicationContextModule);
  }

  /** The app component: one instance per application; @Singleton classes (and the session timer) once in it. */
  public static final class SingletonC implements SuperSolApp_GeneratedInjector {
    private final Context context;

    private final Provider<AlimiCompatDataSource> alimiCompatDataSourceProvider;

    private final Provider<PhishingEyesManager> phishingEyesManagerProvider;

    private final Provider<SessionTimerRepository> sessionTimerRepositoryProvider;

    private final Provider<IntroLocalDataSource> introLocalDataSourceProvider;

    private final NetworkModule networkModule = new NetworkModule();

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Json> jsonProvider;

    SingletonC(ApplicationContextModule applicationContextModule) {
      this.context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
      Provider<AlimiCompatDataSource> alimiCompatDataSource = () -> new AlimiCompatDataSource(context);
      this.alimiCompatDataSourceProvider = DoubleCheck.provider(alimiCompatDataSource);
      Provider<PhishingEyesManager> phishingEyesManager = () -> new PhishingEyesManager(context, deviceUserTypeRepository());
      this.phishingEyesManagerProvider = DoubleCheck.provider(phishingEyesManager);
      Provider<SessionTimerRepository> sessionTimerRepository = () -> new SessionTimerRepositoryImpl(new SessionTimer());
      this.sessionTimerRepositoryProvider = DoubleCheck.provider(sessionTimerRepository);
      Provider<IntroLocalDataSource> introLocalDataSource = IntroLocalDataSource::new;
      this.introLocalDataSourceProvider = DoubleCheck.provider(introLocalDataSource);
      Provider<OkHttpClient> okHttpClient = networkModule::provideOkHttpClient;
      this.okHttpClientProvider = DoubleCheck.provider(okHttpClient);
      Provider<Json> json = networkModule::provideJson;
      this.jsonProvider = DoubleCheck.provider(json);
    }

    private DeviceUserTypeRepository deviceUserTypeRepository() {
      return new DeviceUserTypeRepositoryImpl(alimiCompatDataSourceProvider.get(), new UserLocalDataSource(context));
    }

    private DeviceRepository deviceRepository() {
      return new DeviceRepositoryImpl(new DeviceIdLocalDataSource(context), new AlimiDeviceIdLocalDataSource(context),
          new TelephonyDataSource(context), new KeyguardDataSource(context), new SoundLoader(context),
          new SoundManager(context), deviceUserTypeRepository());
    }

    private SPlusApiAdapter sPlusApiAdapter() {
      return new SPlusApiAdapter(new SPlusApiClient(), new SPlusOpenApiClient(), jsonProvider.get());
    }

    private CommonRepositoryImpl commonRepository() {
      return new CommonRepositoryImpl(new AppInfoLocalDataSource(context));
    }

    private LocalDataQueryImpl localDataQuery() {
      return new LocalDataQueryImpl(commonRepository(), deviceRepository(), new PushTokenRemoteDataSource());
    }

    private SendFDSRuleUseCase sendFDSRuleUseCase() {
      return new SendFDSRuleUseCase(new FDSRepositoryImpl(new FDSRemoteDataSource(new FDSApiImpl(sPlusApiAdapter()),
          localDataQuery())));
    }

    private IsIntroProcessDoneUseCase isIntroProcessDoneUseCase() {
      return new IsIntroProcessDoneUseCase(new IntroRepositoryImpl(new IntroRemoteDataSource(
          new IntroApiSPlusImpl(sPlusApiAdapter()), new IntroSgpApiSPlusImpl(sPlusApiAdapter()), localDataQuery()),
          introLocalDataSourceProvider.get()));
    }

    private SPlusRepository sPlusRepository() {
      return new SPlusRepositoryImpl(new SPlusManager(context),
          new SPlusRemoteDataSource(new SPlusApiSPlusImpl(sPlusApiAdapter()), localDataQuery()),
          new SPlusLocalDataSource(context), deviceRepository(), commonRepository(),
          new UserRemoteDataSource(new UserApiImpl(sPlusApiAdapter()), new UserOpenApiSPlusImpl(sPlusApiAdapter()),
              localDataQuery()));
    }

    private ApplyPushTokenSPlusUseCase applyPushTokenSPlusUseCase() {
      Retrofit lifeRetrofit = networkModule.provideLifeRetrofit(okHttpClientProvider.get());
      Retrofit safeOnPnsRetrofit = networkModule.provideSafeOnPnsRetrofit(okHttpClientProvider.get(), jsonProvider.get());
      PushRemoteDataSource pushRemoteDataSource = new PushRemoteDataSource(new PushApiSPlusImpl(sPlusApiAdapter()),
          new PushOpenApiSPlusImpl(sPlusApiAdapter()), lifeRetrofit.create(LifeApi.class), localDataQuery(),
          new SafeOnPNSModule().provideSafeOnPushApi(safeOnPnsRetrofit));
      return new ApplyPushTokenSPlusUseCase(new PushRepositoryImpl(pushRemoteDataSource, new PushTokenRemoteDataSource(),
          new UserLocalDataSource(context), new EncryptDecryptDataSource()), sPlusRepository());
    }

    @Override
    public void injectSuperSolApp(SuperSolApp superSolApp) {
      SuperSolAppMembersInjector.create(
          () -> new LifecycleSessionTimerUseCase(new ResumeSessionTimerUseCase(sessionTimerRepositoryProvider.get()),
              new PauseSessionTimerUseCase(sessionTimerRepositoryProvider.get())),
          () -> new NotificationGetSoundUriStringUseCase(deviceRepository()),
          this::applyPushTokenSPlusUseCase,
          this::sendFDSRuleUseCase,
          this::isIntroProcessDoneUseCase,
          () -> new IsDeviceUserRegisteredUseCase(deviceUserTypeRepository()),
          () -> new StartDetectKillAppService(sPlusRepository()),
          () -> new GetDeviceIdUseCase(deviceRepository()),
          phishingEyesManagerProvider).injectMembers(superSolApp);
    }
  }
}
