/*
 * Binds the live_card_list_layout layout: a nested card list, the root container and a timer text.
 * bind finds the card_list child and binds it in turn through CardListLayoutBinding.bind, so
 * callers get the nested binding as a field rather than a raw view. The container field is not
 * looked up by id. It is the root itself, so cardListContainer and getRoot return the same view.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class LiveCardListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardListLayoutBinding cardList;

  @NonNull
  public final ConstraintLayout cardListContainer;

  @NonNull
  public final TextView timerText;

  private LiveCardListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardListLayoutBinding cardList, @NonNull ConstraintLayout cardListContainer,
      @NonNull TextView timerText) {
    this.rootView = rootView;
    this.cardList = cardList;
    this.cardListContainer = cardListContainer;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCardListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCardListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_card_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCardListLayoutBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves its id in `id` and breaks out to the error below.
    int id;
    missingId: {
      id = R.id.card_list;
      View cardList = rootView.findViewById(R.id.card_list);
      if (cardList == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from there; this method's missingId handling
      // does not catch it.
      CardListLayoutBinding binding_cardList = CardListLayoutBinding.bind(cardList);

      // The container is the root, so it needs no lookup and no null check; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout cardListContainer = (ConstraintLayout) rootView;

      id = R.id.timer_text;
      TextView timerText = rootView.findViewById(R.id.timer_text);
      if (timerText == null) {
        break missingId;
      }

      return new LiveCardListLayoutBinding((ConstraintLayout) rootView, binding_cardList,
          cardListContainer, timerText);
    }
    // Only card_list or timer_text can be reported here, since those are the only ids recorded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
