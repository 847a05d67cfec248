/*
 * Binds book_session, a ConstraintLayout holding a book_session button, and exposes the root a
 * second time as container.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class BookSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bookSession;

  @NonNull
  public final ConstraintLayout container;

  private BookSessionBinding(@NonNull ConstraintLayout rootView, @NonNull Button bookSession,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.bookSession = bookSession;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root, and attaching to parent is
    // done by hand only when requested.
    View root = inflater.inflate(R.layout.book_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookSessionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book_session;
      // Only the button needs a lookup. If it is absent, the block exits and the error names
      // book_session.
      Button bookSession = rootView.findViewById(id);
      if (bookSession == null) {
        break missingId;
      }

      // container is the root view itself, not a child found by ID. container and getRoot()
      // therefore return the same object, and this step has no lookup that can fail.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new BookSessionBinding((ConstraintLayout) rootView, bookSession, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
