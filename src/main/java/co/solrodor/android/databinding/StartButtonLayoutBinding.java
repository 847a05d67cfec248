/*
 * Holds typed references into one inflated start_button_layout: the root ConstraintLayout plus ten
 * children, among them several buttons, a calendar group with its icon and caption, a player
 * container and a progress bar. inflate creates the views and hands the root to bind. bind
 * resolves the ten ids in order and stops at the first absent one with a NullPointerException
 * naming it. All fields are final and set once in the private constructor, so a binding only
 * exists when every listed view was found.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class StartButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addToCalendarTxt;

  /**
   * calendarButton is typed as a ConstraintLayout, not a Button, so only ConstraintLayout and View
   * methods are available on it without a cast.
   */
  @NonNull
  public final ConstraintLayout calendarButton;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final Button connectButton;

  @NonNull
  public final ConstraintLayout ctaGroup;

  @NonNull
  public final Button deviceListButton;

  @NonNull
  public final LinearLayout playerContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button startButton;

  @NonNull
  public final Button startPlayerButton;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null, which is what
   * backs the NonNull markings on the fields.
   */
  private StartButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addToCalendarTxt, @NonNull ConstraintLayout calendarButton,
      @NonNull ImageView calendarIcon, @NonNull Button connectButton,
      @NonNull ConstraintLayout ctaGroup, @NonNull Button deviceListButton,
      @NonNull LinearLayout playerContainer, @NonNull ProgressBar progressBar,
      @NonNull Button startButton, @NonNull Button startPlayerButton) {
    this.rootView = rootView;
    this.addToCalendarTxt = addToCalendarTxt;
    this.calendarButton = calendarButton;
    this.calendarIcon = calendarIcon;
    this.connectButton = connectButton;
    this.ctaGroup = ctaGroup;
    this.deviceListButton = deviceListButton;
    this.playerContainer = playerContainer;
    this.progressBar = progressBar;
    this.startButton = startButton;
    this.startPlayerButton = startPlayerButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive layout params from, and the new root
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, happens through addView below,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.start_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartButtonLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step records the id before looking it up, so a break leaves id pointing at the view
    // that failed; checks run in field order, from addToCalendarTxt to startPlayerButton.
    missingId: {
      id = R.id.addToCalendarTxt;
      TextView addToCalendarTxt = rootView.findViewById(R.id.addToCalendarTxt);
      if (addToCalendarTxt == null) {
        break missingId;
      }

      id = R.id.calendarButton;
      ConstraintLayout calendarButton = rootView.findViewById(R.id.calendarButton);
      if (calendarButton == null) {
        break missingId;
      }

      id = R.id.calendarIcon;
      ImageView calendarIcon = rootView.findViewById(R.id.calendarIcon);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.connectButton;
      Button connectButton = rootView.findViewById(R.id.connectButton);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.ctaGroup;
      ConstraintLayout ctaGroup = rootView.findViewById(R.id.ctaGroup);
      if (ctaGroup == null) {
        break missingId;
      }

      id = R.id.deviceListButton;
      Button deviceListButton = rootView.findViewById(R.id.deviceListButton);
      if (deviceListButton == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      LinearLayout playerContainer = rootView.findViewById(R.id.playerContainer);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.startButton;
      Button startButton = rootView.findViewById(R.id.startButton);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.startPlayerButton;
      Button startPlayerButton = rootView.findViewById(R.id.startPlayerButton);
      if (startPlayerButton == null) {
        break missingId;
      }

      // Reaching here means all ten lookups succeeded; the root must also be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new StartButtonLayoutBinding((ConstraintLayout) rootView, addToCalendarTxt,
          calendarButton, calendarIcon, connectButton, ctaGroup, deviceListButton, playerContainer,
          progressBar, startButton, startPlayerButton);
    }
    // If only startButton were missing, the first eight checks pass and id is R.id.startButton at
    // the break. The message then ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
