/*
 * Gives typed access to the views of the fragment_find_mirrors layout. Either inflate path builds
 * the view tree and hands its root to bind, which looks up the error container, progress bar and
 * list by id and stores them in final fields. The error container is wrapped by
 * FragmentErrorBinding.bind, so its inner views are reached through that nested binding. If any
 * lookup returns null, bind throws a NullPointerException naming the first missing id instead of
 * returning a partial binding.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentFindMirrorsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentErrorBinding errorContainer;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView mirrors;

  private FragmentFindMirrorsBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentErrorBinding errorContainer, @NonNull ProgressBar loading,
      @NonNull RecyclerView mirrors) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.loading = loading;
    this.mirrors = mirrors;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindMirrorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindMirrorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout params; adding the view
    // happens below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_find_mirrors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindMirrorsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup records its id and breaks out of this block, so the code after it reports
    // only the first missing view in lookup order.
    missingId: {
      View errorContainer = rootView.findViewById(R.id.errorContainer);
      if (errorContainer == null) {
        id = R.id.errorContainer;
        break missingId;
      }
      FragmentErrorBinding binding_errorContainer = FragmentErrorBinding.bind(errorContainer);

      ProgressBar loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        id = R.id.loading;
        break missingId;
      }

      RecyclerView mirrors = rootView.findViewById(R.id.mirrors);
      if (mirrors == null) {
        id = R.id.mirrors;
        break missingId;
      }

      return new FragmentFindMirrorsBinding((FrameLayout) rootView, binding_errorContainer, loading,
          mirrors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
