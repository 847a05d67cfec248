/*
 * Gives typed access to the views of the fragment_oobe_connect layout: an image, a spinner, title
 * and subtitle text, and a retry button. Both inflate overloads produce the tree and pass it to
 * bind. bind resolves the five children by id in a fixed order and casts the root to
 * ConstraintLayout. All fields are final and assigned once, so the binding always refers to the
 * tree it was built from.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentOobeConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView progressImageView;

  @NonNull
  public final ProgressBar progressSpinner;

  @NonNull
  public final TextView progressSubtitle;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final Button retryButton;

  /**
   * Only bind calls this, once every child has been found, so all arguments are non-null.
   */
  private FragmentOobeConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView progressImageView, @NonNull ProgressBar progressSpinner,
      @NonNull TextView progressSubtitle, @NonNull TextView progressTitle,
      @NonNull Button retryButton) {
    this.rootView = rootView;
    this.progressImageView = progressImageView;
    this.progressSpinner = progressSpinner;
    this.progressSubtitle = progressSubtitle;
    this.progressTitle = progressTitle;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOobeConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOobeConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is a separate addView
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_oobe_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOobeConnectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as progressImageView, progressSpinner, progressSubtitle, progressTitle,
    // retryButton. id is set before each one, so the code after the block reports exactly the
    // first view that could not be found.
    missingId: {
      id = R.id.progressImageView;
      ImageView progressImageView = rootView.findViewById(id);
      if (progressImageView == null) {
        break missingId;
      }

      id = R.id.progressSpinner;
      ProgressBar progressSpinner = rootView.findViewById(id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.progressSubtitle;
      TextView progressSubtitle = rootView.findViewById(id);
      if (progressSubtitle == null) {
        break missingId;
      }

      id = R.id.progressTitle;
      TextView progressTitle = rootView.findViewById(id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.retryButton;
      // retryButton must be a Button. A view with this id of another type fails the inferred cast
      // with ClassCastException instead of producing the missing-view error.
      Button retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root and runs only after all five children were
      // found.
      return new FragmentOobeConnectBinding((ConstraintLayout) rootView, progressImageView,
          progressSpinner, progressSubtitle, progressTitle, retryButton);
    }
    // For example, with the image and spinner present but progressSubtitle absent, the message
    // ends in <package>:id/progressSubtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
