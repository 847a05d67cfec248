/*
 * Builds BleMirrorViewModel instances from five providers: a Context, a ProtoServiceManager, a
 * ProtoResponseSubjects, a MirrorBleScanner and a MirrorSocketManager. create stores the providers
 * in a new factory, and get delegates to provideInstance. provideInstance calls get() on every
 * provider and passes the results to the view model constructor in a fixed order.
 * newBleMirrorViewModel skips the providers and takes values that are already resolved.
 */
package co.solrodor.android.tabs.settings.advanced;

import android.content.Context;

import co.solrodor.android.ble.MirrorBleScanner;
import co.solrodor.android.proto.manager.ProtoResponseSubjects;
import co.solrodor.android.proto.manager.ProtoServiceManager;
import co.solrodor.android.proto.socket.MirrorSocketManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BleMirrorViewModel_Factory implements Factory<BleMirrorViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  /**
   * Typed ProtoResponseSubjects but named after the protoResponseDispatcher constructor parameter
   * it feeds.
   */
  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  private final Provider<MirrorBleScanner> scannerProvider;

  private final Provider<MirrorSocketManager> mirrorSocketManagerProvider;

  public BleMirrorViewModel_Factory(Provider<Context> contextProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<MirrorBleScanner> scannerProvider,
      Provider<MirrorSocketManager> mirrorSocketManagerProvider) {
    this.contextProvider = contextProvider;
    this.protoServiceManagerProvider = protoServiceManagerProvider;
    this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
    this.scannerProvider = scannerProvider;
    this.mirrorSocketManagerProvider = mirrorSocketManagerProvider;
  }

  @Override
  public BleMirrorViewModel get() {
    return provideInstance(contextProvider, protoServiceManagerProvider, protoResponseDispatcherProvider, scannerProvider, mirrorSocketManagerProvider);
  }

  public static BleMirrorViewModel provideInstance(Provider<Context> contextProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<MirrorBleScanner> scannerProvider,
      Provider<MirrorSocketManager> mirrorSocketManagerProvider) {
    // Arguments are positional and must match the constructor order context, protoServiceManager,
    // protoResponseDispatcher, scanner, mirrorSocketManager. Java evaluates them left to right, so
    // if one provider throws, the later ones are not asked and no view model is built.
    return new BleMirrorViewModel(contextProvider.get(), protoServiceManagerProvider.get(), protoResponseDispatcherProvider.get(), scannerProvider.get(), mirrorSocketManagerProvider.get());
  }

  public static BleMirrorViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider,
      Provider<MirrorBleScanner> scannerProvider,
      Provider<MirrorSocketManager> mirrorSocketManagerProvider) {
    return new BleMirrorViewModel_Factory(contextProvider, protoServiceManagerProvider, protoResponseDispatcherProvider, scannerProvider, mirrorSocketManagerProvider);
  }

  public static BleMirrorViewModel newBleMirrorViewModel(Context context,
      ProtoServiceManager protoServiceManager, ProtoResponseSubjects protoResponseDispatcher,
      MirrorBleScanner scanner, MirrorSocketManager mirrorSocketManager) {
    return new BleMirrorViewModel(context, protoServiceManager, protoResponseDispatcher, scanner, mirrorSocketManager);
  }
}
