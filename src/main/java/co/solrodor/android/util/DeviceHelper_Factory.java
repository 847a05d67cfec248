/*
 * Builds DeviceHelper objects from a ContentResolver provider and a Context provider. The
 * providers are stored at construction and resolved on each get or provideInstance call, while
 * newDeviceHelper takes both values directly.
 */
package co.solrodor.android.util;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceHelper_Factory implements Factory<DeviceHelper> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<Context> contextProvider;

  public DeviceHelper_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<Context> contextProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceHelper get() {
    return provideInstance(contentResolverProvider, contextProvider);
  }

  public static DeviceHelper provideInstance(Provider<ContentResolver> contentResolverProvider,
      Provider<Context> contextProvider) {
    // The content resolver is resolved before the context, matching the DeviceHelper constructor
    // order; each call yields a new helper.
    return new DeviceHelper(contentResolverProvider.get(), contextProvider.get());
  }

  public static DeviceHelper_Factory create(Provider<ContentResolver> contentResolverProvider,
      Provider<Context> contextProvider) {
    return new DeviceHelper_Factory(contentResolverProvider, contextProvider);
  }

  /**
   * Same construction without providers, for callers that already hold both objects.
   */
  public static DeviceHelper newDeviceHelper(ContentResolver contentResolver, Context context) {
    return new DeviceHelper(contentResolver, context);
  }
}
