/*
 * Shows customer contact details: first a copy cached in CollectionsManager, then the result of a
 * LoginModel request that arrives as an EventBus event on the main thread. A successful reply
 * replaces the cache and refills the three text views; a failure shows the load view's failed
 * state and a toast. Long-pressing a row copies its text to the clipboard. isLoadMore marks a
 * request in flight, so the retry button cannot start a second one.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.entity.KeFu;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventKeFu;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventKeFuIOE;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.app_version.AppUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.CollectionsManager;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactCustomerFragment extends BaseFragment {
    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;

    @BindView(R.id.ll_qq)
    LinearLayout ll_qq;
    @BindView(R.id.tv_qq)
    TextView tv_qq;
    @BindView(R.id.ll_email)
    LinearLayout ll_email;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.load_view)
    LoadView load_view;

    View view;

    boolean isLoadMore;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_contact_customer, container, false);
        StatusBarUtil.setStatusTextColor(true, getActivity());
        unbind = ButterKnife.bind(this, view);
        // Registered before getData runs so the reply has a subscriber.
        EventBusUtil.register(this);

        setLoadView();
        setTitleView();
        setListener();
        // With a cached copy, the details appear at once and the load view stays hidden; without
        // one, the load view shows until a reply arrives. getData runs either way, so the cache
        // gets refreshed.
        KeFu keFu = CollectionsManager.getInstance().getReadKeFu();
        if (keFu != null) {
            show(keFu);
        } else {
            load_view.setVisibility(View.VISIBLE);
        }
        getData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before unbinding keeps a late reply from reaching views that are already
        // null.
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbind.unbind();
    }

    private void getData() {
        isLoadMore = true;
        LoginModel.getInstance().getKeFu();
    }

    private void setLoadView() {
        // Starts hidden; onCreateView shows it only when no cached copy exists.
        load_view.setVisibility(View.GONE);
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                if (!isLoadMore) {
                    getData();
                }
            }
        });
    }

    /**
     * 设置TitleView
     */
    private void setTitleView() {
        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText("联系客服");

    }

    private void setListener() {
        // Assumes the host is MeDetailsActivity; another host would throw ClassCastException on
        // tap.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MeDetailsActivity) getActivity()).finish();
            }
        });
        ll_phone.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copies the trimmed text; returning false leaves the long press unconsumed.
                AppUtils.clipboard(tv_phone.getText().toString().trim());
                return false;
            }
        });
        ll_qq.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppUtils.clipboard(tv_qq.getText().toString().trim());
                return false;
            }
        });
        ll_email.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppUtils.clipboard(tv_email.getText().toString().trim());
                return false;
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventKeFu(EventKeFu event) {
        isLoadMore = false;//关闭刷新状态
        List<KeFu> list = event.getList();
        // A null or empty list is ignored, so the screen keeps what it showed before, including
        // the loading view when there was no cache. Only the first entry is used.
        if (list == null) return;
        if (list.size() == 0) return;
        KeFu keFu = list.get(0);
        // Remove then put replaces the cached copy that the next onCreateView shows.
        CollectionsManager.getInstance().removeReadKeFu();
        CollectionsManager.getInstance().putReadKeFu(keFu);
        show(keFu);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventKeFuIOE(EventKeFuIOE event) {
        isLoadMore = false;//关闭刷新状态
        // Shown even when cached details are already on screen.
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoadFailed(getActivity());
        CustomToast.INSTANCE.showToast(getActivity(), event.getMsg());
    }
    /**
     * Fills the three rows and hides the load view, so any copy, cached or fresh, clears the
     * placeholder.
     */
    private void show(KeFu keFu){
        tv_qq.setText(keFu.getQq());
        tv_email.setText(keFu.getMail());
        tv_phone.setText(keFu.getPhone());
        load_view.setVisibility(View.GONE);
    }
}
