/*
 * Screen for writing an evaluation of an ordered item: a rating, a description of at least 5
 * characters, up to 8 pictures and one video shown as a grid of tiles. Intent extras supply the
 * ids and title, and results from the album and video pickers come back through onActivityResult
 * into updateList. updateList rebuilds entityList by stripping the add tiles, inserting the media
 * and re-adding the tiles, then hands the list to the adapter. A chosen video is uploaded through
 * the presenter at once, and its callbacks draw progress on grid item 0 and release the submit
 * block. Submit validates the inputs and calls commitInfo; on success a message is published and
 * the success screen opens.
 */
package com.pritefen.ui.evaluate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.msg.EvaluateMsg;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.UserInfoEngine;
import com.pritefen.protocol.entity.MyPageEntity;
import com.pritefen.protocol.entity.resp.AfterSaleApplyEntity;
import com.pritefen.protocol.entity.resp.ReseShareorderEvaluationSettingEntity;
import com.pritefen.protocol.entity.resp.RespCommitEvaluateInfoEntity;
import com.pritefen.protocol.entity.resp.RespEvaluateDetailEntity;
import com.pritefen.protocol.entity.resp.RespOderShareEntity;
import com.pritefen.ui.evaluate.adapter.CreateEvaluateAdapter;
import com.pritefen.ui.product.GalleryActivity;
import com.pritefen.utils.PictureSelectUtil;
import com.pritefen.utils.StringUtils;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建评价页
 */

public class CreateEvaluateActivity extends BaseActivity implements EvaluateContract.View {
    /**
     * Simple class name, set in onCreate and used as the log tag for rating and upload messages.
     */
    private String TAG;
    private EvaluatePresenter mPresenter;
    private Activity act;
    private String imageUrl;
    private String expressId;
    private String orderId;
    private String merchandiseId;
    private String abbreviation;
    /**
     * Filled in by ButterKnife.bind in onCreate; these stay package-visible so the binding class
     * can assign them.
     */
    SimpleDraweeView imageView;
    TextView tvTitle;
    RatingBar ratingBar;
    TextView tvRank;
    EditText etDesc;
    MyGridView gridView;
    CommonHeadView commonHeadView;
    /**
     * Grid backing list: chosen media, with a video inserted at index 0, followed by the add tiles
     * that addAddType appends.
     */
    private List<AfterSaleApplyEntity> entityList;
    /**
     * Picture limit; the album picker is asked only for MAX_PICTURE minus the pictures already
     * chosen.
     */
    private final static int MAX_PICTURE = 8;
    private CreateEvaluateAdapter createEvaluateAdapter;
    /**
     * Each tile below is created on first use and cached, so later calls return the same instance.
     */
    private AfterSaleApplyEntity publishPic;// 发布图片
    private AfterSaleApplyEntity publishVideo;// 发布视频
    private AfterSaleApplyEntity continuePublishPic;// 继续发布图片
    /**
     * Scratch list reused by deleteAddType to collect tiles before removing them.
     */
    private List<AfterSaleApplyEntity> deleteList;
    /**
     * Buffer refilled by getUrlList on every call; each caller receives this same instance.
     */
    private ArrayList<String> urlList;
    private ConfirmExitDialog dialog;
    /**
     * Seconds of the chosen video, sent with the commit; reset to 0 when the video is removed or
     * its upload fails.
     */
    private int duration;
    TextView tvCommit;
    TextView tvTips;
    TextView tvEvaluateTip;
    private MyPageEntity.EvaluationResult evaluationResult;

