/*
 * Supplies HelpViewModel instances to Dagger. Each get call resolves a HelpRepository from the
 * stored provider and passes it to the constructor. newHelpViewModel builds one directly from a
 * repository the caller already has.
 */
package co.solrodor.android.tabs.settings.help;

import co.solrodor.android.tabs.settings.HelpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
  private final Provider<HelpRepository> repoProvider;

  public HelpViewModel_Factory(Provider<HelpRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public HelpViewModel get() {
    // Delegates to the static provideInstance, so the instance path and the static path build the
    // view model the same way.
    return provideInstance(repoProvider);
  }

  public static HelpViewModel provideInstance(Provider<HelpRepository> repoProvider) {
    return new HelpViewModel(repoProvider.get());
  }

  public static HelpViewModel_Factory create(Provider<HelpRepository> repoProvider) {
    return new HelpViewModel_Factory(repoProvider);
  }

  /** Proxies {@link HelpViewModel#HelpViewModel(HelpRepository)}. */
  public static HelpViewModel newHelpViewModel(HelpRepository repo) {
    return new HelpViewModel(repo);
  }
}
