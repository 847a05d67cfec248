/*
 * Wraps the gallery_info_row layout, whose root is itself a single TextView, so the binding
 * exposes that one view both as the root and as subtitleTextView. inflate builds the view and
 * passes it to bind, which needs no id lookups.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class GalleryInfoRowBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView subtitleTextView;

    private GalleryInfoRowBinding( @NonNull TextView rootView,  @NonNull TextView subtitleTextView) {
        this.rootView = rootView;
        this.subtitleTextView = subtitleTextView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryInfoRowBinding inflate( @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryInfoRowBinding inflate( @NonNull LayoutInflater inflater,  @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the code below so that bind receives the TextView itself rather
        // than the parent.
        View root = inflater.inflate(R.layout.gallery_info_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryInfoRowBinding bind( @NonNull View rootView) {
        // This is the only check here; a root that is not a TextView fails at the cast below with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // subtitleTextView and rootView are the same object, so any change made through one is
        // seen through getRoot as well.
        TextView subtitleTextView = (TextView) rootView;

        return new GalleryInfoRowBinding((TextView) rootView, subtitleTextView);
    }
}
