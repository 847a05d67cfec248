/*
 * Builds MirrorInfoRepository objects from a MirrorInfoService provider. Each get() delegates to
 * provideInstance, which resolves the service once and passes it to a new repository.
 */
package co.solrodor.android.tabs.settings;

import co.solrodor.android.network.API.MirrorInfoService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MirrorInfoRepository_Factory implements Factory<MirrorInfoRepository> {
  private final Provider<MirrorInfoService> infoServiceProvider;

  public MirrorInfoRepository_Factory(Provider<MirrorInfoService> infoServiceProvider) {
    this.infoServiceProvider = infoServiceProvider;
  }

  @Override
  public MirrorInfoRepository get() {
    return provideInstance(infoServiceProvider);
  }

  public static MirrorInfoRepository provideInstance(
      Provider<MirrorInfoService> infoServiceProvider) {
    // A new repository comes from every call. Sharing of the service beneath it is left to the
    // provider passed to create.
    return new MirrorInfoRepository(infoServiceProvider.get());
  }

  public static MirrorInfoRepository_Factory create(
      Provider<MirrorInfoService> infoServiceProvider) {
    return new MirrorInfoRepository_Factory(infoServiceProvider);
  }

  /**
   * Takes a resolved service for callers that already hold one.
   */
  public static MirrorInfoRepository newMirrorInfoRepository(
      MirrorInfoService infoService) {
    return new MirrorInfoRepository(infoService);
  }
}
