/*
 * Holds the root of the fragment_trainers layout and its single RecyclerView. inflate builds the
 * hierarchy and delegates to bind, which also accepts a view inflated elsewhere. bind finds the
 * list by id and either returns the holder or throws, naming the missing id.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentTrainersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView trainerList;

  private FragmentTrainersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView trainerList) {
    this.rootView = rootView;
    this.trainerList = trainerList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root rather than
    // parent, which is what bind needs; parent only supplies layout params unless attachToParent
    // adds the view afterwards.
    View root = inflater.inflate(R.layout.fragment_trainers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.trainerList;
      RecyclerView trainerList = rootView.findViewById(id);
      if (trainerList == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with ClassCastException, after the list was already found.
      return new FragmentTrainersBinding((ConstraintLayout) rootView, trainerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
