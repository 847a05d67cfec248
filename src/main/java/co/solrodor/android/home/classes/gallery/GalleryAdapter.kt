/*
 * Shows a list of GalleryUI items and relays taps on them. Each holder's gallerySelectClick stream
 * is moved to the main thread and pushed into one PublishSubject, which callers read as
 * galleryAdapterClick. Each of these subscriptions is kept in compositeDisposable.
 */
package co.solrodor.android.home.classes.gallery

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.model.GalleryUI
import co.solrodor.android.util.timberSubscribe

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class GalleryAdapter(val context: Context) :
        RecyclerView.Adapter<GalleryViewHolder>() {

    private var galleries: List<GalleryUI> = mutableListOf()
    private val galleryClickSubject = PublishSubject.create<GalleryUI>()
    /**
     * Exposed as an Observable, so listeners can subscribe but cannot emit.
     */
    val galleryAdapterClick: Observable<GalleryUI> = galleryClickSubject
    val compositeDisposable = CompositeDisposable()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        return GalleryViewHolder(parent).apply {
            // Subscribes once per created holder, not once per bind, so a recycled holder keeps a
            // single subscription.
            compositeDisposable.add(this.gallerySelectClick
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .timberSubscribe { galleryClickSubject.onNext(it) })
        }
    }

    override fun getItemCount(): Int = galleries.size

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        holder.bind(galleries[position])
    }

    /**
     * Keeps the given list as it is and redraws every row.
     */
    fun setData(galleries: List<GalleryUI>) {
        this.galleries = galleries
        notifyDataSetChanged()
    }
}
