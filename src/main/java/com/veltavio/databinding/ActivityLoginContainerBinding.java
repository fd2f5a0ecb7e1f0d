/*
 * Wraps the login container layout, a ConstraintLayout root holding one FragmentContainerView, and
 * exposes typed references to both. Callers either use inflate, which builds the view tree and
 * passes the root to bind, or call bind directly on a root inflated elsewhere; bind resolves the
 * single child once and refuses a layout that lacks it.
 */
package com.veltavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltavio.R;

public final class ActivityLoginContainerBinding implements ViewBinding {
    public final FragmentContainerView fragment;
    private final ConstraintLayout rootView;

    private ActivityLoginContainerBinding(ConstraintLayout rootView, FragmentContainerView fragment) {
        this.rootView = rootView;
        this.fragment = fragment;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityLoginContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attach set to false, so the parent only supplies layout
     * parameters; attaching happens afterwards through addView, which means a true flag with a
     * null parent throws there.
     */
    public static ActivityLoginContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws a NullPointerException naming the resource when the fragment child is missing, and a
     * ClassCastException if rootView is not a ConstraintLayout.
     */
    public static ActivityLoginContainerBinding bind(View rootView) {
        int id = R.id.fragment;
        FragmentContainerView fragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
        if (fragment == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityLoginContainerBinding((ConstraintLayout) rootView, fragment);
    }
}
