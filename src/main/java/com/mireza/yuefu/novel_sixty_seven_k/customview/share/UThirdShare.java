/*
 * Static helpers that show the share, report and login popups and run Umeng share actions for web
 * links and images. shareWeb and shareImage each build a UMImage thumbnail, falling back to the
 * bundled logo drawable, attach it to the shared media and hand it to a ShareAction. The
 * ShareAction callback shows a non-cancelable loading dialog when a WeChat or WeChat Moments share
 * starts and dismisses it on result, error or cancel. showReportPopup chains a second popup for
 * free-text reports, which checks login and length before sending through NovelModel.
 * showLoginPopup shows a login prompt with either the caller's listeners or default ones.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.LoginActivity;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadingDialog;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.CommonPopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.LoginPopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.ReportPopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.SharePopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.soft_input.SoftInputUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class UThirdShare {
    public interface OnMenuItemClickListener {
        void OnMenuItemClick(int position);
    }

    /**
     * Builds the share popup from the book details and shows it at the bottom of the window that
     * holds view, with no offset; clicks go to the caller's SharePopupWindow listener, not to the
     * nested interface above.
     */
    public static void showSharePopupWindow(Activity activity, View view, String title, String img, String bookId, String introduction, String picurl, String chapter, SharePopupWindow.OnMenuItemClickListener listener) {
        SharePopupWindow popup_share_menu = new SharePopupWindow(activity, view, title, img, bookId, introduction, picurl, chapter, listener);
        popup_share_menu.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 分享网页链接,微信平台分享时显示加载框
     *
     * @param activity
     * @param share_media
     * @param yaoying_share_url
     * @param title
     * @param book_img
     * @param content
     */
    public static void shareWeb(Activity activity, SHARE_MEDIA share_media, String yaoying_share_url, String title, String book_img, String content) {
        // Final alias captured by the anonymous listener below so each callback can look up the
        // loading dialog.
        final Activity context = activity;
        UMImage image;
        // Only null selects the bundled logo; any other string, including an empty one, is passed
        // to UMImage as the image source.
        if (book_img == null) {
            image = new UMImage(activity, R.drawable.login_logo_new);
        } else {
            image = new UMImage(activity, book_img);
        }

        // The link is the shared media itself; the title, thumbnail and description form the card
        // shown on the target platform.
        UMWeb web = new UMWeb(yaoying_share_url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(content);
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(share_media)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        // Only WeChat and WeChat Moments get a loading dialog; every other
                        // platform shares without one. The dialog cannot be cancelled by touch or
                        // back, so only the callbacks below close it.
                        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            LoadingDialog load = LoadingDialog.getInstance(context, 1);
                            load.setCancelOutside(false);
                            load.setShowMessage(true);
                            load.setCancelable(false);
                            load.setMessage("正在启动..");
                            load.show();
                        }
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // Each closing callback fetches the dialog with the same arguments as
                        // onStart (context and 1), so it reaches the same dialog as far as
                        // getInstance returns it for those arguments.
                        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            LoadingDialog load = LoadingDialog.getInstance(context, 1);
                            load.dismiss();
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        // An error closes the WeChat dialog in the same way as a result, so a
                        // failed launch does not leave it on screen.
                        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            LoadingDialog load = LoadingDialog.getInstance(context, 1);
                            load.dismiss();
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        // Cancel also closes the dialog; the four callbacks together cover every
                        // way a share can end.
                        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            LoadingDialog load = LoadingDialog.getInstance(context, 1);
                            load.dismiss();
                        }
                    }
                }).share();
    }

    public static void shareImage(Activity activity, SHARE_MEDIA share_media, String title, String book_img, String content) {
        final Activity context = activity;
        // Looks for a prepared image at A1/weixin_img under the external storage root; if it is
        // there, it becomes the shared image.
        String imgPath = Environment.getExternalStorageDirectory() + File.separator + "A1/weixin_img";
        Bitmap bitmap = null;
        // A missing file throws FileNotFoundException, which is only printed, so bitmap stays
        // null. decodeStream also yields null for undecodable data. The finally block closes the
        // stream even if decoding throws, and a failed close is only logged.
        try {
            FileInputStream fis = new FileInputStream(imgPath);
            try {
                bitmap = BitmapFactory.decodeStream(fis);
            } finally {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        UMImage image;
        // The image source is chosen in this order: the decoded file, then book_img, then the
        // bundled logo. For example, with no file and a null book_img, the logo is shared.
        if (bitmap != null) {
            image = new UMImage(activity, bitmap);
        } else {
            if (book_img == null) {
                image = new UMImage(activity, R.drawable.login_logo_new);
            } else {
                image = new UMImage(activity, book_img);
            }
        }
        // The image is the shared media here, so the title, thumbnail and description are set on
        // it directly.
        image.setTitle(title);
        image.setThumb(image);
        image.setDescription(content);

        new ShareAction(activity)
                .withMedia(image)
                .setPlatform(share_media)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        // Same WeChat-only loading dialog as in shareWeb, shown on start and
                        // closed by the three callbacks below.
                        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            LoadingDialog load = LoadingDialog.getInstance(context, 1);
                            load.setCancelOutside(false);
                            load.setShowMessage(true);
                            load.setCancelable(false);
                            load.setMessage("正在启动..");
                            load.show();
                        }
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            LoadingDialog load = LoadingDialog.getInstance(context, 1);
                            load.dismiss();
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            LoadingDialog load = LoadingDialog.getInstance(context, 1);
                            load.dismiss();
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            LoadingDialog load = LoadingDialog.getInstance(context, 1);
                            load.dismiss();
                        }
                    }
                }).share();
    }

    /**
     * 举报的popupWindow
     *
     * @param activity
     * @param parentView
     */
    public static void showReportPopup(final Activity activity, View parentView, final String type, final String type_id) {

        // type and type_id go to the report popup. Choosing the "other" option opens a second,
        // free-text popup built in the callback below.
        ReportPopupWindow report_popup = new ReportPopupWindow(activity, type, type_id);
        report_popup.setOnOtherReportClick(new ReportPopupWindow.OnOtherReportClick() {
            @Override
            public void onOtherReport() {

                // The first listener cancels the popup: it hides the keyboard from v, then
                // dismisses without sending anything.
                CommonPopupWindow other_report_popup = new CommonPopupWindow(activity, new CommonPopupWindow.OnClickListener() {
                    @Override
                    public void onClick(CommonPopupWindow popupWindow, View v) {
                        SoftInputUtil.hideSoftInput(activity, v);
                        popupWindow.dismiss();
                    }
                }, new CommonPopupWindow.OnClickListener() {
                    @Override
                    public void onClick(CommonPopupWindow popupWindow, View v) {
                        // A missing or empty stored uid means the user is not logged in. A toast
                        // is shown and the popup stays open.
                        if (SharedPrefsUtil.getValue("uid", "").equals("")) {
                            CustomToast.INSTANCE.showToast(activity, "请登录后反馈", 0);
                            return;
                        }
                        // The trimmed text must be 4 to 20 characters inclusive. For example,
                        // "abc" (3) and a 21-character text are both rejected with a toast,
                        // leaving the popup open for editing.
                        String content = popupWindow.et2.getText().toString().trim();
                        if (content.length() < 4) {
                            CustomToast.INSTANCE.showToast(activity, "您的问题过于简短", 0);
                            return;
                        }
                        if (content.length() > 20) {
                            CustomToast.INSTANCE.showToast(activity, "问题描述必须在20字以内", 0);
                            return;
                        }
                        // The report is sent only when type is non-empty. Otherwise the popup
                        // still closes and the thanks toast still appears.
                        if (type != null && !"".equals(type)) {
                            NovelModel.getInstance().reportChapter(type, type_id, content, this.getClass().getSimpleName());
                        }
                        SoftInputUtil.hideSoftInput(activity, v);
                        popupWindow.dismiss();
                        CustomToast.INSTANCE.showToast(activity, "感谢您的举报,我们会尽快处理!", 0);
                    }
                });
                // Hides the ll_1 row and its divider, and sets the hint and title, so the shared
                // CommonPopupWindow works as a single-field report form centred over parentView.
                other_report_popup.ll_1.setVisibility(View.GONE);
                other_report_popup.view_lin_1.setVisibility(View.GONE);
                other_report_popup.et2.setHint("输入举报内容");
                other_report_popup.tv_title.setText("其它举报");
                other_report_popup.showAtLocation(parentView, Gravity.CENTER, 0, 0);
            }
        });
        // The report menu is anchored at the bottom centre of the window that holds parentView.
        report_popup.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 登陆的popupWindow
     *
     * @param activity
     * @param parentView
     */
    public static void showLoginPopup(final Activity activity, View parentView, LoginPopupWindow.OnClickListener onLeftClicks, LoginPopupWindow.OnClickListener onRightClicks) {
        LoginPopupWindow login_popup = null;
        // A non-null left listener means both caller listeners are used as given, even if
        // onRightClicks is null. With a null left listener, the caller's right listener is ignored
        // and defaults are used instead.
        if (onLeftClicks != null) {
            login_popup = new LoginPopupWindow(activity, onLeftClicks, onRightClicks);
        } else {
            // Default left button just dismisses; default right button opens LoginActivity and
            // then dismisses the prompt.
            login_popup = new LoginPopupWindow(activity, new LoginPopupWindow.OnClickListener() {
                @Override
                public void onClick(LoginPopupWindow popupWindow, View v) {
                    popupWindow.dismiss();
                }
            }, new LoginPopupWindow.OnClickListener() {
                @Override
                public void onClick(LoginPopupWindow popupWindow, View v) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                    popupWindow.dismiss();
                }
            });
        }

        // Either branch leaves login_popup non-null, and it is shown centred over parentView.
        login_popup.showAtLocation(parentView, Gravity.CENTER, 0, 0);
    }
}
