/*
 * Sets the ProtoServiceManager field on a ProgressDetailTrainingViewModel that already exists.
 * That field is set through ProgressDetailViewModel_MembersInjector, so injectMembers delegates to
 * that class's static setter and this injector has no setter of its own.
 */
package co.solrodor.android.progress;

import co.solrodor.android.proto.manager.ProtoServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgressDetailTrainingViewModel_MembersInjector implements MembersInjector<ProgressDetailTrainingViewModel> {
  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  public ProgressDetailTrainingViewModel_MembersInjector(
      Provider<ProtoServiceManager> protoServiceManagerProvider) {
    this.protoServiceManagerProvider = protoServiceManagerProvider;
  }

  public static MembersInjector<ProgressDetailTrainingViewModel> create(
      Provider<ProtoServiceManager> protoServiceManagerProvider) {
    return new ProgressDetailTrainingViewModel_MembersInjector(protoServiceManagerProvider);
  }

  @Override
  public void injectMembers(ProgressDetailTrainingViewModel instance) {
    // Asks the provider once per call, so each injected view model gets the value returned at that
    // moment.
    ProgressDetailViewModel_MembersInjector.injectProtoServiceManager(instance, protoServiceManagerProvider.get());
  }
}
