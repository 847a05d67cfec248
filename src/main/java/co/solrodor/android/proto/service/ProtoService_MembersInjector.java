/*
 * Sets the mirrorSocketManager field of a ProtoService from a MirrorSocketManager provider, as a
 * Dagger MembersInjector. injectMembers resolves the provider and hands the value to the static
 * injectMirrorSocketManager, which can also be called directly.
 */
package co.solrodor.android.proto.service;

import co.solrodor.android.proto.socket.MirrorSocketManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link ProtoService}.
 */
public final class ProtoService_MembersInjector implements MembersInjector<ProtoService> {
  private final Provider<MirrorSocketManager> mirrorSocketManagerProvider;

  public ProtoService_MembersInjector(
      Provider<MirrorSocketManager> mirrorSocketManagerProvider) {
    this.mirrorSocketManagerProvider = mirrorSocketManagerProvider;
  }

  public static MembersInjector<ProtoService> create(
      Provider<MirrorSocketManager> mirrorSocketManagerProvider) {
    return new ProtoService_MembersInjector(mirrorSocketManagerProvider);
  }

  @Override
  public void injectMembers(ProtoService instance) {
    // The provider is resolved only when an instance is injected, never when the injector is
    // built.
    injectMirrorSocketManager(instance, mirrorSocketManagerProvider.get());
  }

  public static void injectMirrorSocketManager(
      ProtoService instance, MirrorSocketManager mirrorSocketManager) {
    // Direct field write with no null check; mirrorSocketManager must stay visible from this
    // package.
    instance.mirrorSocketManager = mirrorSocketManager;
  }
}
