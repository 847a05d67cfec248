/*
 * Creates MusicBannerVisibilityPredicate objects through their no-argument constructor; create
 * hands out one shared factory object, yet get, provideInstance and
 * newMusicBannerVisibilityPredicate each build a new predicate on every call.
 */
package co.solrodor.android.fitnesssession;

import dagger.internal.Factory;

public final class MusicBannerVisibilityPredicate_Factory implements Factory<MusicBannerVisibilityPredicate> {
  /**
   * Holds no state, so a single object can back every create() call.
   */
  private static final MusicBannerVisibilityPredicate_Factory INSTANCE = new MusicBannerVisibilityPredicate_Factory();

  @Override
  public MusicBannerVisibilityPredicate get() {
    return provideInstance();
  }

  public static MusicBannerVisibilityPredicate provideInstance() {
    return new MusicBannerVisibilityPredicate();
  }

  public static MusicBannerVisibilityPredicate_Factory create() {
    return INSTANCE;
  }

  public static MusicBannerVisibilityPredicate newMusicBannerVisibilityPredicate() {
    return new MusicBannerVisibilityPredicate();
  }
}
