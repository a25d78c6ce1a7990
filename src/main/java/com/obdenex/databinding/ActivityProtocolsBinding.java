/*
 * Binds activity_protocols: a LinearLayout root, which is exposed both through getRoot and as
 * container, an included title bar wrapped in CommonViewTitleBinding, and a CoreWebView. bind
 * casts the root, checks titlelayout before webview_protocols, and throws, naming the first id it
 * cannot find.
 */
package com.obdenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavel.ciara.widget.CoreWebView;
import com.obdenex.R;

public final class ActivityProtocolsBinding implements
        ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Refers to the root itself, so container and getRoot return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CommonViewTitleBinding titlelayout;
    /**
     * Typed as the project's CoreWebView. A view of another class under webview_protocols fails
     * with ClassCastException at its lookup, not with the missing-view exception.
     */
    @NonNull
    public final CoreWebView webviewProtocols;
    private ActivityProtocolsBinding(@NonNull LinearLayout rootView,
                                     @NonNull LinearLayout container,
                                     @NonNull CommonViewTitleBinding titlelayout,
                                     @NonNull CoreWebView webviewProtocols) {
        this.rootView = rootView;
        this.container = container;
        this.titlelayout = titlelayout;
        this.webviewProtocols = webviewProtocols;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ActivityProtocolsBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return
                inflate(inflater, null, false);
    }
    @NonNull
    public static ActivityProtocolsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_protocols, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ActivityProtocolsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
                // The cast comes before the lookups, so a root that is not a LinearLayout throws
                // ClassCastException before any id is checked.
                LinearLayout container = (LinearLayout) rootView;
                id = R.id.titlelayout;
                View titlelayout = ViewBindings.findChildViewById(rootView, id);
                if (titlelayout == null) {
                    break missingId;
                }
                // The include is bound before the web view is looked up, so an exception from the
                // nested bind surfaces even when webview_protocols is also missing.
                CommonViewTitleBinding binding_titlelayout = CommonViewTitleBinding.bind(titlelayout);
                id = R.id.webview_protocols;
                CoreWebView webviewProtocols = ViewBindings.findChildViewById(rootView, id);
                if (webviewProtocols == null) {
                    break missingId;
                }

                return new ActivityProtocolsBinding((LinearLayout) rootView, container,
                        binding_titlelayout, webviewProtocols);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
