/*
 * Binds the taskflow_norm resource: a LinearLayout root that contains a CoreWebView. bind casts
 * the root, finds the web view and wraps both, and the inflate overloads feed it a freshly
 * inflated tree.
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

public final class TaskflowNormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final CoreWebView webView;

  private TaskflowNormBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull CoreWebView webView) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskflowNormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskflowNormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, which uses
    // parent only for layout parameters.
    View root = inflater.inflate(R.layout.taskflow_norm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskflowNormBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of the wrong type throws ClassCastException
    // even if the web view exists.
    LinearLayout rootContainer = (LinearLayout) rootView;

    int id;
    // With only one required view, the block breaks only when webview is absent, and the throw
    // below then names it.
    missingId: {
      id = R.id.webview;
      CoreWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new TaskflowNormBinding((LinearLayout) rootView, rootContainer, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
