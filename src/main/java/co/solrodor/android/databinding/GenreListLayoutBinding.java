/*
 * Wraps the genre_list_layout layout, whose root is a CardView holding an image and an
 * AccurateWidthTextView. inflate creates the tree and passes it to bind. bind casts the root,
 * looks up the two children by id in order, and either builds the binding or throws a
 * NullPointerException naming the first missing id. The root appears twice in the object: as
 * rootView behind getRoot and as the public cardView field.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.AccurateWidthTextView;

public final class GenreListLayoutBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView genreImage;

    @NonNull
    public final AccurateWidthTextView title;

    private GenreListLayoutBinding( @NonNull CardView rootView,  @NonNull CardView cardView,
                                    @NonNull ImageView genreImage,  @NonNull AccurateWidthTextView title) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.genreImage = genreImage;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static GenreListLayoutBinding inflate( @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GenreListLayoutBinding inflate( @NonNull LayoutInflater inflater,  @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Attach is always false here so the returned view is the card itself. The addView below
        // covers attachToParent, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.genre_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GenreListLayoutBinding bind( @NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // cardView is the root itself, cast before any lookup, so a root that is not a
            // CardView throws ClassCastException before any id is checked.
            CardView cardView = (CardView) rootView;

            id = R.id.genre_image;
            ImageView genreImage = rootView.findViewById(id);
            if (genreImage == null) {
                break missingId;
            }

            id = R.id.title;
            // findViewById casts to the declared type, so a view with this id that is not an
            // AccurateWidthTextView throws ClassCastException rather than reaching the missing-id
            // path.
            AccurateWidthTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root already passed the same cast above, so this second cast cannot fail.
            return new GenreListLayoutBinding((CardView) rootView, cardView, genreImage, title);
        }
        // id holds genre_image or title, depending on which lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
