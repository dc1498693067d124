/*
 * Shows the user's invite code, invite count and earned coins, and offers share actions built from
 * a list of URLs fetched through NovelModel. onCreateView binds the views, registers for event-bus
 * events, shows the loading view, wires the click listeners and starts the request. The answer
 * arrives on the main thread: onEventShareCoin stores it in shareAll, saves the first two share
 * images to external storage and fills the text views. The failure event instead switches the
 * loading view to its failed state. onDestroyView unregisters from the bus and cancels requests
 * tagged with the class name.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lzy.okgo.OkGo;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeContributionActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.share.UThirdShare;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShareCoin;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShareCoinIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.ShareAll;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.app_version.AppUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareCoinFragment extends BaseFragment {

    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;
    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    View view;

    @BindView(R.id.bt_wechat)
    Button bt_wechat;
    @BindView(R.id.bt_cycle)
    Button bt_cycle;
    @BindView(R.id.bt_code)
    Button bt_code;
    @BindView(R.id.bt_qq)
    Button bt_qq;
    @BindView(R.id.bt_href)
    Button bt_href;

    @BindView(R.id.tv_my_invite_code)
    TextView tv_my_invite_code;
    @BindView(R.id.tv_my_invite_num)
    TextView tv_my_invite_num;
    @BindView(R.id.tv_my_invite_coin)
    TextView tv_my_invite_coin;
    @BindView(R.id.bt_my_invite_details)
    Button bt_my_invite_details;
    @BindView(R.id.tv_invite_tips)
    TextView tv_invite_tips;
    @BindView(R.id.load_view)
    LoadView load_view;
    @BindView(R.id.rl_code)
    RelativeLayout rl_code;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    /**
     * Set to the simple class name and passed both to loadMeShareInfo and to OkGo's cancelTag, so
     * the same value identifies the requests to drop when the view goes away.
     */
    String tagClass;

    /**
     * True while a share-info request is outstanding: getData sets it and both result handlers
     * clear it, so the retry click on the load view cannot start a second request on top of a
     * running one.
     */
    boolean isLoadMore = false;
    /**
     * Latest result from EventShareCoin; null until the first success event arrives, and read by
     * every share button listener and by setShow.
     */
    ShareAll shareAll;

    public ShareCoinFragment() {
        tagClass = getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_share_coin, container, false);
        // The returned Unbinder is kept so onDestroyView can clear the bound view fields.
        unbind = ButterKnife.bind(this, view);

        // Registering before getData lets the result event for this request reach the two
        // subscriber methods below.
        EventBusUtil.register(this);

        setLoadView();
        setTitleView();
        setListeners();
        getData();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops late result events from touching views that unbind is about to
        // clear; cancelTag then drops pending requests started under tagClass.
        EventBusUtil.unregister(this);

        OkGo.getInstance().cancelTag(tagClass);
        super.onDestroyView();
        unbind.unbind();
    }

    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        // The retry callback only refetches when no request is in flight, using the isLoadMore
        // flag.
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                if (!isLoadMore) {
                    getData();
                }
            }
        });
    }

    private void getData() {
        isLoadMore = true;
        NovelModel.getInstance().loadMeShareInfo(tagClass);
    }

    private void setTitleView() {
        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText("分享得阅币");
    }

    private void setListeners() {
        // Tapping the root layout closes the host activity; the cast requires this fragment to be
        // hosted by MeDetailsActivity.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MeDetailsActivity) getActivity()).finish();
            }
        });

        // Each share button reads a fixed slot of the URL list: 0 WEIXIN image, 1 WEIXIN_CIRCLE
        // image, 2 code image, 3 QQ web link, 4 copied link. A button needs a size greater than
        // its slot, e.g. a list of 3 URLs serves slots 0 to 2 while the QQ and copy buttons only
        // show the toast.
        bt_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> url_list = shareAll.getUrl_list();
                if (url_list == null) {
                    CustomToast.INSTANCE.showToast(getActivity(), "暂不能分享");
                    return;
                }
                if (url_list.size() < 1) {
                    CustomToast.INSTANCE.showToast(getActivity(), "暂不能分享");
                    return;
                }
                String url = url_list.get(0);
                UThirdShare.shareImage(getActivity(), SHARE_MEDIA.WEIXIN, "67K免费小说", url, "注册领取免费阅读特权");
            }
        });


        bt_cycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> url_list = shareAll.getUrl_list();
                if (url_list == null) {
                    CustomToast.INSTANCE.showToast(getActivity(), "暂不能分享");
                    return;
                }
                if (url_list.size() < 2) {
                    CustomToast.INSTANCE.showToast(getActivity(), "暂不能分享");
                    return;
                }
                String url = url_list.get(1);
                UThirdShare.shareImage(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, "67K免费小说", url, "注册领取免费阅读特权");

            }
        });

        bt_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code overlay is made visible before the list checks, so it opens even when
                // the toast reports no image; iv_close hides it again.
                rl_code.setVisibility(View.VISIBLE);
                List<String> url_list = shareAll.getUrl_list();
                if (url_list == null) {
                    CustomToast.INSTANCE.showToast(getActivity(), "暂不能分享");
                    return;
                }
                if (url_list.size() < 3) {
                    CustomToast.INSTANCE.showToast(getActivity(), "暂不能分享");
                    return;
                }
                String url = url_list.get(2);
                // Glide loads the third URL directly into the overlay's ImageView.
                Glide.with(getActivity())
                        .load(url)
                        .into(iv_code);
            }
        });


        bt_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> url_list = shareAll.getUrl_list();
                if (url_list == null) {
                    CustomToast.INSTANCE.showToast(getActivity(), "暂不能分享");
                    return;
                }
                if (url_list.size() < 4) {
                    CustomToast.INSTANCE.showToast(getActivity(), "暂不能分享");
                    return;
                }
                String url = url_list.get(3);
                // Unlike the WEIXIN buttons, QQ receives the fourth URL as a web page to share
                // rather than as an image.
                UThirdShare.shareWeb(getActivity(), SHARE_MEDIA.QQ, url, "67K免费小说", null, "注册领取免费阅读特权");

            }
        });

        bt_href.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> url_list = shareAll.getUrl_list();
                if (url_list == null) {
                    CustomToast.INSTANCE.showToast(getActivity(), "暂不能分享");
                    return;
                }
                if (url_list.size() < 5) {
                    CustomToast.INSTANCE.showToast(getActivity(), "暂不能分享");
                    return;
                }
                String url = url_list.get(4);
                // The fifth URL is copied to the clipboard through AppUtils instead of being
                // shared.
                AppUtils.clipboard(url);
            }
        });


        bt_my_invite_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MeContributionActivity.class);
                startActivity(intent);
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_code.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fills the counters from shareAll and hides the loading view; when invite_list is null it
     * returns after the counters, leaving tv_invite_tips unchanged.
     */
    private void setShow() {
        isLoadMore = false;
        load_view.setVisibility(View.GONE);
        tv_my_invite_code.setText("我的邀请码: " + shareAll.getUser_code());
        tv_my_invite_num.setText(shareAll.getUser_count() + "人");
        tv_my_invite_coin.setText("已累计获得: " + shareAll.getUser_coin() + "阅币");

        List<String> invite_list = shareAll.getInvite_list();
        if (invite_list == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        int size = invite_list.size();
        // Joins the entries with newlines but none after the last, e.g. [a, b, c] gives "a\nb\nc";
        // an empty list sets empty text.
        for (int i = 0; i < invite_list.size(); i++) {
            String s = invite_list.get(i);
            if (i != size - 1) {
                builder.append(s + "\n");
            } else {
                builder.append(s);
            }

        }
        tv_invite_tips.setText(builder.toString());


    }

    /**
     * Success handler on the main thread: stores the result, starts caching the share images and
     * then fills the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShareCoin(EventShareCoin eventShareCoin) {
        isLoadMore = false;
        shareAll = eventShareCoin.getShareAll();

        List<String> url_list = shareAll.getUrl_list();
        // Only the two WEIXIN images are saved, under fixed file names, each behind its own size
        // check; the downloads run asynchronously, so setShow does not wait for them.
        if (url_list != null && url_list.size() > 0) {
            savePicture("weixin_img", url_list.get(0));
        }
        if (url_list != null && url_list.size() > 1) {
            savePicture("weixin_friend_circle_img", url_list.get(1));
        }


        setShow();

    }

    /**
     * Failure handler: shows the error message and puts the load view into its failed state, whose
     * retry click calls getData again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShareCoin(EventShareCoinIOE eventShareCoinIOE) {
        CustomToast.INSTANCE.showToast(getActivity(), eventShareCoinIOE.getMsg());
        isLoadMore = false;
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoadFailed(getActivity());
    }

    /**
     * Glide downloads the URL, decodes it as a bitmap and re-encodes it to a byte array, which is
     * then written to external storage under fileName.
     */
    public void savePicture(final String fileName, String url) {
        Glide.with(getContext())
                .load(url)
                .asBitmap()
                .toBytes()
                .into(new SimpleTarget<byte[]>() {
                    @Override
                    public void onResourceReady(byte[] glideBitmap, GlideAnimation<? super byte[]> glideAnimation) {
                        try {
                            // Write errors are caught and printed here, so a failed save never
                            // reaches the event handler or the UI.
                            savaFileToSD(fileName, glideBitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    /**
     * Writes the bytes only when external storage is mounted; otherwise it shows a toast and
     * writes nothing.
     */
    public void savaFileToSD(String filename, byte[] data) throws Exception {
        //如果手机已插入sd卡

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            // Files go into an A1 directory at the external storage root, created with any missing
            // parents on first use.
            String filepath = Environment.getExternalStorageDirectory() + File.separator + "A1";
            File file = new File(filepath);
            //判断文件目录是否存在
            if (!file.exists()) {
                file.mkdirs();
            }
            filepath += "/" + filename;

            // FileOutputStream replaces any earlier file of the same name; the finally block
            // closes it even when write throws, and that exception still propagates to
            // savePicture's catch.
            FileOutputStream fos = new FileOutputStream(filepath);
            try {
                fos.write(data); //写入sd卡中
            } finally {
                fos.close();
            }
        } else {
            Toast.makeText(getContext(), "SD卡不存在或者不可读写", Toast.LENGTH_SHORT).show();

        }

    }
}
