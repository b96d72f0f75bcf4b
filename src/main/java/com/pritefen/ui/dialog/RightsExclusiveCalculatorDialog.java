/*
 * A dialog that inflates the exclusive member calculator layout under CustomDialogStyle. It looks
 * up its header image, a Fresco SimpleDraweeView, along with a close icon and five text views
 * using plain findViewById rather than ButterKnife. Those view fields are set only in onCreate,
 * which runs on the first show, so they stay null until then.
 */
package com.pritefen.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class RightsExclusiveCalculatorDialog extends Dialog {

    private Context mContext;

    private SimpleDraweeView mHeaderView;


    private ImageView mCloseView;
    private TextView mUserNameTv;
    private TextView mOpenTimeTv;
    private TextView mConsumeAmountTv;
    private TextView mSaveTopTv;
    private TextView mSaveBottomTv;

    /**
     * Only this constructor records mContext. The other two leave it null.
     */
    public RightsExclusiveCalculatorDialog(Context context) {
        this(context, R.style.CustomDialogStyle);
        mContext = context;
    }


    public RightsExclusiveCalculatorDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Lets a subclass set cancelability and a cancel listener through the base Dialog constructor,
     * without applying CustomDialogStyle.
     */
    protected RightsExclusiveCalculatorDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exclusive_member_calculator);
        initView();


    }


    /**
     * findViewById returns null for any id that the inflated layout lacks, so a field can stay
     * null even after this runs.
     */
    private void initView() {
        mHeaderView = findViewById(R.id.rights_headImg);
        mCloseView = findViewById(R.id.rights_close);
        mUserNameTv = findViewById(R.id.rights_userName);
        mOpenTimeTv = findViewById(R.id.rights_timeTv);
        mConsumeAmountTv = findViewById(R.id.rights_exclusive_calculator_consumeAmount);
        mSaveTopTv = findViewById(R.id.rights_exclusive_calculator_saveTopAmount);
        mSaveBottomTv = findViewById(R.id.rights_exclusive_calculator_saveBottomAmount);
    }

    public void showDialog() {
    }


}
