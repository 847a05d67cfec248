/*
 * Binds the progress_connect layout, which consists of a single Button. Bind checks the passed
 * view for null and casts it. It then stores that one object as both the root and
 * preWorkoutStartButton.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class ProgressConnectBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button preWorkoutStartButton;

  private ProgressConnectBinding(@NonNull Button rootView, @NonNull Button preWorkoutStartButton) {
    this.rootView = rootView;
    this.preWorkoutStartButton = preWorkoutStartButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressConnectBinding bind(@NonNull View rootView) {
    // Runtime guard, because the @NonNull annotation does not stop a null from arriving. The
    // exception message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are searched. Any root that is not a Button throws ClassCastException here.
    Button button = (Button) rootView;

    return new ProgressConnectBinding((Button) rootView, button);
  }
}
