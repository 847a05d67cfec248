/*
 * Gives typed access to the views of the fragment_mirror_wifi layout, one of which is the app's
 * own SpinnerButton type. Inflation funnels into bind. bind checks the five ids one by one and
 * builds the binding only once all are present. Otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.SpinnerButton;

public final class FragmentMirrorWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final RecyclerView mirrorScanList;

  @NonNull
  public final SpinnerButton rescan;

  @NonNull
  public final TextView selectSubText;

  @NonNull
  public final TextView selectText;

  private FragmentMirrorWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyMessage, @NonNull RecyclerView mirrorScanList,
      @NonNull SpinnerButton rescan, @NonNull TextView selectSubText,
      @NonNull TextView selectText) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.mirrorScanList = mirrorScanList;
    this.rescan = rescan;
    this.selectSubText = selectSubText;
    this.selectText = selectText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMirrorWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the new root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMirrorWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params during inflation. When attachToParent is
    // true the caller must pass a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_mirror_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMirrorWifiBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as a single exit for all missing-view cases. Because id is
    // reassigned just before each lookup, the code after the block always reports the exact view
    // that broke out.
    missingId: {
      id = R.id.emptyMessage;
      TextView emptyMessage = rootView.findViewById(id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.mirrorScanList;
      RecyclerView mirrorScanList = rootView.findViewById(id);
      if (mirrorScanList == null) {
        break missingId;
      }

      id = R.id.rescan;
      // findViewById infers its return type from the assignment, so a view with this id that is
      // not a SpinnerButton fails with ClassCastException rather than being reported as missing.
      SpinnerButton rescan = rootView.findViewById(id);
      if (rescan == null) {
        break missingId;
      }

      id = R.id.selectSubText;
      TextView selectSubText = rootView.findViewById(id);
      if (selectSubText == null) {
        break missingId;
      }

      id = R.id.selectText;
      TextView selectText = rootView.findViewById(id);
      if (selectText == null) {
        break missingId;
      }

      // Reaching this line means all five lookups succeeded. The root cast still requires the
      // layout root to be a ConstraintLayout.
      return new FragmentMirrorWifiBinding((ConstraintLayout) rootView, emptyMessage,
          mirrorScanList, rescan, selectSubText, selectText);
    }
    // Only runs after a break, with id naming the first absent view, for example
    // <package>:id/rescan when emptyMessage and mirrorScanList exist but rescan does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
