/*
 * Gives typed access to the views of the layout_filter_option layout, including a CircleImageView
 * from an external library. bind finds three children by id, reuses the root as filterContainer,
 * and either constructs the object or throws a NullPointerException naming the first missing id.
 * The inflate methods inflate the layout and then call bind on its root.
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

import com.github.abdularis.civ.CircleImageView;

public final class LayoutFilterOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView coloredBorderImageView;

  /**
   * The root itself, cast in bind, so it and rootView are the same view.
   */
  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final ImageView networkImageView;

  private LayoutFilterOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView coloredBorderImageView, @NonNull ConstraintLayout filterContainer,
      @NonNull TextView filterText, @NonNull ImageView networkImageView) {
    this.rootView = rootView;
    this.coloredBorderImageView = coloredBorderImageView;
    this.filterContainer = filterContainer;
    this.filterText = filterText;
    this.networkImageView = networkImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so the returned root is what bind gets; when attachToParent
    // is true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The resource ids here use underscores while the fields use camel case, so a failure
      // message names colored_border_image_view rather than the field name.
      id = R.id.colored_border_image_view;
      CircleImageView coloredBorderImageView = rootView.findViewById(id);
      if (coloredBorderImageView == null) {
        break missingId;
      }

      // The root is cast between lookups, so with a missing colored_border_image_view that id is
      // reported, but with it present and a non-ConstraintLayout root a ClassCastException is
      // thrown before filter_text is checked.
      ConstraintLayout filterContainer = (ConstraintLayout) rootView;

      id = R.id.filter_text;
      TextView filterText = rootView.findViewById(id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.network_image_view;
      ImageView networkImageView = rootView.findViewById(id);
      if (networkImageView == null) {
        break missingId;
      }

      return new LayoutFilterOptionBinding((ConstraintLayout) rootView, coloredBorderImageView,
          filterContainer, filterText, networkImageView);
    }
    // The failing id is turned into its package:id/name resource name, for example one ending in
    // :id/network_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
