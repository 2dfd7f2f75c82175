/*
 * Builds the app's dependency graph as a chain of Hilt components: an application component
 * created through the public builder, from which retained-activity, activity, view model and
 * service components are built on demand, each holding references to its parent components. Each
 * component keeps one Provider field per binding, and each of those is a SwitchingProvider whose
 * integer id selects the switch case that constructs the object by calling a module method or
 * constructor, pulling its dependencies from other providers, so nothing is built until first
 * requested. Providers wrapped in DoubleCheck or SingleCheck cache their first result for the life
 * of the component that owns them, while unwrapped ones build a new object on every get. View
 * models are reached by class-name key through getHiltViewModelMap, workers through the
 * HiltWorkerFactory handed to ApplicationBase, and ApplicationBase and FirebaseMessagingService
 * receive their fields through members injectors.
 */
package app.di;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import ch.torvovio.plexcompanion.mobile.android.ApplicationBase;
import ch.torvovio.plexcompanion.mobile.android.ui.activity.MainActivity;
import ch.torvovio.plexcompanion.mobile.android.ui.screen.admin.viewmodel.AdminAndroidViewModel;
import ch.torvovio.plexcompanion.mobile.android.ui.screen.detail.viewmodel.DetailAndroidViewModel;
import ch.torvovio.plexcompanion.mobile.android.ui.screen.home.viewmodel.HomeAndroidViewModel;
import ch.torvovio.plexcompanion.mobile.android.ui.screen.main.viewmodel.MainAndroidViewModel;
import ch.torvovio.plexcompanion.mobile.android.ui.screen.master.viewmodel.MasterAndroidViewModel;
import ch.torvovio.plexcompanion.mobile.android.ui.screen.onboarding.login.viewmodel.LoginAndroidViewModel;
import ch.torvovio.plexcompanion.mobile.android.ui.screen.passwordreset.viewmodel.ChangePasswordAndroidViewModel;
import ch.torvovio.plexcompanion.mobile.android.ui.screen.popular.viewmodel.PopularAndroidViewModel;
import ch.torvovio.plexcompanion.mobile.android.ui.screen.profile.viewmodel.ProfileAndroidViewModel;
import ch.torvovio.plexcompanion.mobile.android.ui.screen.search.viewmodel.SearchAndroidViewModel;
import ch.torvovio.plexcompanion.mobile.shared.notification.FirebaseMessagingService;
import ch.torvovio.plexcompanion.mobile.shared.notification.FirebaseMessagingService_MembersInjector;
import ch.torvovio.plexcompanion.mobile.shared.notification.DeepLinkHandler;
import ch.torvovio.plexcompanion.mobile.shared.notification.NotificationDispatcher;
import ch.torvovio.plexcompanion.mobile.shared.worker.SyncWorker;
import ch.torvovio.plexcompanion.mobile.shared.worker.WishChangeStatusWorker;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import javax.inject.Provider;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import java.util.Map;
import java.util.Set;

