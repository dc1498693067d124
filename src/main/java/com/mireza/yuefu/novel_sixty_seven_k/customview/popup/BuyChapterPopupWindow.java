/*
 * Shows a bottom popup where the reader buys the current chapter, or a bundle of the chapters that
 * follow it, with 阅币 coins. The constructor inflates the layout, binds the views and fills the
 * header texts from the Album. It then builds the purchase tiers with getBuMenu and hands them to
 * a three-column grid adapter. Showing the popup dims the host activity window, and dismissing it
 * unbinds the views, restores full opacity and then calls the custom dismiss listener. Tapping buy
 * posts an EventMassDownloadBuy on the default EventBus carrying the selected tier's album id,
 * chapter ids and positions; the download itself is left to whoever receives that event.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.buyChapter.MassDownloadPopAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.entity.BuyChapter;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventMassDownloadBuy;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookContent;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.read.Album;
import com.mireza.yuefu.novel_sixty_seven_k.model.read_book.DownloadBookService3;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BuyChapterPopupWindow extends PopupWindow {
    @BindView(R.id.tv_start_chapter)
    TextView tv_start_chapter;
    @BindView(R.id.rv_buy_item)
    RecyclerView rv_buy_item;
    @BindView(R.id.tv_coin_count)
    TextView tv_coin_count;
    @BindView(R.id.ll_auto_pay)
    LinearLayout ll_auto_pay;
    @BindView(R.id.iv_auto_pay)
    ImageView iv_auto_pay;
    @BindView(R.id.tv_buy_money)
    TextView tv_buy_money;
    @BindView(R.id.bt_buy)
    Button bt_buy;

    /**
     * Holds the ButterKnife binding. dismiss sets it to null after the first unbind, because a
     * second unbind call on the binding throws.
     */
    private Unbinder unbind;
    Activity context;
    /**
     * Cached chapter count, used as the exclusive upper bound of every tier loop in getBuMenu.
     */
    int size;
    /**
     * The full chapter list, indexed from 0, while album.getPosition() counts from 1.
     */
    List<BookContent> list_chapters;
    /**
     * Supplies the current chapter's 1-based position, its id and price, the album id and the coin
     * balance shown in the header.
     */
    Album album;

    /**
     * Preconditions: list_chapters is non-null and album.getPosition() lies between 1 and
     * list_chapters.size(). Otherwise the header lookup and the tier loops throw
     * IndexOutOfBoundsException.
     */
    public BuyChapterPopupWindow(Activity context,List<BookContent> list_chapters,Album album) {
        super(context);
        this.context=context;
        this.album=album;
        this.size=list_chapters.size();
        this.list_chapters=list_chapters;
        // The layout is inflated with no parent, so the root's layout params are not applied;
        // width and height are set explicitly below instead.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_buy_chapter,null);
        setContentView(view);
        //绑定 ButterKnife
        unbind = ButterKnife.bind(this, view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        // A non-null background drawable is set so that, together with focus and outside
        // touchability, taps outside the popup and the back key can close it.
        setBackgroundDrawable(new ColorDrawable(0x55000000));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.Animation_up_down);

        // This is PopupWindow's own listener. The custom OnDismissListener declared further down
        // is a separate overload that is only invoked from here, after the window alpha has been
        // restored.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
                if (onDismissListener!=null){
                    onDismissListener.onDismiss();
                }
            }
        });
        // Subtracting 1 turns the 1-based position into a list index. For example, position 5
        // reads the title of list_chapters.get(4).
        tv_start_chapter.setText("起始章节: "+list_chapters.get(album.getPosition()-1).getTitle());
        tv_coin_count.setText(album.getCount_coin()+" 阅币");
        tv_buy_money.setText(album.getPrice()+" 阅币");

        // Draws the checkbox from the stored preference before the toggle is attached, so the
        // first frame matches the saved state.
        setAutoPay();
        ll_auto_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference key is "auto_pay" plus uid plus album id, so the setting is kept
                // per user and per album. "1" means on, and any other value, including the default
                // "0", means off. A click flips the value and redraws the icon.
                String uid = SharedPrefsUtil.getValue("uid", "");
                if ("1".equals(SharedPrefsUtil.getValue("auto_pay" + uid + album.getAlbum_id(), "0"))){
                    SharedPrefsUtil.putValue("auto_pay" + uid + album.getAlbum_id(), "0");
                }else {
                    SharedPrefsUtil.putValue("auto_pay" + uid + album.getAlbum_id(), "1");
                }
                setAutoPay();
            }
        });
        // Declared final because the item-click and buy listeners below read it. Index 0 is always
        // the single-chapter tier.
        final List<BuyChapter> list_buy=getBuMenu();
        //设置RecycleView网格布局
        StaggeredGridLayoutManager layoutManager_stag = new StaggeredGridLayoutManager(3 , StaggeredGridLayoutManager.VERTICAL);
        rv_buy_item.setLayoutManager(layoutManager_stag);
        //设置适配器
        final MassDownloadPopAdapter adapter = new MassDownloadPopAdapter(list_buy,context);
        //添加item的装饰
        rv_buy_item.addItemDecoration(adapter.new MyItemDecoration(context));
        rv_buy_item.setAdapter(adapter);
        adapter.setOnItemClickListener(new MassDownloadPopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // A tap on the tier that is already selected is ignored. Any other tap shows that
                // tier's total price, moves the selection and rebinds the whole grid so the old
                // highlight clears.
                int selectedPosition = adapter.getSelectedPosition();
                if (selectedPosition == position){
                    return;
                }
                tv_buy_money.setText(list_buy.get(position).getTotalPrice()+"阅币");
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            }
        });
        bt_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one download may run at a time. The static busy flag is checked first, and
                // the popup stays open if it is set.
                if (DownloadBookService3.isBusy){
                    CustomToast.INSTANCE.showToast(context,"已有下载任务，请稍后再试",0);
                }else {
                    String uid = SharedPrefsUtil.getValue("uid", "");
                    // An empty stored uid means nobody is logged in. The method returns before
                    // dismiss, so the popup stays open for another try.
                    if ("".equals(uid)){
                        CustomToast.INSTANCE.showToast(context,"请登录后重试",0);
                        return;
                    }
                    // The popup is dismissed before the event is posted. list_buy and adapter are
                    // captured locals, so they are still readable after dismiss has cleared the
                    // bound views.
                    dismiss();
                    BuyChapter buyChapter = list_buy.get(adapter.getSelectedPosition());
                    String album_id = buyChapter.getAlbum_id();
                    String chapter_id = buyChapter.getChapter_id();
                    String position = buyChapter.getPosition();
                    // For the first tier, chapter_id and position carry a single value; for bundle
                    // tiers they carry comma-joined lists in chapter order. The trailing 3 is
                    // passed through unchanged.
                    EventBus.getDefault().post(new EventMassDownloadBuy(album_id,chapter_id,position,3));
                }
            }
        });
    }

    /**
     * Optional callback, run after the popup closes and the activity's opacity is restored. A null
     * value is skipped.
     */
    OnDismissListener onDismissListener;
    public interface OnDismissListener{
        void onDismiss();
    }
    /**
     * Overloads PopupWindow.setOnDismissListener by parameter type, so a caller passing this
     * interface replaces only the callback and not the platform listener.
     */
    public void setOnDismissListener(OnDismissListener onDismissListener){
        this.onDismissListener=onDismissListener;
    }
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.5f;
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        if (unbind != null) {
            unbind.unbind();
            unbind = null;
        }
        super.dismiss();
    }

    /**
     * Reads the same per-user, per-album key that the auto-pay toggle writes, and picks the
     * checked or unchecked icon.
     */
    private void setAutoPay(){
        String uid = SharedPrefsUtil.getValue("uid", "");
        // 自动购买
        if ("1".equals(SharedPrefsUtil.getValue("auto_pay" + uid + album.getAlbum_id(), "0"))){
            iv_auto_pay.setImageResource(R.drawable.pay_checked);
        }else {
            iv_auto_pay.setImageResource(R.drawable.pay_unchecked);
        }
    }

    /**
     * Builds the tier list in this order: "购买本章", then each fixed-size bundle that fits, then
     * "后全部章节". Each bundle entry holds comma-joined chapter ids and positions plus the summed
     * price, formatted from a double such as "12.0".
     */
    private List<BuyChapter> getBuMenu(){
        List<BuyChapter> list=new ArrayList<>();
        int position = album.getPosition();
        // The single-chapter tier uses the album's current chapter id and price directly, not
        // values read from list_chapters.
        BuyChapter bChapter=new BuyChapter("购买本章",album.getAlbum_id(),album.getChapter_id(),album.getPrice(),""+position);
        list.add(bChapter);
        // Counts the chapters after the current one. For example, size 30 and position 5 give 25.
        int remain_chapter=size-position;
        // The current chapter is the last one, so only the single-chapter tier is offered.
        if (size==position){
            return list;
        }
        //不足10章 购买后全部
        if (remain_chapter<10){
            double count_remain_yuebi=0;
            String chapter_ids="";
            String chapter_positions="";
            for (int i = position-1; i < size; i++) {
                BookContent book = list_chapters.get(i);
                String id = book.getId();
                String position1 = String.valueOf(book.getPosition());
                chapter_ids=chapter_ids+id+",";
                chapter_positions=chapter_positions+position1+",";
                // Double.parseDouble throws on a null or non-numeric price string, which would
                // abort the popup's constructor.
                double parseDouble=Double.parseDouble(book.getYuebi_comparatively());
                count_remain_yuebi=count_remain_yuebi+parseDouble;
            }
            // The guard keeps substring from running on an empty string. The trailing comma is
            // then cut off both lists, turning "a,b," into "a,b".
            if (!"".equals(chapter_ids)){
                chapter_ids=chapter_ids.substring(0,chapter_ids.lastIndexOf(","));
                chapter_positions=chapter_positions.substring(0,chapter_positions.lastIndexOf(","));
                BuyChapter bChapter_remain=new BuyChapter("后全部章节",album.getAlbum_id(),chapter_ids,""+count_remain_yuebi,chapter_positions);
                list.add(bChapter_remain);
            }
        }else if (remain_chapter>=10 && remain_chapter<50){
            //>=10  不足50 购买后10章  购买后全部
            double count_10_yuebi=0;
            double count_remain_yuebi=0;
            String chapter_ids_10="";
            String chapter_positions_10="";
            String chapter_ids_remain="";
            String chapter_positions_remain="";
            for (int i = position-1; i < size; i++) {
                BookContent book = list_chapters.get(i);
                // i starts at position-1, so i-position starts at -1. The test "< 9" admits i up
                // to position+8, which is exactly 10 chapters counting the current one. With
                // position 5, indexes 4 through 13 go into this bundle.
                if ((i-position)<9) {
                    String id = book.getId();
                    String position1 = String.valueOf(book.getPosition());
                    chapter_ids_10=chapter_ids_10+id+",";
                    chapter_positions_10=chapter_positions_10+position1+",";
                    double parseDouble=Double.parseDouble(book.getYuebi_comparatively());
                    count_10_yuebi=count_10_yuebi+parseDouble;
                }
                // Every chapter from the current one to the end also goes into the all-remaining
                // bundle. With size 30 and position 5, that is 26 chapters.
                String id = book.getId();
                String position1 = String.valueOf(book.getPosition());
                chapter_ids_remain=chapter_ids_remain+id+",";
                chapter_positions_remain=chapter_positions_remain+position1+",";
                double parseDouble=Double.parseDouble(book.getYuebi_comparatively());
                count_remain_yuebi=count_remain_yuebi+parseDouble;
            }
            if (!"".equals(chapter_ids_10)){
                chapter_ids_10=chapter_ids_10.substring(0,chapter_ids_10.lastIndexOf(","));
                chapter_positions_10=chapter_positions_10.substring(0,chapter_positions_10.lastIndexOf(","));
                BuyChapter bChapter_10=new BuyChapter("后10章",album.getAlbum_id(),chapter_ids_10,""+count_10_yuebi,chapter_positions_10);
                list.add(bChapter_10);
            }
            if (!"".equals(chapter_ids_remain)){
                chapter_ids_remain=chapter_ids_remain.substring(0,chapter_ids_remain.lastIndexOf(","));
                chapter_positions_remain=chapter_positions_remain.substring(0,chapter_positions_remain.lastIndexOf(","));
                BuyChapter bChapter_remain=new BuyChapter("后全部章节",album.getAlbum_id(),chapter_ids_remain,""+count_remain_yuebi,chapter_positions_remain);
                list.add(bChapter_remain);
            }
        }else if (remain_chapter<100 && remain_chapter>=50){
            double count_10_yuebi=0;
            double count_50_yuebi=0;
            double count_remain_yuebi=0;
            String chapter_ids_10="";
            String chapter_positions_10="";
            String chapter_ids_50="";
            String chapter_positions_50="";
            String chapter_ids_remain="";
            String chapter_positions_remain="";
            for (int i = position-1; i < size; i++) {
                BookContent book = list_chapters.get(i);
                if ((i-position)<9) {
                    String id = book.getId();
                    String position1 = String.valueOf(book.getPosition());
                    chapter_ids_10=chapter_ids_10+id+",";
                    chapter_positions_10=chapter_positions_10+position1+",";
                    double parseDouble=Double.parseDouble(book.getYuebi_comparatively());
                    count_10_yuebi=count_10_yuebi+parseDouble;
                }
                // The test "< 49" admits i up to position+48, which gives 50 chapters counting the
                // current one.
                if ((i-position)<49) {
                    String id = book.getId();
                    String position1 = String.valueOf(book.getPosition());
                    chapter_ids_50=chapter_ids_50+id+",";
                    chapter_positions_50=chapter_positions_50+position1+",";
                    double parseDouble=Double.parseDouble(book.getYuebi_comparatively());
                    count_50_yuebi=count_50_yuebi+parseDouble;
                }
                String id = book.getId();
                String position1 = String.valueOf(book.getPosition());
                chapter_ids_remain=chapter_ids_remain+id+",";
                chapter_positions_remain=chapter_positions_remain+position1+",";
                double parseDouble=Double.parseDouble(book.getYuebi_comparatively());
                count_remain_yuebi=count_remain_yuebi+parseDouble;
            }
            if (!"".equals(chapter_ids_10)){
                chapter_ids_10=chapter_ids_10.substring(0,chapter_ids_10.lastIndexOf(","));
                chapter_positions_10=chapter_positions_10.substring(0,chapter_positions_10.lastIndexOf(","));
                BuyChapter bChapter_10=new BuyChapter("后10章",album.getAlbum_id(),chapter_ids_10,""+count_10_yuebi,chapter_positions_10);
                list.add(bChapter_10);
            }
            if (!"".equals(chapter_ids_50)){
                chapter_ids_50=chapter_ids_50.substring(0,chapter_ids_50.lastIndexOf(","));
                chapter_positions_50=chapter_positions_50.substring(0,chapter_positions_50.lastIndexOf(","));
                BuyChapter bChapter_50=new BuyChapter("后50章",album.getAlbum_id(),chapter_ids_50,""+count_50_yuebi,chapter_positions_50);
                list.add(bChapter_50);
            }
            if (!"".equals(chapter_ids_remain)){
                chapter_ids_remain=chapter_ids_remain.substring(0,chapter_ids_remain.lastIndexOf(","));
                chapter_positions_remain=chapter_positions_remain.substring(0,chapter_positions_remain.lastIndexOf(","));
                BuyChapter bChapter_remain=new BuyChapter("后全部章节",album.getAlbum_id(),chapter_ids_remain,""+count_remain_yuebi,chapter_positions_remain);
                list.add(bChapter_remain);
            }
        }else if (remain_chapter>=100){
            double count_10_yuebi=0;
            double count_50_yuebi=0;
            double count_100_yuebi=0;
            double count_remain_yuebi=0;
            String chapter_ids_10="";
            String chapter_positions_10="";
            String chapter_ids_50="";
            String chapter_positions_50="";
            String chapter_ids_100="";
            String chapter_positions_100="";
            String chapter_ids_remain="";
            String chapter_positions_remain="";
            for (int i = position-1; i < size; i++) {
                BookContent book = list_chapters.get(i);
                if ((i-position)<9) {
                    String id = book.getId();
                    String position1 = String.valueOf(book.getPosition());
                    chapter_ids_10=chapter_ids_10+id+",";
                    chapter_positions_10=chapter_positions_10+position1+",";
                    double parseDouble=Double.parseDouble(book.getYuebi_comparatively());
                    count_10_yuebi=count_10_yuebi+parseDouble;
                }
                if ((i-position)<49) {
                    String id = book.getId();
                    String position1 = String.valueOf(book.getPosition());
                    chapter_ids_50=chapter_ids_50+id+",";
                    chapter_positions_50=chapter_positions_50+position1+",";
                    double parseDouble=Double.parseDouble(book.getYuebi_comparatively());
                    count_50_yuebi=count_50_yuebi+parseDouble;
                }
                // The test "< 99" admits i up to position+98, which gives 100 chapters counting
                // the current one.
                if ((i-position)<99) {
                    String id = book.getId();
                    String position1 = String.valueOf(book.getPosition());
                    chapter_ids_100=chapter_ids_100+id+",";
                    chapter_positions_100=chapter_positions_100+position1+",";
                    double parseDouble=Double.parseDouble(book.getYuebi_comparatively());
                    count_100_yuebi=count_100_yuebi+parseDouble;
                }
                String id = book.getId();
                String position1 = String.valueOf(book.getPosition());
                chapter_ids_remain=chapter_ids_remain+id+",";
                chapter_positions_remain=chapter_positions_remain+position1+",";
                double parseDouble=Double.parseDouble(book.getYuebi_comparatively());
                count_remain_yuebi=count_remain_yuebi+parseDouble;
            }
            if (!"".equals(chapter_ids_10)){
                chapter_ids_10=chapter_ids_10.substring(0,chapter_ids_10.lastIndexOf(","));
                chapter_positions_10=chapter_positions_10.substring(0,chapter_positions_10.lastIndexOf(","));
                BuyChapter bChapter_10=new BuyChapter("后10章",album.getAlbum_id(),chapter_ids_10,""+count_10_yuebi,chapter_positions_10);
                list.add(bChapter_10);
            }
            if (!"".equals(chapter_ids_50)){
                chapter_ids_50=chapter_ids_50.substring(0,chapter_ids_50.lastIndexOf(","));
                chapter_positions_50=chapter_positions_50.substring(0,chapter_positions_50.lastIndexOf(","));
                BuyChapter bChapter_50=new BuyChapter("后50章",album.getAlbum_id(),chapter_ids_50,""+count_50_yuebi,chapter_positions_50);
                list.add(bChapter_50);
            }
            if (!"".equals(chapter_ids_100)){
                chapter_ids_100=chapter_ids_100.substring(0,chapter_ids_100.lastIndexOf(","));
                chapter_positions_100=chapter_positions_100.substring(0,chapter_positions_100.lastIndexOf(","));
                BuyChapter bChapter_100=new BuyChapter("后100章",album.getAlbum_id(),chapter_ids_100,""+count_100_yuebi,chapter_positions_100);
                list.add(bChapter_100);
            }
            if (!"".equals(chapter_ids_remain)){
                chapter_ids_remain=chapter_ids_remain.substring(0,chapter_ids_remain.lastIndexOf(","));
                chapter_positions_remain=chapter_positions_remain.substring(0,chapter_positions_remain.lastIndexOf(","));
                BuyChapter bChapter_remain=new BuyChapter("后全部章节",album.getAlbum_id(),chapter_ids_remain,""+count_remain_yuebi,chapter_positions_remain);
                list.add(bChapter_remain);
            }
        }
        // Adapter positions index this list directly, so its order decides which tier each grid
        // cell buys.
        return list;
    }
}
