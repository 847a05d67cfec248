/*
 * Wraps the icon_button layout: a ConstraintLayout root with an ImageView icon and a TextView
 * title. inflate creates the tree and passes it to bind, which finds the two children by id and
 * builds the binding, or throws a NullPointerException naming the missing one. The root is stored
 * twice, as rootView behind getRoot and as the public keyValueMainView field.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class IconButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    /**
     * This is the same object as rootView, because bind casts the root into both.
     */
    @NonNull
    public final ConstraintLayout keyValueMainView;

    @NonNull
    public final TextView title;

    private IconButtonBinding( @NonNull ConstraintLayout rootView,  @NonNull ImageView icon,
                               @NonNull ConstraintLayout keyValueMainView,  @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.keyValueMainView = keyValueMainView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconButtonBinding inflate( @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconButtonBinding inflate( @NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind gets the button root itself; addView below handles
        // attachToParent and needs a non-null parent then.
        View root = inflater.inflate(R.layout.icon_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconButtonBinding bind( @NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // icon is checked before the root is cast, so when icon is missing the missing-view error
        // is raised even for a root of the wrong type.
        missingId: {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            // The cast comes after the icon lookup and before title; once icon is found, a root
            // that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout keyValueMainView = (ConstraintLayout) rootView;

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root already passed the same cast above, so this second cast cannot fail.
            return new IconButtonBinding((ConstraintLayout) rootView, icon, keyValueMainView, title);
        }
        // id names icon or title, whichever lookup returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
