/*
 * Wraps the gallery_header_row layout so callers get its ConstraintLayout root and four child
 * views (one image and three text views) as typed final fields instead of repeated lookups. The
 * two inflate overloads build the view tree and hand it to bind, which finds every child by id and
 * builds the object through the private constructor. bind can also be called directly on a view
 * that was inflated elsewhere. Once built, the object holds fixed references and never looks
 * anything up again.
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

public final class GalleryHeaderRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView programImage;

    @NonNull
    public final TextView programLevel;

    @NonNull
    public final TextView programSubtitle;

    @NonNull
    public final TextView programTitle;

    private GalleryHeaderRowBinding( @NonNull ConstraintLayout rootView,  @NonNull ImageView programImage,  @NonNull TextView programLevel,  @NonNull TextView programSubtitle,  @NonNull TextView programTitle) {
        this.rootView = rootView;
        this.programImage = programImage;
        this.programLevel = programLevel;
        this.programSubtitle = programSubtitle;
        this.programTitle = programTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryHeaderRowBinding inflate( @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container; the three-argument form gives params from a known parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryHeaderRowBinding inflate( @NonNull LayoutInflater inflater,  @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, because attaching would make it return the
        // parent instead of the row; passing parent still lets it build layout params from that
        // parent.
        View root = inflater.inflate(R.layout.gallery_header_row, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, which therefore needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryHeaderRowBinding bind( @NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each lookup records its id first, so a break leaves id naming the first missing view and
        // later views go unchecked. Example: if program_level is absent, program_image is found,
        // id is set to program_level, and the break skips the last two lookups.
        missingId: {
            id = R.id.program_image;
            ImageView programImage = rootView.findViewById(id);
            if (programImage == null) {
                break missingId;
            }

            id = R.id.program_level;
            TextView programLevel = rootView.findViewById(id);
            if (programLevel == null) {
                break missingId;
            }

            id = R.id.program_subtitle;
            TextView programSubtitle = rootView.findViewById(id);
            if (programSubtitle == null) {
                break missingId;
            }

            id = R.id.program_title;
            TextView programTitle = rootView.findViewById(id);
            if (programTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a view of another type throws
            // ClassCastException even when all four children exist.
            return new GalleryHeaderRowBinding((ConstraintLayout) rootView, programImage,
                    programLevel, programSubtitle, programTitle);
        }
        // Reached only after a break; the resource name of the missing id goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
