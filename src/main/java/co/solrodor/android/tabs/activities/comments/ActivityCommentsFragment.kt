package co.solrodor.android.tabs.activities.comments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.solrodor.android.R
import co.solrodor.android.databinding.ActivityCommentBinding
import co.solrodor.android.databinding.FragmentActivityCommentsBinding
import co.solrodor.android.fragments.MirrorFragment
import co.solrodor.android.shared.ActivityView
import co.solrodor.android.shared.showErrorSnackbar
import co.solrodor.android.tabs.activities.model.ActivityCommentItem
import co.solrodor.android.util.EventObserver
import com.bumptech.glide.Glide
import javax.inject.Inject

/**
 * The comments of one activity, newest first, with an optional workout card on top and a field to
 * post a comment. Own comments, or every comment on the user's own activity, can be deleted with a
 * long press.
 */
class ActivityCommentsFragment : MirrorFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: ActivityCommentsViewModel by viewModels { viewModelFactory }

    private var binding: FragmentActivityCommentsBinding? = null

    private val activityId: Int
        get() = requireArguments().getInt(ARG_ACTIVITY_ID, -1)

    private val isMainUserActivity: Boolean
        get() = requireArguments().getBoolean(ARG_IS_USER_ACTIVITY, false)

    private val showWorkoutCard: Boolean
        get() = requireArguments().getBoolean(ARG_SHOW_WORKOUT, false)

    private val commentsAdapter = CommentsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentActivityCommentsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        binding.closeButton.setOnClickListener { requireActivity().finish() }
        binding.commentRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.commentRecyclerView.adapter = commentsAdapter
        binding.refreshLayout.setOnRefreshListener { viewModel.loadComments(activityId) }

        binding.post.isEnabled = false
        binding.messageEditText.doAfterTextChanged { text ->
            binding.post.isEnabled = !text.isNullOrBlank() && !viewModel.isPosting()
        }
        binding.post.setOnClickListener { postComment() }

        viewModel.viewStates.observe(viewLifecycleOwner, Observer { state -> render(state) })
        viewModel.lastCommentDeletedEvent.observe(viewLifecycleOwner, EventObserver {
            commentsAdapter.submit(viewModel.commentList)
        })
        viewModel.errorEvents.observe(viewLifecycleOwner, EventObserver { error ->
            when (error) {
                is PostErrorEvent -> binding.refreshLayout.showErrorSnackbar(state = error) {
                    viewModel.pendingCommentValue?.let { text -> post(text) }
                }
                null -> Unit
                else -> binding.refreshLayout.showErrorSnackbar(state = error)
            }
        })

        // A configuration change keeps the loaded comments in the view model.
        if (viewModel.viewStates.value == null) {
            viewModel.loadComments(activityId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun render(state: ActivityCommentsViewState) {
        val binding = binding ?: return
        when (state) {
            ActivityCommentsViewState.Loading -> {
                binding.loading.visibility = View.VISIBLE
            }
            is ActivityCommentsViewState.Content -> {
                binding.refreshLayout.isRefreshing = false
                binding.loading.visibility = View.GONE
                binding.mainViews.visibility = View.VISIBLE
                state.mainUser.image?.url?.let { Glide.with(binding.commentUser).load(it).into(binding.commentUser) }
                    ?: binding.commentUser.setImageResource(R.drawable.friend_avatar_default)
                // Later updates carry the same card, which a recreated view fills from them.
                if (state.isInitialLoad || state.workoutActivityCardDesc.isPresent) {
                    binding.activityCard.visibility = if (showWorkoutCard && state.workoutActivityCardDesc.isPresent) {
                        binding.activityCard.updateWith(state.workoutActivityCardDesc.get(), ActivityView.ViewMode.JUST_REACTIONS)
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                binding.post.isEnabled = !binding.messageEditText.text.isNullOrBlank()
                commentsAdapter.submit(viewModel.commentList)
            }
            ActivityCommentsViewState.Error -> {
                binding.refreshLayout.isRefreshing = false
                binding.loading.visibility = View.GONE
                binding.post.isEnabled = !binding.messageEditText.text.isNullOrBlank()
                binding.refreshLayout.showErrorSnackbar(offerRetry = true) {
                    viewModel.loadComments(activityId)
                }
            }
        }
    }

    private fun postComment() {
        val binding = binding ?: return
        val text = binding.messageEditText.text?.toString()?.trim().orEmpty()
        if (text.isEmpty() || viewModel.isPosting()) return
        binding.messageEditText.text = null
        binding.messageEditText.clearFocus()
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(binding.messageEditText.windowToken, 0)
        post(text)
    }

    private fun post(text: String) {
        binding?.post?.isEnabled = false
        viewModel.postComment(ActivityCommentItem(null, null, text, null))
    }

    private fun canDelete(comment: ActivityCommentItem): Boolean =
        comment.id != null && (isMainUserActivity || comment.user?.id == viewModel.mainUser?.id)

    private fun confirmDelete(comment: ActivityCommentItem) {
        val commentId = comment.id ?: return
        AlertDialog.Builder(requireContext())
            .setMessage(comment.text)
            .setPositiveButton(R.string.delete) { _, _ -> viewModel.deleteComment(commentId) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private inner class CommentsAdapter : RecyclerView.Adapter<CommentViewHolder>() {
        private var comments: List<ActivityCommentItem> = emptyList()

        fun submit(list: List<ActivityCommentItem>) {
            comments = list.toList()
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CommentViewHolder(ActivityCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: CommentViewHolder, position: Int) = holder.bind(comments[position])

        override fun getItemCount(): Int = comments.size
    }

    private inner class CommentViewHolder(private val row: ActivityCommentBinding) : RecyclerView.ViewHolder(row.root) {
        fun bind(comment: ActivityCommentItem) {
            val username = comment.user?.profile?.username
            row.avatarView.update(comment.user?.image?.url, username)
            row.comment.text = buildSpannedString {
                if (!username.isNullOrBlank()) {
                    bold { append(username) }
                    append(" ")
                }
                append(comment.text)
            }
            if (canDelete(comment)) {
                row.root.setOnLongClickListener {
                    confirmDelete(comment)
                    true
                }
            } else {
                row.root.setOnLongClickListener(null)
                row.root.isLongClickable = false
            }
        }
    }

    companion object {
        private const val ARG_ACTIVITY_ID = "activity_id"
        private const val ARG_IS_USER_ACTIVITY = "is_user_activity"
        private const val ARG_SHOW_WORKOUT = "show_workout"

        fun newInstance(activityId: Int, isMainUserActivity: Boolean, showWorkoutCard: Boolean) =
            ActivityCommentsFragment().apply {
                arguments = bundleOf(
                    ARG_ACTIVITY_ID to activityId,
                    ARG_IS_USER_ACTIVITY to isMainUserActivity,
                    ARG_SHOW_WORKOUT to showWorkoutCard
                )
            }
    }
}
