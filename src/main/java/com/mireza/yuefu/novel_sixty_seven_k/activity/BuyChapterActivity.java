/*
 * Shows the purchase screen for one locked chapter and runs its purchase over EventBus. The album
 * and chapter list arrive in a sticky EventGoBuy that is consumed on registration. The "buy"
 * button asks NovelModel to buy the chapter. A successful purchase event starts a download of the
 * chapter's content, and a successful download posts EventBuyChapterPayOk and closes the screen.
 * The buySuccess flag ties these steps together: finish() posts EventReadContentIOE whenever the
 * screen closes without a completed download.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseSwipeNoFragmentActivity;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.BuyChapterPopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.customview.readBook_inter.read.FileUtils;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBuyChapter;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBuyChapterIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBuyChapterPayOk;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventGoBuy;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventReadContentByPath;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventReadContentByPathIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventReadContentIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookContent;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDownload;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.read.Album;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购买章节
 * */
public class BuyChapterActivity extends BaseSwipeNoFragmentActivity{
    /**
     * Becomes true only once the bought chapter's content has downloaded. finish() reads it to
     * decide whether to post a failure event.
     */
    boolean buySuccess = false;

    ArrayList<BookContent> list_chapters;
    /**
     * Filled only by onEventGoBuy. setShow and every click handler dereference it.
     */
    Album album;

