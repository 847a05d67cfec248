/*
 * Wraps the household_row layout: a ConstraintLayout root with an email text view, a remove image
 * button and a status text view. inflate creates the row and passes it to bind, which finds the
 * three children by id in that order and builds the binding. If a child cannot be found, bind
 * throws a NullPointerException naming the first one missing. The fields are final, so each
 * binding stays tied to one row view.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class HouseholdRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView emailTextView;

    @NonNull
    public final ImageButton removeButton;

    @NonNull
    public final TextView statusTextView;

    private HouseholdRowBinding( @NonNull ConstraintLayout rootView,  @NonNull TextView emailTextView,
                                 @NonNull ImageButton removeButton,  @NonNull TextView statusTextView) {
        this.rootView = rootView;
        this.emailTextView = emailTextView;
        this.removeButton = removeButton;
        this.statusTextView = statusTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HouseholdRowBinding inflate( @NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the row has no layout params from a container until
        // it is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HouseholdRowBinding inflate( @NonNull LayoutInflater inflater,  @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The inflater never attaches, so the row root, not the parent, goes to bind;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.household_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HouseholdRowBinding bind( @NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // If remove_button is missing, email_text_view has already been found, id is remove_button
        // at the break, and status_text_view is never checked.
        missingId: {
            id = R.id.email_text_view;
            TextView emailTextView = rootView.findViewById(id);
            if (emailTextView == null) {
                break missingId;
            }

            id = R.id.remove_button;
            // The view with remove_button must be an ImageButton, or the cast on assignment throws
            // ClassCastException.
            ImageButton removeButton = rootView.findViewById(id);
            if (removeButton == null) {
                break missingId;
            }

            id = R.id.status_text_view;
            TextView statusTextView = rootView.findViewById(id);
            if (statusTextView == null) {
                break missingId;
            }

            return new HouseholdRowBinding((ConstraintLayout) rootView, emailTextView, removeButton,
                    statusTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
