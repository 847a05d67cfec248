/*
 * Sets the protoServiceManager field of a BluetoothService from a ProtoServiceManager provider, as
 * a Dagger MembersInjector. injectMembers resolves the provider and passes the value to the static
 * injectProtoServiceManager, which can also be called directly with a ready manager.
 */
package co.solrodor.android.proto.service;

import co.solrodor.android.proto.manager.ProtoServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link BluetoothService}.
 */
public final class BluetoothService_MembersInjector implements MembersInjector<BluetoothService> {
  private final Provider<ProtoServiceManager> protoServiceManagerProvider;

  public BluetoothService_MembersInjector(
      Provider<ProtoServiceManager> protoServiceManagerProvider) {
    this.protoServiceManagerProvider = protoServiceManagerProvider;
  }

  public static MembersInjector<BluetoothService> create(
      Provider<ProtoServiceManager> protoServiceManagerProvider) {
    return new BluetoothService_MembersInjector(protoServiceManagerProvider);
  }

  @Override
  public void injectMembers(BluetoothService instance) {
    // The provider is resolved on each injectMembers call, not when this injector is created.
    injectProtoServiceManager(instance, protoServiceManagerProvider.get());
  }

  public static void injectProtoServiceManager(
      BluetoothService instance, ProtoServiceManager protoServiceManager) {
    // Plain field write with no null check; protoServiceManager must stay visible from this
    // package.
    instance.protoServiceManager = protoServiceManager;
  }
}
