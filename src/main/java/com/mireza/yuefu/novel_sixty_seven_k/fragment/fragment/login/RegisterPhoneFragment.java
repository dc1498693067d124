/*
 * Runs the phone-number registration screen: it checks the phone, SMS code, agreement box and
 * password, then sends a register request with Retrofit. Results of both the code request and the
 * register call arrive as EventBus events, handled on the main thread by the @Subscribe methods.
 * Those handlers show toasts, dismiss the loading dialog, drive the resend countdown and switch
 * screens. The fragment registers with EventBus in onCreateView and unregisters in onDestroyView,
 * so events reach it only while its views are bound. The isLoadMore flag blocks repeat code
 * requests until a send result comes back.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.LoginActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.TicketAndUserAgentActivity;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadingDialog;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventGetPhoneCode;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventGetPhoneCodeIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLoginSwitch;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRegister;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRegisterCodeDelayUpdate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRegisterIOE;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.model.ThreadPoolModel;
import com.mireza.yuefu.novel_sixty_seven_k.network.BaseResult;
import com.mireza.yuefu.novel_sixty_seven_k.network.RetrofitUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.RegexUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 *手机注册
 * */
public class RegisterPhoneFragment extends BaseFragment {

    @BindView(R.id.rl_title_view2)
    RelativeLayout rl_title_view2;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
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
    @BindView(R.id.et_user_code)
    EditText et_user_code;
    @BindView(R.id.iv_clear2)
    ImageView iv_clear2;

    //获取验证码
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    //获取验证码2
    @BindView(R.id.tv_get_code2)
    TextView tv_get_code2;

    @BindView(R.id.et_user_password)
    EditText et_user_password;
    @BindView(R.id.iv_clear3)
    ImageView iv_clear3;
    @BindView(R.id.iv_show_password)
    ImageView iv_show_password;
    //下一步
    @BindView(R.id.bt_next)
    Button bt_next;

    @BindView(R.id.tv_user_agent)
    TextView tv_user_agent;
    @BindView(R.id.cb_user_agent)
    CheckBox cb_user_agent;

    /**
     * Root view inflated in onCreateView and handed to ButterKnife for binding.
     */
    View view;

    /**
     * Set when a code request goes out and cleared only by the status-0 send success or failure
     * handlers. While it is true, taps on tv_get_code just show a toast.
     */
    boolean isLoadMore = false;
    /**
     * Tracks whether the password is shown as plain text; it starts false, matching the masked
     * field.
     */
    boolean isShowPassword = false;

