/*
 * Sets the resources field of a BluetoothServiceModelFactory from a StringResourceResolver
 * provider. injectMembers resolves the provider and delegates to the static injectResources.
 * BluetoothServiceModelFactory_Factory also calls injectResources right after construction.
 */
package co.solrodor.android.proto.service;

import co.solrodor.android.util.StringResourceResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link BluetoothServiceModelFactory}.
 */
public final class BluetoothServiceModelFactory_MembersInjector
    implements MembersInjector<BluetoothServiceModelFactory> {
  private final Provider<StringResourceResolver> resourcesProvider;

  public BluetoothServiceModelFactory_MembersInjector(
      Provider<StringResourceResolver> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<BluetoothServiceModelFactory> create(
      Provider<StringResourceResolver> resourcesProvider) {
    return
        new BluetoothServiceModelFactory_MembersInjector(
            resourcesProvider);
  }

  @Override
  public void injectMembers(BluetoothServiceModelFactory instance) {
    // Resolves the provider again on every call, so injecting two objects calls get() twice.
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectResources(
      BluetoothServiceModelFactory instance,
      StringResourceResolver resources) {
    // Direct field write with no null check; resources must stay visible from this package.
    instance.resources = resources;
  }
}
