/*
 * Builds MirrorUpdateCheckViewModel objects from three dependencies: a socket manager, the mirror
 * info repository, and a ProtoResponseSubjects. The constructor only stores the three providers.
 * Each get() passes them to provideInstance, which resolves them in that order and calls the
 * view-model constructor. The repository it receives can itself come from
 * MirrorInfoRepository_Factory.
 */
package co.solrodor.android.tabs.settings;

import co.solrodor.android.proto.manager.ProtoResponseSubjects;
import co.solrodor.android.proto.socket.MirrorSocketManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MirrorUpdateCheckViewModel_Factory implements Factory<MirrorUpdateCheckViewModel> {
  private final Provider<MirrorSocketManager> mirrorSocketManagerProvider;

  private final Provider<MirrorInfoRepository> mirrorInfoRepositoryProvider;

  /**
   * Despite its name, this holds a ProtoResponseSubjects provider and fills the constructor's
   * third argument.
   */
  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  public MirrorUpdateCheckViewModel_Factory(
      Provider<MirrorSocketManager> mirrorSocketManagerProvider,
      Provider<MirrorInfoRepository> mirrorInfoRepositoryProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider) {
    this.mirrorSocketManagerProvider = mirrorSocketManagerProvider;
    this.mirrorInfoRepositoryProvider = mirrorInfoRepositoryProvider;
    this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
  }

  @Override
  public MirrorUpdateCheckViewModel get() {
    return provideInstance(mirrorSocketManagerProvider, mirrorInfoRepositoryProvider, protoResponseDispatcherProvider);
  }

  public static MirrorUpdateCheckViewModel provideInstance(
      Provider<MirrorSocketManager> mirrorSocketManagerProvider,
      Provider<MirrorInfoRepository> mirrorInfoRepositoryProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider) {
    // The providers are read socket manager first, then the repository, then the subjects. A
    // failure in an earlier provider stops the later ones from being asked.
    return new MirrorUpdateCheckViewModel(mirrorSocketManagerProvider.get(), mirrorInfoRepositoryProvider.get(), protoResponseDispatcherProvider.get());
  }

  public static MirrorUpdateCheckViewModel_Factory create(
      Provider<MirrorSocketManager> mirrorSocketManagerProvider,
      Provider<MirrorInfoRepository> mirrorInfoRepositoryProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider) {
    // Nothing is resolved here; the providers are only kept for later get() calls.
    return new MirrorUpdateCheckViewModel_Factory(mirrorSocketManagerProvider, mirrorInfoRepositoryProvider, protoResponseDispatcherProvider);
  }

  /**
   * The arguments must keep the constructor's order, because the three parameter types differ and
   * any reordering will not compile.
   */
  public static MirrorUpdateCheckViewModel newMirrorUpdateCheckViewModel(
      MirrorSocketManager mirrorSocketManager, MirrorInfoRepository mirrorInfoRepository,
      ProtoResponseSubjects protoResponseSubjects) {
    return new MirrorUpdateCheckViewModel(mirrorSocketManager, mirrorInfoRepository, protoResponseSubjects);
  }
}
