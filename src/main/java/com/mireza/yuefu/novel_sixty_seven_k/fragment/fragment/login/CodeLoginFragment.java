/*
 * Runs the phone-number login screen, which has two paths: an SMS verification code, or OAuth
 * through WEIXIN or QQ. onCreateView binds the views, registers the fragment on EventBus and wires
 * the listeners. After that, nearly every result comes back as an EventBus event handled on the
 * main thread. Code requests use status 4 and login outcomes use status 0, and each handler
 * ignores events that carry other status values. The Retrofit callback and the LoginModel calls
 * never touch views directly. Instead they post events, and the handlers use those events to
 * dismiss the shared LoadingDialog, show toasts and finish LoginActivity.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.login;

import android.content.Intent;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.SoftKeyBoardListener;
import com.mireza.yuefu.novel_sixty_seven_k.activity.LoginActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.TicketAndUserAgentActivity;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadingDialog;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventGetPhoneCode;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventGetPhoneCodeIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLogin;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLoginCodeDelayUpdate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLoginIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLoginSwitch;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLoginWithout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventThirdLogin;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventThirdLoginIOE;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.model.ThreadPoolModel;
import com.mireza.yuefu.novel_sixty_seven_k.network.LoginResult;
import com.mireza.yuefu.novel_sixty_seven_k.network.RetrofitUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements UMAuthListener so the fragment itself receives the callbacks of the OAuth step
 * started by the WEIXIN and QQ buttons. The later profile-info step uses a separate anonymous
 * listener in getUserInfo.
 */
