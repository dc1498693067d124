/*
 * Shows recharge tiers in a list plus a custom-amount box, lets the user pick a payment method,
 * and sends a WeChat payment request. onCreateView binds the views and registers for EventBus. The
 * tier request fires from setUserVisibleHint once the fragment is visible with an empty list, and
 * its reply arrives as EventRecharge or EventRechargeIOE. The list-click and payment-method
 * listeners are attached only when the adapter is first built, so those controls do nothing before
 * the first successful load. The pay reply comes back as EventWechatPay or EventWechatPayIOE and
 * either opens a web page or shows a toast.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.WebActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.recharge.RechargeAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadingDialog;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventMeSwitch;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRecharge;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRechargeIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventWechatPay;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventWechatPayIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Recharge;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.soft_input.SoftInputUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 获取充值档次
 *
 * */

public class RechargeFragment extends BaseFragment {

	@BindView(R.id.rl_title_view2)RelativeLayout rl_title_view2;
	@BindView(R.id.iv_back_local) ImageView iv_back_local;
	@BindView(R.id.tv_title_view_name)TextView tv_title_view_name;
	@BindView(R.id.tv_title_view_right)TextView tv_title_view_right;
	@BindView(R.id.iv_title)ImageView iv_title;


	@BindView(R.id.et_recharge_custom)EditText et_recharge_custom;
	@BindView(R.id.tv_charge_custom) TextView tv_charge_custom;
	@BindView(R.id.ll_alipay)LinearLayout ll_alipay;
	@BindView(R.id.iv_alipay)ImageView iv_alipay;
	@BindView(R.id.ll_wechat)LinearLayout ll_wechat;
	@BindView(R.id.iv_wechat)ImageView iv_wechat;

	@BindView(R.id.bt_pay)Button bt_pay;

	@BindView(R.id.load_view)LoadView load_view;
	
	@BindView(R.id.rv_recharge)RecyclerView rv_recharge;

    /**
     * True while a tier request is outstanding. getRecharge sets it and both reply handlers clear
     * it, so retry and visibility changes don't send a second request.
     */
    boolean isLoadRecharge;

    RechargeAdapter adapter;
    View view;

    /**
     * The same instance is kept for the fragment's life. Replies clear and refill it rather than
     * replace it, because the adapter is built on this list.
     */
    List<Recharge> list = new ArrayList<>();

