/*
 * Extends the Easemob chat screen and registers itself as its own helper, so the base fragment
 * calls back into the hooks here. Each outgoing message gets sender profile attributes and a
 * status callback, and successful text sends are handed to PostMessageEngine. A voice bubble click
 * plays the voice message. A long press on text, image or video stores the text or remote URL in
 * mDonwloadUrl and the local path in mLocalURI, then opens a ChatDialogFragment. That dialog's
 * negative button reads those fields back to copy the text or queue a download, so saveJob must
 * run before the dialog acts. Image and video saves first need storage permission.
 */
package com.pritefen.ui.chat;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowVoice;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.DonwloadEngine;
import com.pritefen.engine.PostMessageEngine;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.CopyUtils;
import com.pritefen.view.ChatDialogFragment;

import java.io.File;
import java.util.List;

public class YHDXChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper, ChatDialogFragment.SelectDialogListener {

    /**
     * Fully qualified class name, used as the tag for both Log and Logger output.
     */
    private static final String TAG = YHDXChatFragment.class.getName();

    private ChatActivity mActivity;
    /**
     * Filled in onCreate from the "id" argument, which getInstance fills with chatId, not with its
     * userId parameter.
     */
    private String mUserID;
    private String mNikename;
    private String mAvatar;
    /**
     * Together with the three fields above, it is written onto every outgoing message as a string
     * attribute by onSetMessageAttributes.
     */
    private String mUserGrouopID;

    /**
     * For text messages this holds the message text, and for images or videos the remote URL.
     * saveJob sets it, onDialogNegativeClick consumes it, and release and onDestroy reset it to
     * empty.
     */
    private String mDonwloadUrl;

    /**
     * Local file path of the last long-pressed image or video. If that file exists, the download
     * is skipped.
     */
    private String mLocalURI;

    /**
     * Packs the arguments read back in onCreate. The "identity", "userId" and "close" entries are
     * not read anywhere in this class.
     */
    public static YHDXChatFragment getInstance(String chatId, String nikename, String avatar, String userGroupID, int type, String userId, boolean close) {
        YHDXChatFragment fragment = new YHDXChatFragment();
        Bundle args = new Bundle();
        args.putString("id", chatId);
        args.putString("nikename", nikename);
        args.putString("avatar", avatar);
        args.putString("userGrouopID", userGroupID);

        // The chat type is fixed at 2 whatever the caller wants; no parameter feeds it.
        args.putInt("chatType", 2);
        args.putInt("identity", type);
        args.putString("userId", userId);
        args.putBoolean("close", close);
        fragment.setArguments(args);
        return fragment;
    }

    public void setActivity(ChatActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserID = getArguments().getString("id");
        mNikename = getArguments().getString("nikename");
        mAvatar = getArguments().getString("avatar");
        mUserGrouopID = getArguments().getString("userGrouopID");
    }

    /**
     * If neither identity check passes, setType is never called and the base fragment's own
     * default type stays in effect.
     */
    public YHDXChatFragment() {
        this.setChatFragmentListener(this);
        //用户身份数据配置
        if (BusinessUtils.checkSeekIdentity()) {
            this.setType(0);
        } else if (BusinessUtils.checkSelectIdentity()) {
            this.setType(1);
        }
    }

    /**
     * Each message gets its own EMCallBackData, so the success and error callbacks log and post
     * that exact message.
     */
    @Override
    public void onSetMessageAttributes(EMMessage message) {
        message.setAttribute("nickname", mNikename);
        message.setAttribute("avatar", mAvatar);
        message.setAttribute("userid", mUserID);
        message.setAttribute("usergroupid", mUserGrouopID);
        Log.d(TAG, "id" + message.getMsgId() + ",time=" + message.getMsgTime() + ",body" + message.getBody());
        message.setMessageStatusCallback(new EMCallBackData(message).emCallBack);
    }

    @Override
    public void onEnterToChatDetails() {
    }

    @Override
    public void onAvatarClick(String username) {

    }

    @Override
    public void onAvatarLongClick(String username) {

    }

