package com.allelor.scaletickets.modules.base;

import android.content.SharedPreferences;

import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.module_commons.prefs.StringPreference;
import com.allelor.scaletickets.ScaleTicketApplication;
import com.allelor.scaletickets.data.ResourceEndpoints;
import com.allelor.scaletickets.data.model.AnalyticsEvents;
import com.allelor.scaletickets.data.model.ApplicationMetadata;
import com.allelor.scaletickets.data.service.AppAuthService;
import com.allelor.scaletickets.data.service.ConfigService;
import com.allelor.scaletickets.data.service.FailedLoginService;
import com.allelor.scaletickets.data.service.OldAuthService;
import com.allelor.scaletickets.data.service.UserService;
import com.allelor.scaletickets.data.service.retrofit.AppService;
import com.allelor.scaletickets.data.service.retrofit.AuthApi;
import com.allelor.scaletickets.data.utils.AuthStatePreference;
import com.allelor.scaletickets.data.utils.JsonPreferenceProvider;
import com.allelor.scaletickets.modules.NetworkModule;
import com.allelor.scaletickets.modules.ReleaseEndpointModule;
import com.allelor.scaletickets.modules.ReleaseEndpointModule_ProvideAppAuthDataFactory;
import com.allelor.scaletickets.modules.ReleaseEndpointModule_ProvideAuthApiFactory;
import com.allelor.scaletickets.modules.apis.StwApiModule;
import com.allelor.scaletickets.utils.JsonPreference;
import com.allelor.scaletickets.utils.TrackersUtil;
import com.allelor.scaletickets.view.AppContainer;
import com.allelor.scaletickets.view.auth.appauth.AppAuthData;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.matomo.sdk.Tracker;
import org.matomo.sdk.dispatcher.Packet;

/**
 * The app's singletons, made by the committed modules' @Provides methods (through their committed factories where
 * one exists), each once, on first use. AppInjector hands them to the screens.
 */
public class AppGraph {
    private final BaseDataModule baseDataModule = new BaseDataModule();
    private final AnalyticsModule analyticsModule = new AnalyticsModule();
    private final ReleaseEndpointModule releaseEndpointModule = new ReleaseEndpointModule();
    private final NetworkModule networkModule = new NetworkModule();
    private final StwApiModule stwApiModule = new StwApiModule();

    final Provider<SharedPreferences> sharedPreferences;
    final Provider<SharedPreferences> authSharedPreferences;
    final Provider<StringPreference> accessToken;
    final Provider<StringPreference> sendCode;
    final Provider<StringPreference> lastLoginAttemptedPhoneNumber;
    final Provider<StringPreference> previousPhone;
    final Provider<BooleanPreference> isFirstLaunch;
    final Provider<BooleanPreference> completedOnboarding;
    final Provider<BooleanPreference> submittedRequestContact;
    final Provider<JsonPreferenceProvider> jsonPreferenceProvider;
    final Provider<JsonPreference<ApplicationMetadata>> applicationMetadataPref;
    final Provider<AuthStatePreference> authStatePreference;

    final Provider<FirebaseAnalytics> firebaseAnalytics;
    final Provider<Packet> dryRunTarget;
    final Provider<Tracker> tracker;
    final Provider<TrackersUtil> trackersUtil;
    final Provider<AnalyticsEvents> analyticsEvents;

    final Provider<ResourceEndpoints.Endpoint> endpoint;
    final Provider<Gson> gson;
    final Provider<OkHttpClient> apiClient;
    final Provider<Boolean> isMockMode;
    final Provider<Boolean> isExternalBuild;
    final Provider<String> stwEndpoint;
    final Provider<AppContainer> appContainer;
    final Provider<AppAuthData> appAuthData;
    final Provider<AuthApi> authApi;
    final Provider<AppService> appService;

    final Provider<UserService> userService;
    final Provider<ConfigService> configService;
    final Provider<AppAuthService> appAuthService;
    final Provider<OldAuthService> oldAuthService;
    final Provider<FailedLoginService> failedLoginService;

