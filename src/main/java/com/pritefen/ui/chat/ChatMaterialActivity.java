/*
 * Shows a grid of chat or story material, lets the user pick items, and then saves them to the
 * device or passes them on for sharing. The two gotoActivity launchers put key_type plus either
 * key_id (chat) or a serialized story under key_date. initData reads these extras back and picks
 * the mode. In chat mode ChatPresent is asked for material and answers through
 * completeChatMaterialInfo; in story mode the list is built locally from the story's image URLs.
 * Save and transmit actions read the adapter's current selection and hand tasks to the download
 * and transmit engines, while EventHub messages report save results and trigger a share-tips
 * dialog.
 */
package com.pritefen.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.ChatMaterialMsg;
import com.pritefen.common.event.msg.TransmitRefreshMsg;
import com.pritefen.common.imageloader.ImageLoaderConfig;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.DonwloadEngine;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.engine.TransmitEngine;
import com.pritefen.protocol.entity.ChatMaterialInfoEntity;
import com.pritefen.protocol.entity.TransmitOptionEntity;
import com.pritefen.protocol.entity.reqeust.ReqChatMaterialInfoEntity;
import com.pritefen.protocol.entity.resp.RespChatMaterialiInfo;
import com.pritefen.protocol.entity.resp.RespChatMessageEntity;
import com.pritefen.protocol.entity.resp.RespChatroomCloseEntity;
import com.pritefen.protocol.entity.resp.RespChatroomDisableEntity;
import com.pritefen.protocol.entity.resp.RespChatroomGoingEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.ui.chat.adapter.ChatMaterialAdapter;
import com.pritefen.ui.dialog.ShareTipsDialog;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.CopyUtils;
import com.pritefen.utils.DisplayMetricsUtils;
import com.pritefen.utils.TransmitUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.LoadingDialog;
import com.pritefen.view.LoadingView;
import com.pritefen.view.TransmitShareView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ChatContract.View so the ChatPresent created in initData can deliver the material
 * list, messages and error state back to this screen.
 */
