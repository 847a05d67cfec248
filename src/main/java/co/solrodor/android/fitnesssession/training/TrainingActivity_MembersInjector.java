/*
 * Populates an existing TrainingActivity with eleven injected values. The constructor or create
 * captures eleven providers; injectMembers then reads each provider once per call and hands the
 * value to a static setter. It reuses the setters from the DaggerAppCompatActivity, MirrorActivity
 * and FitnessSessionActivity injectors for the fields those types handle, and writes only
 * bluetoothServiceModelFactory itself. The setter calls run in a fixed sequence: the
 * dagger.android fragment injectors first and this activity's own field last.
 */
package co.solrodor.android.fitnesssession.training;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.AppHelper;
import co.solrodor.android.MirrorActivity_MembersInjector;
import co.solrodor.android.fitnesssession.FitnessSessionActivity_MembersInjector;
import co.solrodor.android.fitnesssession.MusicBannerVisibilityPredicate;
import co.solrodor.android.hr.HRManager;
import co.solrodor.android.oobe.fragments.connect.ConnectMirrorViewModel;
import co.solrodor.android.proto.manager.ProtoResponseSubjects;
import co.solrodor.android.proto.manager.ProtoServiceManager;
import co.solrodor.android.proto.service.BluetoothServiceModelFactory;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class TrainingActivity_MembersInjector implements MembersInjector<TrainingActivity> {
  /**
   * Supplies the injector for androidx support fragments, while the next field covers platform
   * android.app fragments; the two are kept apart because their fragment types differ.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Provider handed to the MirrorActivity setter that fills the protoResponseDispatcher field.
   */
  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  private final Provider<AppHelper> appHelperProvider;

  private final Provider<ConnectMirrorViewModel> connectViewModelProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  private final Provider<HRManager> hrManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<MusicBannerVisibilityPredicate> musicBannerPredicateProvider;

  private final Provider<BluetoothServiceModelFactory> bluetoothServiceModelFactoryProvider;

  /**
   * Only stores the providers. Each parameter has a distinct type, so passing two of them in
   * swapped order fails to compile.
   */
  public TrainingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<AppHelper> appHelperProvider,
      Provider<ConnectMirrorViewModel> connectViewModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider, Provider<HRManager> hrManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MusicBannerVisibilityPredicate> musicBannerPredicateProvider,
      Provider<BluetoothServiceModelFactory> bluetoothServiceModelFactoryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
    this.appHelperProvider = appHelperProvider;
    this.connectViewModelProvider = connectViewModelProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.protoServiceManagerProvider = protoServiceManagerProvider;
    this.hrManagerProvider = hrManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.musicBannerPredicateProvider = musicBannerPredicateProvider;
    this.bluetoothServiceModelFactoryProvider = bluetoothServiceModelFactoryProvider;
  }

  /**
   * Static entry point that just forwards to the constructor and exposes the result as the
   * MembersInjector interface type.
   */
  public static MembersInjector<TrainingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<AppHelper> appHelperProvider,
      Provider<ConnectMirrorViewModel> connectViewModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider, Provider<HRManager> hrManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MusicBannerVisibilityPredicate> musicBannerPredicateProvider,
      Provider<BluetoothServiceModelFactory> bluetoothServiceModelFactoryProvider) {
    return new TrainingActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, protoResponseDispatcherProvider, appHelperProvider, connectViewModelProvider, analyticsManagerProvider, protoServiceManagerProvider, hrManagerProvider, viewModelFactoryProvider, musicBannerPredicateProvider, bluetoothServiceModelFactoryProvider);
  }

  /**
   * Makes eleven injections in four groups: 2 for the dagger.android fragment injectors, 4 for
   * MirrorActivity fields, 4 for FitnessSessionActivity fields and 1 for this class, giving 2 + 4
   * + 4 + 1 = 11 and matching the eleven providers.
   */
  @Override
  public void injectMembers(TrainingActivity instance) {
    // Providers are read one at a time just before each setter, so if one throws, the fields set
    // above it remain written and those below stay unset.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    MirrorActivity_MembersInjector.injectProtoResponseDispatcher(instance, protoResponseDispatcherProvider.get());
    MirrorActivity_MembersInjector.injectAppHelper(instance, appHelperProvider.get());
    MirrorActivity_MembersInjector.injectConnectViewModel(instance, connectViewModelProvider.get());
    MirrorActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // The FitnessSessionActivity setters run only after all MirrorActivity fields are filled;
    // moving a line changes which fields are already set if a later provider fails.
    FitnessSessionActivity_MembersInjector.injectProtoServiceManager(instance, protoServiceManagerProvider.get());
    FitnessSessionActivity_MembersInjector.injectHrManager(instance, hrManagerProvider.get());
    FitnessSessionActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    FitnessSessionActivity_MembersInjector.injectMusicBannerPredicate(instance, musicBannerPredicateProvider.get());
    // The only field this class writes itself; it goes last, after every field handled by the
    // shared setters.
    injectBluetoothServiceModelFactory(instance, bluetoothServiceModelFactoryProvider.get());
  }

  /**
   * Public and static so other injection code can set the field without a provider. The assignment
   * needs the field to be visible from this package and performs no null check.
   */
  public static void injectBluetoothServiceModelFactory(TrainingActivity instance,
      BluetoothServiceModelFactory bluetoothServiceModelFactory) {
    instance.bluetoothServiceModelFactory = bluetoothServiceModelFactory;
  }
}
