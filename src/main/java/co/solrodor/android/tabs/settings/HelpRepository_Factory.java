/*
 * Builds HelpRepository objects from a HelpService provider kept since construction. Each get()
 * resolves the service through provideInstance and constructs a new repository around it.
 */
package co.solrodor.android.tabs.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpRepository_Factory implements Factory<HelpRepository> {
  private final Provider<HelpService> helpServiceProvider;

  public HelpRepository_Factory(Provider<HelpService> helpServiceProvider) {
    this.helpServiceProvider = helpServiceProvider;
  }

  @Override
  public HelpRepository get() {
    return provideInstance(helpServiceProvider);
  }

  public static HelpRepository provideInstance(Provider<HelpService> helpServiceProvider) {
    // The provider is read once per call, so repeated calls may share a service only if the
    // provider does.
    return new HelpRepository(helpServiceProvider.get());
  }

  public static HelpRepository_Factory create(Provider<HelpService> helpServiceProvider) {
    return new HelpRepository_Factory(helpServiceProvider);
  }

  public static HelpRepository newHelpRepository(HelpService helpService) {
    return new HelpRepository(helpService);
  }
}
