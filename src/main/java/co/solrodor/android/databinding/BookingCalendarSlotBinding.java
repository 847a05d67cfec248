/*
 * Binds booking_calendar_slot, a MaterialCardView card showing an avatar, a name, a description
 * and a time. bind finds the four children by ID. It also exposes the card root a second time as
 * cardView, so cardView and getRoot() are the same view.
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

import com.github.abdularis.civ.CircleImageView;
import com.google.android.material.card.MaterialCardView;

public final class BookingCalendarSlotBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  private BookingCalendarSlotBinding(@NonNull MaterialCardView rootView,
      @NonNull CircleImageView avatar, @NonNull MaterialCardView cardView,
      @NonNull TextView description, @NonNull TextView name, @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cardView = cardView;
    this.description = description;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingCalendarSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingCalendarSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_calendar_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingCalendarSlotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // cardView needs no lookup, so it sits between the ID checks without changing id, and it
      // cannot trigger the missing-ID error.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The time ID is read from the com.mukesh R class, not the app's R; findViewById searches
      // the card for whatever value that field holds.
      id = com.mukesh.R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new BookingCalendarSlotBinding((MaterialCardView) rootView, avatar, cardView,
          description, name, time);
    }
    // Example: with avatar, description and name present but no time view, id still holds the
    // value read for the time lookup, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
