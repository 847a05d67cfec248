/*
 * Creates ReactionRequestFactory objects for Dagger with no dependencies. Every path through get,
 * provideInstance or newReactionRequestFactory calls the no-argument constructor anew.
 */
package co.solrodor.android.emoji;

import dagger.internal.Factory;

public final class ReactionRequestFactory_Factory implements Factory<ReactionRequestFactory> {
  /**
   * The factory holds no state, so create hands out this single eagerly built instance.
   */
  private static final ReactionRequestFactory_Factory INSTANCE = new ReactionRequestFactory_Factory();

  @Override
  public ReactionRequestFactory get() {
    return provideInstance();
  }

  public static ReactionRequestFactory provideInstance() {
    return new ReactionRequestFactory();
  }

  public static ReactionRequestFactory_Factory create() {
    return INSTANCE;
  }

  public static ReactionRequestFactory newReactionRequestFactory() {
    return new ReactionRequestFactory();
  }
}
