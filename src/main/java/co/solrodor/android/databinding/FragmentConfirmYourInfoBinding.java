/*
 * Binds the views of the fragment_confirm_your_info layout to typed fields, so callers reach them
 * without repeating lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated root straight to bind. bind
 * looks up the eleven child views by ID in a fixed order and builds an instance only once every
 * lookup has succeeded, so every public field of a binding is non-null. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;
import co.solrodor.android.shared.TextField;

/**
 * An instance holds only the view references set once in the constructor, so it stays tied to the
 * one view tree it was built from; each inflate call yields a new, independent binding.
 */
public final class FragmentConfirmYourInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot; this is the same object that was passed to bind, narrowed by the cast
     * there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView chooseYourSessionTextView;

    @NonNull
    public final Button confirmYourInfoNextButton;

    @NonNull
    public final RecyclerView equipmentRecyclerView;

    @NonNull
    public final LinearLayout keyValueMainView;

    /**
     * TextField is a project type; bind only checks that a view with this ID exists, and assigning
     * the lookup result to TextField throws ClassCastException if the view has another type.
     */
    @NonNull
    public final TextField lastNameTextField;

    @NonNull
    public final TextField nameTextField;

    @NonNull
    public final TextField noteTextField;

    @NonNull
    public final TextView personalizeDescriptionTextView;

    @NonNull
    public final TextView personalizeYourSessionTextView;

    @NonNull
    public final TextField phoneNumberTextField;

    @NonNull
    public final TextView selectEquipmentTextView;

    /**
     * Private, so bind is the only way to get an instance, and that is what guarantees none of
     * these arguments is null; the constructor stores references and does no lookup of its own.
     */
    private FragmentConfirmYourInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView chooseYourSessionTextView, @NonNull Button confirmYourInfoNextButton,
            @NonNull RecyclerView equipmentRecyclerView, @NonNull LinearLayout keyValueMainView,
            @NonNull TextField lastNameTextField, @NonNull TextField nameTextField,
            @NonNull TextField noteTextField, @NonNull TextView personalizeDescriptionTextView,
            @NonNull TextView personalizeYourSessionTextView, @NonNull TextField phoneNumberTextField,
            @NonNull TextView selectEquipmentTextView) {
        this.rootView = rootView;
        this.chooseYourSessionTextView = chooseYourSessionTextView;
        this.confirmYourInfoNextButton = confirmYourInfoNextButton;
        this.equipmentRecyclerView = equipmentRecyclerView;
        this.keyValueMainView = keyValueMainView;
        this.lastNameTextField = lastNameTextField;
        this.nameTextField = nameTextField;
        this.noteTextField = noteTextField;
        this.personalizeDescriptionTextView = personalizeDescriptionTextView;
        this.personalizeYourSessionTextView = personalizeYourSessionTextView;
        this.phoneNumberTextField = phoneNumberTextField;
        this.selectEquipmentTextView = selectEquipmentTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is inflated without a parent and is not
     * attached, so the caller has to add getRoot() to a container itself.
     */
    @NonNull
    public static FragmentConfirmYourInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConfirmYourInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root;
        // attachToRoot is always false here and attaching is done explicitly below, so one path
        // serves both cases.
        View root = inflater.inflate(R.layout.fragment_confirm_your_info, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException; for example inflate(inflater, container, true) adds the root as
        // the last child of container before binding.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfirmYourInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its ID in id before searching, so when a lookup returns null the break
        // leaves id holding exactly the missing view's ID. Lookups run in the listed order, so if
        // two views are missing only the first one checked is reported.
        missingId: {
            id = R.id.chooseYourSessionTextView;
            TextView chooseYourSessionTextView = rootView.findViewById(id);
            if (chooseYourSessionTextView == null) {
                break missingId;
            }

            id = R.id.confirm_your_info_next_button;
            Button confirmYourInfoNextButton = rootView.findViewById(id);
            if (confirmYourInfoNextButton == null) {
                break missingId;
            }

            id = R.id.equipment_recycler_view;
            RecyclerView equipmentRecyclerView = rootView.findViewById(id);
            if (equipmentRecyclerView == null) {
                break missingId;
            }

            id = R.id.key_value_main_view;
            LinearLayout keyValueMainView = rootView.findViewById(id);
            if (keyValueMainView == null) {
                break missingId;
            }

            id = R.id.last_name_text_field;
            TextField lastNameTextField = rootView.findViewById(id);
            if (lastNameTextField == null) {
                break missingId;
            }

            id = R.id.name_text_field;
            TextField nameTextField = rootView.findViewById(id);
            if (nameTextField == null) {
                break missingId;
            }

            id = R.id.note_text_field;
            TextField noteTextField = rootView.findViewById(id);
            if (noteTextField == null) {
                break missingId;
            }

            id = R.id.personalizeDescriptionTextView;
            TextView personalizeDescriptionTextView = rootView.findViewById(id);
            if (personalizeDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.personalizeYourSessionTextView;
            TextView personalizeYourSessionTextView = rootView.findViewById(id);
            if (personalizeYourSessionTextView == null) {
                break missingId;
            }

            id = R.id.phone_number_text_field;
            TextField phoneNumberTextField = rootView.findViewById(id);
            if (phoneNumberTextField == null) {
                break missingId;
            }

            id = R.id.selectEquipmentTextView;
            TextView selectEquipmentTextView = rootView.findViewById(id);
            if (selectEquipmentTextView == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null; the cast throws
            // ClassCastException if the given root is not a ConstraintLayout.
            return new FragmentConfirmYourInfoBinding((ConstraintLayout) rootView,
                    chooseYourSessionTextView, confirmYourInfoNextButton, equipmentRecyclerView,
                    keyValueMainView, lastNameTextField, nameTextField, noteTextField,
                    personalizeDescriptionTextView, personalizeYourSessionTextView,
                    phoneNumberTextField, selectEquipmentTextView);
        }
        // Reached only through a break; the numeric ID is turned into its resource name so the
        // message names the view, e.g. a layout lacking name_text_field gives a message ending in
        // id/name_text_field.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