    /**
     * Comparing ordinals is equivalent to comparing the enum constants. For voice messages, a
     * throwaway EaseChatRowVoice is built only to run its bubble-click playback, and returning
     * true stops the base fragment's default handling. Other types return false and keep that
     * default handling.
     */
    @Override
    public boolean onMessageBubbleClick(EMMessage message, EaseMessageAdapter adapter) {
        //消息框点击事件，语音消息在此处理并返回true
        if (message.getType().ordinal() == EMMessage.Type.VOICE.ordinal()) {
            Log.d("AA", "开始遍历");
            // Can be -1 when the message is not in the conversation's loaded list.
            int position = getMessagePosition(message);
            new EaseChatRowVoice(getActivity(), message, position, adapter, conversation).onBubbleClick();
            return true;
        }

        return false;
    }

    /**
     * Linear search by reference (==), not by equals or message id, so an equal but distinct
     * instance is not found. With messages [a, b, c] and b passed in, the result is 1. With no
     * conversation or no match, the result is -1.
     */
    public int getMessagePosition(EMMessage message) {
        if (conversation == null)
            return -1;
        List<EMMessage> msgplist = conversation.getAllMessages();
        for (int i = 0; i < msgplist.size(); i++) {
            EMMessage emMessage = msgplist.get(i);
            if (emMessage == message)
                return i;
        }
        return -1;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
        saveJob(message);
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        //扩展输入栏点击事件，这里不覆盖，如需覆盖return true
        return false;
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        //设置自定义chatrow展示，这里不覆盖，如需覆盖return 自定义provider
        return null;
    }

    /**
     * Text messages open the copy dialog with no permission check. Images and videos return early
     * if storage permission is missing; the permission request is fired, but nothing resumes this
     * save afterwards, so the user has to long-press again. Any other message type does nothing.
     */
    private void saveJob(EMMessage message) {
        if (message.getType() == EMMessage.Type.TXT) {
            EMTextMessageBody textMessage = (EMTextMessageBody) message.getBody();
            mDonwloadUrl = textMessage.getMessage();
            startMessageDialog("1", "save_text");
        }

        if (message.getType() == EMMessage.Type.IMAGE) {
            if (!checkScrdStorage()) {
                return;
            } else {
                EMImageMessageBody messageBody = (EMImageMessageBody) message.getBody();
                String url = messageBody.getRemoteUrl();
                // The local path is overwritten before the URL check, even when the save then
                // fails with the toast.
                mLocalURI = messageBody.getLocalUrl();
                if (!TextUtils.isEmpty(url)) {
                    mDonwloadUrl = url;
                    startMessageDialog("2", "save_image");
                } else {
                    ToastUtils.showToast("保存失败");
                }
            }
        }

        if (message.getType() == EMMessage.Type.VIDEO) {
            if (!checkScrdStorage()) {
                return;
            } else {
                EMVideoMessageBody messageBody = (EMVideoMessageBody) message.getBody();
                String url = messageBody.getRemoteUrl();
                mLocalURI = messageBody.getLocalUrl();
                if (!TextUtils.isEmpty(url)) {
                    mDonwloadUrl = url;
                    // This tag must match the "save_voide" string that onDialogNegativeClick
                    // checks, or the video branch never runs.
                    startMessageDialog("3", "save_voide");
                } else {
                    ToastUtils.showToast("保存失败");
                }
            }
        }
    }

    /**
     * After this, onDialogNegativeClick finds both fields empty, so it neither copies nor
     * downloads.
     */
    public void release() {
        mDonwloadUrl = "";
        mLocalURI = "";
    }

