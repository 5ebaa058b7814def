/*
 * Builds and wires the app's object graph with Dagger Hilt. A singleton component owns lazily
 * built, app-wide services, and child components for retained activity state, activities,
 * fragments, services and view models reach back to it through stored parent references. Each
 * SwitchingProvider maps an integer id to one binding. Wrapping it in DoubleCheck or SingleCheck
 * caches the result, while the unwrapped view model providers build a new object on every get().
 * Injection methods set fields through per-class MembersInjector helpers, base-class members
 * first. Helpers such as v2NetworkRequest() and addressRepository() give each caller its own
 * wrapper around shared services.
 */
package com.zentetia.android.ibex.application;

import android.app.Activity;
import android.app.Service;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zentetia.android.ibex.MainActivity;
import com.zentetia.android.ibex.MainActivityViewModel;
import com.zentetia.android.ibex.MainActivityViewModel_Factory;
import com.zentetia.android.ibex.MainActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zentetia.android.ibex.MainActivity_MembersInjector;
import com.zentetia.android.ibex.TempSettings;
import com.zentetia.android.ibex.controllers.ControllerActivity_MembersInjector;
import com.zentetia.android.ibex.controllers.ControllerDialogFragment_MembersInjector;
import com.zentetia.android.ibex.controllers.ControllerFragment_MembersInjector;
import com.zentetia.android.ibex.controllers.ControllerViewModel_MembersInjector;
import com.zentetia.android.ibex.database.AppRoomDb;
import com.zentetia.android.ibex.database.EtaDb;
import com.zentetia.android.ibex.database.catalog.ConversionSurveyDao;
import com.zentetia.android.ibex.database.geohash.GeohashDataDao;
import com.zentetia.android.ibex.database.search.OfferAgentDao;
import com.zentetia.android.ibex.database.search.SearchQueryDao;
import com.zentetia.android.ibex.database.shoppinglist.ShoppinglistSuggestionDao;
import com.zentetia.android.ibex.debug.DebugApiEnvironment;
import com.zentetia.android.ibex.debug.DebugApiEnvironmentCustom;
import com.zentetia.android.ibex.debug.DebugApiEnvironment_MembersInjector;
import com.zentetia.android.ibex.debug.DebugFragment;
import com.zentetia.android.ibex.debug.DebugFragment_MembersInjector;
import com.zentetia.android.ibex.debug.DebugTextFragment;
import com.zentetia.android.ibex.di.AppModule_ProvideAnalyticsFactory;
import com.zentetia.android.ibex.di.AppModule_ProvideCrashlyticsFactory;
import com.zentetia.android.ibex.di.AppModule_ProvideExecutorFactory;
import com.zentetia.android.ibex.di.AppModule_ProvideSettingsFactory;
import com.zentetia.android.ibex.di.AppModule_ProvidingApplicationContextFactory;
import com.zentetia.android.ibex.di.DatabaseModule_ProvideConversionSurveyDaoFactory;
import com.zentetia.android.ibex.di.DatabaseModule_ProvidesDataBaseFactory;
import com.zentetia.android.ibex.di.DatabaseModule_ProvidesEtaDbFactory;
import com.zentetia.android.ibex.di.DatabaseModule_ProvidesGeohashDataDaoFactory;
import com.zentetia.android.ibex.di.DatabaseModule_ProvidesOfferAgentDaoFactory;
import com.zentetia.android.ibex.di.DatabaseModule_ProvidesSearchQueryDaoFactory;
import com.zentetia.android.ibex.di.DatabaseModule_ProvidesShoppingListSuggestionDaoFactory;
import com.zentetia.android.ibex.di.HelperAndSettingsModule_ProvideBusinessCacheFactory;
import com.zentetia.android.ibex.di.HelperAndSettingsModule_ProvideDeviceUpdatedFactory;
import com.zentetia.android.ibex.di.HelperAndSettingsModule_ProvidePreferencesDataStoreFactory;
import com.zentetia.android.ibex.di.HelperAndSettingsModule_ProvideTempSettingsFactory;
import com.zentetia.android.ibex.di.HelperAndSettingsModule_ProvidingEventBusSgnFactory;
import com.zentetia.android.ibex.di.LocationModule_ProvideAppLocationManagerInstanceFactory;
import com.zentetia.android.ibex.di.LocationModule_ProvideLocationWrapperClassFactory;
import com.zentetia.android.ibex.di.NetworkModule_ProvideApiServiceFactory;
import com.zentetia.android.ibex.di.NetworkModule_ProvideBaseUrlFactory;
import com.zentetia.android.ibex.di.NetworkModule_ProvideGoogleMapApiServiceFactory;
import com.zentetia.android.ibex.di.NetworkModule_ProvideOkHttpClientFactory;
import com.zentetia.android.ibex.di.NetworkModule_ProvideRetrofitFactory;
import com.zentetia.android.ibex.di.NetworkModule_ProvideRetrofitGoogleFactory;
import com.zentetia.android.ibex.di.NetworkModule_ProvidesAppNetworkFactory;
import com.zentetia.android.ibex.di.NetworkModule_ProvidingMoshiInterceptorFactory;
import com.zentetia.android.ibex.di.PersonModule_ProvideFavoriteHelperFactory;
import com.zentetia.android.ibex.di.PersonModule_ProvidePersonManagerFactory;
import com.zentetia.android.ibex.di.PersonModule_ProvideSavedSearchesHelperFactory;
import com.zentetia.android.ibex.di.RepositoryModule_ProvideShoppingListRepositoryFactory;
import com.zentetia.android.ibex.di.SdkModule_GetNorveRaFactory;
import com.zentetia.android.ibex.di.SdkModule_ProvideNetworkImpFactory;
import com.zentetia.android.ibex.di.SdkModule_ProvidingHttpUrlNetworkFactory;
import com.zentetia.android.ibex.di.SdkModule_ProvidingSgnRedirectProtocolFactory;
import com.zentetia.android.ibex.location.AddressRepository;
import com.zentetia.android.ibex.location.AddressRepository_Factory;
import com.zentetia.android.ibex.location.AddressRepository_MembersInjector;
import com.zentetia.android.ibex.location.AppLocationManager;
import com.zentetia.android.ibex.location.LocationWrapper;
import com.zentetia.android.ibex.location.MapFragment;
import com.zentetia.android.ibex.location.MapFragment_MembersInjector;
import com.zentetia.android.ibex.network.AppNetwork;
import com.zentetia.android.ibex.network.retrofit.APIService;
import com.zentetia.android.ibex.network.retrofit.GoogleMapApiService;
import com.zentetia.android.ibex.network.retrofit.MoshiInterceptor;
import com.zentetia.android.ibex.network.v2.V2NetworkRequest;
import com.zentetia.android.ibex.notification.AppNotificationService;
import com.zentetia.android.ibex.notification.AppNotificationService_MembersInjector;
import com.zentetia.android.ibex.notification.DeviceUpdater;
import com.zentetia.android.ibex.pagedpublication.PublicationFragment;
import com.zentetia.android.ibex.pagedpublication.PublicationFragment_MembersInjector;
import com.zentetia.android.ibex.person.PersonManager;
import com.zentetia.android.ibex.person.PersonMgrFavHelper;
import com.zentetia.android.ibex.person.PersonMgrSavedSearchHelper;
import com.zentetia.android.ibex.plan.FindOfferEmptyFragment;
import com.zentetia.android.ibex.plan.FindOfferFragment;
import com.zentetia.android.ibex.plan.FindOfferFragment_MembersInjector;
import com.zentetia.android.ibex.plan.ShoppinglistFragment;
import com.zentetia.android.ibex.plan.ShoppinglistRepository;
import com.zentetia.android.ibex.plan.ShoppinglistViewModel;
import com.zentetia.android.ibex.plan.ShoppinglistViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zentetia.android.ibex.plan.dialog.AcceptInviteDialog;
import com.zentetia.android.ibex.plan.dialog.AcceptInviteDialog_MembersInjector;
import com.zentetia.android.ibex.plan.dialog.CreateListDialog;
import com.zentetia.android.ibex.plan.dialog.DeleteItemsDialog;
import com.zentetia.android.ibex.plan.dialog.DeleteListDialog;
import com.zentetia.android.ibex.plan.dialog.EditItemDialog;
import com.zentetia.android.ibex.plan.dialog.QRDialog;
import com.zentetia.android.ibex.plan.dialog.RemoveExpiredDialog;
import com.zentetia.android.ibex.plan.dialog.RenameListDialog;
import com.zentetia.android.ibex.plan.dialog.ShareDialog;
import com.zentetia.android.ibex.plan.dialog.ShareDialog_MembersInjector;
import com.zentetia.android.ibex.profile.AccountDetailsFragment;
import com.zentetia.android.ibex.profile.EditAccountInfoFragment;
import com.zentetia.android.ibex.profile.EditAccountInfoFragment_MembersInjector;
import com.zentetia.android.ibex.profile.EditAccountPasswordFragment;
import com.zentetia.android.ibex.profile.EditAccountPasswordFragment_MembersInjector;
import com.zentetia.android.ibex.profile.PersonViewModel;
import com.zentetia.android.ibex.profile.PersonViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zentetia.android.ibex.profile.ProfileFragment;
import com.zentetia.android.ibex.profile.ProfileFragment_MembersInjector;
import com.zentetia.android.ibex.profile.authentication.BaseAuthDialog_MembersInjector;
import com.zentetia.android.ibex.profile.authentication.DeleteAccountDialog;
import com.zentetia.android.ibex.profile.authentication.DeleteAccountDialog_MembersInjector;
import com.zentetia.android.ibex.profile.authentication.ForgotPasswordDialog;
import com.zentetia.android.ibex.profile.authentication.LoginDialog;
import com.zentetia.android.ibex.profile.authentication.SignupDialog;
import com.zentetia.android.ibex.receiver.BootCompleteReceiver;
import com.zentetia.android.ibex.search.BusinessCache;
import com.zentetia.android.ibex.search.EmptySearchFragment;
import com.zentetia.android.ibex.search.PauseAlertDialog;
import com.zentetia.android.ibex.search.SaveSearchFragment;
import com.zentetia.android.ibex.search.SaveSearchFragment_MembersInjector;
import com.zentetia.android.ibex.search.SavedSearchResultFragment;
import com.zentetia.android.ibex.search.SearchListFragment;
import com.zentetia.android.ibex.search.StoreListFragment;
import com.zentetia.android.ibex.search.StoreListFragment_MembersInjector;
import com.zentetia.android.ibex.tracking.Analytics;
import com.zentetia.android.ibex.ui.ErrorFragmentWithRetry;
import com.zentetia.android.ibex.ui.PhotoViewFragment;
import com.zentetia.android.ibex.ui.bottomsheetdialogs.ChangeActiveListDialog;
import com.zentetia.android.ibex.ui.bottomsheetdialogs.ChangeActiveListDialog_MembersInjector;
import com.zentetia.android.ibex.ui.bottomsheetdialogs.subscription.SubscriptionDialog;
import com.zentetia.android.ibex.ui.bottomsheetdialogs.subscription.SubscriptionDialogViewModel;
import com.zentetia.android.ibex.ui.bottomsheetdialogs.subscription.SubscriptionDialogViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zentetia.android.ibex.ui.bottomsheetdialogs.subscription.SubscriptionDialog_MembersInjector;
import com.zentetia.android.ibex.ui.fragment.HelperDialogFragment_MembersInjector;
import com.zentetia.android.ibex.ui.fragment.HelperFragment_MembersInjector;
import com.zentetia.android.ibex.ui.fragment.NestedGraphEntryFragment;
import com.zentetia.android.ibex.ui.fragment.NestedGraphEntryFragment_MembersInjector;
import com.zentetia.android.ibex.ui.fragment.UnknownErrorFragment;
import com.zentetia.android.ibex.ui.fragment.dialog.HotspotChooserDialog;
import com.zentetia.android.ibex.ui.fragment.dialog.SubscriptionFeedbackDialog;
import com.zentetia.android.ibex.ui.fragment.dialog.SubscriptionFeedbackDialog_MembersInjector;
import com.zentetia.android.ibex.ui.home.EmptySubscriptionFragment;
import com.zentetia.android.ibex.ui.home.EmptySubscriptionFragment_MembersInjector;
import com.zentetia.android.ibex.ui.home.HomeFragment;
import com.zentetia.android.ibex.ui.home.HomeFragment_MembersInjector;
import com.zentetia.android.ibex.ui.home.HomeViewModel;
import com.zentetia.android.ibex.ui.home.HomeViewModel_Factory;
import com.zentetia.android.ibex.ui.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zentetia.android.ibex.ui.home.OffersFragment;
import com.zentetia.android.ibex.ui.home.OffersFragment_MembersInjector;
import com.zentetia.android.ibex.ui.incito.IncitoFragment;
import com.zentetia.android.ibex.ui.incito.IncitoFragment_MembersInjector;
import com.zentetia.android.ibex.ui.incito.IncitoSearchDialog;
import com.zentetia.android.ibex.ui.incito.IncitoViewModel;
import com.zentetia.android.ibex.ui.incito.IncitoViewModel_Factory;
import com.zentetia.android.ibex.ui.incito.IncitoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zentetia.android.ibex.ui.offerdetails.OfferDetailVMInput;
import com.zentetia.android.ibex.ui.offerdetails.OfferDetailsFragment;
import com.zentetia.android.ibex.ui.offerdetails.OfferDetailsFragment_MembersInjector;
import com.zentetia.android.ibex.ui.offerdetails.OfferDetailsViewModel;
import com.zentetia.android.ibex.ui.offerdetails.OfferDetailsViewModelAssisted;
import com.zentetia.android.ibex.ui.onboard.OnBoardActivity;
import com.zentetia.android.ibex.ui.onboard.OnBoardSplashFragment;
import com.zentetia.android.ibex.ui.onboard.SuggestedFavoritesFragment;
import com.zentetia.android.ibex.ui.onboard.SuggestedFavoritesFragment_MembersInjector;
import com.zentetia.android.ibex.ui.onboard.viewmodel.FavoritesViewModel;
import com.zentetia.android.ibex.ui.onboard.viewmodel.FavoritesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zentetia.android.ibex.ui.onboard.welcome.WelcomeFragment;
import com.zentetia.android.ibex.ui.onboard.welcome.WelcomeFragment_MembersInjector;
import com.zentetia.android.ibex.ui.search.SearchFragment;
import com.zentetia.android.ibex.ui.search.SearchViewModel;
import com.zentetia.android.ibex.ui.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zentetia.android.ibex.ui.search.filters.FiltersFragment;
import com.zentetia.android.ibex.ui.search.filters.FiltersFragment_MembersInjector;
import com.zentetia.android.ibex.ui.search.filters.store.FilterStoreListViewModel;
import com.zentetia.android.ibex.ui.search.filters.store.FilterStoreListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zentetia.android.ibex.ui.search.filters.store.FiltersStoreListFragment;
import com.zentetia.android.ibex.ui.search.filters.store.FiltersStoreListFragment_MembersInjector;
import com.zentetia.android.ibex.ui.search.results.SearchResultFragment;
import com.zentetia.android.ibex.ui.search.results.SearchResultFragment_MembersInjector;
import com.zentetia.android.ibex.ui.search.results.SearchResultViewModel;
import com.zentetia.android.ibex.ui.search.results.SearchResultViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zentetia.android.ibex.ui.settings.SettingsFragment;
import com.zentetia.android.ibex.ui.settings.SettingsFragment_MembersInjector;
import com.zentetia.android.ibex.ui.shoppinglist.dialog.additem.AddItemDialog;
import com.zentetia.android.ibex.ui.shoppinglist.dialog.additem.AddItemViewModel;
import com.zentetia.android.ibex.ui.shoppinglist.dialog.additem.AddItemViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zentetia.android.ibex.ui.shoppinglist.dialog.lists.AllListDialog;
import com.zentetia.android.ibex.ui.storedetails.StoreDetailVMInput;
import com.zentetia.android.ibex.ui.storedetails.StoreDetailsFragment;
import com.zentetia.android.ibex.ui.storedetails.StoreDetailsFragment_MembersInjector;
import com.zentetia.android.ibex.ui.storedetails.StoreDetailsViewModel;
import com.zentetia.android.ibex.ui.storedetails.StoreDetailsViewModelAssisted;
import com.zentetia.android.ibex.utils.data.SessionSettings;
import com.zentetia.android.ibex.utils.data.Settings;
import com.zentetia.android.ibex.utils.networkutils.SgnRedirectProtocol;
import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.network.impl.HttpURLNetwork;
import com.norvera.android.sdk.network.impl.NetworkImpl;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Only builder() and the Builder it returns are public. Every component class nested below is
 * private and is reached only through objects handed back along the chain that starts here:
 * Builder, then SingletonCImpl, then its retained, activity, fragment, service and view model
 * builders.
 */
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Returns a fresh Builder on each call. Nothing is shared between builders, so two separate
   * build() calls produce two independent graphs, each with its own set of cached singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * The one required input of the whole graph. It stays null until applicationContextModule(...)
     * is called, and build() refuses to continue while it is null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull rejects a null module at once with a NullPointerException, so a bad argument
      // fails at the call site rather than later inside build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public App_HiltComponents$SingletonC build() {
      // Fails if the module was never supplied. Each call constructs a new SingletonCImpl, so
      // calling build() twice gives two graphs whose DoubleCheck caches hold different instances
      // of every service.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Assembles one ViewModelCImpl per view model creation. It keeps the singleton and retained
   * parents given by ActivityCImpl and collects the SavedStateHandle and ViewModelLifecycle
   * through the setters below. Both must be set before build().
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until savedStateHandle(...) is called. build() treats a null here as a missing
     * requirement.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle is rejected here with a NullPointerException rather than surfacing later as
      // a missing requirement.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents$ViewModelC build() {
      // Both seed values are required. If either is missing, build() fails before any
      // ViewModelCImpl exists, so the view model providers never run inside a half-filled
      // component.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Creates an ActivityCImpl for one activity, under the retained component that produced this
   * builder. The activity must be supplied before build().
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents$ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The new activity component shares its singleton and retained parents with any sibling
      // built from the same retained component. Only the activity argument differs between them.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Creates a FragmentCImpl for one fragment. It carries all three ancestors, so fragment
   * injections can reach the singleton providers and the activity's own v2NetworkRequest() helper.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents$FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Each build makes a new FragmentCImpl, and with it a new pair of SingleCheck-cached
      // assisted factories. Fragments from different fragment components therefore never share
      // those factory objects.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Needs no seed value, so its build() has no requirement to check and cannot fail on missing
   * input. Each call returns a new ActivityRetainedCImpl with its own cached
   * ActivityRetainedLifecycle.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public App_HiltComponents$ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Builds a ServiceCImpl for one Service, which must be set before build(). The service component
   * reads only singleton providers.
   */
  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents$ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Fragment-level component. Almost every member it injects comes from singletonCImpl's cached
   * providers. The exceptions are the two assisted factories cached here per fragment component, a
   * new AddressRepository per MapFragment injection, and a new V2NetworkRequest from activityCImpl
   * for each injection that takes one.
   */
  private static final class FragmentCImpl extends App_HiltComponents$FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference handed to this component's SwitchingProvider, matching the singleton,
     * retained and activity references it also receives.
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Assigned in initialize(). SingleCheck keeps the first factory it builds, so every
     * StoreDetailsFragment injected through this component receives the same factory object.
     */
    private Provider<StoreDetailsViewModelAssisted.AssistedStoreDetailsViewModelFactory> assistedStoreDetailsViewModelFactoryProvider;

    /**
     * Same caching as the field above, for OfferDetailsFragment. Id 0 of this component's
     * SwitchingProvider supplies it.
     */
    private Provider<OfferDetailsViewModelAssisted.AssistedOfferDetailsViewModelFactory> assistedOfferDetailsViewModelFactoryProvider;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


      // Must run in the constructor, before any inject method. The OfferDetails and StoreDetails
      // injections call get() on the two provider fields it assigns, and those fields would still
      // be null without it.
      initialize(fragmentParam);

    }

    /**
     * Not cached. Each call constructs a new AddressRepository from the application context, then
     * sets its GeohashDataDao and GoogleMapApiService through field injection. The repository is
     * complete only after injectAddressRepository returns. In this component it is called once per
     * MapFragment injection.
     */
    private AddressRepository addressRepository() {
      return injectAddressRepository(AddressRepository_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Fragment fragmentParam) {
      // Ids 0 and 1 choose the two cases of this component's SwitchingProvider. SingleCheck caches
      // the first result without the locking DoubleCheck uses, and the factories it holds capture
      // no graph objects, so the caching affects only which factory instance a fragment sees.
      this.assistedOfferDetailsViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<OfferDetailsViewModelAssisted.AssistedOfferDetailsViewModelFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
      this.assistedStoreDetailsViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<StoreDetailsViewModelAssisted.AssistedStoreDetailsViewModelFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
    }

    @Override
    public void injectDebugApiEnvironmentCustom(DebugApiEnvironmentCustom debugApiEnvironmentCustom) {
      // Each public inject method forwards to a private method with the suffix 2 that sets the
      // members and returns the instance. The returned instance is discarded here because the
      // caller already holds it.
      injectDebugApiEnvironmentCustom2(debugApiEnvironmentCustom);
    }

    @Override
    public void injectDebugApiEnvironment(DebugApiEnvironment debugApiEnvironment) {
      injectDebugApiEnvironment2(debugApiEnvironment);
    }

    @Override
    public void injectDebugFragment(DebugFragment debugFragment) {
      injectDebugFragment2(debugFragment);
    }

    @Override
    public void injectDebugTextFragment(DebugTextFragment debugTextFragment) {
      injectDebugTextFragment2(debugTextFragment);
    }

    @Override
    public void injectMapFragment(MapFragment mapFragment) {
      injectMapFragment2(mapFragment);
    }

    @Override
    public void injectPublicationFragment(PublicationFragment publicationFragment) {
      injectPublicationFragment2(publicationFragment);
    }

    @Override
    public void injectFindOfferFragment(FindOfferFragment findOfferFragment) {
      injectFindOfferFragment2(findOfferFragment);
    }

    /**
     * Empty body: nothing is injected into FindOfferEmptyFragment, and the call leaves the
     * fragment unchanged.
     */
    @Override
    public void injectFindOfferEmptyFragment(FindOfferEmptyFragment findOfferEmptyFragment) {
    }

    @Override
    public void injectShoppinglistFragment(ShoppinglistFragment shoppinglistFragment) {
      injectShoppinglistFragment2(shoppinglistFragment);
    }

    @Override
    public void injectAcceptInviteDialog(AcceptInviteDialog acceptInviteDialog) {
      injectAcceptInviteDialog2(acceptInviteDialog);
    }

    @Override
    public void injectCreateListDialog(CreateListDialog createListDialog) {
      injectCreateListDialog2(createListDialog);
    }

    @Override
    public void injectDeleteItemsDialog(DeleteItemsDialog deleteItemsDialog) {
      injectDeleteItemsDialog2(deleteItemsDialog);
    }

    @Override
    public void injectDeleteListDialog(DeleteListDialog deleteListDialog) {
      injectDeleteListDialog2(deleteListDialog);
    }

    @Override
    public void injectEditItemDialog(EditItemDialog editItemDialog) {
      injectEditItemDialog2(editItemDialog);
    }

    @Override
    public void injectQRDialog(QRDialog qRDialog) {
      injectQRDialog2(qRDialog);
    }

    @Override
    public void injectRemoveExpiredDialog(RemoveExpiredDialog removeExpiredDialog) {
      injectRemoveExpiredDialog2(removeExpiredDialog);
    }

    @Override
    public void injectRenameListDialog(RenameListDialog renameListDialog) {
      injectRenameListDialog2(renameListDialog);
    }

    @Override
    public void injectShareDialog(ShareDialog shareDialog) {
      injectShareDialog2(shareDialog);
    }

    @Override
    public void injectAccountDetailsFragment(AccountDetailsFragment accountDetailsFragment) {
      injectAccountDetailsFragment2(accountDetailsFragment);
    }

    @Override
    public void injectEditAccountInfoFragment(EditAccountInfoFragment editAccountInfoFragment) {
      injectEditAccountInfoFragment2(editAccountInfoFragment);
    }

    @Override
    public void injectEditAccountPasswordFragment(
        EditAccountPasswordFragment editAccountPasswordFragment) {
      injectEditAccountPasswordFragment2(editAccountPasswordFragment);
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
      injectProfileFragment2(profileFragment);
    }

    @Override
    public void injectDeleteAccountDialog(DeleteAccountDialog deleteAccountDialog) {
      injectDeleteAccountDialog2(deleteAccountDialog);
    }

    @Override
    public void injectForgotPasswordDialog(ForgotPasswordDialog forgotPasswordDialog) {
      injectForgotPasswordDialog2(forgotPasswordDialog);
    }

    @Override
    public void injectLoginDialog(LoginDialog loginDialog) {
      injectLoginDialog2(loginDialog);
    }

    @Override
    public void injectSignupDialog(SignupDialog signupDialog) {
      injectSignupDialog2(signupDialog);
    }

    /**
     * Empty body, like the one for FindOfferEmptyFragment: EmptySearchFragment receives no members
     * from this component.
     */
    @Override
    public void injectEmptySearchFragment(EmptySearchFragment emptySearchFragment) {
    }

    @Override
    public void injectSaveSearchFragment(SaveSearchFragment saveSearchFragment) {
      injectSaveSearchFragment2(saveSearchFragment);
    }

    @Override
    public void injectSavedSearchResultFragment(
        SavedSearchResultFragment savedSearchResultFragment) {
      injectSavedSearchResultFragment2(savedSearchResultFragment);
    }

    @Override
    public void injectSearchListFragment(SearchListFragment searchListFragment) {
      injectSearchListFragment2(searchListFragment);
    }

    @Override
    public void injectStoreListFragment(StoreListFragment storeListFragment) {
      injectStoreListFragment2(storeListFragment);
    }

    @Override
    public void injectPhotoViewFragment(PhotoViewFragment photoViewFragment) {
      injectPhotoViewFragment2(photoViewFragment);
    }

    /**
     * Empty body: ErrorFragmentWithRetry receives no members here.
     */
    @Override
    public void injectErrorFragmentWithRetry(ErrorFragmentWithRetry errorFragmentWithRetry) {
    }

    @Override
    public void injectChangeActiveListDialog(ChangeActiveListDialog changeActiveListDialog) {
      injectChangeActiveListDialog2(changeActiveListDialog);
    }

    @Override
    public void injectSubscriptionDialog(SubscriptionDialog subscriptionDialog) {
      injectSubscriptionDialog2(subscriptionDialog);
    }

    @Override
    public void injectNestedGraphEntryFragment(NestedGraphEntryFragment nestedGraphEntryFragment) {
      injectNestedGraphEntryFragment2(nestedGraphEntryFragment);
    }

    @Override
    public void injectUnknownErrorFragment(UnknownErrorFragment unknownErrorFragment) {
      injectUnknownErrorFragment2(unknownErrorFragment);
    }

    @Override
    public void injectHotspotChooserDialog(HotspotChooserDialog hotspotChooserDialog) {
      injectHotspotChooserDialog2(hotspotChooserDialog);
    }

    @Override
    public void injectSubscriptionFeedbackDialog(SubscriptionFeedbackDialog subscriptionFeedbackDialog) {
      injectSubscriptionFeedbackDialog2(subscriptionFeedbackDialog);
    }

    @Override
    public void injectEmptySubscriptionFragment(EmptySubscriptionFragment emptySubscriptionFragment) {
      injectEmptySubscriptionFragment2(emptySubscriptionFragment);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectOffersFragment(OffersFragment offersFragment) {
      injectOffersFragment2(offersFragment);
    }

    @Override
    public void injectIncitoFragment(IncitoFragment incitoFragment) {
      injectIncitoFragment2(incitoFragment);
    }

    @Override
    public void injectIncitoSearchDialog(IncitoSearchDialog incitoSearchDialog) {
      injectIncitoSearchDialog2(incitoSearchDialog);
    }

    @Override
    public void injectOfferDetailsFragment(OfferDetailsFragment offerDetailsFragment) {
      injectOfferDetailsFragment2(offerDetailsFragment);
    }

    /**
     * Empty body: PauseAlertDialog receives no members from this component.
     */
    @Override
    public void injectPauseAlertDialog(PauseAlertDialog pauseAlertDialog) {
    }

    @Override
    public void injectOnBoardSplashFragment(OnBoardSplashFragment onBoardSplashFragment) {
      injectOnBoardSplashFragment2(onBoardSplashFragment);
    }

    @Override
    public void injectSuggestedFavoritesFragment(
        SuggestedFavoritesFragment suggestedFavoritesFragment) {
      injectSuggestedFavoritesFragment2(suggestedFavoritesFragment);
    }

    @Override
    public void injectWelcomeFragment(WelcomeFragment welcomeFragment) {
      injectWelcomeFragment2(welcomeFragment);
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
      injectSearchFragment2(searchFragment);
    }

    @Override
    public void injectFiltersFragment(FiltersFragment filtersFragment) {
      injectFiltersFragment2(filtersFragment);
    }

    @Override
    public void injectFiltersStoreListFragment(FiltersStoreListFragment filtersStoreListFragment) {
      injectFiltersStoreListFragment2(filtersStoreListFragment);
    }

    @Override
    public void injectSearchResultFragment(SearchResultFragment searchResultFragment) {
      injectSearchResultFragment2(searchResultFragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    @Override
    public void injectAddItemDialog(AddItemDialog addItemDialog) {
      injectAddItemDialog2(addItemDialog);
    }

    @Override
    public void injectAllListDialog(AllListDialog allListDialog) {
      injectAllListDialog2(allListDialog);
    }

    @Override
    public void injectStoreDetailsFragment(StoreDetailsFragment storeDetailsFragment) {
      injectStoreDetailsFragment2(storeDetailsFragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the activity's view model setup. Each call gets a new
      // InternalFactoryFactory from ActivityCImpl, built over the same view model key set and a
      // fresh ViewModelCBuilder.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    private DebugApiEnvironmentCustom injectDebugApiEnvironmentCustom2(
        DebugApiEnvironmentCustom instance) {
      // Only the two dialog base-class members are set: Analytics from ControllerDialogFragment
      // and the NorveRa sdk from HelperDialogFragment. Every dialog injection here that sets base
      // members runs these two first, in this order.
      ControllerDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperDialogFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      return instance;
    }

    private DebugApiEnvironment injectDebugApiEnvironment2(DebugApiEnvironment instance) {
      ControllerDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperDialogFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      // DebugApiEnvironment adds the App object to the base dialog members. It is the cached App
      // from case 20 of the singleton SwitchingProvider, not a new instance.
      DebugApiEnvironment_MembersInjector.injectApp(instance, singletonCImpl.providingApplicationContextProvider.get());
      return instance;
    }

    private DebugFragment injectDebugFragment2(DebugFragment instance) {
      // No base-class injector runs for DebugFragment. It receives six members directly, including
      // NorveRa under the name sgn, the shared ExecutorService and the ConversionSurveyDao backed
      // by AppRoomDb.
      DebugFragment_MembersInjector.injectAppSettings(instance, singletonCImpl.provideSettingsProvider.get());
      DebugFragment_MembersInjector.injectTempPreferences(instance, singletonCImpl.provideTempSettingsProvider.get());
      DebugFragment_MembersInjector.injectPersonManager(instance, singletonCImpl.providePersonManagerProvider.get());
      DebugFragment_MembersInjector.injectExecutor(instance, singletonCImpl.provideExecutorProvider.get());
      DebugFragment_MembersInjector.injectConversionSurveyDao(instance, singletonCImpl.provideConversionSurveyDaoProvider.get());
      DebugFragment_MembersInjector.injectSgn(instance, singletonCImpl.getNorveRaProvider.get());
      return instance;
    }

    private DebugTextFragment injectDebugTextFragment2(DebugTextFragment instance) {
      ControllerDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperDialogFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      return instance;
    }

    private AddressRepository injectAddressRepository(AddressRepository instance) {
      // Sets the two members that AddressRepository's constructor does not take. Both come from
      // singleton-cached providers, so every AddressRepository, though new, uses the same DAO and
      // the same Google Maps service object.
      AddressRepository_MembersInjector.injectGeohashDataDao(instance, singletonCImpl.providesGeohashDataDaoProvider.get());
      AddressRepository_MembersInjector.injectGoogleMapApiService(instance, singletonCImpl.provideGoogleMapApiServiceProvider.get());
      return instance;
    }

    private MapFragment injectMapFragment2(MapFragment instance) {
      ControllerDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperDialogFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      MapFragment_MembersInjector.injectLocationManager(instance, singletonCImpl.provideAppLocationManagerInstanceProvider.get());
      MapFragment_MembersInjector.injectSettings(instance, singletonCImpl.provideSettingsProvider.get());
      // addressRepository() runs here, so each MapFragment injection gets its own repository. The
      // GoogleMapApiService injected on the next line is the same object that repository already
      // holds.
      MapFragment_MembersInjector.injectAddressRepository(instance, addressRepository());
      MapFragment_MembersInjector.injectApiService(instance, singletonCImpl.provideApiServiceProvider.get());
      MapFragment_MembersInjector.injectGoogleMapApiService(instance, singletonCImpl.provideGoogleMapApiServiceProvider.get());
      return instance;
    }

    private PublicationFragment injectPublicationFragment2(PublicationFragment instance) {
      // PublicationFragment first gets the ControllerFragment set (Settings, AppNetwork,
      // AppLocationManager, Analytics) and the HelperFragment sdk. It then gets eight members of
      // its own, all from singleton providers, so nothing on this path is created per fragment.
      ControllerFragment_MembersInjector.injectAppSettings(instance, singletonCImpl.provideSettingsProvider.get());
      ControllerFragment_MembersInjector.injectAppNetwork(instance, singletonCImpl.providesAppNetworkProvider.get());
      ControllerFragment_MembersInjector.injectAppLocationManager(instance, singletonCImpl.provideAppLocationManagerInstanceProvider.get());
      ControllerFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      PublicationFragment_MembersInjector.injectEtaDb(instance, singletonCImpl.providesEtaDbProvider.get());
      PublicationFragment_MembersInjector.injectExecutor(instance, singletonCImpl.provideExecutorProvider.get());
      PublicationFragment_MembersInjector.injectSgnBus(instance, singletonCImpl.providingEventBusSgnProvider.get());
      PublicationFragment_MembersInjector.injectFirebaseCrashlytics(instance, singletonCImpl.provideCrashlyticsProvider.get());
      // Analytics was already set once by the ControllerFragment injector above. This second
      // member receives the same cached Analytics object.
      PublicationFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      PublicationFragment_MembersInjector.injectPersonManager(instance, singletonCImpl.providePersonManagerProvider.get());
      PublicationFragment_MembersInjector.injectConversionSurveyDao(instance, singletonCImpl.provideConversionSurveyDaoProvider.get());
      // NorveRa arrives here and again through injectSdk above. Both come from the single cached
      // NorveRa.
      PublicationFragment_MembersInjector.injectNorveRa(instance, singletonCImpl.getNorveRaProvider.get());
      return instance;
    }

    private FindOfferFragment injectFindOfferFragment2(FindOfferFragment instance) {
      // FindOfferFragment gets the ControllerFragment and HelperFragment members and then nothing
      // new: its own injector sets only Analytics again.
      ControllerFragment_MembersInjector.injectAppSettings(instance, singletonCImpl.provideSettingsProvider.get());
      ControllerFragment_MembersInjector.injectAppNetwork(instance, singletonCImpl.providesAppNetworkProvider.get());
      ControllerFragment_MembersInjector.injectAppLocationManager(instance, singletonCImpl.provideAppLocationManagerInstanceProvider.get());
      ControllerFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      // Second Analytics member, filled with the same cached instance the ControllerFragment
      // injector set a few lines above.
      FindOfferFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      return instance;
    }

    private ShoppinglistFragment injectShoppinglistFragment2(ShoppinglistFragment instance) {
      // ShoppinglistFragment gets only the common ControllerFragment four plus the HelperFragment
      // sdk. Most fragment injections here start from this baseline and then add members of their
      // own.
      ControllerFragment_MembersInjector.injectAppSettings(instance, singletonCImpl.provideSettingsProvider.get());
      ControllerFragment_MembersInjector.injectAppNetwork(instance, singletonCImpl.providesAppNetworkProvider.get());
      ControllerFragment_MembersInjector.injectAppLocationManager(instance, singletonCImpl.provideAppLocationManagerInstanceProvider.get());
      ControllerFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      return instance;
    }

    private AcceptInviteDialog injectAcceptInviteDialog2(AcceptInviteDialog instance) {
      ControllerDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperDialogFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      // Adds PersonManager to the dialog base members. The first PersonManager request anywhere in
      // the graph builds SessionSettings, both person helpers, DeviceUpdater and the APIService
      // chain through case 18.
      AcceptInviteDialog_MembersInjector.injectPersonManager(instance, singletonCImpl.providePersonManagerProvider.get());
      return instance;
    }

    private CreateListDialog injectCreateListDialog2(CreateListDialog instance) {
      // CreateListDialog and the dialogs that follow it here (DeleteItems, DeleteList, EditItem,
      // QR, RemoveExpired, RenameList) receive exactly the two dialog base members and nothing
      // else.
      ControllerDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperDialogFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      return instance;
    }

    private DeleteItemsDialog injectDeleteItemsDialog2(DeleteItemsDialog instance) {
      ControllerDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperDialogFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      return instance;
    }

    private DeleteListDialog injectDeleteListDialog2(DeleteListDialog instance) {
      ControllerDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperDialogFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      return instance;
    }

    private EditItemDialog injectEditItemDialog2(EditItemDialog instance) {
      ControllerDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperDialogFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      return instance;
    }

    private QRDialog injectQRDialog2(QRDialog instance) {
      ControllerDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperDialogFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      return instance;
    }

    private RemoveExpiredDialog injectRemoveExpiredDialog2(RemoveExpiredDialog instance) {
      ControllerDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperDialogFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      return instance;
    }

    private RenameListDialog injectRenameListDialog2(RenameListDialog instance) {
      ControllerDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperDialogFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      return instance;
    }

    private ShareDialog injectShareDialog2(ShareDialog instance) {
      // Only Analytics is set, through ShareDialog's own injector. No ControllerDialogFragment or
      // HelperDialogFragment injector runs, so no sdk member is filled for this dialog.
      ShareDialog_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      return instance;
    }

    private AccountDetailsFragment injectAccountDetailsFragment2(AccountDetailsFragment instance) {
      // AccountDetailsFragment receives the baseline fragment members only.
      ControllerFragment_MembersInjector.injectAppSettings(instance, singletonCImpl.provideSettingsProvider.get());
      ControllerFragment_MembersInjector.injectAppNetwork(instance, singletonCImpl.providesAppNetworkProvider.get());
      ControllerFragment_MembersInjector.injectAppLocationManager(instance, singletonCImpl.provideAppLocationManagerInstanceProvider.get());
      ControllerFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      return instance;
    }

    private EditAccountInfoFragment injectEditAccountInfoFragment2(EditAccountInfoFragment instance) {
      ControllerFragment_MembersInjector.injectAppSettings(instance, singletonCImpl.provideSettingsProvider.get());
      ControllerFragment_MembersInjector.injectAppNetwork(instance, singletonCImpl.providesAppNetworkProvider.get());
      ControllerFragment_MembersInjector.injectAppLocationManager(instance, singletonCImpl.provideAppLocationManagerInstanceProvider.get());
      ControllerFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      // EditAccountInfoFragment and EditAccountPasswordFragment each add the cached APIService. If
      // nothing has requested it yet, this get builds Retrofit, OkHttpClient, MoshiInterceptor and
      // the NorveRa chain through case 9.
      EditAccountInfoFragment_MembersInjector.injectApiService(instance, singletonCImpl.provideApiServiceProvider.get());
      return instance;
    }

    private EditAccountPasswordFragment injectEditAccountPasswordFragment2(
        EditAccountPasswordFragment instance) {
      ControllerFragment_MembersInjector.injectAppSettings(instance, singletonCImpl.provideSettingsProvider.get());
      ControllerFragment_MembersInjector.injectAppNetwork(instance, singletonCImpl.providesAppNetworkProvider.get());
      ControllerFragment_MembersInjector.injectAppLocationManager(instance, singletonCImpl.provideAppLocationManagerInstanceProvider.get());
      ControllerFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      EditAccountPasswordFragment_MembersInjector.injectApiService(instance, singletonCImpl.provideApiServiceProvider.get());
      return instance;
    }

    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      ControllerFragment_MembersInjector.injectAppSettings(instance, singletonCImpl.provideSettingsProvider.get());
      ControllerFragment_MembersInjector.injectAppNetwork(instance, singletonCImpl.providesAppNetworkProvider.get());
      ControllerFragment_MembersInjector.injectAppLocationManager(instance, singletonCImpl.provideAppLocationManagerInstanceProvider.get());
      ControllerFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      // ProfileFragment adds PersonManager and APIService. PersonManager's own construction also
      // requests APIService, so by the next line the APIService is already cached whichever was
      // reached first.
      ProfileFragment_MembersInjector.injectPersonManager(instance, singletonCImpl.providePersonManagerProvider.get());
      ProfileFragment_MembersInjector.injectApiService(instance, singletonCImpl.provideApiServiceProvider.get());
      // The same NorveRa instance already set through injectSdk above is injected again under a
      // second member.
      ProfileFragment_MembersInjector.injectNorveRa(instance, singletonCImpl.getNorveRaProvider.get());
      return instance;
    }

    private DeleteAccountDialog injectDeleteAccountDialog2(DeleteAccountDialog instance) {
      ControllerDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperDialogFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      // DeleteAccountDialog sets APIService through its own injector, after the two dialog base
      // members.
      DeleteAccountDialog_MembersInjector.injectApiService(instance, singletonCImpl.provideApiServiceProvider.get());
      return instance;
    }

    private ForgotPasswordDialog injectForgotPasswordDialog2(ForgotPasswordDialog instance) {
      ControllerDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperDialogFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      // ForgotPassword, Login and Signup dialogs share the BaseAuthDialog injector for APIService
      // and Settings after the dialog base members. The three methods are identical apart from the
      // type they take.
      BaseAuthDialog_MembersInjector.injectApiService(instance, singletonCImpl.provideApiServiceProvider.get());
      BaseAuthDialog_MembersInjector.injectSettings(instance, singletonCImpl.provideSettingsProvider.get());
      return instance;
    }

    private LoginDialog injectLoginDialog2(LoginDialog instance) {
      ControllerDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperDialogFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      BaseAuthDialog_MembersInjector.injectApiService(instance, singletonCImpl.provideApiServiceProvider.get());
      BaseAuthDialog_MembersInjector.injectSettings(instance, singletonCImpl.provideSettingsProvider.get());
      return instance;
    }

    private SignupDialog injectSignupDialog2(SignupDialog instance) {
      ControllerDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperDialogFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      BaseAuthDialog_MembersInjector.injectApiService(instance, singletonCImpl.provideApiServiceProvider.get());
      BaseAuthDialog_MembersInjector.injectSettings(instance, singletonCImpl.provideSettingsProvider.get());
      return instance;
    }

    private SaveSearchFragment injectSaveSearchFragment2(SaveSearchFragment instance) {
      ControllerDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperDialogFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      // SaveSearchFragment is injected like a dialog, through the dialog base injectors, and also
      // gets BusinessCache. Case 31 builds that cache once from PersonManager and a
      // V2NetworkRequest made just for it.
      SaveSearchFragment_MembersInjector.injectBusinessCache(instance, singletonCImpl.provideBusinessCacheProvider.get());
      return instance;
    }

    private SavedSearchResultFragment injectSavedSearchResultFragment2(
        SavedSearchResultFragment instance) {
      // SavedSearchResultFragment receives the baseline fragment members only.
      ControllerFragment_MembersInjector.injectAppSettings(instance, singletonCImpl.provideSettingsProvider.get());
      ControllerFragment_MembersInjector.injectAppNetwork(instance, singletonCImpl.providesAppNetworkProvider.get());
      ControllerFragment_MembersInjector.injectAppLocationManager(instance, singletonCImpl.provideAppLocationManagerInstanceProvider.get());
      ControllerFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      return instance;
    }

    private SearchListFragment injectSearchListFragment2(SearchListFragment instance) {
      // SearchListFragment receives the baseline fragment members only.
      ControllerFragment_MembersInjector.injectAppSettings(instance, singletonCImpl.provideSettingsProvider.get());
      ControllerFragment_MembersInjector.injectAppNetwork(instance, singletonCImpl.providesAppNetworkProvider.get());
      ControllerFragment_MembersInjector.injectAppLocationManager(instance, singletonCImpl.provideAppLocationManagerInstanceProvider.get());
      ControllerFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      return instance;
    }

    private StoreListFragment injectStoreListFragment2(StoreListFragment instance) {
      ControllerFragment_MembersInjector.injectAppSettings(instance, singletonCImpl.provideSettingsProvider.get());
      ControllerFragment_MembersInjector.injectAppNetwork(instance, singletonCImpl.providesAppNetworkProvider.get());
      ControllerFragment_MembersInjector.injectAppLocationManager(instance, singletonCImpl.provideAppLocationManagerInstanceProvider.get());
      ControllerFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      // StoreListFragment receives the cached NorveRa both as sdk and through its own injector.
      // Both refer to one object.
      StoreListFragment_MembersInjector.injectNorveRa(instance, singletonCImpl.getNorveRaProvider.get());
      return instance;
    }

    private PhotoViewFragment injectPhotoViewFragment2(PhotoViewFragment instance) {
      // PhotoViewFragment receives the baseline fragment members only.
      ControllerFragment_MembersInjector.injectAppSettings(instance, singletonCImpl.provideSettingsProvider.get());
      ControllerFragment_MembersInjector.injectAppNetwork(instance, singletonCImpl.providesAppNetworkProvider.get());
      ControllerFragment_MembersInjector.injectAppLocationManager(instance, singletonCImpl.provideAppLocationManagerInstanceProvider.get());
      ControllerFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      return instance;
    }

    private ChangeActiveListDialog injectChangeActiveListDialog2(ChangeActiveListDialog instance) {
      // Only the shared EventBus is set. This dialog and every fragment, activity and view model
      // given the bus by this graph hold one EventBus instance.
      ChangeActiveListDialog_MembersInjector.injectSgnBus(instance, singletonCImpl.providingEventBusSgnProvider.get());
      return instance;
    }

    private SubscriptionDialog injectSubscriptionDialog2(SubscriptionDialog instance) {
      // Both members come through SubscriptionDialog's own injector. No base-class injector runs,
      // so no sdk member is filled.
      SubscriptionDialog_MembersInjector.injectSettings(instance, singletonCImpl.provideSettingsProvider.get());
      SubscriptionDialog_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      return instance;
    }

    private NestedGraphEntryFragment injectNestedGraphEntryFragment2(
        NestedGraphEntryFragment instance) {
      // NestedGraphEntryFragment gets only the cached FirebaseCrashlytics. Case 16 takes no
      // inputs, so this request never triggers other builds.
      NestedGraphEntryFragment_MembersInjector.injectFirebaseCrashlytics(instance, singletonCImpl.provideCrashlyticsProvider.get());
      return instance;
    }

    private UnknownErrorFragment injectUnknownErrorFragment2(UnknownErrorFragment instance) {
      // UnknownErrorFragment gets the ControllerFragment four and stops there: unlike the
      // baseline, no HelperFragment sdk is set.
      ControllerFragment_MembersInjector.injectAppSettings(instance, singletonCImpl.provideSettingsProvider.get());
      ControllerFragment_MembersInjector.injectAppNetwork(instance, singletonCImpl.providesAppNetworkProvider.get());
      ControllerFragment_MembersInjector.injectAppLocationManager(instance, singletonCImpl.provideAppLocationManagerInstanceProvider.get());
      ControllerFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      return instance;
    }

    private HotspotChooserDialog injectHotspotChooserDialog2(HotspotChooserDialog instance) {
      // HotspotChooserDialog receives only the two dialog base members.
      ControllerDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperDialogFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      return instance;
    }

    private SubscriptionFeedbackDialog injectSubscriptionFeedbackDialog2(
        SubscriptionFeedbackDialog instance) {
      ControllerDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperDialogFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      // SubscriptionFeedbackDialog adds PersonManager to the dialog base members.
      SubscriptionFeedbackDialog_MembersInjector.injectPersonManager(instance, singletonCImpl.providePersonManagerProvider.get());
      return instance;
    }

    private EmptySubscriptionFragment injectEmptySubscriptionFragment2(
        EmptySubscriptionFragment instance) {
      ControllerFragment_MembersInjector.injectAppSettings(instance, singletonCImpl.provideSettingsProvider.get());
      ControllerFragment_MembersInjector.injectAppNetwork(instance, singletonCImpl.providesAppNetworkProvider.get());
      ControllerFragment_MembersInjector.injectAppLocationManager(instance, singletonCImpl.provideAppLocationManagerInstanceProvider.get());
      ControllerFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      EmptySubscriptionFragment_MembersInjector.injectPersonManager(instance, singletonCImpl.providePersonManagerProvider.get());
      // Unlike most ControllerFragment injections in this component, no HelperFragment sdk is set
      // here. NorveRa reaches this fragment only through its own injector.
      EmptySubscriptionFragment_MembersInjector.injectNorveRa(instance, singletonCImpl.getNorveRaProvider.get());
      return instance;
    }

    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      ControllerFragment_MembersInjector.injectAppSettings(instance, singletonCImpl.provideSettingsProvider.get());
      ControllerFragment_MembersInjector.injectAppNetwork(instance, singletonCImpl.providesAppNetworkProvider.get());
      ControllerFragment_MembersInjector.injectAppLocationManager(instance, singletonCImpl.provideAppLocationManagerInstanceProvider.get());
      ControllerFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      // HomeFragment adds EventBus, ExecutorService, EtaDb and PersonManager. EtaDb, from case 17,
      // is a separate database from AppRoomDb and is opened from the context alone.
      HomeFragment_MembersInjector.injectSgnBus(instance, singletonCImpl.providingEventBusSgnProvider.get());
      HomeFragment_MembersInjector.injectExecutor(instance, singletonCImpl.provideExecutorProvider.get());
      HomeFragment_MembersInjector.injectEtaDb(instance, singletonCImpl.providesEtaDbProvider.get());
      HomeFragment_MembersInjector.injectPersonManager(instance, singletonCImpl.providePersonManagerProvider.get());
      return instance;
    }

    private OffersFragment injectOffersFragment2(OffersFragment instance) {
      ControllerFragment_MembersInjector.injectAppSettings(instance, singletonCImpl.provideSettingsProvider.get());
      ControllerFragment_MembersInjector.injectAppNetwork(instance, singletonCImpl.providesAppNetworkProvider.get());
      ControllerFragment_MembersInjector.injectAppLocationManager(instance, singletonCImpl.provideAppLocationManagerInstanceProvider.get());
      ControllerFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      OffersFragment_MembersInjector.injectSgnBus(instance, singletonCImpl.providingEventBusSgnProvider.get());
      // OffersFragment's own injector sets Analytics a second time, with the same cached object
      // set by the ControllerFragment injector above.
      OffersFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      return instance;
    }

    private IncitoFragment injectIncitoFragment2(IncitoFragment instance) {
      ControllerFragment_MembersInjector.injectAppSettings(instance, singletonCImpl.provideSettingsProvider.get());
      ControllerFragment_MembersInjector.injectAppNetwork(instance, singletonCImpl.providesAppNetworkProvider.get());
      ControllerFragment_MembersInjector.injectAppLocationManager(instance, singletonCImpl.provideAppLocationManagerInstanceProvider.get());
      ControllerFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      // IncitoFragment adds five members. ConversionSurveyDao comes from AppRoomDb, while EtaDb is
      // the separate database from case 17, so this fragment holds handles into both.
      IncitoFragment_MembersInjector.injectExecutor(instance, singletonCImpl.provideExecutorProvider.get());
      IncitoFragment_MembersInjector.injectConversionSurveyDao(instance, singletonCImpl.provideConversionSurveyDaoProvider.get());
      IncitoFragment_MembersInjector.injectPersonManager(instance, singletonCImpl.providePersonManagerProvider.get());
      IncitoFragment_MembersInjector.injectEtaDb(instance, singletonCImpl.providesEtaDbProvider.get());
      IncitoFragment_MembersInjector.injectFirebaseCrashlytics(instance, singletonCImpl.provideCrashlyticsProvider.get());
      return instance;
    }

    private IncitoSearchDialog injectIncitoSearchDialog2(IncitoSearchDialog instance) {
      ControllerDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      // IncitoSearchDialog receives only the two dialog base members.
      HelperDialogFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      return instance;
    }

    private OfferDetailsFragment injectOfferDetailsFragment2(OfferDetailsFragment instance) {
      // OfferDetailsFragment gets NorveRa twice, as sdk and as its own member, plus a
      // V2NetworkRequest from activityCImpl that wraps the same NorveRa. The assisted factory
      // comes from this component's SingleCheck provider.
      ControllerFragment_MembersInjector.injectAppSettings(instance, singletonCImpl.provideSettingsProvider.get());
      ControllerFragment_MembersInjector.injectAppNetwork(instance, singletonCImpl.providesAppNetworkProvider.get());
      ControllerFragment_MembersInjector.injectAppLocationManager(instance, singletonCImpl.provideAppLocationManagerInstanceProvider.get());
      ControllerFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      OfferDetailsFragment_MembersInjector.injectSgnBus(instance, singletonCImpl.providingEventBusSgnProvider.get());
      OfferDetailsFragment_MembersInjector.injectNorveRa(instance, singletonCImpl.getNorveRaProvider.get());
      // The factory captures nothing from the graph. create() needs the input, TempSettings,
      // AppNetwork, V2NetworkRequest and Analytics from its caller, and every one of those types
      // except the input is also injected into this fragment in this method.
      OfferDetailsFragment_MembersInjector.injectOfferDetailsAssistedFactory(instance, assistedOfferDetailsViewModelFactoryProvider.get());
      OfferDetailsFragment_MembersInjector.injectTempSettings(instance, singletonCImpl.provideTempSettingsProvider.get());
      OfferDetailsFragment_MembersInjector.injectV2NetworkRequest(instance, activityCImpl.v2NetworkRequest());
      OfferDetailsFragment_MembersInjector.injectFirebaseCrashlytics(instance, singletonCImpl.provideCrashlyticsProvider.get());
      return instance;
    }

    private OnBoardSplashFragment injectOnBoardSplashFragment2(OnBoardSplashFragment instance) {
      // OnBoardSplashFragment receives the baseline fragment members only.
      ControllerFragment_MembersInjector.injectAppSettings(instance, singletonCImpl.provideSettingsProvider.get());
      ControllerFragment_MembersInjector.injectAppNetwork(instance, singletonCImpl.providesAppNetworkProvider.get());
      ControllerFragment_MembersInjector.injectAppLocationManager(instance, singletonCImpl.provideAppLocationManagerInstanceProvider.get());
      ControllerFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      return instance;
    }

    private SuggestedFavoritesFragment injectSuggestedFavoritesFragment2(
        SuggestedFavoritesFragment instance) {
      // No base-class injector runs. The fragment receives AppLocationManager, Settings and App
      // directly, and if nothing has requested AppLocationManager yet, this first line triggers
      // the large case 0 build.
      SuggestedFavoritesFragment_MembersInjector.injectAppLocationManager(instance, singletonCImpl.provideAppLocationManagerInstanceProvider.get());
      SuggestedFavoritesFragment_MembersInjector.injectSettings(instance, singletonCImpl.provideSettingsProvider.get());
      SuggestedFavoritesFragment_MembersInjector.injectApp(instance, singletonCImpl.providingApplicationContextProvider.get());
      return instance;
    }

    private WelcomeFragment injectWelcomeFragment2(WelcomeFragment instance) {
      // WelcomeFragment gets the ControllerFragment four plus TempSettings, without a
      // HelperFragment sdk.
      ControllerFragment_MembersInjector.injectAppSettings(instance, singletonCImpl.provideSettingsProvider.get());
      ControllerFragment_MembersInjector.injectAppNetwork(instance, singletonCImpl.providesAppNetworkProvider.get());
      ControllerFragment_MembersInjector.injectAppLocationManager(instance, singletonCImpl.provideAppLocationManagerInstanceProvider.get());
      ControllerFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      WelcomeFragment_MembersInjector.injectTempSettings(instance, singletonCImpl.provideTempSettingsProvider.get());
      return instance;
    }

    private SearchFragment injectSearchFragment2(SearchFragment instance) {
      // SearchFragment receives the baseline fragment members only.
      ControllerFragment_MembersInjector.injectAppSettings(instance, singletonCImpl.provideSettingsProvider.get());
      ControllerFragment_MembersInjector.injectAppNetwork(instance, singletonCImpl.providesAppNetworkProvider.get());
      ControllerFragment_MembersInjector.injectAppLocationManager(instance, singletonCImpl.provideAppLocationManagerInstanceProvider.get());
      ControllerFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      return instance;
    }

    private FiltersFragment injectFiltersFragment2(FiltersFragment instance) {
      ControllerDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperDialogFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      // BusinessCache is requested before PersonManager. Building the cache already forces
      // PersonManager through case 31, so the PersonManager get on the next line returns the
      // cached object.
      FiltersFragment_MembersInjector.injectBusinessCache(instance, singletonCImpl.provideBusinessCacheProvider.get());
      FiltersFragment_MembersInjector.injectPersonManager(instance, singletonCImpl.providePersonManagerProvider.get());
      FiltersFragment_MembersInjector.injectSettings(instance, singletonCImpl.provideSettingsProvider.get());
      FiltersFragment_MembersInjector.injectApiService(instance, singletonCImpl.provideApiServiceProvider.get());
      return instance;
    }

    private FiltersStoreListFragment injectFiltersStoreListFragment2(
        FiltersStoreListFragment instance) {
      ControllerDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperDialogFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      // FiltersStoreListFragment adds only BusinessCache to the dialog base members. It is the
      // same cache object FiltersFragment and SaveSearchFragment receive.
      FiltersStoreListFragment_MembersInjector.injectBusinessCache(instance, singletonCImpl.provideBusinessCacheProvider.get());
      return instance;
    }

    private SearchResultFragment injectSearchResultFragment2(SearchResultFragment instance) {
      ControllerFragment_MembersInjector.injectAppSettings(instance, singletonCImpl.provideSettingsProvider.get());
      ControllerFragment_MembersInjector.injectAppNetwork(instance, singletonCImpl.providesAppNetworkProvider.get());
      ControllerFragment_MembersInjector.injectAppLocationManager(instance, singletonCImpl.provideAppLocationManagerInstanceProvider.get());
      ControllerFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      // SearchResultFragment adds EventBus, EtaDb and PersonManager, all singleton-cached.
      SearchResultFragment_MembersInjector.injectSgnBus(instance, singletonCImpl.providingEventBusSgnProvider.get());
      SearchResultFragment_MembersInjector.injectEtaDb(instance, singletonCImpl.providesEtaDbProvider.get());
      SearchResultFragment_MembersInjector.injectPersonManager(instance, singletonCImpl.providePersonManagerProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      ControllerFragment_MembersInjector.injectAppSettings(instance, singletonCImpl.provideSettingsProvider.get());
      ControllerFragment_MembersInjector.injectAppNetwork(instance, singletonCImpl.providesAppNetworkProvider.get());
      ControllerFragment_MembersInjector.injectAppLocationManager(instance, singletonCImpl.provideAppLocationManagerInstanceProvider.get());
      ControllerFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      // Both DAOs come from the one cached AppRoomDb, so SettingsFragment and the view models
      // using them work against the same database instance.
      SettingsFragment_MembersInjector.injectShoppinglistSuggestionDao(instance, singletonCImpl.providesShoppingListSuggestionDaoProvider.get());
      SettingsFragment_MembersInjector.injectSearchQueryDao(instance, singletonCImpl.providesSearchQueryDaoProvider.get());
      return instance;
    }

    private AddItemDialog injectAddItemDialog2(AddItemDialog instance) {
      // AddItemDialog receives only the dialog base members.
      ControllerDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperDialogFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      return instance;
    }

    private AllListDialog injectAllListDialog2(AllListDialog instance) {
      // AllListDialog receives only the dialog base members.
      ControllerDialogFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperDialogFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      return instance;
    }

    private StoreDetailsFragment injectStoreDetailsFragment2(StoreDetailsFragment instance) {
      ControllerFragment_MembersInjector.injectAppSettings(instance, singletonCImpl.provideSettingsProvider.get());
      ControllerFragment_MembersInjector.injectAppNetwork(instance, singletonCImpl.providesAppNetworkProvider.get());
      ControllerFragment_MembersInjector.injectAppLocationManager(instance, singletonCImpl.provideAppLocationManagerInstanceProvider.get());
      ControllerFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      HelperFragment_MembersInjector.injectSdk(instance, singletonCImpl.getNorveRaProvider.get());
      StoreDetailsFragment_MembersInjector.injectSgnBus(instance, singletonCImpl.providingEventBusSgnProvider.get());
      StoreDetailsFragment_MembersInjector.injectPersonManager(instance, singletonCImpl.providePersonManagerProvider.get());
      // Like OfferDetailsFragment, this fragment gets its own V2NetworkRequest. Only the NorveRa
      // inside it is shared.
      StoreDetailsFragment_MembersInjector.injectV2NetworkRequest(instance, activityCImpl.v2NetworkRequest());
      StoreDetailsFragment_MembersInjector.injectEtaDb(instance, singletonCImpl.providesEtaDbProvider.get());
      // The StoreDetails factory also captures nothing: create() needs the input, PersonManager
      // and a V2NetworkRequest, and the latter two are injected above in this same method.
      StoreDetailsFragment_MembersInjector.injectAssistedFactoryStoreDetails(instance, assistedStoreDetailsViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Dispatches on id to build one of the two assisted factories. The id is fixed when
     * initialize() creates the provider, so adding a factory means adding both a case here and a
     * provider with the new id there.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      /**
       * Selects the case in get(). Only 0 and 1 are valid. Any other value ends in the
       * AssertionError branch.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.zentetia.android.ibex.ui.offerdetails.OfferDetailsViewModelAssisted.AssistedOfferDetailsViewModelFactory
          // Each get() returns a new anonymous factory. Only the SingleCheck wrapper in
          // initialize() makes it one per fragment component. create() forwards its five arguments
          // to the OfferDetailsViewModel constructor in the same order.
          return (T) new OfferDetailsViewModelAssisted.AssistedOfferDetailsViewModelFactory() {
            @Override
            public OfferDetailsViewModel create(OfferDetailVMInput input, TempSettings tempSettings,
                AppNetwork appNetwork, V2NetworkRequest v2NetworkRequest, Analytics analytics) {
              return new OfferDetailsViewModel(input, tempSettings, appNetwork, v2NetworkRequest, analytics);
            }
          };

          case 1: // com.zentetia.android.ibex.ui.storedetails.StoreDetailsViewModelAssisted.AssistedStoreDetailsViewModelFactory
          return (T) new StoreDetailsViewModelAssisted.AssistedStoreDetailsViewModelFactory() {
            @Override
            public StoreDetailsViewModel create(StoreDetailVMInput input2, PersonManager personManager,
                V2NetworkRequest v2NetworkRequest2) {
              // The constructor takes PersonManager first and the input second, so the arguments
              // are reordered here: create(input, pm, req) builds new StoreDetailsViewModel(pm,
              // input, req). The order passed here must follow the constructor, not create().
              return new StoreDetailsViewModel(personManager, input2, v2NetworkRequest2);
            }
          };

          // Reached only for an id outside 0 and 1. The offending id becomes the error message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-level component. It injects MainActivity and OnBoardActivity from singleton
   * providers, builds the view model factory setup its fragments also reuse, and makes new
   * V2NetworkRequest objects for MainActivity and for fragments that ask through FragmentCImpl.
   */
  private static final class ActivityCImpl extends App_HiltComponents$ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference passed to FragmentCBuilder, so fragment components can call back into this
     * activity component.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectOnBoardActivity(OnBoardActivity onBoardActivity) {
      injectOnBoardActivity2(onBoardActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new InternalFactoryFactory from the view model key set and a new
      // ViewModelCBuilder tied to this activity's retained parent. Each build() on that builder
      // yields a new ViewModelCImpl.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    public Set<String> getViewModelKeys() {
      // Holds one key for each of the eleven view models that ViewModelCImpl.getHiltViewModelMap
      // provides, listed in the same order. The 11 passed to SetBuilder equals the number of add
      // calls. Keep the two lists in step when a view model is added or removed.
      return SetBuilder.<String>newSetBuilder(11).add(AddItemViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FavoritesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FilterStoreListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(IncitoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MainActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PersonViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SearchResultViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ShoppinglistViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SubscriptionDialogViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Returns a new builder on each call, bound to this activity component and its parents.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * A new V2NetworkRequest is made per call, so the activity and each fragment that asks for one
     * get different instances around the same NorveRa.
     */
    private V2NetworkRequest v2NetworkRequest() {
      return new V2NetworkRequest(singletonCImpl.getNorveRaProvider.get());
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // ControllerActivity members come first: AppLocationManager, TempSettings, LocationWrapper,
      // App and Analytics. MainActivity's own follow. With AppLocationManager first, any remaining
      // part of the case 0 build happens at the top of this method.
      ControllerActivity_MembersInjector.injectAppLocationManager(instance, singletonCImpl.provideAppLocationManagerInstanceProvider.get());
      ControllerActivity_MembersInjector.injectTempSettings(instance, singletonCImpl.provideTempSettingsProvider.get());
      ControllerActivity_MembersInjector.injectLocationWrapper(instance, singletonCImpl.provideLocationWrapperClassProvider.get());
      ControllerActivity_MembersInjector.injectApp(instance, singletonCImpl.providingApplicationContextProvider.get());
      ControllerActivity_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      MainActivity_MembersInjector.injectSettings(instance, singletonCImpl.provideSettingsProvider.get());
      MainActivity_MembersInjector.injectNorveRa(instance, singletonCImpl.getNorveRaProvider.get());
      // Uses this component's own v2NetworkRequest(), not the singleton one. Both build a new
      // wrapper around the cached NorveRa.
      MainActivity_MembersInjector.injectV2NetworkRequest(instance, v2NetworkRequest());
      MainActivity_MembersInjector.injectConversionSurveyDao(instance, singletonCImpl.provideConversionSurveyDaoProvider.get());
      MainActivity_MembersInjector.injectEtaDb(instance, singletonCImpl.providesEtaDbProvider.get());
      MainActivity_MembersInjector.injectSgnBus(instance, singletonCImpl.providingEventBusSgnProvider.get());
      MainActivity_MembersInjector.injectPersonManager(instance, singletonCImpl.providePersonManagerProvider.get());
      MainActivity_MembersInjector.injectFirebaseCrashlytics(instance, singletonCImpl.provideCrashlyticsProvider.get());
      return instance;
    }

    private OnBoardActivity injectOnBoardActivity2(OnBoardActivity instance) {
      // OnBoardActivity gets only the five ControllerActivity members and none of MainActivity's
      // extra services.
      ControllerActivity_MembersInjector.injectAppLocationManager(instance, singletonCImpl.provideAppLocationManagerInstanceProvider.get());
      ControllerActivity_MembersInjector.injectTempSettings(instance, singletonCImpl.provideTempSettingsProvider.get());
      ControllerActivity_MembersInjector.injectLocationWrapper(instance, singletonCImpl.provideLocationWrapperClassProvider.get());
      ControllerActivity_MembersInjector.injectApp(instance, singletonCImpl.providingApplicationContextProvider.get());
      ControllerActivity_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      return instance;
    }
  }

  /**
   * Sits between the singleton and activity components. Its only binding of its own is
   * ActivityRetainedLifecycle. It also hands out activity builders that share this retained
   * parent.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents$ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the lifecycle one object per retained component, so every call to
      // getActivityRetainedLifecycle returns that same object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new ActivityCBuilder. Activities built from it all share this retained
      // component as parent.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case dispatcher: only id 0, the lifecycle, is valid. Any other id ends in
     * AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle comes from Hilt's LifecycleModule factory with no arguments. The
          // DoubleCheck wrapper in initialize() is what ties one instance to this component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level component with a single injection target. It keeps only the singleton parent and
   * reads nothing from activity or retained components.
   */
  private static final class ServiceCImpl extends App_HiltComponents$ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectAppNotificationService(AppNotificationService appNotificationService) {
      injectAppNotificationService2(appNotificationService);
    }

    private AppNotificationService injectAppNotificationService2(AppNotificationService instance) {
      // AppNotificationService gets AppNetwork and Settings. Neither needs the network stack: case
      // 30 and case 1 each take only the application context.
      AppNotificationService_MembersInjector.injectNetwork(instance, singletonCImpl.providesAppNetworkProvider.get());
      AppNotificationService_MembersInjector.injectSettings(instance, singletonCImpl.provideSettingsProvider.get());
      return instance;
    }
  }

  /**
   * One component per view model creation, built by ViewModelCBuilder. Its eleven providers are
   * plain SwitchingProviders with no cache, so each get() constructs a new view model from
   * singleton services plus any per-call wrappers.
   */
  private static final class ViewModelCImpl extends App_HiltComponents$ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AddItemViewModel> addItemViewModelProvider;

    private Provider<FavoritesViewModel> favoritesViewModelProvider;

    private Provider<FilterStoreListViewModel> filterStoreListViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<IncitoViewModel> incitoViewModelProvider;

    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private Provider<PersonViewModel> personViewModelProvider;

    private Provider<SearchResultViewModel> searchResultViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<ShoppinglistViewModel> shoppinglistViewModelProvider;

    private Provider<SubscriptionDialogViewModel> subscriptionDialogViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Same uncached helper as in FragmentCImpl: a new AddressRepository per call, completed by
     * field injection. Here only SearchViewModel, case 8, uses it.
     */
    private AddressRepository addressRepository() {
      return injectAddressRepository(AddressRepository_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // None of these providers is wrapped in DoubleCheck or SingleCheck, which is why each get()
      // builds a new view model. The diamond infers T from each field's type.
      this.addItemViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.favoritesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.filterStoreListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.incitoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.mainActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.personViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.searchResultViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.shoppinglistViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.subscriptionDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names. The raw Provider casts let
      // Provider<AddItemViewModel> and the rest sit under Provider<ViewModel>. That holds only
      // because each case returns the view model its key names. Each call builds a new map, but it
      // holds the same provider objects.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(11).put("com.zentetia.android.ibex.ui.shoppinglist.dialog.additem.AddItemViewModel", ((Provider) addItemViewModelProvider)).put("com.zentetia.android.ibex.ui.onboard.viewmodel.FavoritesViewModel", ((Provider) favoritesViewModelProvider)).put("com.zentetia.android.ibex.ui.search.filters.store.FilterStoreListViewModel", ((Provider) filterStoreListViewModelProvider)).put("com.zentetia.android.ibex.ui.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.zentetia.android.ibex.ui.incito.IncitoViewModel", ((Provider) incitoViewModelProvider)).put("com.zentetia.android.ibex.MainActivityViewModel", ((Provider) mainActivityViewModelProvider)).put("com.zentetia.android.ibex.profile.PersonViewModel", ((Provider) personViewModelProvider)).put("com.zentetia.android.ibex.ui.search.results.SearchResultViewModel", ((Provider) searchResultViewModelProvider)).put("com.zentetia.android.ibex.ui.search.SearchViewModel", ((Provider) searchViewModelProvider)).put("com.zentetia.android.ibex.plan.ShoppinglistViewModel", ((Provider) shoppinglistViewModelProvider)).put("com.zentetia.android.ibex.ui.bottomsheetdialogs.subscription.SubscriptionDialogViewModel", ((Provider) subscriptionDialogViewModelProvider)).build();
    }

    private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
      // HomeViewModel, IncitoViewModel and MainActivityViewModel are made through their factories
      // and then get Analytics from ControllerViewModel by field injection. The other eight view
      // models are constructed directly and get no injected members.
      ControllerViewModel_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      return instance;
    }

    private IncitoViewModel injectIncitoViewModel(IncitoViewModel instance) {
      ControllerViewModel_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      return instance;
    }

    private MainActivityViewModel injectMainActivityViewModel(MainActivityViewModel instance) {
      ControllerViewModel_MembersInjector.injectAnalytics(instance, singletonCImpl.provideAnalyticsProvider.get());
      return instance;
    }

    private AddressRepository injectAddressRepository(AddressRepository instance) {
      // Duplicate of FragmentCImpl's helper. Both fill the repository from the same cached DAO and
      // Google Maps service.
      AddressRepository_MembersInjector.injectGeohashDataDao(instance, singletonCImpl.providesGeohashDataDaoProvider.get());
      AddressRepository_MembersInjector.injectGoogleMapApiService(instance, singletonCImpl.provideGoogleMapApiServiceProvider.get());
      return instance;
    }

    /**
     * Dispatches ids 0 to 10 to the eleven view models. Every case reads its inputs from
     * singletonCImpl at get() time, so a view model built after a service was first created
     * receives that cached instance.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.zentetia.android.ibex.ui.shoppinglist.dialog.additem.AddItemViewModel 
          // AddItemViewModel takes four services. If no DAO has been requested yet, the
          // ShoppinglistSuggestionDao get opens AppRoomDb through case 4.
          return (T) new AddItemViewModel(singletonCImpl.providesShoppingListSuggestionDaoProvider.get(), singletonCImpl.provideSettingsProvider.get(), singletonCImpl.provideAppLocationManagerInstanceProvider.get(), singletonCImpl.provideApiServiceProvider.get());

          case 1: // com.zentetia.android.ibex.ui.onboard.viewmodel.FavoritesViewModel 
          // singletonCImpl.v2NetworkRequest() returns a new wrapper on each call. All view models
          // here that take one get separate V2NetworkRequest objects around the same cached
          // NorveRa.
          return (T) new FavoritesViewModel(singletonCImpl.providePersonManagerProvider.get(), singletonCImpl.v2NetworkRequest());

          case 2: // com.zentetia.android.ibex.ui.search.filters.store.FilterStoreListViewModel 
          // FilterStoreListViewModel needs only a new V2NetworkRequest around the cached NorveRa.
          return (T) new FilterStoreListViewModel(singletonCImpl.v2NetworkRequest());

          case 3: // com.zentetia.android.ibex.ui.home.HomeViewModel 
          // HomeViewModel is built through its factory and then receives Analytics. On a cold
          // graph, the AppLocationManager get here triggers the whole case 0 chain before the
          // remaining arguments are evaluated.
          return (T) viewModelCImpl.injectHomeViewModel(HomeViewModel_Factory.newInstance(singletonCImpl.provideAppLocationManagerInstanceProvider.get(), singletonCImpl.provideConversionSurveyDaoProvider.get(), singletonCImpl.provideSettingsProvider.get(), singletonCImpl.v2NetworkRequest(), singletonCImpl.provideApiServiceProvider.get()));

          case 4: // com.zentetia.android.ibex.ui.incito.IncitoViewModel 
          // IncitoViewModel takes AppNetwork and the shared EventBus, then gets Analytics by field
          // injection.
          return (T) viewModelCImpl.injectIncitoViewModel(IncitoViewModel_Factory.newInstance(singletonCImpl.providesAppNetworkProvider.get(), singletonCImpl.providingEventBusSgnProvider.get()));

          case 5: // com.zentetia.android.ibex.MainActivityViewModel 
          // MainActivityViewModel takes PersonManager and ShoppinglistRepository. The repository,
          // case 34, also needs PersonManager, which the first argument has already cached.
          return (T) viewModelCImpl.injectMainActivityViewModel(MainActivityViewModel_Factory.newInstance(singletonCImpl.providePersonManagerProvider.get(), singletonCImpl.provideShoppingListRepositoryProvider.get()));

          case 6: // com.zentetia.android.ibex.profile.PersonViewModel 
          // PersonViewModel's constructor takes the repository first and PersonManager second, the
          // reverse of MainActivityViewModel's factory call above.
          return (T) new PersonViewModel(singletonCImpl.provideShoppingListRepositoryProvider.get(), singletonCImpl.providePersonManagerProvider.get());

          case 7: // com.zentetia.android.ibex.ui.search.results.SearchResultViewModel 
          // SearchResultViewModel takes a new V2NetworkRequest and the cached APIService.
          return (T) new SearchResultViewModel(singletonCImpl.v2NetworkRequest(), singletonCImpl.provideApiServiceProvider.get());

          case 8: // com.zentetia.android.ibex.ui.search.SearchViewModel 
          // SearchViewModel is the only view model given an AddressRepository. Each
          // SearchViewModel built here gets its own new repository.
          return (T) new SearchViewModel(singletonCImpl.providePersonManagerProvider.get(), viewModelCImpl.addressRepository(), singletonCImpl.providesSearchQueryDaoProvider.get(), singletonCImpl.provideSettingsProvider.get(), singletonCImpl.provideAppLocationManagerInstanceProvider.get(), singletonCImpl.provideApiServiceProvider.get());

          case 9: // com.zentetia.android.ibex.plan.ShoppinglistViewModel 
          // ShoppinglistViewModel takes six inputs, including the App object, a new
          // V2NetworkRequest and the shared EventBus.
          return (T) new ShoppinglistViewModel(singletonCImpl.providingApplicationContextProvider.get(), singletonCImpl.providePersonManagerProvider.get(), singletonCImpl.provideShoppingListRepositoryProvider.get(), singletonCImpl.v2NetworkRequest(), singletonCImpl.providesAppNetworkProvider.get(), singletonCImpl.providingEventBusSgnProvider.get());

          case 10: // com.zentetia.android.ibex.ui.bottomsheetdialogs.subscription.SubscriptionDialogViewModel 
          // SubscriptionDialogViewModel takes PersonManager, Settings and a new V2NetworkRequest.
          return (T) new SubscriptionDialogViewModel(singletonCImpl.providePersonManagerProvider.get(), singletonCImpl.provideSettingsProvider.get(), singletonCImpl.v2NetworkRequest());

          // Reached only for an id outside 0 to 10. The id becomes the error message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * App-wide component. Each of its 35 provider fields is wrapped in DoubleCheck, so each binding
   * is built at most once per SingletonCImpl, lazily on its first get(). sessionSettings() and
   * v2NetworkRequest() are the uncached exceptions.
   */
  private static final class SingletonCImpl extends App_HiltComponents$SingletonC {
    /**
     * Source of the application Context for every binding that needs one. It is read through
     * ApplicationContextModule_ProvideContextFactory each time rather than through a cached
     * provider.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * The most widely read provider here. Most fragment and dialog injections, both
     * v2NetworkRequest() helpers, MoshiInterceptor, AppLocationManager and ShoppinglistRepository
     * draw from it.
     */
    private Provider<NorveRa> getNorveRaProvider;

    private Provider<Analytics> provideAnalyticsProvider;

    private Provider<APIService> provideApiServiceProvider;

    private Provider<AppLocationManager> provideAppLocationManagerInstanceProvider;

    /**
     * Built from Settings by case 13 and read only by the main Retrofit, case 10. The Google
     * Retrofit does not take it.
     */
    private Provider<HttpUrl> provideBaseUrlProvider;

    private Provider<BusinessCache> provideBusinessCacheProvider;

    private Provider<ConversionSurveyDao> provideConversionSurveyDaoProvider;

    private Provider<FirebaseCrashlytics> provideCrashlyticsProvider;

    private Provider<DeviceUpdater> provideDeviceUpdatedProvider;

    private Provider<ExecutorService> provideExecutorProvider;

    private Provider<PersonMgrFavHelper> provideFavoriteHelperProvider;

    private Provider<GoogleMapApiService> provideGoogleMapApiServiceProvider;

    private Provider<LocationWrapper> provideLocationWrapperClassProvider;

    private Provider<NetworkImpl> provideNetworkImpProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<PersonManager> providePersonManagerProvider;

    private Provider<DataStore<Preferences>> providePreferencesDataStoreProvider;

    /**
     * Two providers share the type Retrofit and are kept apart only by field. This one, case 15,
     * feeds GoogleMapApiService. The next, case 10, feeds APIService.
     */
    private Provider<Retrofit> provideRetrofitGoogleProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<PersonMgrSavedSearchHelper> provideSavedSearchesHelperProvider;

    private Provider<Settings> provideSettingsProvider;

    private Provider<ShoppinglistRepository> provideShoppingListRepositoryProvider;

    private Provider<TempSettings> provideTempSettingsProvider;

    private Provider<AppNetwork> providesAppNetworkProvider;

    private Provider<AppRoomDb> providesDataBaseProvider;

    private Provider<EtaDb> providesEtaDbProvider;

    private Provider<GeohashDataDao> providesGeohashDataDaoProvider;

    private Provider<OfferAgentDao> providesOfferAgentDaoProvider;

    private Provider<SearchQueryDao> providesSearchQueryDaoProvider;

    private Provider<ShoppinglistSuggestionDao> providesShoppingListSuggestionDaoProvider;

    /**
     * Provides the App object derived from the application context by case 20. It is injected as
     * App into activities, fragments and ShoppinglistViewModel.
     */
    private Provider<App> providingApplicationContextProvider;

    private Provider<EventBus> providingEventBusSgnProvider;

    private Provider<HttpURLNetwork> providingHttpUrlNetworkProvider;

    private Provider<MoshiInterceptor> providingMoshiInterceptorProvider;

    private Provider<SgnRedirectProtocol> providingSgnRedirectProtocolProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // initialize must finish before any provider is used, because SwitchingProvider reads these
      // fields only at get() time. Running it in the constructor guarantees that before build()
      // hands out the component.
      initialize(applicationContextModuleParam);

    }

    private SessionSettings sessionSettings() {
      // Not cached: each call builds a new SessionSettings from the cached DataStore and App. It
      // is called only from case 18, and PersonManager is cached, so one SessionSettings is built
      // per graph in practice.
      return new SessionSettings(providePreferencesDataStoreProvider.get(), providingApplicationContextProvider.get());
    }

    /**
     * A new V2NetworkRequest is created per call and is not cached. Every copy wraps the one
     * cached NorveRa, so only the wrapper differs between callers.
     */
    private V2NetworkRequest v2NetworkRequest() {
      return new V2NetworkRequest(getNorveRaProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Assignment order differs from id order: Settings is id 1, while AppLocationManager, id 0,
      // is assigned much later. Only the id picks the case, and because nothing is built here, the
      // order does not affect which objects are created first.
      this.provideSettingsProvider = DoubleCheck.provider(new SwitchingProvider<Settings>(singletonCImpl, 1));
      this.provideExecutorProvider = DoubleCheck.provider(new SwitchingProvider<ExecutorService>(singletonCImpl, 2));
      this.providesDataBaseProvider = DoubleCheck.provider(new SwitchingProvider<AppRoomDb>(singletonCImpl, 4));
      this.providesGeohashDataDaoProvider = DoubleCheck.provider(new SwitchingProvider<GeohashDataDao>(singletonCImpl, 3));
      this.providingSgnRedirectProtocolProvider = DoubleCheck.provider(new SwitchingProvider<SgnRedirectProtocol>(singletonCImpl, 8));
      this.providingHttpUrlNetworkProvider = DoubleCheck.provider(new SwitchingProvider<HttpURLNetwork>(singletonCImpl, 7));
      this.provideNetworkImpProvider = DoubleCheck.provider(new SwitchingProvider<NetworkImpl>(singletonCImpl, 6));
      this.getNorveRaProvider = DoubleCheck.provider(new SwitchingProvider<NorveRa>(singletonCImpl, 5));
      this.providingMoshiInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<MoshiInterceptor>(singletonCImpl, 12));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 11));
      this.provideBaseUrlProvider = DoubleCheck.provider(new SwitchingProvider<HttpUrl>(singletonCImpl, 13));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 10));
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<APIService>(singletonCImpl, 9));
      this.provideRetrofitGoogleProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 15));
      this.provideGoogleMapApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<GoogleMapApiService>(singletonCImpl, 14));
      this.provideAppLocationManagerInstanceProvider = DoubleCheck.provider(new SwitchingProvider<AppLocationManager>(singletonCImpl, 0));
      this.provideCrashlyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseCrashlytics>(singletonCImpl, 16));
      this.providesEtaDbProvider = DoubleCheck.provider(new SwitchingProvider<EtaDb>(singletonCImpl, 17));
      this.providePreferencesDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 19));
      this.providingApplicationContextProvider = DoubleCheck.provider(new SwitchingProvider<App>(singletonCImpl, 20));
      this.provideFavoriteHelperProvider = DoubleCheck.provider(new SwitchingProvider<PersonMgrFavHelper>(singletonCImpl, 21));
      this.providesOfferAgentDaoProvider = DoubleCheck.provider(new SwitchingProvider<OfferAgentDao>(singletonCImpl, 23));
      this.provideSavedSearchesHelperProvider = DoubleCheck.provider(new SwitchingProvider<PersonMgrSavedSearchHelper>(singletonCImpl, 22));
      this.provideDeviceUpdatedProvider = DoubleCheck.provider(new SwitchingProvider<DeviceUpdater>(singletonCImpl, 24));
      this.providePersonManagerProvider = DoubleCheck.provider(new SwitchingProvider<PersonManager>(singletonCImpl, 18));
      this.provideTempSettingsProvider = DoubleCheck.provider(new SwitchingProvider<TempSettings>(singletonCImpl, 25));
      this.provideLocationWrapperClassProvider = DoubleCheck.provider(new SwitchingProvider<LocationWrapper>(singletonCImpl, 26));
      this.provideAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<Analytics>(singletonCImpl, 27));
      this.provideConversionSurveyDaoProvider = DoubleCheck.provider(new SwitchingProvider<ConversionSurveyDao>(singletonCImpl, 28));
      this.providingEventBusSgnProvider = DoubleCheck.provider(new SwitchingProvider<EventBus>(singletonCImpl, 29));
      this.providesAppNetworkProvider = DoubleCheck.provider(new SwitchingProvider<AppNetwork>(singletonCImpl, 30));
      this.provideBusinessCacheProvider = DoubleCheck.provider(new SwitchingProvider<BusinessCache>(singletonCImpl, 31));
      this.providesShoppingListSuggestionDaoProvider = DoubleCheck.provider(new SwitchingProvider<ShoppinglistSuggestionDao>(singletonCImpl, 32));
      this.providesSearchQueryDaoProvider = DoubleCheck.provider(new SwitchingProvider<SearchQueryDao>(singletonCImpl, 33));
      this.provideShoppingListRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ShoppinglistRepository>(singletonCImpl, 34));
    }

    @Override
    public void injectApp(App app) {
      // Forwards to injectApp2, which fills six App members from this component's cached
      // providers.
      injectApp2(app);
    }

    /**
     * Empty body: BootCompleteReceiver receives no members from this component.
     */
    @Override
    public void injectBootCompleteReceiver(BootCompleteReceiver bootCompleteReceiver) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, so no value for this option is contributed through this component.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder. Every retained component it builds gets its own cached
      // lifecycle.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each call returns a new ServiceCBuilder tied to this singleton component.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Injection order matters only for cost. Requesting AppLocationManager first builds Settings,
     * the database, NorveRa and both Retrofit stacks, so the later gets here, apart from
     * Crashlytics and EtaDb, mostly return cached objects.
     */
    private App injectApp2(App instance) {
      App_MembersInjector.injectMLocationManager(instance, provideAppLocationManagerInstanceProvider.get());
      App_MembersInjector.injectNorveRa(instance, getNorveRaProvider.get());
      App_MembersInjector.injectFirebaseCrashlytics(instance, provideCrashlyticsProvider.get());
      App_MembersInjector.injectMSettings(instance, provideSettingsProvider.get());
      App_MembersInjector.injectEtaDb(instance, providesEtaDbProvider.get());
      App_MembersInjector.injectPersonManager(instance, providePersonManagerProvider.get());
      return instance;
    }

    /**
     * Single dispatcher for all 35 singleton bindings. The id given in initialize() picks the
     * case, and each case pulls its inputs through the cached providers. With DoubleCheck around
     * every instance, each case body runs once per graph.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // The first get() of AppLocationManager pulls in a large part of the graph: Settings,
          // the ExecutorService, GeohashDataDao (which opens AppRoomDb), NorveRa with its network
          // chain, APIService (which builds OkHttpClient and Retrofit), and GoogleMapApiService.
          // This makes it the most expensive first access in the component. injectApp2 requests it
          // before anything else.
          case 0: // com.zentetia.android.ibex.location.AppLocationManager 
          return (T) LocationModule_ProvideAppLocationManagerInstanceFactory.provideAppLocationManagerInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSettingsProvider.get(), singletonCImpl.provideExecutorProvider.get(), singletonCImpl.providesGeohashDataDaoProvider.get(), singletonCImpl.getNorveRaProvider.get(), singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideGoogleMapApiServiceProvider.get());

          case 1: // com.zentetia.android.ibex.utils.data.Settings 
          // Settings needs only the context, yet nearly every chain reaches it: NorveRa, the base
          // URL, AppLocationManager, PersonManager and its helpers all request it.
          return (T) AppModule_ProvideSettingsFactory.provideSettings(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // java.util.concurrent.ExecutorService 
          // The ExecutorService takes no inputs. Because it is cached, AppLocationManager and
          // every fragment given an executor share one pool.
          return (T) AppModule_ProvideExecutorFactory.provideExecutor();

          case 3: // com.zentetia.android.ibex.database.geohash.GeohashDataDao 
          // The first DAO request opens AppRoomDb through case 4. Later DAO cases (23, 28, 32 and
          // 33) reuse that same database object.
          return (T) DatabaseModule_ProvidesGeohashDataDaoFactory.providesGeohashDataDao(singletonCImpl.providesDataBaseProvider.get());

          case 4: // com.zentetia.android.ibex.database.AppRoomDb 
          // AppRoomDb is built from the context alone. Every DAO in this component comes from it,
          // while EtaDb, case 17, is a separate database.
          return (T) DatabaseModule_ProvidesDataBaseFactory.providesDataBase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // NorveRa depends on NetworkImpl (6), which depends on HttpURLNetwork (7), which depends
          // on SgnRedirectProtocol (8). The whole chain is built once, on the first NorveRa
          // request, and then reused everywhere.
          case 5: // com.norvera.android.sdk.NorveRa 
          return (T) SdkModule_GetNorveRaFactory.getNorveRa(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideNetworkImpProvider.get(), singletonCImpl.provideSettingsProvider.get());

          case 6: // com.norvera.android.sdk.network.impl.NetworkImpl 
          return (T) SdkModule_ProvideNetworkImpFactory.provideNetworkImp(singletonCImpl.providingHttpUrlNetworkProvider.get());

          case 7: // com.norvera.android.sdk.network.impl.HttpURLNetwork 
          return (T) SdkModule_ProvidingHttpUrlNetworkFactory.providingHttpUrlNetwork(singletonCImpl.providingSgnRedirectProtocolProvider.get());

          case 8: // com.zentetia.android.ibex.utils.networkutils.SgnRedirectProtocol 
          // SgnRedirectProtocol takes no inputs, so it ends the dependency chain that a first
          // NorveRa request walks down.
          return (T) SdkModule_ProvidingSgnRedirectProtocolFactory.providingSgnRedirectProtocol();

          case 9: // com.zentetia.android.ibex.network.retrofit.APIService 
          // Worked trace on a cold graph: APIService needs Retrofit (10), which needs OkHttpClient
          // (11), then MoshiInterceptor (12), then NorveRa (5). NorveRa needs NetworkImpl,
          // HttpURLNetwork, SgnRedirectProtocol and Settings, and Retrofit finally needs HttpUrl
          // (13). That is ten objects built for one first get.
          return (T) NetworkModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider.get());

          case 10: // retrofit2.Retrofit 
          // The main Retrofit combines the shared OkHttpClient with the base URL from case 13, so
          // changing how the URL is derived from Settings affects only APIService.
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideBaseUrlProvider.get());

          case 11: // okhttp3.OkHttpClient 
          // One OkHttpClient is cached and handed to both Retrofit cases, so both share its
          // MoshiInterceptor and any connection state it keeps.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.providingMoshiInterceptorProvider.get());

          // MoshiInterceptor needs NorveRa. As a result, the first OkHttpClient, and with it
          // either Retrofit, also forces NorveRa, NetworkImpl, HttpURLNetwork and
          // SgnRedirectProtocol to be built.
          case 12: // com.zentetia.android.ibex.network.retrofit.MoshiInterceptor 
          return (T) NetworkModule_ProvidingMoshiInterceptorFactory.providingMoshiInterceptor(singletonCImpl.getNorveRaProvider.get());

          case 13: // okhttp3.HttpUrl 
          // The base URL is derived from cached Settings. Being cached itself, it stays as first
          // computed for the life of the graph.
          return (T) NetworkModule_ProvideBaseUrlFactory.provideBaseUrl(singletonCImpl.provideSettingsProvider.get());

          case 14: // com.zentetia.android.ibex.network.retrofit.GoogleMapApiService 
          // GoogleMapApiService comes from the Google Retrofit, case 15, not from the main one.
          return (T) NetworkModule_ProvideGoogleMapApiServiceFactory.provideGoogleMapApiService(singletonCImpl.provideRetrofitGoogleProvider.get());

          case 15: // retrofit2.Retrofit 
          // The client it receives is the same cached OkHttpClient used by case 10, interceptor
          // included. This Retrofit gets no base URL argument.
          return (T) NetworkModule_ProvideRetrofitGoogleFactory.provideRetrofitGoogle(singletonCImpl.provideOkHttpClientProvider.get());

          case 16: // com.google.firebase.crashlytics.FirebaseCrashlytics 
          // FirebaseCrashlytics takes no inputs, so its first request builds nothing else.
          return (T) AppModule_ProvideCrashlyticsFactory.provideCrashlytics();

          case 17: // com.zentetia.android.ibex.database.EtaDb 
          // EtaDb is opened from the context alone and has no link to AppRoomDb or its DAOs.
          return (T) DatabaseModule_ProvidesEtaDbFactory.providesEtaDb(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 18: // com.zentetia.android.ibex.person.PersonManager 
          // Cold trace in argument order: SessionSettings (DataStore 19, App 20), Settings (1),
          // the favorite helper (21, which brings APIService 9 and its chain), the saved-search
          // helper (22, which brings OfferAgentDao 23 and AppRoomDb 4), DeviceUpdater (24), and
          // finally APIService, by then cached.
          return (T) PersonModule_ProvidePersonManagerFactory.providePersonManager(singletonCImpl.sessionSettings(), singletonCImpl.provideSettingsProvider.get(), singletonCImpl.provideFavoriteHelperProvider.get(), singletonCImpl.provideSavedSearchesHelperProvider.get(), singletonCImpl.provideDeviceUpdatedProvider.get(), singletonCImpl.provideApiServiceProvider.get());

          case 19: // androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> 
          // The preferences DataStore is built from the context. It is cached, so all
          // SessionSettings objects would share one DataStore.
          return (T) HelperAndSettingsModule_ProvidePreferencesDataStoreFactory.providePreferencesDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 20: // com.zentetia.android.ibex.application.App 
          // The App object is derived from the application context supplied through
          // ApplicationContextModule.
          return (T) AppModule_ProvidingApplicationContextFactory.providingApplicationContext(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // com.zentetia.android.ibex.person.PersonMgrFavHelper 
          // The favorite helper takes Settings and APIService. Requesting it first forces the
          // whole APIService chain.
          return (T) PersonModule_ProvideFavoriteHelperFactory.provideFavoriteHelper(singletonCImpl.provideSettingsProvider.get(), singletonCImpl.provideApiServiceProvider.get());

          case 22: // com.zentetia.android.ibex.person.PersonMgrSavedSearchHelper 
          // The saved-search helper takes OfferAgentDao and APIService, so its first get may open
          // AppRoomDb as well as build the network chain.
          return (T) PersonModule_ProvideSavedSearchesHelperFactory.provideSavedSearchesHelper(singletonCImpl.providesOfferAgentDaoProvider.get(), singletonCImpl.provideApiServiceProvider.get());

          case 23: // com.zentetia.android.ibex.database.search.OfferAgentDao 
          // OfferAgentDao is read from the cached AppRoomDb, like every other DAO here.
          return (T) DatabaseModule_ProvidesOfferAgentDaoFactory.providesOfferAgentDao(singletonCImpl.providesDataBaseProvider.get());

          case 24: // com.zentetia.android.ibex.notification.DeviceUpdater 
          // DeviceUpdater takes Settings and APIService, both cached by the time PersonManager
          // requests it.
          return (T) HelperAndSettingsModule_ProvideDeviceUpdatedFactory.provideDeviceUpdated(singletonCImpl.provideSettingsProvider.get(), singletonCImpl.provideApiServiceProvider.get());

          case 25: // com.zentetia.android.ibex.TempSettings 
          // TempSettings is built from the context alone. It is a separate binding from Settings.
          return (T) HelperAndSettingsModule_ProvideTempSettingsFactory.provideTempSettings(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 26: // com.zentetia.android.ibex.location.LocationWrapper 
          // LocationWrapper needs only the context. ControllerActivity injections are its only
          // consumers here.
          return (T) LocationModule_ProvideLocationWrapperClassFactory.provideLocationWrapperClass(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 27: // com.zentetia.android.ibex.tracking.Analytics 
          // Analytics is built from the context alone and cached, so every injection point shares
          // one instance.
          return (T) AppModule_ProvideAnalyticsFactory.provideAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 28: // com.zentetia.android.ibex.database.catalog.ConversionSurveyDao 
          // ConversionSurveyDao is read from the cached AppRoomDb.
          return (T) DatabaseModule_ProvideConversionSurveyDaoFactory.provideConversionSurveyDao(singletonCImpl.providesDataBaseProvider.get());

          case 29: // org.greenrobot.eventbus.EventBus 
          // The EventBus takes no inputs. Caching it gives every consumer in the graph the same
          // bus instance.
          return (T) HelperAndSettingsModule_ProvidingEventBusSgnFactory.providingEventBusSgn();

          case 30: // com.zentetia.android.ibex.network.AppNetwork 
          // AppNetwork is built from the context alone and takes no part in the Retrofit or
          // NorveRa chains.
          return (T) NetworkModule_ProvidesAppNetworkFactory.providesAppNetwork(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 31: // com.zentetia.android.ibex.search.BusinessCache 
          // BusinessCache keeps the V2NetworkRequest made on this line. Because the cache itself
          // is stored by DoubleCheck, that wrapper is created once, unlike the per-call ones given
          // to view models.
          return (T) HelperAndSettingsModule_ProvideBusinessCacheFactory.provideBusinessCache(singletonCImpl.providePersonManagerProvider.get(), singletonCImpl.v2NetworkRequest());

          case 32: // com.zentetia.android.ibex.database.shoppinglist.ShoppinglistSuggestionDao 
          // ShoppinglistSuggestionDao is read from the cached AppRoomDb.
          return (T) DatabaseModule_ProvidesShoppingListSuggestionDaoFactory.providesShoppingListSuggestionDao(singletonCImpl.providesDataBaseProvider.get());

          case 33: // com.zentetia.android.ibex.database.search.SearchQueryDao 
          // SearchQueryDao is read from the cached AppRoomDb.
          return (T) DatabaseModule_ProvidesSearchQueryDaoFactory.providesSearchQueryDao(singletonCImpl.providesDataBaseProvider.get());

          case 34: // com.zentetia.android.ibex.plan.ShoppinglistRepository 
          // ShoppinglistRepository takes NorveRa, PersonManager and Crashlytics. On a cold graph,
          // the PersonManager argument triggers the case 18 chain.
          return (T) RepositoryModule_ProvideShoppingListRepositoryFactory.provideShoppingListRepository(singletonCImpl.getNorveRaProvider.get(), singletonCImpl.providePersonManagerProvider.get(), singletonCImpl.provideCrashlyticsProvider.get());

          // Reached only for an id outside 0 to 34. The id becomes the error message.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
