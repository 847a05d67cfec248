/*
 * Creates or wraps the fragment_login layout and exposes ten children as typed fields: text
 * fields, helper and error texts, buttons, a logo, a container and a progress bar. Inflate builds
 * the layout and hands the root to bind. Bind finds each child by id in field order and builds the
 * binding only if all ten exist. Otherwise it throws, naming the first missing id. The root is
 * cast to ConstraintLayout, and getRoot returns that same object.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.SpinnerButton;
import co.solrodor.android.shared.TextField;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The root is kept private. Callers reach it only through getRoot, for example to return it as
   * the fragment's view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpinnerButton continueButton;

  @NonNull
  public final TextField emailField;

  @NonNull
  public final TextView emailHelperTextView;

  @NonNull
  public final Button forgotPasswordButton;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final TextField nameField;

  @NonNull
  public final TextField passwordField;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView subscriptionErrorText;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpinnerButton continueButton, @NonNull TextField emailField,
      @NonNull TextView emailHelperTextView, @NonNull Button forgotPasswordButton,
      @NonNull LinearLayout inputContainer, @NonNull ImageView loginLogo,
      @NonNull TextField nameField, @NonNull TextField passwordField, @NonNull ProgressBar progress,
      @NonNull TextView subscriptionErrorText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.emailField = emailField;
    this.emailHelperTextView = emailHelperTextView;
    this.forgotPasswordButton = forgotPasswordButton;
    this.inputContainer = inputContainer;
    this.loginLogo = loginLogo;
    this.nameField = nameField;
    this.passwordField = passwordField;
    this.progress = progress;
    this.subscriptionErrorText = subscriptionErrorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching is done separately below
    // so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // This runs only when requested, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ten lookups run in the order the fields are declared. A layout missing several views reports
    // only the earliest one in that order.
    missingId: {
      // findViewById searches the whole subtree, so views nested inside inputContainer are still
      // found from the root.
      id = R.id.continueButton;
      @Nullable
      SpinnerButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.emailField;
      @Nullable
      TextField emailField = rootView.findViewById(id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.emailHelperTextView;
      @Nullable
      TextView emailHelperTextView = rootView.findViewById(id);
      if (emailHelperTextView == null) {
        break missingId;
      }

      id = R.id.forgotPasswordButton;
      @Nullable
      Button forgotPasswordButton = rootView.findViewById(id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      @Nullable
      LinearLayout inputContainer = rootView.findViewById(id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.loginLogo;
      @Nullable
      ImageView loginLogo = rootView.findViewById(id);
      if (loginLogo == null) {
        break missingId;
      }

      // findViewById ignores visibility, so a field the screen hides still passes this check. Only
      // removing it from the layout makes bind throw.
      id = R.id.nameField;
      @Nullable
      TextField nameField = rootView.findViewById(id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.passwordField;
      @Nullable
      TextField passwordField = rootView.findViewById(id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.progress;
      @Nullable
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.subscriptionErrorText;
      @Nullable
      TextView subscriptionErrorText = rootView.findViewById(id);
      if (subscriptionErrorText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The three TextField values and
      // the two TextView values share types, so swapping any of them would compile but wire the
      // wrong views to the fields.
      return new FragmentLoginBinding((ConstraintLayout) rootView, continueButton, emailField,
          emailHelperTextView, forgotPasswordButton, inputContainer, loginLogo, nameField,
          passwordField, progress, subscriptionErrorText);
    }
    // The id from the failing check becomes a resource name like "...:id/progress" in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
