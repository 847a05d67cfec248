/*
 * Binds fragment_activity_comments, whose root is a SwipeRefreshLayout holding an activity card, a
 * comment list, a comment entry row and several header views. Both inflate overloads build the
 * tree and defer to bind. bind resolves thirteen children by id in a fixed order and casts the
 * root for refreshLayout between those lookups. It then passes the root and all fourteen
 * references to the private constructor. The first missing child aborts the binding with an
 * exception naming that child's resource id.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.ActivityView;

import com.github.abdularis.civ.CircleImageView;

public final class FragmentActivityCommentsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ActivityView activityCard;

  @NonNull
  public final ImageButton closeButton;

  /**
   * This field is typed as a plain View, so any view class under its id satisfies the lookup.
   */
  @NonNull
  public final View commentEditTextSeparator;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final LinearLayout commentSection;

  @NonNull
  public final CircleImageView commentUser;

  @NonNull
  public final ProgressBar loading;

  /**
   * The field is mainViews, but its lookup uses the id R.id.main_views. A rename must change both
   * together.
   */
  @NonNull
  public final Group mainViews;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final TextView post;

  /**
   * This field is the same object as rootView, because the swipe layout is the layout root itself.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final ConstraintLayout userCommentSection;

  private FragmentActivityCommentsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ActivityView activityCard, @NonNull ImageButton closeButton,
      @NonNull View commentEditTextSeparator, @NonNull RecyclerView commentRecyclerView,
      @NonNull LinearLayout commentSection, @NonNull CircleImageView commentUser,
      @NonNull ProgressBar loading, @NonNull Group mainViews, @NonNull EditText messageEditText,
      @NonNull TextView post, @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView title,
      @NonNull ConstraintLayout topView, @NonNull ConstraintLayout userCommentSection) {
    this.rootView = rootView;
    this.activityCard = activityCard;
    this.closeButton = closeButton;
    this.commentEditTextSeparator = commentEditTextSeparator;
    this.commentRecyclerView = commentRecyclerView;
    this.commentSection = commentSection;
    this.commentUser = commentUser;
    this.loading = loading;
    this.mainViews = mainViews;
    this.messageEditText = messageEditText;
    this.post = post;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.topView = topView;
    this.userCommentSection = userCommentSection;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. Attaching happens in the addView call below, so a null
    // parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.fragment_activity_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityCommentsBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    // Lookups run in field order and the block is left at the first null. For example, if loading
    // and title are both absent, the message names loading, and the lookups after it never run.
    missingId: {
      id = R.id.activityCard;
      // The assignment casts the found view to ActivityView. A view of another class under this id
      // throws ClassCastException, not the missing-view exception.
      ActivityView activityCard = rootView.findViewById(id);
      if (activityCard == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.commentEditTextSeparator;
      View commentEditTextSeparator = rootView.findViewById(id);
      if (commentEditTextSeparator == null) {
        break missingId;
      }

      id = R.id.commentRecyclerView;
      RecyclerView commentRecyclerView = rootView.findViewById(id);
      if (commentRecyclerView == null) {
        break missingId;
      }

      id = R.id.commentSection;
      LinearLayout commentSection = rootView.findViewById(id);
      if (commentSection == null) {
        break missingId;
      }

      id = R.id.commentUser;
      CircleImageView commentUser = rootView.findViewById(id);
      if (commentUser == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.main_views;
      // The Group lookup uses the main_views id, even though the local variable and field are
      // named mainViews.
      Group mainViews = rootView.findViewById(id);
      if (mainViews == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      EditText messageEditText = rootView.findViewById(id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.post;
      TextView post = rootView.findViewById(id);
      if (post == null) {
        break missingId;
      }

      // This cast sits between the post and title lookups. A root that is not a SwipeRefreshLayout
      // is therefore detected only after the first ten children were found, and any earlier
      // missing child is reported first.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.userCommentSection;
      ConstraintLayout userCommentSection = rootView.findViewById(id);
      if (userCommentSection == null) {
        break missingId;
      }

      // rootView is cast a second time here. It is the same object as refreshLayout, so the
      // binding holds two references to one view.
      return new FragmentActivityCommentsBinding((SwipeRefreshLayout) rootView, activityCard,
          closeButton, commentEditTextSeparator, commentRecyclerView, commentSection, commentUser,
          loading, mainViews, messageEditText, post, refreshLayout, title, topView,
          userCommentSection);
    }
    // The resource name of the last id tried, the one found absent, is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
