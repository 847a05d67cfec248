/*
 * Friend list outcomes chosen from the paging load state and the item count.
 */
package co.solrodor.android.tabs.activities.friends

enum class PagingResultStatus {
    NormalLoading,
    FilteredEmpty,
    NormalEmpty,
    Normal
}
