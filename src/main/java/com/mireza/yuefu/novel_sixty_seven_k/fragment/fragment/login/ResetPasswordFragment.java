/*
 * Shows a two-entry password reset screen and submits the new password for the phone number stored
 * in shared preferences under reset_phone. onCreateView inflates and binds the layout, registers
 * with the event bus, reads the status argument and wires the listeners; onDestroyView undoes
 * registration and then binding. The submit button validates both entries, shows a blocking
 * loading dialog and calls LoginModel.resetPassword. The two subscriber methods dismiss that
 * dialog when an EventRestPassword or EventEventRestPasswordIOE arrives. The status argument
 * decides, on a background tap and on a successful reset, whether the host LoginActivity finishes
 * or an EventLoginSwitch is posted.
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
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadingDialog;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventEventRestPasswordIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLoginSwitch;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRestPassword;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.RegexUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResetPasswordFragment extends BaseFragment {


    View view;
    /**
     * Read from the "status" argument and stays 0 when there are no arguments. Only the value 1
     * makes this screen finish the activity instead of posting an EventLoginSwitch.
     */
    int status;
    @BindView(R.id.rl_title_view2) RelativeLayout rl_title_view2;
    @BindView(R.id.iv_back_local) ImageView iv_back_local;
    @BindView(R.id.ll_root) LinearLayout ll_root;
    @BindView(R.id.tv_title_view_name) TextView tv_title_view_name;
    @BindView(R.id.tv_title_view_right) TextView tv_title_view_right;

    /**
     * Holds the first new-password entry: bt_next reads it as password1, and iv_show_password1
     * masks or reveals it.
     */
    @BindView(R.id.et_user_name) EditText et_user_name;
    @BindView(R.id.iv_clear1) ImageView iv_clear1;
    @BindView(R.id.iv_show_password1) ImageView iv_show_password1;

    /**
     * Second new-password entry, compared with the first for equality before anything is
     * submitted.
     */
    @BindView(R.id.et_user_password) EditText et_user_password;
    @BindView(R.id.iv_clear2) ImageView iv_clear2;
    @BindView(R.id.iv_show_password2) ImageView iv_show_password2;

    @BindView(R.id.bt_next) Button bt_next;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_reset_password, container, false);
        // Binding must come before setTitleView and setListeners, which dereference the bound
        // fields. The returned Unbinder is kept in the inherited unbind field for onDestroyView.
        unbind = ButterKnife.bind(this, view);
        // Registering before any submit is possible lets the reset result events reach the
        // subscriber methods below.
        EventBusUtil.register(this);

        //获取传来的信息
        getIntentData();

        //设置标题栏
        setTitleView();

        setListeners();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters first so that no result event runs against views that unbind.unbind() is
        // about to set to null.
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbind.unbind();
    }

    private void setTitleView() {
        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText("重置密码");
        tv_title_view_right.setVisibility(View.GONE);
        rl_title_view2.setBackgroundColor(Color.TRANSPARENT);
    }

    private void getIntentData() {
        Bundle arguments = getArguments();
        if(arguments != null) {
            status = arguments.getInt("status");
        }
    }

    private void setListeners() {
        // Tapping the root layout leaves the screen. With status 1 the host activity finishes, and
        // the cast throws if the host is not a LoginActivity. Otherwise EventLoginSwitch(6, 4) is
        // posted on the default bus.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(status==1){
                    ((LoginActivity)getActivity()).finish();
                }else {
                    EventBus.getDefault().post(new EventLoginSwitch(6, 4));
                }
            }
        });

        bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed, so leading or trailing spaces neither count toward the
                // length nor affect the comparison.
                String password1 = et_user_name.getText().toString().trim();
                String password2 = et_user_password.getText().toString().trim();

                boolean isPassword1 = RegexUtil.isPassword(password1);
                boolean isPassword2 = RegexUtil.isPassword(password2);
                // This check runs first and returns early, and it measures only password1. For
                // example, a 7-character first entry shows just the length message, even if it
                // would also fail the format check.
                if(password1.length()<8){
                    CustomToast.INSTANCE.showToast(getActivity(), "密码长度8-16位", 0);
                    return;
                }
                // After the length check, the format of either entry is checked, then equality.
                // For example, "abc12345" and "abc12346" both pass the length check; if RegexUtil
                // accepts both, the mismatch message shows and nothing is submitted.
                if(!isPassword1||!isPassword2){
                    CustomToast.INSTANCE.showToast(getActivity(), "密码格式不正确", 0);
                }else if(!password1.equals(password2)){
                    CustomToast.INSTANCE.showToast(getActivity(), "两次密码不一致", 0);
                }else {
                    // Cancel and outside-cancel are both turned off, so the dialog stays up until
                    // onEventResetPasswordSuccess or onEventResetPasswordFail dismisses it through
                    // LoadingDialog.getLoadingDialog().
                    LoadingDialog loading = LoadingDialog.getInstance(getActivity(), 0);
                    loading.setShowMessage(true);
                    loading.setMessage("正在提交...");
                    loading.setCancelable(false);
                    loading.setCancelOutside(false);
                    loading.show();
                    // The phone number is not entered on this screen. It is read from shared
                    // preferences under reset_phone, the same key that setUserVisibleHint checks.
                    String phone = SharedPrefsUtil.getValue("reset_phone", "");
                    LoginModel.getInstance().resetPassword(phone, password1);  //重置密码
                }

            }
        });


        //--------------------第一个密码修改框------------------------------------------------------
        et_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the first entry has text.
                if(s.length()==0){
                    iv_clear1.setVisibility(View.GONE);
                }else {
                    iv_clear1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        iv_clear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_user_name.getText().clear();
                iv_clear1.setVisibility(View.GONE);
            }
        });

        iv_show_password1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showPassword1 starts false, so the first tap switches to
                // HideReturnsTransformationMethod with the show icon to reveal the text. The next
                // tap restores PasswordTransformationMethod and the hide icon.
                if(!showPassword1){
                    showPassword1 = true;
                    iv_show_password1.setImageResource(R.drawable.logo_password_show);
                    et_user_name.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    showPassword1 = false;
                    iv_show_password1.setImageResource(R.drawable.logo_password_hide);
                    et_user_name.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        //--------------------第二个密码修改框------------------------------------------------------
        et_user_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as for the first entry, applied to iv_clear2.
                if(s.length()==0){
                    iv_clear2.setVisibility(View.GONE);
                }else {
                    iv_clear2.setVisibility(View.VISIBLE);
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

        iv_show_password2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as for the first entry, tracked by showPassword2 and applied to
                // et_user_password.
                if(!showPassword2){
                    showPassword2 = true;
                    iv_show_password2.setImageResource(R.drawable.logo_password_show);
                    et_user_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    showPassword2 = false;
                    iv_show_password2.setImageResource(R.drawable.logo_password_hide);
                    et_user_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

    }


    /**
     * Runs on the main thread and dismisses the shared loading dialog only if one exists. It then
     * leaves the screen by the same status rule as the root tap, except that the posted switch is
     * EventLoginSwitch(7, 4).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResetPasswordSuccess(EventRestPassword event){
        if(LoadingDialog.getLoadingDialog()!=null){
            LoadingDialog.getLoadingDialog().dismiss();
        }
        CustomToast.INSTANCE.showToast(getActivity(), "密码已重置", 0);
        if(status==1){
            ((LoginActivity)getActivity()).finish();
        }else {
            EventBus.getDefault().post(new EventLoginSwitch(7, 4));
        }
    }


    /**
     * Runs on the main thread, dismisses the loading dialog if present and shows the message
     * carried by the event. Both entries are left as typed, so the user can submit again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResetPasswordFail(EventEventRestPasswordIOE event){
        if(LoadingDialog.getLoadingDialog()!=null){
            LoadingDialog.getLoadingDialog().dismiss();
        }
        String msg = event.getMsg();
        CustomToast.INSTANCE.showToast(getActivity(), msg, 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // On each change to visible, both entries are cleared if reset_phone holds nothing; while
        // a phone is stored, the typed entries are kept.
        if(isVisibleToUser){  //每次调到这个页面
            if("".equals(SharedPrefsUtil.getValue("reset_phone", ""))){
                et_user_name.getText().clear();  //重置密码框
                et_user_password.getText().clear();
            }
        }
    }

    /**
     * Show/hide state for the two entries, read and flipped by the iv_show_password1 and
     * iv_show_password2 listeners; both start false.
     */
    boolean showPassword1 = false;
    boolean showPassword2 = false;



}
