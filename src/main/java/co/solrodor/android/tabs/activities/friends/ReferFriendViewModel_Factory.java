/*
 * Builds ReferFriendViewModel instances from a FriendsRepository and an EmailValidator, both taken
 * from providers. get forwards to provideInstance, create returns a new factory, and
 * newReferFriendViewModel takes resolved values.
 */
package co.solrodor.android.tabs.activities.friends;

import co.solrodor.android.util.EmailValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferFriendViewModel_Factory implements Factory<ReferFriendViewModel> {
  private final Provider<FriendsRepository> friendsRepositoryProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  public ReferFriendViewModel_Factory(Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<EmailValidator> emailValidatorProvider) {
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.emailValidatorProvider = emailValidatorProvider;
  }

  /**
   * No caching: each call constructs a fresh view model after resolving the repository provider
   * and then the validator provider.
   */
  @Override
  public ReferFriendViewModel get() {
    return provideInstance(friendsRepositoryProvider, emailValidatorProvider);
  }

  public static ReferFriendViewModel provideInstance(
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<EmailValidator> emailValidatorProvider) {
    return new ReferFriendViewModel(friendsRepositoryProvider.get(), emailValidatorProvider.get());
  }

  public static ReferFriendViewModel_Factory create(
      Provider<FriendsRepository> friendsRepositoryProvider,
      Provider<EmailValidator> emailValidatorProvider) {
    return new ReferFriendViewModel_Factory(friendsRepositoryProvider, emailValidatorProvider);
  }

  /**
   * Parameters follow the constructor order, repository then validator, so this method and
   * provideInstance build the view model the same way from the same inputs.
   */
  public static ReferFriendViewModel newReferFriendViewModel(FriendsRepository friendsRepository,
      EmailValidator emailValidator) {
    return new ReferFriendViewModel(friendsRepository, emailValidator);
  }
}
