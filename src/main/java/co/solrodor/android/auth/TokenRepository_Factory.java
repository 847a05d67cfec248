/*
 * Builds TokenRepository objects from a SettingsRepository and a TokenService. get asks the two
 * stored Providers, settings first, and passes their values to the constructor, so each call gives
 * a new repository. newTokenRepository does the same with objects the caller supplies.
 */
package co.solrodor.android.auth;

import co.solrodor.android.network.API.TokenService;
import co.solrodor.android.util.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenRepository_Factory implements Factory<TokenRepository> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<TokenService> tokenServiceProvider;

  public TokenRepository_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<TokenService> tokenServiceProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  @Override
  public TokenRepository get() {
    return provideInstance(settingsRepositoryProvider, tokenServiceProvider);
  }

  public static TokenRepository provideInstance(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<TokenService> tokenServiceProvider) {
    // Nothing is kept between calls, so any single-instance behaviour for TokenRepository has to
    // come from the code that calls get.
    return new TokenRepository(settingsRepositoryProvider.get(), tokenServiceProvider.get());
  }

  public static TokenRepository_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<TokenService> tokenServiceProvider) {
    return new TokenRepository_Factory(settingsRepositoryProvider, tokenServiceProvider);
  }

  public static TokenRepository newTokenRepository(SettingsRepository settingsRepository,
      TokenService tokenService) {
    return new TokenRepository(settingsRepository, tokenService);
  }
}
