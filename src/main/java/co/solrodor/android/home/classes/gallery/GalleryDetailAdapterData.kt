/*
 * Lists the closed set of row kinds the detail adapter can show, each wrapping the one value its
 * row binds. Since the class is sealed, the adapter's when needs no else branch.
 */
package co.solrodor.android.home.classes.gallery

import co.solrodor.android.model.Equipment
import co.solrodor.android.model.GalleryUI
import co.solrodor.android.model.Listing

sealed class GalleryDetailAdapterData {
    data class GalleryDetailHeader(val galleryUI: GalleryUI) : GalleryDetailAdapterData()
    data class GalleryTitle(val title: String) : GalleryDetailAdapterData()
    data class GalleryDescription(val description: String) : GalleryDetailAdapterData()
    data class GalleryEquipmentList(val equipments: List<Equipment>) : GalleryDetailAdapterData()
    data class GalleryListing(val listing: Listing) : GalleryDetailAdapterData()
}
