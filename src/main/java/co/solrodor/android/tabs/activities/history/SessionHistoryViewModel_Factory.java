/*
 * Builds SessionHistoryViewModel objects from a UserRepository, a HistoryRepository and a
 * StringResourceResolver. These are the same three types ActivityHistoryViewModel_Factory uses,
 * without the comments, reactions and emoji repositories. get() hands the stored providers to
 * provideInstance, which reads each one left to right and calls the constructor. create wraps
 * providers, and newSessionHistoryViewModel uses ready instances.
 */
package co.solrodor.android.tabs.activities.history;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.util.StringResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionHistoryViewModel_Factory implements Factory<SessionHistoryViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<StringResourceResolver> resolverProvider;

  public SessionHistoryViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<StringResourceResolver> resolverProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public SessionHistoryViewModel get() {
    return provideInstance(userRepositoryProvider, historyRepositoryProvider, resolverProvider);
  }

  /**
   * Argument order follows the constructor: user repository, history repository, then resolver.
   */
  public static SessionHistoryViewModel provideInstance(
      Provider<UserRepository> userRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<StringResourceResolver> resolverProvider) {
    return new SessionHistoryViewModel(userRepositoryProvider.get(), historyRepositoryProvider.get(), resolverProvider.get());
  }

  public static SessionHistoryViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<StringResourceResolver> resolverProvider) {
    return new SessionHistoryViewModel_Factory(userRepositoryProvider, historyRepositoryProvider, resolverProvider);
  }

  /**
   * Bypasses providers; the given instances go to the constructor unchanged and unchecked.
   */
  public static SessionHistoryViewModel newSessionHistoryViewModel(UserRepository userRepository,
      HistoryRepository historyRepository, StringResourceResolver resolver) {
    return new SessionHistoryViewModel(userRepository, historyRepository, resolver);
  }
}
