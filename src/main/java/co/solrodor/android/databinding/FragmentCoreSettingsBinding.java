/*
 * Binds the fragment_core_settings layout to typed fields: twelve child views found by ID plus
 * bottomSheet, which is the root view itself. inflate always hands its freshly inflated root to
 * bind, and bind fails with a NullPointerException naming the first absent view instead of
 * returning a partial binding. The root must be a ConstraintLayout, because it is cast once for
 * bottomSheet and again for the root field. Fields never change after construction, so a binding
 * stays tied to the one tree it was built from.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.KeyValueRow;

public final class FragmentCoreSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as the root field, since bind assigns the cast root to it rather than
     * looking up a child; bottomSheet and getRoot() therefore return one view.
     */
    @NonNull
    public final ConstraintLayout bottomSheet;

    @NonNull
    public final ImageView brightnessLeftImage;

    @NonNull
    public final ImageView brightnessRightImage;

    /**
     * Only checked for presence and type here; its range and listener are left to the caller.
     */
    @NonNull
    public final SeekBar brightnessSeekBar;

    @NonNull
    public final Button checkForUpdateButton;

    /**
     * KeyValueRow is a project type; the five KeyValueRow fields are told apart only by their IDs,
     * so the layout must give each row its own ID for them to bind to different views.
     */
    @NonNull
    public final KeyValueRow deviceIdRow;

    @NonNull
    public final Button disconnectButton;

    @NonNull
    public final KeyValueRow mirrorNameRow;

    @NonNull
    public final Button resetMirrorButton;

    @NonNull
    public final KeyValueRow sleepMode;

    @NonNull
    public final KeyValueRow softwareVersionRow;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final KeyValueRow wifiNetworkRow;

    /**
     * Private and called only by bind once every lookup succeeded, so none of these references is
     * null.
     */
    private FragmentCoreSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomSheet, @NonNull ImageView brightnessLeftImage,
            @NonNull ImageView brightnessRightImage, @NonNull SeekBar brightnessSeekBar,
            @NonNull Button checkForUpdateButton, @NonNull KeyValueRow deviceIdRow,
            @NonNull Button disconnectButton, @NonNull KeyValueRow mirrorNameRow,
            @NonNull Button resetMirrorButton, @NonNull KeyValueRow sleepMode,
            @NonNull KeyValueRow softwareVersionRow, @NonNull TextView subtitle,
            @NonNull KeyValueRow wifiNetworkRow) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.brightnessLeftImage = brightnessLeftImage;
        this.brightnessRightImage = brightnessRightImage;
        this.brightnessSeekBar = brightnessSeekBar;
        this.checkForUpdateButton = checkForUpdateButton;
        this.deviceIdRow = deviceIdRow;
        this.disconnectButton = disconnectButton;
        this.mirrorNameRow = mirrorNameRow;
        this.resetMirrorButton = resetMirrorButton;
        this.sleepMode = sleepMode;
        this.softwareVersionRow = softwareVersionRow;
        this.subtitle = subtitle;
        this.wifiNetworkRow = wifiNetworkRow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so nothing is attached and the root
     * gets no layout parameters from a parent.
     */
    @NonNull
    public static FragmentCoreSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCoreSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent for layout parameters but without attaching, leaving the attach
        // decision to the check below.
        View root = inflater.inflate(R.layout.fragment_core_settings, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCoreSettingsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

        // bottomSheet, assigned just above, is the root itself, so it needs no null check; because
        // that cast runs before any lookup, a root of another type fails with ClassCastException
        // even when all twelve children are present.
        int id;
        // Every step writes its ID to id before looking it up, so the break leaves id set to the
        // first missing view in this order; e.g. with sleepMode absent, every lookup before it
        // succeeds and id holds R.id.sleepMode.
        missingId: {
            id = R.id.brightnessLeftImage;
            ImageView brightnessLeftImage = rootView.findViewById(id);
            if (brightnessLeftImage == null) {
                break missingId;
            }

            id = R.id.brightnessRightImage;
            ImageView brightnessRightImage = rootView.findViewById(id);
            if (brightnessRightImage == null) {
                break missingId;
            }

            id = R.id.brightnessSeekBar;
            SeekBar brightnessSeekBar = rootView.findViewById(id);
            if (brightnessSeekBar == null) {
                break missingId;
            }

            id = R.id.checkForUpdateButton;
            Button checkForUpdateButton = rootView.findViewById(id);
            if (checkForUpdateButton == null) {
                break missingId;
            }

            id = R.id.deviceIdRow;
            KeyValueRow deviceIdRow = rootView.findViewById(id);
            if (deviceIdRow == null) {
                break missingId;
            }

            id = R.id.disconnectButton;
            Button disconnectButton = rootView.findViewById(id);
            if (disconnectButton == null) {
                break missingId;
            }

            id = R.id.mirrorNameRow;
            KeyValueRow mirrorNameRow = rootView.findViewById(id);
            if (mirrorNameRow == null) {
                break missingId;
            }

            id = R.id.resetMirrorButton;
            Button resetMirrorButton = rootView.findViewById(id);
            if (resetMirrorButton == null) {
                break missingId;
            }

            id = R.id.sleepMode;
            KeyValueRow sleepMode = rootView.findViewById(id);
            if (sleepMode == null) {
                break missingId;
            }

            id = R.id.softwareVersionRow;
            KeyValueRow softwareVersionRow = rootView.findViewById(id);
            if (softwareVersionRow == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.wifiNetworkRow;
            KeyValueRow wifiNetworkRow = rootView.findViewById(id);
            if (wifiNetworkRow == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null; the root is cast again here,
            // which cannot fail because the same cast already succeeded.
            return new FragmentCoreSettingsBinding((ConstraintLayout) rootView, bottomSheet,
                    brightnessLeftImage, brightnessRightImage, brightnessSeekBar,
                    checkForUpdateButton, deviceIdRow, disconnectButton, mirrorNameRow,
                    resetMirrorButton, sleepMode, softwareVersionRow, subtitle, wifiNetworkRow);
        }
        // The resource name of the missing ID goes into the NullPointerException message, so a
        // crash report names the view, e.g. one ending in id/subtitle.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
