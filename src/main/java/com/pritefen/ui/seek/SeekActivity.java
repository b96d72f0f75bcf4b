/*
 * Hosts one SeekFragment, offers two static ways to open the screen, and turns media picked in
 * another screen into a launch of SeekPublishActivity. onActivityResult passes successful picks to
 * takeSuccess, which sends a lone video as a Video object and anything else as a list of file
 * paths.
 */
package com.pritefen.ui.seek;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.ui.video.bean.Video;

import java.util.ArrayList;
import java.util.List;

public class SeekActivity extends BaseActivity {

    private SeekFragment mSeekFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_seek_layout);
        // The content view and bindings are set before super.onCreate, so they already exist when
        // the base class runs its setup.
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        super.initView();
    }


    @Override
    protected void initData() {
        super.initData();
        mSeekFragment = new SeekFragment();
        // replace rather than add keeps at most one fragment in the container, even if initData
        // runs again.
        getSupportFragmentManager().beginTransaction().replace(R.id.message_activity_root_layout,mSeekFragment).commit();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventHub.deactivate(this);
    }


    public static void gotoActivity(Activity activity) {
        Intent it = new Intent(activity, SeekActivity.class);
        activity.startActivity(it);
    }
    /**
     * The application context is not an Activity, so Android requires FLAG_ACTIVITY_NEW_TASK here;
     * this lets callers without an Activity open the screen.
     */
    public static void gotoActivityNetTask() {
        Intent it = new Intent(AppContext.getApp(), SeekActivity.class);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(it);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and any request code other than 188 are ignored, but super still
        // receives every result.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    takeSuccess(selectList);
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void takeSuccess(List<LocalMedia> selectList) {
        if (selectList == null || selectList.size() == 0) {
            return;
        }
        // Only a pick of exactly one item with the video mime type takes this branch; several
        // videos or a single image fall through to the path list.
        if (selectList != null && selectList.size() == 1 && selectList.get(0).getMimeType() == PictureMimeType.ofVideo()) {
            LocalMedia localMedia = selectList.get(0);
            Video video = new Video(1, localMedia.getCompressPath(), localMedia.getPath(), Video.builderSize(localMedia.getPath()), localMedia.getDuration());
            SeekPublishActivity.gotoActivity(this, video);
        } else {
            ArrayList<String> selects = new ArrayList<>();
            // Each item adds its compressed path if non-empty, else its original path, else
            // nothing; e.g. items with compressed "a", only path "b", and neither give ["a", "b"].
            for (LocalMedia mSelect : selectList) {
                if (!TextUtils.isEmpty(mSelect.getCompressPath())) {
                    selects.add(mSelect.getCompressPath());
                } else if(!TextUtils.isEmpty(mSelect.getPath())){
                    selects.add(mSelect.getPath());
                }
            }
            // The publish screen opens only when at least one path survived.
            if (selects.size() > 0) {
                SeekPublishActivity.gotoActivity(this, selects);
            }
        }
    }
}
