/*
 * Lets a signed-in user change the password by entering the old password, a new one and a
 * confirmation. Each of the three fields has a clear icon shown only while the field has text, and
 * an eye icon that toggles between masked and plain text, with its own boolean tracking the state.
 * The submit button checks the new password locally, shows a non-cancelable loading dialog and
 * calls LoginModel.updatePassword. The outcome returns later as an EventBus event handled on the
 * main thread, which dismisses the dialog and either closes the screen or shows the error message.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseNoSwipeActivity;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadingDialog;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventUpdatePasswordOrPhone;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventUpdatePasswordOrPhoneIOE;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.RegexUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 修改密码
 */
public class UpdatePwdActivity extends BaseNoSwipeActivity {


    @BindView(R.id.rl_title_view2)
    RelativeLayout rl_title_view2;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;  //头部标题

    @BindView(R.id.et_user_name_old)
    EditText et_user_name_old;   //旧密码
    @BindView(R.id.iv_clear_old)
    ImageView iv_clear_old;
    @BindView(R.id.iv_show_password_old)
    ImageView iv_show_password_old;
    @BindView(R.id.et_user_name)
    EditText et_user_name;   //新密码
    @BindView(R.id.iv_clear1)
    ImageView iv_clear1;
    @BindView(R.id.iv_show_password1)
    ImageView iv_show_password1;
    @BindView(R.id.et_user_password)
    EditText et_user_password; //确认密码
    @BindView(R.id.iv_clear2)
    ImageView iv_clear2;
    @BindView(R.id.iv_show_password2)
    ImageView iv_show_password2;

    @BindView(R.id.bt_next)
    Button bt_next;      //下一步按钮

