/*
 * Produces ProfileViewModel objects from six dependencies: user and survey repositories, a
 * StringResourceResolver, a ProtoServiceManager, a SettingsRepository and an AnalyticsManager. One
 * Provider per dependency is held in a final field. get() passes all six to the static
 * provideInstance, which resolves them and calls the constructor in that order. create builds the
 * factory from Providers, and newProfileViewModel constructs one directly from already-resolved
 * values.
 */
package co.solrodor.android.tabs.home.profile;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.proto.manager.ProtoServiceManager;
import co.solrodor.android.survey.activity.SurveyRepository;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.SettingsRepository;
import co.solrodor.android.util.StringResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SurveyRepository> surveyRepositoryProvider;

  /**
   * Named resourcesProvider but typed StringResourceResolver; it fills the constructor's resources
   * parameter, third in order.
   */
  private final Provider<StringResourceResolver> resourcesProvider;

  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ProfileViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Fields are assigned without null checks, so a null Provider only shows up when get() is
    // called.
    this.userRepositoryProvider = userRepositoryProvider;
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.protoServiceManagerProvider = protoServiceManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Every call builds a new ProfileViewModel and queries all six Providers again; nothing is
    // cached.
    return provideInstance(userRepositoryProvider, surveyRepositoryProvider, resourcesProvider, protoServiceManagerProvider, settingsRepositoryProvider, analyticsManagerProvider);
  }

  public static ProfileViewModel provideInstance(Provider<UserRepository> userRepositoryProvider,
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // All six types differ, so a wrong argument order would not compile. The arguments are
    // evaluated left to right, so the UserRepository Provider runs first and the AnalyticsManager
    // Provider last.
    return new ProfileViewModel(userRepositoryProvider.get(), surveyRepositoryProvider.get(), resourcesProvider.get(), protoServiceManagerProvider.get(), settingsRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // The factory only stores the Providers; none of them is resolved until get() is called.
    return new ProfileViewModel_Factory(userRepositoryProvider, surveyRepositoryProvider, resourcesProvider, protoServiceManagerProvider, settingsRepositoryProvider, analyticsManagerProvider);
  }

  public static ProfileViewModel newProfileViewModel(UserRepository userRepository,
      SurveyRepository surveyRepository, StringResourceResolver resources,
      ProtoServiceManager protoServiceManager, SettingsRepository settingsRepository,
      AnalyticsManager analyticsManager) {
    // Bypasses Providers entirely, for use when every dependency already exists; it does no null
    // checks on them.
    return new ProfileViewModel(userRepository, surveyRepository, resources, protoServiceManager, settingsRepository, analyticsManager);
  }
}
