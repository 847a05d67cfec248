/*
 * Returns a CommentsService made by RetrofitModule.providesCommentsService$app_prodRelease from a
 * Retrofit obtained through the stored provider. get() and provideInstance run the same steps:
 * provider lookup, then the static proxy, which checks for null. The module reference is held as
 * given, so any state inside it is seen by every call.
 */
package co.solrodor.android.dagger;

import co.solrodor.android.tabs.activities.comments.CommentsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvidesCommentsService$app_prodReleaseFactory implements Factory<CommentsService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvidesCommentsService$app_prodReleaseFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommentsService get() {
    return proxyProvidesCommentsService$app_prodRelease(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvidesCommentsService$app_prodReleaseFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    // Two factories made from the same arguments share that module and provider, since only
    // references are stored.
    return new RetrofitModule_ProvidesCommentsService$app_prodReleaseFactory(module, retrofitProvider);
  }

  public static CommentsService proxyProvidesCommentsService$app_prodRelease(RetrofitModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesCommentsService$app_prodRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommentsService provideInstance(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvidesCommentsService$app_prodRelease(module, retrofitProvider.get());
  }
}
