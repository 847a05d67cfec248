/*
 * Builds CollectionsRepository objects from a CollectionsService provider. get forwards to the
 * static provideInstance, which resolves the service once per call and passes it to the
 * constructor. create wraps a provider, and newCollectionsRepository accepts an already resolved
 * service.
 */
package co.solrodor.android.tabs.classes.collections;

import co.solrodor.android.network.API.CollectionsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionsRepository_Factory implements Factory<CollectionsRepository> {
  private final Provider<CollectionsService> collectionServiceProvider;

  public CollectionsRepository_Factory(Provider<CollectionsService> collectionServiceProvider) {
    this.collectionServiceProvider = collectionServiceProvider;
  }

  @Override
  public CollectionsRepository get() {
    return provideInstance(collectionServiceProvider);
  }

  public static CollectionsRepository provideInstance(
      Provider<CollectionsService> collectionServiceProvider) {
    // Every call builds a new repository; whether the service is shared depends only on the
    // provider's scoping.
    return new CollectionsRepository(collectionServiceProvider.get());
  }

  public static CollectionsRepository_Factory create(
      Provider<CollectionsService> collectionServiceProvider) {
    return new CollectionsRepository_Factory(collectionServiceProvider);
  }

  public static CollectionsRepository newCollectionsRepository(
      CollectionsService collectionService) {
    return new CollectionsRepository(collectionService);
  }
}
