/*
 * Shows the collections gallery as a vertical list in the programs layout. It gets its view model
 * from the injected factory, observes the collections state for the life of the view and asks for
 * a fetch each time the view is created. On success the data goes to the adapter, the progress bar
 * is hidden and the list is shown; on error, showError is called and the message is logged. A
 * click on a gallery item opens the collection detail screen with that item.
 */
package co.solrodor.android.tabs.classes.collections

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.solrodor.android.R
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.home.classes.collections.CollectionDetailActivity
import co.solrodor.android.home.classes.gallery.GalleryAdapter
import co.solrodor.android.home.classes.gallery.GalleryViewState
import co.solrodor.android.util.timberSubscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class CollectionsFragment : MirrorFragment(
    "Collection List"
) {

    /**
     * Has to be injected before onCreate, which reads it to create the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var collectionsViewModel: CollectionsViewModel
    private lateinit var programs: RecyclerView

    private lateinit var progressBar: ProgressBar
    private lateinit var galleryAdapter: GalleryAdapter
    private var disposable: Disposable? = null
    companion object {
        fun newInstance(): CollectionsFragment = CollectionsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        collectionsViewModel = ViewModelProviders.of(
            this, viewModelFactory
        )[CollectionsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The programs layout and its ids are reused for this list.
        val mainView = inflater.inflate(R.layout.fragment_programs, container, false)
        programs = mainView.findViewById(R.id.programs)
        progressBar = mainView.findViewById(R.id.program_progress_bar)

        return mainView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is made for every view, which is why the click subscription below is
        // redone here.
        galleryAdapter = GalleryAdapter(requireContext())
        programs.adapter = galleryAdapter
        val subscription = collectionsViewModel.collectionsResponse
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so a later
        // view does not leave earlier observers behind.
        subscription.observe(viewLifecycleOwner, collectionsObserver)

        collectionsViewModel.fetchCollections()
        val layoutManager = LinearLayoutManager(context)
        programs.layoutManager = layoutManager
        // Drops the click subscription of any earlier adapter before listening to the new one.
        disposable?.dispose()
        disposable = galleryAdapter.galleryAdapterClick
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .timberSubscribe { galleryUI ->
                activity?.let{
                    val intent = Intent(it, CollectionDetailActivity::class.java)
                    // The detail screen reads the clicked item under the "galleryUIData" key.
                    intent.putExtra("galleryUIData",galleryUI)
                    it.startActivity(intent)
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The click subscription lasts until onDestroy, past onDestroyView.
        disposable?.dispose()
    }
    /**
     * Any state other than success or error leaves the view as it is.
     */
    private val collectionsObserver = Observer<GalleryViewState> { state ->
        if (state is GalleryViewState.SuccessState) {
            galleryAdapter.setData(state.galeries)

            progressBar.visibility = View.GONE
            programs.visibility = View.VISIBLE

        } else if (state is GalleryViewState.ErrorState) {
            showError()
            Timber.e(state.errorMessage)
        }
    }
}
