/*
 * Wraps the program_list_layout card so callers can set a program's image, level, subtitle and
 * title through typed fields. Bind finds four children by id and treats the root itself as the
 * card. A missing child produces an exception naming its id.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class ProgramListLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView programImage;

  @NonNull
  public final TextView programLevel;

  @NonNull
  public final TextView programSubtitle;

  @NonNull
  public final TextView programTitle;

  private ProgramListLayoutBinding(@NonNull CardView rootView, @NonNull View backgroundView,
      @NonNull CardView cardView, @NonNull ImageView programImage, @NonNull TextView programLevel,
      @NonNull TextView programSubtitle, @NonNull TextView programTitle) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.cardView = cardView;
    this.programImage = programImage;
    this.programLevel = programLevel;
    this.programSubtitle = programSubtitle;
    this.programTitle = programTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.program_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // backgroundView is typed as a plain View, so any widget carrying this id is accepted.
      id = R.id.backgroundView;
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      // cardView is the root itself, not a lookup, so it can never trigger the missing-id path.
      // The cast sits between lookups, so a non-CardView root throws ClassCastException after
      // backgroundView is found but before program_image is searched.
      CardView cardView = (CardView) rootView;

      // The layout's ids use underscores, while the matching fields are camelCase. A renamed id
      // must change here, not in the field name.
      id = R.id.program_image;
      ImageView programImage = rootView.findViewById(id);
      if (programImage == null) {
        break missingId;
      }

      id = R.id.program_level;
      TextView programLevel = rootView.findViewById(id);
      if (programLevel == null) {
        break missingId;
      }

      id = R.id.program_subtitle;
      TextView programSubtitle = rootView.findViewById(id);
      if (programSubtitle == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = rootView.findViewById(id);
      if (programTitle == null) {
        break missingId;
      }

      // rootView and cardView receive the same object, so getRoot() and cardView are
      // interchangeable.
      return new ProgramListLayoutBinding((CardView) rootView, backgroundView, cardView,
          programImage, programLevel, programSubtitle, programTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
