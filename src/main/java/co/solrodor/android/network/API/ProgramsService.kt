/*
 * Read-only Retrofit endpoints for programs: the full list, one program by id, and that program's
 * weeks, both keyed by the same integer path id.
 */
package co.solrodor.android.network.API

import co.solrodor.android.model.Program
import co.solrodor.android.model.ProgramWeek
import co.solrodor.android.model.WrappedResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface ProgramsService {
    @GET("v2/programs/")
    fun getPrograms(): Single<WrappedResponse<List<Program>>>

    @GET("v2/programs/{id}/")
    fun getProgram(@Path("id") id: Int): Single<WrappedResponse<Program>>

    @GET("v2/programs/{id}/listings/")
    fun getProgramWeeks(@Path("id") id: Int): Single<WrappedResponse<List<ProgramWeek>>>
}
