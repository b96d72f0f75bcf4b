/*
 * Full-screen image viewer for a list of image addresses passed in the intent, with a page
 * counter, a save button and a close button. onCreate wraps each address in an ImageModel for
 * ImageAdapter and opens on the requested index. The save button puts the current page's address
 * into mSaveUrl and calls save(). save() downloads the image into the share-image directory under
 * a name derived from the address, then registers it with the media store. Storage-permission
 * results for codes 225 and 226 call save() again or close the screen.
 */
package com.pritefen.ui.product;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pritefen.AppConfig;
import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoaderConfig;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.ui.product.adapter.ImageAdapter;
import com.pritefen.ui.product.adapter.ImageModel;
import com.pritefen.ui.product.adapter.ImageViewPager;
import com.pritefen.ui.seek.SeekPublishActivity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.GalleryUtils;
import com.pritefen.utils.YHDXUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GalleryActivity extends BaseActivity {
    TextView mPageText;
    ImageViewPager mViewpage;
    LinearLayout mSaveLayout;
    LinearLayout closeLayout;
    private List<String> list;
    private String mSaveUrl;
    private boolean local;
    private List<View> mPageView;
    private List<ImageModel> imageModel;

    private String mFromTag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.immersionBarTransparent();
        setContentView(R.layout.activity_gallery_layout);
        ButterKnife.bind(this);
        mFromTag = getIntent().getStringExtra("key_from");
        // The gallery list extra is required: the loop below dereferences it, and a missing extra
        // throws there.
        list = getIntent().getStringArrayListExtra("key_gallery_list");
        // Defaults to the first page when no index is passed.
        int index = getIntent().getIntExtra("key_gallery_index", 0);
        local = getIntent().getBooleanExtra("key_edit_local",false);
        getLayoutInflater();
        mPageView = new ArrayList<View>();
        imageModel = new ArrayList<>();

        for(String str:list){
            ImageModel m = new ImageModel();
            m.setUri(str);
            imageModel.add(m);
        }
        mViewpage.setAdapter(new ImageAdapter(this,imageModel));
        // The counter is 1-based. Index 2 in a list of 5 shows "3/5".
        mPageText.setText(String.valueOf(index + 1) + "/"
                + String.valueOf(list.size()));
        mViewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The counter updates once the pager settles toward a page, not on every scroll
                // frame.
                if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    mPageText.setText(String.valueOf(mViewpage
                            .getCurrentItem() + 1)
                            + "/" + String.valueOf(list.size()));

                }
            }
        });

        mViewpage.setCurrentItem(index);
        mSaveLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The size check skips the save when the list is empty or the index is past its
                // end.
                int index = mViewpage.getCurrentItem();
                if (list.size() > index) {
                    String filePath = list.get(index);
                    if (checkScrdStorage()) {
                        // Set only when the storage check passes. save() reads the address from
                        // this field, not from a parameter.
                        mSaveUrl = filePath;
                        save();
                    }
                }
            }
        });
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Both tracking methods send an event only when BusinessUtils.checkSelectIdentity returns
     * true. The user id is read at call time.
     */
    private void trackClick(){
        if(BusinessUtils.checkSelectIdentity()){
            InformationStatisticsEngine.getInstante().goodsDetailsTrack(
                    YHDXUtils.getResString(R.string.track_goodsdetails_donwloadmaterial_click_name),
                    String.valueOf(LoginEngine.getUser().userid));
        }
    }


    /**
     * Called only from the download success callback.
     */
    private void trackDonwload(){
        if(BusinessUtils.checkSelectIdentity()){
            InformationStatisticsEngine.getInstante().goodsDetailsTrack(
                    YHDXUtils.getResString(R.string.track_gallert_click_name),
                    String.valueOf(LoginEngine.getUser().userid));
        }
    }

    private void save() {
        // With no address, nothing happens and no dialog is shown.
        if(TextUtils.isEmpty(mSaveUrl)) {
            return;
        }
            try {
                File file;
                getLoadingDialog().show();
                final String mDirectory = AppConfig.getInstant().getShareImagePath();
                // The name comes from String.hashCode of the address, so the same address always
                // maps to the same file. That is what the exists check below relies on. A negative
                // hash gives a name such as "-123.jpg".
                String newName = String.valueOf(mSaveUrl.hashCode())+".jpg";
                file = new File(mDirectory, newName);
                if (!file.exists()) {
                    // The address is rewritten only after the file name is computed, so the name
                    // stays tied to the original address.
                    mSaveUrl = ImageLoaderConfig.originalWatermarkUnification(mSaveUrl);
                    // Both callbacks hide the loading dialog, so it closes whether the download
                    // succeeds or fails.
                    RequestHandler.donwloadFile(mSaveUrl,new FileCallBack(mDirectory,file.getName()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.showToast("图片下载失败");
                            getLoadingDialog().hide();
                        }
                        @Override
                        public void onResponse(File response, int id) {
                            ToastUtils.showToast("图片下载成功");
                            // The saved file is inserted into the media store by full path and
                            // name, then its directory is rescanned.
                            GalleryUtils.insertMedia(mDirectory+"/"+response.getName(),response.getName());
                            GalleryUtils.refreshGallery(mDirectory);
                            trackDonwload();
                            getLoadingDialog().hide();
                        }
                    });
                } else {
                    getLoadingDialog().hide();
                    ToastUtils.showToast("图片已存在，请在相册中查看");
                }
            } catch (Exception e) {
                ToastUtils.showToast("图片下载失败");
                getLoadingDialog().hide();
                Logger.exception(e);
            }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 225 and 226 are handled the same way. An empty result array means the request was
        // interrupted and is treated as a denial, and any denial closes the viewer.
        switch(requestCode){
            case 225:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    save();
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止,无法查看", Toast.LENGTH_SHORT).show();
                    this.finish();
                }
                break;
            case 226:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    save();
                } else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止,无法查看", Toast.LENGTH_SHORT).show();
                    this.finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The page-view list is cleared on destroy. Any exception from clearing is swallowed.
        if(null != mPageView){
            try{
                mPageView.clear();
            }catch(Exception e){
            }
        }
    }

    /**
     * Pages come from mPageView. instantiateItem inserts the view at index 0 and returns the same
     * view object, which is what the identity check in isViewFromObject expects. destroyItem
     * removes the view by position from the same list.
     */
    private PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mPageView.get(position));
        }
        @Override
        public int getCount() {
            return mPageView.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view  = mPageView.get(position);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params);
            container.addView(view, 0);
            return mPageView.get(position);
        }

    };

    /**
     * Opens in non-edit mode. The cast needs gallery to actually be an ArrayList, otherwise it
     * throws ClassCastException.
     */
    public static void gotoActivity(Activity activity,List<String> gallery,int position,String fromTag) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        intent.putStringArrayListExtra("key_gallery_list", (ArrayList<String>) gallery);
        intent.putExtra("key_gallery_index", position);
        intent.putExtra("key_edit_local", false);
        intent.putExtra("key_from",fromTag);
        activity.startActivity(intent);
    }

    /**
     * Drops every entry equal to the string form of SeekPublishActivity.mAddImage before
     * launching. The position is passed on unchanged.
     */
    public static void gotoActivity(Activity activity,List<String> gallery,int position,boolean isEidt,String fromTag) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        List<String> newList = new ArrayList<>();
        for(String filePath:gallery){
            if(TextUtils.equals(String.valueOf(SeekPublishActivity.mAddImage),filePath))
                continue;
            else
                newList.add(filePath);
        }
        intent.putStringArrayListExtra("key_gallery_list", (ArrayList<String>) newList);
        intent.putExtra("key_gallery_index", position);
        intent.putExtra("key_edit_local", isEidt);
        intent.putExtra("key_from",fromTag);
        activity.startActivity(intent);
    }

}