    /**
     * Rate string copied from each EventRecharge reply.
     */
    String bili;
    /**
     * From the "status" argument: 1 makes back finish the activity, and any other value posts
     * EventMeSwitch(0,0).
     */
    int status;
    /**
     * currentPosition is the selected tier index, restored when the custom box is emptied.
     * currentPay is 0 for Alipay (the default) and 1 for WeChat.
     */
    int currentPosition=0,currentPay;
	

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view=inflater.inflate(R.layout.fragment_recharge, container, false);
		unbind = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so the reply handlers below run only while
        // the view exists.
        EventBusUtil.register(this);
        getIntentData();
        setTitleView();
        setLoadView();
        setListener();
		return view;
	}

    @Override
    public void onDestroyView() {
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbind.unbind();
    }

    private void getRecharge(){
        isLoadRecharge = true;
        LoginModel.getInstance().loadRecharge();
    }

    private void setListener(){
        iv_back_local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(status==1){
                    ((MeDetailsActivity)getActivity()).finish();
                }else {
                    EventBus.getDefault().post(new EventMeSwitch(0,0));
                }
            }
        });
        // A custom amount takes over from the tier list. Typing removes the tier highlight (-1)
        // and shows the amount, e.g. "50" gives "50阅币". Emptying the box puts the highlight back
        // on currentPosition.
        et_recharge_custom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()!=0){
                    String s1 = s.toString();
                    // 不允许以0开头
                    if(s1.startsWith("0")){
                        // Clearing re-enters onTextChanged with empty text, which runs the else
                        // branch and restores the tier highlight.
                        et_recharge_custom.getText().clear();
                        return;
                    }
                    iv_title.setVisibility(View.VISIBLE);
                    tv_charge_custom.setText(s1+"阅币");
                    adapter.setSelectedPosition(-1);
                    adapter.notifyDataSetChanged();
                }else {
                    iv_title.setVisibility(View.INVISIBLE);
                    tv_charge_custom.setText("0阅币");
                    adapter.setSelectedPosition(currentPosition);
                    adapter.notifyDataSetChanged();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        bt_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money;
                // The custom amount is read back from the label by cutting at the last "阅", so
                // "50阅币" yields "50". Otherwise the selected tier's money is used.
                if(iv_title.getVisibility()==View.VISIBLE&&!"".equals(et_recharge_custom.getText().toString())){
                    String m = tv_charge_custom.getText().toString();
                    money = m.substring(0, m.lastIndexOf("阅"));
                }else {
                    money = list.get(currentPosition).getMoney();
                }
                // Only WeChat (currentPay 1) sends a request here. The dialog can't be cancelled
                // by the user; the EventWechatPay and EventWechatPayIOE handlers call dismiss on
                // it.
                if(currentPay==1){
                    // 展示
                    final LoadingDialog instance = LoadingDialog.getInstance(getActivity(), 1);
                    instance.setCancelOutside(false);
                    instance.setShowMessage(true);
                    instance.setCancelable(false);
                    instance.setMessage("正在请求..");
                    instance.show();
                    // 请求
                    NovelModel.getInstance().wechatRecharge("1",money,0);
                }

            }
        });
    }

    /**
     * 列表点击监听
     */
    private void setListeners(){
        // Clicking the already selected tier with an empty box does nothing. When custom text is
        // present, clearing the box lets the text watcher restore the highlight, which is why
        // currentPosition is updated before the clear.
        adapter.setOnItemClickListener(new RechargeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String s = et_recharge_custom.getText().toString();
                if(currentPosition==position&&"".equals(s)){
                    return;
                }
                currentPosition=position;
                if(!"".equals(s)){
                    et_recharge_custom.getText().clear();// 输入框清空焦点丢失
                    et_recharge_custom.clearFocus();
                }else {
                    iv_title.setVisibility(View.INVISIBLE);
                    tv_charge_custom.setText("0阅币");
                    adapter.setSelectedPosition(currentPosition);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Each payment row ignores repeat clicks and swaps the two check icons. currentPay is the
        // value bt_pay reads.
        ll_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(currentPay==0){
                    return;
                }
                currentPay=0;
                iv_alipay.setImageResource(R.drawable.pay_checked);
                iv_wechat.setImageResource(R.drawable.pay_unchecked);
            }
        });
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(currentPay==1){
                    return;
                }
                currentPay=1;
                iv_alipay.setImageResource(R.drawable.pay_unchecked);
                iv_wechat.setImageResource(R.drawable.pay_checked);
            }
        });
    }

    /**
     * 获取数据，intent或者bundle带过来的数据
     */
    private void getIntentData(){
        // getArguments() must be non-null here; a missing "status" key reads as 0.
        Bundle extras = getArguments();
        status = extras.getInt("status");
    }

    /**
     * 头部图标，文字设置
     */
    private void setTitleView(){
        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText("充值");
    }

    /**
     * 加载数据loadView
     */
    private void setLoadView(){
        load_view.setVisibility(View.VISIBLE);
        // Retry from the failed state starts a request only when none is outstanding.
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                if (!isLoadRecharge)getRecharge();
            }
        });
    }

    
    /**
     * The first call creates the layout manager and the adapter on list and attaches the item and
     * payment listeners; later calls only refresh. Either way the loading view is hidden.
     */
    private void setRechargeAdapter(){
        if(adapter==null){
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rv_recharge.setLayoutManager(linearLayoutManager);
            adapter = new RechargeAdapter(getActivity(), list);
            rv_recharge.setAdapter(adapter);
            setListeners();
        }else {
            adapter.notifyDataSetChanged();
        }
        load_view.setVisibility(View.GONE);
    }
	

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRecharge(EventRecharge event) {
        isLoadRecharge = false;
        bili = event.getBili();
        List<Recharge> listData = event.getList();
        list.clear();
        list.addAll(listData);
        setRechargeAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRecharge(EventRechargeIOE event) {
        isLoadRecharge = false;
        if(list.size()==0){
            load_view.setVisibility(View.VISIBLE);
            load_view.setLoadFailed(getActivity());
        }else {
            String s = event.getMsg();
            CustomToast.INSTANCE.showToast(getActivity(),s,0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWechatPay(EventWechatPay event){
        if(event.getStatus()!=0){
            return;
        }
        LoadingDialog instance = LoadingDialog.getInstance(getActivity(), 1);
        instance.dismiss();
        String url = event.getUrl();
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title","充值");
        intent.putExtra("pay",true);
        startActivity(intent);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWechatPayIOE(EventWechatPayIOE event){
        if(event.getStatus()!=0){
            return;
        }
        LoadingDialog instance = LoadingDialog.getInstance(getActivity(), 1);
        instance.dismiss();
        String msg = event.getMsg();
        CustomToast.INSTANCE.showToast(getActivity(),msg,0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            if(list.size()==0&&!isLoadRecharge)getRecharge();
        }else {
            if (et_recharge_custom!=null)SoftInputUtil.hideSoftInput(getActivity(),et_recharge_custom);
        }
    }
}
