/*
 * Binds the payment screen's layout, a ConstraintLayout root containing a GIF view, a
 * RelativeLayout frame and a WebView, to final fields, so callers reach those views without
 * repeated lookups. inflate builds the tree and passes it to bind. bind resolves the three
 * children in a fixed order and constructs the binding only when all of them are present, so every
 * public field is non-null afterwards.
 */
package com.veltavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltavio.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityWebViewPaymentBinding implements ViewBinding {
    public final GifImageView GifImageView;
    public final RelativeLayout frameGif;
    private final ConstraintLayout rootView;
    public final WebView webView;

    private ActivityWebViewPaymentBinding(ConstraintLayout rootView, GifImageView GifImageView, RelativeLayout frameGif, WebView webView) {
        this.rootView = rootView;
        this.GifImageView = GifImageView;
        this.frameGif = frameGif;
        this.webView = webView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityWebViewPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent while forcing attach to false gives the root layout parameters from parent
     * without adding it; addView runs only when attachToParent is true, so parent must then be
     * non-null.
     */
    public static ActivityWebViewPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_view_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup, so when a check fails control drops to the throw with
     * id still holding the view that was missing; for example, if GifImageView and frame_gif
     * resolve but web_view does not, the message names web_view.
     */
    public static ActivityWebViewPaymentBinding bind(View rootView) {
        int id = R.id.GifImageView;
        GifImageView GifImageView = (GifImageView) ViewBindings.findChildViewById(rootView, id);
        if (GifImageView != null) {
            id = R.id.frame_gif;
            RelativeLayout frameGif = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameGif != null) {
                id = R.id.web_view;
                WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
                if (webView != null) {
                    return new ActivityWebViewPaymentBinding((ConstraintLayout) rootView, GifImageView, frameGif, webView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
