/*
 * Gives typed access to the views of the layout_general_onboarding layout. Besides plain views, it
 * holds a nested TwoButtonsContainerBinding built from the child with id buttonsContainer. bind
 * finds each child by id in order, wraps that child partway through, and throws a
 * NullPointerException naming the first missing id. The inflate methods inflate the layout and end
 * in bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class LayoutGeneralOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final CardView bottomContainer;

  /**
   * A nested binding rather than a view, built in bind from the view with id buttonsContainer.
   */
  @NonNull
  public final TwoButtonsContainerBinding buttonsContainer;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView paragraph1;

  @NonNull
  public final TextView paragraph2;

  @NonNull
  public final TextView title;

  private LayoutGeneralOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull CardView bottomContainer,
      @NonNull TwoButtonsContainerBinding buttonsContainer, @NonNull ImageView mainImage,
      @NonNull TextView paragraph1, @NonNull TextView paragraph2, @NonNull TextView title) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.bottomContainer = bottomContainer;
    this.buttonsContainer = buttonsContainer;
    this.mainImage = mainImage;
    this.paragraph1 = paragraph1;
    this.paragraph2 = paragraph2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGeneralOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGeneralOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for LayoutParams during inflation; attaching is done by addView,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_general_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGeneralOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The ids mix styles, back_arrow beside camel-case ids, so the message names the resource id
      // as it is written, for example one ending in :id/back_arrow.
      id = R.id.back_arrow;
      ImageView backArrow = rootView.findViewById(id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      CardView bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      // Found as a plain View because it is only handed on to the nested binding below.
      View buttonsContainer = rootView.findViewById(id);
      if (buttonsContainer == null) {
        break missingId;
      }
      // The nested binding is built before mainImage and the later ids are checked. Any exception
      // it throws propagates unchanged and does not go through the message at the end of this
      // method.
      TwoButtonsContainerBinding binding_buttonsContainer = TwoButtonsContainerBinding.bind(buttonsContainer);

      id = R.id.mainImage;
      ImageView mainImage = rootView.findViewById(id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.paragraph1;
      TextView paragraph1 = rootView.findViewById(id);
      if (paragraph1 == null) {
        break missingId;
      }

      id = R.id.paragraph2;
      TextView paragraph2 = rootView.findViewById(id);
      if (paragraph2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw buttonsContainer view, so callers reach those views
      // through buttonsContainer's own fields.
      return new LayoutGeneralOnboardingBinding((ConstraintLayout) rootView, backArrow,
          bottomContainer, binding_buttonsContainer, mainImage, paragraph1, paragraph2, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
