/*
 * Builds TokenAuthenticator objects for Dagger from a TokenRepository provider and a MirrorApp
 * provider. get() passes both to the static provideInstance, which draws one value from each and
 * calls the constructor with the repository first. create wraps the providers, and
 * newTokenAuthenticator builds from ready values.
 */
package co.solrodor.android.network;

import co.solrodor.android.MirrorApp;
import co.solrodor.android.auth.TokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenAuthenticator_Factory implements Factory<TokenAuthenticator> {
  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<MirrorApp> mirrorAppProvider;

  public TokenAuthenticator_Factory(Provider<TokenRepository> tokenRepositoryProvider,
      Provider<MirrorApp> mirrorAppProvider) {
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.mirrorAppProvider = mirrorAppProvider;
  }

  @Override
  public TokenAuthenticator get() {
    return provideInstance(tokenRepositoryProvider, mirrorAppProvider);
  }

  public static TokenAuthenticator provideInstance(Provider<TokenRepository> tokenRepositoryProvider,
      Provider<MirrorApp> mirrorAppProvider) {
    // Runs on every get(), so each call makes a new authenticator. The repository and app values
    // are whatever the providers hand out.
    return new TokenAuthenticator(tokenRepositoryProvider.get(), mirrorAppProvider.get());
  }

  public static TokenAuthenticator_Factory create(Provider<TokenRepository> tokenRepositoryProvider,
      Provider<MirrorApp> mirrorAppProvider) {
    return new TokenAuthenticator_Factory(tokenRepositoryProvider, mirrorAppProvider);
  }

  public static TokenAuthenticator newTokenAuthenticator(TokenRepository tokenRepository,
      MirrorApp mirrorApp) {
    return new TokenAuthenticator(tokenRepository, mirrorApp);
  }
}
