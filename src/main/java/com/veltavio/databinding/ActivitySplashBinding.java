/*
 * Binds the activity_splash layout to a typed holder and fails fast if the cp_pbar view is
 * missing. Both inflate overloads end in bind. bind finds the progress bar by id and casts the
 * root to ConstraintLayout, so the layout's root must be that type.
 */
package com.veltavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltavio.R;

/**
 * Typed handle on the inflated splash layout: its root and the progress shown while the session
 * is requested.
 */
public final class ActivitySplashBinding implements ViewBinding {
    public final ProgressBar cpPbar;
    private final ConstraintLayout rootView;

    private ActivitySplashBinding(ConstraintLayout rootView, ProgressBar cpPbar) {
        this.rootView = rootView;
        this.cpPbar = cpPbar;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand only when asked, so bind gets the
        // layout root and not the parent. A true attachToParent needs a non-null parent; the
        // one-argument overload passes null and false.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View rootView) {
        int id = R.id.cp_pbar;
        ProgressBar cpPbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (cpPbar == null) {
            // The message gives the full resource name of the id that was not found, not the raw
            // int.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivitySplashBinding((ConstraintLayout) rootView, cpPbar);
    }
}
