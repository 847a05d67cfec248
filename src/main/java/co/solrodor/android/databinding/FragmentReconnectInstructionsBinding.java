/*
 * Binds the reconnect-instructions layout to typed references for its close button, four tip
 * texts, scroll container, select text and settings button, so callers avoid repeated lookups.
 * Either inflate overload builds the view tree and hands its root to bind. bind finds each child
 * by id and passes them all to the private constructor. An instance keeps only these references
 * and holds no other state.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentReconnectInstructionsBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to ConstraintLayout only after every lookup succeeds, so
   * a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView firstTip;

  @NonNull
  public final TextView fourthTip;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView secondTip;

  @NonNull
  public final TextView selectText;

  @NonNull
  public final TextView thirdTip;

  @NonNull
  public final Button viewSettings;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null for
   * the life of the object.
   */
  private FragmentReconnectInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull TextView firstTip, @NonNull TextView fourthTip,
      @NonNull ScrollView scrollView, @NonNull TextView secondTip, @NonNull TextView selectText,
      @NonNull TextView thirdTip, @NonNull Button viewSettings) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.firstTip = firstTip;
    this.fourthTip = fourthTip;
    this.scrollView = scrollView;
    this.secondTip = secondTip;
    this.selectText = selectText;
    this.thirdTip = thirdTip;
    this.viewSettings = viewSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container's LayoutParams.
   */
  @NonNull
  public static FragmentReconnectInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReconnectInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it while
    // still returning the layout's own root, which bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_reconnect_instructions, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReconnectInstructionsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried. For
    // example, if firstTip is absent, id is R.id.firstTip and the thrown message names it in
    // package:id/entry form.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.firstTip;
      TextView firstTip = rootView.findViewById(id);
      if (firstTip == null) {
        break missingId;
      }

      id = R.id.fourthTip;
      TextView fourthTip = rootView.findViewById(id);
      if (fourthTip == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondTip;
      TextView secondTip = rootView.findViewById(id);
      if (secondTip == null) {
        break missingId;
      }

      id = R.id.selectText;
      TextView selectText = rootView.findViewById(id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.thirdTip;
      TextView thirdTip = rootView.findViewById(id);
      if (thirdTip == null) {
        break missingId;
      }

      id = R.id.view_settings;
      Button viewSettings = rootView.findViewById(id);
      if (viewSettings == null) {
        break missingId;
      }

      return new FragmentReconnectInstructionsBinding((ConstraintLayout) rootView, closeButton,
          firstTip, fourthTip, scrollView, secondTip, selectText, thirdTip, viewSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