/**
 * Entry point to the graph; only newBuilder is public, and all component classes are private
 * nested types that callers reach through the Hilt builder interfaces they implement.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerApplicationComponent {
  // Returns a fresh builder each call, so each call to build on a separate builder yields an
  // independent application component with its own cached singletons.
  public static ApplicationComponentBuilder newBuilder() {
    return new ApplicationComponentBuilder();
  }

  // Collects the single required ApplicationContextModule; every binding that needs a Context
  // later reads it from that module.
  public static final class ApplicationComponentBuilder {
    private ApplicationContextModule applicationModule;

    private ApplicationComponentBuilder() {
    }

    /**
     * Rejects null at once with a NullPointerException rather than deferring the failure to build;
     * a second call simply replaces the stored module.
     */
    public ApplicationComponentBuilder applicationModule(ApplicationContextModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationModule was never set, so a component can never
     * exist without a Context source.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);
      return new ApplicationComponentImpl(applicationModule);
    }
  }

  // Hands out retained components that all share one application component; each build call
  // returns a new ActivityRetainedCImpl with its own lifecycle instance.
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private ActivityRetainedComponentBuilder(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedCImpl(applicationComponentImpl);
    }
  }

  // Needs the Activity before build; the resulting ActivityCImpl shares the application and
  // retained components passed in here, so activities built from the same retained component see
  // the same retained lifecycle.
  private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityComponentBuilder(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Throws IllegalStateException when activity was not supplied, even though ActivityCImpl does
     * not keep the value.
     */
    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(applicationComponentImpl, activityRetainedCImpl, activity);
    }
  }

  // Gathers the two per-view-model inputs Hilt supplies; both must be set before build or it
  // throws IllegalStateException.
  private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelComponentBuilder(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Each call creates a new ViewModelCImpl, so every view model creation gets its own set of
     * SingleCheck caches rather than sharing them with other view models.
     */
    @Override
    public ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(applicationComponentImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Requires the Service instance before build; each build yields a ServiceCImpl bound only to the
  // application component.
  private static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private Service service;

    private ServiceComponentBuilder(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(applicationComponentImpl, service);
    }
  }

  // Per-view-model component: the Android view model providers are unscoped and build a new object
  // on each get, while the shared view models, repositories, APIs and assisted factories they
  // depend on are cached in SingleCheck wrappers for this component instance only.
  private static final class ViewModelCImpl extends ViewModelComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when initialize passes it to each SwitchingProvider.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each shared view model provider feeds exactly one Android view model provider; caching it
     * here means repeated gets of the Android wrapper within this component reuse the same shared
     * instance.
     */
    private Provider<wish.admin.AdminViewModel> sharedAdminViewModelProvider;

    private Provider<AdminAndroidViewModel> adminViewModelProvider;

    private Provider<app.changepassword.ChangePasswordViewModel> sharedChangePasswordViewModelProvider;

    private Provider<ChangePasswordAndroidViewModel> changePasswordViewModelProvider;

    /**
     * Cached per view model component, so two separate Detail view model components each build
     * their own MediaApi via case 7.
     */
    private Provider<api.MediaApi> mediaApiProvider;

    private Provider<app.pridevan.repository.MediaDetailRepository> mediaDetailRepositoryProvider;

    private Provider<app.i18n.LoadingMessages> loadingMessagesProvider;

    /**
     * Holds the assisted factory used by DetailAndroidViewModel; the factory itself is cached but
     * every create call on it builds a new DetailViewModel.
     */
    private Provider<viewmodels.shared.assisted.DetailViewModelFactory> detailAssistedFactoryProvider;

    private Provider<DetailAndroidViewModel> detailViewModelProvider;

    private Provider<app.pridevan.repository.HomeListsRepository> homeListsRepositoryProvider;

    private Provider<app.home.HomeViewModel> sharedHomeViewModelProvider;

    private Provider<HomeAndroidViewModel> homeViewModelProvider;

    private Provider<app.changepassword.LoginViewModel> sharedLoginViewModelProvider;

    private Provider<LoginAndroidViewModel> loginViewModelProvider;

    private Provider<MainAndroidViewModel> mainViewModelProvider;

    private Provider<app.master.MasterViewModel> sharedMasterViewModelProvider;

    private Provider<MasterAndroidViewModel> masterViewModelProvider;

    private Provider<app.popular.PopularViewModel> sharedPopularViewModelProvider;

    private Provider<PopularAndroidViewModel> popularViewModelProvider;

    private Provider<viewmodels.shared.assisted.ProfileViewModelFactory> profileFactoryProvider;

    private Provider<ProfileAndroidViewModel> profileViewModelProvider;

    private Provider<app.pridevan.repository.SearchRepository> searchRepositoryProvider;

    private Provider<viewmodels.shared.assisted.SearchViewModelFactory> searchFactoryProvider;

    private Provider<SearchAndroidViewModel> searchViewModelProvider;

    /**
     * Stores the parent components first because the SwitchingProviders built in initialize read
     * them lazily on get.
     */
    private ViewModelCImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandle, viewModelLifecycle);
    }

    /**
     * Only assigns providers and builds nothing; the assignment order is free because each
     * provider resolves its dependencies only when get is called, but every id here must match a
     * case in SwitchingProvider.get or that get throws AssertionError.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandle,
        final ViewModelLifecycle viewModelLifecycle) {
      // Id 1 is the shared AdminViewModel wrapped in SingleCheck, while id 0 below is the unscoped
      // AdminAndroidViewModel that consumes it.
      this.sharedAdminViewModelProvider = SingleCheck.provider(new SwitchingProvider<wish.admin.AdminViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 1));
      // No caching wrapper, so each get constructs a new AdminAndroidViewModel around the same
      // cached shared view model.
      this.adminViewModelProvider = new SwitchingProvider<>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.sharedChangePasswordViewModelProvider = SingleCheck.provider(new SwitchingProvider<app.changepassword.ChangePasswordViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 3));
      this.changePasswordViewModelProvider = new SwitchingProvider<>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 2);
      // MediaApi is scoped to this component rather than the application, unlike the API clients
      // in ApplicationComponentImpl.
      this.mediaApiProvider = SingleCheck.provider(new SwitchingProvider<api.MediaApi>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 7));
      this.mediaDetailRepositoryProvider = SingleCheck.provider(new SwitchingProvider<app.pridevan.repository.MediaDetailRepository>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 6));
      this.loadingMessagesProvider = SingleCheck.provider(new SwitchingProvider<app.i18n.LoadingMessages>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 8));
      this.detailAssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<viewmodels.shared.assisted.DetailViewModelFactory>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 5));
      this.detailViewModelProvider = new SwitchingProvider<>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.homeListsRepositoryProvider = SingleCheck.provider(new SwitchingProvider<app.pridevan.repository.HomeListsRepository>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 11));
      this.sharedHomeViewModelProvider = SingleCheck.provider(new SwitchingProvider<app.home.HomeViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 10));
      this.homeViewModelProvider = new SwitchingProvider<>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.sharedLoginViewModelProvider = SingleCheck.provider(new SwitchingProvider<app.changepassword.LoginViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 13));
      this.loginViewModelProvider = new SwitchingProvider<>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.mainViewModelProvider = new SwitchingProvider<>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.sharedMasterViewModelProvider = SingleCheck.provider(new SwitchingProvider<app.master.MasterViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 16));
      this.masterViewModelProvider = new SwitchingProvider<>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.sharedPopularViewModelProvider = SingleCheck.provider(new SwitchingProvider<app.popular.PopularViewModel>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 18));
      this.popularViewModelProvider = new SwitchingProvider<>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.profileFactoryProvider = SingleCheck.provider(new SwitchingProvider<viewmodels.shared.assisted.ProfileViewModelFactory>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 20));
      this.profileViewModelProvider = new SwitchingProvider<>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.searchRepositoryProvider = SingleCheck.provider(new SwitchingProvider<app.pridevan.repository.SearchRepository>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 23));
      this.searchFactoryProvider = SingleCheck.provider(new SwitchingProvider<viewmodels.shared.assisted.SearchViewModelFactory>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 22));
      this.searchViewModelProvider = new SwitchingProvider<>(applicationComponentImpl, activityRetainedCImpl, viewModelCImpl, 21);
    }

    // Keyed by the fully qualified view model class name.
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Ten entries with expected size ten; Guava's builder throws IllegalArgumentException on
      // build if two keys repeat. The raw Provider casts widen each typed provider to Provider of
      // ViewModel. For example, the HomeAndroidViewModel key returns homeViewModelProvider, whose
      // get runs case 9.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(10).put("ch.torvovio.plexcompanion.mobile.android.ui.screen.admin.viewmodel.AdminAndroidViewModel", ((Provider) (adminViewModelProvider))).put("ch.torvovio.plexcompanion.mobile.android.ui.screen.passwordreset.viewmodel.ChangePasswordAndroidViewModel", ((Provider) (changePasswordViewModelProvider))).put("ch.torvovio.plexcompanion.mobile.android.ui.screen.detail.viewmodel.DetailAndroidViewModel", ((Provider) (detailViewModelProvider))).put("ch.torvovio.plexcompanion.mobile.android.ui.screen.home.viewmodel.HomeAndroidViewModel", ((Provider) (homeViewModelProvider))).put("ch.torvovio.plexcompanion.mobile.android.ui.screen.onboarding.login.viewmodel.LoginAndroidViewModel", ((Provider) (loginViewModelProvider))).put("ch.torvovio.plexcompanion.mobile.android.ui.screen.main.viewmodel.MainAndroidViewModel", ((Provider) (mainViewModelProvider))).put("ch.torvovio.plexcompanion.mobile.android.ui.screen.master.viewmodel.MasterAndroidViewModel", ((Provider) (masterViewModelProvider))).put("ch.torvovio.plexcompanion.mobile.android.ui.screen.popular.viewmodel.PopularAndroidViewModel", ((Provider) (popularViewModelProvider))).put("ch.torvovio.plexcompanion.mobile.android.ui.screen.profile.viewmodel.ProfileAndroidViewModel", ((Provider) (profileViewModelProvider))).put("ch.torvovio.plexcompanion.mobile.android.ui.screen.search.viewmodel.SearchAndroidViewModel", ((Provider) (searchViewModelProvider))).build();
    }

    // Creates the binding selected by id.
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Selects the switch case in get; ids 0 to 23 are valid for this component.
       */
      private final int id;

      SwitchingProvider(ApplicationComponentImpl applicationComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Builds the object for id on each call; caching, if any, happens only in the SingleCheck
       * wrapper around this provider. Dependencies are fetched through the component's provider
       * fields, so a get can cascade through several cases.
       */
      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0:
          // Pulls the cached shared AdminViewModel (case 1), which in turn reads the
          // application-wide wish repository.
          return (T) new AdminAndroidViewModel(viewModelCImpl.sharedAdminViewModelProvider.get());

          case 1:
          return (T) viewmodels.AdminViewModelModule.provideAdminViewModel(applicationComponentImpl.wishRepositoryProvider.get());

          case 2:
          return (T) new ChangePasswordAndroidViewModel(viewModelCImpl.sharedChangePasswordViewModelProvider.get());

          case 3:
          return (T) viewmodels.ChangePasswordViewModelModule.provideChangePasswordViewModel(applicationComponentImpl.passwordResetRequestRepositoryProvider.get());

          case 4:
          // Wraps the assisted factory from case 5 instead of a finished DetailViewModel, because
          // that view model needs a tmdbId and media type known only at runtime.
          return (T) new DetailAndroidViewModel(viewModelCImpl.detailAssistedFactoryProvider.get());

          case 5:
          // Anonymous factory capturing both components; it is created once per component through
          // the SingleCheck wrapper on detailAssistedFactoryProvider.
          return (T) new viewmodels.shared.assisted.DetailViewModelFactory() {
            @Override
            public viewmodel.detail.DetailViewModel create(
                String tmdbId, app.model.MediaType mediaType) {
              // Combines the caller's tmdbId and mediaType with application-scoped user and wish
              // repositories and the component-scoped media detail repository and loading
              // messages; each call yields a new DetailViewModel.
              return new viewmodel.detail.DetailViewModel(tmdbId, mediaType, applicationComponentImpl.plexRepositoryProvider.get(), viewModelCImpl.mediaDetailRepositoryProvider.get(), applicationComponentImpl.wishRepositoryProvider.get(), viewModelCImpl.loadingMessagesProvider.get());
            }
          };

          case 6:
          return (T) repositories.MediaDetailRepositoryModule.provideMediaDetailRepository(viewModelCImpl.mediaApiProvider.get());

          case 7:
          // Mixes application-level dependencies (HTTP client, auth repository, language provider
          // from stringResourcesProvider) into a component-scoped API object.
          return (T) network.MediaApiModule.provideMediaApi(applicationComponentImpl.apiClientProvider.get(), applicationComponentImpl.authRepositoryProvider.get(), applicationComponentImpl.stringResourcesProvider.get());

          case 8:
          return (T) resources.LoadingMessagesModule.provideLoadingMessages(applicationComponentImpl.stringResourcesProvider.get());

          case 9:
          // Worked chain: case 9 asks sharedHomeViewModelProvider, which runs case 10, which asks
          // homeListsRepositoryProvider, which runs case 11 and reads plexRepositoryProvider
          // (application case 11) and appDatabaseProvider (application case 7); later gets within
          // this component reuse cases 10 and 11.
          return (T) new HomeAndroidViewModel(viewModelCImpl.sharedHomeViewModelProvider.get());

          case 10:
          return (T) viewmodels.HomeViewModelModule.provideHomeViewModel(viewModelCImpl.homeListsRepositoryProvider.get());

          case 11:
          return (T) repositories.HomeListsRepositoryModule.provideHomeListsRepository(applicationComponentImpl.plexRepositoryProvider.get(), applicationComponentImpl.appDatabaseProvider.get());

          case 12:
          return (T) new LoginAndroidViewModel(viewModelCImpl.sharedLoginViewModelProvider.get());

          case 13:
          return (T) viewmodels.LoginViewModelModule.provideLoginViewModel(applicationComponentImpl.authRepositoryProvider.get());

          case 14:
          // Depends only on application-scoped providers, two of them DoubleCheck-backed, so every
          // MainAndroidViewModel receives the same player and DeepLinkHandler instances.
          return (T) new MainAndroidViewModel(applicationComponentImpl.playerProvider.get(), applicationComponentImpl.plexRepositoryProvider.get(), applicationComponentImpl.notificationRepositoryProvider.get());

          case 15:
          return (T) new MasterAndroidViewModel(viewModelCImpl.sharedMasterViewModelProvider.get());

          case 16:
          return (T) viewmodels.MasterViewModelModule.provideMasterViewModel(applicationComponentImpl.plexRepositoryProvider.get(), applicationComponentImpl.passwordResetRequestRepositoryProvider.get());

          case 17:
          return (T) new PopularAndroidViewModel(viewModelCImpl.sharedPopularViewModelProvider.get());

          case 18:
          return (T) viewmodels.PopularViewModelModule.providePopularViewModel(applicationComponentImpl.libraryRepositoryProvider.get(), applicationComponentImpl.plexRepositoryProvider.get(), applicationComponentImpl.wishRepositoryProvider.get());

          case 19:
          return (T) new ProfileAndroidViewModel(viewModelCImpl.profileFactoryProvider.get());

          case 20:
          // Assisted factory for profiles: each create builds a new UserprofileViewModel for the
          // given username using the application-scoped user and wish repositories.
          return (T) new viewmodels.shared.assisted.ProfileViewModelFactory() {
            @Override
            public viewmodel.userprofile.UserprofileViewModel create(
                String username) {
              return new viewmodel.userprofile.UserprofileViewModel(username, applicationComponentImpl.plexRepositoryProvider.get(), applicationComponentImpl.wishRepositoryProvider.get());
            }
          };

          case 21:
          return (T) new SearchAndroidViewModel(viewModelCImpl.searchFactoryProvider.get());

          case 22:
          // Assisted factory for search: each create builds a new SearchMediaViewModel for the
          // given media type, all sharing this component's cached SearchRepository from case 23.
          return (T) new viewmodels.shared.assisted.SearchViewModelFactory() {
            @Override
            public search2.SearchMediaViewModel create(
                app.model.MediaType mediaType) {
              return new search2.SearchMediaViewModel(mediaType, viewModelCImpl.searchRepositoryProvider.get());
            }
          };

          case 23:
          return (T) repositories.SearchRepositoryModule.provideSearchRepository(applicationComponentImpl.libraryApiProvider.get());

          // Reached only when an id has no case, which would mean initialize and this switch
          // disagree.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Component that survives configuration changes; it owns one cached ActivityRetainedLifecycle
  // and hands its own reference to activity and view model builders.
  private static final class ActivityRetainedCImpl extends ActivityRetainedComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;

      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the lifecycle a thread-safe singleton within this retained component.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(applicationComponentImpl, activityRetainedCImpl, 0));
    }

    /**
     * Every call returns the same lifecycle instance for this retained component.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * Returns a new builder per call; all activity components from it share this retained
     * component.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder(applicationComponentImpl, activityRetainedCImpl);
    }

    /**
     * Single-case provider for the retained lifecycle; id 0 is the only valid value.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(ApplicationComponentImpl applicationComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0:
          // Delegates to Hilt's lifecycle module; the DoubleCheck wrapper ensures this runs once
          // per retained component.
          return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Activity-level component that holds no bindings of its own; it exists to give activities
  // access to the view model factory and key set.
  private static final class ActivityCImpl extends ActivityComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * Keeps only the parent components; the activity is required by the builder but not stored.
     */
    private ActivityCImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * No MainActivity members are bound, so injection leaves the activity unchanged.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltViewModelFactory() {
      // Couples the view model key set with a fresh ViewModelComponentBuilder, so each view model
      // the factory creates gets its own ViewModelCImpl.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(applicationComponentImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Hilt uses this set to decide which view model classes it creates through the view model
      // component; ImmutableSet.of drops any duplicate keys silently.
      return ImmutableSet.<String>of(adminkey.AdminViewModelKey.provide(), passwordresetkey.ChangePasswordViewModelKey.provide(), detailkey.DetailViewModelKey.provide(), homekey.HomeViewModelKey.provide(), loginkey.LoginViewModelKey.provide(), mainkey.MainViewModelKey.provide(), masterkey.MasterViewModelKey.provide(), popularkey.PopularViewModelKey.provide(), profilekey.ProfileViewModelKey.provide(), searchkey.SearchViewModelKey.provide());
    }

    /**
     * New builder per call, sharing this activity's application and retained components.
     */
    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelComponentBuilder(applicationComponentImpl, activityRetainedCImpl);
    }
  }

  // Service component that only performs field injection for FirebaseMessagingService.
  private static final class ServiceCImpl extends ServiceComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(ApplicationComponentImpl applicationComponentImpl, Service serviceParam) {
      this.applicationComponentImpl = applicationComponentImpl;


    }

    /**
     * Public entry point; the work is in injectFirebaseMessagingService2.
     */
    @Override
    public void injectFirebaseMessagingService(FirebaseMessagingService firebaseMessagingService) {
      injectFirebaseMessagingService2(firebaseMessagingService);
    }

    private FirebaseMessagingService injectFirebaseMessagingService2(
        FirebaseMessagingService instance) {
      // Both values come from application-scoped providers, so the service shares the same user
      // repository and notification dispatcher as ApplicationBase.
      FirebaseMessagingService_MembersInjector.injectPlexRepository(instance, applicationComponentImpl.plexRepositoryProvider.get());
      FirebaseMessagingService_MembersInjector.injectNotificationDispatcher(instance, applicationComponentImpl.notificationDispatcherProvider.get());
      return instance;
    }
  }

  // Root component: holds application-wide providers, most wrapped in SingleCheck and four in
  // DoubleCheck for thread-safe single creation, and is the parent of every other component here.
  private static final class ApplicationComponentImpl extends ApplicationComponent {
    private final ApplicationContextModule applicationModule;

    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Preference store built from the application Context (case 2) and reused by the worker input
     * store, user, wish and language bindings.
     */
    private Provider<app.prefs.PreferenceStore> preferenceStoreProvider;

    private Provider<worker.WorkerInputStore> workerInputStoreProvider;

    private Provider<NotificationDispatcher> notificationDispatcherProvider;

    private Provider<app.database.AppDatabase> appDatabaseProvider;

    private Provider<app.device.DeviceInformation> localStoreProvider;

    private Provider<app.pridevan.repository.DeviceRepository> localDataRepositoryProvider;

    private Provider<io.ktor.client.HttpClient> apiClientProvider;

    private Provider<api.AuthApi> authApiProvider;

    private Provider<app.auth.AuthRepository> authRepositoryProvider;

    private Provider<app.pridevan.repository.MediaThumbnailRepository> cacheRepositoryProvider;

    private Provider<api.UserRestApi> userApiProvider;

    /**
     * Central user repository (case 11); it is read by most repositories, view models, the service
     * and ApplicationBase, so building it first pulls in auth, database and API clients.
     */
    private Provider<app.pridevan.repository.UserRepository> plexRepositoryProvider;

    /**
     * Language provider from the string-resources module (case 16); a different instance from
     * languageProviderProvider even though both share one type.
     */
    private Provider<app.i18n.LanguageProvider> stringResourcesProvider;

    private Provider<api.ThumbnailSearchApi> libraryApiProvider;

    private Provider<app.pridevan.repository.LibraryRepository> libraryRepositoryProvider;

    private Provider<api.WishApi> wishApiProvider;

    private Provider<app.pridevan.repository.WishRepository> wishRepositoryProvider;

    private Provider<app.pridevan.repository.PasswordResetRequestRepository> passwordResetRequestRepositoryProvider;

    private Provider<app.pridevan.repository.SyncRepository> initialSyncRepositoryProvider;

    /**
     * Typed as Provider of Object so it can hold the anonymous worker factory; workerProviders
     * casts it back when building the worker map.
     */
    private Provider<Object> syncWorkerFactoryProvider;

    private Provider<Object> wishChangeStatusWorkerFactoryProvider;

    /**
     * Second LanguageProvider binding (case 22), built with the preference store and used only by
     * the player binding.
     */
    private Provider<app.i18n.LanguageProvider> languageProviderProvider;

    /**
     * DoubleCheck-scoped main.MainViewModel from the player service module, shared by every
     * MainAndroidViewModel.
     */
    private Provider<main.MainViewModel> playerProvider;

    private Provider<DeepLinkHandler> notificationRepositoryProvider;

    /**
     * Stores the module before initialize so Context-dependent cases can read applicationModule on
     * first get.
     */
    private ApplicationComponentImpl(ApplicationContextModule applicationModuleParam) {
      this.applicationModule = applicationModuleParam;
      initialize(applicationModuleParam);

    }

    /**
     * Builds a new HiltWorkerFactory on every call from the current worker map; ApplicationBase
     * receives one during injection.
     */
    private HiltWorkerFactory workerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerProviders());
    }

    /**
     * Assigns every provider without building anything; a provider's id must match its case in
     * SwitchingProvider.get.
     */
    private void initialize(final ApplicationContextModule applicationModuleParam) {
      this.preferenceStoreProvider = SingleCheck.provider(new SwitchingProvider<app.prefs.PreferenceStore>(applicationComponentImpl, 2));
      this.workerInputStoreProvider = SingleCheck.provider(new SwitchingProvider<worker.WorkerInputStore>(applicationComponentImpl, 1));
      // DoubleCheck gives the notification dispatcher a thread-safe single instance, since it is
      // shared by ApplicationBase, the service and the user repository.
      this.notificationDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<NotificationDispatcher>(applicationComponentImpl, 0));
      this.appDatabaseProvider = SingleCheck.provider(new SwitchingProvider<app.database.AppDatabase>(applicationComponentImpl, 7));
      this.localStoreProvider = SingleCheck.provider(new SwitchingProvider<app.device.DeviceInformation>(applicationComponentImpl, 8));
      this.localDataRepositoryProvider = SingleCheck.provider(new SwitchingProvider<app.pridevan.repository.DeviceRepository>(applicationComponentImpl, 6));
      this.apiClientProvider = SingleCheck.provider(new SwitchingProvider<io.ktor.client.HttpClient>(applicationComponentImpl, 10));
      this.authApiProvider = SingleCheck.provider(new SwitchingProvider<api.AuthApi>(applicationComponentImpl, 9));
      // Auth repository uses DoubleCheck, so concurrent first requests still yield one instance
      // that all APIs and repositories share.
      this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.auth.AuthRepository>(applicationComponentImpl, 5));
      this.cacheRepositoryProvider = SingleCheck.provider(new SwitchingProvider<app.pridevan.repository.MediaThumbnailRepository>(applicationComponentImpl, 12));
      this.userApiProvider = SingleCheck.provider(new SwitchingProvider<api.UserRestApi>(applicationComponentImpl, 13));
      this.plexRepositoryProvider = SingleCheck.provider(new SwitchingProvider<app.pridevan.repository.UserRepository>(applicationComponentImpl, 11));
      this.stringResourcesProvider = SingleCheck.provider(new SwitchingProvider<app.i18n.LanguageProvider>(applicationComponentImpl, 16));
      this.libraryApiProvider = SingleCheck.provider(new SwitchingProvider<api.ThumbnailSearchApi>(applicationComponentImpl, 15));
      this.libraryRepositoryProvider = SingleCheck.provider(new SwitchingProvider<app.pridevan.repository.LibraryRepository>(applicationComponentImpl, 14));
      this.wishApiProvider = SingleCheck.provider(new SwitchingProvider<api.WishApi>(applicationComponentImpl, 18));
      this.wishRepositoryProvider = SingleCheck.provider(new SwitchingProvider<app.pridevan.repository.WishRepository>(applicationComponentImpl, 17));
      this.passwordResetRequestRepositoryProvider = SingleCheck.provider(new SwitchingProvider<app.pridevan.repository.PasswordResetRequestRepository>(applicationComponentImpl, 19));
      this.initialSyncRepositoryProvider = SingleCheck.provider(new SwitchingProvider<app.pridevan.repository.SyncRepository>(applicationComponentImpl, 4));
      this.syncWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, 3));
      this.wishChangeStatusWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<Object>(applicationComponentImpl, 20));
      this.languageProviderProvider = SingleCheck.provider(new SwitchingProvider<app.i18n.LanguageProvider>(applicationComponentImpl, 22));
      // DoubleCheck scope keeps one player for the whole application component.
      this.playerProvider = DoubleCheck.provider(new SwitchingProvider<main.MainViewModel>(applicationComponentImpl, 21));
      this.notificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DeepLinkHandler>(applicationComponentImpl, 23));
    }

    /**
     * New service builder per call, bound to this application component.
     */
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceComponentBuilder(applicationComponentImpl);
    }

    /**
     * Public entry point for ApplicationBase field injection; the work is in injectApplication2.
     */
    @Override
    public void injectApplication(ApplicationBase applicationBase) {
      injectApplication2(applicationBase);
    }

    /**
     * New retained component builder per call, each yielding its own retained lifecycle.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilder(applicationComponentImpl);
    }

    /**
     * Fetches each dependency in turn, so the first call here triggers much of the graph: the
     * dispatcher runs case 0, which runs case 1, which runs case 2 for the preference store; the
     * user repository then builds auth, database and API clients.
     */
    private ApplicationBase injectApplication2(ApplicationBase instance) {
      // Members injectors set each field on the instance; this method returns the same instance it
      // received.
      appinjection.ApplicationBase_MembersInjector.injectNotificationDispatcher(instance, notificationDispatcherProvider.get());
      appinjection.ApplicationBase_MembersInjector.injectWorkerFactory(instance, workerFactory());
      appinjection.ApplicationBase_MembersInjector.injectWorkerInputStore(instance, workerInputStoreProvider.get());
      appinjection.ApplicationBase_MembersInjector.injectPlexRepository(instance, plexRepositoryProvider.get());
      appinjection.ApplicationBase_MembersInjector.injectStringResources(instance, stringResourcesProvider.get());
      return instance;
    }

    // Keyed by the fully qualified worker class name.
    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerProviders() {
      // Two entries only; Guava's of throws IllegalArgumentException if keys repeat.
      // HiltWorkerFactory looks up a worker's class name here and returns null for unknown names,
      // leaving WorkManager to use its default factory.
      return ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("ch.torvovio.plexcompanion.mobile.shared.worker.SyncWorker", ((Provider) (syncWorkerFactoryProvider)), "ch.torvovio.plexcompanion.mobile.shared.worker.WishChangeStatusWorker", ((Provider) (wishChangeStatusWorkerFactoryProvider)));
    }

    // Creates the binding selected by id.
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Back-reference used to reach sibling providers and the Context module on each get.
       */
      private final ApplicationComponentImpl applicationComponentImpl;

      /**
       * Valid ids are 0 to 23; any other value fails in get.
       */
      private final int id;

      SwitchingProvider(ApplicationComponentImpl applicationComponentImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Each case builds one binding and fetches its dependencies through the component's
        // providers, so cached ones are reused and missing ones are built on demand.
        switch (id) {
          case 0:
          // Case 0 depends on case 1, so requesting the dispatcher first builds the worker input
          // store and preference store.
          return (T) notifications.NotificationDispatcherModule.provideNotificationDispatcher(applicationComponentImpl.workerInputStoreProvider.get());

          case 1:
          // Reads the application Context from the module plus the cached preference store from
          // case 2.
          return (T) workers.WorkerInputStoreModule.provideWorkerInputStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.applicationModule), applicationComponentImpl.preferenceStoreProvider.get());

          case 2:
          return (T) preferences.PreferenceStoreModule.providePreferenceStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.applicationModule));

          case 3:
          // Anonymous worker factory created once through SingleCheck; each create call builds a
          // new SyncWorker with WorkManager's context and parameters and the cached sync
          // repository from case 4.
          return (T) new WorkerAssistedFactory() {
            @Override
            public SyncWorker create(Context context,
                WorkerParameters params) {
              return new SyncWorker(context, params, applicationComponentImpl.initialSyncRepositoryProvider.get());
            }
          };

          case 4:
          // Aggregates five application repositories; because each is cached, the sync repository
          // shares them with view models and workers.
          return (T) repositories.InitialSyncRepositoryModule.provideInitialSyncRepository(applicationComponentImpl.authRepositoryProvider.get(), applicationComponentImpl.plexRepositoryProvider.get(), applicationComponentImpl.libraryRepositoryProvider.get(), applicationComponentImpl.wishRepositoryProvider.get(), applicationComponentImpl.passwordResetRequestRepositoryProvider.get());

          case 5:
          // Requires the device repository, worker input store, database and auth API; none of
          // these read the auth repository, so no cycle forms through case 5.
          return (T) repositories.AuthRepositoryModule.provideAuthRepository(applicationComponentImpl.localDataRepositoryProvider.get(), applicationComponentImpl.workerInputStoreProvider.get(), applicationComponentImpl.appDatabaseProvider.get(), applicationComponentImpl.authApiProvider.get());

          case 6:
          return (T) repositories.LocalDataRepositoryModule.provideLocalDataRepository(applicationComponentImpl.appDatabaseProvider.get(), applicationComponentImpl.localStoreProvider.get());

          case 7:
          return (T) database.AppDatabaseModule.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.applicationModule));

          case 8:
          return (T) storage.LocalStoreModule.provideLocalStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.applicationModule));

          case 9:
          return (T) network.AuthApiModule.provideAuthApi(applicationComponentImpl.apiClientProvider.get());

          case 10:
          // Takes no arguments; the single HTTP client it returns is shared by all application
          // APIs and by each component's MediaApi.
          return (T) network.ApiClientModule.provideApiClient();

          case 11:
          // Heaviest binding: seven dependencies including the DoubleCheck auth repository and
          // notification dispatcher; its result is cached and reused across all components.
          return (T) repositories.PlexRepositoryModule.providePlexRepository(applicationComponentImpl.authRepositoryProvider.get(), applicationComponentImpl.localDataRepositoryProvider.get(), applicationComponentImpl.cacheRepositoryProvider.get(), applicationComponentImpl.userApiProvider.get(), applicationComponentImpl.appDatabaseProvider.get(), applicationComponentImpl.notificationDispatcherProvider.get(), applicationComponentImpl.preferenceStoreProvider.get());

          case 12:
          return (T) repositories.CacheRepositoryModule.provideCacheRepository(applicationComponentImpl.appDatabaseProvider.get());

          case 13:
          return (T) network.UserApiModule.provideUserApi(applicationComponentImpl.apiClientProvider.get(), applicationComponentImpl.authRepositoryProvider.get());

          case 14:
          return (T) repositories.LibraryRepositoryModule.provideLibraryRepository(applicationComponentImpl.appDatabaseProvider.get(), applicationComponentImpl.libraryApiProvider.get());

          case 15:
          return (T) network.LibraryApiModule.provideLibraryApi(applicationComponentImpl.apiClientProvider.get(), applicationComponentImpl.authRepositoryProvider.get(), applicationComponentImpl.stringResourcesProvider.get());

          case 16:
          return (T) resources.StringResourcesModule.provideStringResources(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.applicationModule));

          case 17:
          // Reads the cached user repository from case 11, so building the wish repository first
          // ensures the user repository exists.
          return (T) repositories.WishRepositoryModule.provideWishRepository(applicationComponentImpl.plexRepositoryProvider.get(), applicationComponentImpl.cacheRepositoryProvider.get(), applicationComponentImpl.wishApiProvider.get(), applicationComponentImpl.appDatabaseProvider.get(), applicationComponentImpl.workerInputStoreProvider.get(), applicationComponentImpl.preferenceStoreProvider.get());

          case 18:
          return (T) network.WishApiModule.provideWishApi(applicationComponentImpl.apiClientProvider.get(), applicationComponentImpl.authRepositoryProvider.get(), applicationComponentImpl.stringResourcesProvider.get());

          case 19:
          return (T) repositories.PasswordResetRequestRepositoryModule.providePasswordResetRequestRepository(applicationComponentImpl.appDatabaseProvider.get(), applicationComponentImpl.plexRepositoryProvider.get(), applicationComponentImpl.userApiProvider.get());

          case 20:
          // Anonymous factory for the status worker; each create call builds a new
          // WishChangeStatusWorker sharing the application's worker input store, wish repository
          // and wish API.
          return (T) new WorkerAssistedFactory() {
            @Override
            public WishChangeStatusWorker create(
                Context context, WorkerParameters params) {
              return new WishChangeStatusWorker(context, params, applicationComponentImpl.workerInputStoreProvider.get(), applicationComponentImpl.wishRepositoryProvider.get(), applicationComponentImpl.wishApiProvider.get());
            }
          };

          case 21:
          // Uses the second LanguageProvider binding (case 22), not stringResourcesProvider,
          // together with the user repository.
          return (T) viewmodels.PlayerServiceModule.providePlayerService(applicationComponentImpl.plexRepositoryProvider.get(), applicationComponentImpl.languageProviderProvider.get());

          case 22:
          // Builds a language provider from the Context and the cached preference store, separate
          // from the one in case 16.
          return (T) language.LanguageProviderModule.provideLanguageProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponentImpl.applicationModule), applicationComponentImpl.preferenceStoreProvider.get());

          case 23:
          return (T) notifications.NotificationRepositoryModule.provideNotificationRepository(applicationComponentImpl.plexRepositoryProvider.get());

          // Thrown for an id with no case, which means initialize assigned an id this switch does
          // not handle.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
