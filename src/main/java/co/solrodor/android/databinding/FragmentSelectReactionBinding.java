/*
 * Binds the select-reaction layout, exposing its emoji image and list, note field, add-note and
 * send buttons, a loading indicator, a barrier and a nested error layout. inflate passes the
 * inflated root to bind, which looks up each child by id. The root itself doubles as the emojis
 * bottom sheet, and the error container is wrapped in its own FragmentErrorBinding. The resulting
 * object holds only these references.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.TextField;

public final class FragmentSelectReactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addNoteButton;

  /**
   * A constraint Barrier, kept with the other views because bind requires it to be present.
   */
  @NonNull
  public final Barrier bottomWidgets;

  @NonNull
  public final ImageView emojiImage;

  /**
   * The same object as rootView: bind casts the root rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout emojisBottomSheet;

  @NonNull
  public final RecyclerView emojisRecyclerView;

  /**
   * Stored as the nested layout's binding, not as a bare View, so callers reach the error layout's
   * children through it.
   */
  @NonNull
  public final FragmentErrorBinding errorContainer;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextField noteTextField;

  @NonNull
  public final Button send;

  private FragmentSelectReactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addNoteButton, @NonNull Barrier bottomWidgets, @NonNull ImageView emojiImage,
      @NonNull ConstraintLayout emojisBottomSheet, @NonNull RecyclerView emojisRecyclerView,
      @NonNull FragmentErrorBinding errorContainer, @NonNull ProgressBar loading,
      @NonNull TextField noteTextField, @NonNull Button send) {
    this.rootView = rootView;
    this.addNoteButton = addNoteButton;
    this.bottomWidgets = bottomWidgets;
    this.emojiImage = emojiImage;
    this.emojisBottomSheet = emojisBottomSheet;
    this.emojisRecyclerView = emojisRecyclerView;
    this.errorContainer = errorContainer;
    this.loading = loading;
    this.noteTextField = noteTextField;
    this.send = send;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectReactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching returns the layout's own root for bind.
    // Attaching happens afterwards only if asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_select_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectReactionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Of the ten fields, eight come from lookups that can break out here; emojisBottomSheet and
    // rootView come from the root itself. For example, a missing send view leaves id as R.id.send
    // for the message after the block.
    missingId: {
      id = R.id.addNoteButton;
      Button addNoteButton = rootView.findViewById(id);
      if (addNoteButton == null) {
        break missingId;
      }

      id = R.id.bottomWidgets;
      Barrier bottomWidgets = rootView.findViewById(id);
      if (bottomWidgets == null) {
        break missingId;
      }

      id = R.id.emojiImage;
      ImageView emojiImage = rootView.findViewById(id);
      if (emojiImage == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root is this sheet. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, before the remaining children
      // are checked.
      ConstraintLayout emojisBottomSheet = (ConstraintLayout) rootView;

      id = R.id.emojis_recycler_view;
      RecyclerView emojisRecyclerView = rootView.findViewById(id);
      if (emojisRecyclerView == null) {
        break missingId;
      }

      id = R.id.error_container;
      // Fetched as a plain View because it is handed to FragmentErrorBinding.bind instead of being
      // stored directly.
      View errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from this nested bind is raised ahead
      // of a later missing loading, noteTextField or send view.
      FragmentErrorBinding binderrorContainer = FragmentErrorBinding.bind(errorContainer);

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.noteTextField;
      TextField noteTextField = rootView.findViewById(id);
      if (noteTextField == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      return new FragmentSelectReactionBinding((ConstraintLayout) rootView, addNoteButton,
          bottomWidgets, emojiImage, emojisBottomSheet, emojisRecyclerView, binderrorContainer,
          loading, noteTextField, send);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
