/*
 * Wraps the hr_device layout: a ConstraintLayout root with a device icon, a name, a disconnect
 * image, a Barrier and a progress bar. inflate creates the tree and passes it to bind, which finds
 * the five children by id in a fixed order and builds the binding. If one is missing, bind throws
 * a NullPointerException naming the first id it could not find. The Barrier is exposed like any
 * other view, and nothing here sets anything on it.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class HrDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView deviceIcon;

    @NonNull
    public final TextView deviceName;

    @NonNull
    public final ImageView disconnectButton;

    /**
     * A Barrier is a ConstraintLayout helper that positions constraints rather than showing
     * content; it is held here only so callers can reach it.
     */
    @NonNull
    public final Barrier endWidgets;

    @NonNull
    public final ProgressBar progressBar;

    private HrDeviceBinding( @NonNull ConstraintLayout rootView,  @NonNull ImageView deviceIcon,
                             @NonNull TextView deviceName,  @NonNull ImageView disconnectButton,
                             @NonNull Barrier endWidgets,  @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.deviceIcon = deviceIcon;
        this.deviceName = deviceName;
        this.disconnectButton = disconnectButton;
        this.endWidgets = endWidgets;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HrDeviceBinding inflate( @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HrDeviceBinding inflate( @NonNull LayoutInflater inflater,  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind gets the device row itself; the addView below attaches
        // when asked and then needs a non-null parent.
        View root = inflater.inflate(R.layout.hr_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HrDeviceBinding bind( @NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Lookups run device_icon, device_name, disconnectButton, endWidgets, progressBar. For
        // example, with only progressBar missing, four lookups succeed, id ends as progressBar,
        // and the message names it.
        missingId: {
            id = R.id.device_icon;
            ImageView deviceIcon = rootView.findViewById(id);
            if (deviceIcon == null) {
                break missingId;
            }

            id = R.id.device_name;
            TextView deviceName = rootView.findViewById(id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.disconnectButton;
            // disconnectButton is typed ImageView, so the view with this id must be an ImageView
            // or a subclass; otherwise the cast throws ClassCastException.
            ImageView disconnectButton = rootView.findViewById(id);
            if (disconnectButton == null) {
                break missingId;
            }

            id = R.id.endWidgets;
            Barrier endWidgets = rootView.findViewById(id);
            if (endWidgets == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // The root is cast after all five lookups; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new HrDeviceBinding((ConstraintLayout) rootView, deviceIcon, deviceName,
                    disconnectButton, endWidgets, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
