/*
 * Wraps the hr_device_list layout. Its ConstraintLayout root is exposed twice, as rootView behind
 * getRoot and as the public bottomSheet field, along with ten child views: a device RecyclerView,
 * a progress bar, a separator, a nested container and several text views. inflate creates the tree
 * and hands it to bind, which casts the root, finds the ten children by id in a fixed order and
 * builds the binding. If a child is missing, bind throws a NullPointerException naming the first
 * id missing. Nothing here shows or hides views or fills the list; the binding only holds
 * references.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class HrDeviceListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as rootView, because bind fills both from the root view.
     */
    @NonNull
    public final ConstraintLayout bottomSheet;

    @NonNull
    public final RecyclerView deviceList;

    @NonNull
    public final TextView help;

    @NonNull
    public final TextView noDeviceDesc;

    /**
     * A ConstraintLayout found by id inside the root, so it is a different object from
     * bottomSheet.
     */
    @NonNull
    public final ConstraintLayout noDevicesContainer;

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

    private HrDeviceListBinding( @NonNull ConstraintLayout rootView,
                                  @NonNull ConstraintLayout bottomSheet,  @NonNull RecyclerView deviceList,
                                  @NonNull TextView help,  @NonNull TextView noDeviceDesc,
                                  @NonNull ConstraintLayout noDevicesContainer,
                                  @NonNull TextView resultRescan,  @NonNull TextView retryButton,
                                  @NonNull ProgressBar scanProgressBar,  @NonNull TextView scanResults,
                                  @NonNull TextView sorryTxt,  @NonNull View topRowSeparator) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.deviceList = deviceList;
        this.help = help;
        this.noDeviceDesc = noDeviceDesc;
        this.noDevicesContainer = noDevicesContainer;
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
    public static HrDeviceListBinding inflate( @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HrDeviceListBinding inflate( @NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind gets the sheet root itself; the addView below covers
        // attachToParent and needs a non-null parent then.
        View root = inflater.inflate(R.layout.hr_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HrDeviceListBinding bind( @NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // bottomSheet is the root itself, cast before any lookup, so a root that is not a
            // ConstraintLayout throws ClassCastException before any id is checked.
            ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

            // Ten lookups follow: deviceList, help, noDeviceDesc, noDevicesContainer,
            // resultRescan, retryButton, scanProgressBar, scanResults, sorryTxt, topRowSeparator.
            // The first null breaks out, so with both help and sorryTxt missing, only help is
            // named.
            id = R.id.deviceList;
            RecyclerView deviceList = rootView.findViewById(id);
            if (deviceList == null) {
                break missingId;
            }

            id = R.id.help;
            TextView help = rootView.findViewById(id);
            if (help == null) {
                break missingId;
            }

            id = R.id.noDeviceDesc;
            TextView noDeviceDesc = rootView.findViewById(id);
            if (noDeviceDesc == null) {
                break missingId;
            }

            id = R.id.noDevicesContainer;
            // findViewById searches the whole tree from the root, so this container can sit at any
            // depth. It must be a ConstraintLayout or the cast throws ClassCastException.
            ConstraintLayout noDevicesContainer = rootView.findViewById(id);
            if (noDevicesContainer == null) {
                break missingId;
            }

            id = R.id.resultRescan;
            TextView resultRescan = rootView.findViewById(id);
            if (resultRescan == null) {
                break missingId;
            }

            id = R.id.retryButton;
            // The view with retryButton only has to be a TextView or a subclass for this cast to
            // pass.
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
            // topRowSeparator is a plain View, so a view of any type with this id is accepted.
            View topRowSeparator = rootView.findViewById(id);
            if (topRowSeparator == null) {
                break missingId;
            }

            // rootView and bottomSheet receive the same object, so getRoot() == bottomSheet holds
            // for every binding built here. This cast repeats one already passed and cannot fail.
            return new HrDeviceListBinding((ConstraintLayout) rootView, bottomSheet, deviceList,
                    help, noDeviceDesc, noDevicesContainer, resultRescan, retryButton, scanProgressBar,
                    scanResults, sorryTxt, topRowSeparator);
        }
        // id names whichever of the ten lookups failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
