/*
 * Holds typed references to the views of the settings screen so callers avoid repeated lookups.
 * Either inflate overload builds the tree from R.layout.fragment_settings and passes it to bind.
 * bind can also be called directly on a tree inflated elsewhere. It finds every required child by
 * ID, wraps eight of them in their own row bindings, and calls the private constructor. A missing
 * view stops bind with a NullPointerException naming its ID, so a returned instance has every
 * field set. All fields are final and assigned once.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each card field holds the row's own binding object rather than the raw view, so the row's
   * inner views are reached through it.
   */
  @NonNull
  public final SettingsAdvancedRowBinding advancedCard;

  @NonNull
  public final SettingsAudioRowBinding audioCard;

  @NonNull
  public final SettingsCameraOnRowBinding cameraOnCard;

  @NonNull
  public final SettingsContactRowBinding contactRow;

  @NonNull
  public final SettingsHouseholdRowBinding householdCard;

  @NonNull
  public final SettingsHrmRowBinding hrmCard;

  @NonNull
  public final SettingsMirrorRowBinding mirrorCard;

  @NonNull
  public final SettingsMusicRowBinding musicCard;

  /**
   * The only direct view field; it is found by ID with no nested bind step.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SettingsAdvancedRowBinding advancedCard, @NonNull SettingsAudioRowBinding audioCard,
      @NonNull SettingsCameraOnRowBinding cameraOnCard,
      @NonNull SettingsContactRowBinding contactRow,
      @NonNull SettingsHouseholdRowBinding householdCard,
      @NonNull SettingsHrmRowBinding hrmCard, @NonNull SettingsMirrorRowBinding mirrorCard,
      @NonNull SettingsMusicRowBinding musicCard, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.advancedCard = advancedCard;
    this.audioCard = audioCard;
    this.cameraOnCard = cameraOnCard;
    this.contactRow = contactRow;
    this.householdCard = householdCard;
    this.hrmCard = hrmCard;
    this.mirrorCard = mirrorCard;
    this.musicCard = musicCard;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and the caller must add getRoot() to a
   * view hierarchy.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this returns the layout's own root rather than the parent,
    // while a non-null parent still supplies layout params; attaching happens only through the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, so the code after
    // the block runs only on failure.
    missingId: {
      id = R.id.advancedCard;
      View advancedCard = rootView.findViewById(id);
      if (advancedCard == null) {
        break missingId;
      }
      // The found view is handed to the row's own bind, and the next lookup starts only after that
      // call returns.
      SettingsAdvancedRowBinding binding_advancedCard = SettingsAdvancedRowBinding.bind(advancedCard);

      id = R.id.audioCard;
      View audioCard = rootView.findViewById(id);
      if (audioCard == null) {
        break missingId;
      }
      SettingsAudioRowBinding binding_audioCard = SettingsAudioRowBinding.bind(audioCard);

      id = R.id.cameraOnCard;
      View cameraOnCard = rootView.findViewById(id);
      if (cameraOnCard == null) {
        break missingId;
      }
      SettingsCameraOnRowBinding binding_cameraOnCard = SettingsCameraOnRowBinding.bind(cameraOnCard);

      id = R.id.contactRow;
      View contactRow = rootView.findViewById(id);
      if (contactRow == null) {
        break missingId;
      }
      SettingsContactRowBinding binding_contactRow = SettingsContactRowBinding.bind(contactRow);

      id = R.id.householdCard;
      View householdCard = rootView.findViewById(id);
      if (householdCard == null) {
        break missingId;
      }
      SettingsHouseholdRowBinding binding_householdCard = SettingsHouseholdRowBinding.bind(householdCard);

      id = R.id.hrmCard;
      View hrmCard = rootView.findViewById(id);
      if (hrmCard == null) {
        break missingId;
      }
      SettingsHrmRowBinding binding_hrmCard = SettingsHrmRowBinding.bind(hrmCard);

      id = R.id.mirrorCard;
      View mirrorCard = rootView.findViewById(id);
      if (mirrorCard == null) {
        break missingId;
      }
      SettingsMirrorRowBinding binding_mirrorCard = SettingsMirrorRowBinding.bind(mirrorCard);

      id = R.id.musicCard;
      View musicCard = rootView.findViewById(id);
      if (musicCard == null) {
        break missingId;
      }
      SettingsMusicRowBinding binding_musicCard = SettingsMusicRowBinding.bind(musicCard);

      id = R.id.refreshLayout;
      // findViewById is generic, so a view with this ID of another type throws ClassCastException
      // here instead of returning null.
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed, so a root that is not a
      // CoordinatorLayout surfaces as ClassCastException, not as a missing-ID error.
      return new FragmentSettingsBinding((CoordinatorLayout) rootView, binding_advancedCard,
          binding_audioCard, binding_cameraOnCard, binding_contactRow, binding_householdCard,
          binding_hrmCard, binding_mirrorCard, binding_musicCard, refreshLayout);
    }
    // id still holds the last ID tried, which is the missing one. getResourceName turns it into a
    // readable name such as co.solrodor.android:id/audioCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
