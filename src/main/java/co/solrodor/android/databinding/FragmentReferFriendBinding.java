/*
 * Holds typed references to the refer-a-friend layout: the LinearLayout root, a container for
 * adding friends, title and description texts, an email TextField and two buttons. The inflate
 * overloads create the view tree and pass its root to bind. bind resolves each child by id and
 * builds an instance through the private constructor. An instance holds only these references and
 * has no other state.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.TextField;

public final class FragmentReferFriendBinding implements ViewBinding {
  /**
   * Must be a LinearLayout. bind casts the root only after all six lookups pass, so a wrong root
   * type surfaces as ClassCastException, not as a missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout addFriendsContainer;

  @NonNull
  public final TextView description;

  /**
   * findViewById's generic result is cast to TextField on assignment, so a view with this id of
   * another class makes bind throw ClassCastException.
   */
  @NonNull
  public final TextField emailTextField;

  @NonNull
  public final Button learnMoreButton;

  @NonNull
  public final Button sendInvitationButton;

  @NonNull
  public final TextView title;

  private FragmentReferFriendBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addFriendsContainer, @NonNull TextView description,
      @NonNull TextField emailTextField, @NonNull Button learnMoreButton,
      @NonNull Button sendInvitationButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.addFriendsContainer = addFriendsContainer;
    this.description = description;
    this.emailTextField = emailTextField;
    this.learnMoreButton = learnMoreButton;
    this.sendInvitationButton = sendInvitationButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout's own top view, which bind
    // requires, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_refer_friend, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferFriendBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves the block with id set to the lookup that failed. For example, if
    // sendInvitationButton is missing, the first four lookups succeed and the exception names
    // sendInvitationButton.
    missingId: {
      id = R.id.addFriendsContainer;
      ConstraintLayout addFriendsContainer = rootView.findViewById(id);
      if (addFriendsContainer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.emailTextField;
      TextField emailTextField = rootView.findViewById(id);
      if (emailTextField == null) {
        break missingId;
      }

      id = R.id.learnMoreButton;
      Button learnMoreButton = rootView.findViewById(id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.sendInvitationButton;
      Button sendInvitationButton = rootView.findViewById(id);
      if (sendInvitationButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentReferFriendBinding((LinearLayout) rootView, addFriendsContainer,
          description, emailTextField, learnMoreButton, sendInvitationButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
