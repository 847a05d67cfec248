/*
 * Holds the result of an image upload: a pending flag and the image, both nullable.
 */
package co.solrodor.android.accountcreation

import co.solrodor.android.model.Image

class UploadImageResponse() {

    var isPending: Boolean? = null
    var image: Image? = null
}
