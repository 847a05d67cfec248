/*
 * Creates FindMirrorsViewModel instances from a Context provider and a MirrorBleScanner provider.
 * get routes through provideInstance, which reads both providers and calls the view model
 * constructor. create builds the factory itself, and newFindMirrorsViewModel constructs the view
 * model from values already in hand.
 */
package co.solrodor.android.tabs.settings.advanced;

import android.content.Context;

import co.solrodor.android.ble.MirrorBleScanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMirrorsViewModel_Factory implements Factory<FindMirrorsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MirrorBleScanner> scannerProvider;

  public FindMirrorsViewModel_Factory(Provider<Context> contextProvider,
      Provider<MirrorBleScanner> scannerProvider) {
    this.contextProvider = contextProvider;
    this.scannerProvider = scannerProvider;
  }

  @Override
  public FindMirrorsViewModel get() {
    return provideInstance(contextProvider, scannerProvider);
  }

  public static FindMirrorsViewModel provideInstance(Provider<Context> contextProvider,
      Provider<MirrorBleScanner> scannerProvider) {
    // The context is fetched before the scanner, matching the constructor's parameter order, and
    // every call builds a separate view model.
    return new FindMirrorsViewModel(contextProvider.get(), scannerProvider.get());
  }

  public static FindMirrorsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MirrorBleScanner> scannerProvider) {
    return new FindMirrorsViewModel_Factory(contextProvider, scannerProvider);
  }

  public static FindMirrorsViewModel newFindMirrorsViewModel(Context context,
      MirrorBleScanner scanner) {
    return new FindMirrorsViewModel(context, scanner);
  }
}
