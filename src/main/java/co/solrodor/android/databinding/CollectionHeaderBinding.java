/*
 * Binds the collection_header layout, whose LinearLayout root holds three included rows. Instead
 * of single views, it stores a child binding for each row. bind finds each row's top view by ID
 * and passes that view to the row binding's own bind. A missing row and a missing view inside a
 * row both end in a NullPointerException naming the absent ID.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class CollectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by GalleryHeaderRowBinding.bind from the view with R.id.header inside this tree, not
   * from a separate inflation.
   */
  @NonNull
  public final GalleryHeaderRowBinding header;

  @NonNull
  public final GalleryInfoRowBinding info;

  @NonNull
  public final GalleryTitleRowBinding title;

  private CollectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull GalleryHeaderRowBinding header, @NonNull GalleryInfoRowBinding info,
      @NonNull GalleryTitleRowBinding title) {
    this.rootView = rootView;
    this.header = header;
    this.info = info;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, and the root is added by hand below. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.collection_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so a view missing inside the header row is
      // reported before info or title are checked.
      GalleryHeaderRowBinding binding_header = GalleryHeaderRowBinding.bind(header);

      // The info and title IDs are read from com.mukesh.R rather than co.solrodor.android.R. The
      // included rows in collection_header must carry those IDs.
      id = com.mukesh.R.id.info;
      View info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }
      GalleryInfoRowBinding binding_info = GalleryInfoRowBinding.bind(info);

      id = com.mukesh.R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      GalleryTitleRowBinding binding_title = GalleryTitleRowBinding.bind(title);

      // The cast requires the collection_header root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new CollectionHeaderBinding((LinearLayout) rootView, binding_header, binding_info,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
