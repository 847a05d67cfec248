/*
 * Creates CommentsRepository objects, each holding one CommentsService from the same package.
 * get() delegates to provideInstance, which pulls a service from the stored provider and builds a
 * new repository on each call. newCommentsRepository builds one from a service the caller
 * supplies.
 */
package co.solrodor.android.tabs.activities.comments;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsRepository_Factory implements Factory<CommentsRepository> {
  private final Provider<CommentsService> serviceProvider;

  public CommentsRepository_Factory(Provider<CommentsService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CommentsRepository get() {
    return provideInstance(serviceProvider);
  }

  public static CommentsRepository provideInstance(Provider<CommentsService> serviceProvider) {
    return new CommentsRepository(serviceProvider.get());
  }

  public static CommentsRepository_Factory create(Provider<CommentsService> serviceProvider) {
    return new CommentsRepository_Factory(serviceProvider);
  }

  public static CommentsRepository newCommentsRepository(CommentsService service) {
    return new CommentsRepository(service);
  }
}
