/*
 * Binds the one-widget cell layout module_me_page_cell, whose root is a LinearLayout: inflate
 * builds the view tree and passes its root to bind, which finds the UserPageItemWidgetNew under
 * pageItem and stores both in an immutable instance.
 */
package com.cydatia.module_me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydatia.module_me.R;
import com.yc.baselibrary.widget.UserPageItemWidgetNew;

public final class ModuleMePageCellBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final UserPageItemWidgetNew pageItem;

    private ModuleMePageCellBinding(@NonNull LinearLayout rootView,
            @NonNull UserPageItemWidgetNew pageItem) {
        this.rootView = rootView;
        this.pageItem = pageItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMePageCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMePageCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done separately so the inflated
        // root, not the parent, is bound, and a true flag with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.module_me_page_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMePageCellBinding bind(@NonNull View rootView) {
        // A missing view ends the lookup; its id is reported below.
        int id;
        missingId: {
            id = R.id.pageItem;
            // The view under pageItem must be a UserPageItemWidgetNew or a subclass, or the
            // assignment throws ClassCastException.
            UserPageItemWidgetNew pageItem = rootView.findViewById(id);
            if (pageItem == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new ModuleMePageCellBinding((LinearLayout) rootView, pageItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
