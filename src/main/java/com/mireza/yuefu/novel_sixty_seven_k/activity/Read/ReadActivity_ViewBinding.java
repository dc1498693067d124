/*
 * Looks up each of the reader screen's views by resource id and stores it in the matching field of
 * a ReadActivity, then clears those fields again on unbind. One constructor searches from the
 * activity's window decor view; the other searches from any root view. After construction every
 * listed field holds a view of its declared type. unbind may run only once: a second call finds
 * the target already cleared and throws.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.Read;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.page.PageView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;

public class ReadActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between binding and unbinding. It is null after unbind, which is how a
     * repeated unbind is detected.
     */
    private ReadActivity target;

    /**
     * Searches the whole window through its decor view, so the activity's content view must
     * already be set or the required lookups fail.
     */
    @UiThread
    public ReadActivity_ViewBinding(ReadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. ButterKnife's Utils throws IllegalStateException when an id is
     * absent under source or the view is not of the given class, and the quoted field name goes
     * into that message. A layout change that drops or retypes any of these ids therefore fails
     * here, at construction, not at a later click.
     */
    @UiThread
    public ReadActivity_ViewBinding(ReadActivity target, View source) {
        this.target = target;

        target.loadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'loadView'", LoadView.class);
        target.mDlSlide = Utils.findRequiredViewAsType(source, R.id.read_dl_slide, "field 'mDlSlide'", DrawerLayout.class);
        target.mAblTopMenu = Utils.findRequiredViewAsType(source, R.id.read_abl_top_menu, "field 'mAblTopMenu'", AppBarLayout.class);
        target.mTvCommunity = Utils.findRequiredViewAsType(source, R.id.read_tv_community, "field 'mTvCommunity'", TextView.class);
        target.mTvBrief = Utils.findRequiredViewAsType(source, R.id.read_tv_brief, "field 'mTvBrief'", TextView.class);
        target.mPvPage = Utils.findRequiredViewAsType(source, R.id.read_pv_page, "field 'mPvPage'", PageView.class);
        target.mTvPageTip = Utils.findRequiredViewAsType(source, R.id.read_tv_page_tip, "field 'mTvPageTip'", TextView.class);
        target.mTvBookMark = Utils.findRequiredViewAsType(source, R.id.tvBookMark, "field 'mTvBookMark'", TextView.class);
        target.mLlBottomMenu = Utils.findRequiredViewAsType(source, R.id.read_ll_bottom_menu, "field 'mLlBottomMenu'", LinearLayout.class);
        target.mTvPreChapter = Utils.findRequiredViewAsType(source, R.id.read_tv_pre_chapter, "field 'mTvPreChapter'", TextView.class);
        target.mSbChapterProgress = Utils.findRequiredViewAsType(source, R.id.read_sb_chapter_progress, "field 'mSbChapterProgress'", SeekBar.class);
        target.mTvNextChapter = Utils.findRequiredViewAsType(source, R.id.read_tv_next_chapter, "field 'mTvNextChapter'", TextView.class);
        target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.read_tv_category, "field 'mTvCategory'", TextView.class);
        target.mTvNightMode = Utils.findRequiredViewAsType(source, R.id.read_tv_night_mode, "field 'mTvNightMode'", TextView.class);
        target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.read_tv_setting, "field 'mTvSetting'", TextView.class);
        // The ListView field is looked up under read_iv_category, so any rename in the layout or
        // here must keep the two matched.
        target.mLvCategory = Utils.findRequiredViewAsType(source, R.id.read_iv_category, "field 'mLvCategory'", ListView.class);
        target.mTvProtecEye = Utils.findRequiredViewAsType(source, R.id.read_tv_protect_eye, "field 'mTvProtecEye'", TextView.class);
        target.flRoot = Utils.findRequiredViewAsType(source, R.id.fr_root, "field 'flRoot'", FrameLayout.class);
        target.mRlTingBtn = Utils.findRequiredViewAsType(source, R.id.rl_ting_btn, "field 'mRlTingBtn'", RelativeLayout.class);
        target.mIvBtn = Utils.findRequiredViewAsType(source, R.id.iv_btn, "field 'mIvBtn'", ImageView.class);
        target.mIvTing = Utils.findRequiredViewAsType(source, R.id.iv_tingshu, "field 'mIvTing'", ImageView.class);
        target.mRlTing = Utils.findRequiredViewAsType(source, R.id.ll_iv_tingshu, "field 'mRlTing'", LinearLayout.class);
        target.mLlDownLoad = Utils.findRequiredViewAsType(source, R.id.ll_iv_down_load, "field 'mLlDownLoad'", LinearLayout.class);
        target.mLlMore = Utils.findRequiredViewAsType(source, R.id.ll_iv_more, "field 'mLlMore'", LinearLayout.class);
        target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu_1, "field 'llMenu'", LinearLayout.class);
    }

    /**
     * Reads and clears target before nulling the fields, so a second call throws
     * IllegalStateException instead of silently repeating. Nulling each field drops the activity's
     * references to its views, and the activity must not use them after this.
     */
    @Override
    @CallSuper
    public void unbind() {
        ReadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadView = null;
        target.mDlSlide = null;
        target.mAblTopMenu = null;
        target.mTvCommunity = null;
        target.mTvBrief = null;
        target.mPvPage = null;
        target.mTvPageTip = null;
        target.mTvBookMark = null;
        target.mLlBottomMenu = null;
        target.mTvPreChapter = null;
        target.mSbChapterProgress = null;
        target.mTvNextChapter = null;
        target.mTvCategory = null;
        target.mTvNightMode = null;
        target.mTvSetting = null;
        target.mLvCategory = null;
        target.mTvProtecEye = null;
        target.flRoot = null;
        target.mRlTingBtn = null;
        target.mIvBtn = null;
        target.mIvTing = null;
        target.mRlTing = null;
        target.mLlDownLoad = null;
        target.mLlMore = null;
        target.llMenu = null;
    }
}
