/*
 * Builds ready-to-use ShareActivity objects for Dagger. The class holds nine providers, and each
 * get() call constructs a new activity and fills its fields from them in three groups: first the
 * two fragment injectors through DaggerAppCompatActivity_MembersInjector, then the four
 * MirrorActivity_MembersInjector values, then the three values owned by
 * ShareActivity_MembersInjector. No provider is asked for a value until get() or provideInstance
 * runs, so building the factory itself resolves nothing.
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

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareActivity_Factory implements Factory<ShareActivity> {
  /**
   * Each field holds a provider, not a value, and get() is called on it again for every activity
   * built, so whether activities share an object depends on how that provider is bound.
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
   * Stores the nine providers in the order provideInstance expects; none is checked for null here,
   * so a null provider fails only later, when get() calls it.
   */
  public ShareActivity_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<AppHelper> appHelperProvider,
      Provider<ConnectMirrorViewModel> connectViewModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FileUtil> fileUtilProvider, Provider<ShareCardFactory> cardFactoryProvider) {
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
   * Delegates to the static provideInstance so one set of construction steps serves both this
   * object and callers holding loose providers; two calls return two distinct activities and make
   * eighteen provider calls in total.
   */
  @Override
  public ShareActivity get() {
    return provideInstance(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, protoResponseDispatcherProvider, appHelperProvider, connectViewModelProvider, analyticsManagerProvider, viewModelFactoryProvider, fileUtilProvider, cardFactoryProvider);
  }

  public static ShareActivity provideInstance(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<AppHelper> appHelperProvider,
      Provider<ConnectMirrorViewModel> connectViewModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FileUtil> fileUtilProvider, Provider<ShareCardFactory> cardFactoryProvider) {
    // Uses the no-argument constructor, so none of the injected values is present until the
    // setters below run.
    ShareActivity instance = new ShareActivity();
    // Each setter only assigns a field, so the order does not change the result; the sequence
    // matches ShareActivity_MembersInjector.injectMembers, which fills an existing activity with
    // the same nine values.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    MirrorActivity_MembersInjector.injectProtoResponseDispatcher(instance, protoResponseDispatcherProvider.get());
    MirrorActivity_MembersInjector.injectAppHelper(instance, appHelperProvider.get());
    MirrorActivity_MembersInjector.injectConnectViewModel(instance, connectViewModelProvider.get());
    MirrorActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // If any provider throws, the half-filled local instance is dropped and the exception reaches
    // the caller of get().
    ShareActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ShareActivity_MembersInjector.injectFileUtil(instance, fileUtilProvider.get());
    ShareActivity_MembersInjector.injectCardFactory(instance, cardFactoryProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the nine providers in the same order and
   * resolving none of them.
   */
  public static ShareActivity_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<AppHelper> appHelperProvider,
      Provider<ConnectMirrorViewModel> connectViewModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FileUtil> fileUtilProvider, Provider<ShareCardFactory> cardFactoryProvider) {
    return new ShareActivity_Factory(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, protoResponseDispatcherProvider, appHelperProvider, connectViewModelProvider, analyticsManagerProvider, viewModelFactoryProvider, fileUtilProvider, cardFactoryProvider);
  }

  /**
   * Returns a bare activity with none of the nine values set; the caller must fill it, for example
   * with ShareActivity_MembersInjector.injectMembers, before relying on them.
   */
  public static ShareActivity newShareActivity() {
    return new ShareActivity();
  }
}
