/*
 * Screen where the user writes text, attaches either a grid of images or one video, optionally
 * links a merchandise item, and submits it through SeekContract.Presenter.createstory. The launch
 * intent's key_edit_type picks the starting mode. handle() switches between the image grid and the
 * video preview, and whichever is visible decides what publish() sends. Picker screens report back
 * through onActivityResult, which feeds takeSuccess for media and updates the product fields for
 * merchandise. The presenter answers through the SeekContract.View callbacks, which clear the
 * mPublishing flag. Unsent text is kept in SharedPreferences under "publish" plus the user id and
 * restored on the next start.
 */
package com.pritefen.ui.seek;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.msg.ConferenceMsg;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.LoginEngine;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.resp.RespCarouselEntity;
import com.pritefen.protocol.entity.resp.RespCreatestoryEntity;
import com.pritefen.protocol.entity.resp.RespMerchlistEntity;
import com.pritefen.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.protocol.entity.resp.RespSellerMerchandiseEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.ui.seek.adapter.PublishImageAdapter;
import com.pritefen.ui.video.VideoActivity;
import com.pritefen.ui.video.bean.Video;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.PictureSelectUtil;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.SelectMapsUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.SeekPublishGridView;
import com.pritefen.view.SelectDialogFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 寻求发布
 */
public class SeekPublishActivity extends BaseActivity implements SelectDialogFragment.SelectDialogListener, SeekContract.View {

    /**
     * These view fields are filled by SeekPublishActivity_ViewBinding when ButterKnife.bind runs,
     * and are set back to null by its unbind.
     */
    EditText                mContentEdit;
    SeekPublishGridView     mGridView;
    ImageView               mProductImage;
    TextView                mProductText;
    RelativeLayout          mProductLayout;
    FrameLayout             mVideoLayout;
    SimpleDraweeView        mVideoImage;
    RelativeLayout          mPublishVideoCloseLayout;

    /**
     * Drawable id of the add tile. Its String.valueOf form is stored in mItems as a placeholder
     * entry, so handle() and takeSuccess treat that entry as the add button rather than as a
     * picture path.
     */
    public static int                   mAddImage       = R.drawable.xw_ic_add;
                private     PublishImageAdapter mPublishImageAdapter;
                /**
                 * Image paths shown by the grid, with the add placeholder usually kept as the last
                 * entry.
                 */
                private     List<String>        mItems;
                /**
                 * The chosen video; handle("video") shows the video layout only when this is
                 * non-null.
                 */
                private     Video               mVideo;
                /**
                 * An empty string means no product is chosen; publish() rejects that unless the
                 * user has the seek identity.
                 */
                private     String              mMerchandiseid  = "";
                /**
                 * Set by publish() and cleared by every presenter callback below, so a second tap
                 * cannot send the same story twice while a request is running.
                 */
                private     boolean             mPublishing;
                /**
                 * Becomes true after a successful publish, so onSaveInstanceState stops writing
                 * the draft back.
                 */
                private     boolean             mPublishStatus;
                /**
                 * Created on the main thread and handed to SeekPresenter in initData.
                 */
                private     Handler             handler         = new Handler();

