/*
 * RecyclerView holder for a scan row; it wraps the view and binds nothing.
 */
package co.solrodor.android.hr

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HRScanViewHolder(view: View): RecyclerView.ViewHolder(view) {

}
