/*
 * Builds ProtoServiceManager objects for Dagger from a MirrorApp provider and a
 * ProtoResponseSubjects provider. The constructor and create() only store both providers. get()
 * resolves them through provideInstance each time it is called. newProtoServiceManager takes the
 * two objects directly.
 */
package co.solrodor.android.proto.manager;

import co.solrodor.android.MirrorApp;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory for creating {@link ProtoServiceManager}.
 */
public final class ProtoServiceManager_Factory implements Factory<ProtoServiceManager> {
  private final Provider<MirrorApp> contextProvider;

  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  public ProtoServiceManager_Factory(
      Provider<MirrorApp> contextProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
  }

  @Override
  public ProtoServiceManager get() {
    // Each call builds a new ProtoServiceManager; any sharing of one manager must come from
    // whatever holds this factory.
    return provideInstance(contextProvider, protoResponseDispatcherProvider);
  }

  public static ProtoServiceManager provideInstance(
      Provider<MirrorApp> contextProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider) {
    // The MirrorApp provider is resolved before the ProtoResponseSubjects provider, following
    // Java's left-to-right argument evaluation.
    return new ProtoServiceManager(contextProvider.get(), protoResponseDispatcherProvider.get());
  }

  public static ProtoServiceManager_Factory create(
      Provider<MirrorApp> contextProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider) {
    return new ProtoServiceManager_Factory(contextProvider, protoResponseDispatcherProvider);
  }

  /**
   * Bypasses both providers and constructs from the given objects in the same parameter order.
   */
  public static ProtoServiceManager newProtoServiceManager(
      MirrorApp context, ProtoResponseSubjects protoResponseSubjects) {
    return new ProtoServiceManager(context, protoResponseSubjects);
  }
}
