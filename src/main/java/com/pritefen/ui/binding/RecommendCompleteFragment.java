/*
 * Shows the result of a recommendation application as an image, a title and a hint chosen from a
 * status code. The host sets the status through setStatus before the view exists. onCreateView
 * binds the three views and calls initData, which fills them for status 0, 1 or 2. Apart from the
 * loading dialog and toasts, its verification view callbacks do nothing.
 */
package com.pritefen.ui.binding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.ui.verification.VerficationContract;
import com.pritefen.utils.YHDXUtils;

public class RecommendCompleteFragment extends BaseFragment implements VerficationContract.View{

    ImageView mApplyImage;

    TextView mApplyCompleteText;

    TextView mApplyTipsTv;

    /**
     * Status code set by setStatus; it is a plain field, not part of the arguments Bundle.
     */
    private int mStauts;

    private VerficationContract.Presenter mPresenter;
    private boolean mFrist;


    public static RecommendCompleteFragment newInstance(boolean first) {
        RecommendCompleteFragment recommendCompleteFragment=new RecommendCompleteFragment();
        Bundle bundle=new Bundle();
        // The flag travels in the arguments under the key first, which onCreate reads back into
        // mFrist.
        bundle.putBoolean("first",first);
        recommendCompleteFragment.setArguments(bundle);

        return recommendCompleteFragment;
    }

    private Unbinder bind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_complete_apply,container,false);
        bind= ButterKnife.bind(this,view);
        // initData reads the bound views, so it must follow the bind call.
        initData();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was built through newInstance;
        // otherwise this throws NullPointerException.
        this.mFrist=getArguments().getBoolean("first");
    }

    @Override
    public void initData() {
        super.initData();
        // Example: status 1 shows the sad image with the failure title and hint. The host's
        // default of -1 matches no case and leaves the views as inflated.
        switch(mStauts)
        {
            // Success case; here the hint is fetched as a string through YHDXUtils rather than set
            // by resource id.
            case 0:
                mApplyTipsTv.setText(YHDXUtils.getResString(R.string.recommend_apply_hint));
                mApplyTipsTv.setVisibility(View.VISIBLE);
                mApplyCompleteText.setText(R.string.recommend_apply_succeed);
                mApplyImage.setImageResource(R.drawable.apply_pic_success);
                break;
            case 1:
                mApplyTipsTv.setVisibility(View.VISIBLE);
                mApplyTipsTv.setText(R.string.recommend_apply_fail_hint);
                mApplyCompleteText.setText(R.string.recommend_apply_fail);
                mApplyImage.setImageResource(R.drawable.apply_pic_sad);
                break;
            // Case 2 shows the smile image with the already-exists title and hint.
            case 2:
                mApplyTipsTv.setVisibility(View.VISIBLE);
                mApplyCompleteText.setText(R.string.recommend_apply_exist_title);
                mApplyImage.setImageResource(R.drawable.apply_pic_smile);
                mApplyTipsTv.setText(YHDXUtils.getResString(R.string.recommend_apply_exist_hint));
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId())
        {
        }
    }

    /**
     * Must be called before the view is created, since initData reads mStauts only at that point;
     * later calls do not refresh the views.
     */
    public void setStatus(int status) {
        this.mStauts=status;
    }

    @Override
    public void setPresenter(VerficationContract.Presenter presenter) {
        this.mPresenter=presenter;
    }

    @Override
    public void completeVerfication() {


    }

    @Override
    public void completeRecommend() {

    }

    @Override
    public void completeVerficationCode() {

    }

    @Override
    public void gotoBinding(boolean isMobileOrWechat, String tel) {

    }

    @Override
    public void gotoRecommend() {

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
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void alertMessage(String text, String message, String comfirm, String cancel) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the three view fields; a second unbind throws IllegalStateException.
        bind.unbind();
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void detach() {

    }
}
