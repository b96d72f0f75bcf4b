/*
 * Hosts a ProductMaterialNewFragment for one merchandise id and turns media picked from the
 * picture selector into a publish screen. initData builds the fragment from the intent id, wraps
 * it in a ProductPresenter and places it in rl_root. When the picker returns, takeSuccess sends a
 * single video to SeekPublishActivity as a Video, and any other selection as a list of image
 * paths.
 */
package com.pritefen.ui.product.third;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.ui.product.ProductMaterialNewFragment;
import com.pritefen.ui.product.ProductPresenter;
import com.pritefen.ui.seek.SeekPublishActivity;
import com.pritefen.ui.video.bean.Video;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsThirdMaterialActivity extends BaseActivity {

    @BindView(R.id.rl_root)
    FrameLayout rlRoot;

    private ProductMaterialNewFragment mMaterialFragment;
    /**
     * Kept for the activity's lifetime; it is built around the fragment created in initData.
     */
    private ProductPresenter mProductMaterialPresent;
    private String merchandiseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_third_material_layout);
        ButterKnife.bind(this);
        // This key differs from the one the other product screens use; gotoActivity writes the
        // same key.
        merchandiseId = getIntent().getStringExtra("key_productg_details_id");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mMaterialFragment = ProductMaterialNewFragment.newInstance(merchandiseId);
        mProductMaterialPresent = new ProductPresenter(mMaterialFragment);

        // replace removes anything already in rl_root, so the container holds just this fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_root,mMaterialFragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 图片选择结果回调
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 188 must match the request code the picker was opened with. Any other result only
            // goes to super.
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            takeSuccess(list);
        }

        // super is called after the handling, so the base class and any fragments still see every
        // result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void takeSuccess(List<LocalMedia> mediaList){
        // A null or empty selection opens nothing.
        if (mediaList == null || mediaList.size() == 0)
            return;

        // Only a lone video takes this path; any list of two or more items, even one holding
        // videos, goes to the image branch.
        if (mediaList.size() == 1 && mediaList.get(0).getMimeType() == PictureMimeType.ofVideo()){
            LocalMedia media = mediaList.get(0);
            Video video = new Video(1, media.getCompressPath(), media.getPath(), Video.builderSize(media.getPath()), media.getDuration());
            SeekPublishActivity.gotoActivity(ProductDetailsThirdMaterialActivity.this,video);
        }else{
            ArrayList<String> imagesPath = new ArrayList<>();
            for (LocalMedia media : mediaList){

                // The compressed path is preferred, and an item with neither path is skipped.
                // Example: one item with a compressed path and one with only an original path give
                // a list of two.
                if (!TextUtils.isEmpty(media.getCompressPath())){
                    imagesPath.add(media.getCompressPath());
                }else if (!TextUtils.isEmpty(media.getPath())){
                    imagesPath.add(media.getPath());
                }
            }

            // If every item was skipped, no screen opens.
            if (imagesPath.size() > 0){
                SeekPublishActivity.gotoActivity(ProductDetailsThirdMaterialActivity.this,imagesPath);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventHub.deactivate(this);
    }

    public static void gotoActivity(Activity activity,String merchandiseId){
        Intent intent = new Intent(activity,ProductDetailsThirdMaterialActivity.class);
        // Must match the key read in onCreate.
        intent.putExtra("key_productg_details_id",merchandiseId);
        activity.startActivity(intent);
    }
}
