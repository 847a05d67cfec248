/*
 * Binds the fragment_error layout to typed fields for its retry button and its title and subtitle
 * text views under a ConstraintLayout root. Both inflate methods end in bind, which looks up the
 * three views by ID and throws a NullPointerException naming the first one missing, so a returned
 * binding always has all three.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class FragmentErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button errorRetryButton;

    @NonNull
    public final TextView errorSubtitleTextView;

    @NonNull
    public final TextView errorTitleTextView;

    /**
     * Called only from bind after all three lookups succeeded, so none of the arguments is null.
     */
    private FragmentErrorBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button errorRetryButton, @NonNull TextView errorSubtitleTextView,
            @NonNull TextView errorTitleTextView) {
        this.rootView = rootView;
        this.errorRetryButton = errorRetryButton;
        this.errorSubtitleTextView = errorSubtitleTextView;
        this.errorTitleTextView = errorTitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent only for layout parameters; attachToRoot is false, and attaching is
        // left to the next check.
        View root = inflater.inflate(R.layout.fragment_error, parent, false);
        // Needs a non-null parent when true, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentErrorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If error_retry_button is missing, id still holds its ID when the block is left, and the
        // two text views are never looked up.
        missingId: {
            id = R.id.error_retry_button;
            Button errorRetryButton = rootView.findViewById(id);
            if (errorRetryButton == null) {
                break missingId;
            }

            id = R.id.errorSubtitleTextView;
            TextView errorSubtitleTextView = rootView.findViewById(id);
            if (errorSubtitleTextView == null) {
                break missingId;
            }

            id = R.id.errorTitleTextView;
            TextView errorTitleTextView = rootView.findViewById(id);
            if (errorTitleTextView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a
            // ConstraintLayout.
            return new FragmentErrorBinding((ConstraintLayout) rootView, errorRetryButton,
                    errorSubtitleTextView, errorTitleTextView);
        }
        // Names the missing view in the exception message through its resource name rather than
        // the bare number.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
