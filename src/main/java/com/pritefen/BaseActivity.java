package com.pritefen;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.common.event.msg.RequestPermissionsMsg;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.logger.Logger;
import com.pritefen.protocol.entity.resp.RespRevokeOrderEntity;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingDialog;
import com.pritefen.view.NoticeDialogFragment;
import com.pritefen.view.SelectRevokeOrderFragment;
import com.pritefen.view.pagingListView.PagingListView;

import java.util.List;

/**
 * Base of the app's screens. A subclass sets its layout (and binds its views) before calling
 * super.onCreate, which then finds the common head view (R.id.common_head_view) and runs
 * initView, initData and initListeners in that order. Taps on the head's left area reach onClick
 * and close the screen.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener,
        NoticeDialogFragment.NoticeDialogListener {

    /**
     * Request codes of checkScrdStorage: write access first, then read access.
     */
    private static final int REQUEST_WRITE_STORAGE = 225;
    private static final int REQUEST_READ_STORAGE = 226;

    protected CommonHeadView mHeadView;
    protected LoadingDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isImmersionBarEnabled() && Build.VERSION.SDK_INT >= 23) {
            // light status bar: white, with dark icons
            getWindow().setStatusBarColor(Color.WHITE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        mHeadView = (CommonHeadView) findViewById(R.id.common_head_view);
        initView();
        initData();
        initListeners();
    }

    /**
     * Whether onCreate gives the screen the light status bar.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * A transparent status bar with the content drawn under it.
     */
    public void immersionBarTransparent() {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    protected void initView() {
    }

    protected void initData() {
        mDialog = new LoadingDialog(this);
    }

    protected void initListeners() {
    }

    public LoadingDialog getLoadingDialog() {
        if (mDialog == null) {
            mDialog = new LoadingDialog(this);
        }
        return mDialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_head_left_lay) {
            finish();
        }
    }

    @Override
    public void onDialogPositiveClick(String tag) {
    }

    @Override
    public void onDialogNegativeClick(String tag) {
    }

    public void startMessageDialog(Object title, Object message, Object positive, Object negative, String tag) {
        startMessageDialog(title, message, positive, negative, tag, false);
    }

    /**
     * Shows a NoticeDialogFragment answering to this activity, unless one with this tag is already
     * shown. cancelable true keeps the back key from closing it.
     */
    public void startMessageDialog(Object title, Object message, Object positive, Object negative, String tag,
                                   boolean cancelable) {
        try {
            FragmentManager manager = getSupportFragmentManager();
            if (manager.findFragmentByTag(tag) == null) {
                manager.beginTransaction().add(NoticeDialogFragment.newInstance(title, message, positive, negative,
                        tag, this, cancelable), tag).commitAllowingStateLoss();
                manager.executePendingTransactions();
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * The BaseView alert of screens that keep no own: a message dialog tagged with the class name.
     */
    public void alertMessage(String title, String message, String positive, String negative) {
        startMessageDialog(title, message, positive, negative, getClass().getName());
    }

    /**
     * Lets the user pick the reason for revoking an order; the pick goes to listener.
     */
    public void startRevokeOrderDialog(List<RespRevokeOrderEntity.Entity> reasons, String tag,
                                       SelectRevokeOrderFragment.SelectDialogListener listener) {
        if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
            SelectRevokeOrderFragment.newInstance(reasons, tag, listener).show(getSupportFragmentManager(), tag);
        }
    }

    /**
     * True when the app may write and read the external storage. Otherwise asks for the first
     * missing permission (write 225, then read 226) and returns false; the answer reaches
     * onRequestPermissionsResult and, when granted, a RequestPermissionsMsg for EXTERNAL_STORAGE.
     */
    public boolean checkScrdStorage() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_WRITE_STORAGE);
                return false;
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_READ_STORAGE);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_WRITE_STORAGE || requestCode == REQUEST_READ_STORAGE) {
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            new RequestPermissionsMsg(granted, RequestPermissionsMsg.EXTERNAL_STORAGE).publish();
        }
    }

    public void showInputSoftKey(boolean show, View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Holds image loading back while a list flings and lets it go on when the list slows.
     */
    static final AbsListView.OnScrollListener PAUSE_IMAGES_ON_FLING = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState == SCROLL_STATE_FLING) {
                Fresco.getImagePipeline().pause();
            } else {
                Fresco.getImagePipeline().resume();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    };

    public void setOnScroControlImageLoader(PagingListView listView) {
        listView.setOnScrollListener(PAUSE_IMAGES_ON_FLING);
    }

    public void loadCircleImage(String url, SimpleDraweeView view) {
        ImageLoader.loadAvatar(url, view);
    }

    public void loadBannerImage(String url, SimpleDraweeView view) {
        ImageLoader.loadBannerItem(url, view);
    }
}
