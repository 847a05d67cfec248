/*
 * Supplies ServerScanStrategy objects backed by a MirrorDiscoveryRepository. get forwards the
 * stored provider to provideInstance, which requests one repository and constructs the strategy
 * around it. newServerScanStrategy accepts a repository directly.
 */
package co.solrodor.android.oobe.scan;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerScanStrategy_Factory implements Factory<ServerScanStrategy> {
  private final Provider<MirrorDiscoveryRepository> repoProvider;

  public ServerScanStrategy_Factory(Provider<MirrorDiscoveryRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ServerScanStrategy get() {
    return provideInstance(repoProvider);
  }

  public static ServerScanStrategy provideInstance(Provider<MirrorDiscoveryRepository> repoProvider) {
    // The repository is requested anew on every call, so strategies share one only if the provider
    // returns the same object.
    return new ServerScanStrategy(repoProvider.get());
  }

  public static ServerScanStrategy_Factory create(
      Provider<MirrorDiscoveryRepository> repoProvider) {
    return new ServerScanStrategy_Factory(repoProvider);
  }

  public static ServerScanStrategy newServerScanStrategy(MirrorDiscoveryRepository repo) {
    return new ServerScanStrategy(repo);
  }
}
