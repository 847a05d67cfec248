/*
 * Binds the fragment_connect_instructions layout to typed fields for its seven named child views
 * under a ConstraintLayout root. Inflating goes through inflate, which always ends in bind; bind
 * checks each child by ID in a fixed order and builds the binding only if none is missing. Every
 * public field of a constructed binding is therefore non-null.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentConnectInstructionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView firstTip;

    /**
     * A ScrollView found by ID inside the root, not the root itself; getRoot returns the enclosing
     * ConstraintLayout.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView secondTip;

    @NonNull
    public final TextView selectText;

    @NonNull
    public final TextView thirdTip;

    /**
     * Its ID is view_settings, so a search of the layout file for viewSettings will not find it.
     */
    @NonNull
    public final Button viewSettings;

    /**
     * Reachable only from bind, which has already rejected nulls, so the fields set here never
     * hold null.
     */
    private FragmentConnectInstructionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton closeButton, @NonNull TextView firstTip,
            @NonNull ScrollView scrollView, @NonNull TextView secondTip,
            @NonNull TextView selectText, @NonNull TextView thirdTip, @NonNull Button viewSettings) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.firstTip = firstTip;
        this.scrollView = scrollView;
        this.secondTip = secondTip;
        this.selectText = selectText;
        this.thirdTip = thirdTip;
        this.viewSettings = viewSettings;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConnectInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConnectInstructionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; the parent only supplies layout parameters, and
        // attaching happens below when asked.
        View root = inflater.inflate(R.layout.fragment_connect_instructions, parent, false);
        // Requires a non-null parent in this case, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConnectInstructionsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup records its ID first, so on a null result the break leaves id naming the
        // missing view; the first missing view in this order is the only one reported.
        missingId: {
            id = R.id.closeButton;
            ImageButton closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.firstTip;
            TextView firstTip = rootView.findViewById(id);
            if (firstTip == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.secondTip;
            TextView secondTip = rootView.findViewById(id);
            if (secondTip == null) {
                break missingId;
            }

            id = R.id.selectText;
            TextView selectText = rootView.findViewById(id);
            if (selectText == null) {
                break missingId;
            }

            id = R.id.thirdTip;
            TextView thirdTip = rootView.findViewById(id);
            if (thirdTip == null) {
                break missingId;
            }

            id = R.id.view_settings;
            Button viewSettings = rootView.findViewById(id);
            if (viewSettings == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeeded; the cast throws ClassCastException
            // for a root that is not a ConstraintLayout.
            return new FragmentConnectInstructionsBinding((ConstraintLayout) rootView, closeButton,
                    firstTip, scrollView, secondTip, selectText, thirdTip, viewSettings);
        }
        // Converts the recorded ID to its resource name for the exception message, e.g. a layout
        // without thirdTip yields a message ending in id/thirdTip.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
