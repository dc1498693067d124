/*
 * Fills the activity's @BindView fields by looking up each id under a root view and casting the
 * view to the field's declared type. The one-argument constructor uses the window's decor view as
 * that root. unbind sets every field back to null, and a second call throws instead of passing
 * silently.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VoiceDetailsActivity_ViewBinding implements Unbinder
{
    /**
     * Becomes null after unbind, which marks the bindings as cleared.
     */
    private VoiceDetailsActivity target;

    @UiThread
    public VoiceDetailsActivity_ViewBinding(VoiceDetailsActivity target){
        // The decor view contains the whole content view, so this must run after setContentView,
        // as the activity's ButterKnife.bind call does.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public VoiceDetailsActivity_ViewBinding(VoiceDetailsActivity target,View source)
    {
        this.target = target;
        // Each lookup fails with an error that names the field in the description string if the id
        // is missing or the view has the wrong type.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_book_path, "field 'mIvPic'", ImageView.class);
        target.mTvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'mTvBookName'", TextView.class);
        target.mTvBookAuthorOther = Utils.findRequiredViewAsType(source, R.id.tv_book_name_author, "field 'mTvBookAuthorOther'", TextView.class);
        target.mTvBookStatus = Utils.findRequiredViewAsType(source, R.id.tv_book_status, "field 'mTvBookStatus'", TextView.class);
        target.mTvBookShujiaNum = Utils.findRequiredViewAsType(source, R.id.novel_detail_shujia, "field 'mTvBookShujiaNum'", TextView.class);
        target.mTvBookDownNum = Utils.findRequiredViewAsType(source, R.id.novel_detail_down, "field 'mTvBookDownNum'", TextView.class);
        target.mTvBookClick = Utils.findRequiredViewAsType(source, R.id.novel_detail_click, "field 'mTvBookClick'", TextView.class);
        target.mTvBookIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvBookIntro'", TextView.class);
        target.mTvBookNameHeader = Utils.findRequiredViewAsType(source, R.id.novel_detail_book_name, "field 'mTvBookNameHeader'", TextView.class);
        target.mTvVoiceStartTing = Utils.findRequiredViewAsType(source, R.id.tv_voice_start_ting, "field 'mTvVoiceStartTing'", TextView.class);
        target.mLlVoiceAddShelf = Utils.findRequiredViewAsType(source, R.id.ll_voice_add_shelf, "field 'mLlVoiceAddShelf'", LinearLayout.class);
        target.mLlVoiceAddShelfCom = Utils.findRequiredViewAsType(source, R.id.ll_voice_add_shelf_com, "field 'mLlVoiceAddShelfCom'", LinearLayout.class);
        target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvShare'", ImageView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        VoiceDetailsActivity target = this.target;
        // A second unbind reaches this throw because target was already set to null.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first sets the cleared mark. The assignments below stop the activity
        // from keeping its views after unbinding.
        this.target = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.appBarLayout = null;
        target.toolbar = null;
        target.collapsingToolbarLayout = null;
        target.mIvPic = null;
        target.mTvBookName = null;
        target.mTvBookAuthorOther = null;
        target.mTvBookStatus = null;
        target.mTvBookShujiaNum = null;
        target.mTvBookDownNum = null;
        target.mTvBookClick = null;
        target.mTvBookIntro = null;
        target.mTvBookNameHeader = null;
        target.mTvVoiceStartTing = null;
        target.mLlVoiceAddShelf = null;
        target.mLlVoiceAddShelfCom = null;
        target.mIvShare = null;
        target.iv_back = null;
    }
}
