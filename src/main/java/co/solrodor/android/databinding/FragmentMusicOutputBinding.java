/*
 * Gives typed access to the views of the fragment_music_output layout. The bottomSheet field is
 * the layout root itself rather than a separate child. Either inflate overload produces the tree
 * and hands it to bind, which casts the root and then resolves twelve children by id in a fixed
 * order. bind returns the binding only if every child exists. Otherwise it throws on the first
 * absent one. All fields are final and set once, so a binding stays tied to the single tree it was
 * built from.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentMusicOutputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and bottomSheet are interchangeable.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final TextView help;

  @NonNull
  public final TextView mirrorSpeakers;

  @NonNull
  public final ImageView mirrorSpeakersCheck;

  @NonNull
  public final TextView noDeviceDesc;

  @NonNull
  public final ConstraintLayout noDevicesContainer;

  /**
   * noDevicesSeparator and topRowSeparator are typed as plain View, so any widget carrying these
   * ids satisfies the lookup.
   */
  @NonNull
  public final View noDevicesSeparator;

  @NonNull
  public final RecyclerView outputList;

  @NonNull
  public final TextView resultRescan;

  @NonNull
  public final TextView retryButton;

  @NonNull
  public final ProgressBar scanProgressBar;

  @NonNull
  public final TextView scanResults;

  @NonNull
  public final TextView sorryTxt;

  @NonNull
  public final View topRowSeparator;

  /**
   * Only bind calls this, after all lookups have succeeded. It receives the root twice, once as
   * rootView and once as bottomSheet.
   */
  private FragmentMusicOutputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull TextView help,
      @NonNull TextView mirrorSpeakers, @NonNull ImageView mirrorSpeakersCheck,
      @NonNull TextView noDeviceDesc, @NonNull ConstraintLayout noDevicesContainer,
      @NonNull View noDevicesSeparator, @NonNull RecyclerView outputList,
      @NonNull TextView resultRescan, @NonNull TextView retryButton,
      @NonNull ProgressBar scanProgressBar, @NonNull TextView scanResults,
      @NonNull TextView sorryTxt, @NonNull View topRowSeparator) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.help = help;
    this.mirrorSpeakers = mirrorSpeakers;
    this.mirrorSpeakersCheck = mirrorSpeakersCheck;
    this.noDeviceDesc = noDeviceDesc;
    this.noDevicesContainer = noDevicesContainer;
    this.noDevicesSeparator = noDevicesSeparator;
    this.outputList = outputList;
    this.resultRescan = resultRescan;
    this.retryButton = retryButton;
    this.scanProgressBar = scanProgressBar;
    this.scanResults = scanResults;
    this.sorryTxt = sorryTxt;
    this.topRowSeparator = topRowSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicOutputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root. The optional
    // attach happens next, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_music_output, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicOutputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before a missing child could be reported. This view can never be the
      // missing one.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      // From here, id is updated before each search in the order help, mirrorSpeakers,
      // mirrorSpeakersCheck, noDeviceDesc, noDevicesContainer, noDevicesSeparator, outputList,
      // resultRescan, retryButton, scanProgressBar, scanResults, sorryTxt, topRowSeparator. The
      // first null breaks out with id still set to that view.
      id = R.id.help;
      TextView help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.mirrorSpeakers;
      TextView mirrorSpeakers = rootView.findViewById(id);
      if (mirrorSpeakers == null) {
        break missingId;
      }

      id = R.id.mirrorSpeakersCheck;
      ImageView mirrorSpeakersCheck = rootView.findViewById(id);
      if (mirrorSpeakersCheck == null) {
        break missingId;
      }

      id = R.id.noDeviceDesc;
      TextView noDeviceDesc = rootView.findViewById(id);
      if (noDeviceDesc == null) {
        break missingId;
      }

      id = R.id.noDevicesContainer;
      // A view with this id that is not a ConstraintLayout fails the inferred cast with
      // ClassCastException, whereas a missing view produces the named error below.
      ConstraintLayout noDevicesContainer = rootView.findViewById(id);
      if (noDevicesContainer == null) {
        break missingId;
      }

      id = R.id.noDevicesSeparator;
      View noDevicesSeparator = rootView.findViewById(id);
      if (noDevicesSeparator == null) {
        break missingId;
      }

      id = R.id.outputList;
      RecyclerView outputList = rootView.findViewById(id);
      if (outputList == null) {
        break missingId;
      }

      id = R.id.resultRescan;
      TextView resultRescan = rootView.findViewById(id);
      if (resultRescan == null) {
        break missingId;
      }

      id = R.id.retryButton;
      TextView retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.scanProgressBar;
      ProgressBar scanProgressBar = rootView.findViewById(id);
      if (scanProgressBar == null) {
        break missingId;
      }

      id = R.id.scanResults;
      TextView scanResults = rootView.findViewById(id);
      if (scanResults == null) {
        break missingId;
      }

      id = R.id.sorryTxt;
      TextView sorryTxt = rootView.findViewById(id);
      if (sorryTxt == null) {
        break missingId;
      }

      id = R.id.topRowSeparator;
      View topRowSeparator = rootView.findViewById(id);
      if (topRowSeparator == null) {
        break missingId;
      }

      // The root is cast a second time for rootView. It is the same instance already stored in
      // bottomSheet.
      return new FragmentMusicOutputBinding((ConstraintLayout) rootView, bottomSheet, help,
          mirrorSpeakers, mirrorSpeakersCheck, noDeviceDesc, noDevicesContainer, noDevicesSeparator,
          outputList, resultRescan, retryButton, scanProgressBar, scanResults, sorryTxt,
          topRowSeparator);
    }
    // For example, if every view up to outputList exists but resultRescan does not, id still holds
    // R.id.resultRescan and the message reads "Missing required view with ID:
    // <package>:id/resultRescan".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
