/*
 * Fills the nine injectable fields of an existing ShareViewModel. The constructor or create stores
 * one provider per field, and injectMembers pulls a value from each in turn and hands it to the
 * matching static setter, which writes the field directly. ShareViewModel_Factory calls the same
 * static setters after constructing a model, so a model built by the factory and one filled here
 * end up with the same fields set.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareViewModel_MembersInjector implements MembersInjector<ShareViewModel> {
    /**
     * Held as providers so each injectMembers call fetches fresh values; filling two models makes
     * eighteen provider calls.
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
     * Only records the providers; none is called and none is checked for null.
     */
    public ShareViewModel_MembersInjector(Provider<FileUtil> fileUtilProvider, Provider<StringResourceResolver> resourcesProvider, Provider<TrainerRepository> trainerRepositoryProvider, Provider<ShareCardFactory> cardFactoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<UserInteractionRepository> userInteractionRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<ProtoServiceManager> protoServiceManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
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
     * Static entry point equivalent to the constructor, returned as
     * MembersInjector<ShareViewModel>.
     */
    public static MembersInjector<ShareViewModel> create(Provider<FileUtil> fileUtilProvider, Provider<StringResourceResolver> resourcesProvider, Provider<TrainerRepository> trainerRepositoryProvider, Provider<ShareCardFactory> cardFactoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<UserInteractionRepository> userInteractionRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<ProtoServiceManager> protoServiceManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
        return new ShareViewModel_MembersInjector(fileUtilProvider, resourcesProvider, trainerRepositoryProvider, cardFactoryProvider, settingsRepositoryProvider, userInteractionRepositoryProvider, userRepositoryProvider, protoServiceManagerProvider, analyticsManagerProvider);
    }

    /**
     * Runs the nine setters in field order. A provider that throws stops the run and leaves that
     * field and the ones after it as they were, and a second call on the same model overwrites
     * every field again.
     */
    public void injectMembers(ShareViewModel instance) {
        injectFileUtil(instance, fileUtilProvider.get());
        injectResources(instance, resourcesProvider.get());
        injectTrainerRepository(instance, trainerRepositoryProvider.get());
        injectCardFactory(instance, cardFactoryProvider.get());
        injectSettingsRepository(instance, settingsRepositoryProvider.get());
        injectUserInteractionRepository(instance, userInteractionRepositoryProvider.get());
        injectUserRepository(instance, userRepositoryProvider.get());
        injectProtoServiceManager(instance, protoServiceManagerProvider.get());
        injectAnalyticsManager(instance, analyticsManagerProvider.get());
    }

    /**
     * Each setter is a plain field write with no null check, so the ShareViewModel field it
     * targets cannot be private, and a null argument simply becomes the field value.
     */
    public static void injectFileUtil(ShareViewModel instance, FileUtil fileUtil) {
        instance.fileUtil = fileUtil;
    }

    /**
     * The StringResourceResolver is stored in the field named resources.
     */
    public static void injectResources(ShareViewModel instance, StringResourceResolver resources) {
        instance.resources = resources;
    }

    public static void injectTrainerRepository(ShareViewModel instance, TrainerRepository trainerRepository) {
        instance.trainerRepository = trainerRepository;
    }

    /**
     * The card factory given here is whatever the ShareCardFactory provider returns; this class
     * does not fill its fields.
     */
    public static void injectCardFactory(ShareViewModel instance, ShareCardFactory cardFactory) {
        instance.cardFactory = cardFactory;
    }

    public static void injectSettingsRepository(ShareViewModel instance, SettingsRepository settingsRepository) {
        instance.settingsRepository = settingsRepository;
    }

    public static void injectUserInteractionRepository(ShareViewModel instance, UserInteractionRepository userInteractionRepository) {
        instance.userInteractionRepository = userInteractionRepository;
    }

    public static void injectUserRepository(ShareViewModel instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }

    /**
     * The setters are public and static so a caller such as ShareViewModel_Factory.provideInstance
     * can set a single field without going through injectMembers.
     */
    public static void injectProtoServiceManager(ShareViewModel instance, ProtoServiceManager protoServiceManager) {
        instance.protoServiceManager = protoServiceManager;
    }

    /**
     * Last setter both in injectMembers and in ShareViewModel_Factory.provideInstance.
     */
    public static void injectAnalyticsManager(ShareViewModel instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
