/*
 * Shared base for the detail view models, generic over the session type. Subclasses supply
 * fetching and deleting, while the injected protoServiceManager sends the dashboard request.
 * isSectionExpanded holds an expand/collapse flag in the view model.
 */
package co.solrodor.android.progress

import co.solrodor.android.BaseViewModel
import co.solrodor.android.fitnesssession.FitnessSession
import co.solrodor.android.model.SessionId
import co.solrodor.android.proto.ProtoRequest
import co.solrodor.android.proto.manager.ProtoServiceManager
import javax.inject.Inject

abstract class ProgressDetailViewModel<T : FitnessSession> : BaseViewModel() {
    var isSectionExpanded = false

    @Inject
    lateinit var protoServiceManager: ProtoServiceManager

    abstract fun fetchItem(id: SessionId)
    abstract fun deleteItem(item: T)

    open fun sendDashboardRequest() {
        protoServiceManager.sendRequest(ProtoRequest.SendDashBoardRequest())
    }
}
