/*
 * Gives typed, final references to the ten child views of the login home layout and to its
 * ConstraintLayout root, following the androidx ViewBinding contract. Both inflate overloads build
 * the view tree from R.layout.module_main_activity_login_home and pass its root to bind. bind
 * finds each child by id in a fixed order and hands them all to the private constructor, and
 * callers that already hold an inflated view can call it directly. If the layout lacks any of the
 * ids, bind throws rather than return a binding with views absent.
 */
package com.cydatia.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cydatia.module_main.R;

public final class ModuleMainActivityLoginHomeBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same view object that bind
     * received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivLogo;

    @NonNull
    public final ImageView ivNoticeSelect;

    @NonNull
    public final ImageView ivQQ;

    @NonNull
    public final ImageView ivWX;

    @NonNull
    public final LinearLayout llWeixin;

    @NonNull
    public final RelativeLayout rlNotice;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final TextView tvOther;

    @NonNull
    public final TextView tvPhoneLogin;

    @NonNull
    public final TextView tvTitle;

    private ModuleMainActivityLoginHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView ivLogo, @NonNull ImageView ivNoticeSelect,
            @NonNull ImageView ivQQ, @NonNull ImageView ivWX, @NonNull LinearLayout llWeixin,
            @NonNull RelativeLayout rlNotice, @NonNull TextView tvNotice,
            @NonNull TextView tvOther, @NonNull TextView tvPhoneLogin, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.ivNoticeSelect = ivNoticeSelect;
        this.ivQQ = ivQQ;
        this.ivWX = ivWX;
        this.llWeixin = llWeixin;
        this.rlNotice = rlNotice;
        this.tvNotice = tvNotice;
        this.tvOther = tvOther;
        this.tvPhoneLogin = tvPhoneLogin;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMainActivityLoginHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has nothing to build layout params from, so the root's own
        // layout attributes in the XML are not applied until it is added to some container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMainActivityLoginHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when a parent is given: the parent still supplies layout
        // params for the root, and adding the view separately keeps the return value the inflated
        // root rather than the parent.
        View root = inflater.inflate(R.layout.module_main_activity_login_home, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMainActivityLoginHomeBinding bind(@NonNull View rootView) {
        // The first view that is not found ends the lookup; its id is reported below.
        int id;
        missingId: {
            id = R.id.ivLogo;
            // findViewById searches rootView and all its descendants and casts the result to the
            // declared type, so a view of an unrelated class under this id throws
            // ClassCastException rather than being reported as missing.
            RoundedImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivNoticeSelect;
            ImageView ivNoticeSelect = rootView.findViewById(id);
            if (ivNoticeSelect == null) {
                break missingId;
            }

            id = R.id.ivQQ;
            ImageView ivQQ = rootView.findViewById(id);
            if (ivQQ == null) {
                break missingId;
            }

            id = R.id.ivWX;
            ImageView ivWX = rootView.findViewById(id);
            if (ivWX == null) {
                break missingId;
            }

            id = R.id.ll_weixin;
            LinearLayout llWeixin = rootView.findViewById(id);
            if (llWeixin == null) {
                break missingId;
            }

            id = R.id.rlNotice;
            RelativeLayout rlNotice = rootView.findViewById(id);
            if (rlNotice == null) {
                break missingId;
            }

            id = R.id.tvNotice;
            TextView tvNotice = rootView.findViewById(id);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.tvOther;
            TextView tvOther = rootView.findViewById(id);
            if (tvOther == null) {
                break missingId;
            }

            id = R.id.tvPhoneLogin;
            TextView tvPhoneLogin = rootView.findViewById(id);
            if (tvPhoneLogin == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new ModuleMainActivityLoginHomeBinding((ConstraintLayout) rootView, ivLogo,
                    ivNoticeSelect, ivQQ, ivWX, llWeixin, rlNotice, tvNotice, tvOther,
                    tvPhoneLogin, tvTitle);
        }
        // Turns the numeric id left by the failing step into its package:type/entry resource name,
        // for example one ending in id/tvTitle when only the last lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
