/*
 * Binds the logout_dialog_fragment layout, exposing its title, negative and positive buttons, a
 * password input of the app's TextField type and a progress bar. The inflate overloads create the
 * root and pass it to bind. bind looks up all five children by id and constructs the binding only
 * when each one is found. The two buttons are typed as TextView, so code using them sees only
 * TextView methods.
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
import co.solrodor.android.shared.TextField;

public final class LogoutDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView negButton;

  /**
   * Typed as the app's own TextField; the lookup fails with ClassCastException if the view with id
   * password_field is of another class.
   */
  @NonNull
  public final TextField passwordField;

  @NonNull
  public final TextView posButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  private LogoutDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView negButton, @NonNull TextField passwordField, @NonNull TextView posButton,
      @NonNull ProgressBar progress, @NonNull TextView title) {
    this.rootView = rootView;
    this.negButton = negButton;
    this.passwordField = passwordField;
    this.posButton = posButton;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent controls only the addView call below; the inflater itself never attaches, so
    // the root is added at most once.
    View root = inflater.inflate(R.layout.logout_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutDialogFragmentBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves its id in `id` and breaks out to the error below.
    int id;
    missingId: {
      id = R.id.neg_button;
      // Declared as TextView, so a Button or any other TextView subclass with this id passes the
      // lookup.
      TextView negButton = rootView.findViewById(R.id.neg_button);
      if (negButton == null) {
        break missingId;
      }

      id = R.id.password_field;
      TextField passwordField = rootView.findViewById(R.id.password_field);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.pos_button;
      TextView posButton = rootView.findViewById(R.id.pos_button);
      if (posButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Three arguments are TextViews (negButton, posButton and title), so the compiler would not
      // catch them being swapped; their order must match the constructor's parameters.
      return new LogoutDialogFragmentBinding((ConstraintLayout) rootView, negButton, passwordField,
          posButton, progress, title);
    }
    // Names the first missing view, for example package:id/progress when only the progress bar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
