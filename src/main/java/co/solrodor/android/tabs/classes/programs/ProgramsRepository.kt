/*
 * Hands each program request straight to ProgramsService and returns its Single unchanged, with no
 * caching or thread switching, so callers pick schedulers and handle errors; as a singleton, one
 * instance is shared by every injection point.
 */
package co.solrodor.android.tabs.classes.programs

import co.solrodor.android.model.Program
import co.solrodor.android.model.ProgramWeek
import co.solrodor.android.model.WrappedResponse
import co.solrodor.android.network.API.ProgramsService
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProgramsRepository @Inject constructor(
    private val programsService: ProgramsService
) {
    // get all programs
    fun fetchPrograms(): Single<WrappedResponse<List<Program>>> {
        return programsService.getPrograms()
    }

    // get program by ID
    fun fetchProgram(id: Int): Single<WrappedResponse<Program>> {
        return programsService.getProgram(id)
    }

    // get program weeks by program ID
    fun fetchProgramWeeks(id: Int): Single<WrappedResponse<List<ProgramWeek>>> {
        return programsService.getProgramWeeks(id)
    }
}
