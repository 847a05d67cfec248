/*
 * Binds badge_view_layout, a LinearLayout with two stacked text views for a first and a second
 * line. Both inflate overloads end in bind. bind checks first_line_text_view and then
 * second_line_text_view, and refuses to build the binding if either is missing.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class BadgeViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstLineTextView;

  @NonNull
  public final TextView secondLineTextView;

  private BadgeViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstLineTextView, @NonNull TextView secondLineTextView) {
    this.rootView = rootView;
    this.firstLineTextView = firstLineTextView;
    this.secondLineTextView = secondLineTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the root gets parent's layout params
    // whether or not it is attached.
    View root = inflater.inflate(R.layout.badge_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeViewLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, and breaking out of missingId leaves it on the view that
    // was not found. For example, when only the first line exists, id is
    // R.id.second_line_text_view and the error below names it.
    int id;
    missingId: {
      id = R.id.first_line_text_view;
      TextView firstLineTextView = rootView.findViewById(id);
      if (firstLineTextView == null) {
        break missingId;
      }

      id = R.id.second_line_text_view;
      TextView secondLineTextView = rootView.findViewById(id);
      if (secondLineTextView == null) {
        break missingId;
      }

      return new BadgeViewLayoutBinding((LinearLayout) rootView, firstLineTextView,
          secondLineTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
