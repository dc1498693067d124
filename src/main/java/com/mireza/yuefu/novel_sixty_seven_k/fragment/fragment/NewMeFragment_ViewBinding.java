/*
 * Connects NewMeFragment's twenty-four view fields to views in an inflated layout and clears them
 * again. The constructor takes each view by id from source and casts it to the declared field
 * type, so the layout must contain every one of these ids with a matching widget class; one
 * missing id stops the whole binding. unbind first breaks the link to the fragment and then nulls
 * every field, which lets a second call be detected and rejected.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

public class NewMeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the binding as released.
     */
    private NewMeFragment target;

    /**
     * Must run on the UI thread. The lookups do not depend on each other, so their order does not
     * matter; adding a field needs a lookup here and a matching null assignment in unbind.
     */
    @UiThread
    public NewMeFragment_ViewBinding(NewMeFragment target, View source) {
        this.target = target;

        target.iv_me_header = Utils.findRequiredViewAsType(source, R.id.iv_me_header, "field 'iv_me_header'", ImageView.class);
        target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
        target.tv_me_money = Utils.findRequiredViewAsType(source, R.id.tv_me_money, "field 'tv_me_money'", TextView.class);
        target.tv_me_time = Utils.findRequiredViewAsType(source, R.id.tv_me_time, "field 'tv_me_time'", TextView.class);
        // rl_sign, like the rl_ rows that follow, is bound as a RelativeLayout, so the view with
        // that id must be that class or a subclass.
        target.rl_sign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rl_sign'", RelativeLayout.class);
        target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
        target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.rl_member = Utils.findRequiredViewAsType(source, R.id.rl_member, "field 'rl_member'", RelativeLayout.class);
        target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
        target.rl_lishi = Utils.findRequiredViewAsType(source, R.id.rl_lishi, "field 'rl_lishi'", RelativeLayout.class);
        target.rl_mydown = Utils.findRequiredViewAsType(source, R.id.rl_mydown, "field 'rl_mydown'", RelativeLayout.class);
        target.img_setting = Utils.findRequiredViewAsType(source, R.id.img_setting, "field 'img_setting'", ImageView.class);
        target.rl_comment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rl_comment'", RelativeLayout.class);
        target.rl_yijian = Utils.findRequiredViewAsType(source, R.id.rl_yijian, "field 'rl_yijian'", RelativeLayout.class);
        target.rl_kefu = Utils.findRequiredViewAsType(source, R.id.rl_kefu, "field 'rl_kefu'", RelativeLayout.class);
        target.rl_shop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rl_shop'", RelativeLayout.class);
        target.iv_shop_title = Utils.findRequiredViewAsType(source, R.id.iv_shop_title, "field 'iv_shop_title'", ImageView.class);
        target.tv_shop_title = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tv_shop_title'", TextView.class);
        // tv_vip_time and tv_open_vip use the same ids as MeFragment's fields of the same names.
        target.tv_vip_time = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tv_vip_time'", TextView.class);
        target.tv_open_vip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'tv_open_vip'", TextView.class);
        target.me_nick_name = Utils.findRequiredViewAsType(source, R.id.me_nick_name, "field 'me_nick_name'", TextView.class);
        target.ll_member_two = Utils.findRequiredViewAsType(source, R.id.ll_member_two, "field 'll_member_two'", LinearLayout.class);
        target.iv_sign_in = Utils.findRequiredViewAsType(source, R.id.iv_sign_in, "field 'iv_sign_in'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewMeFragment target = this.target;
        // Throws on a second call, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the fragment holds no views once
        // the binding is released.
        target.iv_me_header = null;
        target.tv_attention = null;
        target.tv_me_money = null;
        target.tv_me_time = null;
        target.rl_sign = null;
        target.tv_user = null;
        target.tv_fans = null;
        target.tv_name = null;
        target.rl_member = null;
        target.rl_share = null;
        target.rl_lishi = null;
        target.rl_mydown = null;
        target.img_setting = null;
        target.rl_comment = null;
        target.rl_yijian = null;
        target.rl_kefu = null;
        target.rl_shop = null;
        target.iv_shop_title = null;
        target.tv_shop_title = null;
        target.tv_vip_time = null;
        target.tv_open_vip = null;
        target.me_nick_name = null;
        target.ll_member_two = null;
        target.iv_sign_in = null;
    }
}
