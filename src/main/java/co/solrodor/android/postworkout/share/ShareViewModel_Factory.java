/*
 * Builds ShareViewModel objects by constructing one with no arguments and then setting nine
 * fields: file handling, string lookup, the trainer, settings, user-interaction and user
 * repositories, the card factory, the proto service manager and analytics. The factory keeps only
 * providers; values are fetched at each get() or provideInstance call, one per field, and written
 * through the static setters of ShareViewModel_MembersInjector. newShareViewModel skips that step
 * and hands back an unfilled model.
 */
package co.solrodor.android.postworkout.share;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.proto.manager.ProtoServiceManager;
import co.solrodor.android.trainer.TrainerRepository;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.SettingsRepository;
import co.solrodor.android.util.StringResourceResolver;
import co.solrodor.android.util.UserInteractionRepository;
import co.solrodor.android.util.filetype.FileUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareViewModel_Factory implements Factory<ShareViewModel> {
  /**
   * Providers, not values: each repository or manager is fetched anew every time a view model is
   * built, and whether two models share it depends on its binding.
   */
  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<StringResourceResolver> resourcesProvider;

  private final Provider<TrainerRepository> trainerRepositoryProvider;

  private final Provider<ShareCardFactory> cardFactoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<UserInteractionRepository> userInteractionRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Saves the providers without calling them, so building the factory cannot fail on a missing
   * dependency; a null provider fails later, at get().
   */
  public ShareViewModel_Factory(Provider<FileUtil> fileUtilProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<TrainerRepository> trainerRepositoryProvider,
      Provider<ShareCardFactory> cardFactoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserInteractionRepository> userInteractionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.fileUtilProvider = fileUtilProvider;
    this.resourcesProvider = resourcesProvider;
    this.trainerRepositoryProvider = trainerRepositoryProvider;
    this.cardFactoryProvider = cardFactoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.userInteractionRepositoryProvider = userInteractionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.protoServiceManagerProvider = protoServiceManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Each call returns a distinct view model; building three triggers twenty-seven provider calls.
   */
  @Override
  public ShareViewModel get() {
    return provideInstance(fileUtilProvider, resourcesProvider, trainerRepositoryProvider, cardFactoryProvider, settingsRepositoryProvider, userInteractionRepositoryProvider, userRepositoryProvider, protoServiceManagerProvider, analyticsManagerProvider);
  }

  public static ShareViewModel provideInstance(Provider<FileUtil> fileUtilProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<TrainerRepository> trainerRepositoryProvider,
      Provider<ShareCardFactory> cardFactoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserInteractionRepository> userInteractionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // The constructor takes no arguments, so none of the nine values is available until its setter
    // runs.
    ShareViewModel instance = new ShareViewModel();
    // Setters run in parameter order; if any provider throws, the partly filled model is discarded
    // and the exception reaches the caller.
    ShareViewModel_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    ShareViewModel_MembersInjector.injectResources(instance, resourcesProvider.get());
    ShareViewModel_MembersInjector.injectTrainerRepository(instance, trainerRepositoryProvider.get());
    // The card factory comes from its own provider, which a ShareCardFactory_Factory can serve as,
    // since that class implements Factory<ShareCardFactory>; built that way, it arrives with its
    // FileUtil already set.
    ShareViewModel_MembersInjector.injectCardFactory(instance, cardFactoryProvider.get());
    ShareViewModel_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    ShareViewModel_MembersInjector.injectUserInteractionRepository(instance, userInteractionRepositoryProvider.get());
    ShareViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    ShareViewModel_MembersInjector.injectProtoServiceManager(instance, protoServiceManagerProvider.get());
    ShareViewModel_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, with the same nine providers in the same order.
   */
  public static ShareViewModel_Factory create(Provider<FileUtil> fileUtilProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<TrainerRepository> trainerRepositoryProvider,
      Provider<ShareCardFactory> cardFactoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<UserInteractionRepository> userInteractionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ShareViewModel_Factory(fileUtilProvider, resourcesProvider, trainerRepositoryProvider, cardFactoryProvider, settingsRepositoryProvider, userInteractionRepositoryProvider, userRepositoryProvider, protoServiceManagerProvider, analyticsManagerProvider);
  }

  /**
   * Returns a model with none of the nine fields set; ShareViewModel_MembersInjector.injectMembers
   * can fill it afterwards.
   */
  public static ShareViewModel newShareViewModel() {
    return new ShareViewModel();
  }
}
