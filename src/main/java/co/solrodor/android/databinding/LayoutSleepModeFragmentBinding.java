/*
 * Gives typed access to the five required views of the layout_sleep_mode_fragment layout:
 * description, button, logo, main image and title. Both inflate overloads lead into bind, which
 * looks up each child by id in a fixed order and hands them to the private constructor. A binding
 * is built only when every lookup succeeds. Otherwise bind throws and no object exists, so each
 * public field is non-null once a binding is returned.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class LayoutSleepModeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Button gotItBtn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView title;

  private LayoutSleepModeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull Button gotItBtn, @NonNull ImageView logo, @NonNull ImageView mainImage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.gotItBtn = gotItBtn;
    this.logo = logo;
    this.mainImage = mainImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepModeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepModeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater here never attaches. The parent, when given, only shapes the root's layout
    // params, and the addView below attaches the root on request.
    View root = inflater.inflate(R.layout.layout_sleep_mode_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepModeFragmentBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves its id in `id` and breaks out to the error below.
    int id;
    missingId: {
      id = R.id.desc;
      // findViewById takes its target type from the variable, so a view with this id that is not a
      // TextView fails here with ClassCastException rather than returning null.
      TextView desc = rootView.findViewById(R.id.desc);
      if (desc == null) {
        break missingId;
      }

      id = R.id.got_it_btn;
      Button gotItBtn = rootView.findViewById(R.id.got_it_btn);
      if (gotItBtn == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(R.id.logo);
      if (logo == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = rootView.findViewById(R.id.main_image);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The lookup order decides which id an error reports when several views are missing. With
      // both logo and title absent, the message names logo, because logo is checked first.
      return new LayoutSleepModeFragmentBinding((ConstraintLayout) rootView, desc, gotItBtn, logo,
          mainImage, title);
    }
    // getResourceName turns the numeric id into a readable name, such as package:id/title, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
