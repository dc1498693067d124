/*
 * Lets the user replace the bound phone number in two steps: request a verification code for the
 * typed number, then submit the number, the code and the stored user id. Both requests go through
 * LoginModel, and their results come back as EventBus events handled on the main thread, so the
 * handlers only fire between onCreate and onDestroy. A successful code request starts a countdown
 * in ThreadPoolModel, and its ticks arrive as EventPhoneCodeDelayUpdate and keep the code button
 * unclickable until the count reaches zero. The isSendingCode flag and the shared LoadingDialog
 * tie the click handlers to the event handlers.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseNoSwipeActivity;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadingDialog;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventGetPhoneCode;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventGetPhoneCodeIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventPhoneCodeDelayUpdate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventUpdatePasswordOrPhone;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventUpdatePasswordOrPhoneIOE;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.model.ThreadPoolModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更换手机号码
 */

public class UpdateTelActivity extends BaseNoSwipeActivity {

    /**
     * Set when a code request is sent and cleared only by a status-2 code success or failure
     * event; while it is true, further taps on the code button just show a toast, and if neither
     * event arrives it stays true for this instance.
     */
    boolean isSendingCode = false;

    @BindView(R.id.rl_title_view2)
    RelativeLayout rl_title_view2;

    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;

    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;

    @BindView(R.id.et_user_name)
    EditText et_user_name;

    @BindView(R.id.et_user_password)
    EditText et_user_password;

    @BindView(R.id.tv_get_code)
    TextView tv_get_code;

    @BindView(R.id.bt_login)
    Button bt_login;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before binding, because the binding looks the views up in
        // the window's decor view and throws on any id it cannot find.
        setContentView(R.layout.activity_update_phone);
        EventBusUtil.register(this);
        unbind = ButterKnife.bind(this);
        setTitleView();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering before unbind stops later events from reaching handlers that touch the
        // view fields unbind is about to null.
        EventBusUtil.unregister(this);
        unbind.unbind();
    }

    private void setListeners() {
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sent_phone = et_user_name.getText().toString().trim();
                // A number is accepted only when it is exactly 11 characters after trimming; for
                // example " 12345678901 " passes, while a 10-character entry shows the error
                // toast.
                if (!"".equals(sent_phone) && 11 == sent_phone.length()) {
                    // The in-flight check comes after validation, so a bad number is still
                    // reported while a request is pending.
                    if (isSendingCode) {
                        CustomToast.INSTANCE.showToast(UpdateTelActivity.this, "正在发送..", Toast.LENGTH_SHORT);
                        return;
                    }
                    isSendingCode = true;
                    // The argument 2 matches the status value the two code-result handlers accept;
                    // events with any other status are ignored there.
                    LoginModel.getInstance().getPhoneCode(sent_phone, 2);
                } else {
                    CustomToast.INSTANCE.showToast(UpdateTelActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT);
                }
            }
        });
        bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String user_phone = et_user_name.getText().toString().trim();
                String user_code = et_user_password.getText().toString().trim();
                // The same 11-character rule as the code button applies here, and the code only
                // has to be non-empty.
                if ("".equals(user_phone) || 11 != user_phone.length()) {
                    CustomToast.INSTANCE.showToast(UpdateTelActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT);
                    return;
                }
                if ("".equals(user_code)) {
                    CustomToast.INSTANCE.showToast(UpdateTelActivity.this, "请输入正确的验证码", Toast.LENGTH_SHORT);
                    return;
                }
                // The dialog cannot be cancelled by the user, so it stays up until an
                // update-result handler dismisses it through LoadingDialog.getLoadingDialog().
                LoadingDialog dialog = LoadingDialog.getInstance(UpdateTelActivity.this, 0);
                dialog.setShowMessage(true);
                dialog.setMessage("正在提交...");
                dialog.setCancelable(false);
                dialog.setCancelOutside(false);
                dialog.show();
                // If no uid was stored, the empty default is passed on to updatePhone unchanged.
                String user_id = SharedPrefsUtil.getValue("uid", "");
                LoginModel.getInstance().updatePhone(user_phone, user_code,user_id);

            }
        });
    }

    private void setTitleView() {
        tv_title_view_name.setText("更换手机号");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSendCodeSuccess(EventGetPhoneCode event) {
        if (event.getStatus() != 2) {
            return;
        }
        isSendingCode = false;
        CustomToast.INSTANCE.showToast(this, "发送成功", Toast.LENGTH_SHORT);
        tv_get_code.setClickable(false);
        ThreadPoolModel.getInstance().startUpdatePhoneCode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSendCodeFailed(EventGetPhoneCodeIOE event) {
        if (event.getStatus() != 2) {
            return;
        }
        isSendingCode = false;
        String error = event.getMsg();
        CustomToast.INSTANCE.showToast(this, error, Toast.LENGTH_SHORT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateCode(EventPhoneCodeDelayUpdate event) {
        int current_seconds = event.getTime();
        tv_get_code.setTextColor(getResources().getColor(R.color.login_code_normal));
        tv_get_code.setBackgroundResource(R.drawable.fragment_code_login_code_bg);
        tv_get_code.setText(current_seconds + "秒后重新获取");
        if (current_seconds == 0) {
            tv_get_code.setClickable(true);
            tv_get_code.setTextColor(getResources().getColor(R.color.login_code_input));
            tv_get_code.setBackgroundResource(R.drawable.fragment_code_login_code_bg_2);
            tv_get_code.setText("获取验证码");
            ThreadPoolModel.getInstance().notifyUpdatePhoneCodeRunnable();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdatePasswordOrPhoneSuccess(EventUpdatePasswordOrPhone event){
        // Only type-1 results are handled here; any other type returns early and leaves the dialog
        // showing.
        if(event.getType()!=1){
            return;
        }
        if(LoadingDialog.getLoadingDialog()!=null){
            LoadingDialog.getLoadingDialog().dismiss();
        }
        CustomToast.INSTANCE.showToast(this,"手机号成功绑定",Toast.LENGTH_SHORT);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdatePasswordOrPhoneFailed(EventUpdatePasswordOrPhoneIOE event){
        // This handler does not check the event type, so every EventUpdatePasswordOrPhoneIOE
        // dismisses the dialog if one exists and shows its message.
        if(LoadingDialog.getLoadingDialog()!=null){
            LoadingDialog.getLoadingDialog().dismiss();
        }
        String error = event.getMsg();
        CustomToast.INSTANCE.showToast(this,error,Toast.LENGTH_SHORT);
    }
}