    //注册
    private Call<BaseResult> callRegister;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_phone_register, container, false);
        //绑定控件,注意bind是在oncreateview
        unbind = ButterKnife.bind(this, view);
        //注册EventBus
        EventBusUtil.register(this);
        // Must run after bind, since both helpers use the bound fields and would hit null views
        // before it.
        setTitleView();
        setListeners();
        return view;
    }

    /**
     * Unregisters from EventBus before unbinding, so no event handler can run against nulled
     * views. Cancelling a pending Retrofit call normally ends in onFailure, but the resulting
     * event finds no subscriber here.
     */
    @Override
    public void onDestroyView() {
        //反注册EventBus
        EventBusUtil.unregister(this);
        super.onDestroyView();
        //解绑,注意unbind在ondestroyview中
        unbind.unbind();

        if (callRegister != null) {
            callRegister.cancel();
        }
    }

    private void setTitleView() {
        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText("注册");
        tv_title_view_right.setVisibility(View.VISIBLE);
        tv_title_view_right.setText("登陆");
        rl_title_view2.setBackgroundColor(Color.TRANSPARENT);
    }

    private void setListeners() {
        // A tap anywhere on the root finishes the hosting activity. The cast assumes the host is a
        // LoginActivity and would throw ClassCastException under any other activity.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LoginActivity) getActivity()).finish();
            }
        });
        // Posts the same switch event that a successful registration posts.
        tv_title_view_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发送EventBus，然后切换界面
                EventBus.getDefault().post(new EventLoginSwitch(3, 2));
            }
        });
        tv_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_user_name.getText().toString().trim();
                // The trimmed phone must be exactly 11 characters, e.g. "13800000000" passes while
                // "1380000" or an empty field shows the toast. The empty-string test is already
                // covered by the length test.
                if ("".equals(phone) || phone.length() != 11) {
                    CustomToast.INSTANCE.showToast(getActivity(), "请输入正确的手机号码", 0);
                    return;
                }
                // Stops a second request while one is pending; the flag is cleared by the status-0
                // send event handlers.
                if (isLoadMore) {
                    CustomToast.INSTANCE.showToast(getActivity(), "正在发送..", 0);
                    return;
                }
                isLoadMore = true;
                // Status 0 is the only status the send handlers below act on, so code events
                // carrying other statuses are ignored by this fragment.
                LoginModel.getInstance().getPhoneCode(phone, 0);
            }
        });
        bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_user_name.getText().toString().trim();
                String code = et_user_code.getText().toString().trim();
                String password = et_user_password.getText().toString().trim();
                // Checks run in this order: phone, code non-empty, agreement checked, password
                // format. Only the first failing check shows its toast.
                if ("".equals(phone) || phone.length() != 11) {
                    CustomToast.INSTANCE.showToast(getActivity(), "请输入正确的手机号码", 0);
                    return;
                }
                if ("".equals(code)) {
                    CustomToast.INSTANCE.showToast(getActivity(), "请输入正确的验证码", 0);
                    return;
                }
                if (!cb_user_agent.isChecked()) {
                    CustomToast.INSTANCE.showToast(getActivity(), "请先同意下方的用户协议", 0);
                    return;
                }
                if (!RegexUtil.isPassword(password)) {
                    CustomToast.INSTANCE.showToast(getActivity(), "密码格式不正确", 0);
                    return;
                }
                // 注册，phone对应username，code对应sj_yzm
                LoadingDialog loadingDialog = LoadingDialog.getInstance(getActivity(), 0);
                // The dialog cannot be cancelled by back or an outside tap. It is closed only by
                // the register success or failure handlers, which reach it through
                // LoadingDialog.getLoadingDialog().
                loadingDialog.setShowMessage(true);
                loadingDialog.setMessage("正在注册...");
                loadingDialog.setCancelable(false);
                loadingDialog.setCancelOutside(false);
                loadingDialog.show();
                // Initial capacity 4 matches the four entries put below.
                HashMap<String, String> params = new HashMap<>(4);
                params.put("token", "YOUR_API_TOKEN");
                params.put("username", phone);
                params.put("password", password);
                params.put("sj_yzm", code);
                // Kept in a field so onDestroyView can cancel the request if the view goes away
                // first.
                callRegister = RetrofitUtil.createApi().register(params);
                // The callback only posts events; the @Subscribe handlers do all the UI work on
                // the main thread.
                callRegister.enqueue(new Callback<BaseResult>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseResult> call, @NonNull Response<BaseResult> response) {
                        Log.d("condeLogin", "onResponse===========" + response.toString());
                        // An HTTP success with a body and errcode 0 counts as registered. A
                        // non-zero errcode posts the server's errmsg as the failure text.
                        if (response.isSuccessful() && response.body() != null) {
                            BaseResult result = response.body();
                            if (result.getErrcode() == 0) {
                                // 成功
                                EventBus.getDefault().post(new EventRegister());
                            } else {
                                // 提示失败原因
                                EventBus.getDefault().post(new EventRegisterIOE(result.getErrmsg()));
                            }
                        } else {
                            // A non-2xx response or an empty body reports the HTTP status message
                            // instead.
                            EventBus.getDefault().post(new EventRegisterIOE(response.message()));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseResult> call, @NonNull Throwable t) {
                        // Network errors and cancellation both come here and report the
                        // throwable's text.
                        EventBus.getDefault().post(new EventRegisterIOE(t.toString()));
                    }
                });
            }
        });
        // Each of the three input watchers shows its clear icon only while the field holds text,
        // e.g. typing "1" shows iv_clear1 and deleting it hides the icon.
        et_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
        // Clearing the text also fires onTextChanged with length 0, which hides the icon as well.
        // Hiding it directly here makes the result the same either way.
        iv_clear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_user_name.getText().clear();
                iv_clear1.setVisibility(View.GONE);
            }
        });
        et_user_code.addTextChangedListener(new TextWatcher() {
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
                et_user_code.getText().clear();
                iv_clear2.setVisibility(View.GONE);
            }
        });
        et_user_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    iv_clear3.setVisibility(View.VISIBLE);
                } else {
                    iv_clear3.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        iv_clear3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_user_password.getText().clear();
                iv_clear3.setVisibility(View.GONE);
            }
        });
        iv_show_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //密码是否显示
                if (!isShowPassword) {
                    isShowPassword = true;
                    iv_show_password.setImageResource(R.drawable.eye_show);
                    et_user_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    isShowPassword = false;
                    iv_show_password.setImageResource(R.drawable.eye_hide);
                    et_user_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

            }
        });
        tv_user_agent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement screen, passing the string "1" under the "type" extra.
                Intent intent = new Intent(getActivity(), TicketAndUserAgentActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
    }

    //发送验证码成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSendCodeSuccess(EventGetPhoneCode sendCode) {
        // On status 0 the code button is made unclickable and the resend countdown starts.
        // isLoadMore is cleared here so a later request is allowed once the countdown ends.
        switch (sendCode.getStatus()) {
            case 0:
                isLoadMore = false;
                // 发送成功
                CustomToast.INSTANCE.showToast(getActivity(), "发送成功");
                tv_get_code.setClickable(false);
                ThreadPoolModel.getInstance().startUpdateRegisterCode();
                break;
        }
    }

    //发送验证码失败
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSendCodeFailed(EventGetPhoneCodeIOE sendCodeIOE) {
        switch (sendCodeIOE.getStatus()) {
            case 0:
                // Clears the in-flight flag so the user can retry at once, then shows the failure
                // message carried by the event.
                isLoadMore = false;
                // 提示失败原因
                String msg = sendCodeIOE.getMsg();
                CustomToast.INSTANCE.showToast(getActivity(), msg, 0);
                break;
        }
    }

    //更新注册界面的获取验证码剩余时间
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateCode(EventRegisterCodeDelayUpdate registerCode) {
        // Every tick first draws the counting state, e.g. time 60 shows "60秒后重新获取".
        int time = registerCode.getTime();
        tv_get_code.setTextColor(getResources().getColor(R.color.login_code_normal));
        tv_get_code.setBackgroundResource(R.drawable.fragment_code_login_code_bg);
        tv_get_code.setText(time + "秒后重新获取");
        // At 0 the counting text and colours just set are replaced by the clickable "获取验证码" state.
        // The same ThreadPoolModel call is made as after a successful registration.
        if (time == 0) {
            tv_get_code.setClickable(true);
            tv_get_code.setTextColor(getResources().getColor(R.color.login_code_input));
            tv_get_code.setBackgroundResource(R.drawable.fragment_code_login_code_bg_2);
            tv_get_code.setText("获取验证码");
            ThreadPoolModel.getInstance().notifyUpdateRegisterCodeRunnable();
        }
    }

    //注册成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRegisterSuccess(EventRegister register) {
        // The null check covers the case where no dialog was ever created.
        if (LoadingDialog.getLoadingDialog() != null) {
            LoadingDialog.getLoadingDialog().dismiss();
        }
        CustomToast.INSTANCE.showToast(getActivity(), "注册成功", 0);
        // Makes the same ThreadPoolModel call as when the countdown reaches zero. It then posts
        // the same switch event as the title's right-hand button.
        ThreadPoolModel.getInstance().notifyUpdateRegisterCodeRunnable();
        EventBus.getDefault().post(new EventLoginSwitch(3, 2));
    }

    //注册失败
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRegisterFail(EventRegisterIOE registerIOE) {
        // The message may be the server's errmsg, the HTTP status message or a throwable's text,
        // depending on which path in the register callback posted it.
        String msg = registerIOE.getMsg();
        if (LoadingDialog.getLoadingDialog() != null) {
            LoadingDialog.getLoadingDialog().dismiss();
        }
        CustomToast.INSTANCE.showToast(getActivity(), msg, 0);
    }

    // 对用户可见时触发
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can be called before onCreateView, when the bound fields are still null. Only
        // et_user_name is checked because ButterKnife binds all the fields together. Each time the
        // page becomes visible, the three input fields are emptied.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // 只有在创建了控件之后,才能动态设置对象
            if (et_user_name != null) {
                // 清空输入框
                et_user_name.getText().clear();
                et_user_code.getText().clear();
                et_user_password.getText().clear();
            }
        }
    }

}
