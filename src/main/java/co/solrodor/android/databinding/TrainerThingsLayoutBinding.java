/*
 * Wraps the trainer_things_layout layout, whose root is itself a single ImageView, so rootView and
 * thingImage refer to the same object and bind needs no ID lookup.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class TrainerThingsLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView thingImage;

  private TrainerThingsLayoutBinding(@NonNull ImageView rootView, @NonNull ImageView thingImage) {
    this.rootView = rootView;
    this.thingImage = thingImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainerThingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainerThingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is added by addView when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.trainer_things_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainerThingsLayoutBinding bind(@NonNull View rootView) {
    // With no findViewById call that could fail, this check is what turns a null root into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an ImageView.
    ImageView thingImage = (ImageView) rootView;

    return new TrainerThingsLayoutBinding((ImageView) rootView, thingImage);
  }
}
