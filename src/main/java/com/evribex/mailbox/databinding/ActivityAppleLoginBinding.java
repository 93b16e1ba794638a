/*
 * Wraps the layout it inflates so callers get typed, non-null access to its ProgressBar and
 * WebView. The inflate overloads build the tree and route it through bind. bind checks both
 * children in field order and either constructs the binding or throws, naming the first absent ID.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

/**
 * Only bind constructs it, so both public fields are always non-null.
 */
public final class ActivityAppleLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar appleLoginLoading;

    @NonNull
    public final WebView appleLoginWebView;

    private ActivityAppleLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar appleLoginLoading, @NonNull WebView appleLoginWebView) {
        this.rootView = rootView;
        this.appleLoginLoading = appleLoginLoading;
        this.appleLoginWebView = appleLoginWebView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppleLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppleLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root, while the parent, if any,
        // supplies its layout parameters. A true attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_apple_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppleLoginBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A missing view breaks out of this block, leaving id on the failing lookup so the throw
        // below can name it. The progress bar is checked before the web view.
        missingId: {
            id = R.id.apple_login_loading;
            ProgressBar appleLoginLoading = ViewBindings.findChildViewById(rootView, id);
            if (appleLoginLoading == null) {
                break missingId;
            }

            id = R.id.apple_login_web_view;
            WebView appleLoginWebView = ViewBindings.findChildViewById(rootView, id);
            if (appleLoginWebView == null) {
                break missingId;
            }

            return new ActivityAppleLoginBinding((ConstraintLayout) rootView, appleLoginLoading,
                    appleLoginWebView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
