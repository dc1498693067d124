/*
 * Fragment that logs a user in with phone number and password, or through WeChat or QQ
 * authorisation with the UMeng social API. onCreateView inflates the layout, binds views with
 * ButterKnife, registers with EventBus and wires the click and text listeners. A password login
 * validates the input, shows a LoadingDialog and calls LoginModel.loginByPhone. The outcome comes
 * back as EventLogin or EventLoginIOE on the main thread. A third-party login first runs
 * doOauthVerify with this fragment as listener, then getUserInfo fetches the profile and calls
 * LoginModel.thirdLogin, whose outcome arrives as EventThirdLogin or EventThirdLoginIOE.
 * onDestroyView unregisters from EventBus and unbinds the views, so no handler touches nulled
 * views afterwards.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.login;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.LoginActivity;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadingDialog;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLogin;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLoginIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLoginSwitch;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLoginWithout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventThirdLogin;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventThirdLoginIOE;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.IsInstallWeChatOrAliPay;
import com.mireza.yuefu.novel_sixty_seven_k.utils.RegexUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 此类用来 密码登陆 的视图
 */
public class PasswordLoginFragment extends BaseFragment implements UMAuthListener {

  /**
   * These fields are filled by ButterKnife.bind in onCreateView and are null again after unbind in
   * onDestroyView, so they are valid only while the view exists.
   */
  @BindView(R.id.rl_title_view2)
  RelativeLayout rl_title_view2;
  @BindView(R.id.iv_back_local)
  ImageView iv_back_local;
  @BindView(R.id.ll_root)
  LinearLayout ll_root;
  @BindView(R.id.tv_title_view_name)
  TextView tv_title_view_name;
  @BindView(R.id.tv_title_view_right)
  TextView tv_title_view_right;
  @BindView(R.id.et_user_name)
  EditText et_user_name;
  @BindView(R.id.iv_clear1)
  ImageView iv_clear1;
  @BindView(R.id.et_user_password)
  EditText et_user_password;
  @BindView(R.id.iv_clear2)
  ImageView iv_clear2;
  @BindView(R.id.iv_show_password)
  ImageView iv_show_password;
  @BindView(R.id.bt_login)
  Button bt_login;
  @BindView(R.id.tv_forgot_password)
  TextView tv_forgot_password;
  @BindView(R.id.tv_switch_login)
  TextView tv_switch_login;
  @BindView(R.id.ll_login_chat)
  LinearLayout ll_login_chat;
  @BindView(R.id.ll_login_qq)
  LinearLayout ll_login_qq;
  @BindView(R.id.cb_user_agent)
  CheckBox cb_user_agent;
  /**
   * Root of the inflated fragment_password_login layout, returned from onCreateView.
   */
  View view;
  /**
   * Toggled only by the eye icon's click handler, which keeps it in step with the icon image and
   * the password field's transformation method.
   */
  boolean showPassword = false;//判断密码展示为明码 还是 密码  默认为密码

