/*
 * Builds ProgramsViewModel instances from a ProgramsRepository provider and a
 * StringResourceResolver provider. get resolves both through provideInstance on every call, while
 * newProgramsViewModel takes already resolved values.
 */
package co.solrodor.android.tabs.classes.programs;

import co.solrodor.android.util.StringResourceResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramsViewModel_Factory implements Factory<ProgramsViewModel> {
  /**
   * If backed by ProgramsRepository_Factory, each view model gets its own new repository.
   */
  private final Provider<ProgramsRepository> programsRepositoryProvider;

  private final Provider<StringResourceResolver> resourcesProvider;

  public ProgramsViewModel_Factory(Provider<ProgramsRepository> programsRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider) {
    this.programsRepositoryProvider = programsRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * No caching, so each call yields a new view model.
   */
  @Override
  public ProgramsViewModel get() {
    return provideInstance(programsRepositoryProvider, resourcesProvider);
  }

  /**
   * The repository is resolved before the resolver, matching the constructor's parameter order.
   */
  public static ProgramsViewModel provideInstance(
      Provider<ProgramsRepository> programsRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider) {
    return new ProgramsViewModel(programsRepositoryProvider.get(), resourcesProvider.get());
  }

  public static ProgramsViewModel_Factory create(
      Provider<ProgramsRepository> programsRepositoryProvider,
      Provider<StringResourceResolver> resourcesProvider) {
    return new ProgramsViewModel_Factory(programsRepositoryProvider, resourcesProvider);
  }

  /**
   * Used when both dependencies are already at hand, with no provider lookups.
   */
  public static ProgramsViewModel newProgramsViewModel(ProgramsRepository programsRepository,
      StringResourceResolver resources) {
    return new ProgramsViewModel(programsRepository, resources);
  }
}
