/*
 * Drives a chat room screen through a presenter. initData reads the room id, title and source from
 * the intent, creates the presenter, shows loading and asks for the room's details.
 * completeChatroomGoing stores the details in mEntity, fills the header, shows the chat fragment
 * and requests the history. completeChatroomALLMessage then merges new history into the
 * conversation and rebuilds the fragment. mEntity stays null until the details arrive, so the tips
 * and history clicks and the error prompt check it first.
 */
package com.pritefen.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.engine.PostMessageEngine;
import com.pritefen.protocol.entity.UserEntity;
import com.pritefen.protocol.entity.reqeust.ReqChatMessageEntity;
import com.pritefen.protocol.entity.resp.RespChatMaterialiInfo;
import com.pritefen.protocol.entity.resp.RespChatMessageEntity;
import com.pritefen.protocol.entity.resp.RespChatroomCloseEntity;
import com.pritefen.protocol.entity.resp.RespChatroomDisableEntity;
import com.pritefen.protocol.entity.resp.RespChatroomGoingEntity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.TimeUtil;
import com.pritefen.view.ChatMerchandiseView;
import com.pritefen.view.LoadingView;

import java.util.Date;
import java.util.List;

/**
 * 直播间: the room's details (ChatContract.Presenter.chatroomGoing), then its messages loaded from
 * the room history and the chat itself (YHDXChatFragment, on the room's conversation). The room's
 * seller may close the room; everybody can open its materials and its tips.
 */
public class ChatActivity extends BaseActivity implements ChatContract.View {

    LoadingView mLoadingView;
    TextView mChatTimeText;
    TextView mChatHotText;
    RelativeLayout mChatTimeLayout;
    ChatMerchandiseView mChatmerchndiseview;
    RelativeLayout mChatHintLayout;
    TextView mChatColoseLayout;
    ImageView mMessageALlGoImage;
    TextView mChatMaterialText;

