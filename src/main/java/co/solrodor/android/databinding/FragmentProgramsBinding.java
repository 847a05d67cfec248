/*
 * Maps the fragment_programs layout to typed fields. inflate builds the tree from the resource,
 * and bind finds the progress bar and the program list under a ConstraintLayout root, then builds
 * the immutable binding. A missing child stops bind with a NullPointerException that names that
 * child's resource.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentProgramsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar programProgressBar;

  @NonNull
  public final RecyclerView programs;

  private FragmentProgramsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar programProgressBar, @NonNull RecyclerView programs) {
    this.rootView = rootView;
    this.programProgressBar = programProgressBar;
    this.programs = programs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching, when requested, is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The progress bar is searched first, so if both views are missing the error names
    // program_progress_bar.
    missingId: {
      id = R.id.program_progress_bar;
      ProgressBar programProgressBar = rootView.findViewById(id);
      if (programProgressBar == null) {
        break missingId;
      }

      id = R.id.programs;
      RecyclerView programs = rootView.findViewById(id);
      if (programs == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new FragmentProgramsBinding((ConstraintLayout) rootView, programProgressBar, programs);
    }
    // Reached only by a break; id is the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
