/*
 * Shows and edits the signed-in user's profile inside MeDetailsActivity. The stored nickname and
 * avatar are read from SharedPrefsUtil into the views, and each row opens an editing popup, a
 * confirm popup or another screen. Nickname and avatar changes go out through LoginModel, and
 * their results come back as EventBus events handled on the main thread, so the fragment must stay
 * registered from onCreateView to onDestroyView. An avatar pick goes out through
 * startActivityForResult and comes back in onActivityResult, which starts the upload. The shop row
 * needs shop data that onResume requests, and it appends a daily md5 token to the shop URL.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.umeng.analytics.MobclickAgent;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.UpdatePwdActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.UpdateTelActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.WebActivity;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadingDialog;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.CommonPopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventChangeHeader;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventChangeHeaderIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCorrectNickName;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCorrectNickNameIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLoginOut;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.ShopModel;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.RegexUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.file.UriPathUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.glide.GlideCircleTransform;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.CollectionsManager;
import com.mireza.yuefu.novel_sixty_seven_k.utils.soft_input.SoftInputUtil;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are injected by ButterKnife in onCreateView, so they are null before that call and again
 * after onDestroyView unbinds them.
 */
public class UserInfoFragment extends BaseFragment {
    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;
    @BindView(R.id.ll_user_header)
    LinearLayout ll_user_header;
    @BindView(R.id.iv_user_header)
    ImageView iv_user_header;
    @BindView(R.id.ll_user_nick_name)
    LinearLayout ll_user_nick_name;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.bt_login)
    Button bt_login;
    @BindView(R.id.tv_title_view_right)
    TextView tv_title_view_right;
    @BindView(R.id.ll_user_update_pwd)
    LinearLayout ll_user_update_pwd;
    @BindView(R.id.ll_user_update_tel)
    LinearLayout ll_user_update_tel;
    @BindView(R.id.ll_user_shop)
    LinearLayout ll_user_shop;
    /**
     * The root view is kept so that onEventCorrectNickNameSuccess can hide the soft keyboard
     * through it.
     */
    View view;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_user_info,container,false);
        // Binding has to come before the setup calls below, because they all touch injected views;
        // the returned Unbinder is released in onDestroyView.
        unbind = ButterKnife.bind(this, view);
        EventBusUtil.register(this);

        setTitleView();

        setUserInfo();

        setListeners();

        return view;
    }

    /**
     * Requests shop data from NovelModel; onResume calls this only while CollectionsManager
     * reports no shop data.
     */
    private void getShopUrl(){
        NovelModel.getInstance().getShopUrl("2");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is retried on every resume while getShopDate returns null, and stops being
        // sent from here once it returns a value.
        if (CollectionsManager.getInstance().getShopDate()==null){
            Log.d("Test","1111111111111111111111");
            getShopUrl();
        }
    }

    // Daily shop token: md5 of uid, salt and today's date
    private String getShopUrlAndToken(){
        String vipTime1 = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        // The yyyyMMdd pattern turns the device clock in the default time zone into an eight-digit
        // day string, so the token stays the same all day and changes at local midnight.
        String date1= sdf.format(new Date(System.currentTimeMillis()));
        // A missing uid reads as an empty string, but the salt keeps the input non-empty, so md5
        // never takes its empty-input branch here.
        vipTime1 = SharedPrefsUtil.getValue("uid", "") + "YOUR_SHOP_TOKEN_SALT" + date1;
        String md5 = md5(vipTime1);
        return md5;
    }

    /**
     * Returns the lowercase hex MD5 of the string's bytes in the platform default charset, or an
     * empty string for null or empty input or when no MD5 provider exists.
     */
    @NonNull
    public static String md5(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        StringBuilder str = new StringBuilder();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] results = md.digest(content.getBytes());
            String s;
            for (byte result : results) {
                // Masking with 0xff turns the signed byte into 0 to 255: byte -1 becomes 255 and
                // gives "ff", where Integer.toHexString(-1) alone would give "ffffffff".
                s = Integer.toHexString(result & 0xff);
                // Values below 16 give one digit, for example 10 gives "a", which is padded to
                // "0a" so that each byte adds exactly two characters and the 16-byte digest
                // becomes 32.
                if (s.length() == 1) {
                    s = "0" + s;
                }
                str.append(s);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }

        return str.toString();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the views are unbound keeps an event handler from touching fields
        // that unbind sets to null.
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbind.unbind();
    }

    /**
     * Falls back to a default test-user nickname when none is stored; the black default drawable
     * is both the placeholder and the error image, and GlideCircleTransform is applied to the
     * loaded bitmap.
     */
    private void setUserInfo() {
        String nickName = SharedPrefsUtil.getValue("nick_name","测试用户");
        String path = SharedPrefsUtil.getValue("path","");
        tv_user_name.setText(nickName);
        Glide.with(getActivity()).load(path).asBitmap().centerCrop().placeholder(R.drawable.me_user_header_black).error(R.drawable.me_user_header_black).transform(new BitmapTransformation[]{new GlideCircleTransform(getActivity())}).into(iv_user_header);
    }

    private void setTitleView() {
        // The right-hand title action is hidden and only the centred title text is shown.
        tv_title_view_right.setVisibility(View.GONE);
        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText("编辑信息");
    }

    private void setListeners() {

        // Tapping the root area closes the host; the cast assumes the fragment lives in
        // MeDetailsActivity and throws ClassCastException otherwise.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MeDetailsActivity)getActivity()).finish();
            }
        });

        ll_user_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 is matched in onActivityResult, which uploads the chosen image.
                Intent picture = new Intent(Intent.ACTION_PICK, null);
                picture.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(picture, 100);
            }
        });

        ll_user_nick_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first listener only dismisses the popup, and the second validates and
                // submits the new name.
                final CommonPopupWindow window = new CommonPopupWindow(getActivity(), new CommonPopupWindow.OnClickListener() {
                    @Override
                    public void onClick(CommonPopupWindow window, View view) {
                        window.dismiss();
                    }
                }, new CommonPopupWindow.OnClickListener() {
                    @Override
                    public void onClick(CommonPopupWindow window, View view) {
                        // The name is trimmed first, so input of only spaces counts as empty.
                        String newName = window.et2.getText().toString().trim();
                        //判断昵称的合法性
                        if (newName.length() == 0) {
                            CustomToast.INSTANCE.showToast(getActivity(), "昵称不能为空", 0);
                            return;
                        }
                        boolean isConSpeCharacters = RegexUtil.isConSpeCharacters(newName);
                        // A false result from RegexUtil is treated as containing special
                        // characters and is rejected.
                        if (!isConSpeCharacters) {
                            CustomToast.INSTANCE.showToast(getActivity(), "昵称不能包含特殊字符", 0);
                            return;
                        }
                        //判断与旧昵称是否相同
                        String oldNick = SharedPrefsUtil.getValue("nick_name", "");
                        // The checks run in the order empty, special characters, unchanged; each
                        // failure shows a toast and leaves the popup open for another try.
                        if (oldNick.equals(newName)) {
                            CustomToast.INSTANCE.showToast(getActivity(), "不能与旧昵称相同", 0);
                            return;
                        }

                        //开始修改昵称
                        LoginModel.getInstance().correctNickName(newName);
                        // The popup closes as soon as the request is sent; success or failure
                        // arrives later as EventCorrectNickName or EventCorrectNickNameIOE.
                        window.dismiss();

                    }
                });
                // Hides the first input row and its divider, so only the single name field is
                // shown, prefilled with the current nickname.
                window.ll_1.setVisibility(View.GONE);
                window.view_lin_1.setVisibility(View.GONE);
                window.et2.setHint("新的昵称");
                String oldName = SharedPrefsUtil.getValue("nick_name", "");
                window.et2.setText(oldName);
                window.tv_title.setText("修改昵称");
                window.showAtLocation(view, Gravity.CENTER, 0, 0);
            }
        });

        bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CommonPopupWindow window = new CommonPopupWindow(getActivity(), new CommonPopupWindow.OnClickListener() {
                    @Override
                    public void onClick(CommonPopupWindow window, View view) {
                        window.dismiss();
                    }
                }, new CommonPopupWindow.OnClickListener() {
                    @Override
                    public void onClick(CommonPopupWindow window, View view) {

                        // Logout resets each stored account value: the strings become empty,
                        // yue_bi and readtime become zero, and updateShelf goes back to true.
                        SharedPrefsUtil.putValue("uid","");
                        SharedPrefsUtil.putValue("nick_name","");
                        SharedPrefsUtil.putValue("path","");
                        SharedPrefsUtil.putValue("phone","");
                        SharedPrefsUtil.putValue("vip_time","");
                        SharedPrefsUtil.putValue("updateShelf",true);//退出时把更新书架状态重置
                        SharedPrefsUtil.putValue("yue_bi",0);//清除阅币
                        SharedPrefsUtil.putValues("readtime",0L);//阅读时长清除
                        window.dismiss();
                        // Signs the analytics profile off, posts EventLoginOut so that other
                        // subscribers learn of the logout, and then closes the host activity.
                        MobclickAgent.onProfileSignOff();
                        EventBus.getDefault().post(new EventLoginOut());
                        ((MeDetailsActivity)getActivity()).finish();
                    }
                });
                // Hiding the input area turns the shared popup into a plain confirm-or-cancel
                // prompt.
                window.ll_et_container.setVisibility(View.GONE);
                window.tv_title.setText("确定退出吗");
                window.showAtLocation(view, Gravity.CENTER, 0, 0);
            }
        });

        ll_user_update_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent updatePwd = new Intent(getActivity(), UpdatePwdActivity.class);
                // The password editor is started with FLAG_ACTIVITY_NEW_TASK, and the phone row
                // below does the same for its editor.
                updatePwd.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(updatePwd);
            }
        });

        ll_user_update_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent updateTel = new Intent(getActivity(), UpdateTelActivity.class);
                updateTel.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(updateTel);
            }
        });

        ll_user_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until shop data is present; onResume keeps requesting it while
                // it is missing.
                ShopModel shopDate = CollectionsManager.getInstance().getShopDate();
                if (shopDate == null) {
                    return;
                }
                Log.d("Test",shopDate.getUrl());
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // The daily token is appended directly to the shop URL with no separator, so the
                // stored URL must already end where the token belongs; pay=true is passed on to
                // WebActivity.
                intent.putExtra("url", shopDate.getUrl()+getShopUrlAndToken());
                intent.putExtra("title", shopDate.getTitle());
                intent.putExtra("pay", true);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the new name, confirms it with a toast and hides the soft keyboard through the root
     * view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventCorrectNickNameSuccess(EventCorrectNickName e){
        String newName = e.getName();
        tv_user_name.setText(newName);
        CustomToast.INSTANCE.showToast(getActivity(), "修改昵称成功", 0);
        SoftInputUtil.hideSoftInput(getActivity(), view);
    }

    /**
     * Shows the failure message carried by the event; the label keeps the old name.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventCorrectNickNameFail(EventCorrectNickNameIOE e){
        String msg = e.getMsg();
        CustomToast.INSTANCE.showToast(getActivity(), msg, 0);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventChangeHeaderSuccess(EventChangeHeader e){
        CustomToast.INSTANCE.showToast(getActivity(), "修改头像成功", 0);
        String path = e.getPath();
        Glide.with(getActivity()).load(path).asBitmap().centerCrop().placeholder(R.drawable.me_user_header).error(R.drawable.me_user_header).transform(new BitmapTransformation[]{new GlideCircleTransform(getActivity())}).into(iv_user_header);
        LoadingDialog.getInstance(getActivity(), 1).dismiss();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventChangeHeaderFail(EventChangeHeaderIOE e){
        String msg = e.getMsg();
        CustomToast.INSTANCE.showToast(getActivity(), msg, 0);
        LoadingDialog.getInstance(getActivity(), 1).dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so a cancelled pick, another request code or a null intent
        // skips the upload.
        if (resultCode == -1) {
            if (requestCode == 100) {
                if (data != null) {
                    // UriPathUtil resolves the picked content URI to a File before it is handed to
                    // LoginModel.
                    File file = UriPathUtil.getFileByUri(data.getData(), getActivity());
                    LoadingDialog dialog = LoadingDialog.getInstance(getActivity(), 1);
                    dialog.setShowMessage(true);
                    dialog.setMessage("正在上传···");
                    // The dialog is set to ignore the back key and outside touches, so it stays
                    // until a header success or failure event dismisses it.
                    dialog.setCancelable(false);
                    dialog.setCancelOutside(false);
                    dialog.show();
                    LoginModel.getInstance().changeHeader(file);
                }
            }
        }
        // Called for every result, whether it was handled above or not.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
