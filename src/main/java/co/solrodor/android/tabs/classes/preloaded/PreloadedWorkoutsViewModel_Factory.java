/*
 * Builds PreloadedWorkoutsViewModel instances from six providers: the bookmark and
 * preloaded-content repositories, a string resolver, ProtoResponseSubjects, ProtoServiceManager
 * and MirrorSocketManager. get forwards to provideInstance, which resolves each provider and calls
 * the view model constructor. create wraps providers for later use, while
 * newPreloadedWorkoutsViewModel takes dependencies that are already resolved.
 */
package co.solrodor.android.tabs.classes.preloaded;

import co.solrodor.android.bookmark.BookmarkRepository;
import co.solrodor.android.proto.manager.ProtoResponseSubjects;
import co.solrodor.android.proto.manager.ProtoServiceManager;
import co.solrodor.android.proto.socket.MirrorSocketManager;
import co.solrodor.android.util.StringResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreloadedWorkoutsViewModel_Factory implements Factory<PreloadedWorkoutsViewModel> {
  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  /**
   * If this is backed by PreloadedContentRepository_Factory, each resolution builds a new
   * repository with its own service lookup.
   */
  private final Provider<PreloadedContentRepository> preloadedContentRepositoryProvider;

  /**
   * Typed StringResourceResolver despite the name; the view model receives it as its resources
   * argument.
   */
  private final Provider<StringResourceResolver> resourcesProvider;

  /**
   * Passed to the view model under the name protoResponseDispatcher.
   */
  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  private final Provider<MirrorSocketManager> mirrorSocketManagerProvider;

  /**
   * Stores the providers only; no dependency is created at construction.
   */
  public PreloadedWorkoutsViewModel_Factory(
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<PreloadedContentRepository> preloadedContentRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<MirrorSocketManager> mirrorSocketManagerProvider) {
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.preloadedContentRepositoryProvider = preloadedContentRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
    this.protoServiceManagerProvider = protoServiceManagerProvider;
    this.mirrorSocketManagerProvider = mirrorSocketManagerProvider;
  }

  /**
   * Nothing is cached, so every call returns a separate view model with freshly resolved
   * dependencies.
   */
  @Override
  public PreloadedWorkoutsViewModel get() {
    return provideInstance(bookmarkRepositoryProvider, preloadedContentRepositoryProvider, resourcesProvider, protoResponseDispatcherProvider, protoServiceManagerProvider, mirrorSocketManagerProvider);
  }

  /**
   * Java evaluates the arguments left to right, so the providers resolve in constructor order. If
   * one throws, construction stops before the later providers are touched.
   */
  public static PreloadedWorkoutsViewModel provideInstance(
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<PreloadedContentRepository> preloadedContentRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<MirrorSocketManager> mirrorSocketManagerProvider) {
    return new PreloadedWorkoutsViewModel(bookmarkRepositoryProvider.get(), preloadedContentRepositoryProvider.get(), resourcesProvider.get(), protoResponseDispatcherProvider.get(), protoServiceManagerProvider.get(), mirrorSocketManagerProvider.get());
  }

  /**
   * Keeps the six providers for deferred resolution; the argument order mirrors the constructor
   * above.
   */
  public static PreloadedWorkoutsViewModel_Factory create(
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<PreloadedContentRepository> preloadedContentRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<MirrorSocketManager> mirrorSocketManagerProvider) {
    return new PreloadedWorkoutsViewModel_Factory(bookmarkRepositoryProvider, preloadedContentRepositoryProvider, resourcesProvider, protoResponseDispatcherProvider, protoServiceManagerProvider, mirrorSocketManagerProvider);
  }

  /**
   * Direct construction for callers holding all six dependencies, with no provider lookups.
   */
  public static PreloadedWorkoutsViewModel newPreloadedWorkoutsViewModel(
      BookmarkRepository bookmarkRepository, PreloadedContentRepository preloadedContentRepository,
      StringResourceResolver resources, ProtoResponseSubjects protoResponseDispatcher,
      ProtoServiceManager protoServiceManager, MirrorSocketManager mirrorSocketManager) {
    return new PreloadedWorkoutsViewModel(bookmarkRepository, preloadedContentRepository, resources, protoResponseDispatcher, protoServiceManager, mirrorSocketManager);
  }
}
