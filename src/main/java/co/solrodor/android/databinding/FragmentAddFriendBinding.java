/*
 * Holds typed references to the add-friend layout inside a LinearLayout root: the search field
 * with its card, icon, clear button and progress bar, the users list, the empty-state texts, the
 * refer-a-member controls, layout helpers and headings. Callers get the root from getRoot after
 * inflate or bind. bind does sixteen lookups in a fixed order and stops at the first missing one,
 * throwing with that id's resource name, so a successful bind means every field is non-null.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentAddFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout addFriendsContainer;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final TextView description;

  /**
   * A constraint-layout Group found like any other view. Here emptyGroup is a plain view
   * reference, not a nested binding as in the friends tab.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final TextView emptySubtitle;

  @NonNull
  public final TextView emptyTitle;

  /**
   * The Barrier must be present by id like any visible view, or bind fails.
   */
  @NonNull
  public final Barrier endWidgets;

  @NonNull
  public final ConstraintLayout referButton;

  @NonNull
  public final Group referGroup;

  @NonNull
  public final TextView referNewMemberTextView;

  @NonNull
  public final EditText search;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ProgressBar searchLoading;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView usersRecyclerView;

  /**
   * Seventeen arguments, one for each field plus the root, in the order bind finds them. All are
   * non-null because bind calls this only after every lookup succeeds.
   */
  private FragmentAddFriendBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addFriendsContainer, @NonNull ImageView clearSearch,
      @NonNull TextView description, @NonNull Group emptyGroup, @NonNull TextView emptySubtitle,
      @NonNull TextView emptyTitle, @NonNull Barrier endWidgets,
      @NonNull ConstraintLayout referButton, @NonNull Group referGroup,
      @NonNull TextView referNewMemberTextView, @NonNull EditText search,
      @NonNull CardView searchCard, @NonNull ImageView searchIcon,
      @NonNull ProgressBar searchLoading, @NonNull TextView title,
      @NonNull RecyclerView usersRecyclerView) {
    this.rootView = rootView;
    this.addFriendsContainer = addFriendsContainer;
    this.clearSearch = clearSearch;
    this.description = description;
    this.emptyGroup = emptyGroup;
    this.emptySubtitle = emptySubtitle;
    this.emptyTitle = emptyTitle;
    this.endWidgets = endWidgets;
    this.referButton = referButton;
    this.referGroup = referGroup;
    this.referNewMemberTextView = referNewMemberTextView;
    this.search = search;
    this.searchCard = searchCard;
    this.searchIcon = searchIcon;
    this.searchLoading = searchLoading;
    this.title = title;
    this.usersRecyclerView = usersRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout attributes that need a parent are not applied and
    // the view is left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root's layout params suit parent. The
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFriendBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is reassigned before each lookup, so the code after the block reports exactly the view
    // that failed. If only search is missing, the first ten lookups pass and the error names
    // search's id.
    missingId: {
      id = R.id.addFriendsContainer;
      ConstraintLayout addFriendsContainer = rootView.findViewById(id);
      if (addFriendsContainer == null) {
        break missingId;
      }

      id = R.id.clearSearch;
      ImageView clearSearch = rootView.findViewById(id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.emptyGroup;
      Group emptyGroup = rootView.findViewById(id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.emptySubtitle;
      TextView emptySubtitle = rootView.findViewById(id);
      if (emptySubtitle == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      TextView emptyTitle = rootView.findViewById(id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.endWidgets;
      Barrier endWidgets = rootView.findViewById(id);
      if (endWidgets == null) {
        break missingId;
      }

      id = R.id.referButton;
      ConstraintLayout referButton = rootView.findViewById(id);
      if (referButton == null) {
        break missingId;
      }

      id = R.id.referGroup;
      Group referGroup = rootView.findViewById(id);
      if (referGroup == null) {
        break missingId;
      }

      id = R.id.referNewMemberTextView;
      TextView referNewMemberTextView = rootView.findViewById(id);
      if (referNewMemberTextView == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchCard;
      CardView searchCard = rootView.findViewById(id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchLoading;
      ProgressBar searchLoading = rootView.findViewById(id);
      if (searchLoading == null) {
        break missingId;
      }

      id = com.mukesh.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.usersRecyclerView;
      RecyclerView usersRecyclerView = rootView.findViewById(id);
      if (usersRecyclerView == null) {
        break missingId;
      }

      // The root cast happens last, so a tree that has all its children but a root that is not a
      // LinearLayout passes every lookup and then throws ClassCastException.
      return new FragmentAddFriendBinding((LinearLayout) rootView, addFriendsContainer, clearSearch,
          description, emptyGroup, emptySubtitle, emptyTitle, endWidgets, referButton, referGroup,
          referNewMemberTextView, search, searchCard, searchIcon, searchLoading, title,
          usersRecyclerView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
