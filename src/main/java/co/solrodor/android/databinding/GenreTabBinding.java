/*
 * Wraps the genre_tab layout: a ConstraintLayout root with a CircleImageView icon and a TextView
 * title. inflate creates the tree and passes it to bind, which finds both children by id, icon
 * first and then title. It then builds the binding with final references that getRoot and the
 * public fields return unchanged.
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

import com.github.abdularis.civ.CircleImageView;

public final class GenreTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView genreIcon;

    @NonNull
    public final TextView genreTitle;

    private GenreTabBinding( @NonNull ConstraintLayout rootView,  @NonNull CircleImageView genreIcon,
                             @NonNull TextView genreTitle) {
        this.rootView = rootView;
        this.genreIcon = genreIcon;
        this.genreTitle = genreTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GenreTabBinding inflate( @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GenreTabBinding inflate( @NonNull LayoutInflater inflater,  @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation keeps the returned view as the tab root; the addView
        // below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.genre_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GenreTabBinding bind( @NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Lookups run in order and the first null breaks out. For example, with genre_icon present
        // and genre_title absent, id ends as genre_title and that name goes into the message.
        missingId: {
            id = R.id.genre_icon;
            // The icon must be a CircleImageView; a plain ImageView with this id fails the cast
            // with ClassCastException.
            CircleImageView genreIcon = rootView.findViewById(id);
            if (genreIcon == null) {
                break missingId;
            }

            id = R.id.genre_title;
            TextView genreTitle = rootView.findViewById(id);
            if (genreTitle == null) {
                break missingId;
            }

            // The root is cast last, only after both children are found.
            return new GenreTabBinding((ConstraintLayout) rootView, genreIcon, genreTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
