/*
 * Creates ScanMirrorsViewModel instances. With no dependencies the factory needs no state, so one
 * shared INSTANCE serves all callers.
 */
package co.solrodor.android.oobe.fragments.scan;

import dagger.internal.Factory;

public final class ScanMirrorsViewModel_Factory implements Factory<ScanMirrorsViewModel> {
  private static final ScanMirrorsViewModel_Factory INSTANCE = new ScanMirrorsViewModel_Factory();

  @Override
  public ScanMirrorsViewModel get() {
    return provideInstance();
  }

  public static ScanMirrorsViewModel provideInstance() {
    // Builds a new ViewModel on each call, even though the factory is shared.
    return new ScanMirrorsViewModel();
  }

  public static ScanMirrorsViewModel_Factory create() {
    return INSTANCE;
  }

  public static ScanMirrorsViewModel newScanMirrorsViewModel() {
    return new ScanMirrorsViewModel();
  }
}
