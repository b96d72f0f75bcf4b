/*
 * Shows a full-width, centred dialog built from a tips layout, with an animated drawable in an
 * image view and close controls that dismiss it. Callers create it through newInstance, which
 * stores the activity in a field and puts two flags in the arguments bundle. onCreateDialog
 * inflates the layout, binds views through ButterKnife, reads those flags and may hide the third
 * row. onDestroyView releases the binding made in onCreateDialog, so the two calls must pair up.
 * Two private helpers launch a fixed app component and log every launcher activity; a failed
 * launch is only logged.
 */
package com.pritefen.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.logger.Logger;
import com.pritefen.utils.DisplayMetricsUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SeekSaveVideoDialogFragment extends DialogFragment implements View.OnClickListener {

    public BaseActivity mActivity;

    private Unbinder bind;
    LinearLayout mOneLayout;
    TextView mOneText;
    LinearLayout mTwoLayout;
    TextView mTwoText;
    LinearLayout mThreeLayout;
    TextView mThreeText;
    SimpleDraweeView mWechatImage;
    RelativeLayout mSaveCancal;

    private String mTitle, mUrl, mDescribe, mCount, mAvatar,mImage,mPrice;
    private boolean mShowqrcode;
    private boolean emptyqrcode;


    /**
     * Defaults to showqrcode true and emptyqrcode false, which is the one combination that leaves
     * the third row visible in onCreateDialog.
     */
    public static SeekSaveVideoDialogFragment newInstance(BaseActivity activity) {
        return newInstance(activity, true, false);
    }

    /**
     * Only the two flags travel in the arguments bundle, which the framework keeps across fragment
     * recreation; mActivity is set directly on this instance and is not part of that bundle.
     */
    public static SeekSaveVideoDialogFragment newInstance(BaseActivity activity, boolean showqrcode, boolean emptyqrcode) {
        SeekSaveVideoDialogFragment dialog = new SeekSaveVideoDialogFragment();
        dialog.mActivity = activity;
        Bundle bundle = new Bundle();
        bundle.putBoolean("showqrcode", showqrcode);
        bundle.putBoolean("emptyqrcode", emptyqrcode);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The framework uses this no-argument constructor when it recreates the fragment.
     */
    public SeekSaveVideoDialogFragment() {
    }

    public SeekSaveVideoDialogFragment(SelectDialogListener listener) {
        mListener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bind is only assigned in onCreateDialog, so this relies on onCreateDialog having run
        // first for this instance.
        bind.unbind();
    }

    @Override
    public void onClick(View v) {
        // Both the animated image and the cancel area only dismiss the dialog; the binding class
        // attaches these listeners, not this fragment.
        switch (v.getId()) {
            case R.id.seek_wechat_iv:
                dismiss();
                break;
            case R.id.seek_save_cancal:
                dismiss();
                break;
        }
    }

    /**
     * 打开微信
     */
    private void startWechat() {
        try {
            // Targets one explicit activity by package and class name and adds a new-task flag;
            // any exception, such as the component not being installed, is caught and logged
            // instead of thrown.
            ComponentName cmp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            Intent intent = new Intent();
            intent.setComponent(cmp);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * Produces nothing but debug log lines, one per launcher activity, in display-label order.
     */
    private void builderPackClass(){
        //新建意图，并设置action标记为"android.intent.action.MAIN",用以接收主activity

        Intent intent = new Intent(Intent.ACTION_MAIN, null);

        //添加category标记为Intent.CATEGORY_LAUNCHER,加载手机中的android应用程序

        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        //获取包管理器

        PackageManager packageManager = AppContext.getApp().getPackageManager();

        //通过包管理器，查询所有符合intent的activity，最终将其放入到一个List<ResolveInfo>的泛型集合中

        List<ResolveInfo> info = packageManager.queryIntentActivities(intent, 0);

        //进行排序，按照name进行排序

        Collections.sort(info, new ResolveInfo.DisplayNameComparator(packageManager));

        //循环遍历集合

        for (Iterator<ResolveInfo> iterator = info.iterator(); iterator.hasNext(); ) {

            //获取ResolveInfo对象

            ResolveInfo resolveInfo = iterator.next();

            //获取该应用程序的包的名字

            String pkgName = resolveInfo.activityInfo.packageName;

            //获取该应用程序对应的主activity的名字，即类名

            String className = resolveInfo.activityInfo.name;

            Log.d("pkg_cls", "pkg---" + pkgName +"  cls---"+ className);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    RelativeLayout rlClose;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflating with a null parent drops the root's layout parameters, so the window size set
        // below decides the dialog size.
        View view = getActivity().getLayoutInflater().inflate(R.layout.view_seek_save_video_tips, null);
        // Binding must come before mWechatImage and rlClose are used below, because the binding
        // class is what fills those fields.
        bind = ButterKnife.bind(this, view);

        Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);

        ImageLoader.loadGifRes(AppContext.getApp(), R.drawable.xw_ic_video_download,mWechatImage);

        // rlClose gets a plain listener here, while the cancel area and the image get debounced
        // ones from the binding class; all three dismiss.
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // getArguments is treated as non-null, which holds when the fragment was built by
        // newInstance.
        Bundle bundle = getArguments();
        mShowqrcode = bundle.getBoolean("showqrcode");
        emptyqrcode = bundle.getBoolean("emptyqrcode");
        // The third row stays visible only for showqrcode true with emptyqrcode false; for
        // example, (true, true) and (false, anything) both hide it, using INVISIBLE so its space
        // is kept.
        if (mShowqrcode) {
            if (emptyqrcode) {
                view.findViewById(R.id.seek_save_three_layout).setVisibility(View.INVISIBLE);
            }
        } else {
            view.findViewById(R.id.seek_save_three_layout).setVisibility(View.INVISIBLE);
        }

        // Width comes from DisplayMetricsUtils.getWidthPixels and height from dip2px(330); the
        // edited params only take effect once setAttributes is called.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DisplayMetricsUtils.getWidthPixels();
        lp.height = DisplayMetricsUtils.dip2px(330);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setAttributes(lp);
        return dialog;
    }

    SelectDialogListener mListener;

    public interface SelectDialogListener {
        void onDialogSelectClick(CharSequence tag, CharSequence oneText, String twoText);
    }


}
