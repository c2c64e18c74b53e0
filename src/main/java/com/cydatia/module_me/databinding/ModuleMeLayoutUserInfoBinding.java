/*
 * Binds the user info layout module_me_layout_user_info: inflate builds the view tree and passes
 * its root to bind, which finds twenty-six child views by id in a fixed order, takes the root
 * itself as main, and hands all of them to the private constructor. The result keeps the
 * ConstraintLayout root and twenty-seven final public view fields, and main and the private root
 * are the same object. Several fields use widget classes from other libraries, and bind assigns
 * each lookup to that exact type, so the XML must declare matching views. Any absent id makes bind
 * throw instead of returning a partial binding.
 */
package com.cydatia.module_me.databinding;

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

import com.cydatia.module_me.R;
import com.cydatia.module_me.view.widget.TwoLineImageNewView;
import com.yc.baselibrary.widget.TwoLineNewView;
import com.yc.module_base.widget.LiveUsePrettyView;
import com.yc.module_base.widget.MeUserLevelView;

public final class ModuleMeLayoutUserInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object as the public main field, since bind passes the root
     * for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout activeLayout;

    @NonNull
    public final ConstraintLayout clAvatar;

    @NonNull
    public final LinearLayout clBalance;

    @NonNull
    public final LinearLayout clLevel;

    @NonNull
    public final RelativeLayout clUserInfo;

    @NonNull
    public final TwoLineImageNewView dressUp;

    @NonNull
    public final ImageView ivFrame;

    @NonNull
    public final ImageView ivSet;

    @NonNull
    public final ImageView ivUserAvatar;

    @NonNull
    public final LinearLayout llBody;

    /**
     * Not found by id: bind assigns the root view itself, so this is a second name for what
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final LiveUsePrettyView prettyView;

    @NonNull
    public final RelativeLayout rlId;

    @NonNull
    public final TwoLineImageNewView roomManage;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvBalanceTitle;

    @NonNull
    public final TwoLineNewView tvFansCount;

    @NonNull
    public final TwoLineNewView tvFollowCount;

    @NonNull
    public final TwoLineNewView tvFriend;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvLevelTitle;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvUserLevel;

    @NonNull
    public final TwoLineImageNewView userCollect;

    @NonNull
    public final ImageView userCopy;

    @NonNull
    public final MeUserLevelView userLevelView;

    @NonNull
    public final TwoLineImageNewView userRank;

    private ModuleMeLayoutUserInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout activeLayout, @NonNull ConstraintLayout clAvatar,
            @NonNull LinearLayout clBalance, @NonNull LinearLayout clLevel,
            @NonNull RelativeLayout clUserInfo, @NonNull TwoLineImageNewView dressUp,
            @NonNull ImageView ivFrame, @NonNull ImageView ivSet, @NonNull ImageView ivUserAvatar,
            @NonNull LinearLayout llBody, @NonNull ConstraintLayout main,
            @NonNull LiveUsePrettyView prettyView, @NonNull RelativeLayout rlId,
            @NonNull TwoLineImageNewView roomManage, @NonNull TextView tvBalance,
            @NonNull TextView tvBalanceTitle, @NonNull TwoLineNewView tvFansCount,
            @NonNull TwoLineNewView tvFollowCount, @NonNull TwoLineNewView tvFriend,
            @NonNull TextView tvId, @NonNull TextView tvLevelTitle, @NonNull TextView tvName,
            @NonNull TextView tvUserLevel, @NonNull TwoLineImageNewView userCollect,
            @NonNull ImageView userCopy, @NonNull MeUserLevelView userLevelView,
            @NonNull TwoLineImageNewView userRank) {
        this.rootView = rootView;
        this.activeLayout = activeLayout;
        this.clAvatar = clAvatar;
        this.clBalance = clBalance;
        this.clLevel = clLevel;
        this.clUserInfo = clUserInfo;
        this.dressUp = dressUp;
        this.ivFrame = ivFrame;
        this.ivSet = ivSet;
        this.ivUserAvatar = ivUserAvatar;
        this.llBody = llBody;
        this.main = main;
        this.prettyView = prettyView;
        this.rlId = rlId;
        this.roomManage = roomManage;
        this.tvBalance = tvBalance;
        this.tvBalanceTitle = tvBalanceTitle;
        this.tvFansCount = tvFansCount;
        this.tvFollowCount = tvFollowCount;
        this.tvFriend = tvFriend;
        this.tvId = tvId;
        this.tvLevelTitle = tvLevelTitle;
        this.tvName = tvName;
        this.tvUserLevel = tvUserLevel;
        this.userCollect = userCollect;
        this.userCopy = userCopy;
        this.userLevelView = userLevelView;
        this.userRank = userRank;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleMeLayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent no layout params are created for the root, so its XML layout
        // attributes wait until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleMeLayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even with a parent: the parent only supplies layout params, and
        // the explicit addView below keeps the returned view the inflated root rather than the
        // parent.
        View root = inflater.inflate(R.layout.module_me_layout_user_info, parent, false);
        if (attachToParent) {
            // NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleMeLayoutUserInfoBinding bind(@NonNull View rootView) {
        // The first view that is not found ends the lookup; its id is reported below.
        int id;
        // The success path returns from inside this labeled block, so the code after it runs only
        // when a break leaves id set to the failing lookup.
        missingId: {
            id = R.id.activeLayout;
            // Each findViewById searches the root and its descendants and casts to the declared
            // type; a view of another class under a listed id throws ClassCastException instead of
            // the missing-view error.
            ConstraintLayout activeLayout = rootView.findViewById(id);
            if (activeLayout == null) {
                break missingId;
            }

            id = R.id.clAvatar;
            ConstraintLayout clAvatar = rootView.findViewById(id);
            if (clAvatar == null) {
                break missingId;
            }

            id = R.id.clBalance;
            LinearLayout clBalance = rootView.findViewById(id);
            if (clBalance == null) {
                break missingId;
            }

            id = R.id.clLevel;
            LinearLayout clLevel = rootView.findViewById(id);
            if (clLevel == null) {
                break missingId;
            }

            id = R.id.clUserInfo;
            RelativeLayout clUserInfo = rootView.findViewById(id);
            if (clUserInfo == null) {
                break missingId;
            }

            id = R.id.dressUp;
            // The view under dressUp must be a TwoLineImageNewView or a subclass; the same holds
            // for each custom widget type in this method.
            TwoLineImageNewView dressUp = rootView.findViewById(id);
            if (dressUp == null) {
                break missingId;
            }

            id = R.id.ivFrame;
            ImageView ivFrame = rootView.findViewById(id);
            if (ivFrame == null) {
                break missingId;
            }

            // The XML id iv_set maps to the field ivSet; renaming the id in the layout means
            // changing this constant too.
            id = R.id.iv_set;
            ImageView ivSet = rootView.findViewById(id);
            if (ivSet == null) {
                break missingId;
            }

            id = R.id.ivUserAvatar;
            ImageView ivUserAvatar = rootView.findViewById(id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            // Same id-to-field mapping as iv_set: ll_body becomes llBody.
            id = R.id.ll_body;
            LinearLayout llBody = rootView.findViewById(id);
            if (llBody == null) {
                break missingId;
            }

            // The cast runs mid-sequence: if the root is not a ConstraintLayout,
            // ClassCastException is thrown here and any missing view from prettyView onward goes
            // unreported.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.prettyView;
            LiveUsePrettyView prettyView = rootView.findViewById(id);
            if (prettyView == null) {
                break missingId;
            }

            id = R.id.rlId;
            RelativeLayout rlId = rootView.findViewById(id);
            if (rlId == null) {
                break missingId;
            }

            id = R.id.roomManage;
            TwoLineImageNewView roomManage = rootView.findViewById(id);
            if (roomManage == null) {
                break missingId;
            }

            id = R.id.tvBalance;
            TextView tvBalance = rootView.findViewById(id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tvBalanceTitle;
            TextView tvBalanceTitle = rootView.findViewById(id);
            if (tvBalanceTitle == null) {
                break missingId;
            }

            id = R.id.tvFansCount;
            TwoLineNewView tvFansCount = rootView.findViewById(id);
            if (tvFansCount == null) {
                break missingId;
            }

            id = R.id.tvFollowCount;
            TwoLineNewView tvFollowCount = rootView.findViewById(id);
            if (tvFollowCount == null) {
                break missingId;
            }

            id = R.id.tvFriend;
            TwoLineNewView tvFriend = rootView.findViewById(id);
            if (tvFriend == null) {
                break missingId;
            }

            id = R.id.tvId;
            TextView tvId = rootView.findViewById(id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tvLevelTitle;
            TextView tvLevelTitle = rootView.findViewById(id);
            if (tvLevelTitle == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvUserLevel;
            TextView tvUserLevel = rootView.findViewById(id);
            if (tvUserLevel == null) {
                break missingId;
            }

            id = R.id.userCollect;
            TwoLineImageNewView userCollect = rootView.findViewById(id);
            if (userCollect == null) {
                break missingId;
            }

            id = R.id.userCopy;
            ImageView userCopy = rootView.findViewById(id);
            if (userCopy == null) {
                break missingId;
            }

            id = R.id.userLevelView;
            MeUserLevelView userLevelView = rootView.findViewById(id);
            if (userLevelView == null) {
                break missingId;
            }

            // Last lookup: if several ids are absent, the earliest in this order is the one named
            // in the exception, e.g. activeLayout before userRank.
            id = R.id.userRank;
            TwoLineImageNewView userRank = rootView.findViewById(id);
            if (userRank == null) {
                break missingId;
            }

            // Reached only when all twenty-six lookups succeeded; rootView is cast again for the
            // root field, and main receives the same object.
            return new ModuleMeLayoutUserInfoBinding((ConstraintLayout) rootView, activeLayout,
                    clAvatar, clBalance, clLevel, clUserInfo, dressUp, ivFrame, ivSet, ivUserAvatar,
                    llBody, main, prettyView, rlId, roomManage, tvBalance, tvBalanceTitle,
                    tvFansCount, tvFollowCount, tvFriend, tvId, tvLevelTitle, tvName, tvUserLevel,
                    userCollect, userCopy, userLevelView, userRank);
        }
        // getResourceName gives the package:type/entry name for id, such as one ending in
        // id/iv_set if that lookup failed, so the message shows the XML name rather than the
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing NullPointerException rather than returning null keeps the @NonNull return
        // contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
