/*
 * Gives typed access to one row of the country selection list: a ConstraintLayout root holding a
 * name text view and a separator view. The row is either inflated and then bound, or bound from an
 * existing root, and binding fails if either child is absent.
 */
package com.veltavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.veltavio.R;

public final class CountriesSelectionItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialTextView txtName;
    public final View viewLine;

    private CountriesSelectionItemBinding(ConstraintLayout rootView, MaterialTextView txtName, View viewLine) {
        this.rootView = rootView;
        this.txtName = txtName;
        this.viewLine = viewLine;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static CountriesSelectionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated against parent but not attached to it, so it takes that parent's layout
     * parameters; it is added only when attachToParent is true, and a null parent in that case
     * throws.
     */
    public static CountriesSelectionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.countries_selection_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up txt_name first and then view_line; id always holds the last resource tried, so the
     * exception names the first child that came back null. view_line is kept as a plain View, so
     * any view type in the layout satisfies it.
     */
    public static CountriesSelectionItemBinding bind(View rootView) {
        int id = R.id.txt_name;
        MaterialTextView txtName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (txtName != null) {
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine != null) {
                return new CountriesSelectionItemBinding((ConstraintLayout) rootView, txtName, viewLine);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