    private SeekContract.Presenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind can find the views. Binding before
        // super.onCreate means the view fields are already filled when the base class does its own
        // onCreate work.
        this.setContentView(R.layout.activity_publish_message_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        initHead();
        // The presenter created here can later be replaced through setPresenter.
        mPresenter = new SeekPresenter(this,handler);


        // Seek users, and users who are both sales and seek, get the publish title. Everyone else
        // gets the selection title and hint.
        if(BusinessUtils.checkSeekIdentity() || BusinessUtils.isSalerAndSeller()){
            //寻求身份 或者既是销售又是寻求
            mHeadView.setTitle(R.string.publish_title);
        }else{
            mHeadView.setTitle(R.string.material_zhenxuan_title);
            mContentEdit.setHint(YHDXUtils.getResString(R.string.material_select_hint));
        }
        mHeadView.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog carries the class tag so that onDialogNegativeClick and
                // onDialogPositiveClick can tell it apart from other dialogs.
                startMessageDialog("",YHDXUtils.getResString(R.string.seek_close_crete),YHDXUtils.getResString(R.string.seek_close_edit),YHDXUtils.getResString(R.string.seek_close_cancel), Logger.makeTag(SeekPublishActivity.class),false);
            }
        });

        mHeadView.setOnRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });

        mProductLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same identity test as the title to pick the product picker, and passes
                // the current id so the picker can show it as selected. The result comes back with
                // request code 104.
                if (BusinessUtils.checkSeekIdentity()|| BusinessUtils.isSalerAndSeller()){
                    PublishProductSeekActivity.gotoActivity(SeekPublishActivity.this, mMerchandiseid);
                }else{
                    PublishProductActivity.gotoActivity(SeekPublishActivity.this, mMerchandiseid);
                }
            }
        });

        mVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This layout is only visible after handle("video") ran with a non-null mVideo, so
                // mVideo is set when this runs.
                VideoActivity.gotoActivity(SeekPublishActivity.this,mVideo.getPath(),mVideo.getAlbum(), LoginEngine.getUser().userid);
            }
        });

        mPublishVideoCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropping the video and running the camera branch hides the preview and brings
                // back the grid, with at least the add tile.
                mVideo  = null;
                handle("camera");
            }
        });

        // The adapter starts with no items; handle() fills it.
        mPublishImageAdapter    = new PublishImageAdapter(SeekPublishActivity.this, null);
        mGridView.setNumColumns(3);
        mGridView.setAdapter(mPublishImageAdapter);

        // Each gotoActivity overload sets only one of key_images and key_video, so the other is
        // null here. With any other key_edit_type, handle() changes nothing.
        mItems          = this.getIntent().getStringArrayListExtra("key_images");
        String    type  = this.getIntent().getStringExtra("key_edit_type");
        mVideo          = (Video) this.getIntent().getSerializableExtra("key_video");

        handle(type);
        mProductImage.setImageResource(R.drawable.xw_ic_product_n);

        // Restores the unsent draft and puts the cursor after its last character.
        String content  = SharedPreferencesUtils.getParam("publish" + LoginEngine.getUser().userid,"");
        if(!TextUtils.isEmpty(content)){
            mContentEdit.setText(content);
            mContentEdit.setSelection(content.length());
        }
    }

    @Override
    public void onDialogPositiveClick(String action) {
              // The positive button of the close dialog takes no action, so the activity stays
              // open.
              if(TextUtils.equals(action,Logger.makeTag(SeekPublishActivity.class))){

              }
    }

    @Override
    public void onDialogNegativeClick(String action) {
              if(TextUtils.equals(action,Logger.makeTag(SeekPublishActivity.class))){
                  // The negative button of the close dialog ends the screen without saving the
                  // draft here.
                  finish();
              }
    }

    /**
     * 发布
     */
    private void publish() {

        // Checks run in order: non-blank text, a product unless the user has the seek identity,
        // then images in grid mode or a video in video mode, then no publish already running. The
        // first failure shows a toast and stops.
        if(TextUtils.isEmpty(mContentEdit.getText().toString().trim())){
            ToastUtils.showToast("\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        if(mContentEdit.getText().toString().trim().length()<1){
            ToastUtils.showToast("\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }

        if(mContentEdit.getText().toString().trim().length()<1){
            ToastUtils.showToast("\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }

        // Only checkSeekIdentity exempts the user from choosing a product; isSalerAndSeller is not
        // consulted at this point.
        if (!BusinessUtils.checkSeekIdentity()&&TextUtils.isEmpty(mMerchandiseid)){
            ToastUtils.showToast("\u8bf7\u9009\u62e9\u4e00\u4e2a\u5546\u54c1");
            return;
        }

        List<String> buidlerList    = mPublishImageAdapter.buidlerList();

        // A visible grid means image mode, so an empty list from the adapter blocks publishing. A
        // hidden grid means video mode.
        if(mGridView.getVisibility()==View.VISIBLE && (buidlerList==null|| buidlerList.size()==0)){
            ToastUtils.showToast("\u8bf7\u9009\u62e9\u7d20\u6750");
            return;
        }

        if(mGridView.getVisibility() != View.VISIBLE && mVideo==null){
            ToastUtils.showToast("\u8bf7\u9009\u62e9\u89c6\u9891");
            return;
        }

        if(mPublishing){
            ToastUtils.showToast("\u89c6\u9891\u6b63\u5728\u4e0a\u4f20");
            return;
        }

        // The flag is set before the request starts and is cleared by completeCreatestory,
        // showErrorView, hideLoadingView or showMessage.
        mPublishing     = true;
        if(mGridView.getVisibility()==View.VISIBLE){
            // Image stories send empty video path and album values. Video stories send a null
            // image list. In both cases the untrimmed text is sent.
            mPresenter.createstory("", "", mContentEdit.getText().toString(), mPublishImageAdapter.buidlerList(),mMerchandiseid);
        }else{
            mPresenter.createstory(mVideo.getPath(), mVideo.getAlbum(), mContentEdit.getText().toString(), null,mMerchandiseid);
        }
    }

    /**
     * 显示选择框
     */
    public void selectDialog() {
        SelectMapsUtils.seekPublishItem(SeekPublishActivity.this, this);
    }

    /**
     * 从相册选择图片
     */
    public void startPhotoAlbum(){
        // The adapter count includes the add tile. For example, 3 photos plus the tile give a
        // count of 4, so the album allows 9 - 3 = 6 more picks.
        PictureSelectUtil.toAlbum(this, 9 - (mPublishImageAdapter.getCount() - 1), false);
    }

    @Override
    public void onDialogSelectClick(CharSequence tag, CharSequence key, String value) {

        // "camera" opens the album, not the camera.
        String      dialogValue = String.valueOf(key);

        // The selected key, not the displayed value, decides which picker opens.
        if(TextUtils.equals("video", dialogValue)){
            PictureSelectUtil.toVideo(SeekPublishActivity.this);
        }else if (TextUtils.equals("camera", dialogValue)){
            startPhotoAlbum();
        }
    }
    private void handle(String type){
        // The camera branch shows the grid and makes sure the add tile is present. The video
        // branch shows the video preview.
        if(TextUtils.equals("camera",type)){

            mVideoLayout.setVisibility(View.GONE);
            mGridView.setVisibility(View.VISIBLE);

            if(mItems!=null && mItems.size()>0){

                // The add tile is appended only while there are fewer than 9 entries and it is
                // absent. For example, [a, b, c] becomes [a, b, c, tile], while nine photos get no
                // tile.
                if(mItems.size()<9){

                    String  address = mItems.get(0);
                    if(!TextUtils.equals(String.valueOf(mAddImage),address)){

                        boolean     have    = false;
                        Iterator<String> it = mItems.iterator();

                        while (it.hasNext()){
                            String  s   = it.next();
                            if(TextUtils.equals(String.valueOf(mAddImage),s)){
                                have    = true;
                            }
                        }

                        if(!have){
                            mItems.add(String.valueOf(mAddImage));
                        }
                    }
                }

                // Runs after 200 ms. It focuses the text field, fills the adapter with update only
                // while it is empty (later calls use postChange), and then invalidates the root
                // view.
                mGridView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mContentEdit.setFocusable(true);
                        mContentEdit.setFocusableInTouchMode(true);
                        mContentEdit.requestFocus();
                        mContentEdit.findFocus();

                        if(mPublishImageAdapter.getCount()==0){
                            mPublishImageAdapter.update(mItems);
                        }else{
                            mPublishImageAdapter.postChange();
                        }

                        calculate();
                    }
                },200);
            }else{

                // With no images, the grid starts with just the add tile.
                mItems = new ArrayList<>();
                mItems.add(String.valueOf(mAddImage));

                mPublishImageAdapter.update(mItems);
            }

        }else if(TextUtils.equals("video",type)){

            if(mVideo != null){

                mVideoLayout.setVisibility(View.VISIBLE);
                mGridView.setVisibility(View.GONE);

                // The preview's tag holds the path of the video it shows, so choosing the same
                // video again skips both the thumbnail reload and the clearVideo thread.
                if(!TextUtils.equals(String.valueOf(mVideoImage.getTag()),mVideo.getPath())){

                    mVideoImage.setTag(String.valueOf(mVideo.getPath()));
                    ImageLoader.loadVideoImage(mVideo.getPath(),mVideoImage);

                    //清除视频
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The cast requires mPresenter to be a SeekPresenter. clearVideo runs
                            // on a new thread, off the main thread.
                            if(mVideo!=null) {
                                ((SeekPresenter) mPresenter).clearVideo();
                            }
                        }
                    }).start();
                }
            }
        }
    }
    private void calculate(){
        try{
            // Redraws the whole window after the grid content changes. Any exception is only
            // logged.
            mGridView.getRootView().invalidate();
        }catch (Exception e){
            Logger.exception(e);
        }
    }
    private void initHead(){

        // Hides the default left icon and puts a 16dp text label with 15dp left padding in its
        // place. The right button becomes the publish text button.
        FrameLayout     layout  = mHeadView.getLeftBtn();
        mHeadView.invisibleLeftImg();

        LinearLayout inflate = new LinearLayout(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        inflate.setLayoutParams(layoutParams);
        inflate.setGravity(Gravity.CENTER);
        inflate.setPadding(YHDXUtils.dip2px(15.0F),0,0,0);

        TextView     textView    = new TextView(this);
        LinearLayout.LayoutParams  labelParams    = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(labelParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        textView.setText(YHDXUtils.getResString(R.string.dialog_notice_cancel));
        textView.setTextColor(ResourcesUtil.getResourcesColor(R.color.common_text_black_gray));

        inflate.addView(textView);

        layout.addView(inflate);

        mHeadView.setRightBtnText(R.string.publish);
        mHeadView.setRightBtnTextSize(16);
        mHeadView.setRightBtnTextColor(R.color.color_991F5C);
    }

    /**
     * Opens the screen in image mode with the given paths. A null or empty list starts with only
     * the add tile.
     */
    public static void gotoActivity(Activity activity,ArrayList<String> strings){

        Intent  intent  = new Intent(activity, SeekPublishActivity.class);
        intent.putStringArrayListExtra("key_images", strings);
        intent.putExtra("key_edit_type", "camera");
        activity.startActivity(intent);
    }

    /**
     * Opens the screen in video mode. handle() shows the preview only if the video is non-null.
     */
    public static void gotoActivity(Activity activity, Video video){

        Intent  intent  = new Intent(activity, SeekPublishActivity.class);
        intent.putExtra("key_video", video);
        intent.putExtra("key_edit_type", "video");
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 103 returns a Video in key_video and switches to video mode. A null intent
        // leaves the current state unchanged.
        if (resultCode == RESULT_OK && requestCode == 103) {

            if(data!=null){
                mVideo  = (Video) data.getSerializableExtra("key_video");
                handle("video");
            }

        }else if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Request code 188 is the picture selector result, which can be images or a single
            // video.
            takeSuccess(selectList);
        }else if (resultCode == RESULT_OK && requestCode == 104){

            if(data!=null){
                try{
                    String  type    = data.getStringExtra("key_type");
                    String  id      = "";
                    String  content = "";
                    // key_type "1" carries a Product with merchandiseId and title. Any other value
                    // carries a Merchlist with merchandiseid and abbreviation.
                    if(TextUtils.equals("1", type)){
                        Product product = (Product) data.getSerializableExtra("key_product");
                        id      =   product.merchandiseId;
                        content =   product.title;
                    }else{
                        RespMerchlistEntity.Merchlist product = (RespMerchlistEntity.Merchlist) data.getSerializableExtra("key_product");
                        id      =   product.merchandiseid;
                        content =   product.abbreviation;
                    }

                    // A non-empty id marks the product as selected. An empty id resets the row to
                    // its unselected icon, text and color. If an exception is thrown, it is
                    // swallowed and the previous selection stays.
                    if(!TextUtils.isEmpty(id)){
                        mMerchandiseid      = id;
                        mProductImage.setImageResource(R.drawable.xw_ic_product_s);
                        mProductText.setText(content);
                        mProductText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_991F5C));
                    }else{
                        mMerchandiseid      = "";
                        mProductImage.setImageResource(R.drawable.xw_ic_product_n);
                        mProductText.setText(YHDXUtils.getResString(R.string.publish_select_product));
                        mProductText.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_666666));
                    }
                }catch (Exception e){

                }

            }
        }
    }
    /**
     * An empty or null selection changes nothing.
     */
    private void takeSuccess(List<LocalMedia> data){
        if(data==null || data.size()==0){
            return;
        }
        // Exactly one video item becomes the new mVideo, built from its compressed path, original
        // path, size and duration.
        if(data.size()==1 && data.get(0).getMimeType() == PictureMimeType.ofVideo()){
            LocalMedia  localMedia= data.get(0);

            //构造一个视频模型
            mVideo      = new Video(1,localMedia.getCompressPath(),localMedia.getPath(), Video.builderSize(localMedia.getPath()),localMedia.getDuration());
            handle("video");

        }else{
            List<String>    buidle  = new ArrayList<>();

            if(data!=null && data.size()>0){
                for(LocalMedia localMedia : data){
                    buidle.add(localMedia.getPath());
                }
                // The last entry, normally the add tile, is replaced by the new paths, and
                // handle("camera") adds the tile back. For example, [a, b, tile] plus c and d
                // gives [a, b, c, d], then [a, b, c, d, tile].
                if(mItems.size()>0){
                    mItems.remove(mItems.size()-1);
                    mItems.addAll(buidle);
                    if(data.size()==9){

                    }else{
                    }
                }else{
                    mItems          = buidle;
                }
                handle("camera");
            }
        }
    }

    @Override
    public void completeCreatestory(RespCreatestoryEntity result) {
        // Success clears the in-progress flag, broadcasts an ITEM_DELAY ConferenceMsg, and erases
        // the saved draft before showing the toast and closing.
        mPublishing     = false;

        //发送消息
        new ConferenceMsg(ConferenceMsg.ITEM_DELAY).publish();

        SharedPreferencesUtils.setParam("publish"+LoginEngine.getUser().userid, "");

        BusinessUtils.optionSucceedToast("\u521b\u5efa\u6210\u529f");
        finish();
        // Marks the story as sent so that a later onSaveInstanceState does not store the text
        // again.
        mPublishStatus      = true;
    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void showErrorView() {
        // Each failure or finished-loading callback clears mPublishing so that the user can tap
        // publish again.
        mPublishing     = false;
    }

    @Override
    public void showLoadingView() {
        super.getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        mPublishing     = false;
        super.getLoadingDialog().hide();
    }

    @Override
    public void showMessage(String message) {
        mPublishing     = false;
        ToastUtils.showToast(message);
    }

    @Override
    public void alertMessage(String title, String message, String positiveButton, String negativeButton) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the draft only while nothing has been published and the field is not empty. The
        // same key is read back in initData.
        if(!mPublishStatus && !TextUtils.isEmpty(mContentEdit.getText().toString())){
            SharedPreferencesUtils.setParam("publish" + LoginEngine.getUser().userid,mContentEdit.getText().toString());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }
    @Override
    public void setPresenter(SeekContract.Presenter presenter) {
        // Replaces the presenter that initData created; handle("video") still casts it to
        // SeekPresenter.
        this.mPresenter = presenter;
    }

    @Override
    public void completeSellerStory(boolean result, boolean update, RespSellerStoryEntity.ResSellerStory data) {

    }

    @Override
    public void completeCarousel(boolean result, RespCarouselEntity.CarouselEntity data) {

    }

    @Override
    public void completeMerchandise(boolean result, boolean update, RespSellerMerchandiseEntity.SellerMerchandiseEntity data) {

    }

    @Override
    public void completeMerchlist(boolean result, RespMerchlistEntity data) {

    }

    @Override
    public void completeSellerLists(boolean result, RespSellerListsEntity data) {

    }

    @Override
    public void detach() {

    }
    /**
     * Target of the binding's debounced listener on the product layout.
     */
    public void onClick() {
    }
}
