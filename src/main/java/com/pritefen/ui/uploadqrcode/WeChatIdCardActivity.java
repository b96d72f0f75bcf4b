/*
 * Screen for editing a WeChat ID and a QR code image, then saving both through the presenter. Text
 * edits and image uploads each set a change flag. afterTextChanged and the upload callbacks use
 * these flags to enable the save button, and the save reply uses them to decide whether to publish
 * a ZxsWXInfoHasMsg. A picked image is uploaded to cloud storage on a single background thread.
 * Its returned URL becomes wxCodeUrl, and UI updates are posted back to the main thread. Save
 * validates the ID only when it was edited.
 */
package com.pritefen.ui.uploadqrcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.camera.CameraAlbumHelper;
import com.pritefen.common.event.msg.ZxsWXInfoHasMsg;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.qcloud.YHDXQCloudUtils;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.ui.web.WebViewActivity;
import com.pritefen.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WeChatIdCardActivity extends BaseActivity implements WeChatCardContract.View, TextWatcher {

    EditText mEditTextWXCode;
    ImageView mIvDelete;
    //二维码
    SimpleDraweeView mSDAdd;
    //说明文字
    TextView mTextViewTip;
    TextView mBtSave;
    /**
     * Remote URL of the QR image. It starts as the WX_CODE extra and is replaced by the access URL
     * after a successful upload. It is sent as-is on save, even when empty.
     */
    private String wxCodeUrl;
    /**
     * WeChat ID passed in. afterTextChanged compares the field against it to set changeWxNum.
     */
    private String wxNumberLast = "";
    private WeChatCardContract.Presenter mPresenter;
    /**
     * True while the field text differs from wxNumberLast.
     */
    private boolean changeWxNum;
    /**
     * Set when an upload replies and cleared when an upload fails. Together with changeWxNum it
     * drives the save button and the change event.
     */
    private boolean changeWxCode;
    /**
     * Empty means no help button in the header.
     */
    private String helpUrl = "";
    private CameraAlbumHelper mCameraAlbumHelper;
    /**
     * One worker thread, so uploads run one after another off the main thread. It is shut down in
     * onDestroy.
     */
    private ExecutorService threadPool = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and the ButterKnife view fields are in place before the base onCreate runs.
        setContentView(R.layout.activity_wechat_upload_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter constructor calls setPresenter on this view, which assigns mPresenter
        // again with the same object.
        mPresenter = new WeChatCardPresenter(this);
        mHeadView.setTitle(R.string.wx_card_title);

        mCameraAlbumHelper = new CameraAlbumHelper(this);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            String wx_num = "";
            if (bundle.containsKey("WX_NUM")) {
                wx_num = bundle.getString("WX_NUM");
            }
            String wx_code = "";
            if (bundle.containsKey("WX_CODE")) {
                wx_code = bundle.getString("WX_CODE");
            }
            if (bundle.containsKey("WX_HELP")) {
                helpUrl = bundle.getString("WX_HELP");
            }
            // Prefilling happens before the text listener is added below. It therefore does not
            // fire afterTextChanged, and changeWxNum stays false.
            if (!TextUtils.isEmpty(wx_num)) {
                wxNumberLast = wx_num;
                mEditTextWXCode.setText(wx_num);
                mEditTextWXCode.setSelection(wx_num.length());
            }
            wxCodeUrl = wx_code;
            if (!TextUtils.isEmpty(wx_code)) {
                // Shows the existing remote image, falling back to the default QR drawable.
                ImageLoader.loadImageView(wx_code, mSDAdd, "!/fw/280", R.drawable.icon_wx_code_default, 108, 108);
            }
        }

        if (!TextUtils.isEmpty(helpUrl)) {
            mHeadView.setRightBtnText(R.string.help);
            mHeadView.setRightBtnTextColor(R.color.color_333333);
            mHeadView.setRightBtnVisibility(View.VISIBLE);
            mHeadView.setOnRightBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebViewActivity.gotoActivity(WeChatIdCardActivity.this, helpUrl,
                            YHDXUtils.getResString(R.string.help));
                }
            });
        } else {
            mHeadView.setRightBtnVisibility(View.GONE);
        }


        // Rejects an insertion whose text equals a single space by returning an empty replacement;
        // returning null keeps the input unchanged. Spaces that arrive inside longer text are
        // still removed on save.
        InputFilter NotSpace = (source, start, end, dest, dstart, dend) -> {
            if (source.equals(" ")) {
                return "";
            } else {
                return null;
            }
        };
        // Caps input at 20 characters, the upper end of the 6-20 rule, so save only checks the
        // lower bound.
        InputFilter filter = new InputFilter.LengthFilter(20);
        mEditTextWXCode.setFilters(new InputFilter[]{NotSpace,filter});
        mEditTextWXCode.addTextChangedListener(this);
    }

    /**
     * Click handler wired by the view binding; it dispatches on the clicked view's id.
     */
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.common_head_left_lay:
                showInputSoftKey(false, mEditTextWXCode);
                finish();
                break;
            case R.id.et_wechat_code:
                mEditTextWXCode.setFocusable(true);
                mEditTextWXCode.setFocusableInTouchMode(true);
                mEditTextWXCode.requestFocus();
                break;
            case R.id.iv_wechat_code_delete:
                mEditTextWXCode.setText("");
                break;
            case R.id.tv_wechat_sdv_upload_code:
                // Tapping the QR image opens the camera/album helper.
                mCameraAlbumHelper.getCameraAlbumImage(200);
                break;
            case R.id.btn_save:
                // Spaces are stripped before validating and sending; for example, "abc def" is
                // checked and saved as "abcdef".
                String text = mEditTextWXCode.getText().toString().replace(" ","");
                // Validation runs only for an edited, non-empty ID, so an unchanged prefilled ID
                // or an empty field goes straight to the presenter. The checks run in order:
                // Chinese characters, length under 6, then allowed characters. For example,
                // "wx_01" stops at the length check and "wx.0123" at the character check.
                if (changeWxNum && !TextUtils.isEmpty(mEditTextWXCode.getText().toString())) {
                    //检查微信号是否中文
                    if (isContainChinese(text)) {
                        //微信号不能含有中文
                        ToastUtils.showToast(R.string.can_not_contains_chinese);
                        return;
                    }
                    //长度6-20个字符
                    if (text.length() < 6) {
                        ToastUtils.showToast(R.string.wx_card_check_wx_number_length);
                        return;
                    }
                    if (!checkWXNum(text)) {
                        ToastUtils.showToast(R.string.wx_card_check_wx_number_special);
                        return;
                    }
                }
                // Both values are sent together even if only one changed; the reply arrives in
                // uploadSuccessZXSWXInfo.
                mPresenter.uploadZXSWXInfo(text, wxCodeUrl);
                break;
        }
    }

    @Override
    public void uploadSuccessZXSWXInfo(boolean isUploadSuccess) {
        if (isUploadSuccess) {
            ToastUtils.showToast(R.string.wx_card_save_success);
            // Other listeners are notified only when the ID or the image changed on this screen.
            if (changeWxNum || changeWxCode) {
                new ZxsWXInfoHasMsg(mEditTextWXCode.getText().toString().replace(" ",""), wxCodeUrl).publish();
            }
            finish();
        } else {
            ToastUtils.showToast(R.string.wx_card_save_fail);
        }
    }

    @Override
    public void setPresenter(WeChatCardContract.Presenter presenter) {
        mPresenter = presenter;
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

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void alertMessage(String msg, String submitStr, String cancelStr, String tag) {

    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void detach() {

    }

    @Override
    protected void onDestroy() {
        // Cancels requests tagged with this activity and stops the upload thread from accepting
        // new tasks. An upload already submitted still runs.
        RequestHandler.cancalTag(this);
        threadPool.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only request code 188 is handled; PictureSelector turns the returned intent into
                // the list of selected media.
                case 188:
                    //返回结果集
                    List<LocalMedia> mResultImageList = PictureSelector.obtainMultipleResult(data);
                    takeSuccess(mResultImageList);
                    break;
            }


        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uses only the first selected item and prefers its compressed file over the original path. If
     * neither path is set, nothing happens.
     */
    private void takeSuccess(List<LocalMedia> result) {
        if (result == null || result.size() == 0) return;
        ArrayList<LocalMedia> mResultImageList = (ArrayList<LocalMedia>) result;
        if (mResultImageList == null || mResultImageList.size() == 0) {
            return;
        }
        // 图片选择结果回调
        LocalMedia mCropImg = mResultImageList.get(0);
        if (mCropImg != null) {
            if (!TextUtils.isEmpty(mCropImg.getCompressPath())) {
                resultImageHandle(mCropImg.getCompressPath(), 1);
            } else if (!TextUtils.isEmpty(mCropImg.getPath())) {
                resultImageHandle(mCropImg.getPath(), 1);
            }
        }
    }

    private void resultImageHandle(String path, int index) {
        // Only a negative index aborts; the one caller passes 1.
        if (index < 0) {
            return;
        }
        // The loading dialog is shown here on the main thread, and the upload callbacks hide it.
        showLoadingView();
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    uploadUpyun(path);
                } catch (Throwable e) {
                    // Covers errors thrown while starting the upload; failures reported later
                    // arrive through onFail.
                    ToastUtils.showToast(R.string.result_upload_img_error);
                    e.printStackTrace();
                }
            }
        });

    }

    public void uploadUpyun(final String filePath) {
        // The object name is derived from the local path by getImageNameJPG; progress is only
        // logged.
        YHDXQCloudUtils.uploadAvatar(getImageNameJPG(filePath), filePath, new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                Logger.d("onProgress", "complete="+complete+",target="+target);
            }
        }, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                int statusCode = result.httpCode;
                String ossPath = result.accessUrl;
                // The flag is set before the result is checked, so it is true even when the check
                // below rejects the reply.
                changeWxCode = true;
                // A reply counts only when YHDXQCloudUtils accepts both the HTTP code and the
                // access URL.
                if (YHDXQCloudUtils.upLoadSuccess(statusCode,ossPath)) {
                    wxCodeUrl = result.accessUrl;
                    // UI work is posted to the image view so it runs on the main thread. The
                    // preview is loaded from the local file, not from the uploaded URL.
                    mSDAdd.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ImageLoader.loadImageFile(filePath, mSDAdd);
                            // Save stays disabled when both the URL and the ID are empty;
                            // otherwise it is enabled only if something changed. Example: a URL is
                            // set, the ID is unchanged and no upload succeeded, so save stays
                            // disabled.
                            if (TextUtils.isEmpty(wxCodeUrl) && TextUtils.isEmpty(mEditTextWXCode.getText().toString())) {
                                mBtSave.setEnabled(false);
                            } else {
                                mBtSave.setEnabled(changeWxCode || changeWxNum);
                            }
                            hideLoadingView();
                        }
                    }, 0);
                } else {
                    mSDAdd.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(R.string.wx_card_upload_fail);
                            hideLoadingView();
                        }
                    });
                }
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                mSDAdd.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(R.string.wx_card_upload_fail);
                        // A failed upload clears the image change flag but keeps the previous
                        // wxCodeUrl, so saving resends the earlier image.
                        changeWxCode = false;
                        if (TextUtils.isEmpty(wxCodeUrl) && TextUtils.isEmpty(mEditTextWXCode.getText().toString())) {
                            mBtSave.setEnabled(false);
                        } else {
                            mBtSave.setEnabled(changeWxCode || changeWxNum);
                        }
                        hideLoadingView();
                    }
                });
            }
        });

    }

    /**
     * 跳转至微信名片界面
     *
     * @param activity
     * @param wx_num   微信号
     * @param wx_code  微信二维码
     * @param wx_help  帮助页地址
     */
    public static void gotoActivity(Activity activity, String wx_num, String wx_code, String wx_help) {
        Intent intent = new Intent(activity, WeChatIdCardActivity.class);
        Bundle bundle = new Bundle();
        // Empty arguments are left out of the bundle, and initData treats a missing key as an
        // empty string.
        if (!TextUtils.isEmpty(wx_num)) {
            bundle.putString("WX_NUM", wx_num);
        }
        if (!TextUtils.isEmpty(wx_code)) {
            bundle.putString("WX_CODE", wx_code);
        }
        if (!TextUtils.isEmpty(wx_help)) {
            bundle.putString("WX_HELP", wx_help);
        }
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 判断字符串是否包含中文
     *
     * @param str 字符串
     * @return 是否包含中文。true：包含中文。 false：不包含中文
     */
    private boolean isContainChinese(String str) {
        // Matches any single character in the CJK range U+4E00 to U+9FA5; find succeeds on the
        // first such character anywhere in the string.
        Pattern mPattern = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher mMatcher = mPattern.matcher(str);
        if (mMatcher.find()) {
            return true;
        }
        return false;
    }

    // 须为 数字 英文 下划线 减号
    private boolean checkWXNum(String wxNum) {
        // The whole string must consist of letters, digits, underscore, hyphen or em dash. For
        // example, "wx_01-a" passes and "wx.01" fails.
        if (wxNum.matches("[_0-9a-zA-Z\\-—]+")) {
            return true;
        }
        return false;
    }

    private String getImageNameJPG(String path) {
        // 取路径中的文件名；无目录时最多取扩展名前的30个字符
        int tailIndex = path.lastIndexOf(".");
        int headIndex = path.lastIndexOf("/");
        String imageName = "";
        // With both a slash and a dot, the name keeps its leading slash: "/sdcard/DCIM/img01.png"
        // gives "/img01", then "/img01.jpg".
        if (headIndex != -1 && tailIndex != -1) {
            imageName = path.substring(headIndex, tailIndex);

        } else if (headIndex == -1) {
            imageName = path.substring(tailIndex >= 30 ? tailIndex - 30 : 0, tailIndex);
        } else {
            // Reached with a slash but no dot. tailIndex is -1, so the whole path is kept and
            // ".jpg" is appended.
            imageName = path.substring(tailIndex >= 30 ? tailIndex - 30 : 0);
        }
        return imageName.concat(".jpg");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击其他区域，关闭软键盘
        View v = mEditTextWXCode;
        Rect rect = new Rect();
        v.getGlobalVisibleRect(rect);
        // A touch outside the field's on-screen rectangle moves focus to the tip text and hides
        // both the keyboard and the delete icon. A touch inside shows the delete icon only when
        // the field has text.
        if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            mTextViewTip.setFocusable(true);
            mTextViewTip.setFocusableInTouchMode(true);
            mTextViewTip.requestFocus();
            showInputSoftKey(false, mEditTextWXCode);
            mIvDelete.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(mEditTextWXCode.getText().toString())) {
                mIvDelete.setVisibility(View.VISIBLE);
            } else {
                mIvDelete.setVisibility(View.GONE);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        // Editing back to the original ID clears the flag. With "abc123" prefilled, typing
        // "abc1234" sets it, and deleting the 4 clears it again.
        if (wxNumberLast.equals(s.toString())) {
            changeWxNum = false;
        } else {
            changeWxNum = true;
        }
        // Same save-button rule as in the upload callbacks.
        if (TextUtils.isEmpty(wxCodeUrl) && TextUtils.isEmpty(mEditTextWXCode.getText().toString())) {
            mBtSave.setEnabled(false);
        } else {
            mBtSave.setEnabled(changeWxNum || changeWxCode);
        }
        if (!TextUtils.isEmpty(s.toString())) {
            mIvDelete.setVisibility(View.VISIBLE);
        } else {
            mIvDelete.setVisibility(View.GONE);
        }


    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes Enter key events before they reach the views, so Enter does nothing on this
        // screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