    public AppGraph(ScaleTicketApplication application) {
        sharedPreferences = single(() -> baseDataModule.provideSharedPreferences(application));
        authSharedPreferences = single(() -> baseDataModule.provideAuthSharedPreferences(application));
        accessToken = single(BaseDataModule_ProvideAccessTokenFactory.create(baseDataModule, authSharedPreferences));
        sendCode = single(() -> baseDataModule.provideSendCode(sharedPreferences.get()));
        lastLoginAttemptedPhoneNumber = single(() ->
                baseDataModule.provideLastLoginAttemptedPhoneNumber(sharedPreferences.get()));
        previousPhone = single(() -> baseDataModule.providePreviousPhone(sharedPreferences.get()));
        isFirstLaunch = single(() -> baseDataModule.provideIsFirstLaunch(sharedPreferences.get()));
        completedOnboarding = single(() -> baseDataModule.provideCompletedOnboarding(sharedPreferences.get()));
        submittedRequestContact = single(() ->
                baseDataModule.provideSubmittedRequestContact(sharedPreferences.get()));
        gson = single(networkModule::provideGson);
        jsonPreferenceProvider = single(() ->
                baseDataModule.provideJsonPreferenceProvider(sharedPreferences.get(), gson.get()));
        applicationMetadataPref = single(() ->
                baseDataModule.provideApplicationMetadata(sharedPreferences.get(), gson.get()));
        authStatePreference = single(() -> baseDataModule.provideAuthState(sharedPreferences.get()));

        firebaseAnalytics = single(() -> analyticsModule.provideFirebaseAnalytics(application));
        dryRunTarget = single(analyticsModule::provideDryRunTarget);
        tracker = single(() -> analyticsModule.provideMatomoTracker(
                application, dryRunTarget.get(), baseDataModule.provideIsLocalBuild()));
        trackersUtil = single(() -> new TrackersUtil(tracker.get(), firebaseAnalytics.get()));
        analyticsEvents = single(AnalyticsModule_ProvideAnalyticsFactory.create(analyticsModule, trackersUtil));

        endpoint = single(releaseEndpointModule::provideEndpoint);
        apiClient = single(() -> networkModule.provideApiClient(accessToken.get()));
        isMockMode = single(() -> networkModule.provideIsMockMode(endpoint.get()));
        isExternalBuild = single(networkModule::provideIsExternalBuild);
        stwEndpoint = single(networkModule::provideStwEndpoint);
        appContainer = single(networkModule::provideAppContainer);
        appAuthData = single(ReleaseEndpointModule_ProvideAppAuthDataFactory.create(releaseEndpointModule, tracker));
        authApi = single(ReleaseEndpointModule_ProvideAuthApiFactory.create(
                releaseEndpointModule, apiClient, gson, appAuthData));
        appService = single(() -> stwApiModule.provideAppService(apiClient.get(), gson.get(), stwEndpoint.get()));

        userService = single(() -> new UserService(appService.get()));
        configService = single(() -> new ConfigService(
                appService.get(), appAuthData.get().getCompanySlug(), applicationMetadataPref.get()));
        appAuthService = single(() -> new AppAuthService(
                appAuthData.get(), authStatePreference.get(), accessToken.get()));
        oldAuthService = single(() -> new OldAuthService(appService.get(), accessToken.get()));
        failedLoginService = single(() -> new FailedLoginService(appService.get()));
    }

    private static <T> Provider<T> single(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    public StringPreference accessToken() {
        return accessToken.get();
    }

    public AuthStatePreference authStatePreference() {
        return authStatePreference.get();
    }

    public AuthApi authApi() {
        return authApi.get();
    }

    public UserService userService() {
        return userService.get();
    }

    public TrackersUtil trackersUtil() {
        return trackersUtil.get();
    }

    public Gson gson() {
        return gson.get();
    }
}