    /**
     * Each flag is true while its field shows plain text; all start false, so the first tap on an
     * eye icon switches its field to plain text.
     */
    boolean showPasswordold = false;
    boolean showPassword1 = false;
    boolean showPassword2 = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd);
        // Registered before any request can be sent so no result event is missed; onDestroy
        // unregisters so events stop reaching a finished activity.
        EventBusUtil.register(this);
        unbind = ButterKnife.bind(this);
        setTitleView();
        setListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        unbind.unbind();
    }

    private void setListener() {
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //修改密码
        bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are trimmed, so spaces around a password are neither validated nor sent.
                String passwordold = et_user_name_old.getText().toString().trim();
                String password1 = et_user_name.getText().toString().trim();
                String password2 = et_user_password.getText().toString().trim();
                // Only the new password's length is checked here, and only its lower bound; the
                // old password gets no local check. For example "abc1234" (7 characters) gets the
                // length toast, while "abc12345" moves on to the format check.
                if (password1.length() >= 8) {
                    // Both entries must pass RegexUtil.isPassword before they are compared, so a
                    // format error is reported ahead of a mismatch.
                    boolean isPassword1 = RegexUtil.isPassword(password1);
                    boolean isPassword2 = RegexUtil.isPassword(password2);
                    if (!isPassword1 || !isPassword2) {
                        //密码格式不正确
                        CustomToast.INSTANCE.showToast(UpdatePwdActivity.this, "密码格式不正确", 0);
                        return;
                    }
                    if (!password1.equals(password2)) {
                        //两次密码不一致
                        CustomToast.INSTANCE.showToast(UpdatePwdActivity.this, "两次密码不一致", 0);
                        return;
                    }
                    // Back presses and outside taps cannot dismiss the dialog, which blocks repeat
                    // submissions until one of the event handlers below dismisses it.
                    LoadingDialog loadingDialog = LoadingDialog.getInstance(UpdatePwdActivity.this, 0);
                    loadingDialog.setShowMessage(true);
                    loadingDialog.setMessage("正在提交...");
                    loadingDialog.setCancelable(false);
                    loadingDialog.setCancelOutside(false);
                    loadingDialog.show();
                    // When no uid is stored, the empty default is sent as is.
                    String uid = SharedPrefsUtil.getValue("uid", "");
                    // No result comes back from this call; success or failure arrives through the
                    // subscribed event methods.
                    LoginModel.getInstance().updatePassword(passwordold, password1, uid);
                } else {
                    //密码长度8-16位
                    CustomToast.INSTANCE.showToast(UpdatePwdActivity.this, "密码长度8-16位", 0);
                }
            }
        });
        //---------------------旧密码------------
        et_user_name_old.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon follows the field's text: visible when non-empty, gone when
                // empty.
                if (s.length() != 0) {
                    iv_clear_old.setVisibility(View.VISIBLE);
                } else {
                    iv_clear_old.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //清除旧密码
        iv_clear_old.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing also fires onTextChanged, which hides the icon; the explicit
                // setVisibility does the same directly.
                et_user_name_old.getText().clear();
                iv_clear_old.setVisibility(View.GONE);
            }
        });
        //是否展示旧密码
        iv_show_password_old.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HideReturnsTransformationMethod shows the text in plain form and
                // PasswordTransformationMethod masks it again; the flag and the eye drawable are
                // switched together so icon and state stay in step.
                if (!showPasswordold) {
                    showPasswordold = true;
                    iv_show_password_old.setImageResource(R.drawable.eye_show);
                    et_user_name_old.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    showPasswordold = false;
                    iv_show_password_old.setImageResource(R.drawable.eye_hide);
                    et_user_name_old.setTransformationMethod(PasswordTransformationMethod.getInstance()); //设置文本不可见
                }
            }
        });
        //----------------新密码
        et_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same clear-icon rule as the old-password field.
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
        //清除新密码
        iv_clear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_user_name.getText().clear();
                iv_clear1.setVisibility(View.GONE);
            }
        });
        //是否展示新密码
        iv_show_password1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as for the old password, applied to the new-password field.
                if (!showPassword1) {
                    showPassword1 = true;
                    iv_show_password1.setImageResource(R.drawable.eye_show);
                    et_user_name.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    showPassword1 = false;
                    iv_show_password1.setImageResource(R.drawable.eye_hide);
                    et_user_name.setTransformationMethod(PasswordTransformationMethod.getInstance()); //设置文本不可见
                }
            }
        });

        //-------------------------确认密码-------------------------
        et_user_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same clear-icon rule as the old-password field.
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
        //清除确认密码
        iv_clear2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_user_password.getText().clear();
                iv_clear2.setVisibility(View.GONE);
            }
        });
        //是否展示确认密码
        iv_show_password2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as for the old password, applied to the confirmation field.
                if (!showPassword2) {
                    showPassword2 = true;
                    iv_show_password2.setImageResource(R.drawable.eye_show);
                    et_user_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    showPassword2 = false;
                    iv_show_password2.setImageResource(R.drawable.eye_hide);
                    et_user_password.setTransformationMethod(PasswordTransformationMethod.getInstance()); //设置文本不可见
                }
            }
        });

    }

    private void setTitleView() {
        tv_title_view_name.setText("修改密码");
    }


    //事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdatePasswordOrPhoneSuccess(EventUpdatePasswordOrPhone event) {
        // Type 0 is the only value handled here; events of any other type are ignored, leaving the
        // dialog and the screen as they are.
        if (event.getType() != 0) {
            return;
        }
        // The dialog is reached through the static accessor because the instance created on submit
        // is not kept in a field; the null check covers no dialog existing.
        if (LoadingDialog.getLoadingDialog() != null) {
            LoadingDialog.getLoadingDialog().dismiss();
        }
        // Finishing after the toast returns to the previous screen.
        CustomToast.INSTANCE.showToast(this, "密码已重置", 0);
        finish();
    }

    //更改密码或手机 出错
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdatePasswordOrPhoneFailed(EventUpdatePasswordOrPhoneIOE event) {
        // Unlike the success handler, this one checks no type, so every failure event received
        // while registered dismisses the dialog and shows its message.
        if (LoadingDialog.getLoadingDialog() != null) {
            LoadingDialog.getLoadingDialog().dismiss();
        }
        String msg = event.getMsg();
        CustomToast.INSTANCE.showToast(this, msg, 0);
    }

}
