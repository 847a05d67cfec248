/*
 * Gives typed access to the views of the instructor_video_bottom_sheet layout. The inflate methods
 * build the layout and hand its root to bind, or a caller passes an existing root to bind
 * directly. bind looks up ten child views by id, throws a NullPointerException naming the first id
 * it cannot find, and otherwise passes every view to the private constructor. The object only
 * stores these references and does no further lookups.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class InstructorVideoBottomSheetBinding implements ViewBinding {
  /**
   * The layout root that bind received. It is cast to ConstraintLayout only after all ids are
   * found, so a missing child is reported before a wrong root type would be.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The children form three parallel sets, prefixed dynamic, large and small, each with a
   * container, a title and a checkmark; separator belongs to none of them.
   */
  @NonNull
  public final ImageView dynamicCheckmark;

  @NonNull
  public final ConstraintLayout dynamicContainer;

  @NonNull
  public final TextView dynamicTitle;

  @NonNull
  public final ImageView largeCheckmark;

  @NonNull
  public final ConstraintLayout largeContainer;

  @NonNull
  public final TextView largeTitle;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView smallCheckmark;

  @NonNull
  public final ConstraintLayout smallContainer;

  @NonNull
  public final TextView smallTitle;

  private InstructorVideoBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dynamicCheckmark, @NonNull ConstraintLayout dynamicContainer,
      @NonNull TextView dynamicTitle, @NonNull ImageView largeCheckmark,
      @NonNull ConstraintLayout largeContainer, @NonNull TextView largeTitle, @NonNull View separator,
      @NonNull ImageView smallCheckmark, @NonNull ConstraintLayout smallContainer,
      @NonNull TextView smallTitle) {
    this.rootView = rootView;
    this.dynamicCheckmark = dynamicCheckmark;
    this.dynamicContainer = dynamicContainer;
    this.dynamicTitle = dynamicTitle;
    this.largeCheckmark = largeCheckmark;
    this.largeContainer = largeContainer;
    this.largeTitle = largeTitle;
    this.separator = separator;
    this.smallCheckmark = smallCheckmark;
    this.smallContainer = smallContainer;
    this.smallTitle = smallTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructorVideoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructorVideoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, even when attachToParent is true. The parent is passed
    // only so the inflater can build fitting LayoutParams, and attaching by hand below makes sure
    // bind gets the layout root rather than the parent that inflating with attach true would
    // return.
    View root = inflater.inflate(R.layout.instructor_video_bottom_sheet, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructorVideoBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id being looked up, so breaking out of this labelled block on a null
    // result leaves the failing id for the message below. For example, if both dynamicTitle and
    // smallTitle are absent, the message names dynamicTitle because it is checked first and no
    // later lookups run.
    missingId: {
      id = R.id.dynamicCheckmark;
      ImageView dynamicCheckmark = rootView.findViewById(id);
      if (dynamicCheckmark == null) {
        break missingId;
      }

      id = R.id.dynamicContainer;
      ConstraintLayout dynamicContainer = rootView.findViewById(id);
      if (dynamicContainer == null) {
        break missingId;
      }

      id = R.id.dynamicTitle;
      TextView dynamicTitle = rootView.findViewById(id);
      if (dynamicTitle == null) {
        break missingId;
      }

      id = R.id.largeCheckmark;
      ImageView largeCheckmark = rootView.findViewById(id);
      if (largeCheckmark == null) {
        break missingId;
      }

      id = R.id.largeContainer;
      ConstraintLayout largeContainer = rootView.findViewById(id);
      if (largeContainer == null) {
        break missingId;
      }

      id = R.id.largeTitle;
      TextView largeTitle = rootView.findViewById(id);
      if (largeTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.smallCheckmark;
      ImageView smallCheckmark = rootView.findViewById(id);
      if (smallCheckmark == null) {
        break missingId;
      }

      id = R.id.smallContainer;
      ConstraintLayout smallContainer = rootView.findViewById(id);
      if (smallContainer == null) {
        break missingId;
      }

      id = R.id.smallTitle;
      TextView smallTitle = rootView.findViewById(id);
      if (smallTitle == null) {
        break missingId;
      }

      return new InstructorVideoBottomSheetBinding((ConstraintLayout) rootView, dynamicCheckmark,
          dynamicContainer, dynamicTitle, largeCheckmark, largeContainer, largeTitle, separator,
          smallCheckmark, smallContainer, smallTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing smallTitle gives a message
    // ending in :id/smallTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
