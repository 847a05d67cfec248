/*
 * Holds the views of the announcement_card layout as typed, non-null fields; the layout's root
 * must be a CardView. inflate creates the view tree and adds it to a parent only when asked, then
 * passes the new root to bind. bind finds each child by ID and throws NullPointerException naming
 * the first one missing.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class AnnouncementCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final Button button;

  /**
   * Not a child view: bind fills this field with the root itself, so cardView and getRoot() return
   * the same object.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A ConstraintLayout Guideline only marks a position that other views are constrained to and
   * draws nothing, yet bind still requires it.
   */
  @NonNull
  public final Guideline subTitleGuideline;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline titleGuideline;

  private AnnouncementCardBinding(@NonNull CardView rootView, @NonNull ImageView backgroundImg,
      @NonNull Button button, @NonNull CardView cardView, @NonNull ConstraintLayout container,
      @NonNull Guideline subTitleGuideline, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull Guideline titleGuideline) {
    this.rootView = rootView;
    this.backgroundImg = backgroundImg;
    this.button = button;
    this.cardView = cardView;
    this.container = container;
    this.subTitleGuideline = subTitleGuideline;
    this.subtitle = subtitle;
    this.title = title;
    this.titleGuideline = titleGuideline;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off, so the returned view is the card itself, which bind needs as
    // its root; parent, when given, still supplies LayoutParams for it. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.announcement_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backgroundImg;
      ImageView backgroundImg = rootView.findViewById(id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // Taken from rootView by a cast instead of a lookup, so no ID is checked here; a root that
      // is not a CardView throws ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.subTitleGuideline;
      Guideline subTitleGuideline = rootView.findViewById(id);
      if (subTitleGuideline == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleGuideline;
      Guideline titleGuideline = rootView.findViewById(id);
      if (titleGuideline == null) {
        break missingId;
      }

      return new AnnouncementCardBinding((CardView) rootView, backgroundImg, button, cardView,
          container, subTitleGuideline, subtitle, title, titleGuideline);
    }
    // Reached only by a break, when id holds the first ID in lookup order whose view was absent;
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
