/*
 * Builds HomeRepository instances from a listings service and an announcements service. get()
 * delegates to provideInstance, which reads both providers and calls the constructor. create wraps
 * providers into a factory, and newHomeRepository constructs directly from values the caller
 * already holds.
 */
package co.solrodor.android.tabs.home;

import co.solrodor.android.network.API.AnnouncementsService;
import co.solrodor.android.network.API.ListingsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
	private final Provider<ListingsService> listingsServiceProvider;
	private final Provider<AnnouncementsService> announcementsServiceProvider;

	public HomeRepository_Factory(Provider<ListingsService> listingsServiceProvider,
			Provider<AnnouncementsService> announcementsServiceProvider) {
		this.listingsServiceProvider = listingsServiceProvider;
		this.announcementsServiceProvider = announcementsServiceProvider;
	}

	@Override
	public HomeRepository get() {
		return provideInstance(listingsServiceProvider, announcementsServiceProvider);
	}

	public static HomeRepository provideInstance(
			Provider<ListingsService> listingsServiceProvider,
			Provider<AnnouncementsService> announcementsServiceProvider) {
		// Both providers are read on every call, the listings service first. Each get() therefore
		// yields a new HomeRepository holding whatever the providers return at that moment.
		return new HomeRepository(listingsServiceProvider.get(), announcementsServiceProvider.get());
	}

	public static HomeRepository_Factory create(
			Provider<ListingsService> listingsServiceProvider,
			Provider<AnnouncementsService> announcementsServiceProvider) {
		return new HomeRepository_Factory(listingsServiceProvider, announcementsServiceProvider);
	}

	public static HomeRepository newHomeRepository(
			ListingsService listingsService, AnnouncementsService announcementsService) {
		return new HomeRepository(listingsService, announcementsService);
	}
}
