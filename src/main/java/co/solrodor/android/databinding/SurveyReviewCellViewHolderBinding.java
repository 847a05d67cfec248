/*
 * Holds typed references to the chevron icon, detail text and title text inside one
 * survey_review_cell_view_holder layout rooted at a ConstraintLayout. Both inflate overloads end
 * in bind, which resolves the three ids in a fixed order. It throws a NullPointerException with
 * the resource name of the first one not found, so a returned binding has all three views set.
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

public final class SurveyReviewCellViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView reviewDetail;

  @NonNull
  public final TextView reviewTitle;

  private SurveyReviewCellViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevron, @NonNull TextView reviewDetail, @NonNull TextView reviewTitle) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.reviewDetail = reviewDetail;
    this.reviewTitle = reviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyReviewCellViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyReviewCellViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.survey_review_cell_view_holder, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyReviewCellViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run chevron, reviewDetail, reviewTitle; if reviewDetail and reviewTitle were both
    // missing, id would be R.id.reviewDetail at the break.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = rootView.findViewById(R.id.chevron);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.reviewDetail;
      TextView reviewDetail = rootView.findViewById(R.id.reviewDetail);
      if (reviewDetail == null) {
        break missingId;
      }

      id = R.id.reviewTitle;
      TextView reviewTitle = rootView.findViewById(R.id.reviewTitle);
      if (reviewTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new SurveyReviewCellViewHolderBinding((ConstraintLayout) rootView, chevron,
          reviewDetail, reviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
