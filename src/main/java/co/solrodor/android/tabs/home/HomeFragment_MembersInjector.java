/*
 * Fills the dependency fields of an existing HomeFragment from three providers. injectMembers
 * pulls one value from each provider and writes it into the fragment: the analytics manager goes
 * through MirrorFragment_MembersInjector's static helper, and the other two go through this
 * class's own static setters. Those setters are public and static, so a caller can assign a single
 * dependency directly without any provider.
 */
package co.solrodor.android.tabs.home;

import androidx.lifecycle.ViewModelProvider;

import co.solrodor.android.auth.UserRepository;
import co.solrodor.android.fragments.MirrorFragment_MembersInjector;
import co.solrodor.android.util.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
	private final Provider<AnalyticsManager> analyticsManagerProvider;
	private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
	private final Provider<UserRepository> userRepositoryProvider;

	public HomeFragment_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider,
			Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
			Provider<UserRepository> userRepositoryProvider) {
		this.analyticsManagerProvider = analyticsManagerProvider;
		this.viewModelFactoryProvider = viewModelFactoryProvider;
		this.userRepositoryProvider = userRepositoryProvider;
	}

	public static MembersInjector<HomeFragment> create(
			Provider<AnalyticsManager> analyticsManagerProvider,
			Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
			Provider<UserRepository> userRepositoryProvider) {
		return new HomeFragment_MembersInjector(
				analyticsManagerProvider, viewModelFactoryProvider, userRepositoryProvider);
	}

	@Override
	public void injectMembers(HomeFragment instance) {
		// Each provider is asked once per injectMembers call. The analytics manager is set first,
		// through the MirrorFragment injector's helper, before the view model factory and the user
		// repository.
		MirrorFragment_MembersInjector.injectAnalyticsManager(
				instance, analyticsManagerProvider.get());
		injectViewModelFactory(instance, viewModelFactoryProvider.get());
		injectUserRepository(instance, userRepositoryProvider.get());
	}

	public static void injectViewModelFactory(HomeFragment instance,
			ViewModelProvider.Factory viewModelFactory) {
		// Writes the field directly, so viewModelFactory must be visible from this package. The
		// value is stored as given, including null, and a later call replaces the earlier value.
		instance.viewModelFactory = viewModelFactory;
	}

	public static void injectUserRepository(HomeFragment instance, UserRepository userRepository) {
		instance.userRepository = userRepository;
	}
}