public class CodeLoginFragment extends BaseFragment implements UMAuthListener {
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;
    @BindView(R.id.rl_title_view2)
    RelativeLayout rl_title_view2;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;
    @BindView(R.id.tv_title_view_right)
    TextView tv_title_view_right;
    @BindView(R.id.et_user_name)
    EditText et_user_name;//用户名
    @BindView(R.id.iv_clear1)
    ImageView iv_clear1;   //清除手机号码
    @BindView(R.id.view_logo_stance)
    View view_logo_stance;
    @BindView(R.id.iv_login_title)
    ImageView iv_login_title;
    @BindView(R.id.et_user_password)
    EditText et_user_password;//验证码
    @BindView(R.id.iv_clear2)
    ImageView iv_clear2;  //清除验证码
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.tv_get_code2)
    TextView tv_get_code2;
    @BindView(R.id.tv_forgot_password)
    TextView tv_forgot_password;
    @BindView(R.id.tv_switch_login)
    TextView tv_switch_login;    //切换到账号登陆
    @BindView(R.id.bt_login)
    Button bt_login;
    @BindView(R.id.cb_user_agent)
    CheckBox cb_user_agent;
    @BindView(R.id.tv_user_agent)
    TextView tv_user_agent;
    @BindView(R.id.ll_login_agreement)
    LinearLayout ll_login_agreement;
    @BindView(R.id.ll_login_chat)
    LinearLayout ll_login_chat;
    @BindView(R.id.ll_login_qq)
    LinearLayout ll_login_qq;
    /**
     * Root view inflated in onCreateView, kept so ButterKnife can bind against it.
     */
    View view;
    /**
     * Holds only the most recent SMS login request, so onDestroyView can cancel it. Each tap on
     * the login button replaces it, which means only the latest call is ever cancelled.
     */
    private Call<LoginResult> callSmsLogin;
    /**
     * Set just before LoginModel.getPhoneCode is called, and reset by either code-result handler
     * for status 4. It blocks repeat taps while a request is outstanding, and it stays true until
     * one of those events arrives.
     */
    boolean isSendingCode = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_code_login, container, false);
        // The binding handle goes into the inherited unbind field, which onDestroyView releases
        // after unregistering from EventBus.
        unbind = ButterKnife.bind(this, view);
        // Registration has to happen before any request can be sent, or the result events would
        // have no subscriber here. It is paired with the unregister call in onDestroyView.
        EventBusUtil.register(this);
        onKeyBoardListener();
        setTitleView();
        setListeners();
        return view;
    }

    /**
     * While the soft keyboard is open, the logo image is swapped for the spacer view and the
     * get-code button takes the input colours. The countdown handler resets those colours on every
     * tick, so during a countdown the keyboard styling only lasts until the next tick.
     */
    private void onKeyBoardListener() {
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Log.e("软键盘", "键盘显示 高度" + height);
                iv_login_title.setVisibility(View.GONE);
                view_logo_stance.setVisibility(View.VISIBLE);
                tv_get_code.setTextColor(getResources().getColor(R.color.login_code_input));
                tv_get_code.setBackgroundResource(R.drawable.fragment_code_login_code_bg_2);
            }

            @Override
            public void keyBoardHide(int height) {
                Log.e("软键盘", "键盘隐藏 高度" + height);
                view_logo_stance.setVisibility(View.GONE);
                iv_login_title.setVisibility(View.VISIBLE);
                tv_get_code.setTextColor(getResources().getColor(R.color.login_code_normal));
                tv_get_code.setBackgroundResource(R.drawable.fragment_code_login_code_bg);
            }
        });
    }

    @Override
    public void onStart(SHARE_MEDIA media) {
        // The OAuth start shows a non-cancelable dialog with type 1. The onComplete, onError and
        // onCancel methods below dismiss it through LoadingDialog.getLoadingDialog().
        LoadingDialog loadingDialog = LoadingDialog.getInstance(getActivity(), 1);
        loadingDialog.setCancelOutside(false);
        loadingDialog.setShowMessage(true);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("正在启动..");
        loadingDialog.show();
    }

    @Override
    public void onDestroyView() {
        // Unregistering first means no handler can run against views after unbind. Retrofit
        // reports a cancelled call through onFailure, which posts EventLoginIOE, but that event no
        // longer reaches this fragment.
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbind.unbind();
        if (callSmsLogin != null) {
            callSmsLogin.cancel();
        }
    }

    private void setTitleView() {
        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText("验证码登陆");
        tv_title_view_right.setVisibility(View.VISIBLE);
        tv_title_view_right.setText("注册");
        // A transparent title bar lets the screen background show through behind the title and the
        // register link.
        rl_title_view2.setBackgroundColor(Color.TRANSPARENT);
    }

    private void setListeners() {
        // Only taps on the root itself close the screen; taps consumed by child views never reach
        // this listener.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((LoginActivity) getActivity()).finish();
            }
        });
        tv_title_view_right.setOnClickListener(new View.OnClickListener() {//跳转注册
            @Override
            public void onClick(View view) {
                // The subscriber to EventLoginSwitch picks the page from these numbers: 2 is
                // posted by the register link, 1 by the account-login switch, and 4 by forgot
                // password.
                EventBus.getDefault().post(new EventLoginSwitch(2, 0));
            }
        });
        tv_switch_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventLoginSwitch(1, 0));
            }
        });
        //忘记密码
        tv_forgot_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventLoginSwitch(4, 0));
            }
        });
        //用户协议
        ll_login_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TicketAndUserAgentActivity.class);
                // tv_user_agent sends the same extra, so both entries open the same agreement
                // page.
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
        //手机号验证码登陆
        bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order: phone, then code, then agreement. The first check that
                // fails shows a toast and returns before any dialog or request is created. The
                // phone check tests only the length after trimming, so "1380013800" (10
                // characters) is rejected, while any 11 characters pass.
                final String phone = et_user_name.getText().toString().trim();
                final String password = et_user_password.getText().toString().trim();
                if (("").equals(phone) || phone.length() != 11) {
                    CustomToast.INSTANCE.showToast(getActivity(), "请输入正确的手机号码", Toast.LENGTH_SHORT);
                    return;
                }
                if (("").equals(password)) {
                    CustomToast.INSTANCE.showToast(getActivity(), "请输入正确的验证码", Toast.LENGTH_SHORT);
                    return;
                }
                if (!cb_user_agent.isChecked()) {
                    CustomToast.INSTANCE.showToast(getActivity(), "请先同意下方的用户协议", Toast.LENGTH_SHORT);
                    return;
                }
                //显示加载条
                LoadingDialog loadingDialog = LoadingDialog.getInstance(getActivity(), 0);
                loadingDialog.setShowMessage(true);
                loadingDialog.setMessage("正在登录...");
                loadingDialog.setCancelable(false);
                loadingDialog.setCancelOutside(false);
                loadingDialog.show();
                //开始登陆
                HashMap<String, String> map = new HashMap<>(5);
                // The typed SMS code goes in sj_yzm, not in password, and type 1001 is sent with
                // this request.
                map.put("token", "YOUR_API_TOKEN");
                map.put("username", phone);
                map.put("password", "");
                map.put("type", "1001");
                map.put("sj_yzm", password);
                callSmsLogin = RetrofitUtil.createApi()
                        .login(map);
                // Retrofit delivers this callback on the main thread. It still only posts events,
                // so the UI work stays in the @Subscribe handlers.
                callSmsLogin.enqueue(new Callback<LoginResult>() {
                    @Override
                    public void onResponse(@NonNull Call<LoginResult> call, @NonNull Response<LoginResult> response) {
                        Log.d("condeLogin", "onResponse===========" + response.toString());
                        // Even an HTTP success counts as a login only when the body is present and
                        // errcode is 0. Any other errcode forwards the server's errmsg as the
                        // failure message.
                        if (response.isSuccessful() && response.body() != null) {
                            LoginResult result = response.body();
                            int errcode = result.getErrcode();
                            if (errcode == 0) {
                                //将用户登录保存
                                SharedPrefsUtil.putValue("phone", phone);
                                SharedPrefsUtil.putValue("uid", result.getUid());
                                SharedPrefsUtil.putValue("nick_name", result.getNickname());
                                SharedPrefsUtil.putValue("path", result.getPath());
                                MobclickAgent.onProfileSignIn(result.getUid());
                                //登陆成功
                                EventBus.getDefault().post(new EventLogin(0));
                            } else {
                                //登陆失败
                                EventBus.getDefault().post(new EventLoginIOE(result.getErrmsg(), 0));
                            }
                        } else {
                            // This covers a non-2xx response or an empty body. The toast then
                            // shows the response's toString text.
                            EventBus.getDefault().post(new EventLoginIOE(response.toString(), 0));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<LoginResult> call, @NonNull Throwable t) {
                        // Covers network errors and cancellation alike, showing the throwable's
                        // toString as the message.
                        EventBus.getDefault().post(new EventLoginIOE(t.toString(), 0));
                    }
                });
            }
        });
        et_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible exactly when the field holds at least one character.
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
            public void onClick(View view) {
                // Clearing the text also fires the watcher with length 0, which hides the icon as
                // well.
                et_user_name.getText().clear();
                iv_clear1.setVisibility(View.GONE);
            }
        });

        et_user_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the phone field: the code clear icon tracks whether the field is
                // empty.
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
            public void onClick(View view) {
                et_user_password.getText().clear();
                iv_clear2.setVisibility(View.GONE);
            }
        });
        tv_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = et_user_name.getText().toString().trim();
                // The phone check comes before the isSendingCode guard, so an invalid number never
                // locks the button.
                if (("").equals(phone) || phone.length() != 11) {
                    CustomToast.INSTANCE.showToast(getActivity(), "请输入正确的手机号码", Toast.LENGTH_SHORT);
                    return;
                }
                if (isSendingCode) {
                    CustomToast.INSTANCE.showToast(getActivity(), "正在发送..", Toast.LENGTH_SHORT);
                    return;
                }
                isSendingCode = true;
                // Status 4 comes back on EventGetPhoneCode or EventGetPhoneCodeIOE, and only those
                // handlers clear isSendingCode.
                LoginModel.getInstance().getPhoneCode(phone, 4);
            }
        });
        //服务协议
        tv_user_agent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TicketAndUserAgentActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
        //微信登陆
        ll_login_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the fragment as listener routes the OAuth result to onStart, onComplete,
                // onError and onCancel at the bottom of this class.
                UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), SHARE_MEDIA.WEIXIN, CodeLoginFragment.this);
            }
        });
        ll_login_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), SHARE_MEDIA.QQ, CodeLoginFragment.this);
            }
        });
    }

    /**
     * 手机验证码发送成功回调
     *
     * @param eventGetPhoneCode 类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSendCodeSuccess(EventGetPhoneCode eventGetPhoneCode) {
        int eventType = eventGetPhoneCode.getStatus();
        // Code-result events with any status other than 4 are ignored here.
        if (eventType != 4) {
            return;
        }
        isSendingCode = false;
        // The button stays unclickable until the countdown reaches 0. ThreadPoolModel drives that
        // countdown by posting EventLoginCodeDelayUpdate.
        tv_get_code.setClickable(false);
        CustomToast.INSTANCE.showToast(getActivity(), "发送成功", Toast.LENGTH_SHORT);
        ThreadPoolModel.getInstance().startUpdateLoginCode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSendCodeFailed(EventGetPhoneCodeIOE eventGetPhoneCode) {
        int eventType = eventGetPhoneCode.getStatus();
        if (eventType != 4) {
            return;
        }
        // On failure the flag is reset and the button stays clickable, so the user can retry
        // straight away.
        isSendingCode = false;
        String msg = eventGetPhoneCode.getMsg();
        CustomToast.INSTANCE.showToast(getActivity(), msg, Toast.LENGTH_SHORT);
    }


    /**
     * 验证码倒计时消息处理
     *
     * @param eventLoginCode 消息类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateCode(EventLoginCodeDelayUpdate eventLoginCode) {
        // Each tick restores the normal colours and shows the remaining seconds. For ticks 3, 2,
        // 1, 0, the text reads "3秒后重新获取" and so on. At 0 that label is immediately replaced by the
        // default text, and the button becomes clickable again.
        int time = eventLoginCode.getTime();
        tv_get_code.setTextColor(getResources().getColor(R.color.login_code_normal));
        tv_get_code.setBackgroundResource(R.drawable.fragment_code_login_code_bg);
        tv_get_code.setText(time + "秒后重新获取");
        if (time == 0) {
            tv_get_code.setClickable(true);
            tv_get_code.setTextColor(getResources().getColor(R.color.login_code_input));
            tv_get_code.setBackgroundResource(R.drawable.fragment_code_login_code_bg_2);
            tv_get_code.setText("获取验证码");
            // Tells ThreadPoolModel the countdown has finished, once the button is usable again.
            ThreadPoolModel.getInstance().notifyUpdateLoginCodeRunnable();
        }
    }

    /**
     * 登陆成功消息处理
     *
     * @param eventLogin 消息类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginSuccess(EventLogin eventLogin) {
        int eventType = eventLogin.getStatus();
        // Only status 0 is handled here, which matches the status posted by the SMS login
        // callback.
        if (eventType != 0) {
            return;
        }
        if (LoadingDialog.getLoadingDialog() != null) {
            LoadingDialog.getLoadingDialog().dismiss();
        }
        CustomToast.INSTANCE.showToast(getActivity(), "登陆成功", Toast.LENGTH_SHORT);
        // Posted sticky so subscribers that register after this activity finishes still receive
        // the login notice.
        EventBus.getDefault().postSticky(new EventLoginWithout());
        ((LoginActivity) getActivity()).finish();
    }

    /**
     * 登陆失败消息处理
     *
     * @param eventLoginIOE 消息类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginFail(EventLoginIOE eventLoginIOE) {
        int eventType = eventLoginIOE.getStatus();
        if (eventType != 0) {
            return;
        }
        if (LoadingDialog.getLoadingDialog() != null) {
            LoadingDialog.getLoadingDialog().dismiss();
        }
        // The message may be the server's errmsg, a response's toString or a throwable's toString,
        // depending on which branch posted it.
        String msg = eventLoginIOE.getMsg();
        CustomToast.INSTANCE.showToast(getActivity(), msg, Toast.LENGTH_SHORT);
    }

    /**
     * 登陆成功消息处理
     *
     * @param eventThirdLogin 消息类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventThirdLoginSuccess(EventThirdLogin eventThirdLogin) {
        int eventType = eventThirdLogin.getStatus();
        // Status 0 matches the value passed to LoginModel.thirdLogin in getUserInfo. Success then
        // ends the same way as an SMS login.
        if (eventType != 0) {
            return;
        }
        if (LoadingDialog.getLoadingDialog() != null) {
            LoadingDialog.getLoadingDialog().dismiss();
        }
        CustomToast.INSTANCE.showToast(getActivity(), "登陆成功", Toast.LENGTH_SHORT);
        EventBus.getDefault().postSticky(new EventLoginWithout());
        ((LoginActivity) getActivity()).finish();
    }

    /**
     * 登陆失败消息处理
     *
     * @param eventThirdLoginIOE 消息类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventThirdLoginFail(EventThirdLoginIOE eventThirdLoginIOE) {
        int eventType = eventThirdLoginIOE.getStatus();
        // Failures of the third-party login only dismiss the dialog and show the message; the
        // screen stays open.
        if (eventType != 0) {
            return;
        }
        if (LoadingDialog.getLoadingDialog() != null) {
            LoadingDialog.getLoadingDialog().dismiss();
        }
        String msg = eventThirdLoginIOE.getMsg();
        CustomToast.INSTANCE.showToast(getActivity(), msg, Toast.LENGTH_SHORT);
    }

    /**
     * This is the second OAuth step, reached from onComplete. It fetches the profile and needs
     * non-empty uid, name and iconurl values. If any of them is missing, it returns silently, with
     * no dialog or toast.
     */
    private void getUserInfo(final SHARE_MEDIA share_media) {
        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> info) {
                Set<String> keySet = info.keySet();
                share_media.toString();
                String uid = null;
                String name = null;
                String iconurl = null;
                // Scanning the keys has the same effect as looking up the three keys directly,
                // because map keys are unique.
                for (String s : keySet) {
                    String value = info.get(s);
                    if (s.equals("uid")) {
                        uid = value;
                    }
                    if (s.equals("name")) {
                        name = value;
                    }
                    if (s.equals("iconurl")) {
                        iconurl = value;
                    }
                }
                if (uid == null || "".equals(uid)) {
                    return;
                }
                if (name == null || "".equals(name)) {
                    return;
                }
                if (iconurl == null || "".equals(iconurl)) {
                    return;
                }
                // The dialog is shown only after all three values pass. thirdLogin then receives
                // status 0, so its outcome reaches onEventThirdLoginSuccess or
                // onEventThirdLoginFail.
                LoadingDialog loadingDialog = LoadingDialog.getInstance(getActivity(), 0);
                loadingDialog.setCancelOutside(false);
                loadingDialog.setShowMessage(true);
                loadingDialog.setCancelable(false);
                loadingDialog.setMessage("正在登录..");
                loadingDialog.show();
                LoginModel.getInstance().thirdLogin(iconurl, name, uid, 0);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Dismisses the dialog only if it is currently showing, then reports the
                // throwable's message in a long toast.
                LoadingDialog loadingDialog = LoadingDialog.getInstance(getActivity(), 0);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                CustomToast.INSTANCE.showToast(getActivity(), "获取资料失败:" + throwable.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                // A cancelled profile fetch closes the dialog without any toast.
                LoadingDialog loadingDialog = LoadingDialog.getInstance(getActivity(), 0);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // Closes the "正在启动.." dialog before the profile request. The map delivered by this step is
        // not read; getUserInfo makes its own request instead.
        if (LoadingDialog.getLoadingDialog() != null) {
            LoadingDialog.getLoadingDialog().dismiss();
        }
        getUserInfo(share_media);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // Errors and cancellations of the OAuth step both end with the same "授权失败" toast.
        if (LoadingDialog.getLoadingDialog() != null) {
            LoadingDialog.getLoadingDialog().dismiss();
        }
        CustomToast.INSTANCE.showToast(getActivity(), "授权失败", Toast.LENGTH_SHORT);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        if (LoadingDialog.getLoadingDialog() != null) {
            LoadingDialog.getLoadingDialog().dismiss();
        }
        CustomToast.INSTANCE.showToast(getActivity(), "授权失败", Toast.LENGTH_SHORT);
    }
}
