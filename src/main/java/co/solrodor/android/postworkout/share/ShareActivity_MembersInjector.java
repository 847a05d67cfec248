/*
 * Fills the injectable fields of an already constructed ShareActivity rather than creating one.
 * create or the constructor captures nine providers, and injectMembers pulls one value from each
 * and passes it to a setter: the fragment injectors and MirrorActivity values go through their own
 * injectors, and the last three through the static setters here.
 * ShareActivity_Factory.provideInstance also calls those static setters directly, so both ways of
 * producing an activity end with the same set of fields filled.
 */
package co.solrodor.android.postworkout.share;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.AppHelper;
import co.solrodor.android.MirrorActivity_MembersInjector;
import co.solrodor.android.oobe.fragments.connect.ConnectMirrorViewModel;
import co.solrodor.android.proto.manager.ProtoResponseSubjects;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.filetype.FileUtil;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ShareActivity_MembersInjector implements MembersInjector<ShareActivity> {
    /**
     * Providers are kept rather than values, so every injectMembers call asks each of them again;
     * injecting two activities makes eighteen provider calls.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;
    private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;
    private final Provider<AppHelper> appHelperProvider;
    private final Provider<ConnectMirrorViewModel> connectViewModelProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<FileUtil> fileUtilProvider;
    private final Provider<ShareCardFactory> cardFactoryProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public ShareActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, Provider<ProtoResponseSubjects> protoResponseDispatcherProvider, Provider<AppHelper> appHelperProvider, Provider<ConnectMirrorViewModel> connectViewModelProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<FileUtil> fileUtilProvider, Provider<ShareCardFactory> cardFactoryProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
        this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
        this.appHelperProvider = appHelperProvider;
        this.connectViewModelProvider = connectViewModelProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.fileUtilProvider = fileUtilProvider;
        this.cardFactoryProvider = cardFactoryProvider;
    }

    /**
     * Returns the injector typed as MembersInjector<ShareActivity>, which is all a caller needs to
     * fill activities.
     */
    public static MembersInjector<ShareActivity> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, Provider<ProtoResponseSubjects> protoResponseDispatcherProvider, Provider<AppHelper> appHelperProvider, Provider<ConnectMirrorViewModel> connectViewModelProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<FileUtil> fileUtilProvider, Provider<ShareCardFactory> cardFactoryProvider) {
        return new ShareActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, protoResponseDispatcherProvider, appHelperProvider, connectViewModelProvider, analyticsManagerProvider, viewModelFactoryProvider, fileUtilProvider, cardFactoryProvider);
    }

    /**
     * Calling this again on the same activity replaces each field with whatever the providers
     * return at that moment.
     */
    public void injectMembers(ShareActivity instance) {
        // Base-class fields come first, then the MirrorActivity ones, then the three declared for
        // sharing; a provider that throws stops the sequence and leaves the later fields unset.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.supportFragmentInjectorProvider.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.frameworkFragmentInjectorProvider.get());
        MirrorActivity_MembersInjector.injectProtoResponseDispatcher(instance, this.protoResponseDispatcherProvider.get());
        MirrorActivity_MembersInjector.injectAppHelper(instance, this.appHelperProvider.get());
        MirrorActivity_MembersInjector.injectConnectViewModel(instance, this.connectViewModelProvider.get());
        MirrorActivity_MembersInjector.injectAnalyticsManager(instance, this.analyticsManagerProvider.get());
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
        injectFileUtil(instance, this.fileUtilProvider.get());
        injectCardFactory(instance, this.cardFactoryProvider.get());
    }

    /**
     * Writes the field directly, so ShareActivity.viewModelFactory cannot be private; a null
     * argument is stored as is, with no check.
     */
    public static void injectViewModelFactory(ShareActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Same direct write for the file utility, also reached from ShareActivity_Factory.
     */
    public static void injectFileUtil(ShareActivity instance, FileUtil fileUtil) {
        instance.fileUtil = fileUtil;
    }

    /**
     * Assigns the ShareCardFactory; whether the activity and ShareViewModel receive the same card
     * factory depends on how its provider is bound.
     */
    public static void injectCardFactory(ShareActivity instance, ShareCardFactory cardFactory) {
        instance.cardFactory = cardFactory;
    }
}
