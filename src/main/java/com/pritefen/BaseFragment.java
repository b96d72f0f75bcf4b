package com.pritefen;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.RequestPermissionsMsg;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.MerchandiseStatusEngine;
import com.pritefen.protocol.entity.MerchandiseStatus;
import com.pritefen.protocol.entity.ProductLine;
import com.pritefen.view.LoadingDialog;
import com.pritefen.view.NoticeDialogFragment;
import com.pritefen.view.SeekSaveVideoDialogFragment;
import com.pritefen.view.pagingListView.PagingListView;

import java.util.List;

/**
 * Base of the app's fragments. The flags drive the lazy first load: a subclass sets isInit once
 * its views are built, isVisible while the user sees it, isOptioning while a request runs and
 * isLoad after the first page came; checkLoad tells when that first load is due.
 */
public class BaseFragment extends Fragment implements View.OnClickListener, NoticeDialogFragment.NoticeDialogListener {

    private static final int REQUEST_WRITE_STORAGE = 225;
    private static final int REQUEST_READ_STORAGE = 226;
    private static final int REQUEST_CONTACTS = 227;

    protected boolean isInit;
    protected boolean isVisible;
    protected boolean isLoad;
    protected boolean isOptioning;

    private LoadingDialog mDialog;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public void initData() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
    }

    protected boolean checkLoad() {
        return isInit && isVisible && !isLoad;
    }

    public LoadingDialog getLoadingDialog() {
        if (mDialog == null && getActivity() != null) {
            mDialog = new LoadingDialog(getActivity());
        }
        return mDialog;
    }

    /**
     * BaseView defaults for fragments that keep no own: a message shows as a toast, and detaching
     * from the presenter needs nothing.
     */
    public void showMessage(String message) {
        showToast(message);
    }

    public void detach() {
    }

    protected void showToast(String message) {
        ToastUtils.showToast(message);
    }

    protected void showToast(int resId) {
        ToastUtils.showToast(resId);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDialogPositiveClick(String tag) {
    }

    @Override
    public void onDialogNegativeClick(String tag) {
    }

    /**
     * Shows a NoticeDialogFragment answering to this fragment, unless one with this tag is
     * already shown.
     */
    public void startMessageDialog(Object title, Object message, Object positive, Object negative, String tag) {
        try {
            FragmentManager manager = getActivity().getSupportFragmentManager();
            if (manager.findFragmentByTag(tag) == null) {
                manager.beginTransaction().add(NoticeDialogFragment.newInstance(title, message, positive, negative,
                        tag, this), tag).commitAllowingStateLoss();
                manager.executePendingTransactions();
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * Tells that the saved pictures (or video, below) are in the album; the QR code row shows
     * only when a QR code was saved too.
     */
    public void startCompleteSaveDialog(boolean qrcodeEmpty, boolean imagesEmpty) {
        startCompleteSaveVideoDialog(qrcodeEmpty);
    }

    public void startCompleteSaveVideoDialog(boolean qrcodeEmpty) {
        if (isAdded()) {
            SeekSaveVideoDialogFragment.newInstance((BaseActivity) getActivity(), true, qrcodeEmpty)
                    .show(getFragmentManager(), "complete_save");
        }
    }

    public void loadCircleImage(String url, SimpleDraweeView view) {
        ImageLoader.loadAvatar(url, view);
    }

    /**
     * The picture scaled to styleWidth pixels on the image host, shown at widthDp x heightDp.
     */
    public void loadSquareImage(String url, SimpleDraweeView view, int styleWidth, int widthDp, int heightDp) {
        ImageLoader.loadImageView(url, view, "!/fw/" + styleWidth, R.drawable.img_product_default1, widthDp, heightDp);
    }

    public void setOnScroControlImageLoader(PagingListView listView) {
        listView.setOnScrollListener(BaseActivity.PAUSE_IMAGES_ON_FLING);
    }

    public void postRun(Runnable runnable) {
        mHandler.post(runnable);
    }

    public void postRunDelayed(Runnable runnable, int delayMillis) {
        mHandler.postDelayed(runnable, delayMillis);
    }

    public void removeRunDelayed(Runnable runnable) {
        mHandler.removeCallbacks(runnable);
    }

    /**
     * The tag a subclass reports itself under in tracking.
     */
    public String subclassTag() {
        return "";
    }

    /**
     * A subclass showing merchandise applies the current group statuses to its list here.
     */
    public void startSyncMerchandsie() {
    }

    /**
     * The group statuses recorded under the current refresh key.
     */
    protected List<MerchandiseStatus> refreshMerchandise() {
        MerchandiseStatusEngine engine = MerchandiseStatusEngine.getInstante();
        return engine.findKeyMap(engine.getRefreshDateKey());
    }

    /**
     * Applies statuses to the products in list; the changed ones come back as a
     * MerchandiseStatusMsg with tag.
     */
    protected void synchMerchandsie(String tag, List<MerchandiseStatus> statuses, List<ProductLine> list) {
        MerchandiseStatusEngine.getInstante().syncMerchandise(tag, list, statuses);
    }

    /**
     * As BaseActivity.checkScrdStorage, asked from this fragment.
     */
    public boolean checkScrdStorage() {
        return checkOrRequest(REQUEST_WRITE_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && checkOrRequest(REQUEST_READ_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * True when contacts may be read and written; otherwise asks for both and returns false. A
     * RequestPermissionsMsg carries the answer.
     */
    protected boolean checkContactsPermission() {
        if (granted(Manifest.permission.READ_CONTACTS) && granted(Manifest.permission.WRITE_CONTACTS)) {
            return true;
        }
        requestPermissions(new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS},
                REQUEST_CONTACTS);
        return false;
    }

    protected boolean checkReadContactPermission(String permission) {
        return granted(permission);
    }

    private boolean granted(String permission) {
        return Build.VERSION.SDK_INT < 23
                || ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkOrRequest(int requestCode, String permission) {
        if (granted(permission)) {
            return true;
        }
        requestPermissions(new String[]{permission}, requestCode);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (requestCode == REQUEST_CONTACTS) {
            new RequestPermissionsMsg(granted).publish();
        } else if (requestCode == REQUEST_WRITE_STORAGE || requestCode == REQUEST_READ_STORAGE) {
            new RequestPermissionsMsg(granted, RequestPermissionsMsg.EXTERNAL_STORAGE).publish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        EventHub.deactivate(this);
    }
}
