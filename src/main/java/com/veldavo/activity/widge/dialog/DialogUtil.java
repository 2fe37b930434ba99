/*
 * Builds a full-width share sheet anchored to the bottom of the screen and turns taps on its icons
 * into shares. Social platforms go through the UMeng ShareAction with UMShareListener callbacks,
 * while email, SMS and copy go through TextCopyUtil. fromInt picks the content on every path: 2000
 * shares the fixed app download page, and any other value sends the item's title and URL for
 * email, SMS and copy, while a platform share runs only for 2000 or 2001. showBottomDialog must
 * run first, since it creates the dialog and assigns the views that onClick and checkSoft use. The
 * dialog is closed either directly in onClick or later by the share callbacks.
 */
package com.veldavo.activity.widge.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.veldavo.activity.R;
import com.veldavo.activity.entity.NewsSummary;
import com.veldavo.activity.utils.Lg;
import com.veldavo.activity.utils.permission.help.PermissionHelper;
import com.jaydenxiao.common.commonutils.TextCopyUtil;
import com.jaydenxiao.common.utils.AppUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class DialogUtil implements View.OnClickListener {
    private Context mContext;
    private Dialog bottomDialog;
    /**
     * Icon views are assigned only in showBottomDialog. The _on and _off variants of each platform
     * share one click case, so tapping either triggers the same share.
     */
    ImageView chatIv, chatIvOff, friendsIv, friendsIvOff, qqIv, qqIvOff, sinaIv, sinaIvOff, duplicate,duanxi,shareEmail;
    ImageView kongjian;
    private OnShareClickListener mShareClickListener;

    /**
     * Optional listener, notified only for email (3001) and SMS (3000) taps, after the send call
     * and before the dialog closes.
     */
    public void setShareClickListener(OnShareClickListener shareClickListener) {
        mShareClickListener = shareClickListener;
    }

    public interface OnShareClickListener {
        public void onClickView(int clickType);
    }

    /**
     * Selects the share content; onClick and shareItem compare it to 2000 and 2001.
     */
    private int fromInt;
    /**
     * 新闻详情实体类
     */
    private NewsSummary mNews;

    public DialogUtil(Context mContext, Dialog bottomDialog, int fromInt) {
        this.bottomDialog = bottomDialog;
        this.mContext = mContext;
        this.fromInt = fromInt;
    }

    /**
     * Only this constructor sets mNews and checks whether the package is installed. With the
     * three-argument constructor, isInstall stays false and mNews stays null.
     */
    public DialogUtil(Context mContext, Dialog bottomDialog, int fromInt, NewsSummary news) {
        this.bottomDialog = bottomDialog;
        this.mContext = mContext;
        this.fromInt = fromInt;
        this.mNews = news;
        isInstall = AppUtils.isInstallApp("com.veldavo.activity");
    }

    /**
     * 是否安装
     */
    private boolean isInstall;

    public void showBottomDialog() {
        // Replaces any dialog passed to a constructor, so dismiss calls elsewhere act on this new
        // one. The content view is widened to the full screen width and the window is placed at
        // the bottom.
        bottomDialog = new Dialog(mContext, R.style.BottomDialog);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_item, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.width = mContext.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(params);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        /**
         * 分享
         */
        chatIv = contentView.findViewById(R.id.wechat_on);
        chatIvOff = contentView.findViewById(R.id.wechat_off);
        friendsIv = contentView.findViewById(R.id.friends_on);
        friendsIvOff = contentView.findViewById(R.id.friends_off);
        qqIv = contentView.findViewById(R.id.qq_on);
        qqIvOff = contentView.findViewById(R.id.qq_off);
        sinaIv = contentView.findViewById(R.id.sina_on);
        sinaIvOff = contentView.findViewById(R.id.sina_off);
        duplicate = contentView.findViewById(R.id.duplicate);
        duanxi = contentView.findViewById(R.id.share_duanxi);
        shareEmail = contentView.findViewById(R.id.share_email);

        kongjian =contentView.findViewById(R.id.kongjian);
        // Every icon routes to this object's onClick, which tells the icons apart by view id.
        chatIv.setOnClickListener(this);
        chatIvOff.setOnClickListener(this);
        friendsIv.setOnClickListener(this);
        friendsIvOff.setOnClickListener(this);
        qqIv.setOnClickListener(this);
        qqIvOff.setOnClickListener(this);
        sinaIv.setOnClickListener(this);
        sinaIvOff.setOnClickListener(this);
        duplicate.setOnClickListener(this);
        duanxi.setOnClickListener(this);
        shareEmail.setOnClickListener(this);
        kongjian.setOnClickListener(this);
    }

    /**
     * <b>函数名</b>：checkSoft <br>
     * <b>功能说明</b>：判断是否安装微信，qq，新浪等第三方软件。<br>
     */
    private void checkSoft() {
        // Casts mContext to Activity, so it requires an Activity context. For each platform that
        // is not installed it hides the _on icon and shows the _off one, and the WEIXIN check
        // covers both the chat and friends icons.
        boolean iswx =
                UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN);
        boolean iswb = UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.SINA);
        boolean isqq = UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.QQ);
        if (!iswx) {
            chatIv.setVisibility(View.GONE);
            chatIvOff.setVisibility(View.VISIBLE);
            friendsIv.setVisibility(View.GONE);
            friendsIvOff.setVisibility(View.VISIBLE);
        }

        if (!iswb) {
            sinaIv.setVisibility(View.GONE);
            sinaIvOff.setVisibility(View.VISIBLE);
        }
        if (!isqq) {
            qqIv.setVisibility(View.GONE);
            qqIvOff.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Platform icons call shareItem and leave closing to the share callbacks; the other cases
        // close the dialog themselves.
        switch (v.getId()) {
            case R.id.wechat_on:
            case R.id.wechat_off:
                shareItem(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.friends_on:
            case R.id.friends_off:
                shareItem(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.qq_on:
            case R.id.qq_off:
                // QQ and QZONE shares start only once storage permission is granted, through the
                // callback, but the dialog is dismissed at once without waiting for the grant.
                PermissionHelper.requestStorage(new PermissionHelper.OnPermissionGrantedListener() {
                    @Override
                    public void onPermissionGranted() {
                        shareItem(SHARE_MEDIA.QQ);
                    }
                });
                bottomDialog.dismiss();
                break;
            case R.id.sina_on:
            case R.id.sina_off:
                shareItem(SHARE_MEDIA.SINA);
                break;
            case R.id.kongjian:
                PermissionHelper.requestStorage(new PermissionHelper.OnPermissionGrantedListener() {
                    @Override
                    public void onPermissionGranted() {
                        shareItem(SHARE_MEDIA.QZONE);
                    }
                });
                bottomDialog.dismiss();
                break;
            case R.id.share_email:
                // Example: with fromInt 2001 the mail subject is the news title and the body is
                // its URL, whereas the SMS case joins the two with two spaces into one message.
                if (fromInt == 2000) {
                    TextCopyUtil.sendMail(mContext,"法治黔线app下载地址","下载地址：http://download.example/app_down/app.html");
                } else {
                    TextCopyUtil.sendMail(mContext,mNews.getTitle(), mNews.getUrl());
                }
                if (mShareClickListener != null) {
                    mShareClickListener.onClickView(3001);
                }
                bottomDialog.dismiss();
                break;
            case R.id.share_duanxi:
                if (fromInt == 2000) {
                    TextCopyUtil.sendSMS(mContext, "法治黔线app下载地址：http://download.example/app_down/app.html");
                } else {
                    TextCopyUtil.sendSMS(mContext, mNews.getTitle() + "  " + mNews.getUrl());
                }
                if (mShareClickListener != null) {
                    mShareClickListener.onClickView(3000);
                }
                bottomDialog.dismiss();
                break;
            case R.id.duplicate:
                if (fromInt == 2000) {
                    TextCopyUtil.getSelectText(mContext, "http://download.example/app_down/app.html");
                } else {
                    TextCopyUtil.getSelectText(mContext, mNews.getUrl());
                }
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                bottomDialog.dismiss();
                break;
        }
    }

    /**
     * 执行分享
     * 分享的事件类型
     *
     * @param share_media
     */
    private void shareItem(SHARE_MEDIA share_media) {
        // Both branches cast mContext to Activity and attach mShareListener, differing only in the
        // web content they build. Any fromInt other than 2000 or 2001 starts no share, and the
        // dialog stays open.
        if (fromInt == 2000) {
            new ShareAction((Activity) mContext).setPlatform(share_media).
                    withMedia(initWeb()).setCallback(mShareListener).share();
        } else if (fromInt == 2001) {
            new ShareAction((Activity) mContext).setPlatform(share_media).
                    withMedia(initNewsDetailWeb()).setCallback(mShareListener).share();
        }
    }

    /**
     * Receives the outcome of every platform share started by shareItem. Each outcome except
     * onStart dismisses the dialog and shows a toast.
     */
    private UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Lg.e(DialogUtil.class, "~onStart~");
            Toast.makeText(mContext, "分享中！", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Lg.e(DialogUtil.class, "~onResult~");
            // The ShareInfo set through attach is told only about success, and before the dialog
            // closes.
            if (mShareInfo != null) {
                mShareInfo.onsucess();
            }
            bottomDialog.dismiss();
            Toast.makeText(mContext, "分享成功！", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Lg.e(DialogUtil.class, "~onError~");
            Log.e("umeng_tool", "分享失败~~" + throwable.getMessage());
            bottomDialog.dismiss();
            Toast.makeText(mContext, "分享失败！", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            bottomDialog.dismiss();
            Toast.makeText(mContext, "分享取消！", Toast.LENGTH_SHORT).show();
            Lg.e(DialogUtil.class, "~onCancel~");
        }
    };

    /**
     * Replaces any earlier ShareInfo; passing null turns the success notice off.
     */
    public void attach(ShareInfo mInfo) {
        mShareInfo = mInfo;
    }

    private ShareInfo mShareInfo = null;

    public interface ShareInfo {
        public void onsucess();
    }

    /**
     * 初始化分享内容 app
     *
     * @return
     */
    private UMWeb initWeb() {
        // Used for fromInt 2000: the link, title and description are fixed apart from the app
        // name, and the thumbnail is the launcher icon.
        UMWeb web = new UMWeb("http://download.example/app_down/app.html");
        web.setTitle("欢迎下载" + mContext.getString(R.string.app_name) + "客户端");
        UMImage umImage = new UMImage(mContext, R.mipmap.ic_launcher);
        web.setThumb(umImage);
        web.setDescription("来自" + mContext.getString(R.string.app_name));
        return web;
    }

    /**
     * 初始化分享内容 来自文章详情
     *
     * @return
     */
    private UMWeb initNewsDetailWeb() {
        UMWeb web;

        // When isInstall is false, the share flags are appended as extra query parameters, so a
        // URL ending in ?id=5 becomes ?id=5&share=1&isappinstalled=0. When it is true, the URL is
        // shared as is. This method reads mNews, so it relies on the four-argument constructor.
        if (isInstall) {
            Lg.e(DialogUtil.class, "已经安装~~");
            web = new UMWeb(mNews.getUrl());
        } else {
            Lg.e(DialogUtil.class, "没有安装~~");
            web = new UMWeb(mNews.getUrl() + "&share=1&isappinstalled=0");
        }
        web.setTitle(mNews.getTitle());
        UMImage umImage = new UMImage(mContext, mNews.getThumb());
        web.setThumb(umImage);
        web.setDescription("来自" + mContext.getString(R.string.app_name) + "客户端");
        return web;
    }
}
