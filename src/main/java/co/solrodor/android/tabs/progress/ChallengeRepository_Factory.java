/*
 * Builds ChallengeRepository objects from a ChallengeService provider. create stores the provider,
 * and each get() goes through provideInstance, which resolves the service and wraps it in a new
 * repository.
 */
package co.solrodor.android.tabs.progress;

import co.solrodor.android.network.API.ChallengeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeRepository_Factory implements Factory<ChallengeRepository> {
  private final Provider<ChallengeService> challengeServiceProvider;

  public ChallengeRepository_Factory(Provider<ChallengeService> challengeServiceProvider) {
    this.challengeServiceProvider = challengeServiceProvider;
  }

  @Override
  public ChallengeRepository get() {
    return provideInstance(challengeServiceProvider);
  }

  public static ChallengeRepository provideInstance(
      Provider<ChallengeService> challengeServiceProvider) {
    // A fresh repository is made per call, while whether the service is shared is decided by the
    // provider's binding.
    return new ChallengeRepository(challengeServiceProvider.get());
  }

  public static ChallengeRepository_Factory create(
      Provider<ChallengeService> challengeServiceProvider) {
    return new ChallengeRepository_Factory(challengeServiceProvider);
  }

  /**
   * Takes an already resolved service, bypassing the provider.
   */
  public static ChallengeRepository newChallengeRepository(ChallengeService challengeService) {
    return new ChallengeRepository(challengeService);
  }
}
