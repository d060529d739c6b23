/*
 * Dispatches any object passed to inject to a type-specific injection path: activities go to
 * injectActivity, fragments go to injectFragment, and everything else, null included, is left
 * untouched. Each path walks an instanceof chain, builds the matching MembersInjector from the
 * providers on the shared AppGraph and applies it at once, so new injector objects are made on
 * every call and nothing is cached. Presenters reach their fragments in one of two ways. Some are
 * handed over as suppliers that build a new presenter, with the cast fragment as its view, when
 * invoked. Others are built immediately and assigned after the base fragment fields are injected.
 */
package com.allelor.scaletickets.modules.base;

import com.allelor.scaletickets.ScaleTicketApplication;
import com.allelor.scaletickets.data.service.ConfigService;
import com.allelor.scaletickets.view.BaseActivity;
import com.allelor.scaletickets.view.BaseActivity_MembersInjector;
import com.allelor.scaletickets.view.BaseFeatureActivity;
import com.allelor.scaletickets.view.BaseFeatureActivity_MembersInjector;
import com.allelor.scaletickets.view.BaseFragment;
import com.allelor.scaletickets.view.BaseFragment_MembersInjector;
import com.allelor.scaletickets.view.MainActivity;
import com.allelor.scaletickets.view.commoditybalances.CommodityBalancesActivity;
import com.allelor.scaletickets.view.commoditybalances.CommodityBalancesActivity_MembersInjector;
import com.allelor.scaletickets.view.commoditybalances.detail.CommodityBalanceDetailAdapter;
import com.allelor.scaletickets.view.commoditybalances.detail.CommodityBalanceDetailFragment;
import com.allelor.scaletickets.view.commoditybalances.detail.CommodityBalanceDetailFragment_MembersInjector;
import com.allelor.scaletickets.view.commoditybalances.detail.CommodityBalanceDetailPresenter;
import com.allelor.scaletickets.view.customentities.CustomEntitiesActivity;
import com.allelor.scaletickets.view.customentities.CustomEntitiesActivity_MembersInjector;
import com.allelor.scaletickets.view.customentities.fragment.CustomEntitiesFragment;
import com.allelor.scaletickets.view.customentities.fragment.CustomEntitiesFragment_MembersInjector;
import com.allelor.scaletickets.view.customentities.fragment.CustomEntityPresenter;
import com.allelor.scaletickets.view.deliverytickets.DeliveryTicketsActivity;
import com.allelor.scaletickets.view.deliverytickets.DeliveryTicketsActivity_MembersInjector;
import com.allelor.scaletickets.view.esign.EsignActivity;
import com.allelor.scaletickets.view.esign.EsignActivity_MembersInjector;
import com.allelor.scaletickets.view.esign.EsignListFragment;
import com.allelor.scaletickets.view.esign.EsignListFragment_MembersInjector;
import com.allelor.scaletickets.view.esign.EsignListPresenter;
import com.allelor.scaletickets.view.feedback.ReportIssueFragment;
import com.allelor.scaletickets.view.feedback.ReportIssueFragment_MembersInjector;
import com.allelor.scaletickets.view.feedback.ReportIssuePresenter;
import com.allelor.scaletickets.view.feedback.details.ReportIssueDetailsFragment;
import com.allelor.scaletickets.view.feedback.details.ReportIssueDetailsFragment_MembersInjector;
import com.allelor.scaletickets.view.feedback.details.ReportIssueDetailsPresenter;
import com.allelor.scaletickets.view.feedback.error.ReportIssueErrorFragment;
import com.allelor.scaletickets.view.feedback.success.ReportIssueSuccessFragment;
import com.allelor.scaletickets.view.feedback.success.ReportIssueSuccessFragment_MembersInjector;
import com.allelor.scaletickets.view.feedback.success.ReportIssueSuccessPresenter;
import com.allelor.scaletickets.view.cashbid.CashPriceActivity;
import com.allelor.scaletickets.view.cashbid.CashPriceActivity_MembersInjector;
import com.allelor.scaletickets.view.cashbid.detail.CashBidDetailFragment;
import com.allelor.scaletickets.view.cashbid.detail.CashBidDetailPresenter_Factory;
import com.allelor.scaletickets.view.cashbid.list.CashBidListFragment;
import com.allelor.scaletickets.view.cashbid.list.CashBidListPresenter_Factory;
import com.allelor.scaletickets.view.cashbid.location.CashBidLocationListFragment;
import com.allelor.scaletickets.view.cashbid.location.CashBidLocationListPresenter_Factory;
import com.allelor.scaletickets.view.futures.FuturesActivity;
import com.allelor.scaletickets.view.futures.FuturesActivity_MembersInjector;
import com.allelor.scaletickets.view.futures.list.FutureListFragment;
import com.allelor.scaletickets.view.futures.list.FutureListPresenter;
import com.allelor.scaletickets.view.makeoffer.cqg.CreateOfferActivity;
import com.allelor.scaletickets.view.makeoffer.cqg.CreateOfferActivity_MembersInjector;
import com.allelor.scaletickets.view.makeoffer.cqg.confirm.CqgConfirmOfferFragment;
import com.allelor.scaletickets.view.makeoffer.cqg.confirm.CqgConfirmOfferFragment_MembersInjector;
import com.allelor.scaletickets.view.makeoffer.cqg.confirm.CqgConfirmOfferPresenter_Factory;
import com.allelor.scaletickets.view.makeoffer.cqg.create.CreateOfferFragment;
import com.allelor.scaletickets.view.makeoffer.cqg.create.CreateOfferFragment_MembersInjector;
import com.allelor.scaletickets.view.makeoffer.cqg.create.CreateOfferPresenter_Factory;
import com.allelor.scaletickets.view.makeoffer.dtn.DtnCreateOfferActivity;
import com.allelor.scaletickets.view.makeoffer.dtn.DtnCreateOfferActivity_MembersInjector;
import com.allelor.scaletickets.view.makeoffer.dtn.create.DtnCreateOfferFragment;
import com.allelor.scaletickets.view.makeoffer.dtn.create.DtnCreateOfferFragment_MembersInjector;
import com.allelor.scaletickets.view.makeoffer.dtn.create.DtnCreateOfferPresenter_Factory;
import com.allelor.scaletickets.view.offer.detail.cqg.CqgOfferDetailFragment;
import com.allelor.scaletickets.view.offer.detail.cqg.CqgOfferDetailPresenter;
import com.allelor.scaletickets.view.offer.list.OfferListFragment;
import com.allelor.scaletickets.view.offer.list.OfferListPresenter_Factory;
import com.allelor.scaletickets.view.auth.AppAuthActivity;
import com.allelor.scaletickets.view.auth.AppAuthActivity_MembersInjector;
import com.allelor.scaletickets.view.auth.OldAuthActivity;
import com.allelor.scaletickets.view.auth.OldAuthActivity_MembersInjector;
import com.allelor.scaletickets.view.auth.sendcode.SendCodeFragment;
import com.allelor.scaletickets.view.auth.sendcode.SendCodePresenter_Factory;
import com.allelor.scaletickets.view.auth.verifycode.VerifyCodeFragment;
import com.allelor.scaletickets.view.auth.verifycode.VerifyCodeFragment_MembersInjector;
import com.allelor.scaletickets.view.auth.verifycode.VerifyCodePresenter_Factory;
import com.allelor.scaletickets.view.failedlogin.FailedLoginActivity;
import com.allelor.scaletickets.view.failedlogin.FailedLoginActivity_MembersInjector;
import com.allelor.scaletickets.view.failedlogin.current.FailedLoginFragment;
import com.allelor.scaletickets.view.failedlogin.current.FailedLoginFragment_MembersInjector;
import com.allelor.scaletickets.view.failedlogin.current.FailedLoginPresenter_Factory;
import com.allelor.scaletickets.view.onboarding.updates.UpdatesActivity;
import com.allelor.scaletickets.view.onboarding.updates.UpdatesActivity_MembersInjector;
import com.allelor.scaletickets.view.onboarding.welcome.WelcomeActivity;
import com.allelor.scaletickets.view.onboarding.welcome.WelcomeActivity_MembersInjector;
import com.allelor.scaletickets.view.onboarding.welcome.WelcomeFragment;
import com.allelor.scaletickets.view.onboarding.welcome.WelcomeFragment_MembersInjector;
import com.allelor.scaletickets.view.onboarding.welcome.WelcomePresenter;
import com.allelor.scaletickets.view.settlement.WalletActivity;
import com.allelor.scaletickets.view.settlement.WalletActivity_MembersInjector;
import com.allelor.scaletickets.view.settlement.detail.SettlementDetailFragment;
import com.allelor.scaletickets.view.settlement.detail.SettlementDetailFragment_MembersInjector;
import com.allelor.scaletickets.view.settlement.detail.SettlementDetailPresenter;
import com.allelor.scaletickets.view.settlement.list.SettlementListFragment;
import com.allelor.scaletickets.view.settlement.list.SettlementListFragment_MembersInjector;
import com.allelor.scaletickets.view.settlement.list.SettlementListPresenter;
import com.allelor.scaletickets.view.ticket.TicketActivity;
import com.allelor.scaletickets.view.ticket.TicketActivity_MembersInjector;
import com.allelor.scaletickets.view.workorders.WorkOrderActivity;
import com.allelor.scaletickets.view.workorders.WorkOrderActivity_MembersInjector;
import com.allelor.scaletickets.view.settings.settings.SettingsFragment;
import com.allelor.scaletickets.view.settings.settings.SettingsFragment_MembersInjector;
import com.allelor.scaletickets.view.settings.settings.SettingsPresenter_Factory;

