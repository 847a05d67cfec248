/*
 * Binds the live_date layout, whose root is a single TextView, so the root and the
 * liveDateTextView field are the same view. inflate creates that view, and bind only wraps it,
 * with no child lookups.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class LiveDateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView liveDateTextView;

  private LiveDateBinding(@NonNull TextView rootView, @NonNull TextView liveDateTextView) {
    this.rootView = rootView;
    this.liveDateTextView = liveDateTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDateBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-id path, so a null root is rejected here by name
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both arguments are the root; the cast throws ClassCastException if the root is not a
    // TextView.
    return new LiveDateBinding((TextView) rootView, (TextView) rootView);
  }
}
