/*
 * Drives the forgot-password step where the user enters a phone number and an SMS code.
 * onCreateView binds the views, registers for EventBus and wires the listeners. The get-code
 * button asks LoginModel for a code tagged with status 1, and the isLoadMore flag blocks repeat
 * taps until a success or failure event comes back on the main thread. Countdown events repaint
 * the button until time reaches 0. The next button sends the phone and code through Retrofit; on
 * errcode 0 it stores reset_phone and posts an EventLoginSwitch so the host can move on.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.login;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.mireza.yuefu.novel_sixty_seven_k.activity.LoginActivity;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventForgetCodeDelayUpdate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventGetPhoneCode;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventGetPhoneCodeIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLoginSwitch;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.model.ThreadPoolModel;
import com.mireza.yuefu.novel_sixty_seven_k.network.BaseResult;
import com.mireza.yuefu.novel_sixty_seven_k.network.RetrofitUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CodeForgetPasswordFragment extends BaseFragment {

    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.rl_title_view2)
    RelativeLayout rl_title_view2;
    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;
    @BindView(R.id.tv_title_view_right)
    TextView tv_title_view_right;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.iv_clear1)
    ImageView iv_clear1;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.tv_get_code2)
    TextView tv_get_code2;
    @BindView(R.id.et_user_password)
    EditText et_user_password;
    @BindView(R.id.iv_clear2)
    ImageView iv_clear2;
    @BindView(R.id.bt_next)
    Button bt_next;

    /**
     * Root of the inflated layout, kept from onCreateView.
     */
    View view;

    /**
     * Holds the most recent forget-password request so onDestroyView can cancel it; each tap on
     * next overwrites it with a new call.
     */
    private Call<BaseResult> clallForget;
    //为1时返回直接关闭页面
    int status;

    //验证码是否正在发送
    boolean isLoadMore = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound before getIntentData and setListeners run, because both touch the
        // bound fields directly.
        view = inflater.inflate(R.layout.fragment_code_forget_password, container, false);
        unbind = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so the @Subscribe handlers only fire while
        // the views are bound.
        EventBusUtil.register(this);

        getIntentData();
        setTitleView();
        setListeners();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregister comes before unbind so no EventBus handler can reach the view fields after
        // they are set to null.
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbind.unbind();
        // Cancels the pending forget-password request that belongs to this view.
        if (null != clallForget) {
            clallForget.cancel();
        }
    }

    /**
     * status keeps its default of 0 when the arguments lack the key, since Bundle.getInt returns 0
     * for a missing int. The phone field is prefilled from the saved "phone" value only when
     * arguments exist.
     */
    private void getIntentData() {
        if (null != getArguments()) {
            Bundle bundle = getArguments();
             status = bundle.getInt("status");
            String user = SharedPrefsUtil.getValue("phone", "");
            et_user_name.setText(user);
        }
    }

    private void setTitleView() {
        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText("忘记密码");
        tv_title_view_right.setVisibility(View.GONE);
        rl_title_view2.setBackgroundColor(Color.TRANSPARENT);
    }

    private void setListeners(){
        // A tap on the root layout closes the whole activity when status is 1; otherwise it posts
        // EventLoginSwitch(7, 3) for the host to handle.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status == 1) {
                    ((LoginActivity) getActivity()).finish();
                } else {
                    EventBus.getDefault().post(new EventLoginSwitch(7, 3));
                }
            }
        });
        bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the get-code path, the phone is not trimmed here, so 11 digits plus a
                // trailing space (12 characters) fail the length check.
                final String phone = et_user_name.getText().toString();
                String code = et_user_password.getText().toString();

                // Only the length is checked: any 11-character text passes, digits or not, and the
                // empty test is already covered by length != 11.
                if (phone.equals("") || phone.length() != 11) {
                    CustomToast.INSTANCE.showToast(getActivity(), "请输入正确的手机号码", 0);
                    return;
                }
                if (code.equals("")) {
                    CustomToast.INSTANCE.showToast(getActivity(), "请输入正确的验证码", 0);
                    return;
                }
                HashMap<String, String> paramsMap = new HashMap<>(3);
                paramsMap.put("token", "YOUR_API_TOKEN");
                paramsMap.put("username", phone);
                paramsMap.put("sj_yzm", code);
                clallForget = RetrofitUtil.createApi().forgetPassword(paramsMap);
                clallForget.enqueue(new Callback<BaseResult>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseResult> call, @NonNull Response<BaseResult> response) {
                        Log.d("condeLogin", "onResponse===========" + response.toString());
                        // There are three outcomes. A successful body with errcode 0 moves on. A
                        // non-zero errcode shows the server's errmsg. An HTTP error or empty body
                        // shows response.message().
                        if (response.isSuccessful() && response.body() != null) {
                            BaseResult jsonCodeLogin = response.body();
                            if (jsonCodeLogin.getErrcode() == 0) {
                                // setUserVisibleHint reads reset_phone; while it is non-empty, the
                                // fields are no longer cleared when this page becomes visible
                                // again.
                                SharedPrefsUtil.putValue("reset_phone", phone);
                                EventBus.getDefault().post(new EventLoginSwitch(5, 3));
                            } else {
                                CustomToast.INSTANCE.showToast(getActivity(), jsonCodeLogin.getErrmsg(), 0);
                            }
                        } else {
                            //提交失败
                            CustomToast.INSTANCE.showToast(getActivity(), response.message(), 0);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseResult> call, @NonNull Throwable t) {
                        // Network errors, and cancellation from onDestroyView, land here and show
                        // the throwable's text.
                        CustomToast.INSTANCE.showToast(getActivity(), t.toString(), 0);
                    }
                });
            }
        });
        tv_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone is trimmed here, so surrounding spaces do not count toward the
                // 11-character rule.
                final String phone = et_user_name.getText().toString().trim();

                if (phone.equals("") || phone.length() != 11) {
                    CustomToast.INSTANCE.showToast(getActivity(), "请输入正确的手机号码", 0);
                    return;
                }
                // isLoadMore stays true from the request until onEventSendCodeSuccess or
                // onEventSendCodeFailed resets it.
                if (isLoadMore) {
                    CustomToast.INSTANCE.showToast(getActivity(), "正在发送..", 0);
                    return;
                }
                //防止重复点击
                isLoadMore = true;
                // Status 1 tags the request as coming from this page; both result handlers ignore
                // events carrying any other status.
                LoginModel.getInstance().getPhoneCode(phone, 1);
            }
        });
        //手机号有内容时显示清除按钮
        et_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon tracks the field: shown for any non-empty text, hidden when the
                // text is empty.
                if (s.length() != 0) {
                    iv_clear1.setVisibility(View.VISIBLE);
                } else {
                    iv_clear1.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        iv_clear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing also fires onTextChanged with an empty text, which hides the icon
                // through the watcher as well.
                et_user_name.getText().clear();
                iv_clear1.setVisibility(View.GONE);
            }
        });
        //验证码有内容时显示清除按钮
        et_user_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    iv_clear2.setVisibility(View.VISIBLE);
                } else {
                    iv_clear2.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        iv_clear2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_user_password.getText().clear();
                iv_clear2.setVisibility(View.GONE);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSendCodeSuccess(EventGetPhoneCode event) {
        // Events for other code requests, with a status other than 1, are skipped so this page
        // does not react to them.
        if (event.getStatus() != 1) return;

        isLoadMore = false;
        //按钮不可重新点击
        tv_get_code.setClickable(false);
        CustomToast.INSTANCE.showToast(getActivity(), "发送成功", 0);
        //开始倒计时
        ThreadPoolModel.getInstance().startUpdateForgetCode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSendCodeFailed(EventGetPhoneCodeIOE event) {
        if (event.getStatus() != 1) return;

        // On failure the flag is cleared and clickability is left untouched, so the user can tap
        // again right away.
        isLoadMore = false;
        String msg = event.getMsg();
        CustomToast.INSTANCE.showToast(getActivity(), msg, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateCode(EventForgetCodeDelayUpdate event) {
        // For example, time 45 shows "45秒后重新获取" in the normal colour; time 0 first draws "0秒后重新获取"
        // and then, in the branch below, restores the label, the colour and clickability.
        int time = event.getTime();
        tv_get_code.setTextColor(getResources().getColor(R.color.login_code_normal));
        tv_get_code.setBackgroundResource(R.drawable.fragment_code_login_code_bg);
        tv_get_code.setText(time+"秒后重新获取");
        // This handler has no status filter; it acts on every EventForgetCodeDelayUpdate it
        // receives.
        if (time == 0) {
            tv_get_code.setClickable(true);
            tv_get_code.setTextColor(getResources().getColor(R.color.login_code_input));
            tv_get_code.setBackgroundResource(R.drawable.fragment_code_login_code_bg_2);
            tv_get_code.setText("获取验证码");

            // The model is notified once the countdown reaches 0, after the button is restored.
            ThreadPoolModel.getInstance().notifyUpdateForgetCodeRunnable();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check covers calls made before onCreateView has bound the views. Both fields
        // are cleared only when no reset_phone is stored, so a completed verification keeps its
        // entries.
        if (isVisibleToUser) {
            String phone = SharedPrefsUtil.getValue("reset_phone", "");
            if (null != et_user_name && "".equals(phone)) {
                et_user_name.getText().clear();
                et_user_password.getText().clear();
            }
        }
    }
}
