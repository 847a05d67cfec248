/*
 * Holds typed references to the views of the fragment_workout_options layout, so callers can reach
 * each switch row, heading, divider and container without repeated lookups. Callers either inflate
 * the layout through one of the two inflate methods or hand an already inflated view to bind, and
 * both inflate paths end in bind. bind resolves every view by id in a fixed order. It builds the
 * binding only when all of them are found, and otherwise throws, naming the first absent id. The
 * fields are the same view objects as in the inflated hierarchy, so changes made through a field
 * act on those views.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.fragments.BottomSheetHeader;
import co.solrodor.android.shared.SwitchRow;

/**
 * Every field is final and set once by the private constructor, so a binding never changes which
 * views it points at, and only bind creates instances.
 */
public final class FragmentWorkoutOptionsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the passed view to ConstraintLayout to
   * fill it, so a layout whose root is another type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchRow caloriesSwitch;

  @NonNull
  public final SwitchRow captioningSwitch;

  @NonNull
  public final SwitchRow communitySwitch;

  @NonNull
  public final SwitchRow customExercisesSwitch;

  @NonNull
  public final SwitchRow exerciseNamesSwitch;

  @NonNull
  public final SwitchRow faceOffSwitch;

  @NonNull
  public final TextView generalTextView;

  @NonNull
  public final SwitchRow heartRateSwitch;

  @NonNull
  public final ConstraintLayout instructorVideoSize;

  @NonNull
  public final TextView instructorVideoSizeButton;

  @NonNull
  public final TextView instructorVideoSizeTextView;

  @NonNull
  public final View metricsDivider;

  @NonNull
  public final TextView metricsTextView;

  @NonNull
  public final SwitchRow mirrorCameraSwitch;

  @NonNull
  public final SwitchRow musicInfoSwitch;

  @NonNull
  public final View personalizationDivider;

  @NonNull
  public final TextView personalizationTextView;

  @NonNull
  public final SwitchRow pointsSwitch;

  @NonNull
  public final SwitchRow timersSwitch;

  @NonNull
  public final SwitchRow tipsAndEncouragementSwitch;

  @NonNull
  public final LinearLayout workoutOptionsContainer;

  @NonNull
  public final BottomSheetHeader workoutOptionsSheetHeader;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null; the constructor itself copies references without any checks.
   */
  private FragmentWorkoutOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchRow caloriesSwitch, @NonNull SwitchRow captioningSwitch,
      @NonNull SwitchRow communitySwitch, @NonNull SwitchRow customExercisesSwitch,
      @NonNull SwitchRow exerciseNamesSwitch, @NonNull SwitchRow faceOffSwitch,
      @NonNull TextView generalTextView, @NonNull SwitchRow heartRateSwitch,
      @NonNull ConstraintLayout instructorVideoSize,
      @NonNull TextView instructorVideoSizeButton,
      @NonNull TextView instructorVideoSizeTextView, @NonNull View metricsDivider,
      @NonNull TextView metricsTextView, @NonNull SwitchRow mirrorCameraSwitch,
      @NonNull SwitchRow musicInfoSwitch, @NonNull View personalizationDivider,
      @NonNull TextView personalizationTextView, @NonNull SwitchRow pointsSwitch,
      @NonNull SwitchRow timersSwitch, @NonNull SwitchRow tipsAndEncouragementSwitch,
      @NonNull LinearLayout workoutOptionsContainer,
      @NonNull BottomSheetHeader workoutOptionsSheetHeader) {
    this.rootView = rootView;
    this.caloriesSwitch = caloriesSwitch;
    this.captioningSwitch = captioningSwitch;
    this.communitySwitch = communitySwitch;
    this.customExercisesSwitch = customExercisesSwitch;
    this.exerciseNamesSwitch = exerciseNamesSwitch;
    this.faceOffSwitch = faceOffSwitch;
    this.generalTextView = generalTextView;
    this.heartRateSwitch = heartRateSwitch;
    this.instructorVideoSize = instructorVideoSize;
    this.instructorVideoSizeButton = instructorVideoSizeButton;
    this.instructorVideoSizeTextView = instructorVideoSizeTextView;
    this.metricsDivider = metricsDivider;
    this.metricsTextView = metricsTextView;
    this.mirrorCameraSwitch = mirrorCameraSwitch;
    this.musicInfoSwitch = musicInfoSwitch;
    this.personalizationDivider = personalizationDivider;
    this.personalizationTextView = personalizationTextView;
    this.pointsSwitch = pointsSwitch;
    this.timersSwitch = timersSwitch;
    this.tipsAndEncouragementSwitch = tipsAndEncouragementSwitch;
    this.workoutOptionsContainer = workoutOptionsContainer;
    this.workoutOptionsSheetHeader = workoutOptionsSheetHeader;
  }

  /**
   * Returns the view that was passed to bind; every other field was found by searching this view
   * and its descendants.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; without a parent, the root element's
   * layout parameters are not resolved against any container.
   */
  @NonNull
  public static FragmentWorkoutOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so LayoutInflater can generate layout parameters for the root, but always with
    // attach false, so the returned view is the layout's own root rather than parent; attachment,
    // when requested, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_workout_options, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so view lookup and the missing-view check work the same way
    // whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks out to the throw after it, while reaching the end
    // returns the binding, so the code after the block runs only on failure. Example: if
    // caloriesSwitch is found but captioningSwitch is not, id still holds R.id.captioningSwitch at
    // the break, later ids are never searched, and the message names captioningSwitch.
    missingId: {
      id = R.id.caloriesSwitch;
      // findViewById searches rootView and its descendants; assigning the result to SwitchRow
      // throws ClassCastException if the view with this id is of another class.
      SwitchRow caloriesSwitch = rootView.findViewById(id);
      if (caloriesSwitch == null) {
        break missingId;
      }

      id = R.id.captioningSwitch;
      SwitchRow captioningSwitch = rootView.findViewById(id);
      if (captioningSwitch == null) {
        break missingId;
      }

      id = R.id.communitySwitch;
      SwitchRow communitySwitch = rootView.findViewById(id);
      if (communitySwitch == null) {
        break missingId;
      }

      id = R.id.customExercisesSwitch;
      SwitchRow customExercisesSwitch = rootView.findViewById(id);
      if (customExercisesSwitch == null) {
        break missingId;
      }

      id = R.id.exerciseNamesSwitch;
      SwitchRow exerciseNamesSwitch = rootView.findViewById(id);
      if (exerciseNamesSwitch == null) {
        break missingId;
      }

      id = R.id.faceOffSwitch;
      SwitchRow faceOffSwitch = rootView.findViewById(id);
      if (faceOffSwitch == null) {
        break missingId;
      }

      id = R.id.generalTextView;
      TextView generalTextView = rootView.findViewById(id);
      if (generalTextView == null) {
        break missingId;
      }

      id = R.id.heartRateSwitch;
      SwitchRow heartRateSwitch = rootView.findViewById(id);
      if (heartRateSwitch == null) {
        break missingId;
      }

      id = R.id.instructorVideoSize;
      ConstraintLayout instructorVideoSize = rootView.findViewById(id);
      if (instructorVideoSize == null) {
        break missingId;
      }

      id = R.id.instructorVideoSizeButton;
      TextView instructorVideoSizeButton = rootView.findViewById(id);
      if (instructorVideoSizeButton == null) {
        break missingId;
      }

      id = R.id.instructorVideoSizeTextView;
      TextView instructorVideoSizeTextView = rootView.findViewById(id);
      if (instructorVideoSizeTextView == null) {
        break missingId;
      }

      id = R.id.metricsDivider;
      View metricsDivider = rootView.findViewById(id);
      if (metricsDivider == null) {
        break missingId;
      }

      id = R.id.metricsTextView;
      TextView metricsTextView = rootView.findViewById(id);
      if (metricsTextView == null) {
        break missingId;
      }

      id = R.id.mirrorCameraSwitch;
      SwitchRow mirrorCameraSwitch = rootView.findViewById(id);
      if (mirrorCameraSwitch == null) {
        break missingId;
      }

      id = R.id.musicInfoSwitch;
      SwitchRow musicInfoSwitch = rootView.findViewById(id);
      if (musicInfoSwitch == null) {
        break missingId;
      }

      id = R.id.personalizationDivider;
      View personalizationDivider = rootView.findViewById(id);
      if (personalizationDivider == null) {
        break missingId;
      }

      id = R.id.personalizationTextView;
      TextView personalizationTextView = rootView.findViewById(id);
      if (personalizationTextView == null) {
        break missingId;
      }

      id = R.id.pointsSwitch;
      SwitchRow pointsSwitch = rootView.findViewById(id);
      if (pointsSwitch == null) {
        break missingId;
      }

      id = R.id.timersSwitch;
      SwitchRow timersSwitch = rootView.findViewById(id);
      if (timersSwitch == null) {
        break missingId;
      }

      id = R.id.tipsAndEncouragementSwitch;
      SwitchRow tipsAndEncouragementSwitch = rootView.findViewById(id);
      if (tipsAndEncouragementSwitch == null) {
        break missingId;
      }

      id = R.id.workoutOptionsContainer;
      LinearLayout workoutOptionsContainer = rootView.findViewById(id);
      if (workoutOptionsContainer == null) {
        break missingId;
      }

      id = R.id.workoutOptionsSheetHeader;
      BottomSheetHeader workoutOptionsSheetHeader = rootView.findViewById(id);
      if (workoutOptionsSheetHeader == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. The arguments follow
      // the constructor's parameter order, which matches the field order, so adding a view means
      // updating the field, the constructor and this call together.
      return new FragmentWorkoutOptionsBinding((ConstraintLayout) rootView, caloriesSwitch,
          captioningSwitch, communitySwitch, customExercisesSwitch, exerciseNamesSwitch,
          faceOffSwitch, generalTextView, heartRateSwitch, instructorVideoSize,
          instructorVideoSizeButton, instructorVideoSizeTextView, metricsDivider, metricsTextView,
          mirrorCameraSwitch, musicInfoSwitch, personalizationDivider, personalizationTextView,
          pointsSwitch, timersSwitch, tipsAndEncouragementSwitch, workoutOptionsContainer,
          workoutOptionsSheetHeader);
    }
    // Reached only after a break; getResourceName turns the stored numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers catching that type also catch a layout that
    // lacks one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
