/*
 * Binds the pre-workout screen layout: thirteen typed views plus one nested binding for an
 * included start-button layout, under a ConstraintLayout root. inflate builds the tree from
 * R.layout.activity_pre_workout and hands it to bind. bind resolves each id in a fixed order,
 * wraps the included layout's root in StartButtonLayoutBinding, and builds the binding only if
 * every lookup succeeds. A missing id ends the chain and is reported by resource name in a
 * NullPointerException.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import co.solrodor.android.shared.BadgeView;

public final class ActivityPreWorkoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonContainer;

  /**
   * Holds a nested binding for an included layout, not a plain view. bind creates it from the view
   * found under R.id.ctaContainer, so its own children are reached through this object.
   */
  @NonNull
  public final StartButtonLayoutBinding ctaContainer;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final TextView networkTagline;

  @NonNull
  public final ImageButton preWorkoutBack;

  @NonNull
  public final ImageButton preWorkoutBookmark;

  /**
   * Typed as the app's own BadgeView. If the view under this id has another class, the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final BadgeView preWorkoutChannelText;

  @NonNull
  public final ImageView preWorkoutCompetitiveImg;

  /**
   * A ConstraintLayout Group, so the referenced content views can be shown or hidden together by
   * setting this one field's visibility.
   */
  @NonNull
  public final Group preWorkoutContent;

  @NonNull
  public final TextView preWorkoutLevelText;

  @NonNull
  public final RecyclerView preWorkoutMainList;

  @NonNull
  public final ProgressBar preWorkoutProgressBar;

  @NonNull
  public final TextView preWorkoutTrainerText;

  /**
   * Private, so bind is the only way to build one, and it passes only values that passed its null
   * checks.
   */
  private ActivityPreWorkoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonContainer, @NonNull StartButtonLayoutBinding ctaContainer,
      @NonNull TextView infoLabel, @NonNull TextView networkTagline,
      @NonNull ImageButton preWorkoutBack, @NonNull ImageButton preWorkoutBookmark,
      @NonNull BadgeView preWorkoutChannelText, @NonNull ImageView preWorkoutCompetitiveImg,
      @NonNull Group preWorkoutContent, @NonNull TextView preWorkoutLevelText,
      @NonNull RecyclerView preWorkoutMainList, @NonNull ProgressBar preWorkoutProgressBar,
      @NonNull TextView preWorkoutTrainerText) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.ctaContainer = ctaContainer;
    this.infoLabel = infoLabel;
    this.networkTagline = networkTagline;
    this.preWorkoutBack = preWorkoutBack;
    this.preWorkoutBookmark = preWorkoutBookmark;
    this.preWorkoutChannelText = preWorkoutChannelText;
    this.preWorkoutCompetitiveImg = preWorkoutCompetitiveImg;
    this.preWorkoutContent = preWorkoutContent;
    this.preWorkoutLevelText = preWorkoutLevelText;
    this.preWorkoutMainList = preWorkoutMainList;
    this.preWorkoutProgressBar = preWorkoutProgressBar;
    this.preWorkoutTrainerText = preWorkoutTrainerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pre_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreWorkoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Each lookup that returns null breaks here to the error path. The constructor call at the
    // block's end runs only after all fourteen checks pass.
    missingId: {
      id = R.id.buttonContainer;
      ConstraintLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.ctaContainer;
      // Looked up as a plain View because it is the root of an included layout; its typed children
      // come from the nested binding below.
      View ctaContainer = rootView.findViewById(id);
      if (ctaContainer == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Any exception it
      // throws is not caught here and leaves this method before the remaining ids are checked.
      StartButtonLayoutBinding binding_ctaContainer = StartButtonLayoutBinding.bind(ctaContainer);

      id = R.id.info_label;
      TextView infoLabel = rootView.findViewById(id);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.id.network_tagline;
      TextView networkTagline = rootView.findViewById(id);
      if (networkTagline == null) {
        break missingId;
      }

      id = R.id.pre_workout_back;
      ImageButton preWorkoutBack = rootView.findViewById(id);
      if (preWorkoutBack == null) {
        break missingId;
      }

      id = R.id.pre_workout_bookmark;
      ImageButton preWorkoutBookmark = rootView.findViewById(id);
      if (preWorkoutBookmark == null) {
        break missingId;
      }

      id = R.id.pre_workout_channel_text;
      BadgeView preWorkoutChannelText = rootView.findViewById(id);
      if (preWorkoutChannelText == null) {
        break missingId;
      }

      id = R.id.pre_workout_competitive_img;
      ImageView preWorkoutCompetitiveImg = rootView.findViewById(id);
      if (preWorkoutCompetitiveImg == null) {
        break missingId;
      }

      id = R.id.pre_workout_content;
      Group preWorkoutContent = rootView.findViewById(id);
      if (preWorkoutContent == null) {
        break missingId;
      }

      id = R.id.pre_workout_level_text;
      TextView preWorkoutLevelText = rootView.findViewById(id);
      if (preWorkoutLevelText == null) {
        break missingId;
      }

      id = R.id.pre_workout_mainList;
      RecyclerView preWorkoutMainList = rootView.findViewById(id);
      if (preWorkoutMainList == null) {
        break missingId;
      }

      id = R.id.pre_workout_progressBar;
      ProgressBar preWorkoutProgressBar = rootView.findViewById(id);
      if (preWorkoutProgressBar == null) {
        break missingId;
      }

      id = R.id.pre_workout_trainer_text;
      TextView preWorkoutTrainerText = rootView.findViewById(id);
      if (preWorkoutTrainerText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a non-ConstraintLayout root throws
      // ClassCastException here after all lookups have passed.
      return new ActivityPreWorkoutBinding((ConstraintLayout) rootView, buttonContainer,
          binding_ctaContainer, infoLabel, networkTagline, preWorkoutBack, preWorkoutBookmark,
          preWorkoutChannelText, preWorkoutCompetitiveImg, preWorkoutContent, preWorkoutLevelText,
          preWorkoutMainList, preWorkoutProgressBar, preWorkoutTrainerText);
    }
    // Example: if everything up to pre_workout_level_text resolves but pre_workout_mainList is
    // absent, id holds R.id.pre_workout_mainList. Its package:type/entry name is what the
    // exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
