/*
 * Binds the session-types layout, giving typed access to its heading text, a FrameLayout error
 * container, a loading indicator, a next button and the list of session types. inflate builds the
 * tree and passes the root to bind. bind resolves five children by id and builds the instance only
 * if all exist. It keeps only these references.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentSessionTypesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseYourSessionTextView;

  /**
   * Kept as a plain FrameLayout rather than wrapped in a nested binding, so callers work with the
   * FrameLayout directly.
   */
  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RecyclerView sessionTypesRecyclerView;

  /**
   * Called only from bind, with references already checked for null.
   */
  private FragmentSessionTypesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseYourSessionTextView, @NonNull FrameLayout errorContainer,
      @NonNull ProgressBar loadingView, @NonNull Button nextButton,
      @NonNull RecyclerView sessionTypesRecyclerView) {
    this.rootView = rootView;
    this.chooseYourSessionTextView = chooseYourSessionTextView;
    this.errorContainer = errorContainer;
    this.loadingView = loadingView;
    this.nextButton = nextButton;
    this.sessionTypesRecyclerView = sessionTypesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false. Attaching happens below only
    // when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_session_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionTypesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The first null lookup ends the block. If loadingView is missing, id is R.id.loadingView and
    // the message after the block names it.
    missingId: {
      id = R.id.chooseYourSessionTextView;
      TextView chooseYourSessionTextView = rootView.findViewById(id);
      if (chooseYourSessionTextView == null) {
        break missingId;
      }

      id = R.id.error_container;
      FrameLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.sessionTypesRecyclerView;
      RecyclerView sessionTypesRecyclerView = rootView.findViewById(id);
      if (sessionTypesRecyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five lookups succeed.
      return new FragmentSessionTypesBinding((ConstraintLayout) rootView, chooseYourSessionTextView,
          errorContainer, loadingView, nextButton, sessionTypesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
