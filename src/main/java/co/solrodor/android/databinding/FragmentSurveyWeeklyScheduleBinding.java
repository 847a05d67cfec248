/*
 * Holds the views of the survey weekly schedule layout: two NumberPicker controls from the
 * com.shawnlin.numberpicker library and four TextViews. inflate builds
 * R.layout.fragment_survey_weekly_schedule and calls bind. bind finds the six children by ID in a
 * fixed order, pickers first and labels after, and throws NullPointerException naming the first
 * missing one. A returned binding therefore has all six fields set, and none can change afterward.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

import com.shawnlin.numberpicker.NumberPicker;

public final class FragmentSurveyWeeklyScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the library NumberPicker, not the platform widget; the view in the layout must have
   * this type or bind throws ClassCastException.
   */
  @NonNull
  public final NumberPicker durationPicker;

  @NonNull
  public final NumberPicker frequencyPicker;

  /**
   * The four TextView fields only hold references; bind neither reads nor sets their text.
   */
  @NonNull
  public final TextView weeklyScheduleDuration;

  @NonNull
  public final TextView weeklyScheduleFrequency;

  @NonNull
  public final TextView weeklyScheduleMinutes;

  @NonNull
  public final TextView weeklyScheduleTimesPerWeek;

  private FragmentSurveyWeeklyScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker durationPicker, @NonNull NumberPicker frequencyPicker,
      @NonNull TextView weeklyScheduleDuration, @NonNull TextView weeklyScheduleFrequency,
      @NonNull TextView weeklyScheduleMinutes, @NonNull TextView weeklyScheduleTimesPerWeek) {
    this.rootView = rootView;
    this.durationPicker = durationPicker;
    this.frequencyPicker = frequencyPicker;
    this.weeklyScheduleDuration = weeklyScheduleDuration;
    this.weeklyScheduleFrequency = weeklyScheduleFrequency;
    this.weeklyScheduleMinutes = weeklyScheduleMinutes;
    this.weeklyScheduleTimesPerWeek = weeklyScheduleTimesPerWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyWeeklyScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyWeeklyScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_survey_weekly_schedule, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyWeeklyScheduleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookup order decides which ID the error names: with both pickers missing, duration_picker
      // is reported because it is checked first.
      id = R.id.duration_picker;
      NumberPicker durationPicker = rootView.findViewById(id);
      if (durationPicker == null) {
        break missingId;
      }

      id = R.id.frequency_picker;
      NumberPicker frequencyPicker = rootView.findViewById(id);
      if (frequencyPicker == null) {
        break missingId;
      }

      id = R.id.weekly_schedule_duration;
      TextView weeklyScheduleDuration = rootView.findViewById(id);
      if (weeklyScheduleDuration == null) {
        break missingId;
      }

      id = R.id.weekly_schedule_frequency;
      TextView weeklyScheduleFrequency = rootView.findViewById(id);
      if (weeklyScheduleFrequency == null) {
        break missingId;
      }

      // If this label and the one after it are both absent, the loop of checks stops here, so only
      // weekly_schedule_minutes is named.
      id = R.id.weekly_schedule_minutes;
      TextView weeklyScheduleMinutes = rootView.findViewById(id);
      if (weeklyScheduleMinutes == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all six views were found.
      id = R.id.weekly_schedule_times_per_week;
      TextView weeklyScheduleTimesPerWeek = rootView.findViewById(id);
      if (weeklyScheduleTimesPerWeek == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a wrong root type shows up only when all six
      // children exist.
      return new FragmentSurveyWeeklyScheduleBinding((ConstraintLayout) rootView, durationPicker,
          frequencyPicker, weeklyScheduleDuration, weeklyScheduleFrequency, weeklyScheduleMinutes,
          weeklyScheduleTimesPerWeek);
    }
    // The message names only the first missing ID, for example
    // co.solrodor.android:id/weekly_schedule_minutes when that label and the one after it are both
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
