/*
 * Binds the devbox_info_row layout: a row with a title text and a value container that holds an
 * image and a text. inflate builds the view tree and passes it to bind. bind keeps the root as
 * devboxRowContainer, then looks up the other four views in a fixed order and throws on the first
 * absent one.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class DevboxInfoRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout devboxRowContainer;

  @NonNull
  public final TextView rowTitle;

  /**
   * The value container, image and text are all required. bind fails if any one of them is
   * missing, so a layout that holds only one value view cannot be bound.
   */
  @NonNull
  public final FrameLayout rowValueContainer;

  @NonNull
  public final ImageView valueImage;

  @NonNull
  public final TextView valueText;

  private DevboxInfoRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout devboxRowContainer, @NonNull TextView rowTitle,
      @NonNull FrameLayout rowValueContainer, @NonNull ImageView valueImage,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.devboxRowContainer = devboxRowContainer;
    this.rowTitle = rowTitle;
    this.rowValueContainer = rowValueContainer;
    this.valueImage = valueImage;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevboxInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevboxInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, and the root is added by hand afterwards. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.devbox_info_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevboxInfoRowBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root doubles as devboxRowContainer, and this cast runs before any lookup, so a root
      // that is not a ConstraintLayout throws ClassCastException first.
      ConstraintLayout devboxRowContainer = (ConstraintLayout) rootView;

      // Lookups run row_title, row_value_container, value_image, value_text. If value_image and
      // value_text are both missing, value_image is named in the message.
      id = R.id.row_title;
      TextView rowTitle = rootView.findViewById(id);
      if (rowTitle == null) {
        break missingId;
      }

      id = R.id.row_value_container;
      FrameLayout rowValueContainer = rootView.findViewById(id);
      if (rowValueContainer == null) {
        break missingId;
      }

      id = R.id.value_image;
      ImageView valueImage = rootView.findViewById(id);
      if (valueImage == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      return new DevboxInfoRowBinding((ConstraintLayout) rootView, devboxRowContainer, rowTitle,
          rowValueContainer, valueImage, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
