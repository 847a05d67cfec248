/*
 * Holds typed references to the analysis layout inside a ConstraintLayout root. The views are
 * three Group helpers, titles and descriptions, two Lottie animation views, an image, a guideline,
 * a got-it button and a link text. inflate builds the layout and passes the root to bind. bind
 * runs fifteen lookups in a fixed order, stops at the first missing view and throws with its
 * resource name, so a returned binding has every field non-null.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allSetDescription;

  /**
   * Setting this Group's visibility applies it to the views the Group references in the layout.
   */
  @NonNull
  public final Group allSetGroup;

  @NonNull
  public final ImageView allSetImageView;

  @NonNull
  public final TextView allSetTitle;

  /**
   * bind finds this animation view like any other view and does no animation setup.
   */
  @NonNull
  public final LottieAnimationView analysisAnimationView;

  @NonNull
  public final TextView analysisDescription;

  @NonNull
  public final Group analysisGroup;

  @NonNull
  public final TextView analysisTitle;

  /**
   * The Guideline must be present by id too, though it only serves as a constraint anchor.
   */
  @NonNull
  public final Guideline centerline;

  @NonNull
  public final Button gotItButton;

  @NonNull
  public final TextView linkTextView;

  @NonNull
  public final TextView personalProgramDescription;

  @NonNull
  public final Group personalProgramGroup;

  @NonNull
  public final TextView personalProgramTitle;

  @NonNull
  public final LottieAnimationView personalProgramView;

  /**
   * Called only from bind after all fifteen lookups succeed. The argument order matches the field
   * order.
   */
  private FragmentAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allSetDescription, @NonNull Group allSetGroup,
      @NonNull ImageView allSetImageView, @NonNull TextView allSetTitle,
      @NonNull LottieAnimationView analysisAnimationView, @NonNull TextView analysisDescription,
      @NonNull Group analysisGroup, @NonNull TextView analysisTitle, @NonNull Guideline centerline,
      @NonNull Button gotItButton, @NonNull TextView linkTextView,
      @NonNull TextView personalProgramDescription, @NonNull Group personalProgramGroup,
      @NonNull TextView personalProgramTitle, @NonNull LottieAnimationView personalProgramView) {
    this.rootView = rootView;
    this.allSetDescription = allSetDescription;
    this.allSetGroup = allSetGroup;
    this.allSetImageView = allSetImageView;
    this.allSetTitle = allSetTitle;
    this.analysisAnimationView = analysisAnimationView;
    this.analysisDescription = analysisDescription;
    this.analysisGroup = analysisGroup;
    this.analysisTitle = analysisTitle;
    this.centerline = centerline;
    this.gotItButton = gotItButton;
    this.linkTextView = linkTextView;
    this.personalProgramDescription = personalProgramDescription;
    this.personalProgramGroup = personalProgramGroup;
    this.personalProgramTitle = personalProgramTitle;
    this.personalProgramView = personalProgramView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's parent-dependent layout attributes are not applied, and the
    // caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies the layout params without the view being attached. The addView below
    // requires a non-null parent when attachToParent is true, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalysisBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run in field order, and id is overwritten each time. If only gotItButton is missing,
    // nine lookups pass and the message names gotItButton's id.
    missingId: {
      id = R.id.allSetDescription;
      TextView allSetDescription = rootView.findViewById(id);
      if (allSetDescription == null) {
        break missingId;
      }

      id = R.id.allSetGroup;
      Group allSetGroup = rootView.findViewById(id);
      if (allSetGroup == null) {
        break missingId;
      }

      id = R.id.allSetImageView;
      ImageView allSetImageView = rootView.findViewById(id);
      if (allSetImageView == null) {
        break missingId;
      }

      id = R.id.allSetTitle;
      TextView allSetTitle = rootView.findViewById(id);
      if (allSetTitle == null) {
        break missingId;
      }

      id = R.id.analysisAnimationView;
      LottieAnimationView analysisAnimationView = rootView.findViewById(id);
      if (analysisAnimationView == null) {
        break missingId;
      }

      id = R.id.analysisDescription;
      TextView analysisDescription = rootView.findViewById(id);
      if (analysisDescription == null) {
        break missingId;
      }

      id = R.id.analysisGroup;
      Group analysisGroup = rootView.findViewById(id);
      if (analysisGroup == null) {
        break missingId;
      }

      id = R.id.analysisTitle;
      TextView analysisTitle = rootView.findViewById(id);
      if (analysisTitle == null) {
        break missingId;
      }

      id = R.id.centerline;
      Guideline centerline = rootView.findViewById(id);
      if (centerline == null) {
        break missingId;
      }

      id = R.id.gotItButton;
      Button gotItButton = rootView.findViewById(id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.linkTextView;
      TextView linkTextView = rootView.findViewById(id);
      if (linkTextView == null) {
        break missingId;
      }

      id = R.id.personalProgramDescription;
      TextView personalProgramDescription = rootView.findViewById(id);
      if (personalProgramDescription == null) {
        break missingId;
      }

      id = R.id.personalProgramGroup;
      Group personalProgramGroup = rootView.findViewById(id);
      if (personalProgramGroup == null) {
        break missingId;
      }

      id = R.id.personalProgramTitle;
      TextView personalProgramTitle = rootView.findViewById(id);
      if (personalProgramTitle == null) {
        break missingId;
      }

      id = R.id.personalProgramView;
      LottieAnimationView personalProgramView = rootView.findViewById(id);
      if (personalProgramView == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root that is not a ConstraintLayout but holds
      // all the children throws ClassCastException here rather than the missing-view error.
      return new FragmentAnalysisBinding((ConstraintLayout) rootView, allSetDescription, allSetGroup,
          allSetImageView, allSetTitle, analysisAnimationView, analysisDescription, analysisGroup,
          analysisTitle, centerline, gotItButton, linkTextView, personalProgramDescription,
          personalProgramGroup, personalProgramTitle, personalProgramView);
    }
    // Reached only through a break. getResourceName expands the failing id into its
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
