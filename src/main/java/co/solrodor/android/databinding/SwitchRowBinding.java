/*
 * Binds a switch_row layout that is inflated straight into a given parent. The parent itself
 * becomes the binding's root, and bind looks up the caption, separator and toggle inside it. No
 * detached inflate is offered, and the root is kept as a plain View with no cast.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

import java.util.Objects;

public final class SwitchRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final View separator;

  @NonNull
  public final SwitchCompat toggle;

  private SwitchRowBinding(@NonNull View rootView, @NonNull TextView caption,
      @NonNull View separator, @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.caption = caption;
    this.separator = separator;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails fast here with a NullPointerException whose message is parent, before
    // any inflation.
    Objects.requireNonNull(parent, "parent");
    // inflate with a non-null root and no attach flag adds the inflated views to parent, which is
    // why bind is given parent rather than a separate inflated view.
    inflater.inflate(R.layout.switch_row, parent);
    return bind(parent);
  }

  @NonNull
  public static SwitchRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.caption;
      TextView caption = rootView.findViewById(R.id.caption);
      // Checks run caption, separator, toggle; with separator and toggle both missing, the error
      // names separator.
      if (caption == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(R.id.separator);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchCompat toggle = rootView.findViewById(R.id.toggle);
      if (toggle == null) {
        break missingId;
      }

      return new SwitchRowBinding(rootView, caption, separator, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
