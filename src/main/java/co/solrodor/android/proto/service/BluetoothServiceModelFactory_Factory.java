/*
 * Builds BluetoothServiceModelFactory objects for Dagger in two steps. It calls the no-argument
 * constructor, then sets the resources field through
 * BluetoothServiceModelFactory_MembersInjector.injectResources. The StringResourceResolver
 * provider is stored at construction and resolved once per get(). newBluetoothServiceModelFactory
 * performs only the first step.
 */
package co.solrodor.android.proto.service;

import co.solrodor.android.util.StringResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory for creating {@link BluetoothServiceModelFactory}.
 */
public final class BluetoothServiceModelFactory_Factory
    implements Factory<BluetoothServiceModelFactory> {
  private final Provider<StringResourceResolver> resourcesProvider;

  public BluetoothServiceModelFactory_Factory(
      Provider<StringResourceResolver> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public BluetoothServiceModelFactory get() {
    return
        provideInstance(
            resourcesProvider);
  }

  public static BluetoothServiceModelFactory provideInstance(
      Provider<StringResourceResolver> resourcesProvider) {
    BluetoothServiceModelFactory instance = new BluetoothServiceModelFactory();
    // The resolver is written after the constructor has returned, so code inside the constructor
    // cannot yet rely on resources being set.
    BluetoothServiceModelFactory_MembersInjector.injectResources(
        instance,
        resourcesProvider.get());
    return instance;
  }

  public static BluetoothServiceModelFactory_Factory create(
      Provider<StringResourceResolver> resourcesProvider) {
    return new BluetoothServiceModelFactory_Factory(resourcesProvider);
  }

  /**
   * This method does not set the resources field; the caller has to inject it, for example with
   * injectResources, before the object depends on it.
   */
  public static BluetoothServiceModelFactory newBluetoothServiceModelFactory() {
    return new BluetoothServiceModelFactory();
  }
}
