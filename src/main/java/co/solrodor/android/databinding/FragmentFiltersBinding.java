/*
 * Binds the fragment_filters layout to typed fields for six child views under a ConstraintLayout
 * root. inflate creates the view tree and passes it to bind, and bind checks every child by ID in
 * a fixed order, throwing on the first absent one, so a binding is only ever created with all six
 * fields set.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentFiltersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout buttonContainer;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as a plain View, so any kind of view under this ID satisfies the lookup; only its
     * absence makes bind fail.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final Button showResultsButton;

    @NonNull
    public final TextView titleHeader;

    /**
     * Only bind creates instances, and only after every lookup returned a view, so each field set
     * here is non-null.
     */
    private FragmentFiltersBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout buttonContainer, @NonNull ImageButton closeButton,
            @NonNull RecyclerView recyclerView, @NonNull View separator,
            @NonNull Button showResultsButton, @NonNull TextView titleHeader) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.separator = separator;
        this.showResultsButton = showResultsButton;
        this.titleHeader = titleHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; the root is attached by addView below and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_filters, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFiltersBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup, so a break leaves it on the first missing view; e.g.
        // if both separator and titleHeader are absent, only separator is reported.
        missingId: {
            id = R.id.buttonContainer;
            FrameLayout buttonContainer = rootView.findViewById(id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.closeButton;
            ImageButton closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = rootView.findViewById(id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.showResultsButton;
            Button showResultsButton = rootView.findViewById(id);
            if (showResultsButton == null) {
                break missingId;
            }

            id = R.id.titleHeader;
            TextView titleHeader = rootView.findViewById(id);
            if (titleHeader == null) {
                break missingId;
            }

            // Runs once all six lookups succeeded; a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new FragmentFiltersBinding((ConstraintLayout) rootView, buttonContainer,
                    closeButton, recyclerView, separator, showResultsButton, titleHeader);
        }
        // Looks up the resource name of the missing ID so the NullPointerException message names
        // the view, e.g. one ending in id/showResultsButton.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
