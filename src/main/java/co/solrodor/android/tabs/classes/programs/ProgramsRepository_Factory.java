/*
 * Supplies ProgramsRepository instances by resolving a ProgramsService from the wrapped provider,
 * creating a new repository on each request.
 */
package co.solrodor.android.tabs.classes.programs;

import co.solrodor.android.network.API.ProgramsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramsRepository_Factory implements Factory<ProgramsRepository> {
  private final Provider<ProgramsService> programsServiceProvider;

  public ProgramsRepository_Factory(Provider<ProgramsService> programsServiceProvider) {
    this.programsServiceProvider = programsServiceProvider;
  }

  /**
   * Each call returns a new ProgramsRepository, since nothing here keeps the result.
   */
  @Override
  public ProgramsRepository get() {
    return provideInstance(programsServiceProvider);
  }

  public static ProgramsRepository provideInstance(
      Provider<ProgramsService> programsServiceProvider) {
    return new ProgramsRepository(programsServiceProvider.get());
  }

  /**
   * Wraps the provider without resolving any service yet.
   */
  public static ProgramsRepository_Factory create(
      Provider<ProgramsService> programsServiceProvider) {
    return new ProgramsRepository_Factory(programsServiceProvider);
  }

  /**
   * Direct construction for a caller that already holds a ProgramsService.
   */
  public static ProgramsRepository newProgramsRepository(ProgramsService programsService) {
    return new ProgramsRepository(programsService);
  }
}
