/*
 * Supplies PreloadedContentRepository instances by resolving a PreloadedContentService from the
 * wrapped provider. A new repository is built on every request.
 */
package co.solrodor.android.tabs.classes.preloaded;

import co.solrodor.android.network.API.PreloadedContentService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreloadedContentRepository_Factory implements Factory<PreloadedContentRepository> {
  private final Provider<PreloadedContentService> serviceProvider;

  public PreloadedContentRepository_Factory(Provider<PreloadedContentService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * Nothing is cached here, so each call yields a fresh repository and a fresh service lookup; any
   * sharing must come from scoping around this factory.
   */
  @Override
  public PreloadedContentRepository get() {
    return provideInstance(serviceProvider);
  }

  public static PreloadedContentRepository provideInstance(
      Provider<PreloadedContentService> serviceProvider) {
    return new PreloadedContentRepository(serviceProvider.get());
  }

  /**
   * Wraps the provider only; no service is resolved until get is called.
   */
  public static PreloadedContentRepository_Factory create(
      Provider<PreloadedContentService> serviceProvider) {
    return new PreloadedContentRepository_Factory(serviceProvider);
  }

  /**
   * Used when the caller already holds a service, skipping the provider entirely.
   */
  public static PreloadedContentRepository newPreloadedContentRepository(
      PreloadedContentService service) {
    return new PreloadedContentRepository(service);
  }
}
