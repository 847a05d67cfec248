/*
 * Binds the empty_state_layout layout. Its ConstraintLayout root is exposed both through getRoot
 * and as emptyStateContainer, with a banner, title, description, image and button found under it
 * by ID. bind checks the children in a fixed order and throws on the first one that is absent.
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
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class EmptyStateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the view under R.id.emptyStateBanner may be of any view class without
   * causing a cast failure.
   */
  @NonNull
  public final View emptyStateBanner;

  @NonNull
  public final Button emptyStateBtn;

  @NonNull
  public final ConstraintLayout emptyStateContainer;

  @NonNull
  public final TextView emptyStateDesc;

  @NonNull
  public final ImageView emptyStateImg;

  @NonNull
  public final TextView emptyStateTitle;

  private EmptyStateLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View emptyStateBanner,
      @NonNull Button emptyStateBtn, @NonNull ConstraintLayout emptyStateContainer,
      @NonNull TextView emptyStateDesc, @NonNull ImageView emptyStateImg,
      @NonNull TextView emptyStateTitle) {
    this.rootView = rootView;
    this.emptyStateBanner = emptyStateBanner;
    this.emptyStateBtn = emptyStateBtn;
    this.emptyStateContainer = emptyStateContainer;
    this.emptyStateDesc = emptyStateDesc;
    this.emptyStateImg = emptyStateImg;
    this.emptyStateTitle = emptyStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, and the root is added by hand afterwards. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.empty_state_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run banner, button, description, image, title. If the banner and image are both
      // missing, emptyStateBanner is the name reported.
      id = R.id.emptyStateBanner;
      View emptyStateBanner = rootView.findViewById(id);
      if (emptyStateBanner == null) {
        break missingId;
      }

      id = R.id.emptyStateBtn;
      Button emptyStateBtn = rootView.findViewById(id);
      if (emptyStateBtn == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here only when the banner and button were found; otherwise the
      // missing-ID exception comes first.
      ConstraintLayout emptyStateContainer = (ConstraintLayout) rootView;

      id = R.id.emptyStateDesc;
      TextView emptyStateDesc = rootView.findViewById(id);
      if (emptyStateDesc == null) {
        break missingId;
      }

      id = R.id.emptyStateImg;
      ImageView emptyStateImg = rootView.findViewById(id);
      if (emptyStateImg == null) {
        break missingId;
      }

      id = R.id.emptyStateTitle;
      TextView emptyStateTitle = rootView.findViewById(id);
      if (emptyStateTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; rootView and emptyStateContainer
      // receive the same object.
      return new EmptyStateLayoutBinding((ConstraintLayout) rootView, emptyStateBanner,
          emptyStateBtn, emptyStateContainer, emptyStateDesc, emptyStateImg, emptyStateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
