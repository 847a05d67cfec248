/*
 * Injects the ProtoServiceManager field into an existing ProgressDetailWorkoutViewModel. It relies
 * on ProgressDetailViewModel_MembersInjector's static setter for that field and declares no setter
 * of its own.
 */
package co.solrodor.android.progress;

import co.solrodor.android.proto.manager.ProtoServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgressDetailWorkoutViewModel_MembersInjector implements MembersInjector<ProgressDetailWorkoutViewModel> {
  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  public ProgressDetailWorkoutViewModel_MembersInjector(
      Provider<ProtoServiceManager> protoServiceManagerProvider) {
    this.protoServiceManagerProvider = protoServiceManagerProvider;
  }

  public static MembersInjector<ProgressDetailWorkoutViewModel> create(
      Provider<ProtoServiceManager> protoServiceManagerProvider) {
    return new ProgressDetailWorkoutViewModel_MembersInjector(protoServiceManagerProvider);
  }

  @Override
  public void injectMembers(ProgressDetailWorkoutViewModel instance) {
    // The provider is queried once for every instance passed in.
    ProgressDetailViewModel_MembersInjector.injectProtoServiceManager(instance, protoServiceManagerProvider.get());
  }
}