    /**
     * Asks for at most one permission per call: write with request code 225, then read with 226,
     * returning false as soon as one is missing. Getting both can therefore take two attempts.
     * Below API 23, permissions are granted at install, so the method returns true.
     */
    public boolean checkScrdStorage() {
        // 如果SDK版本>=23，需要通过checkSelfPermission()判断是否有相应的权限，否则不需要做判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 判断是否已有存储卡写权限
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 225);
                return false;
            }
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, 226);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The super call keeps the base fragment's own permission handling. Only a denial is acted
        // on, with a toast; a grant does not restart the pending save, and an empty result array
        // shows nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 225:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT).show();
                }
                break;

            case 226:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }

    /**
     * The tag lookup keeps repeated long presses from stacking duplicate dialogs.
     * executePendingTransactions applies the add at once, so the next lookup already sees the
     * dialog. commitAllowingStateLoss lets the add go through even after the state has been saved.
     */
    protected void startMessageDialog(String type, String tag) {
        if (getFragmentManager().findFragmentByTag(tag) == null) {
            getFragmentManager().beginTransaction().
                    add(ChatDialogFragment.newInstance(tag, type, this), tag)
                    .commitAllowingStateLoss();
            getFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void onDialogPositiveClick(String tag) {

    }

    /**
     * The negative button is the action button here. For text, it copies mDonwloadUrl to the
     * clipboard. For video or image, an existing local file only produces a "already in album"
     * toast and stops. Otherwise, a download is queued.
     */
    @Override
    public void onDialogNegativeClick(String tag) {
        if (TextUtils.equals(tag, "save_text")) {
            if (!TextUtils.isEmpty(mDonwloadUrl)) {
                CopyUtils.copyText(getActivity(), mDonwloadUrl);
                ToastUtils.showToast("复制文本成功");
            }
        } else if (TextUtils.equals(tag, "save_voide")) {
            if (!TextUtils.isEmpty(mLocalURI)) {
                File file = new File(mLocalURI);
                if (file.exists()) {
                    ToastUtils.showToast("视频已存在相册中");
                    return;
                }
            }

            if (!TextUtils.isEmpty(mDonwloadUrl)) {
                ToastUtils.showToast("视频正在下载,稍后请在手机相册中查看");
                // The task id is the URL's hashCode as a decimal string, so the same URL always
                // yields the same id.
                DonwloadEngine.getInstante().addVideoTask(String.valueOf(mDonwloadUrl.hashCode()), mDonwloadUrl);
            }
        } else if (TextUtils.equals(tag, "save_image")) {
            if (!TextUtils.isEmpty(mLocalURI)) {
                File file = new File(mLocalURI);
                if (file.exists()) {
                    ToastUtils.showToast("图片已存在相册中");
                    return;
                }
            }
            if (!TextUtils.isEmpty(mDonwloadUrl)) {
                ToastUtils.showToast("图片正在下载,稍后请在手机相册中查看");
                DonwloadEngine.getInstante().addImageTask(String.valueOf(mDonwloadUrl.hashCode()), mDonwloadUrl);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the URL is cleared here; mLocalURI keeps its last value.
        mDonwloadUrl = "";
    }

    /**
     * Holds a message and builds an EMCallBack that captures it. Only emCallBack is used, by
     * onSetMessageAttributes.
     */
    class EMCallBackData {
        public EMCallBack emCallBack;
        public EMMessage eMMessage;

        public EMCallBackData(final EMMessage msg) {
            eMMessage = msg;
            emCallBack = new EMCallBack() {
                @Override
                public void onSuccess() {
                    Logger.e(TAG, "发送消息成功");
                    Log.d(TAG, "id" + msg.getMsgId() + ",time=" + msg.getMsgTime() + ",body" + msg.getBody());
                    // Only text messages are forwarded to PostMessageEngine. The catch logs any
                    // exception instead of letting it escape into the SDK callback.
                    try {
                        if (msg.getType() == EMMessage.Type.TXT) {
                            PostMessageEngine.getInstante().addTask(msg);
                        }
                    } catch (Exception e) {
                        Logger.e(TAG, e.getMessage().toString());
                    }

                }

                @Override
                public void onError(int code, String message) {
                    // A failed send is only logged; nothing is retried or shown to the user.
                    Logger.e(TAG, "发送消息失败 code=" + code + ",message=" + message);

                }

                @Override
                public void onProgress(int progress, String status) {
                }
            };
        }

    }
}
