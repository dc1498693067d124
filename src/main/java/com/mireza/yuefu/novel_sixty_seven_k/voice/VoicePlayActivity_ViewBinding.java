/*
 * Connects VoicePlayActivity's view fields to the views of its layout and wires seven of those
 * views to the activity's onViewClicked. The constructor must run after the activity's layout is
 * in place: each lookup goes through ButterKnife's Utils, which fails with an exception naming the
 * field when an id is not found or the view has another type. The binding keeps the activity and
 * the seven clicked views. unbind uses them to null every field and detach every listener, and it
 * may run only once.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mireza.yuefu.novel_sixty_seven_k.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * This binds each annotated view field of VoicePlayActivity by id, sends the clicks of the seven
 * @OnClick views to onViewClicked, and clears both again in unbind.
 */
public class VoicePlayActivity_ViewBinding implements Unbinder
{
    /**
     * Set by the constructor and cleared first thing in unbind, so it also marks whether the
     * bindings are still live.
     */
    private VoicePlayActivity target;
    /**
     * The seven views given click listeners, kept so that unbind can detach each listener; the
     * other bound views need no such field.
     */
    private View view_ll_speed1;
    private View view_iv_play_or_pause;
    private View view_ll_speed2;
    private View view_iv_alarm;
    private View view_iv_next;
    private View view_iv_pre;
    private View view_iv_play;

    @UiThread
    public VoicePlayActivity_ViewBinding(VoicePlayActivity target){
        // Uses the window's decor view as the root to search, so every id is looked up across the
        // whole window.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public VoicePlayActivity_ViewBinding(final VoicePlayActivity target,View source)
    {
        this.target = target;
        // Reused for each clicked view: it is found once as a plain View, then cast to its field
        // type, stored, and given its listener.
        View view;
        // Views with no click handling are found and cast in one call; the quoted text only feeds
        // the error message.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", AppCompatSeekBar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.mTimePlayed = Utils.findRequiredViewAsType(source, R.id.music_duration_played, "field 'mTimePlayed'", TextView.class);
        target.mDuration = Utils.findRequiredViewAsType(source, R.id.music_duration, "field 'mDuration'", TextView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_voice_play_book_title, "field 'mTvTitle'", TextView.class);
        target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.ivPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
        target.tv_how_much_ji = Utils.findRequiredViewAsType(source, R.id.tv_how_much_ji, "field 'tv_how_much_ji'", TextView.class);
        // The description names both the field and the method, since a missing view breaks both.
        view = Utils.findRequiredView(source, R.id.iv_pre, "field 'ivPre' and method 'onViewClicked'");
        target.ivPre = Utils.castView(view, R.id.iv_pre, "field 'ivPre'", ImageView.class);
        view_iv_pre = view;
        // DebouncingOnClickListener drops further clicks, on any view it wires, until a runnable
        // posted on the first click re-enables them; the first click is passed to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every one of the seven views lands in this same method with itself as the
                // argument, so telling them apart falls to the activity.
                target.onViewClicked(p0);
            }
        });
        // Same four steps for iv_next: find, cast into its field, keep for unbind, attach the
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
        target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
        view_iv_next = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_alarm, "field 'ivAlarm' and method 'onViewClicked'");
        target.ivAlarm = Utils.castView(view, R.id.iv_alarm, "field 'ivAlarm'", ImageView.class);
        view_iv_alarm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name ivHeadPlayPause differs from the id iv_play_or_pause; the error text uses
        // the field name.
        view = Utils.findRequiredView(source, R.id.iv_play_or_pause, "field 'ivHeadPlayPause' and method 'onViewClicked'");
        target.ivHeadPlayPause = Utils.castView(view, R.id.iv_play_or_pause, "field 'ivHeadPlayPause'", ImageView.class);
        view_iv_play_or_pause = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain lookups may sit between click bindings; the order only matters in that every field
        // is set before the constructor returns.
        target.tv_speed_num = Utils.findRequiredViewAsType(source, R.id.tv_speed_num, "field 'tv_speed_num'", TextView.class);
        target.tv_speed_num_2 = Utils.findRequiredViewAsType(source, R.id.tv_speed_num_2, "field 'tv_speed_num_2'", TextView.class);
        // ivPlay and ivHeadPlayPause are separate views with separate listeners, and both are sent
        // to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
        target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        view_iv_play = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two speed controls are LinearLayouts, so the click lands on the whole row, not only
        // on its text.
        view = Utils.findRequiredView(source, R.id.ll_speed1, "field 'llSpeed1' and method 'onViewClicked'");
        target.llSpeed1 = Utils.castView(view, R.id.ll_speed1, "field 'llSpeed1'", LinearLayout.class);
        view_ll_speed1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_speed2, "field 'llSpeed2' and method 'onViewClicked'");
        target.llSpeed2 = Utils.castView(view, R.id.ll_speed2, "field 'llSpeed2'", LinearLayout.class);
        view_ll_speed2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_time_display = Utils.findRequiredViewAsType(source, R.id.tv_time_display, "field 'tv_time_display'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_book_name_header = Utils.findRequiredViewAsType(source, R.id.tv_book_name_header, "field 'tv_book_name_header'", TextView.class);
        target.mIvPath = Utils.findRequiredViewAsType(source, R.id.iv_book_path, "field 'mIvPath'", ImageView.class);
        target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        target.mLlAddShelf = Utils.findRequiredViewAsType(source, R.id.ll_add_voice_shelf, "field 'mLlAddShelf'", LinearLayout.class);
        target.mLlRemoveShelf = Utils.findRequiredViewAsType(source, R.id.ll_remove_voice_shelf, "field 'mLlRemoveShelf'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Read into a local before the field is cleared, so the activity's fields can still be
        // reached while this.target is already null.
        VoicePlayActivity target = this.target;
        if (target == null)
        {
            // A second call ends here rather than touching views that were already released.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the views, so a repeated call hits the check above even if something
        // below throws.
        this.target = null;
        // Nulling each field lets the activity drop its hold on the view tree once the views go
        // away.
        target.viewPager = null;
        target.magicIndicator = null;
        target.seekbar = null;
        target.appBarLayout = null;
        target.mTimePlayed = null;
        target.mDuration = null;
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvIntro = null;
        target.tvTitle = null;
        target.tv_status = null;
        target.ivPic1 = null;
        target.tv_how_much_ji = null;
        target.ivPre = null;
        target.ivNext = null;
        target.ivAlarm = null;
        target.ivHeadPlayPause = null;
        target.tv_speed_num = null;
        target.tv_speed_num_2 = null;
        target.ivPlay = null;
        target.llSpeed1 = null;
        target.llSpeed2 = null;
        target.tv_time_display = null;
        target.toolbar = null;
        target.tv_book_name_header = null;
        target.mIvPath = null;
        target.mIvShare = null;
        target.mLlAddShelf = null;
        target.mLlRemoveShelf = null;
        // Detaching the listeners removes the views' references to listeners that capture the
        // activity; these fields are then nulled.
        view_ll_speed1.setOnClickListener(null);
        view_ll_speed1 = null;
        view_iv_play_or_pause.setOnClickListener(null);
        view_iv_play_or_pause = null;
        view_ll_speed2.setOnClickListener(null);
        view_ll_speed2 = null;
        view_iv_alarm.setOnClickListener(null);
        view_iv_alarm = null;
        view_iv_next.setOnClickListener(null);
        view_iv_next = null;
        view_iv_pre.setOnClickListener(null);
        view_iv_pre = null;
        view_iv_play.setOnClickListener(null);
        view_iv_play = null;
    }
}