    /**
     * Type codes compared against AfterSaleApplyEntity.type alongside that class's own TYPE_
     * constants.
     */
    public final int PICTURE = 1;
    public final int VIDEO = 2;
    /**
     * False from the start of a video upload until the presenter reports success or failure;
     * submit is refused while false.
     */
    private boolean upLoadVideoComplete = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        act = this;
        TAG = CreateEvaluateActivity.class.getSimpleName();
        setContentView(R.layout.activity_create_evaluate);
        // Binding must follow setContentView so the views it looks up exist.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // Extras must be read before the image and title below use imageUrl and abbreviation.
        initIntent();
        initRater();
        mHeadView.setTitle(R.string.evaluate_create);
        ImageLoader.loadImageView(imageUrl, imageView,"!/fw/240", R.drawable.img_product_default1, 80, 80);
        mPresenter = new EvaluatePresenter(this);
        entityList = new ArrayList<>();
        // Submit starts disabled; the watcher enables it at 5 or more characters, so 4 characters
        // keep the gray background and 5 switch to the active one.
        tvCommit.setEnabled(false);
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = etDesc.getText().toString();
                if (!TextUtils.isEmpty(trim) && trim.length() >= 5) {
                    tvCommit.setBackgroundResource(R.drawable.shape_commit_evaluate);
                    tvCommit.setEnabled(true);
                } else {
                    tvCommit.setBackgroundResource(R.drawable.shape_commit_gray_evaluate);
                    tvCommit.setEnabled(false);
                }
            }
        });
        // The initial grid holds only the add-picture and add-video tiles.
        entityList.add(getPublishPic());
        entityList.add(getPublishVideo());
        createEvaluateAdapter = new CreateEvaluateAdapter(act, entityList);
        gridView.setAdapter(createEvaluateAdapter);
        // Texts come from the cached my-page data: the tips line shows when a result exists, and
        // the extra tip only when valid is 1; updateList hides that tip once media is picked.
        evaluationResult = UserInfoEngine.getInstante().getMyPageEntity().evaluationResult;
        if(evaluationResult != null){
            tvTips.setText(StringUtils.getString(evaluationResult.createShareOrderText));
            if(evaluationResult.valid == 1){
                tvEvaluateTip.setVisibility(View.VISIBLE);
                tvEvaluateTip.setText(StringUtils.getString(evaluationResult.text));
            } else{
                tvEvaluateTip.setVisibility(View.GONE);
            }
        } else{
            tvTips.setVisibility(View.GONE);
            tvEvaluateTip.setVisibility(View.GONE);
        }


        tvTitle.setText(StringUtils.getString(abbreviation));
    }

    private AfterSaleApplyEntity getPublishPic(){
        if(publishPic == null){
            //1图片 3 视频
            publishPic = new AfterSaleApplyEntity(R.drawable.evaluate_publish_picture, AfterSaleApplyEntity.TYPE_ADD_PIC, 1);
        }
        return publishPic;
    }

    private AfterSaleApplyEntity getPublishVideo(){
        if(publishVideo == null) {
            publishVideo = new AfterSaleApplyEntity(R.drawable.evaluate_publish_vedio, AfterSaleApplyEntity.TYPE_ADD_VIDEO, 1);
        }
        return publishVideo;
    }

    /**
     * Used in place of the first add-picture tile once the list already holds media, as addAddType
     * decides.
     */
    private AfterSaleApplyEntity getContinuePublishPicture(){
        if(continuePublishPic == null){
            continuePublishPic = new AfterSaleApplyEntity(R.drawable.evaluate_continue_publish_pic, AfterSaleApplyEntity.TYPE_ADD_PIC, 1);
        }
        return continuePublishPic;
    }

    /**
     * Keys match those written by gotoStartActivity; a missing extra leaves its field null.
     */
    private void initIntent() {
        imageUrl = getIntent().getStringExtra("imageUrl");
        expressId = getIntent().getStringExtra("expressId");
        orderId = getIntent().getStringExtra("orderId");
        merchandiseId = getIntent().getStringExtra("merchandiseId");
        abbreviation = getIntent().getStringExtra("abbreviation");
    }

    /**
     * Starts the bar at its top value; the rating listener later snaps changes to whole numbers.
     */
    private void initRater() {
        ratingBar.setMax(100);
        ratingBar.setRating(100.0f);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Commit clicks are handled by this activity's onClick override.
        tvCommit.setOnClickListener(this);
        // The header back button asks for confirmation just like the back key in onKeyDown.
        commonHeadView.getLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog();
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AfterSaleApplyEntity entity = createEvaluateAdapter
                        .getItem(position);
                if (entity == null) {
                    return;
                }
                // A picture entry opens the gallery, an entry typed PICTURE opens the album, a
                // VIDEO entry plays the clip and the add-video tile opens the video picker.
                int type = entity.type;
                if (type == AfterSaleApplyEntity.TYPE_PIC) {
                    // The video sits at index 0, so with a video the grid position is one ahead of
                    // the url index: a tap at position 2 opens url 1.
                    int p = hasAddVideo() ? position - 1 : position;
                    GalleryActivity.gotoActivity(act, getUrlList(), p, true, "");
                } else if (type == PICTURE){
                    startPhotoAlbum();
                } else if (type == VIDEO){
                    String path = entity.url;
                    PictureSelectUtil.video(act, "file://" + path);
                } else if (type == AfterSaleApplyEntity.TYPE_ADD_VIDEO){
                    startVideo();
                }
            }
        });
        createEvaluateAdapter.setOnItemDeleteListener(new CreateEvaluateAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int position) {
                if(entityList == null){
                    return;
                }
                // The size check ignores positions that no longer exist in the list.
                if(entityList.size() > position){
                    AfterSaleApplyEntity entity = entityList.remove(position);
                    // Removing the video also resets the stored duration, the upload block and
                    // the presenter's pending video.
                    if(entity.type == VIDEO) {
                        if(mPresenter != null) {
                            duration = 0;
                            upLoadVideoComplete = true;
                            mPresenter.clearVideo();
                        }
                    }
                    // Tiles are stripped and re-appended so they follow the remaining media;
                    // without a video, addAddType adds the add-video tile again.
                    deleteAddType();
                    addAddType();
                    createEvaluateAdapter.update(entityList);
                }
            }
        });
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float actualrating, boolean fromUser) {
                Logger.d(TAG, "rating::" + actualrating);
                // Snaps to a whole step: values below 1 become 1, otherwise 0.2 is added before
                // rounding, so 2.6 gives round(2.8) = 3 and 2.1 gives round(2.3) = 2.
                int indexRating = 1;
                if(actualrating < 1){
                    indexRating = 1;
                }else{
                    indexRating =Math.round(actualrating + 0.2f);
                }
                changEvaluateStatus(indexRating);
                // Writes the snapped value back so the bar shows whole steps.
                ratingBar.setRating(indexRating);
            }
        });
    }


    /**
     * Counts as unsaved content when the adapter data holds a picture or a VIDEO entry, or the
     * description is non-empty; only then is the dialog shown, otherwise the screen closes at
     * once.
     */
    private void showConfirmDialog() {
        boolean hasMediaFile = false;
        List<AfterSaleApplyEntity> list = createEvaluateAdapter.dataSetReference;
        if(list != null) {
            for (AfterSaleApplyEntity entity : list) {
                if (entity.type == AfterSaleApplyEntity.TYPE_PIC || entity.type == VIDEO) {
                    hasMediaFile = true;
                    break;
                }
            }
        }
        if(!TextUtils.isEmpty(StringUtils.getTextContent(etDesc)) || hasMediaFile){
            // The dialog is created once and reused across back presses.
            if(dialog == null){
                dialog = new ConfirmExitDialog(act);
            }
            dialog.dialogShow();;
        }else{
            finish();
        }
    }

    /**
     * Maps steps 1 to 5 to their labels; any other value leaves the current label unchanged.
     */
    private void changEvaluateStatus(int staus) {
        switch (staus) {
            case 1:
                tvRank.setText(getString(R.string.very_bad));
                break;
            case 2:
                tvRank.setText(getString(R.string.bad));
                break;
            case 3:
                tvRank.setText(getString(R.string.common));
                break;
            case 4:
                tvRank.setText(getString(R.string.good));
                break;
            case 5:
                tvRank.setText(getString(R.string.very_good));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Checks run in order rating, empty text, length under 5, then pending upload; the first
        // failure shows its toast and stops.
        if (id == R.id.tv_commit) {
            String desc = StringUtils.getTextContent(etDesc);
            float rating = ratingBar.getRating();
            if (ratingBar.getRating() < 1) {
                ToastUtils.showToast(getString(R.string.toast_after_sale_rating));
                return;
            }
            if (TextUtils.isEmpty(desc)) {
                ToastUtils.showToast(getString(R.string.evaluate_desc));
                return;
            }
            if (desc.length() < 5) {
                ToastUtils.showToast(getString(R.string.evaluate_desc_length));
                return;
            }
            if(!upLoadVideoComplete){
                ToastUtils.showToast(getString(R.string.evaluate_load_video_img));
                return;
            }
            // The rating is truncated to an int before becoming a string, so 4.0 is sent as "4";
            // urls are the picture paths in list order and duration is the video's seconds or 0.
            mPresenter.commitInfo(orderId, desc, getUrlList(), merchandiseId, String.valueOf((int)rating), expressId, duration);
        }
    }

    /**
     * Rebuilds the shared urlList from TYPE_PIC entries in list order, so references returned
     * earlier see the new contents.
     */
    private List<String> getUrlList(){
        if(urlList == null){
            urlList = new ArrayList<>();
        } else{
            urlList.clear();
        }
        for(AfterSaleApplyEntity entity : entityList){
            if(entity.type == AfterSaleApplyEntity.TYPE_PIC) {
                urlList.add(entity.url);
            }
        }
        return urlList;
    }

    /**
     * 从相册中选图片
     */
    public void startPhotoAlbum() {
        // Asks the picker only for what remains, e.g. 3 pictures chosen leaves 8 - 3 = 5.
        int remianSize = MAX_PICTURE - getValidCount();
        PictureSelectUtil.toAlbum(act, remianSize, false, true);

    }

    /**
     * 从相册中选视频
     */
    public void startVideo() {
       PictureSelectUtil.toVideo(act,true, true);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; the picture request adds every selection, the video
        // request adds the clip and then starts its upload.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                // 选择图片
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    updateList(selectList,PICTURE);
                    break;
                // 选择视频
                case 376:
                    List<LocalMedia> videoSelect = PictureSelector.obtainMultipleResult(data);
                    updateList(videoSelect, VIDEO);
                    // 视频路径
                    LocalMedia media = videoSelect.get(0);
                    String videoPath = media.getCompressPath();
                    videoPath = media.getPath();
                    media.getDuration();
                    // The upload uses the media's original path and starts right after the video
                    // tile is shown, so progress can be drawn on it at index 0.
                    startUpLoadVideo(videoPath);
                    break;

            }
        }

    }

    /**
     * Blocks submit until a presenter callback reports the upload finished or failed; with no
     * presenter nothing is uploaded and the flag stays true.
     */
    private void startUpLoadVideo(String videoPath){
        if(mPresenter != null){
            upLoadVideoComplete = false;
            mPresenter.uploadVideo(videoPath);
        }

    }

    private void updateList(List<LocalMedia> list, int type){
        // A null or empty selection changes nothing; otherwise the hint is hidden, tiles removed,
        // media added, tiles re-added and the adapter refreshed.
        if(list == null || list.size() == 0){
            return;
        }
        tvEvaluateTip.setVisibility(View.GONE);
        deleteAddType();
        for(LocalMedia media : list){
            if(type == PICTURE) {
                // Pictures are appended in selection order after any existing media.
                AfterSaleApplyEntity entity = new AfterSaleApplyEntity(media.getPath(), AfterSaleApplyEntity.TYPE_PIC, 0);
                entityList.add(entity);
                continue;
            }else{
                AfterSaleApplyEntity entity = new AfterSaleApplyEntity(media.getPath(), AfterSaleApplyEntity.TYPE_VIDEO, 1);
                // The picker's duration is in milliseconds and is stored as whole seconds, so
                // 12500 becomes 12; the local shadows the field, hence this.duration.
                int duration = (int) (media.getDuration() / 1000);
                entity.setDuration(duration);
                this.duration = duration;
                // The video goes to index 0, which the gallery offset, the progress updates and
                // the failure handling rely on.
                entityList.add(0, entity);
            }
        }
        addAddType();
        createEvaluateAdapter.update(entityList);
    }

    private void deleteAddType(){
        if(deleteList == null){
            deleteList = new ArrayList<>();
        }else{
            deleteList.clear();
        }
        // Matches are collected first and removed afterwards, because removing from entityList
        // while iterating it would throw ConcurrentModificationException.
        for(AfterSaleApplyEntity entity : entityList) {
            if(entity.type == PICTURE || entity.type == AfterSaleApplyEntity.TYPE_ADD_VIDEO){
                deleteList.add(entity);
            }
        }
        if(deleteList.size() > 0){
            entityList.removeAll(deleteList);
        }
    }

    private void addAddType(){
        // && binds tighter than ||, so an add-picture tile is added when the list has at most 8
        // entries including a video, or fewer than 8 with no video; 8 pictures and no video get no
        // tile.
        if (hasAddVideo() && entityList.size() <= MAX_PICTURE || !hasAddVideo() && entityList.size() < MAX_PICTURE) {
            if (entityList.size() == 0) {
                entityList.add(getPublishPic());
            } else {
                entityList.add(getContinuePublishPicture());
            }
        }
        // The add-video tile goes last and only while no video is chosen, so at most one video can
        // be picked.
        if(!hasAddVideo()) {
            entityList.add(getPublishVideo());
        }
    }

    /**
     * Scans the whole list on each call for an entry typed VIDEO.
     */
    private boolean hasAddVideo(){
        for(AfterSaleApplyEntity entity : entityList){
            if(entity.type == VIDEO){
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPresenter(EvaluateContract.Presenter presenter) {
        // Casts, so only an EvaluatePresenter may be passed.
        mPresenter = (EvaluatePresenter) presenter;
    }

    @Override
    public void showLoadingView() {
        // The loading dialog may be absent, so each call checks for null first.
        if (getLoadingDialog() != null) {
            getLoadingDialog().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if (getLoadingDialog() != null) {
            getLoadingDialog().hide();
        }
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public Context contextView() {
        return act;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is set only in initData or setPresenter, hence the null check.
        if(mPresenter != null){
            mPresenter.detach();
        }
    }

    /**
     * Starts this screen with the five extras that initIntent reads back.
     */
    public static void gotoStartActivity(Activity act, String imageUrl, String orderId, String merchandiseId, String expressId, String abbreviation) {
        Intent intent = new Intent(act, CreateEvaluateActivity.class);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("orderId", orderId);
        intent.putExtra("merchandiseId", merchandiseId);
        intent.putExtra("expressId", expressId);
        intent.putExtra("abbreviation", abbreviation);
        act.startActivity(intent);
    }

    @Override
    public void completeEvaluateInfo(RespEvaluateDetailEntity entity) {

    }

    @Override
    public void completeCommitInfo(RespCommitEvaluateInfoEntity respCommitEvaluateInfoEntity) {
        // Publishes an EvaluateMsg, opens the success screen for this order and closes this one.
        new EvaluateMsg(true).publish();
        EvaluateOrderSucceedActivity.gotoStartActivity(act, orderId, expressId,merchandiseId, "", "");
        finish();
    }

    @Override
    public void completeShareorderEvaluationSetting(ReseShareorderEvaluationSettingEntity entity) {

    }

    @Override
    public void alertMessage(String title, String desc, String leftButton, String rightButton) {

    }

    @Override
    public void completeOrderShare(RespOderShareEntity respOderShareEntity) {

    }

    @Override
    public void updateUpLoadVideoProgress(int currentProgress) {
        // Progress is written to the first adapter item, where updateList places the video.
        createEvaluateAdapter.dataSetReference.get(0).setCurProgress(currentProgress);
        createEvaluateAdapter.updateItemView(gridView);
    }

    @Override
    public void completeUpLoadVideoProgress() {
        // Logs the callback's thread next to the main thread's name, then releases the submit
        // block and, if item 0 is still the video, marks it at 100 and sets its source to 0.
        Logger.e(TAG, "当前线程：："+Thread.currentThread().getName()+"，，主线程：："+Looper.getMainLooper().getThread().getName());
        upLoadVideoComplete =true;
        AfterSaleApplyEntity afterSaleApplyEntity = createEvaluateAdapter.dataSetReference.get(0);
        if(afterSaleApplyEntity.type == VIDEO){
            afterSaleApplyEntity.setCurProgress(100);
            afterSaleApplyEntity.setSource(0);
            createEvaluateAdapter.updateItemView(gridView);
        }
    }

    @Override
    public void upLoadVideoFailure() {
        // Releases the submit block, drops the video at index 0 with its duration, then rebuilds
        // the tiles so the add-video tile reappears.
        upLoadVideoComplete = true;
        if(entityList != null && entityList.size() > 0){
            AfterSaleApplyEntity afterSaleApplyEntity = entityList.get(0);
            if(afterSaleApplyEntity.type == VIDEO){
                entityList.remove(afterSaleApplyEntity);
                duration = 0;
            }
        }
        deleteAddType();
        addAddType();
        createEvaluateAdapter.update(entityList);
    }

    @Override
    public void detach() {

    }


    /**
     * Counts TYPE_PIC entries in the adapter's data; startPhotoAlbum subtracts this from
     * MAX_PICTURE.
     */
    public int getValidCount() {
        int count = 0;
        List<AfterSaleApplyEntity> dataSet = createEvaluateAdapter.dataSetReference;
        if(dataSet != null) {
            for (AfterSaleApplyEntity entity : dataSet) {
                if (entity.type == AfterSaleApplyEntity.TYPE_PIC) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to the same confirm-or-close logic as the header
        // button.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            showConfirmDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
