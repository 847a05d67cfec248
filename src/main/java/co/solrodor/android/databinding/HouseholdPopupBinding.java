/*
 * Wraps the household_popup layout: a ConstraintLayout root holding an invite button, a main image
 * and three text views. inflate builds the view tree and passes it to bind, which looks up the
 * five children in a fixed order. bind stops at the first missing child and throws a
 * NullPointerException naming it; otherwise it builds the binding. The object only holds
 * references, and no text, image or click handling is set here.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class HouseholdPopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button inviteBtn;

    @NonNull
    public final ImageView mainImage;

    @NonNull
    public final TextView paragraph1;

    @NonNull
    public final TextView paragraph2;

    @NonNull
    public final TextView title;

    private HouseholdPopupBinding( @NonNull ConstraintLayout rootView,  @NonNull Button inviteBtn,
                                   @NonNull ImageView mainImage,  @NonNull TextView paragraph1,
                                   @NonNull TextView paragraph2,  @NonNull TextView title) {
        this.rootView = rootView;
        this.inviteBtn = inviteBtn;
        this.mainImage = mainImage;
        this.paragraph1 = paragraph1;
        this.paragraph2 = paragraph2;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HouseholdPopupBinding inflate( @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HouseholdPopupBinding inflate( @NonNull LayoutInflater inflater,  @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflating without attaching keeps the popup root as the result for bind; the addView
        // below attaches when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.household_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HouseholdPopupBinding bind( @NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The order is invite_btn, main_image, paragraph1, paragraph2, title. With paragraph1
        // missing, id is paragraph1 at the break, and paragraph2 and title are never looked up.
        missingId: {
            id = R.id.invite_btn;
            // findViewById returns the declared type by cast, so the view with invite_btn must be
            // a Button or a subclass. Otherwise the cast throws ClassCastException instead of
            // taking the missing-view path.
            Button inviteBtn = rootView.findViewById(id);
            if (inviteBtn == null) {
                break missingId;
            }

            id = R.id.main_image;
            ImageView mainImage = rootView.findViewById(id);
            if (mainImage == null) {
                break missingId;
            }

            id = R.id.paragraph1;
            TextView paragraph1 = rootView.findViewById(id);
            if (paragraph1 == null) {
                break missingId;
            }

            id = R.id.paragraph2;
            TextView paragraph2 = rootView.findViewById(id);
            if (paragraph2 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout last, and any other root type throws
            // ClassCastException.
            return new HouseholdPopupBinding((ConstraintLayout) rootView, inviteBtn, mainImage,
                    paragraph1, paragraph2, title);
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
