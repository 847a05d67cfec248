/*
 * Fetches a single activity through ActivityService and wraps the response's possibly null data in
 * an Optional, so the Single can emit a value even when there is no item.
 */
package co.solrodor.android.tabs.activities

import co.solrodor.android.model.ActivityHistoryItem
import co.solrodor.android.network.API.ActivityService
import io.reactivex.Single
import java.util.Optional
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ActivityRepository @Inject
internal constructor(private val service: ActivityService) {
    fun getActivity(id: Int): Single<Optional<ActivityHistoryItem>> {
        return service.getActivity(id).map { Optional.ofNullable(it.data) }
    }
}
