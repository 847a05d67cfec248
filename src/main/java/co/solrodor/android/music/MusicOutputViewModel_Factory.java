/*
 * Assembles MusicOutputViewModel from four dependencies: a string resource resolver, the proto
 * service manager, the proto response subjects and the analytics manager. The factory stores one
 * Provider per dependency. get forwards all four to provideInstance, which resolves each one and
 * calls the constructor, and newMusicOutputViewModel builds the same object from plain values. In
 * two places the field name differs from its type: resourcesProvider holds a
 * StringResourceResolver and protoResponseDispatcherProvider holds ProtoResponseSubjects. Match
 * parameters by type when editing.
 */
package co.solrodor.android.music;

import co.solrodor.android.proto.manager.ProtoResponseSubjects;
import co.solrodor.android.proto.manager.ProtoServiceManager;
import co.solrodor.android.util.AnalyticsManager;
import co.solrodor.android.util.StringResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicOutputViewModel_Factory implements Factory<MusicOutputViewModel> {
  private final Provider<StringResourceResolver> resourcesProvider;

  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  /**
   * This field holds ProtoResponseSubjects despite the dispatcher name, and its value becomes the
   * view model's third constructor argument.
   */
  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MusicOutputViewModel_Factory(Provider<StringResourceResolver> resourcesProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.protoServiceManagerProvider = protoServiceManagerProvider;
    this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public MusicOutputViewModel get() {
    return provideInstance(resourcesProvider, protoServiceManagerProvider, protoResponseDispatcherProvider, analyticsManagerProvider);
  }

  public static MusicOutputViewModel provideInstance(
      Provider<StringResourceResolver> resourcesProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // The providers are resolved left to right in constructor order (resources, service manager,
    // subjects, analytics), and each call builds a new view model.
    return new MusicOutputViewModel(resourcesProvider.get(), protoServiceManagerProvider.get(), protoResponseDispatcherProvider.get(), analyticsManagerProvider.get());
  }

  public static MusicOutputViewModel_Factory create(
      Provider<StringResourceResolver> resourcesProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // create only stores the four providers and resolves none of them, so it does not fail if a
    // dependency cannot yet be built.
    return new MusicOutputViewModel_Factory(resourcesProvider, protoServiceManagerProvider, protoResponseDispatcherProvider, analyticsManagerProvider);
  }

  public static MusicOutputViewModel newMusicOutputViewModel(StringResourceResolver resources,
      ProtoServiceManager protoServiceManager, ProtoResponseSubjects protoResponseDispatcher,
      AnalyticsManager analyticsManager) {
    return new MusicOutputViewModel(resources, protoServiceManager, protoResponseDispatcher, analyticsManager);
  }
}
