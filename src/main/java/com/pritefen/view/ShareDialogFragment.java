/*
 * Both newInstance overloads ignore all but four string arguments and pass them to create. create
 * stores them in the fragment arguments as link, picture, title and description. onCreateDialog
 * offers three rows, and the tapped row decides between copying the link and sharing a web page to
 * WeChat.
 */
package com.pritefen.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.pritefen.BaseActivity;
import com.pritefen.utils.CopyUtils;
import com.pritefen.utils.WechatUtils;

/**
 * Share sheet of a web page: to a WeChat friend, to WeChat moments, or copying the link. The callers
 * (ShareUtils.startShareDialog) hand in, in order, the product's name, its slogan, the share link and
 * its picture, whatever the parameters are named; the rest is not used here.
 */
public class ShareDialogFragment extends DialogFragment {

    public static ShareDialogFragment newInstance(BaseActivity activity, String originalUrl, String imgUrl, String thumbImgUrl,
                                                  String typeflag, String title, String content, String jsonurl, boolean isActivity,
                                                  String isenterim, String source, String local, String activityName,
                                                  String thrinstance, String thirdProfit) {
        // The value handed in as thumbImgUrl becomes the link, typeflag the picture, originalUrl
        // the title and imgUrl the description.
        return create(thumbImgUrl, typeflag, originalUrl, imgUrl);
    }

    public static ShareDialogFragment newInstance(BaseActivity activity, String originalUrl, String imgUrl, String thumbImgUrl,
                                                  String typeflag, String buzyUrl, String title, String content, boolean isActivity,
                                                  String isenterim, String jsonurl, String financeType, String income,
                                                  String thrinstance, String source, String local) {
        // Same mapping as the other overload; none of its extra parameters are read.
        return create(thumbImgUrl, typeflag, originalUrl, imgUrl);
    }

    /**
     * The values live only in the arguments bundle, so a recreated dialog still has them.
     */
    private static ShareDialogFragment create(String url, String imgUrl, String title, String content) {
        ShareDialogFragment dialog = new ShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("thumb", imgUrl);
        bundle.putString("title", title);
        bundle.putString("content", content);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle arguments = getArguments();
        // The negative button has no listener, so cancelling only closes the sheet.
        return new AlertDialog.Builder(getActivity())
                .setTitle("分享到")
                .setItems(new String[]{"微信好友", "朋友圈", "复制链接"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Row 0 shares to a friend and row 1 to moments (the last argument is true
                        // only then). Row 2 passes the link to CopyUtils instead of sharing.
                        String url = arguments.getString("url");
                        if (which == 2) {
                            CopyUtils.copyText(getActivity(), url);
                        } else {
                            WechatUtils.shareWeb(arguments.getString("title"), url, arguments.getString("thumb"),
                                    arguments.getString("content"), which == 1);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