public class ChatMaterialActivity extends BaseActivity implements ChatContract.View {
    /**
     * Stored under key_type by the launchers; the transmit button compares against the literal
     * "1", which equals FORM_CHAT.
     */
    public static final String FORM_CHAT = "1";
    public static final String FORM_OTHER = "2";
    @BindView(R.id.gridview)
    GridView mGridview;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.option_layout)
    LinearLayout mOptionLayout;
    @BindView(R.id.save_btn)
    Button mSaveBtn;
    @BindView(R.id.transmit_btn)
    Button mTransmitBtn;
    @BindView(R.id.tips)
    TextView mTipsText;
    @BindView(R.id.transmitShare)
    TransmitShareView transmitShare;

    private ChatMaterialAdapter mChatMaterialAdapter;
    /**
     * Stays null when key_type is missing, and TextUtils.equals(null, FORM_CHAT) is false, so a
     * missing type falls into story mode.
     */
    private String mFromType = "";
    /**
     * Set when saveJob queues a batch; while it is true saveJob refuses new saves, and any
     * ChatMaterialMsg clears it.
     */
    private boolean mHandlering;
    /**
     * Last image selection, kept in a field so onDialogNegativeClick can transmit it after the
     * mixed image and video dialog closes.
     */
    private List<ChatMaterialInfoEntity> mTransmits;
    private ChatContract.Presenter mChatPresent;
    private String mPresentationid;
    /**
     * Only the story launcher puts key_date, so in chat mode this is null and the story-based
     * transmit paths return at once.
     */
    private RespSellerStoryEntity.SellerStoryEntity mSellerStoryEntity;
    private String mFromTag = "";
    private TextView mRightText;

    /**
     * Subscribes as soon as the field is initialised, before onCreate, so save results are heard
     * for the activity's whole life.
     */
    private EventHub.Subscriber<ChatMaterialMsg> mChatMaterialMsg = new EventHub.Subscriber<ChatMaterialMsg>() {
        @Override
        public void onPublish(ChatMaterialMsg msg) {
            // Cleared on every message, success or failure, so one result unlocks saveJob even
            // when a batch queued several tasks.
            mHandlering = false;
            // The toast texts show status 1 as success and 2 as failure, and type 1 as image and 2
            // as video; any other pair only clears the flag.
            if (msg.status == 1 && msg.type == 1) {
                ToastUtils.showToast("图片已保存到相册");
            } else if (msg.status == 2 && msg.type == 1) {
                ToastUtils.showToast("图片保存失败,请重试");
            } else if (msg.status == 1 && msg.type == 2) {
                ToastUtils.showToast("视频已经下载完成");
            } else if (msg.status == 2 && msg.type == 2) {
                ToastUtils.showToast("视频下载失败,请重试");

            }
        }
    }.subsribe();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content view and bindings are set before super.onCreate, so the bound view fields are
        // already filled when the base class's creation logic runs.
        setContentView(R.layout.chat_material_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventHub.deactivate(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mFromTag = getIntent().getStringExtra("key_from");
        mFromType = getIntent().getStringExtra("key_type");
        mSellerStoryEntity = (RespSellerStoryEntity.SellerStoryEntity) getIntent().getSerializableExtra("key_date");
        // Starts with no data; the list is filled later by update, either from the presenter or
        // from showEntity.
        mChatMaterialAdapter = new ChatMaterialAdapter(this, null, mFromType);
        // Edit mode is on from the start so items can be selected and the option buttons shown
        // below are usable.
        mChatMaterialAdapter.setEditStatus(true);
        if (TextUtils.equals(mFromType, FORM_CHAT)) {
            mHeadView.setTitle(YHDXUtils.getResString(R.string.material_chat_title));
            mTipsText.setVisibility(View.GONE);
        } else {
            mHeadView.setTitle(YHDXUtils.getResString(R.string.material_select_title));
            mSaveBtn.setVisibility(View.GONE);
            //分享
            if (mSellerStoryEntity != null) {
                // With no share data the URL stays empty and builderShareText returns just the
                // story body.
                String shareurl = "";
                if (mSellerStoryEntity.share != null) {
                    shareurl = mSellerStoryEntity.share.shareurl;
                }
                CopyUtils.copysText(this, builderShareText(mSellerStoryEntity.storybody, shareurl));
            }
            mTipsText.setVisibility(View.VISIBLE);
        }
        // Only the chat launcher sets key_id; in story mode this is null, but no request is made
        // in that mode.
        mPresentationid = getIntent().getStringExtra("key_id");

        mGridview.setAdapter(mChatMaterialAdapter);

        mChatPresent = new ChatPresent(this);

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads only when the loading view's action shows the refresh text, so taps on
                // any other action label do nothing.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });

        mSaveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkScrdStorage()) saveJob();
            }
        });

        mTransmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkScrdStorage()) {
                    // Chat mode works from the adapter's selection alone; story mode also needs
                    // the story entity for share URL and text.
                    if (TextUtils.equals(mFromType, "1")) {
                        transmitJob();
                    } else {
                        transmitJob(mSellerStoryEntity);
                    }

                    // Tracking runs only when checkSelectIdentity passes, a from-tag exists, it
                    // differs from track_transmit_click_name, and the story has share data; any
                    // exception is caught so tracking cannot break the transmit flow.
                    if (BusinessUtils.checkSelectIdentity()) {
                        if (!TextUtils.isEmpty(mFromTag)){
                            try {
                                if (!TextUtils.equals(mFromTag,YHDXUtils.getResString(R.string.track_transmit_click_name))) {
                                    if (mSellerStoryEntity != null) {
                                        if (mSellerStoryEntity.share != null) {
                                            InformationStatisticsEngine.getInstante().goodsDetailsShareTrack(YHDXUtils.getResString(R.string.track_transmits_click_name), mSellerStoryEntity.share.merchandiseid, mSellerStoryEntity.share.abbreviation, String.valueOf(LoginEngine.getUser().userid), YHDXUtils.getResString(R.string.gallery_from_chats));
                                        }
                                    }
                                }
                            } catch (Exception e) {

                            }

                        }
                    }

                }
            }
        });

        // Shown unconditionally because the adapter was put into edit mode above.
        mOptionLayout.setVisibility(View.VISIBLE);
        // wechatClick passes type 1, circleClick 2 and imageClick 3; transmitJobHandelr needs a
        // story entity, so in chat mode these do nothing.
        transmitShare.transmitShareViewClick(new TransmitShareView.TransmitShareViewClick() {
            @Override
            public void circleClick() {
                if (checkScrdStorage()) transmitJobHandelr(mSellerStoryEntity, 2);
            }

            @Override
            public void wechatClick() {
                if (checkScrdStorage()) transmitJobHandelr(mSellerStoryEntity, 1);
            }

            @Override
            public void imageClick() {
                if (checkScrdStorage()) transmitJobHandelr(mSellerStoryEntity, 3);
            }
        });
        // Chat mode shows the loading state and asks the presenter; story mode fills the grid from
        // the passed entity without a request.
        if (TextUtils.equals(mFromType, FORM_CHAT)) {
            mLoadingView.prepareLoading().show();
            load(true);
        } else {
            showEntity(mSellerStoryEntity);
        }

    }

    /**
     * Builds a text button in the header's right slot; a tap flips select mode from the adapter's
     * current edit status and is ignored when the adapter is null or empty.
     */
    private void initHead() {
        FrameLayout frameLayout = mHeadView.getRightBtn();
        mRightText = new TextView(this);
        mRightText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRightText.setGravity(Gravity.CENTER);
        mRightText.setText(YHDXUtils.getResString(R.string.material_select_right));
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setPadding(0, 0, DisplayMetricsUtils.dip2px(15), 0);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择or不选择
                if (mChatMaterialAdapter != null && !mChatMaterialAdapter.isEmpty()) {
                    boolean editStatus = mChatMaterialAdapter.getEditStatus();
                    setSelectMode(editStatus);

                }
            }
        });
        linearLayout.addView(mRightText);
        frameLayout.addView(linearLayout);
        mHeadView.setRightBtnVisibility(View.VISIBLE);
    }

    /**
     * isedit is the current status and the method switches to the opposite one; both branches
     * clear the selection first so none survives the switch, and the option bar is visible only in
     * edit mode.
     */
    private void setSelectMode(boolean isedit) {
        if (isedit) {
            //编辑状态转为非编辑
            mChatMaterialAdapter.clearSelect();
            mChatMaterialAdapter.setEditStatus(false);
            mChatMaterialAdapter.postInvalidate();
            mOptionLayout.setVisibility(View.GONE);
        } else {
            //非编辑状态转到编辑状态
            mChatMaterialAdapter.clearSelect();
            mChatMaterialAdapter.setEditStatus(true);
            mChatMaterialAdapter.postInvalidate();
            mOptionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each image URL becomes a preselected "img" item, so save and transmit act on all of them
     * until the user deselects. For example, a story with 3 images gives 3 selected items; a null
     * entity or image array gives a toast and leaves the grid untouched.
     */
    private void showEntity(RespSellerStoryEntity.SellerStoryEntity entity) {
        if (entity == null || entity.images == null) {
            ToastUtils.showToast("没有转发素材");
            return;
        }
        List<ChatMaterialInfoEntity> list = new ArrayList<>();

        for (int i = 0; i < entity.images.length; i++) {
            ChatMaterialInfoEntity videoInfoEntity = new ChatMaterialInfoEntity();
            videoInfoEntity.select = true;
            videoInfoEntity.msgtype = "img";
            videoInfoEntity.url = entity.images[i];
            list.add(videoInfoEntity);

        }
        mChatMaterialAdapter.update(list);


    }

    /**
     * Builds the request from the key_id extra and hands it to the presenter, which reports back
     * through completeChatMaterialInfo.
     */
    private void load(boolean isRefresh) {
        ReqChatMaterialInfoEntity reqChatMaterialInfoEntity = new ReqChatMaterialInfoEntity(mPresentationid);
        mChatPresent.chatMaterialInfo(reqChatMaterialInfoEntity);
    }

    @Override
    public void setPresenter(ChatContract.Presenter presenter) {

    }

    @Override
    public void completeChatMaterialInfo(boolean isRefresh, boolean isLoadRes, RespChatMaterialiInfo respChatMaterialiInfo) {
        if (respChatMaterialiInfo != null) {
            if (isRefresh) {
                if (respChatMaterialiInfo.data != null && respChatMaterialiInfo.data.size() > 0) {
                    mLoadingView.hide();
                    mChatMaterialAdapter.update(respChatMaterialiInfo.data);

                } else {
                    mLoadingView.prepareEmptyPrompt(R.drawable.material_ic_none, R.string.chat_material_empty).show();
                }
            } else {
                mLoadingView.hide();
                mChatMaterialAdapter.addAll(respChatMaterialiInfo.data);
            }
        } else {
            mLoadingView.hide();
            if (mChatMaterialAdapter == null || mChatMaterialAdapter.getCount() == 0) {
                mLoadingView.prepareEmptyPrompt(R.drawable.material_ic_none, R.string.chat_material_empty).show();
            }
        }
    }

    @Override
    public void completeChatroomDisable(RespChatroomDisableEntity respChatroomDisableEntity) {

    }

    @Override
    public void completeChatroomClose(RespChatroomCloseEntity respChatroomCloseEntity) {

    }

    @Override
    public void completeChatroomGoing(RespChatroomGoingEntity respChatroomGoingEntity) {

    }

    @Override
    public void completeChatroomALLMessage(RespChatMessageEntity respChatMessageEntity) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showErrorView() {
        if (mLoadingView != null) {
            if (mChatMaterialAdapter!=null&&mChatMaterialAdapter.getCount() == 0) {
                mLoadingView.prepareEmptyPrompt(R.drawable.weixin_empty, R.string.binding_empty).show();
            } else {
                mLoadingView.prepareEmptyPrompt(R.drawable.weixin_empty, R.string.binding_empty).show();
            }
        }

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void alertMessage(String msg, String right_msg, String action, String dialogTag) {

    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void detach() {

    }

    /**
     * Checks run in order: busy flag, empty adapter, empty selection. The flag is set before
     * queuing. Images are downloaded from the URL returned by ImageLoaderConfig.unification and
     * videos from their raw URL, and each task id is the URL's hashCode as a string, so identical
     * URLs share one id.
     */
    private void saveJob() {
        if (mHandlering) {
            ToastUtils.showToast(R.string.chat_save_ings);
            return;
        }
        if (mChatMaterialAdapter.isEmpty()) return;
        List<ChatMaterialInfoEntity> selectlist = mChatMaterialAdapter.getSelect();
        if (selectlist == null || selectlist.size() == 0) {
            ToastUtils.showToast(R.string.chat_save_save_empty);
            return;
        }
        mHandlering = true;
        for (ChatMaterialInfoEntity s : selectlist) {
            if (TextUtils.equals(s.msgtype, "img")) {
                String big = ImageLoaderConfig.unification(s.url);
                DonwloadEngine.getInstante().addImageTask(String.valueOf(s.url.hashCode()), big, "chatMaterial");
            } else {
                DonwloadEngine.getInstante().addVideoTask(String.valueOf(s.url.hashCode()), s.url, "chatMaterial");
            }
        }
        ToastUtils.showToast(R.string.material_select_savetips);
    }

    /**
     * Queues only the selected videos with the same id scheme as saveJob, and does nothing when
     * none are selected.
     */
    private void donwloadVideoJob() {
        if (mChatMaterialAdapter.isEmpty()) return;
        List<ChatMaterialInfoEntity> selectVideolist = mChatMaterialAdapter.getSelectVideo();
        if (selectVideolist != null && selectVideolist.size() != 0) {
            for (ChatMaterialInfoEntity s : selectVideolist) {
                DonwloadEngine.getInstante().addVideoTask(String.valueOf(s.url.hashCode()), s.url, "chatMaterial");
            }
        }
    }


    /**
     * With 10 images selected the limit dialog is shown and nothing is sent. With 4 images and 1
     * video the dialog tagged vodeolimit asks first. With 0 images and 2 videos the save tip
     * appears and the videos are downloaded. With images only the share dialog opens at once.
     */
    private void transmitJob() {
        if (mChatMaterialAdapter.isEmpty()) return;
        mTransmits = mChatMaterialAdapter.getSelectImage();
        List<ChatMaterialInfoEntity> selectVideo = mChatMaterialAdapter.getSelectVideo();
        if ((mTransmits == null || mTransmits.size() == 0) && (selectVideo == null || selectVideo.size() == 0)) {
            ToastUtils.showToast(R.string.chat_save_tra_empty);
            return;
        }

        //图片超出9张
        if (mTransmits.size() > 9) {
            startMessageDialog("", YHDXUtils.getFormatResString(R.string.chat_save_save_transmit_limit, String.valueOf(mTransmits.size())), YHDXUtils.getResString(R.string.common_dialog_ok), "", "limit", false);
            return;
        } else {
            //同时有视频和图片
            if (selectVideo != null && selectVideo.size() > 0 && mTransmits != null && mTransmits.size() > 0) {
                String s = AppContext.getApp().getString(R.string.chat_save_save_transmit_v, String.valueOf(mTransmits.size()), String.valueOf(selectVideo.size()));
                startMessageDialog("", s, YHDXUtils.getResString(R.string.common_cancel), YHDXUtils.getResString(R.string.dialog_notice_ensure), "vodeolimit", false);
            } else if (selectVideo != null && selectVideo.size() > 0 && mTransmits != null && mTransmits.size() == 0) {
                ToastUtils.showToast(R.string.material_select_savetips);
                donwloadVideoJob();
            } else {
                //只有图片
                transmitJob(mTransmits);
            }
        }
    }

    @Override
    public void onDialogNegativeClick(String dialogTag) {
        if (TextUtils.equals(dialogTag, "vodeolimit")) {
            transmitJob(mTransmits);
        }
    }

    @Override
    public void onDialogPositiveClick(String dialogTag) {
    }


    /**
     * Takes each item's URL, builds an option entity with empty share URL, body, date and id, and
     * opens the share dialog tagged "transmit". Afterwards it queues any selected videos;
     * exceptions are caught.
     */
    private void transmitJob(List<ChatMaterialInfoEntity> chatMaterialInfoEntities) {

        if (chatMaterialInfoEntities == null) return;
        try {
            LoadingDialog loadingDialog = getLoadingDialog();
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < chatMaterialInfoEntities.size(); i++) {
                urls.add(chatMaterialInfoEntities.get(i).url);
            }
            TransmitOptionEntity transmitOptionEntity = new TransmitOptionEntity("", "", urls, "", "", loadingDialog);
            transmitOptionEntity.mSellerStoryEntity = mSellerStoryEntity;
            TransmitUtils.builderhareDialog(this, transmitOptionEntity, "transmit");
            donwloadVideoJob();
        } catch (Exception e) {
        }

    }

    /**
     * Like transmitJob(entity), but instead of opening a dialog it sets type from the share button
     * pressed and queues the task on TransmitEngine.
     */
    private void transmitJobHandelr(RespSellerStoryEntity.SellerStoryEntity entity, int type) {

        if (entity == null) return;
        try {
            mTransmits = mChatMaterialAdapter.getSelectImage();
            if (mTransmits != null && mTransmits.size() != 0) {
                LoadingDialog loadingDialog = getLoadingDialog();
                List<String> list = new ArrayList<>();
                // When the story has no image array, the URL list stays empty even though images
                // were selected.
                if (entity.images != null && mTransmits.size() > 0) {
                    for (int i = 0; i < mTransmits.size(); i++) {
                        list.add(mTransmits.get(i).url);
                    }
                }
                TransmitOptionEntity transmitOptionEntity = new TransmitOptionEntity(entity.share != null ? entity.share.shareurl : "", entity.storybody, list, entity.dateline, entity.storyid, loadingDialog);
                transmitOptionEntity.mSellerStoryEntity = mSellerStoryEntity;
                transmitOptionEntity.type = type;
                TransmitEngine.getInstante().addTask(transmitOptionEntity);
            } else {
                ToastUtils.showToast(R.string.chat_save_tra_empty);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends only the selected images, together with the story's share URL, body, date and id,
     * through the share dialog; with no selection it shows the empty toast instead.
     */
    private void transmitJob(RespSellerStoryEntity.SellerStoryEntity entity) {

        if (entity == null) return;
        try {
            mTransmits = mChatMaterialAdapter.getSelectImage();
            if (mTransmits != null && mTransmits.size() != 0) {
                LoadingDialog loadingDialog = getLoadingDialog();
                List<String> list = new ArrayList<>();
                if (entity.images != null && mTransmits.size() > 0) {
                    for (int i = 0; i < mTransmits.size(); i++) {
                        list.add(mTransmits.get(i).url);
                    }
                }
                TransmitOptionEntity transmitOptionEntity = new TransmitOptionEntity(entity.share != null ? entity.share.shareurl : "", entity.storybody, list, entity.dateline, entity.storyid, loadingDialog);
                transmitOptionEntity.mSellerStoryEntity = mSellerStoryEntity;
                TransmitUtils.builderhareDialog(this, transmitOptionEntity, "transmit");
            } else {
                ToastUtils.showToast(R.string.chat_save_tra_empty);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Chat launcher: key_type FORM_CHAT, the chat id under key_id and the chat tracking name as
     * key_from.
     */
    public static void gotoActivity(Activity context, String id) {
        Intent intent = new Intent(context, ChatMaterialActivity.class);
        intent.putExtra("key_type", FORM_CHAT);
        intent.putExtra("key_id", id);
        intent.putExtra("key_from", YHDXUtils.getResString(R.string.track_chat_transmit_click_name));
        context.startActivity(intent);
    }

    /**
     * Story launcher: the entity travels as a Serializable extra under key_date, which initData
     * casts back.
     */
    public static void gotoActivity(Activity context, RespSellerStoryEntity.SellerStoryEntity entity, String from) {
        Intent intent = new Intent(context, ChatMaterialActivity.class);
        intent.putExtra("key_type", FORM_OTHER);
        intent.putExtra("key_date", entity);
        intent.putExtra("key_from", from);
        context.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 225 and 226 both show the same toast when the first permission is denied. An empty
        // result array shows nothing, and any other code is ignored.
        switch (requestCode) {
            case 225:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT).show();
                }
                break;
            case 226:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    //生成分享文案
    public String builderShareText( String body, String url) {
        // An empty or null url returns body as is; otherwise body and url are formatted into
        // seek_transmit_tips.
        String msg = "";

        if (!TextUtils.isEmpty(url)) {
            msg = AppContext.getApp().getString(R.string.seek_transmit_tips, body, url);
        } else {
            msg = body;
        }
        return msg;
    }

    /**
     * Subscribed when the field is initialised, so every TransmitRefreshMsg opens a
     * ShareTipsDialog for this activity until onDestroy removes it.
     */
    private EventHub.Subscriber<TransmitRefreshMsg> TransmitRefresh = new EventHub.Subscriber<TransmitRefreshMsg>() {


        @Override
        public void onPublish(TransmitRefreshMsg msg) {
           // Each message constructs a new ShareTipsDialog for this activity.
           new ShareTipsDialog(ChatMaterialActivity.this).showDialog();
        }
    }.subsribe();

}