    @BindView(R.id.ll_buy_top_back)
    LinearLayout ll_buy_top_back;
    @BindView(R.id.tv_buy_top_title)
    TextView tv_buy_top_title;
    @BindView(R.id.tv_buy_top_chapter_name)
    TextView tv_buy_top_chapter_name;
    @BindView(R.id.tv_buy_chapter_content)
    TextView tv_buy_chapter_content;
    @BindView(R.id.tv_buy_price)
    TextView tv_buy_price;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.ll_auto_pay)
    LinearLayout ll_auto_pay;
    @BindView(R.id.iv_auto_pay)
    ImageView iv_auto_pay;
    @BindView(R.id.bt_buy)
    Button bt_buy;
    @BindView(R.id.bt_buy_all)
    Button bt_buy_all;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullLightStatus(this);//状态栏
        setContentView(R.layout.activity_buy_chapter);
        unbind = ButterKnife.bind(this);//绑定控件
        // Must come before setShow, which dereferences album. album is assigned only when the
        // sticky EventGoBuy is delivered, so that event must already be posted and handed over
        // during this registration.
        EventBusUtil.register(this);//注册于解绑
        setShow();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops later purchase or download events from reaching an activity
        // whose views are being released.
        EventBusUtil.unregister(this);//注册于解绑
        super.onDestroy();
        unbind.unbind();
    }

    /**
     设置展示
     */
    private void setShow(){
        tv_buy_top_title.setText(album.getAlbum_name());
        tv_buy_top_chapter_name.setText(album.getAlbumInfo().getChapter_name());
        String content = album.getAlbumInfo().getChapter_content();
        // Trims the preview to 100 characters. A 250-character chapter shows its first 100 plus
        // "...", and a 40-character chapter shows all 40 plus "...", since the ellipsis is always
        // appended.
        if(content.length() > 100){
            content = content.substring(0, 100);
        }
        tv_buy_chapter_content.setText(content+"...");
        tv_buy_price.setText(album.getPrice());
        tv_total_price.setText(album.getCount_coin());

        // The auto-pay flag is stored per user and per album under "auto_pay" + uid + album id,
        // defaulting to "0". Any value other than "0" shows as checked.
        String auto_pay = SharedPrefsUtil.getValue("auto_pay"+SharedPrefsUtil.getValue("uid", "")+album.getAlbum_id(), "0");
        if("0".equals(auto_pay)){
            iv_auto_pay.setImageResource(R.drawable.pay_unchecked);
        }else{
            iv_auto_pay.setImageResource(R.drawable.pay_checked);
        }
    }

    /**
     设置监听
     */
    private void setListeners(){
        //关闭
        ll_buy_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //自动订阅
        ll_auto_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String uid = SharedPrefsUtil.getValue("uid", "");
                String auto_pay = "0";
                // Toggles the stored flag. A stored "0" becomes "1" and shows checked, and
                // anything else is written back as "0" and shows unchecked.
                if("0".equals(SharedPrefsUtil.getValue("auto_pay"+uid+album.getAlbum_id(), "0"))){
                    iv_auto_pay.setImageResource(R.drawable.pay_checked);
                    auto_pay = "1";
                }else{
                    iv_auto_pay.setImageResource(R.drawable.pay_unchecked);
                }
                SharedPrefsUtil.putValue("auto_pay"+uid+album.getAlbum_id(), auto_pay);
            }
        });

        //订阅本章
        bt_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String uid = SharedPrefsUtil.getValue("uid", "");
                // An empty uid means no user is stored. The login screen opens instead, and no
                // purchase request is sent.
                if("".equals(uid)){
                    //去登录
                    Intent intent = new Intent(BuyChapterActivity.this,
                            LoginActivity.class);
                    BuyChapterActivity.this.startActivity(intent);
                    return;
                }

                // The result comes back as EventBuyChapter or EventBuyChapterIOE, handled below.
                NovelModel.getInstance().buyChapter(album.getAlbum_id(),
                        album.getChapter_id(), 1, null);
            }
        });

        //批量订阅按钮
        bt_buy_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the full chapter list and album to the popup, which is shown anchored to
                // the bottom of the clicked button's window.
                new BuyChapterPopupWindow(BuyChapterActivity.this, list_chapters, album).showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    /**
     购买
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBuyChapter(EventBuyChapter event){
        int status = event.getStatus();
        switch (status){
            case 1://本章订阅
                String album_id = event.getAlbum_id();
                // Only the first element of the event's list is used, cast to BookDownload. Its
                // position selects the local chapter file and its path is the download source.
                BookDownload bookDownload = (BookDownload) event.getList().get(0);
                int position = bookDownload.getPosition();
                String path = bookDownload.getPath();
                String file_path = FileUtils.getChapterFile(album_id, position).getAbsolutePath();
                // The final 2 matches the only statusClass that the download handlers below act
                // on.
                NovelModel.getInstance().getReadContentByPath(path, file_path,
                        0, position, 2);
                break;
            case 2:
                break;
        }
    }

    /**
     购买失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBuyChapterIOE(EventBuyChapterIOE event){
        int status = event.getStatus();
        switch (status){
            case 1://本章订阅
                // Keeps the flag false, so leaving the screen still posts the failure event.
                buySuccess = false;
                break;
            case 2:
                break;
        }
    }

    /**
     * 章节下载成功 本章订阅
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReadContentByPath(EventReadContentByPath event){
        int statusClass = event.getStatusClass();
        switch (statusClass){
            case 2:
                // Set before finish() so that finish() skips the failure event for this successful
                // purchase.
                buySuccess = true;
                // Announces the completed purchase before closing, so listeners hear of success
                // instead of failure.
                EventBus.getDefault().post(new EventBuyChapterPayOk());
                finish();
                break;
        }
    }

    /**
     * 章节下载失败
     * */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEventReadContentByPathIOE(EventReadContentByPathIOE event){
        int statusClass = event.getStatusClass();
        switch (statusClass){
            case 2:
                buySuccess = false;
                break;
        }
    }

    /**
     获取购买对象
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventGoBuy(EventGoBuy eventGoBuy){
        list_chapters = eventGoBuy.getList_chapters();
        album = eventGoBuy.getAlbum();
        // Removing the sticky event means it is consumed once, so a later instance of this screen
        // cannot pick up this album again.
        EventBus.getDefault().removeStickyEvent(EventGoBuy.class);
    }

    @Override
    public void finish() {
        // Any call to finish() without a completed download, including the close button, posts
        // EventReadContentIOE(0, 0) so waiting code learns the chapter was not obtained.
        if(!buySuccess){
            EventBus.getDefault().post(new EventReadContentIOE(0, 0));
        }
        super.finish();
    }
}
