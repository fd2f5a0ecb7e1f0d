/*
 * Binds the country selection dialog's layout, a ConstraintLayout root around a single
 * RecyclerView, into one object. inflate creates the view tree and calls bind, which resolves the
 * list once and rejects any layout that lacks it.
 */
package com.veltavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltavio.R;

public final class DialogCountriesSelectionLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView rvList;

    private DialogCountriesSelectionLayoutBinding(ConstraintLayout rootView, RecyclerView rvList) {
        this.rootView = rootView;
        this.rvList = rvList;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogCountriesSelectionLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that parent, which may be null, only informs layout
     * parameters; addView is called only when attachToParent is true, and parent must then be
     * non-null.
     */
    public static DialogCountriesSelectionLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_countries_selection_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The binding is returned only when rv_list is found; otherwise the resource name goes into
     * the exception message. The root cast assumes the layout's top element is a ConstraintLayout.
     */
    public static DialogCountriesSelectionLayoutBinding bind(View rootView) {
        int id = R.id.rv_list;
        RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rvList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new DialogCountriesSelectionLayoutBinding((ConstraintLayout) rootView, rvList);
    }
}
