/*
 * Offers purchasable chapter bundles for one book in a popup and starts the download once a bundle
 * is bought. The constructor copies the chapter list, binds views and calls getBuyMenu, which
 * splits chapters into a free bundle and paid tiers and sets the starting-chapter text; its result
 * feeds a two-column MassDownloadPopAdapter. Picking a tier updates the price and starting
 * chapter. The buy button checks the DownloadBookService3 busy flag and the coin balance before
 * dismissing, requesting content through NovelModel and posting an EventMassDownloadBuy. The
 * activity window is dimmed while the popup is shown; the dismiss listener restores it and
 * forwards to an optional listener.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.buyChapter.MassDownloadPopAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.entity.BuyChapter;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventMassDownloadBuy;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookContent;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.model.read_book.DownloadBookService3;
import com.mireza.yuefu.novel_sixty_seven_k.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MassDownloadPopupWindow extends PopupWindow {

    /**
     * Activity whose window is dimmed and restored; it is also the context for toasts.
     */
    Activity context;

    @BindView(R.id.tv_buy_money)
    TextView tv_buy_money;
    @BindView(R.id.tv_coin_count)
    TextView tv_coin_count;
    @BindView(R.id.rv_download)
    RecyclerView rv_download;
    @BindView(R.id.tv_start_chapter)
    TextView tv_start_chapter;
    @BindView(R.id.bt_buy)
    Button bt_buy;

    /**
     * Filled by copying the caller's list, so later changes to that list do not shift the indices
     * used by getBuyMenu and the click handlers.
     */
    List<BookContent> list_chapters = new ArrayList<>();

    /**
     * Chapter count. freeSize, set by getBuyMenu, counts chapters whose yuebi is "0" and also
     * serves as the index of the first paid chapter.
     */
    int size;
    int freeSize;

    private Unbinder unbind;
    /**
     * Listener of this class's own OnDismissListener type, called after the window alpha is
     * restored.
     */
    OnDismissListener onDismissListener;

    /**
     * @param activity 上下文
     * @param content  章节列表
     * @param coin     帐户剩余阅币
     */
    public MassDownloadPopupWindow(Activity activity, List<BookContent> content, String coin, int status) {
        // status is not read here; the buy button only carries it into the posted
        // EventMassDownloadBuy.
        super(activity);
        context = activity;
        list_chapters.addAll(content);
        size = list_chapters.size();
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_mass_download, null);
        setContentView(contentView);
        // Binding must happen before getBuyMenu runs, because getBuyMenu writes tv_start_chapter.
        unbind = ButterKnife.bind(this, contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x55000000));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.Animation_up_down);
        // The argument is a PopupWindow.OnDismissListener, so this reaches the superclass setter
        // and not the overload below that takes this class's interface.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1.0f;
                context.getWindow().setAttributes(params);
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }

            }
        });

        // With an empty chapter list the album id stays "" and the coin label is left unchanged.
        String albumId = "";
        if (list_chapters.size() != 0) {
            albumId = list_chapters.get(0).getAlbum_id();
            tv_coin_count.setText(coin + " 阅币");
        }
        final String finalAlbum_id = albumId;
        // Entry 0 supplies the first price text: it is the free bundle, or the first paid tier
        // when no chapter is free.
        final List<BuyChapter> list_buy_chapter = getBuyMenu(finalAlbum_id);
        if (list_buy_chapter.size() != 0) {
            tv_start_chapter.setText("起始章节: " + list_chapters.get(0).getTitle());
            tv_buy_money.setText(list_buy_chapter.get(0).getTotalPrice() + "阅币");
        }


        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_download.setLayoutManager(staggeredGridLayoutManager);
        final MassDownloadPopAdapter adapter = new MassDownloadPopAdapter(list_buy_chapter, activity);
        rv_download.addItemDecoration(adapter.new MyItemDecoration(activity));
        rv_download.setAdapter(adapter);
        adapter.setOnItemClickListener(new MassDownloadPopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, final int position) {
                // Tapping the selected tier again does nothing. Tier 0 starts at the first
                // chapter; any other tier starts at index freeSize, the first chapter after the
                // free ones.
                if (adapter.getSelectedPosition() == position)
                    return;
                tv_buy_money.setText(list_buy_chapter.get(position).getTotalPrice() + "阅币");
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                if (position == 0)
                    tv_start_chapter.setText("起始章节: " + list_chapters.get(0).getTitle());
                else
                    tv_start_chapter.setText("起始章节: " + list_chapters.get(freeSize).getTitle());
            }

        });

        bt_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LogUtils.e("dev111  下载的标识 " + DownloadBookService3.isBusy);
                // While a download is running, only a toast is shown and the popup stays open.
                if (DownloadBookService3.isBusy) {
                    CustomToast.INSTANCE.showToast(context, "已有下载任务，请稍后再试", Toast.LENGTH_SHORT);
                } else {
                    LogUtils.e("dev MASS " + adapter.getSelectedPosition());
                    BuyChapter buyChapter = list_buy_chapter.get(adapter.getSelectedPosition());
                    // Price and coin are both parsed as doubles, so a non-numeric string throws
                    // NumberFormatException. Example: coin "30" with a 45.0 tier shows the
                    // low-balance toast and buys nothing.
                    double price = Double.parseDouble(buyChapter.getTotalPrice());
                    if (Double.parseDouble(coin) < price) {
                        CustomToast.INSTANCE.showToast(context, "余额不足,请去充值", Toast.LENGTH_SHORT);
                        return;
                    }
                    // Dismissing unbinds the views; the steps after this use only captured values.
                    dismiss();
                    Log.d("Test ", "book id = " + finalAlbum_id);
                    NovelModel.getInstance().loadNovelContent(finalAlbum_id, "asc", 2, "ReadBookActivity");
                    NovelModel.getInstance().downBookNum(finalAlbum_id);
                    LogUtils.e("dev  MASSP status : "+status+" "+finalAlbum_id+"  "+buyChapter.getPosition());
                    // Carries the album id, the chosen BuyChapter's chapter id and position
                    // values, and the status given to the constructor.
                    EventBus.getDefault().post(new EventMassDownloadBuy(finalAlbum_id, buyChapter.getChapter_id(), buyChapter.getPosition(), status));
                }
            }
        });

    }

    //弹出时让屏幕变为半透明：
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The dim is applied after showing, and only through this method; other ways of showing
        // the popup leave the window at full alpha.
        super.showAtLocation(parent, gravity, x, y);
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.5f;
        context.getWindow().setAttributes(params); //设置半透明
    }

    @Override
    public void dismiss() {
        // After the first call unbind is null, so later dismiss calls go straight to the
        // superclass.
        if (unbind != null) {
            unbind.unbind();
            unbind = null;
        }
        super.dismiss();
    }

    /**
     * Overload for this class's interface; it only stores the listener, which the constructor's
     * dismiss listener calls.
     */
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Builds the option list in order: a free bundle if any chapter has yuebi "0", then paid
     * tiers. It also sets freeSize and the starting-chapter text. Free chapters are counted
     * anywhere in the list, but paid tiers start at index freeSize, so the tiers assume the free
     * chapters come first.
     */
    private List<BuyChapter> getBuyMenu(String albumId) {
        List<BuyChapter> chapters = new ArrayList<>();
        List<BookContent> listFree = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            BookContent chapter = list_chapters.get(i);
            if ("0".equals(chapter.getYuebi())) {
                listFree.add(chapter);
            }
        }
        freeSize = listFree.size();
        String id = "";
        String pos = "";
        int start = -1;
        int end = -1;
        // Ids and positions are comma-joined. start is the first free chapter's position and end
        // the last one's; with only one free chapter, end equals start.
        for (int i = 0; i < freeSize; i++) {
            BookContent chapter = listFree.get(i);
            if (i == 0) {
                start = chapter.getPosition();
                end = start;
                id = id + chapter.getId() + ",";
                pos = pos + start + ",";
            } else if ((i == (freeSize - 1))) {
                end = chapter.getPosition();
                id = id + chapter.getId() + ",";
                pos = pos + end + ",";
            } else {
                id = id + chapter.getId() + ",";
                pos = pos + chapter.getPosition() + ",";
            }

        }
        // The id string's trailing comma is cut off, and the free bundle's price is "0".
        if (!"".equals(id)) {
            id = id.substring(0, id.lastIndexOf(","));
            BuyChapter buyChapter = new BuyChapter("订阅第" + start + "~" + end + "章", albumId, id, "0", pos);
            chapters.add(buyChapter);
        }

        // When every chapter is free, or the list is empty, only the free bundle is returned, or
        // nothing at all.
        if (freeSize == size) {
            if (size != 0)
                tv_start_chapter.setText("起始章节: " + list_chapters.get(0).getTitle());
            return chapters;
        } else {
            tv_start_chapter.setText("起始章节: " + list_chapters.get(freeSize).getTitle());
        }
        // Tiers follow the total count size, not the paid count: under 50 gives one all-remaining
        // tier, 50 to 99 adds a next-50 tier, and 100 or more adds next-50 and next-100 tiers.
        // Example: size 120 with 10 free gives next-50 over indices 10..59, next-100 over 10..109
        // and all over 10..119.
        if (size < 50) {
            double pay = 0;
            String inid = "";
            String inposi = "";

            for (int i = freeSize; i < size; i++) {
                BookContent chapter = list_chapters.get(i);

                    inid = inid + chapter.getId() + ",";
                    inposi = inposi + chapter.getPosition() + ",";
                    // Prices are summed from yuebi_comparatively, not from yuebi.
                    pay += Double.parseDouble(chapter.getYuebi_comparatively());
            }
            if (!"".equals(inid)) {
                inid = inid.substring(0, inid.lastIndexOf(","));
                inposi = inposi.substring(0, inposi.lastIndexOf(","));
                BuyChapter buyChapter = new BuyChapter("订阅后全部章", albumId, inid, pay+"", inposi);
                chapters.add(buyChapter);
            }} else if (size >= 50 && (size <100)) {
                double pay_50 = 0;
                String id_50 = "";
                String inposi_50 = "";

                double pay_total = 0;
                String id_total = "";
                String inposi_total = "";

                for (int i = freeSize; i < size; i++) {
                    BookContent chapter = list_chapters.get(i);
                    // Example: size 60 with 20 free chapters gives the next-50 and all tiers the
                    // same 40 chapters.
                    if (i < freeSize + 50) {

                        id_50 = id_50 + chapter.getId() + ",";
                        inposi_50 = inposi_50 + chapter.getPosition() + ",";
                        pay_50 += Double.parseDouble(chapter.getYuebi_comparatively());
                    }
                        id_total = id_total + chapter.getId() + ",";
                        inposi_total = inposi_total + chapter.getPosition() + ",";
                        pay_total += Double.parseDouble(chapter.getYuebi_comparatively());
                }
                if (!"".equals(id_50)) {
                    id_50 = id_50.substring(0, id_50.lastIndexOf(","));
                    inposi_50 = inposi_50.substring(0, inposi_50.lastIndexOf(","));
                    BuyChapter buyChapter = new BuyChapter("订阅后50章", albumId, id_50, pay_50+"", inposi_50);
                    chapters.add(buyChapter);
                }
                if(!"".equals(id_total)){
                    id_total = id_total.substring(0, id_total.lastIndexOf(","));
                    inposi_total = inposi_total.substring(0, inposi_total.lastIndexOf(","));
                    BuyChapter buyChapter = new BuyChapter("订阅后全部章", albumId, id_total, pay_total+"", inposi_total);
                    chapters.add(buyChapter);
                }
            } else if (size >= 100) {
                double pay_50 = 0;
                String id_50 = "";
                String inposi_50 = "";

                double pay_100 = 0;
                String id_100 = "";
                String inposi_100 = "";

                double pay_total = 0;
                String id_total = "";
                String inposi_total = "";

                for (int i = freeSize; i < size; i++) {
                    BookContent chapter = list_chapters.get(i);
                    if (i < freeSize + 50) {

                        id_50 = id_50 + chapter.getId() + ",";
                        inposi_50 = inposi_50 + chapter.getPosition() + ",";
                        pay_50 += Double.parseDouble(chapter.getYuebi_comparatively());
                    }
                    if (i < freeSize + 100) {

                        id_100 = id_100 + chapter.getId() + ",";
                        inposi_100 = inposi_100 + chapter.getPosition() + ",";
                        pay_100 += Double.parseDouble(chapter.getYuebi_comparatively());
                    }
                        id_total = id_total + chapter.getId() + ",";
                        inposi_total = inposi_total + chapter.getPosition() + ",";
                        pay_total += Double.parseDouble(chapter.getYuebi_comparatively());
                }
                if (!"".equals(id_50)) {
                    id_50 = id_50.substring(0, id_50.lastIndexOf(","));
                    inposi_50 = inposi_50.substring(0, inposi_50.lastIndexOf(","));
                    BuyChapter buyChapter = new BuyChapter("订阅后50章", albumId, id_50, pay_50+"", inposi_50);
                    chapters.add(buyChapter);
                }
                if (!"".equals(id_100)) {
                    id_100 = id_100.substring(0, id_100.lastIndexOf(","));
                    inposi_100 = inposi_100.substring(0, inposi_100.lastIndexOf(","));
                    BuyChapter buyChapter = new BuyChapter("订阅后100章", albumId, id_100, pay_100+"", inposi_100);
                    chapters.add(buyChapter);
                }
                if (!"".equals(id_total)) {
                    id_total = id_total.substring(0, id_total.lastIndexOf(","));
                    inposi_total = inposi_total.substring(0, inposi_total.lastIndexOf(","));
                    BuyChapter buyChapter = new BuyChapter("订阅后全部章", albumId, id_total, pay_total+"", inposi_total);
                    chapters.add(buyChapter);
                }
            }


            // Reached only when some chapter is paid; then each branch has added at least the
            // all-remaining tier.
            return chapters;
        }

}
