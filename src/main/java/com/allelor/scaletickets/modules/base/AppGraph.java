/*
 * Wires the app's object graph by hand. Each module is created once, and the constructor assigns
 * one lazily resolved, cached provider per binding. A provider's lambda calls get() on the
 * providers it needs, so asking for a service builds its whole dependency chain on first use and
 * reuses it afterwards. Since each lambda reads final fields, a provider must be assigned above
 * every lambda that uses it, or the class no longer compiles. The public accessors at the end
 * serve code that reaches the graph through ScaleTicketApplication, such as AuthServiceCompat.
 */
package com.allelor.scaletickets.modules.base;

import android.content.SharedPreferences;

import com.allelor.module_commons.prefs.BooleanPreference;
import com.allelor.module_commons.prefs.StringPreference;
import com.allelor.scaletickets.ScaleTicketApplication;
import com.allelor.scaletickets.data.HashMapPreference;
import com.allelor.scaletickets.data.ResourceEndpoints;
import com.allelor.scaletickets.data.domain.cashbids.CashBidDomain;
import com.allelor.scaletickets.data.domain.cashbids.MicroCashBidDomain;
import com.allelor.scaletickets.data.domain.cashbids.StwCashBidDomain;
import com.allelor.scaletickets.data.mock.MockCashBidApi;
import com.allelor.scaletickets.data.model.AnalyticsEvents;
import com.allelor.scaletickets.data.model.ApplicationMetadata;
import com.allelor.scaletickets.data.service.CommodityBalanceService;
import com.allelor.scaletickets.data.service.ConfigService;
import com.allelor.scaletickets.data.service.CustomEntityService;
import com.allelor.scaletickets.data.service.SettlementService;
import com.allelor.scaletickets.data.mock.MockFileApi;
import com.allelor.scaletickets.data.service.EsignService;
import com.allelor.scaletickets.data.service.FileService;
import com.allelor.scaletickets.data.service.FeedbackService;
import com.allelor.scaletickets.data.service.AppAuthService;
import com.allelor.scaletickets.data.service.FailedLoginService;
import com.allelor.scaletickets.data.service.OldAuthService;
import com.allelor.scaletickets.data.service.UserService;
import com.allelor.scaletickets.data.mock.MockFuturesApi;
import com.allelor.scaletickets.data.service.FuturesService;
import com.allelor.scaletickets.data.service.retrofit.api.FuturesApi;
import com.allelor.scaletickets.modules.apis.FuturesApiModule;
import com.allelor.scaletickets.data.service.retrofit.AppService;
import com.allelor.scaletickets.data.service.retrofit.AuthApi;
import com.allelor.scaletickets.data.service.retrofit.api.FileApi;
import com.allelor.scaletickets.data.model.ConfigLocation;
import com.allelor.scaletickets.data.service.CashBidService;
import com.allelor.scaletickets.data.service.FavoritedLocationService;
import com.allelor.scaletickets.data.service.MicroCashBidService;
import com.allelor.scaletickets.data.service.retrofit.api.CashBidApi;
import com.allelor.scaletickets.data.utils.AuthStatePreference;
import com.allelor.scaletickets.data.utils.JsonPreferenceProvider;
import com.allelor.scaletickets.modules.NetworkModule;
import com.allelor.scaletickets.modules.ReleaseEndpointModule;
import com.allelor.scaletickets.modules.ReleaseEndpointModule_ProvideAppAuthDataFactory;
import com.allelor.scaletickets.modules.ReleaseEndpointModule_ProvideAuthApiFactory;
import com.allelor.scaletickets.modules.apis.FilesApiModule;
import com.allelor.scaletickets.modules.apis.CashBidApiModule;
import com.allelor.scaletickets.modules.apis.StwApiModule;
import com.allelor.scaletickets.modules.apis.OfferApiModule;
import com.allelor.scaletickets.data.domain.offers.MicroOfferDomain;
import com.allelor.scaletickets.data.service.MicroOfferService;
import com.allelor.scaletickets.data.service.OfferService;
import com.allelor.scaletickets.data.service.StwOfferService;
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
    /**
     * The module instances are created before the constructor body runs, so method references such
     * as networkModule::provideGson can bind to them.
     */
    private final BaseDataModule baseDataModule = new BaseDataModule();
    private final AnalyticsModule analyticsModule = new AnalyticsModule();
    private final ReleaseEndpointModule releaseEndpointModule = new ReleaseEndpointModule();
    private final NetworkModule networkModule = new NetworkModule();
    private final StwApiModule stwApiModule = new StwApiModule();
    private final FilesApiModule filesApiModule = new FilesApiModule();
    private final CashBidApiModule cashBidApiModule = new CashBidApiModule();
    private final FuturesApiModule futuresApiModule = new FuturesApiModule();
    private final OfferApiModule offerApiModule = new OfferApiModule();

    /**
     * The general preferences file; every preference binding below except accessToken reads from
     * it.
     */
    final Provider<SharedPreferences> sharedPreferences;
    /**
     * A separate file, which accessToken is the only binding in this graph to use.
     */
    final Provider<SharedPreferences> authSharedPreferences;
    /**
     * One shared instance: the API client's interceptor, AppAuthService, OldAuthService and
     * AuthServiceCompat all use this StringPreference. A token stored through it is therefore sent
     * on the next request.
     */
    final Provider<StringPreference> accessToken;
    final Provider<StringPreference> sendCode;
    final Provider<StringPreference> lastLoginAttemptedPhoneNumber;
    final Provider<StringPreference> previousPhone;
    final Provider<BooleanPreference> isFirstLaunch;
    final Provider<BooleanPreference> completedOnboarding;
    final Provider<BooleanPreference> submittedRequestContact;
    /**
     * Built from the same file and Gson as applicationMetadataPref; the deleteAll extension clears
     * its JSON values.
     */
    final Provider<JsonPreferenceProvider> jsonPreferenceProvider;
    final Provider<JsonPreference<ApplicationMetadata>> applicationMetadataPref;
    /**
     * Kept in the general file, unlike accessToken; AuthServiceCompat.logout deletes both.
     */
    final Provider<AuthStatePreference> authStatePreference;

    final Provider<FirebaseAnalytics> firebaseAnalytics;
    final Provider<Packet> dryRunTarget;
    final Provider<Tracker> tracker;
    final Provider<TrackersUtil> trackersUtil;
    final Provider<AnalyticsEvents> analyticsEvents;

    /**
     * The environment that picks the files, cash bid, futures and offers hosts and the mock mode.
     * The app API's base comes from stwEndpoint alone.
     */
    final Provider<ResourceEndpoints.Endpoint> endpoint;
    final Provider<Gson> gson;
    /**
     * The client with the token and URL-override interceptors; every API in this graph except the
     * file API is built on it.
     */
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
    final Provider<SettlementService> settlementService;
    final Provider<CommodityBalanceService> commodityBalanceService;
    final Provider<CustomEntityService> customEntityService;

    /**
     * Built apart from apiClient, from isExternalBuild alone.
     */
    final Provider<OkHttpClient> filesClient;
    final Provider<String> filesEndpoint;
    final Provider<FileApi> fileApi;
    final Provider<FileService> fileService;
    final Provider<EsignService> esignService;
    final Provider<FeedbackService> feedbackService;

    /**
     * Saved locations by key, in the general file; FavoritedLocationService is its only user here.
     */
    final Provider<HashMapPreference<String, ConfigLocation>> configLocations;
    final Provider<String> cashBidEndpoint;
    final Provider<MockCashBidApi> mockCashBidApi;
    final Provider<CashBidApi> cashBidApi;
    final Provider<MicroCashBidDomain> microCashBidDomain;
    final Provider<StwCashBidDomain> stwCashBidDomain;
    final Provider<CashBidDomain> cashBidDomain;
    final Provider<CashBidService> cashBidService;
    final Provider<MicroCashBidService> microCashBidService;
    final Provider<FavoritedLocationService> favoritedLocationService;
    final Provider<FuturesApi> futuresApi;
    final Provider<FuturesService> futuresService;
    final Provider<MicroOfferService> microOfferService;
    final Provider<StwOfferService> stwOfferService;
    final Provider<OfferService> offerService;
    final Provider<AppAuthService> appAuthService;
    final Provider<OldAuthService> oldAuthService;
    final Provider<FailedLoginService> failedLoginService;

    /**
     * Every binding is wrapped by single, so its lambda runs only on the first get() and at most
     * once.
     */
    public AppGraph(ScaleTicketApplication application) {
        sharedPreferences = single(() -> baseDataModule.provideSharedPreferences(application));
        authSharedPreferences = single(() -> baseDataModule.provideAuthSharedPreferences(application));
        // The factory receives the authSharedPreferences provider itself, not its value, and is
        // wrapped like the lambdas.
        accessToken = single(BaseDataModule_ProvideAccessTokenFactory.create(baseDataModule, authSharedPreferences));
        sendCode = single(() -> baseDataModule.provideSendCode(sharedPreferences.get()));
        lastLoginAttemptedPhoneNumber = single(() ->
                baseDataModule.provideLastLoginAttemptedPhoneNumber(sharedPreferences.get()));
        previousPhone = single(() -> baseDataModule.providePreviousPhone(sharedPreferences.get()));
        isFirstLaunch = single(() -> baseDataModule.provideIsFirstLaunch(sharedPreferences.get()));
        completedOnboarding = single(() -> baseDataModule.provideCompletedOnboarding(sharedPreferences.get()));
        submittedRequestContact = single(() ->
                baseDataModule.provideSubmittedRequestContact(sharedPreferences.get()));
        // Assigned before the two JSON preferences whose lambdas read gson.get(), as those lambdas
        // require.
        gson = single(networkModule::provideGson);
        jsonPreferenceProvider = single(() ->
                baseDataModule.provideJsonPreferenceProvider(sharedPreferences.get(), gson.get()));
        applicationMetadataPref = single(() ->
                baseDataModule.provideApplicationMetadata(sharedPreferences.get(), gson.get()));
        authStatePreference = single(() -> baseDataModule.provideAuthState(sharedPreferences.get()));

        firebaseAnalytics = single(() -> analyticsModule.provideFirebaseAnalytics(application));
        dryRunTarget = single(analyticsModule::provideDryRunTarget);
        // provideIsLocalBuild is called directly, not through a provider, once when the tracker is
        // first built.
        tracker = single(() -> analyticsModule.provideMatomoTracker(
                application, dryRunTarget.get(), baseDataModule.provideIsLocalBuild()));
        // The first request for trackersUtil builds the tracker and Firebase Analytics.
        trackersUtil = single(() -> new TrackersUtil(tracker.get(), firebaseAnalytics.get()));
        analyticsEvents = single(AnalyticsModule_ProvideAnalyticsFactory.create(analyticsModule, trackersUtil));

        endpoint = single(releaseEndpointModule::provideEndpoint);
        // Needs only accessToken; the client keeps that same StringPreference and reads it on each
        // request.
        apiClient = single(() -> networkModule.provideApiClient(accessToken.get()));
        isMockMode = single(() -> networkModule.provideIsMockMode(endpoint.get()));
        isExternalBuild = single(networkModule::provideIsExternalBuild);
        stwEndpoint = single(networkModule::provideStwEndpoint);
        appContainer = single(networkModule::provideAppContainer);
        // appAuthData's factory is handed the tracker provider. authApi's factory is handed
        // apiClient, gson and appAuthData, so appAuthData must be assigned before it.
        appAuthData = single(ReleaseEndpointModule_ProvideAppAuthDataFactory.create(releaseEndpointModule, tracker));
        authApi = single(ReleaseEndpointModule_ProvideAuthApiFactory.create(
                releaseEndpointModule, apiClient, gson, appAuthData));
        // The app API, shared by most services below, from the user and config services to the
        // login services.
        appService = single(() -> stwApiModule.provideAppService(apiClient.get(), gson.get(), stwEndpoint.get()));

        userService = single(() -> new UserService(appService.get()));
        // The slug passed is the one appAuthData holds when configService is first built, and it
        // stays fixed for this service.
        configService = single(() -> new ConfigService(
                appService.get(), appAuthData.get().getCompanySlug(), applicationMetadataPref.get()));
        settlementService = single(() -> new SettlementService(appService.get()));
        commodityBalanceService = single(() -> new CommodityBalanceService(appService.get()));
        customEntityService = single(() -> new CustomEntityService(appService.get()));

        // The file client and endpoint are their own bindings, built only when the file API is
        // first needed.
        filesClient = single(() -> filesApiModule.provideFilesOkHttpClient(isExternalBuild.get()));
        filesEndpoint = single(() -> filesApiModule.provideFilesEndpoint(endpoint.get()));
        // A new MockFileApi is made inside the lambda, so at most one exists, and the module
        // receives it even when isMockMode is false.
        fileApi = single(() -> filesApiModule.provideFileApi(
                filesClient.get(), gson.get(), filesEndpoint.get(), isMockMode.get(), new MockFileApi()));
        fileService = single(() -> new FileService(fileApi.get()));
        esignService = single(() -> new EsignService(appService.get()));
        feedbackService = single(() -> new FeedbackService(appService.get()));

        configLocations = single(() -> baseDataModule.provideConfigLocations(sharedPreferences.get()));
        cashBidEndpoint = single(() -> cashBidApiModule.provideCashBidEndpoint(endpoint.get()));
        // Unlike the file and futures mocks, the cash bid mock is a binding of its own.
        mockCashBidApi = single(MockCashBidApi::new);
        cashBidApi = single(() -> cashBidApiModule.provideCashBidApi(
                apiClient.get(), gson.get(), cashBidEndpoint.get(), isMockMode.get(), mockCashBidApi.get()));
        // The micro domain reads both the cash bid API and the app API.
        microCashBidDomain = single(() -> new MicroCashBidDomain(cashBidApi.get(), appService.get()));
        stwCashBidDomain = single(() -> new StwCashBidDomain(appService.get()));
        // cashBidDomain and microCashBidService both see the same microCashBidDomain instance.
        cashBidDomain = single(() -> new CashBidDomain(microCashBidDomain.get(), stwCashBidDomain.get()));
        cashBidService = single(() -> new CashBidService(cashBidDomain.get()));
        microCashBidService = single(() -> new MicroCashBidService(microCashBidDomain.get()));
        favoritedLocationService = single(() -> new FavoritedLocationService(configLocations.get()));
        // The futures endpoint is computed inline from endpoint rather than kept as a binding, and
        // the MockFuturesApi is built with the shared Gson.
        futuresApi = single(() -> futuresApiModule.provideFuturesApi(apiClient.get(), gson.get(),
                futuresApiModule.provideFuturesEndpoint(endpoint.get()), isMockMode.get(), new MockFuturesApi(gson.get())));
        futuresService = single(() -> new FuturesService(futuresApi.get()));
        // The offers API and its domain are made inline and held only by this service, so there is
        // one of each per graph.
        microOfferService = single(() -> new MicroOfferService(new MicroOfferDomain(
                offerApiModule.provideOfferApi(apiClient.get(), gson.get(), endpoint.get()))));
        // Takes the same MicroOfferService instance, so the offers it forwards go through that
        // shared service.
        stwOfferService = single(() -> new StwOfferService(appService.get(), microOfferService.get()));
        offerService = single(() -> new OfferService(appService.get()));
        // AppAuthService gets the AppAuth state and the access token, the two values
        // AuthServiceCompat.logout deletes.
        appAuthService = single(() -> new AppAuthService(
                appAuthData.get(), authStatePreference.get(), accessToken.get()));
        // The legacy login writes through the same accessToken instance.
        oldAuthService = single(() -> new OldAuthService(appService.get(), accessToken.get()));
        failedLoginService = single(() -> new FailedLoginService(appService.get()));
    }

    /**
     * DoubleCheck caches the first value under a lock, so concurrent first calls still build one
     * instance. If the delegate throws, nothing is cached and a later get() tries again.
     */
    private static <T> Provider<T> single(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    /**
     * The first call builds the auth preferences file; AuthServiceCompat reads this for loggedIn
     * and deletes it on logout.
     */
    public StringPreference accessToken() {
        return accessToken.get();
    }

    /**
     * Reads the general preferences file; logout deletes it together with the token.
     */
    public AuthStatePreference authStatePreference() {
        return authStatePreference.get();
    }

    /**
     * Its factory holds the apiClient, gson and appAuthData providers.
     */
    public AuthApi authApi() {
        return authApi.get();
    }

    /**
     * The first call builds appService, and through it apiClient and gson.
     */
    public UserService userService() {
        return userService.get();
    }

    /**
     * Builds the tracker and Firebase Analytics on the first call if no earlier binding has done
     * so.
     */
    public TrackersUtil trackersUtil() {
        return trackersUtil.get();
    }

    /**
     * The same Gson the API services and JSON preferences use, so values written with it read back
     * with the same naming and dates.
     */
    public Gson gson() {
        return gson.get();
    }
}
