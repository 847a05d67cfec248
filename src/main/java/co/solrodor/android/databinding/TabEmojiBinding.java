/*
 * Holds typed references into one tab_emoji layout, whose root is a LinearLayout holding a
 * circular emoji image and a count text. inflate hands the root to bind, which finds the two views
 * by id and throws, naming the first missing one.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

import com.github.abdularis.civ.CircleImageView;

public final class TabEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id emoji_icon, whose spelling differs from this field's name.
   */
  @NonNull
  public final CircleImageView emojiIcon;

  /**
   * Found under the id tab_count.
   */
  @NonNull
  public final TextView tabCount;

  private TabEmojiBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView emojiIcon,
      @NonNull TextView tabCount) {
    this.rootView = rootView;
    this.emojiIcon = emojiIcon;
    this.tabCount = tabCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching depends on attachToParent and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tab_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabEmojiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.emoji_icon;
      CircleImageView emojiIcon = rootView.findViewById(R.id.emoji_icon);
      if (emojiIcon == null) {
        break missingId;
      }

      id = R.id.tab_count;
      TextView tabCount = rootView.findViewById(R.id.tab_count);
      if (tabCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, unlike the ConstraintLayout roots of the similar
      // bindings; any other type throws ClassCastException.
      return new TabEmojiBinding((LinearLayout) rootView, emojiIcon, tabCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
