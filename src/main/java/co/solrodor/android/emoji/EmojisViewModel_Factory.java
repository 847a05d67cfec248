/*
 * Creates EmojisViewModel objects for Dagger with no dependencies. create returns one shared
 * static factory, while get, provideInstance and newEmojisViewModel each construct a new view
 * model.
 */
package co.solrodor.android.emoji;

import dagger.internal.Factory;

public final class EmojisViewModel_Factory implements Factory<EmojisViewModel> {
  private static final EmojisViewModel_Factory INSTANCE = new EmojisViewModel_Factory();

  @Override
  public EmojisViewModel get() {
    return provideInstance();
  }

  public static EmojisViewModel provideInstance() {
    return new EmojisViewModel();
  }

  public static EmojisViewModel_Factory create() {
    return INSTANCE;
  }

  public static EmojisViewModel newEmojisViewModel() {
    return new EmojisViewModel();
  }
}
