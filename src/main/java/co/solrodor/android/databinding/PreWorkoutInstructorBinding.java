/*
 * Holds the views of the pre_workout_instructor layout: instructor image, title, texts and bio, a
 * featured tag, a special-offer block, a profile button, a caret, a divider and a WebView. The
 * inflate overloads inflate that layout and call bind. bind finds all twelve children by id, in
 * the order the fields are declared, and builds the binding only if every one is present. Any
 * absent id ends the search at once and is reported by resource name through a
 * NullPointerException.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

import com.github.abdularis.civ.CircleImageView;

public final class PreWorkoutInstructorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView caret;

  @NonNull
  public final TextView preWorkoutFeaturedTag;

  @NonNull
  public final View preWorkoutInstructorDivider;

  /**
   * Typed as the library's CircleImageView, so the view with this id must be that class and not
   * just any ImageView.
   */
  @NonNull
  public final CircleImageView preWorkoutInstructorImage;

  @NonNull
  public final TextView preWorkoutInstructorTextView;

  @NonNull
  public final TextView preWorkoutInstructorTitle;

  @NonNull
  public final TextView preWorkoutOfferTextView;

  @NonNull
  public final TextView preWorkoutSpecialOfferTextView;

  /**
   * A ConstraintLayout found under the root, separate from the root itself; findViewById searches
   * the whole subtree, so it is found wherever it is nested.
   */
  @NonNull
  public final ConstraintLayout preWorkoutSpecialOfferView;

  @NonNull
  public final TextView preWorkoutTrainerBio;

  @NonNull
  public final Button preWorkoutViewTrainerProfileButton;

  @NonNull
  public final WebView preWorkoutWebView;

  /**
   * Private: instances are built only by bind, after each argument has been checked for null.
   */
  private PreWorkoutInstructorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView caret,
      @NonNull TextView preWorkoutFeaturedTag, @NonNull View preWorkoutInstructorDivider,
      @NonNull CircleImageView preWorkoutInstructorImage,
      @NonNull TextView preWorkoutInstructorTextView, @NonNull TextView preWorkoutInstructorTitle,
      @NonNull TextView preWorkoutOfferTextView,
      @NonNull TextView preWorkoutSpecialOfferTextView,
      @NonNull ConstraintLayout preWorkoutSpecialOfferView,
      @NonNull TextView preWorkoutTrainerBio,
      @NonNull Button preWorkoutViewTrainerProfileButton, @NonNull WebView preWorkoutWebView) {
    this.rootView = rootView;
    this.caret = caret;
    this.preWorkoutFeaturedTag = preWorkoutFeaturedTag;
    this.preWorkoutInstructorDivider = preWorkoutInstructorDivider;
    this.preWorkoutInstructorImage = preWorkoutInstructorImage;
    this.preWorkoutInstructorTextView = preWorkoutInstructorTextView;
    this.preWorkoutInstructorTitle = preWorkoutInstructorTitle;
    this.preWorkoutOfferTextView = preWorkoutOfferTextView;
    this.preWorkoutSpecialOfferTextView = preWorkoutSpecialOfferTextView;
    this.preWorkoutSpecialOfferView = preWorkoutSpecialOfferView;
    this.preWorkoutTrainerBio = preWorkoutTrainerBio;
    this.preWorkoutViewTrainerProfileButton = preWorkoutViewTrainerProfileButton;
    this.preWorkoutWebView = preWorkoutWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreWorkoutInstructorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreWorkoutInstructorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root for bind, with layout
    // params taken from parent when one is given; if attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.pre_workout_instructor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreWorkoutInstructorBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores its id before the lookup, so breaking out leaves id set to the missing
    // view. Example: with preWorkoutWebView absent, the first eleven lookups succeed, id still
    // holds R.id.preWorkoutWebView, and the exception message ends with id/preWorkoutWebView.
    missingId: {
      id = R.id.caret;
      ImageView caret = (ImageView) rootView.findViewById(id);
      if (caret == null) {
        break missingId;
      }

      id = R.id.preWorkoutFeaturedTag;
      TextView preWorkoutFeaturedTag = (TextView) rootView.findViewById(id);
      if (preWorkoutFeaturedTag == null) {
        break missingId;
      }

      id = R.id.preWorkoutInstructorDivider;
      // Not cast, so the divider may be any View subclass.
      View preWorkoutInstructorDivider = rootView.findViewById(id);
      if (preWorkoutInstructorDivider == null) {
        break missingId;
      }

      id = R.id.preWorkoutInstructorImage;
      CircleImageView preWorkoutInstructorImage = (CircleImageView) rootView.findViewById(id);
      if (preWorkoutInstructorImage == null) {
        break missingId;
      }

      id = R.id.preWorkoutInstructorTextView;
      TextView preWorkoutInstructorTextView = (TextView) rootView.findViewById(id);
      if (preWorkoutInstructorTextView == null) {
        break missingId;
      }

      id = R.id.preWorkoutInstructorTitle;
      TextView preWorkoutInstructorTitle = (TextView) rootView.findViewById(id);
      if (preWorkoutInstructorTitle == null) {
        break missingId;
      }

      id = R.id.preWorkoutOfferTextView;
      TextView preWorkoutOfferTextView = (TextView) rootView.findViewById(id);
      if (preWorkoutOfferTextView == null) {
        break missingId;
      }

      id = R.id.preWorkoutSpecialOfferTextView;
      TextView preWorkoutSpecialOfferTextView = (TextView) rootView.findViewById(id);
      if (preWorkoutSpecialOfferTextView == null) {
        break missingId;
      }

      id = R.id.preWorkoutSpecialOfferView;
      ConstraintLayout preWorkoutSpecialOfferView = (ConstraintLayout) rootView.findViewById(id);
      if (preWorkoutSpecialOfferView == null) {
        break missingId;
      }

      id = R.id.preWorkoutTrainerBio;
      TextView preWorkoutTrainerBio = (TextView) rootView.findViewById(id);
      if (preWorkoutTrainerBio == null) {
        break missingId;
      }

      id = R.id.preWorkoutViewTrainerProfileButton;
      Button preWorkoutViewTrainerProfileButton = (Button) rootView.findViewById(id);
      if (preWorkoutViewTrainerProfileButton == null) {
        break missingId;
      }

      id = R.id.preWorkoutWebView;
      WebView preWorkoutWebView = (WebView) rootView.findViewById(id);
      if (preWorkoutWebView == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeed; the root cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new PreWorkoutInstructorBinding((ConstraintLayout) rootView, caret,
          preWorkoutFeaturedTag, preWorkoutInstructorDivider, preWorkoutInstructorImage,
          preWorkoutInstructorTextView, preWorkoutInstructorTitle, preWorkoutOfferTextView,
          preWorkoutSpecialOfferTextView, preWorkoutSpecialOfferView, preWorkoutTrainerBio,
          preWorkoutViewTrainerProfileButton, preWorkoutWebView);
    }
    // getResourceName gives the package:type/entry form of the id, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
