/*
 * Supplies an Android Resources object to HomeSectionViewHolder. injectMembers reads the provider
 * once per call and passes the result to the static injectResources, which writes the view
 * holder's field.
 */
package co.solrodor.android.tabs.home.list;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeSectionViewHolder_MembersInjector implements MembersInjector<HomeSectionViewHolder> {
  private final Provider<Resources> resourcesProvider;

  public HomeSectionViewHolder_MembersInjector(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<HomeSectionViewHolder> create(
      Provider<Resources> resourcesProvider) {
    return new HomeSectionViewHolder_MembersInjector(resourcesProvider);
  }

  @Override
  public void injectMembers(HomeSectionViewHolder instance) {
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectResources(HomeSectionViewHolder instance, Resources resources) {
    // Direct field write, so resources must be accessible from this package. The value is stored
    // unchecked, and a later call replaces it.
    instance.resources = resources;
  }
}