    /**
     * Set only through setPresenter, and every request goes through it.
     */
    private ChatContract.Presenter mPresenter;
    /**
     * Room details from the last completeChatroomGoing, or null before then.
     */
    private RespChatroomGoingEntity mEntity;
    private String mRoomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // These are the extra keys written by gotoActivity below. A missing id reaches the
        // presenter as null.
        mRoomId = getIntent().getStringExtra("key_id");
        mHeadView.setTitle(getIntent().getStringExtra("key_title"));
        InformationStatisticsEngine.getInstante().clickTrack(getIntent().getStringExtra("key_from"));
        // The new presenter is not kept here. mPresenter is set only through setPresenter, so this
        // constructor must have called it before the next lines use mPresenter.
        new ChatPresent(this);
        mLoadingView.prepareLoading().show();
        mPresenter.chatroomGoing(mRoomId);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while the action button shows the refresh text, so a tap in any other
                // state does not resend the request.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    mLoadingView.prepareLoading().show();
                    mPresenter.chatroomGoing(mRoomId);
                }
            }
        });
        mChatMaterialText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatMaterialActivity.gotoActivity(ChatActivity.this, mRoomId);
            }
        });
        mChatHintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEntity != null) {
                    ChatTipsActivity.gotoActivity(ChatActivity.this, mEntity);
                }
            }
        });
        mChatColoseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button is visible only to the room's seller (see
                // completeChatroomGoing), and a successful close ends in completeChatroomClose.
                mPresenter.chatroomDone(mRoomId);
            }
        });
        // 拉取全部历史消息
        mMessageALlGoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEntity != null) {
                    // Repeated requests are harmless because completeChatroomALLMessage skips
                    // records that are not newer than the last held message.
                    mPresenter.chatroomALLMessage(new ReqChatMessageEntity(mRoomId, ""));
                }
            }
        });
    }

    @Override
    public void completeChatroomGoing(RespChatroomGoingEntity data) {
        mEntity = data;
        RespChatroomGoingEntity.ChatroomEntity room = data.data;
        if (!TextUtils.isEmpty(room.title)) {
            // When the room's title is empty, the title from the intent stays.
            mHeadView.setTitle(room.title);
        }
        try {
            // chatroomdateline is in seconds and Date expects milliseconds, so 1500 becomes
            // 1500000. Text that is not a number, or null, hides the time row instead of failing.
            mChatTimeText.setText(TimeUtil.getTimestampString(new Date(Long.parseLong(room.chatroomdateline) * 1000)));
        } catch (NumberFormatException e) {
            mChatTimeLayout.setVisibility(View.GONE);
        }
        mChatHotText.setText(room.popularity);
        mChatmerchndiseview.setVisibility(room.merchandise == null ? View.GONE : View.VISIBLE);
        if (room.merchandise != null) {
            mChatmerchndiseview.setData(room.merchandise);
        }
        // Close is offered only when the logged-in user's id, as text, equals the room's seller id
        // and pstnstatus is "4". Any other user or status hides it.
        mChatColoseLayout.setVisibility(TextUtils.equals(room.sellerid, String.valueOf(LoginEngine.getUser().userid))
                && TextUtils.equals(room.pstnstatus, "4") ? View.VISIBLE : View.GONE);
        // The chat is shown before the history arrives. The history reply rebuilds it only if
        // something new was added.
        showChat();
        mPresenter.chatroomALLMessage(new ReqChatMessageEntity(mRoomId, ""));
    }

    /**
     * The room's history messages newer than the last one held are added to its conversation, and
     * the chat is shown again with them.
     */
    @Override
    public void completeChatroomALLMessage(RespChatMessageEntity data) {
        EMConversation conversation = EMConversation.getConversation(mEntity.data.chatroomid);
        boolean added = false;
        if (data.data != null && data.data.data != null) {
            List<EMMessage> held = conversation.getAllMessages();
            // Takes the time of the last held message, or 0 for an empty conversation, so every
            // text record counts as new.
            long last = held.isEmpty() ? 0 : held.get(held.size() - 1).getMsgTime();
            for (PostMessageEngine.MessageEntity entity : data.data.data) {
                // Only text records strictly newer than that time are inserted. For example, if
                // the held messages end at 1000, records at 900, 1000 and 1100 add just 1100.
                if (entity.msgtime > last && "TXT".equals(entity.type)) {
                    EMMessage message = new EMMessage(new EMTextMessageBody(entity.msg));
                    // The sender details travel as message attributes, so the chat rows can show
                    // who wrote each message.
                    message.setAttribute("nickname", entity.nickname);
                    message.setAttribute("avatar", entity.avatar);
                    message.setAttribute("userid", entity.userid);
                    message.setAttribute("usergroupid", entity.usergroupid);
                    conversation.insertMessage(message);
                    added = true;
                }
            }
        }
        // The fragment is rebuilt only when something was added, because rebuilding replaces the
        // current one.
        if (added) {
            showChat();
        }
    }

    private void showChat() {
        mLoadingView.hide();
        UserEntity user = LoginEngine.getUser();
        // Passes the logged-in user's identity, then 0 when checkSeekIdentity is true and 1
        // otherwise, then the room's conversation id, and finally whether pstnstatus is "4".
        YHDXChatFragment fragment = YHDXChatFragment.getInstance(String.valueOf(user.userid), user.nickname, user.avatar,
                user.usergroupid, BusinessUtils.checkSeekIdentity() ? 0 : 1, mEntity.data.chatroomid,
                TextUtils.equals(mEntity.data.pstnstatus, "4"));
        fragment.setActivity(this);
        // replace swaps out any earlier chat fragment instead of stacking a new one on each call.
        // commitAllowingStateLoss lets this run from a reply that arrives after the activity's
        // state was saved, where commit would throw.
        getSupportFragmentManager().beginTransaction().replace(R.id.chat_fragment_layout, fragment).commitAllowingStateLoss();
    }

    @Override
    public void completeChatroomClose(RespChatroomCloseEntity data) {
        ToastUtils.showToast(data.msg);
        // After a close, the screen shows the server's message and leaves.
        finish();
    }

    @Override
    public void completeChatroomDisable(RespChatroomDisableEntity data) {
    }

    @Override
    public void completeChatMaterialInfo(boolean success, boolean fromCache, RespChatMaterialiInfo data) {
    }

    @Override
    public void setPresenter(ChatContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void detach() {
        mPresenter.detach();
    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void showMessage(String s) {
        ToastUtils.showToast(s);
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        getLoadingDialog().hide();
    }

    @Override
    public void showErrorView() {
        // Once the room has loaded, later errors leave it on screen; only a failed first load
        // shows the error prompt.
        if (mEntity == null) {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detach();
    }

    /**
     * @param from 从哪里进入 (统计用)
     */
    public static void gotoActivity(Activity activity, String id, String title, String from) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("key_id", id);
        intent.putExtra("key_title", title);
        intent.putExtra("key_from", from);
        activity.startActivity(intent);
    }
}
