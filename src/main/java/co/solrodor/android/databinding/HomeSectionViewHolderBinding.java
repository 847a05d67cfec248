/*
 * Wraps the home_section_view_holder layout: a ConstraintLayout root with a RecyclerView list, a
 * section title, a see-all text view and a separator view. inflate builds the tree and passes it
 * to bind, which finds the four children by id and builds the binding. A missing child stops
 * binding with a NullPointerException naming its id. Nothing here sets an adapter or layout
 * manager on the RecyclerView; the binding only holds references.
 */
package co.solrodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.solrodor.android.R;

public final class HomeSectionViewHolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView sectionList;

    @NonNull
    public final TextView sectionTitle;

    @NonNull
    public final TextView seeAll;

    @NonNull
    public final View separator;

    private HomeSectionViewHolderBinding( @NonNull ConstraintLayout rootView,  @NonNull RecyclerView sectionList,
                                          @NonNull TextView sectionTitle,  @NonNull TextView seeAll,  @NonNull View separator) {
        this.rootView = rootView;
        this.sectionList = sectionList;
        this.sectionTitle = sectionTitle;
        this.seeAll = seeAll;
        this.separator = separator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeSectionViewHolderBinding inflate( @NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container. The three-argument
        // overload with attachToParent false gives params without adding the view, for containers
        // that add children themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeSectionViewHolderBinding inflate( @NonNull LayoutInflater inflater,  @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflation never attaches, so bind receives the section root; addView below handles
        // attachToParent and then needs a non-null parent.
        View root = inflater.inflate(R.layout.home_section_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeSectionViewHolderBinding bind( @NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The order is sectionList, sectionTitle, seeAll, separator, and only the first missing
        // one is named. For example, if seeAll and separator are both absent, the message names
        // seeAll.
        missingId: {
            id = R.id.sectionList;
            RecyclerView sectionList = rootView.findViewById(id);
            if (sectionList == null) {
                break missingId;
            }

            id = R.id.sectionTitle;
            TextView sectionTitle = rootView.findViewById(id);
            if (sectionTitle == null) {
                break missingId;
            }

            id = R.id.seeAll;
            TextView seeAll = rootView.findViewById(id);
            if (seeAll == null) {
                break missingId;
            }

            id = R.id.separator;
            // separator is kept as a plain View, so a view of any type with this id is accepted.
            View separator = rootView.findViewById(id);
            if (separator == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type throws ClassCastException here,
            // after all four children were found.
            return new HomeSectionViewHolderBinding((ConstraintLayout) rootView, sectionList,
                    sectionTitle, seeAll, separator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
