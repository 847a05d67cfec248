/*
 * Wraps the gallery_title_row layout: a ConstraintLayout root holding one TextView found by the
 * equipment_title id. inflate creates the tree from the layout and passes it to bind. bind looks
 * up that child and stores both references, or throws a NullPointerException naming the id when
 * the child is absent.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class GalleryTitleRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView equipmentTitle;

    private GalleryTitleRowBinding( @NonNull ConstraintLayout rootView,  @NonNull TextView equipmentTitle) {
        this.rootView = rootView;
        this.equipmentTitle = equipmentTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryTitleRowBinding inflate( @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryTitleRowBinding inflate( @NonNull LayoutInflater inflater,  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only supplies layout params. Attaching, if asked for, happens after
        // inflation so that bind gets the row root, and then parent must not be null.
        View root = inflater.inflate(R.layout.gallery_title_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryTitleRowBinding bind( @NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // There is a single required child: a missing equipment_title breaks out with id still set
        // to it, and the message names it.
        missingId: {
            id = R.id.equipment_title;
            TextView equipmentTitle = rootView.findViewById(id);
            if (equipmentTitle == null) {
                break missingId;
            }

            // The cast runs only after the child is found, so a root of the wrong type gives
            // ClassCastException, not the missing-view error.
            return new GalleryTitleRowBinding((ConstraintLayout) rootView, equipmentTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
