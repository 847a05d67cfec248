/*
 * Gives typed access to the three children of a music_soruce_item_layout tree: two ImageViews and
 * a TextView under a ConstraintLayout root. Both inflate overloads build the tree and pass it to
 * bind. bind looks each child up by ID and throws on the first one it cannot find, so a returned
 * binding never holds a null field. Callers keep the binding and read its public fields.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class MusicSoruceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sourceImage;

  @NonNull
  public final TextView sourceName;

  @NonNull
  public final ImageView sourceSelect;

  private MusicSoruceItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView sourceImage, @NonNull TextView sourceName,
      @NonNull ImageView sourceSelect) {
    this.rootView = rootView;
    this.sourceImage = sourceImage;
    this.sourceName = sourceName;
    this.sourceSelect = sourceSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicSoruceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicSoruceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. parent is passed only so the root's layout params
    // are built from it, and addView below attaches when asked. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.music_soruce_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicSoruceItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.source_image;
      ImageView sourceImage = rootView.findViewById(id);
      if (sourceImage == null) {
        break missingId;
      }

      id = R.id.source_name;
      TextView sourceName = rootView.findViewById(id);
      if (sourceName == null) {
        break missingId;
      }

      id = R.id.source_select;
      ImageView sourceSelect = rootView.findViewById(id);
      if (sourceSelect == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new MusicSoruceItemLayoutBinding((ConstraintLayout) rootView, sourceImage, sourceName,
          sourceSelect);
    }
    // getResourceName turns the numeric ID into package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
