/*
 * Binds the fragment_confirmation layout, whose root is a ScrollView, to typed fields for its
 * thirteen named child views. Both inflate overloads inflate that layout and hand the root to
 * bind. bind looks up every child by ID in a fixed order and throws on the first one that is
 * absent, so a binding is either complete or never built. Fields are assigned once and never
 * change, so a binding keeps pointing at the views of the tree it was made from.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.util.DiagonalCropLayout;

import com.github.abdularis.civ.CircleImageView;

/**
 * Implements ViewBinding, whose getRoot contract is met here by returning the ScrollView root with
 * its narrowed type.
 */
public final class FragmentConfirmationBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView addToCalendar;

    /**
     * Declared as a ConstraintLayout rather than a button class, so a listener for it is set on
     * the layout itself.
     */
    @NonNull
    public final ConstraintLayout calendarButton;

    @NonNull
    public final ImageView calendarIcon;

    @NonNull
    public final TextView cancelButton;

    /**
     * CircleImageView comes from the com.github.abdularis.civ library; the lookup only requires
     * the view under this ID to be assignable to that class.
     */
    @NonNull
    public final CircleImageView checkedImage;

    @NonNull
    public final TextView confirmed;

    @NonNull
    public final TextView doneButton;

    /**
     * fillerLayout and frameLayout share the type FrameLayout and differ only in their IDs, so
     * swapping the two IDs in the layout would bind each field to the other view without any
     * error.
     */
    @NonNull
    public final FrameLayout fillerLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView session;

    @NonNull
    public final ImageView sessionImage;

    @NonNull
    public final TextView sessionTime;

    /**
     * DiagonalCropLayout is a project type; as with every field, a view of another type under this
     * ID makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final DiagonalCropLayout slantLayout;

    /**
     * Only bind calls this, after checking each view, so every argument here is non-null.
     */
    private FragmentConfirmationBinding(@NonNull ScrollView rootView,
            @NonNull TextView addToCalendar, @NonNull ConstraintLayout calendarButton,
            @NonNull ImageView calendarIcon, @NonNull TextView cancelButton,
            @NonNull CircleImageView checkedImage, @NonNull TextView confirmed,
            @NonNull TextView doneButton, @NonNull FrameLayout fillerLayout,
            @NonNull FrameLayout frameLayout, @NonNull TextView session,
            @NonNull ImageView sessionImage, @NonNull TextView sessionTime,
            @NonNull DiagonalCropLayout slantLayout) {
        this.rootView = rootView;
        this.addToCalendar = addToCalendar;
        this.calendarButton = calendarButton;
        this.calendarIcon = calendarIcon;
        this.cancelButton = cancelButton;
        this.checkedImage = checkedImage;
        this.confirmed = confirmed;
        this.doneButton = doneButton;
        this.fillerLayout = fillerLayout;
        this.frameLayout = frameLayout;
        this.session = session;
        this.sessionImage = sessionImage;
        this.sessionTime = sessionTime;
        this.slantLayout = slantLayout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching; the caller places getRoot() somewhere
     * itself.
     */
    @NonNull
    public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater apply its layout parameters to the root, while
        // attachToRoot stays false so the root is added, if at all, only by the check below.
        View root = inflater.inflate(R.layout.fragment_confirmation, parent, false);
        // A null parent combined with attachToParent true makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfirmationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The label lets any failed lookup jump past the constructor call straight to the
        // exception, carrying the last value written to id; e.g. if sessionImage is missing, id
        // holds R.id.sessionImage when the block is left.
        missingId: {
            id = R.id.addToCalendar;
            TextView addToCalendar = rootView.findViewById(id);
            if (addToCalendar == null) {
                break missingId;
            }

            id = R.id.calendarButton;
            ConstraintLayout calendarButton = rootView.findViewById(id);
            if (calendarButton == null) {
                break missingId;
            }

            id = R.id.calendarIcon;
            ImageView calendarIcon = rootView.findViewById(id);
            if (calendarIcon == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            TextView cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.checkedImage;
            CircleImageView checkedImage = rootView.findViewById(id);
            if (checkedImage == null) {
                break missingId;
            }

            id = R.id.confirmed;
            TextView confirmed = rootView.findViewById(id);
            if (confirmed == null) {
                break missingId;
            }

            id = R.id.doneButton;
            TextView doneButton = rootView.findViewById(id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.fillerLayout;
            FrameLayout fillerLayout = rootView.findViewById(id);
            if (fillerLayout == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = rootView.findViewById(id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.session;
            TextView session = rootView.findViewById(id);
            if (session == null) {
                break missingId;
            }

            id = R.id.sessionImage;
            ImageView sessionImage = rootView.findViewById(id);
            if (sessionImage == null) {
                break missingId;
            }

            id = R.id.sessionTime;
            TextView sessionTime = rootView.findViewById(id);
            if (sessionTime == null) {
                break missingId;
            }

            id = R.id.slantLayout;
            DiagonalCropLayout slantLayout = rootView.findViewById(id);
            if (slantLayout == null) {
                break missingId;
            }

            // Runs only after all thirteen lookups succeeded; the cast fails with
            // ClassCastException if the root is not a ScrollView.
            return new FragmentConfirmationBinding((ScrollView) rootView, addToCalendar,
                    calendarButton, calendarIcon, cancelButton, checkedImage, confirmed, doneButton,
                    fillerLayout, frameLayout, session, sessionImage, sessionTime, slantLayout);
        }
        // Turns the ID of the first missing view into its resource name, so the
        // NullPointerException message says which view the layout lacks.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
