/*
 * Creates or wraps the fragment_mirror_connect layout and exposes its progress bar and the text
 * shown with it. Inflate builds the layout and passes the root to bind. Bind finds both children
 * by id, builds the binding if both exist, and otherwise throws with the missing id's name. The
 * root must be a ConstraintLayout.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentMirrorConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressBarText;

  private FragmentMirrorConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView progressBarText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressBarText = progressBarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMirrorConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMirrorConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the parent only supplies layout params. The
    // step below attaches it when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_mirror_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMirrorConnectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This id is read from the cast extension's R class rather than the app's R. The lookup
      // succeeds as long as the layout's progress bar carries that id name.
      id = com.google.android.exoplayer2.ext.cast.R.id.progressBar;
      @Nullable
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // This id comes from the app's own R class.
      id = R.id.progressBarText;
      @Nullable
      TextView progressBarText = rootView.findViewById(id);
      if (progressBarText == null) {
        break missingId;
      }

      return new FragmentMirrorConnectBinding((ConstraintLayout) rootView, progressBar,
          progressBarText);
    }
    // The id from the failed check is turned into its resource name for the message. For the
    // progress bar, that is the name the cast extension's id resolves to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