  /**
   * Binding has to come before intiView and setListeners, because both dereference the bound
   * views; the returned Unbinder is kept in unbind for onDestroyView.
   */
  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.fragment_password_login, container, false);
    unbind = ButterKnife.bind(this, view);
    intiView();
    setListeners();
    return view;
  }

  /**
   * UMeng calls this when authorisation starts; the blocking dialog (type 1, not cancellable) is
   * later dismissed through LoadingDialog.getLoadingDialog() in onComplete, onError or onCancel.
   */
  @Override
  public void onStart(SHARE_MEDIA platform) {
    LoadingDialog loadingDialog = LoadingDialog.getInstance(getActivity(), 1);
    loadingDialog.setCancelOutside(false);
    loadingDialog.setShowMessage(true);
    loadingDialog.setCancelable(false);
    loadingDialog.setMessage("正在启动..");
    loadingDialog.show();
  }

  @Override
  public void onDestroyView() {
    // Unregistering before the views are unbound keeps a late login event from reaching a handler
    // after its views are gone.
    EventBusUtil.unregister(this);
    super.onDestroyView();
    unbind.unbind();
  }

  /**
   * 初始化视图
   */
  private void intiView() {
    // Registration happens once per view creation and is paired with the unregister in
    // onDestroyView.
    EventBusUtil.register(this);
    tv_title_view_name.setVisibility(View.VISIBLE);
    tv_title_view_name.setText("账号密码登陆");
    tv_title_view_right.setVisibility(View.VISIBLE);
    tv_title_view_right.setText("注册");
    rl_title_view2.setBackgroundColor(Color.TRANSPARENT);
  }

  /**
   * 设置点击事件监听
   */
  private void setListeners() {
    // A tap on the root layout closes the host; the cast assumes this fragment always lives inside
    // LoginActivity.
    ll_root.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ((LoginActivity) getActivity()).finish();
      }
    });
    tv_title_view_right.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Navigation is left to whichever subscriber handles EventLoginSwitch; the other
        // navigation clicks post first values 0 and 4, and all three pass 1 as the second value.
        EventBus.getDefault().post(new EventLoginSwitch(2, 1));
      }
    });
    tv_switch_login.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        EventBus.getDefault().post(new EventLoginSwitch(0, 1));
      }
    });
    tv_forgot_password.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        EventBus.getDefault().post(new EventLoginSwitch(4, 1));
      }
    });
    iv_show_password.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // HideReturnsTransformationMethod shows the password as plain text, and
        // PasswordTransformationMethod masks it again; the icon is swapped to match.
        if (!showPassword) {//展示明文
          showPassword = true;
          iv_show_password.setImageResource(R.drawable.eye_show);
          et_user_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
          showPassword = false;
          iv_show_password.setImageResource(R.drawable.eye_hide);
          et_user_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
      }
    });
    bt_login.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Both inputs are trimmed first, so " 13800138000 " with spaces counts as 11 characters
        // and passes the length check.
        String user_name = et_user_name.getText().toString().trim();
        String user_password = et_user_password.getText().toString().trim();
        // Only the length is checked: "1380013800" (10 characters) is rejected, but any 11
        // characters pass on to the next checks.
        if ("".equals(user_name) || user_name.length() != 11) {
          CustomToast.INSTANCE.showToast(getActivity(), "请输入正确的手机号码", Toast.LENGTH_SHORT);
          return;
        }
        // Checks run in order (phone length, agreement box, password format), and each failure
        // shows one toast and stops, so only the first problem is reported.
        if (!cb_user_agent.isChecked()) {
          CustomToast.INSTANCE.showToast(getActivity(), "请先同意下方的用户协议", Toast.LENGTH_SHORT);
          return;
        }
        if (!RegexUtil.isPassword(user_password)) {
          CustomToast.INSTANCE.showToast(getActivity(), "密码格式不正确", Toast.LENGTH_SHORT);
          return;
        }

        // The dialog cannot be cancelled by the user; it closes only when a login result event
        // arrives.
        LoadingDialog loadingDialog = LoadingDialog.getInstance(getActivity(), 0);
        loadingDialog.setShowMessage(true);
        loadingDialog.setMessage("正在登录...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCancelOutside(false);
        loadingDialog.show();

        // The last argument 1 matches the status value the event handlers below accept; events
        // with any other status are ignored here.
        LoginModel.getInstance().loginByPhone(user_name, user_password, "", "1", 1);
      }
    });
    et_user_name.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear icon is shown only while the field has text, so an empty field never offers a
        // useless clear button.
        if (s.length() == 0) {
          iv_clear1.setVisibility(View.GONE);
        } else {
          iv_clear1.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    iv_clear1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Clearing the text also fires onTextChanged with length 0, which hides the icon as well.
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
        if (s.length() == 0) {
          iv_clear2.setVisibility(View.GONE);
        } else {
          iv_clear2.setVisibility(View.VISIBLE);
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
    ll_login_chat.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The client check comes before authorisation, so a phone without WeChat gets a toast
        // instead of a failing OAuth flow.
        if (!IsInstallWeChatOrAliPay.isWeixinAvilible(getActivity())) {
          Toast.makeText(getActivity(), "请检查手机是否安装了微信", Toast.LENGTH_SHORT).show();
          return;
        }
        // Passing this fragment as listener routes the authorisation result to its onStart,
        // onComplete, onError and onCancel.
        UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), SHARE_MEDIA.WEIXIN, PasswordLoginFragment.this);
      }
    });
    ll_login_qq.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (!IsInstallWeChatOrAliPay.isQQClientAvailable(getActivity())) {
          Toast.makeText(getActivity(), "请检查手机是否安装了qq", Toast.LENGTH_SHORT).show();
          return;
        }
        UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), SHARE_MEDIA.QQ, PasswordLoginFragment.this);
      }
    });

  }

  /**
   * The dialog is dismissed before the status check, so it closes even for events with another
   * status.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventLoginSuccess(EventLogin event) {
    if (LoadingDialog.getLoadingDialog() != null) {
      LoadingDialog.getLoadingDialog().dismiss();
    }
    if (event.getStatus() != 1) return;
    CustomToast.INSTANCE.showToast(getActivity(), "登陆成功", Toast.LENGTH_SHORT);
    // Posted sticky so that a subscriber registering after this fragment's activity finishes still
    // receives the login notice.
    EventBus.getDefault().postSticky(new EventLoginWithout());
    ((LoginActivity) (LoginActivity) getActivity()).finish();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventLoginFail(EventLoginIOE event) {
    // The failure handler shows the message carried by the event rather than fixed text.
    if (LoadingDialog.getLoadingDialog() != null) {
      LoadingDialog.getLoadingDialog().dismiss();
    }
    if (event.getStatus() != 1) return;
    String msg = event.getMsg();
    CustomToast.INSTANCE.showToast(getActivity(), msg, Toast.LENGTH_SHORT);
  }

  /**
   * Third-party success follows the same steps as phone login success: toast, sticky
   * EventLoginWithout, then finish.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventThirdLoginSuccess(EventThirdLogin event) {
    if (LoadingDialog.getLoadingDialog() != null) {
      LoadingDialog.getLoadingDialog().dismiss();
    }
    if (event.getStatus() != 1) return;
    CustomToast.INSTANCE.showToast(getActivity(), "登陆成功", Toast.LENGTH_SHORT);
    EventBus.getDefault().postSticky(new EventLoginWithout());
    ((LoginActivity) (LoginActivity) getActivity()).finish();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventThirdLoginFail(EventThirdLoginIOE event) {
    if (LoadingDialog.getLoadingDialog() != null) {
      LoadingDialog.getLoadingDialog().dismiss();
    }
    if (event.getStatus() != 1) return;
    String msg = event.getMsg();
    CustomToast.INSTANCE.showToast(getActivity(), msg, Toast.LENGTH_SHORT);
  }

  /**
   * Second UMeng call, made only after authorisation succeeds; it fetches the profile map used to
   * build the thirdLogin request.
   */
  private void getUserInfo(SHARE_MEDIA platform) {
    UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), platform, new UMAuthListener() {
      @Override
      public void onStart(SHARE_MEDIA share_media) {
      }

      @Override
      public void onComplete(SHARE_MEDIA platform1, int i, Map<String, String> map) {
        Set<String> keys = map.keySet();
        String key1 = platform1.toString();//账号平台
        String key3 = "openid";//对应平台下的用户的id
        String key4 = "name";//对应平台下的用户的昵称
        String key5 = "iconurl";//对应平台下的用户的头像链接
        String openid = null;
        String name = null;
        String iconUrl = null;
        // Only the openid, name and iconurl entries are kept; a key equal to the platform's name
        // is matched but discarded, and other keys are ignored.
        for (String key : keys) {
          String value = map.get(key);
          if (key1.equals(key)) {// 平台
          } else if (key3.equals(key)) {// openid
            openid = value;
          } else if (key4.equals(key)) {// 名字
            name = value;
          } else if (key5.equals(key)) {// 头像
            iconUrl = value;
          }
        }
        // All three values must be non-empty, or nothing further happens; no toast is shown and no
        // request is sent.
        if ((openid != null && !"".equals(openid)) && (name != null && !"".equals(name)) && (iconUrl != null && !"".equals(iconUrl))) {
          LoadingDialog loadingDialog = LoadingDialog.getInstance(getActivity(), 0);
          loadingDialog.setCancelOutside(false);
          loadingDialog.setShowMessage(true);
          loadingDialog.setCancelable(false);
          loadingDialog.setMessage("正在登录..");
          loadingDialog.show();

          // Ends with 1, the same status value the third-party event handlers require.
          LoginModel.getInstance().thirdLogin(iconUrl, name, openid, 1);


        }
      }

      @Override
      public void onError(SHARE_MEDIA platform1, int action, Throwable t) {
        // Dismisses the dialog from getInstance only if it is showing, then reports the failure
        // with its message in a long toast.
        LoadingDialog loadingDialog = LoadingDialog.getInstance(getActivity(), 0);
        if (loadingDialog != null && loadingDialog.isShowing()) {
          loadingDialog.dismiss();
        }
        CustomToast.INSTANCE.showToast(getActivity(), "获取资料失败:" + t.getMessage(), Toast.LENGTH_LONG);

      }

      @Override
      public void onCancel(SHARE_MEDIA platform1, int i) {
        LoadingDialog loadingDialog = LoadingDialog.getInstance(getActivity(), 0);
        if (loadingDialog != null && loadingDialog.isShowing()) {
          loadingDialog.dismiss();
        }
      }
    });
  }

  /**
   * Closes the dialog shown by onStart before fetching the profile, which shows its own dialog if
   * the profile is complete.
   */
  @Override
  public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
    if (LoadingDialog.getLoadingDialog() != null) {
      LoadingDialog.getLoadingDialog().dismiss();
    }
    getUserInfo(platform);
  }

  /**
   * Authorisation errors and cancellations only close the dialog and show a toast; no login
   * request is made.
   */
  @Override
  public void onError(SHARE_MEDIA platform, int action, Throwable t) {
    if (LoadingDialog.getLoadingDialog() != null) {
      LoadingDialog.getLoadingDialog().dismiss();
    }
    CustomToast.INSTANCE.showToast(getActivity(), "授权失败", Toast.LENGTH_SHORT);
  }

  @Override
  public void onCancel(SHARE_MEDIA platform, int i) {
    if (LoadingDialog.getLoadingDialog() != null) {
      LoadingDialog.getLoadingDialog().dismiss();
    }
    CustomToast.INSTANCE.showToast(getActivity(), "授权取消", Toast.LENGTH_SHORT);
  }
}
