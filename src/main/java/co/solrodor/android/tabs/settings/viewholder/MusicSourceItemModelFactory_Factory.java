/*
 * Supplies MusicSourceItemModelFactory instances to Dagger. Its constructor takes no arguments, so
 * the factory has no state, and create hands out one shared instance while each get still builds a
 * new object.
 */
package co.solrodor.android.tabs.settings.viewholder;

import dagger.internal.Factory;

public final class MusicSourceItemModelFactory_Factory
    implements Factory<MusicSourceItemModelFactory> {
  /**
   * With no fields to vary, one shared factory can serve every caller of create.
   */
  private static final MusicSourceItemModelFactory_Factory INSTANCE = new MusicSourceItemModelFactory_Factory();

  @Override
  public MusicSourceItemModelFactory get() {
    return provideInstance();
  }

  public static MusicSourceItemModelFactory provideInstance() {
    // A fresh object per call, because this factory holds no instance to reuse.
    return new MusicSourceItemModelFactory();
  }

  public static MusicSourceItemModelFactory_Factory create() {
    return INSTANCE;
  }

  /** Proxies {@link MusicSourceItemModelFactory#MusicSourceItemModelFactory()}. */
  public static MusicSourceItemModelFactory newMusicSourceItemModelFactory() {
    return new MusicSourceItemModelFactory();
  }
}
