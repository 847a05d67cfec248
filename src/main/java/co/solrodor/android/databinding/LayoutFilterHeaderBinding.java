/*
 * Gives typed access to the views of the layout_filter_header layout, whose root is a CardView.
 * bind takes that root both as the binding root and as cardListContainer, then finds four children
 * by id. It builds the object when all are present and otherwise throws a NullPointerException
 * naming the first missing id. The inflate methods inflate the layout and then go through bind.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class LayoutFilterHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView as rootView; bind reuses the root instead of searching for a child.
   */
  @NonNull
  public final CardView cardListContainer;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final TextView summarySelection;

  private LayoutFilterHeaderBinding(@NonNull CardView rootView,
      @NonNull CardView cardListContainer, @NonNull RecyclerView categoryList,
      @NonNull TextView categoryTitle, @NonNull ImageView downArrow,
      @NonNull TextView summarySelection) {
    this.rootView = rootView;
    this.cardListContainer = cardListContainer;
    this.categoryList = categoryList;
    this.categoryTitle = categoryTitle;
    this.downArrow = downArrow;
    this.summarySelection = summarySelection;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent supplied only for LayoutParams, so bind receives the
    // CardView root; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.layout_filter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each break, so it is always set when the block is left early, even
    // though the first statement does no lookup.
    missingId: {
      // Cast before any id check, so a root that is not a CardView throws ClassCastException here
      // and no children are searched.
      CardView cardListContainer = (CardView) rootView;

      id = R.id.categoryList;
      RecyclerView categoryList = rootView.findViewById(id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      TextView categoryTitle = rootView.findViewById(id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.downArrow;
      ImageView downArrow = rootView.findViewById(id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.summarySelection;
      TextView summarySelection = rootView.findViewById(id);
      if (summarySelection == null) {
        break missingId;
      }

      return new LayoutFilterHeaderBinding((CardView) rootView, cardListContainer, categoryList,
          categoryTitle, downArrow, summarySelection);
    }
    // The message carries the resource name of the first id not found, for example one ending in
    // :id/downArrow when categoryList and categoryTitle resolved but downArrow did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
