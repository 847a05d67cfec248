/*
 * Binds the empty_state_inline layout, whose LinearLayout root holds a title, description, image
 * and button. inflate builds the view tree, and bind looks up those four children by ID, failing
 * on the first one that is missing. The IDs are the same ones EmptyStateLayoutBinding looks up,
 * but here they sit under a LinearLayout root.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class EmptyStateInlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button emptyStateBtn;

  @NonNull
  public final TextView emptyStateDesc;

  @NonNull
  public final ImageView emptyStateImg;

  @NonNull
  public final TextView emptyStateTitle;

  /**
   * Private, so instances come only from bind, and only after all four lookups have succeeded.
   */
  private EmptyStateInlineBinding(@NonNull LinearLayout rootView, @NonNull Button emptyStateBtn,
      @NonNull TextView emptyStateDesc, @NonNull ImageView emptyStateImg,
      @NonNull TextView emptyStateTitle) {
    this.rootView = rootView;
    this.emptyStateBtn = emptyStateBtn;
    this.emptyStateDesc = emptyStateDesc;
    this.emptyStateImg = emptyStateImg;
    this.emptyStateTitle = emptyStateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateInlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateInlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, and the root is added by hand afterwards. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.empty_state_inline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateInlineBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run button, description, image, title. If the description and title are both
      // missing, emptyStateDesc is the name reported.
      id = R.id.emptyStateBtn;
      Button emptyStateBtn = rootView.findViewById(id);
      if (emptyStateBtn == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException unless the empty_state_inline root is a LinearLayout,
      // and it runs only after every child was found.
      return new EmptyStateInlineBinding((LinearLayout) rootView, emptyStateBtn, emptyStateDesc,
          emptyStateImg, emptyStateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
