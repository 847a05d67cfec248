/*
 * Builds GenresViewModel objects from three dependencies: a genres repository, a
 * ProtoResponseSubjects instance, and a remote config repository. get delegates to the static
 * provideInstance, which resolves all three providers at call time and passes them to the
 * constructor in that fixed order. create bundles the providers into a factory, and
 * newGenresViewModel builds directly from resolved objects.
 */
package co.solrodor.android.tabs.classes.genres;

import co.solrodor.android.config.RemoteConfigRepository;
import co.solrodor.android.proto.manager.ProtoResponseSubjects;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenresViewModel_Factory implements Factory<GenresViewModel> {
  private final Provider<GenresRepository> genresRepositoryProvider;

  /**
   * The field name says dispatcher, but the type it supplies is ProtoResponseSubjects.
   */
  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public GenresViewModel_Factory(Provider<GenresRepository> genresRepositoryProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.genresRepositoryProvider = genresRepositoryProvider;
    this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public GenresViewModel get() {
    return provideInstance(genresRepositoryProvider, protoResponseDispatcherProvider, remoteConfigRepositoryProvider);
  }

  public static GenresViewModel provideInstance(
      Provider<GenresRepository> genresRepositoryProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    // Providers are resolved left to right: repository, then ProtoResponseSubjects, then remote
    // config. If an earlier provider throws, the later ones are never called and no view model is
    // created.
    return new GenresViewModel(genresRepositoryProvider.get(), protoResponseDispatcherProvider.get(), remoteConfigRepositoryProvider.get());
  }

  public static GenresViewModel_Factory create(
      Provider<GenresRepository> genresRepositoryProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new GenresViewModel_Factory(genresRepositoryProvider, protoResponseDispatcherProvider, remoteConfigRepositoryProvider);
  }

  /**
   * The parameter order must match the GenresViewModel constructor. Two of the three parameters
   * are distinct types, so a swap there would fail to compile rather than mix values.
   */
  public static GenresViewModel newGenresViewModel(GenresRepository genresRepository,
      ProtoResponseSubjects protoResponseDispatcher,
      RemoteConfigRepository remoteConfigRepository) {
    return new GenresViewModel(genresRepository, protoResponseDispatcher, remoteConfigRepository);
  }
}
