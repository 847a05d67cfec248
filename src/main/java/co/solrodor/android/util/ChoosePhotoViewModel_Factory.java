/*
 * Creates ChoosePhotoViewModel instances, which need no dependencies. One stateless factory object
 * is shared by every caller.
 */
package co.solrodor.android.util;

import dagger.internal.Factory;

public final class ChoosePhotoViewModel_Factory implements Factory<ChoosePhotoViewModel> {
  /**
   * A single instance is enough because the factory holds no fields.
   */
  private static final ChoosePhotoViewModel_Factory INSTANCE = new ChoosePhotoViewModel_Factory();

  @Override
  public ChoosePhotoViewModel get() {
    return provideInstance();
  }

  public static ChoosePhotoViewModel provideInstance() {
    return new ChoosePhotoViewModel();
  }

  public static ChoosePhotoViewModel_Factory create() {
    // Always returns the same shared factory, although each get() on it still builds a new view
    // model.
    return INSTANCE;
  }

  public static ChoosePhotoViewModel newChoosePhotoViewModel() {
    return new ChoosePhotoViewModel();
  }
}
