/*
 * Binds fragment_calendar, whose ConstraintLayout root holds a TabLayout of dates and a
 * RecyclerView of slots. It also holds a trainer spinner layout with avatar, name and arrow views,
 * two buttons, a progress bar, and error title, description and Group views. The inflate overloads
 * read the layout and hand the root to bind, which looks up the thirteen children by id in
 * constructor order and builds the instance. At the first missing child it throws a
 * NullPointerException naming that resource; the root itself is cast, not looked up.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

import com.github.abdularis.civ.CircleImageView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button clearSelections;

  @NonNull
  public final TabLayout dates;

  @NonNull
  public final TextView errorDescription;

  /**
   * A ConstraintLayout helper that references other ids rather than holding children; bind still
   * requires it to be present like any other view.
   */
  @NonNull
  public final Group errorState;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final TextView fragmentTitle;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView slots;

  @NonNull
  public final ImageView spinnerArrow;

  /**
   * A CircleImageView from an outside library; bind resolves it with the same findViewById check
   * as the platform views.
   */
  @NonNull
  public final CircleImageView spinnerAvatar;

  @NonNull
  public final TextView spinnerName;

  @NonNull
  public final ConstraintLayout trainerSpinner;

  private FragmentCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button clearSelections, @NonNull TabLayout dates,
      @NonNull TextView errorDescription, @NonNull Group errorState, @NonNull TextView errorTitle,
      @NonNull TextView fragmentTitle, @NonNull Button nextButton, @NonNull ProgressBar progress,
      @NonNull RecyclerView slots, @NonNull ImageView spinnerArrow,
      @NonNull CircleImageView spinnerAvatar, @NonNull TextView spinnerName,
      @NonNull ConstraintLayout trainerSpinner) {
    this.rootView = rootView;
    this.clearSelections = clearSelections;
    this.dates = dates;
    this.errorDescription = errorDescription;
    this.errorState = errorState;
    this.errorTitle = errorTitle;
    this.fragmentTitle = fragmentTitle;
    this.nextButton = nextButton;
    this.progress = progress;
    this.slots = slots;
    this.spinnerArrow = spinnerArrow;
    this.spinnerAvatar = spinnerAvatar;
    this.spinnerName = spinnerName;
    this.trainerSpinner = trainerSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so parent only shapes LayoutParams; a null parent with attachToParent
    // true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order. If clearSelections and slots were both
      // missing, only clearSelections would be named, because the first break skips every later
      // lookup.
      id = R.id.clearSelections;
      Button clearSelections = rootView.findViewById(R.id.clearSelections);
      if (clearSelections == null) {
        break missingId;
      }

      id = R.id.dates;
      TabLayout dates = rootView.findViewById(R.id.dates);
      if (dates == null) {
        break missingId;
      }

      id = R.id.errorDescription;
      TextView errorDescription = rootView.findViewById(R.id.errorDescription);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.errorState;
      Group errorState = rootView.findViewById(R.id.errorState);
      if (errorState == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = rootView.findViewById(R.id.errorTitle);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.fragmentTitle;
      TextView fragmentTitle = rootView.findViewById(R.id.fragmentTitle);
      if (fragmentTitle == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = rootView.findViewById(R.id.nextButton);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.slots;
      RecyclerView slots = rootView.findViewById(R.id.slots);
      if (slots == null) {
        break missingId;
      }

      id = R.id.spinnerArrow;
      ImageView spinnerArrow = rootView.findViewById(R.id.spinnerArrow);
      if (spinnerArrow == null) {
        break missingId;
      }

      id = R.id.spinnerAvatar;
      CircleImageView spinnerAvatar = rootView.findViewById(R.id.spinnerAvatar);
      if (spinnerAvatar == null) {
        break missingId;
      }

      id = R.id.spinnerName;
      TextView spinnerName = rootView.findViewById(R.id.spinnerName);
      if (spinnerName == null) {
        break missingId;
      }

      id = R.id.trainerSpinner;
      ConstraintLayout trainerSpinner = rootView.findViewById(R.id.trainerSpinner);
      if (trainerSpinner == null) {
        break missingId;
      }

      // The root cast is not checked against an id, so a root that is not a ConstraintLayout
      // throws ClassCastException here, after all thirteen lookups have succeeded.
      return new FragmentCalendarBinding((ConstraintLayout) rootView, clearSelections, dates,
          errorDescription, errorState, errorTitle, fragmentTitle, nextButton, progress, slots,
          spinnerArrow, spinnerAvatar, spinnerName, trainerSpinner);
    }
    // Reached only through a break, where id still holds the view that failed; getResourceName
    // turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