import dagger.android.AndroidInjector;

/**
 * Injects each screen with the committed MembersInjector of its class, fed from the graph in the order of the
 * injector's constructor. Presenters that take their screen are made per injection, with the fragment as the view.
 */
public class AppInjector implements AndroidInjector<Object> {
    /**
     * Source of every provider read below; each branch pulls its dependencies from it at injection
     * time rather than keeping them in this class.
     */
    private final AppGraph graph;

    /**
     * No null check here: a null graph shows up only on the first injected activity or fragment,
     * as a NullPointerException when a provider field is read.
     */
    public AppInjector(AppGraph graph) {
        this.graph = graph;
    }

    /**
     * Activities are tested before fragments; an object of neither type, or null, fails both
     * instanceof checks and returns with no injection done.
     */
    @Override
    public void inject(Object instance) {
        if (instance instanceof BaseActivity) {
            injectActivity((BaseActivity) instance);
        } else if (instance instanceof BaseFragment) {
            injectFragment((BaseFragment) instance);
        }
    }

    /**
     * The first matching instanceof wins, so a class that also extends a type tested earlier takes
     * that earlier branch; a new activity must be placed above any supertype that is already
     * listed. Every branch except the last passes the same five providers in the order
     * accessToken, sendCode, analyticsEvents, jsonPreferenceProvider, appContainer, and that order
     * must match each create signature; if two of them share a type, a swap would still compile
     * and inject the wrong values.
     */
    private void injectActivity(BaseActivity activity) {
        // Local alias only shortens the long argument lists; it always refers to the same graph as
        // the field.
        AppGraph g = graph;
        if (activity instanceof WelcomeActivity) {
            // Each create call builds a new injector around the providers, and injectMembers then
            // sets the activity's fields; nothing is reused between injections.
            WelcomeActivity_MembersInjector.create(g.accessToken, g.sendCode, g.analyticsEvents,
                    g.jsonPreferenceProvider, g.appContainer).injectMembers((WelcomeActivity) activity);
        } else if (activity instanceof UpdatesActivity) {
            UpdatesActivity_MembersInjector.create(g.accessToken, g.sendCode, g.analyticsEvents,
                    g.jsonPreferenceProvider, g.appContainer).injectMembers((UpdatesActivity) activity);
        } else if (activity instanceof WalletActivity) {
            WalletActivity_MembersInjector.create(g.accessToken, g.sendCode, g.analyticsEvents,
                    g.jsonPreferenceProvider, g.appContainer).injectMembers((WalletActivity) activity);
        } else if (activity instanceof CommodityBalancesActivity) {
            CommodityBalancesActivity_MembersInjector.create(g.accessToken, g.sendCode, g.analyticsEvents,
                    g.jsonPreferenceProvider, g.appContainer).injectMembers((CommodityBalancesActivity) activity);
        } else if (activity instanceof CustomEntitiesActivity) {
            CustomEntitiesActivity_MembersInjector.create(g.accessToken, g.sendCode, g.analyticsEvents,
                    g.jsonPreferenceProvider, g.appContainer).injectMembers((CustomEntitiesActivity) activity);
        } else if (activity instanceof TicketActivity) {
            TicketActivity_MembersInjector.create(g.accessToken, g.sendCode, g.analyticsEvents,
                    g.jsonPreferenceProvider, g.appContainer).injectMembers((TicketActivity) activity);
        } else if (activity instanceof DeliveryTicketsActivity) {
            DeliveryTicketsActivity_MembersInjector.create(g.accessToken, g.sendCode, g.analyticsEvents,
                    g.jsonPreferenceProvider, g.appContainer).injectMembers((DeliveryTicketsActivity) activity);
        } else if (activity instanceof WorkOrderActivity) {
            WorkOrderActivity_MembersInjector.create(g.accessToken, g.sendCode, g.analyticsEvents,
                    g.jsonPreferenceProvider, g.appContainer).injectMembers((WorkOrderActivity) activity);
        } else if (activity instanceof EsignActivity) {
            EsignActivity_MembersInjector.create(g.accessToken, g.sendCode, g.analyticsEvents,
                    g.jsonPreferenceProvider, g.appContainer).injectMembers((EsignActivity) activity);
        } else if (activity instanceof CashPriceActivity) {
            CashPriceActivity_MembersInjector.create(g.accessToken, g.sendCode, g.analyticsEvents,
                    g.jsonPreferenceProvider, g.appContainer).injectMembers((CashPriceActivity) activity);
        } else if (activity instanceof FuturesActivity) {
            FuturesActivity_MembersInjector.create(g.accessToken, g.sendCode, g.analyticsEvents,
                    g.jsonPreferenceProvider, g.appContainer).injectMembers((FuturesActivity) activity);
        } else if (activity instanceof CreateOfferActivity) {
            CreateOfferActivity_MembersInjector.create(g.accessToken, g.sendCode, g.analyticsEvents,
                    g.jsonPreferenceProvider, g.appContainer).injectMembers((CreateOfferActivity) activity);
        } else if (activity instanceof DtnCreateOfferActivity) {
            DtnCreateOfferActivity_MembersInjector.create(g.accessToken, g.sendCode, g.analyticsEvents,
                    g.jsonPreferenceProvider, g.appContainer).injectMembers((DtnCreateOfferActivity) activity);
        } else if (activity instanceof AppAuthActivity) {
            // AppAuthActivity alone takes six providers after the common five, so its argument
            // order must be rechecked against its injector whenever either side changes.
            AppAuthActivity_MembersInjector.create(g.accessToken, g.sendCode, g.analyticsEvents,
                    g.jsonPreferenceProvider, g.appContainer, g.appAuthService, g.isMockMode, g.tracker,
                    g.lastLoginAttemptedPhoneNumber, g.submittedRequestContact, g.completedOnboarding)
                    .injectMembers((AppAuthActivity) activity);
        } else if (activity instanceof OldAuthActivity) {
            OldAuthActivity_MembersInjector.create(g.accessToken, g.sendCode, g.analyticsEvents,
                    g.jsonPreferenceProvider, g.appContainer).injectMembers((OldAuthActivity) activity);
        } else if (activity instanceof FailedLoginActivity) {
            FailedLoginActivity_MembersInjector.create(g.accessToken, g.sendCode, g.analyticsEvents,
                    g.jsonPreferenceProvider, g.appContainer).injectMembers((FailedLoginActivity) activity);
        } else if (activity instanceof BaseFeatureActivity) {
            // Catch-all for BaseFeatureActivity subtypes not matched above; it sits after them
            // because any listed activity that extends BaseFeatureActivity would otherwise stop
            // here and miss its own injector.
            BaseFeatureActivity_MembersInjector.create(g.accessToken, g.sendCode, g.analyticsEvents,
                    g.jsonPreferenceProvider, g.appContainer).injectMembers((BaseFeatureActivity) activity);
            // MainActivity is handled inside this branch, after the feature fields are set, and
            // gets two plain field assignments. configService is resolved through the graph now,
            // and isFirstLaunch is read once, so the activity holds the value current at
            // injection. A MainActivity that did not derive from BaseFeatureActivity would never
            // reach this check.
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).configService = configService();
                ((MainActivity) activity).isFirstLaunch = g.isFirstLaunch.get();
            }
        } else {
            // Any other BaseActivity gets only the base injector, which takes four providers and
            // no appContainer.
            BaseActivity_MembersInjector.create(g.accessToken, g.sendCode, g.analyticsEvents,
                    g.jsonPreferenceProvider).injectMembers(activity);
        }
    }

    /**
     * Same first-match chain as injectActivity. Most branches pass a lambda that captures the cast
     * fragment, so the presenter is built with the fragment as its view only when the injector
     * invokes the lambda, and the service providers inside it are resolved at that moment; each
     * invocation yields a new presenter. The shared leading arguments are trackersUtil and
     * submittedRequestContact, while the position of the presenter supplier and of any extra
     * providers follows each injector's own signature.
     */
    private void injectFragment(BaseFragment fragment) {
        AppGraph g = graph;
        if (fragment instanceof WelcomeFragment) {
            // Cast into a local so the lambda can capture the typed fragment.
            WelcomeFragment welcome = (WelcomeFragment) fragment;
            // configService and isFirstLaunch are read when the presenter is built, not when this
            // injector is created.
            WelcomeFragment_MembersInjector.create(g.trackersUtil, g.submittedRequestContact,
                    () -> new WelcomePresenter(welcome, configService(), g.isFirstLaunch.get()),
                    g.analyticsEvents, g.completedOnboarding).injectMembers(welcome);
        } else if (fragment instanceof SettlementListFragment) {
            SettlementListFragment list = (SettlementListFragment) fragment;
            // Here analyticsEvents comes before the presenter supplier, unlike the Welcome and
            // CustomEntities calls; the order follows this injector's parameters.
            SettlementListFragment_MembersInjector.create(g.trackersUtil, g.submittedRequestContact, g.analyticsEvents,
                    () -> new SettlementListPresenter(list, g.settlementService.get())).injectMembers(list);
        } else if (fragment instanceof SettlementDetailFragment) {
            SettlementDetailFragment detail = (SettlementDetailFragment) fragment;
            SettlementDetailFragment_MembersInjector.create(g.trackersUtil, g.submittedRequestContact,
                    () -> new SettlementDetailPresenter(detail, g.settlementService.get())).injectMembers(detail);
        } else if (fragment instanceof CommodityBalanceDetailFragment) {
            CommodityBalanceDetailFragment detail = (CommodityBalanceDetailFragment) fragment;
            // The adapter is passed as a constructor reference, so every call of that supplier
            // makes a new adapter, separate from the presenter supplier.
            CommodityBalanceDetailFragment_MembersInjector.create(g.trackersUtil, g.submittedRequestContact,
                    CommodityBalanceDetailAdapter::new,
                    () -> new CommodityBalanceDetailPresenter(detail, g.commodityBalanceService.get()))
                    .injectMembers(detail);
        } else if (fragment instanceof CustomEntitiesFragment) {
            CustomEntitiesFragment list = (CustomEntitiesFragment) fragment;
            CustomEntitiesFragment_MembersInjector.create(g.trackersUtil, g.submittedRequestContact,
                    () -> new CustomEntityPresenter(list, g.customEntityService.get()), g.analyticsEvents)
                    .injectMembers(list);
        } else if (fragment instanceof EsignListFragment) {
            EsignListFragment esign = (EsignListFragment) fragment;
            // Both esignService and fileService are resolved each time a presenter is built.
            EsignListFragment_MembersInjector.create(g.trackersUtil, g.submittedRequestContact,
                    () -> new EsignListPresenter(esign, g.esignService.get(), g.fileService.get())).injectMembers(esign);
        } else if (fragment instanceof SettingsFragment) {
            SettingsFragment settings = (SettingsFragment) fragment;
            // The presenter comes from the factory's newInstance instead of a constructor, and
            // stwEndpoint is passed as a provider for the injector to read, not as a value.
            SettingsFragment_MembersInjector.create(g.trackersUtil, g.submittedRequestContact,
                    () -> SettingsPresenter_Factory.newInstance(settings, g.userService.get()), g.stwEndpoint)
                    .injectMembers(settings);
        } else if (fragment instanceof ReportIssueFragment) {
            ReportIssueFragment report = (ReportIssueFragment) fragment;
            // This presenter needs only the fragment; no service is read from the graph.
            ReportIssueFragment_MembersInjector.create(g.trackersUtil, g.submittedRequestContact,
                    () -> new ReportIssuePresenter(report), g.analyticsEvents).injectMembers(report);
        } else if (fragment instanceof ReportIssueDetailsFragment) {
            ReportIssueDetailsFragment details = (ReportIssueDetailsFragment) fragment;
            ReportIssueDetailsFragment_MembersInjector.create(g.trackersUtil, g.submittedRequestContact,
                    () -> new ReportIssueDetailsPresenter(details, g.feedbackService.get())).injectMembers(details);
        } else if (fragment instanceof ReportIssueSuccessFragment) {
            // A constructor reference captures nothing, so unlike the other presenters this one is
            // not handed the fragment by this code.
            ReportIssueSuccessFragment_MembersInjector.create(g.trackersUtil, g.submittedRequestContact,
                    ReportIssueSuccessPresenter::new, g.analyticsEvents).injectMembers((ReportIssueSuccessFragment) fragment);
        } else if (fragment instanceof ReportIssueErrorFragment) {
            ReportIssueErrorFragment error = (ReportIssueErrorFragment) fragment;
            // The error screen has no injector of its own. Base fields are injected first, then a
            // ReportIssueDetailsPresenter is built right away with the error fragment as its view,
            // so feedbackService is resolved now and one presenter is created per injection.
            BaseFragment_MembersInjector.create(g.trackersUtil, g.submittedRequestContact).injectMembers(error);
            error.detailsPresenter = new ReportIssueDetailsPresenter(error, g.feedbackService.get());
        } else if (fragment instanceof FutureListFragment) {
            FutureListFragment futures = (FutureListFragment) fragment;
            // Same two-step pattern: base fields first, then an eagerly built presenter written
            // straight into the field.
            BaseFragment_MembersInjector.create(g.trackersUtil, g.submittedRequestContact).injectMembers(futures);
            futures.presenter = new FutureListPresenter(futures, g.futuresService.get());
        } else if (fragment instanceof CreateOfferFragment) {
            CreateOfferFragment create = (CreateOfferFragment) fragment;
            // Both micro services are resolved only when the injector invokes the supplier.
            CreateOfferFragment_MembersInjector.create(g.trackersUtil, g.submittedRequestContact,
                    () -> CreateOfferPresenter_Factory.newInstance(
                            create, g.microOfferService.get(), g.microCashBidService.get())).injectMembers(create);
        } else if (fragment instanceof DtnCreateOfferFragment) {
            DtnCreateOfferFragment create = (DtnCreateOfferFragment) fragment;
            // stwEndpoint's value, not its provider, goes to the presenter, read when the supplier
            // runs.
            DtnCreateOfferFragment_MembersInjector.create(g.trackersUtil, g.submittedRequestContact,
                    () -> DtnCreateOfferPresenter_Factory.newInstance(
                            create, g.stwOfferService.get(), g.stwEndpoint.get())).injectMembers(create);
        } else if (fragment instanceof CqgConfirmOfferFragment) {
            CqgConfirmOfferFragment confirm = (CqgConfirmOfferFragment) fragment;
            // Only stwOfferService is needed, read when the presenter is built.
            CqgConfirmOfferFragment_MembersInjector.create(g.trackersUtil, g.submittedRequestContact,
                    () -> CqgConfirmOfferPresenter_Factory.newInstance(confirm, g.stwOfferService.get()))
                    .injectMembers(confirm);
        } else if (fragment instanceof SendCodeFragment) {
            SendCodeFragment sendCode = (SendCodeFragment) fragment;
            BaseFragment_MembersInjector.create(g.trackersUtil, g.submittedRequestContact).injectMembers(sendCode);
            // Built eagerly after base injection, so every provider is read now.
            // ScaleTicketApplication.get() fills two separate parameters, so those positions
            // receive the same object.
            sendCode.sendCodePresenter = SendCodePresenter_Factory.newInstance(sendCode, g.oldAuthService.get(),
                    ScaleTicketApplication.get(), g.lastLoginAttemptedPhoneNumber.get(), g.sendCode.get(), ScaleTicketApplication.get(),
                    g.analyticsEvents.get());
        } else if (fragment instanceof VerifyCodeFragment) {
            VerifyCodeFragment verifyCode = (VerifyCodeFragment) fragment;
            // Unlike SendCodeFragment, the presenter is deferred to the supplier, so all of its
            // arguments are read when it runs, not at injection.
            VerifyCodeFragment_MembersInjector.create(g.trackersUtil, g.submittedRequestContact,
                    () -> VerifyCodePresenter_Factory.newInstance(verifyCode, g.oldAuthService.get(),
                            ScaleTicketApplication.get(), g.sendCode.get(), g.analyticsEvents.get(), g.completedOnboarding.get(),
                            g.lastLoginAttemptedPhoneNumber.get())).injectMembers(verifyCode);
        } else if (fragment instanceof FailedLoginFragment) {
            FailedLoginFragment failedLogin = (FailedLoginFragment) fragment;
            // submittedRequestContact reaches this screen twice: as a provider for the injector
            // and as a value read inside the supplier. lastLoginAttemptedPhoneNumber and
            // stwEndpoint go to the injector as providers.
            FailedLoginFragment_MembersInjector.create(g.trackersUtil, g.submittedRequestContact,
                    g.lastLoginAttemptedPhoneNumber, g.stwEndpoint,
                    () -> FailedLoginPresenter_Factory.newInstance(failedLogin, g.failedLoginService.get(),
                            g.userService.get(), g.submittedRequestContact.get(), g.analyticsEvents.get()))
                    .injectMembers(failedLogin);
        } else {
            // Every remaining BaseFragment gets the base fields first. The five types below then
            // get a presenter built now and set by field or setter, and any other fragment ends
            // with base fields only.
            BaseFragment_MembersInjector.create(g.trackersUtil, g.submittedRequestContact).injectMembers(fragment);
            if (fragment instanceof OfferListFragment) {
                OfferListFragment offers = (OfferListFragment) fragment;
                // offerService is resolved at injection, not deferred.
                offers.presenter = OfferListPresenter_Factory.newInstance(offers, g.offerService.get());
            } else if (fragment instanceof CqgOfferDetailFragment) {
                CqgOfferDetailFragment offer = (CqgOfferDetailFragment) fragment;
                offer.presenter = new CqgOfferDetailPresenter(offer, g.microOfferService.get());
            } else if (fragment instanceof CashBidLocationListFragment) {
                CashBidLocationListFragment locations = (CashBidLocationListFragment) fragment;
                // The provider values, previousPhone included, are read at injection and passed to
                // the factory as plain values.
                locations.setPresenter(CashBidLocationListPresenter_Factory.newInstance(
                        locations, g.cashBidService.get(), g.userService.get(), g.previousPhone.get()));
            } else if (fragment instanceof CashBidListFragment) {
                CashBidListFragment list = (CashBidListFragment) fragment;
                // accessToken's current value goes in, not its provider, so this call does not
                // re-read a token that changes later.
                list.setPresenter(CashBidListPresenter_Factory.newInstance(
                        list, g.cashBidService.get(), g.favoritedLocationService.get(), g.accessToken.get()));
            } else if (fragment instanceof CashBidDetailFragment) {
                CashBidDetailFragment detail = (CashBidDetailFragment) fragment;
                // Same eager pattern as the list screen, with cashBidService and the token value
                // read now.
                detail.setPresenter(CashBidDetailPresenter_Factory.newInstance(
                        detail, g.cashBidService.get(), g.accessToken.get()));
            }
        }
    }

    /**
     * Resolves through the provider on every call with no caching here; whether callers share one
     * instance depends on how configService is bound.
     */
    private ConfigService configService() {
        return graph.configService.get();
    }
}
