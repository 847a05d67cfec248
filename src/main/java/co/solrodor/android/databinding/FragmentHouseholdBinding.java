/*
 * Binds the fragment_household layout to typed fields for an email field, a member list, a text
 * view, a progress bar, a separator and a button. Either inflate path builds the tree and passes
 * its root to bind. bind looks up each child by id, uses the root itself for mainContent, and
 * throws a NullPointerException naming the first missing id.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.TextField;

public final class FragmentHouseholdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextField emailTextField;

  @NonNull
  public final RecyclerView householdList;

  /**
   * Same object as the private root and getRoot, because bind assigns the root view to it instead
   * of looking it up.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final TextView memberText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View sectionSeparator;

  @NonNull
  public final Button showAddMemberButton;

  private FragmentHouseholdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextField emailTextField, @NonNull RecyclerView householdList,
      @NonNull ConstraintLayout mainContent, @NonNull TextView memberText,
      @NonNull ProgressBar progressBar, @NonNull View sectionSeparator,
      @NonNull Button showAddMemberButton) {
    this.rootView = rootView;
    this.emailTextField = emailTextField;
    this.householdList = householdList;
    this.mainContent = mainContent;
    this.memberText = memberText;
    this.progressBar = progressBar;
    this.sectionSeparator = sectionSeparator;
    this.showAddMemberButton = showAddMemberButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseholdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved; when attachToParent is true the
    // root is added by addView below, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_household, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseholdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup records its id and jumps past the return, so only the first absent view
    // in field order is named; for example, emailTextField is reported before householdList.
    missingId: {
      // The found view is cast to TextField on assignment; a view of another class under this id
      // throws ClassCastException.
      TextField emailTextField = rootView.findViewById(R.id.emailTextField);
      if (emailTextField == null) {
        id = R.id.emailTextField;
        break missingId;
      }

      RecyclerView householdList = rootView.findViewById(R.id.householdList);
      if (householdList == null) {
        id = R.id.householdList;
        break missingId;
      }

      // Cast, not lookup: a root that is not a ConstraintLayout throws ClassCastException before
      // the remaining lookups run.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      TextView memberText = rootView.findViewById(R.id.memberText);
      if (memberText == null) {
        id = R.id.memberText;
        break missingId;
      }

      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }

      View sectionSeparator = rootView.findViewById(R.id.sectionSeparator);
      if (sectionSeparator == null) {
        id = R.id.sectionSeparator;
        break missingId;
      }

      Button showAddMemberButton = rootView.findViewById(R.id.showAddMemberButton);
      if (showAddMemberButton == null) {
        id = R.id.showAddMemberButton;
        break missingId;
      }

      return new FragmentHouseholdBinding((ConstraintLayout) rootView, emailTextField,
          householdList, mainContent, memberText, progressBar, sectionSeparator,
          showAddMemberButton);
    }
    // Reached only through a break; getResourceName maps the recorded integer id to a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
