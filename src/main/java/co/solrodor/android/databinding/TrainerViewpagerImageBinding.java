/*
 * Wraps the trainer_viewpager_image layout, whose root is itself a single ImageView, so rootView
 * and trainerImage are the same object and bind needs no ID lookup.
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

public final class TrainerViewpagerImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView trainerImage;

  private TrainerViewpagerImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView trainerImage) {
    this.rootView = rootView;
    this.trainerImage = trainerImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainerViewpagerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainerViewpagerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is added with addView when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.trainer_viewpager_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainerViewpagerImageBinding bind(@NonNull View rootView) {
    // No lookup can fail here, so this check is what makes a null root throw NullPointerException
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not an ImageView.
    ImageView trainerImage = (ImageView) rootView;

    return new TrainerViewpagerImageBinding((ImageView) rootView, trainerImage);
  }
}
