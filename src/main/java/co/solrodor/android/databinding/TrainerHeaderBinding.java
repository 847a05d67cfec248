/*
 * Gives typed access to the views of the trainer_header layout. inflate builds the view tree from
 * that layout and hands its root to bind. bind looks up thirteen child views by ID and stores
 * them, with the root, in final fields of a new instance. Callers either inflate or bind an
 * already inflated tree, then read the public fields and getRoot. Each call makes a new binding,
 * and a root that lacks any required ID fails with an exception instead of giving a binding with
 * null fields.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import co.solrodor.android.R;

import com.zhpan.indicator.IndicatorView;

public final class TrainerHeaderBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot as ViewBinding requires;
   * every public field below is a view found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView caret;

  @NonNull
  public final ImageButton facebook;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final ImageButton instagram;

  @NonNull
  public final TextView networkTagline;

  @NonNull
  public final TextView trainerOfferTextView;

  @NonNull
  public final LinearLayout trainerSocials;

  @NonNull
  public final TextView trainerSpecialOfferTextView;

  @NonNull
  public final ConstraintLayout trainerSpecialOfferView;

  @NonNull
  public final RecyclerView trainerTags;

  @NonNull
  public final TextView trainerWebsite;

  @NonNull
  public final ImageButton twitter;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind, which passes only views it has found and checked
   * for null.
   */
  private TrainerHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView caret,
      @NonNull ImageButton facebook, @NonNull IndicatorView indicator,
      @NonNull ImageButton instagram, @NonNull TextView networkTagline,
      @NonNull TextView trainerOfferTextView, @NonNull LinearLayout trainerSocials,
      @NonNull TextView trainerSpecialOfferTextView,
      @NonNull ConstraintLayout trainerSpecialOfferView, @NonNull RecyclerView trainerTags,
      @NonNull TextView trainerWebsite, @NonNull ImageButton twitter, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.caret = caret;
    this.facebook = facebook;
    this.indicator = indicator;
    this.instagram = instagram;
    this.networkTagline = networkTagline;
    this.trainerOfferTextView = trainerOfferTextView;
    this.trainerSocials = trainerSocials;
    this.trainerSpecialOfferTextView = trainerSpecialOfferTextView;
    this.trainerSpecialOfferView = trainerSpecialOfferView;
    this.trainerTags = trainerTags;
    this.trainerWebsite = trainerWebsite;
    this.twitter = twitter;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until a caller
   * attaches it.
   */
  @NonNull
  public static TrainerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false, so parent only supplies layout params. When
   * attachToParent is true, the root is added afterwards with addView, and parent must then be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static TrainerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trainer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainerHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so that after a break out of the labelled block it names
    // the view that was not found.
    int id;
    // Each lookup sets id, searches rootView and its descendants, and breaks at the first null. If
    // both caret and viewpager were absent, only caret, the first in this order, would be
    // reported.
    missingId: {
      id = R.id.caret;
      ImageView caret = rootView.findViewById(id);
      if (caret == null) {
        break missingId;
      }

      id = R.id.facebook;
      ImageButton facebook = rootView.findViewById(id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.instagram;
      ImageButton instagram = rootView.findViewById(id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.network_tagline;
      TextView networkTagline = rootView.findViewById(id);
      if (networkTagline == null) {
        break missingId;
      }

      id = R.id.trainer_offer_text_view;
      TextView trainerOfferTextView = rootView.findViewById(id);
      if (trainerOfferTextView == null) {
        break missingId;
      }

      id = R.id.trainer_socials;
      LinearLayout trainerSocials = rootView.findViewById(id);
      if (trainerSocials == null) {
        break missingId;
      }

      id = R.id.trainer_special_offer_text_view;
      TextView trainerSpecialOfferTextView = rootView.findViewById(id);
      if (trainerSpecialOfferTextView == null) {
        break missingId;
      }

      id = R.id.trainer_special_offer_view;
      ConstraintLayout trainerSpecialOfferView = rootView.findViewById(id);
      if (trainerSpecialOfferView == null) {
        break missingId;
      }

      id = R.id.trainer_tags;
      RecyclerView trainerTags = rootView.findViewById(id);
      if (trainerTags == null) {
        break missingId;
      }

      id = R.id.trainer_website;
      TextView trainerWebsite = rootView.findViewById(id);
      if (trainerWebsite == null) {
        break missingId;
      }

      id = R.id.twitter;
      ImageButton twitter = rootView.findViewById(id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the tree's root is not a ConstraintLayout.
      return new TrainerHeaderBinding((ConstraintLayout) rootView, caret, facebook, indicator,
          instagram, networkTagline, trainerOfferTextView, trainerSocials,
          trainerSpecialOfferTextView, trainerSpecialOfferView, trainerTags, trainerWebsite,
          twitter, viewpager);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // in a name such as id/caret rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
