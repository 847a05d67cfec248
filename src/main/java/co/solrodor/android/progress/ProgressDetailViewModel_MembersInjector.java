/*
 * Holds the only setter for ProgressDetailViewModel's protoServiceManager field, for any
 * FitnessSession subtype T. The training and workout factories and injectors call
 * injectProtoServiceManager here instead of writing the field themselves. T is carried through
 * create and injectMembers for type checking only.
 */
package co.solrodor.android.progress;

import co.solrodor.android.fitnesssession.FitnessSession;
import co.solrodor.android.proto.manager.ProtoServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgressDetailViewModel_MembersInjector<T extends FitnessSession> implements MembersInjector<ProgressDetailViewModel<T>> {
  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  public ProgressDetailViewModel_MembersInjector(
      Provider<ProtoServiceManager> protoServiceManagerProvider) {
    this.protoServiceManagerProvider = protoServiceManagerProvider;
  }

  public static <T extends FitnessSession>  MembersInjector<ProgressDetailViewModel<T>> create(
      Provider<ProtoServiceManager> protoServiceManagerProvider) {
    return new ProgressDetailViewModel_MembersInjector<T>(protoServiceManagerProvider);
  }

  @Override
  public void injectMembers(ProgressDetailViewModel<T> instance) {
    injectProtoServiceManager(instance, protoServiceManagerProvider.get());
  }

  /**
   * Static and generic, so injectors for concrete subclasses, each fixed to its own T, can share
   * it. It assigns the field directly, so the field must stay visible from this package.
   */
  public static <T extends FitnessSession> void injectProtoServiceManager(
      ProgressDetailViewModel<T> instance, ProtoServiceManager protoServiceManager) {
    instance.protoServiceManager = protoServiceManager;
  }
}
