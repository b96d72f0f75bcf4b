/*
 * Opens the video picker at once, and when exactly one video comes back, wraps it in a Video and
 * opens SeekPublishActivity with it. The activity finishes after any picker result.
 */
package com.pritefen.ui.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritefen.BaseActivity;
import com.pritefen.ui.seek.SeekPublishActivity;
import com.pritefen.ui.video.bean.Video;
import com.pritefen.utils.PictureSelectUtil;

import java.util.List;

/**
 * 从相册选一个视频, 选中后进入视频发布页. 本页没有界面, 选择结束即关闭.
 */
public class SelectVideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picker is launched only on first creation. After recreation, the picker opened
        // earlier is still pending, and launching again would stack a second one.
        if (savedInstanceState == null) {
            PictureSelectUtil.toVideo(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a success result with request code 188 is handled; a cancel or any other result
        // just finishes.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() == 1 && selectList.get(0).getMimeType() == PictureMimeType.ofVideo()) {
                LocalMedia media = selectList.get(0);
                // The size is read from the file at the original path, and the compressed path
                // fills the album slot.
                Video video = new Video(1, media.getCompressPath(), media.getPath(), Video.builderSize(media.getPath()), media.getDuration());
                SeekPublishActivity.gotoActivity(this, video);
            }
        }
        finish();
    }

    public static void gotoActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SelectVideoActivity.class));
    }
}
