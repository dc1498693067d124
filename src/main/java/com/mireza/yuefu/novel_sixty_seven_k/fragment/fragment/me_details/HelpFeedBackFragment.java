/*
 * Collects a feedback message, a phone number and an optional qq value, checks them locally and
 * passes them to LoginModel.feedBack. The outcome comes back on the main thread as EventFeedBack
 * or EventFeedBackIOE. An optional "list_qq" argument fills a horizontal list whose items copy
 * their value to the clipboard when tapped. The right-hand title text opens a WebActivity with the
 * feedback records for the stored uid. Views must be bound before getIntentData and setListeners
 * run, and event bus registration lasts from onCreateView to onDestroyView.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.WebActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.me.MeRvQQAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventFeedBack;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventFeedBackIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.MeRecommendQQ;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.FastClickUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.app_version.AppUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import java.util.ArrayList;

import me.drakeet.support.toast.ToastCompat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HelpFeedBackFragment extends BaseFragment {
	@BindView(R.id.iv_back_local)
	ImageView iv_back_local;
	@BindView(R.id.ll_root)
	LinearLayout ll_root;
	@BindView(R.id.tv_title_view_name)
	TextView tv_title_view_name;
	@BindView(R.id.et_question_advertise)
	EditText et_question_advertise;
	@BindView(R.id.et_phone)
	EditText et_phone;
	@BindView(R.id.et_qq_number)
	EditText et_qq_number;
	@BindView(R.id.ll_qq)
	LinearLayout ll_qq;
	@BindView(R.id.rv_qq)
	RecyclerView rv_qq;
	@BindView(R.id.bt_commit)
	Button bt_commit;
	@BindView(R.id.ll_submit_feed_back)
	LinearLayout ll_submit_feed_back;
	@BindView(R.id.tv_title_view_right)
	TextView tv_title_view_right;
	View view;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_help_feed_back, container, false);
		StatusBarUtil.setStatusTextColor(true, getActivity());
		// Binding must come before getIntentData, which hides ll_qq or fills rv_qq.
		unbind = ButterKnife.bind(this, view);
		EventBusUtil.register(this);
		getIntentData();
		setTitleView();
		setListeners();
		return view;
	}

	@Override
	public void onDestroyView() {
		EventBusUtil.unregister(this);
		super.onDestroyView();
		unbind.unbind();
	}


	private void setTitleView() {
		tv_title_view_right.setVisibility(View.GONE);
		tv_title_view_name.setVisibility(View.VISIBLE);
		// This overrides the earlier GONE, so the right-hand text always ends up visible with its
		// label.
		tv_title_view_right.setVisibility(View.VISIBLE);
		tv_title_view_right.setText("记录");
		tv_title_view_name.setText("意见反馈");
	}

	private void getIntentData() {
		Bundle bundle = getArguments();
		ArrayList<MeRecommendQQ> qqList = null;

		if (bundle != null) {
			qqList = (ArrayList<MeRecommendQQ>) bundle.getSerializable("list_qq");
		}
		// A missing bundle, a missing key and a null value all hide the qq section and skip
		// building the adapter.
		if (qqList == null) {
			ll_qq.setVisibility(View.GONE);
			return;
		}
		MeRvQQAdapter linkAdapter = new MeRvQQAdapter(qqList, getActivity());
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		layoutManager.setAutoMeasureEnabled(true);
		rv_qq.setLayoutManager(layoutManager);
		rv_qq.setAdapter(linkAdapter);
		// The anonymous listener needs an effectively final reference. position indexes the same
		// list the adapter was given.
		final ArrayList<MeRecommendQQ> finalQqList = qqList;
		linkAdapter.setOnItemClickListener(new MeRvQQAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(RecyclerView.ViewHolder holder, int position) {
				AppUtils.clipboard(finalQqList.get(position).getQq());
			}
		});
	}

	private void setListeners() {
		ll_root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((MeDetailsActivity) getActivity()).finish();
			}
		});
		ll_submit_feed_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap that comes too soon after the last one only shows a toast and sends
				// nothing.
				if (!FastClickUtils.isSlowClick()){
					ToastCompat.makeText(getActivity(),"您点击得太快了...",Toast.LENGTH_SHORT).show();
					return;
				}
				String msg = et_question_advertise.getText().toString().trim();
				String phone = et_phone.getText().toString().trim();
				String qq = et_qq_number.getText().toString().trim();
				// Lengths count the trimmed text. For example, 9 characters is rejected, 10
				// through 200 pass, and 201 is rejected.
				if (msg.length() < 10) {
					CustomToast.INSTANCE.showToast(getActivity(), "您的问题过于简短", 0);
					return;
				}
				if (msg.length() > 200) {
					CustomToast.INSTANCE.showToast(getActivity(), "问题描述必须在200字以内", 0);
					return;
				}
				// Only the length is checked, so any 11-character input passes. The qq value is
				// sent as typed, even when empty.
				if ("".equals(phone) || phone.length() != 11) {
					CustomToast.INSTANCE.showToast(getActivity(), "请输入正确的联系方式", 0);
					return;
				}
				// No result is handled here; the event handlers below react to the reply.
				LoginModel.getInstance().feedBack(msg, phone, qq);
			}
		});

		tv_title_view_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String uid = SharedPrefsUtil.getValue("uid", "");
				// Without a stored uid, the tap does nothing.
				if ("".equals(uid)) {
					return;
				}
				Intent intent = new Intent(getContext(), WebActivity.class);
				intent.putExtra("url", Constant.getUrl("home/index/feedback_list/uid/" + uid));
				intent.putExtra("title", "反馈记录");
				getContext().startActivity(intent);
			}
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventFeedBackSuccess(EventFeedBack event) {
		CustomToast.INSTANCE.showToast(getActivity(), "您的问题已提交,我们会尽快处理", 0);
		// On success the whole host activity closes, not just this fragment.
		getActivity().finish();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventFeedBackFail(EventFeedBackIOE event) {
		// On failure the form stays filled, so the same input can be sent again.
		CustomToast.INSTANCE.showToast(getActivity(), "反馈失败", 0);
	}


}
