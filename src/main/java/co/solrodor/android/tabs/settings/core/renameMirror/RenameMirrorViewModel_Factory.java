/*
 * Builds RenameMirrorViewModel objects from a ProtoServiceManager and a ProtoResponseSubjects.
 * get() passes the two stored providers to provideInstance, which reads each provider only at
 * build time, so each get() call builds a new view model. newRenameMirrorViewModel skips the
 * providers for callers that already hold both objects.
 */
package co.solrodor.android.tabs.settings.core.renameMirror;

import co.solrodor.android.proto.manager.ProtoResponseSubjects;
import co.solrodor.android.proto.manager.ProtoServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RenameMirrorViewModel_Factory implements Factory<RenameMirrorViewModel> {
  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  /**
   * Despite the dispatcher name, this provider supplies the ProtoResponseSubjects object that
   * becomes the view model's second constructor argument.
   */
  private final Provider<ProtoResponseSubjects> protoResponseDispatcherProvider;

  public RenameMirrorViewModel_Factory(
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider) {
    this.protoServiceManagerProvider = protoServiceManagerProvider;
    this.protoResponseDispatcherProvider = protoResponseDispatcherProvider;
  }

  @Override
  public RenameMirrorViewModel get() {
    return provideInstance(protoServiceManagerProvider, protoResponseDispatcherProvider);
  }

  public static RenameMirrorViewModel provideInstance(
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider) {
    // Argument order must match the RenameMirrorViewModel constructor: service manager first,
    // response subjects second; swapping the providers would not compile because the types differ.
    return new RenameMirrorViewModel(protoServiceManagerProvider.get(), protoResponseDispatcherProvider.get());
  }

  public static RenameMirrorViewModel_Factory create(
      Provider<ProtoServiceManager> protoServiceManagerProvider,
      Provider<ProtoResponseSubjects> protoResponseDispatcherProvider) {
    return new RenameMirrorViewModel_Factory(protoServiceManagerProvider, protoResponseDispatcherProvider);
  }

  public static RenameMirrorViewModel newRenameMirrorViewModel(
      ProtoServiceManager protoServiceManager, ProtoResponseSubjects protoResponseDispatcher) {
    return new RenameMirrorViewModel(protoServiceManager, protoResponseDispatcher);
  }
}
