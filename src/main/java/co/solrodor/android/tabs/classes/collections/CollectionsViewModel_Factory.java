/*
 * Builds CollectionsViewModel objects from a CollectionsRepository and a StringResourceResolver,
 * which are held as providers. get calls the static provideInstance, which resolves both providers
 * and passes the repository first and the resolver second. create wraps the providers in a
 * factory, and newCollectionsViewModel takes already resolved objects.
 */
package co.solrodor.android.tabs.classes.collections;

import co.solrodor.android.util.StringResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionsViewModel_Factory implements Factory<CollectionsViewModel> {
  private final Provider<CollectionsRepository> collectionsRepositoryProvider;

  /**
   * Despite its name, this field supplies a StringResourceResolver, not Android resources.
   */
  private final Provider<StringResourceResolver> resourcesProvider;

  public CollectionsViewModel_Factory(
      Provider<CollectionsRepository> collectionsRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider) {
    this.collectionsRepositoryProvider = collectionsRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CollectionsViewModel get() {
    return provideInstance(collectionsRepositoryProvider, resourcesProvider);
  }

  public static CollectionsViewModel provideInstance(
      Provider<CollectionsRepository> collectionsRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider) {
    // Resolving the repository here goes through CollectionsRepository_Factory when the providers
    // are wired that way, so one get() can also build the repository and its service.
    return new CollectionsViewModel(collectionsRepositoryProvider.get(), resourcesProvider.get());
  }

  public static CollectionsViewModel_Factory create(
      Provider<CollectionsRepository> collectionsRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider) {
    return new CollectionsViewModel_Factory(collectionsRepositoryProvider, resourcesProvider);
  }

  public static CollectionsViewModel newCollectionsViewModel(
      CollectionsRepository collectionsRepository, StringResourceResolver resources) {
    return new CollectionsViewModel(collectionsRepository, resources);
  }
}
