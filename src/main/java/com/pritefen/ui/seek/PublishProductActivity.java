/*
 * Screen for picking a product to publish. It hosts a ProductSelectFragment, paired with a
 * SelectPresenter, in R.id.product_layout and returns the chosen product to the activity that
 * opened it. gotoActivity starts it for a result with an id in "key_id", and initData reads that
 * id before it builds the header and the fragment. When a ProductSelectMsg arrives on EventHub,
 * the subscriber packs the product with key_type "1" into a RESULT_OK intent and finishes. The
 * SeekContract.View callbacks let a presenter report a merchandise list or an error back to this
 * screen.
 */
package com.pritefen.ui.seek;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.ProductSelectMsg;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.resp.RespCarouselEntity;
import com.pritefen.protocol.entity.resp.RespCreatestoryEntity;
import com.pritefen.protocol.entity.resp.RespMerchlistEntity;
import com.pritefen.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.protocol.entity.resp.RespSellerMerchandiseEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.ui.search.SearchActivity;
import com.pritefen.ui.seek.adapter.PublishProductAdapter;
import com.pritefen.ui.select.SelectPresenter;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.DisplayMetricsUtils;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;

public class PublishProductActivity extends BaseActivity implements SeekContract.View  {

	/**
	 * Filled by PublishProductActivity_ViewBinding from the layout and set to null again by its
	 * unbind.
	 */
	RelativeLayout mEmptyLayout;
    TextView mEmptyText;
    LoadingView mLoadingView;
    /**
     * Taken from the "key_id" extra in initData and passed on to the fragment, the search screen
     * and the adapter's preselection.
     */
    private String mId;

    private ProductSelectFragment mProductSelectFragment;
    private SelectPresenter mSelectPresenter;

    private PublishProductAdapter mPublishProductAdapter;
    private PagingListView mPagingListView;

    @SuppressWarnings("CanBeFinal")
    private EventHub.Subscriber<ProductSelectMsg> mProductSelectMsg=new EventHub.Subscriber<ProductSelectMsg>() {
        @Override
        public void onPublish(ProductSelectMsg msg) {
            Product msgProduct = msg.product;
            // The component on this intent starts nothing; setResult only hands the extras back to
            // the caller's onActivityResult.
            Intent intent = new Intent(PublishProductActivity.this,SeekPublishActivity.class);
            intent.putExtra("key_product",msgProduct);
            // Type "1" tells the caller the product came from this screen;
            // PublishProductSeekActivity returns "2" for its list and empty entry.
            intent.putExtra("key_type", "1");
            setResult(RESULT_OK,intent);
            finish();
        }
    }.subsribe();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and its views are bound before super.onCreate, so the bound fields are
        // already set when the base class runs.
        setContentView(R.layout.activity_publish_product_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        
    }
    private void initFragment(){
        // The empty first argument and mId go to the fragment factory, so mId must already be
        // read, which initData does before calling this.
        mProductSelectFragment = ProductSelectFragment.newInstance("",mId);
        // The presenter takes the fragment as its view, which pairs the two before the fragment is
        // attached.
        mSelectPresenter = new SelectPresenter(mProductSelectFragment);
        // replace swaps out any fragment already in product_layout, so running this again would
        // not stack copies.
        getSupportFragmentManager().beginTransaction().replace(R.id.product_layout,mProductSelectFragment).commit();
    }
    private void  initHead(){
        mHeadView.setRightBtnVisibility(View.VISIBLE);
        LinearLayout linearLayout1 = new LinearLayout(this);
        linearLayout1.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        linearLayout1.setGravity(Gravity.CENTER);
        linearLayout1.setVerticalGravity(Gravity.NO_GRAVITY);
        FrameLayout rightbt = mHeadView.getRightBtn();
        ImageView imageView = new ImageView(this);
        // The search icon is a 20 dp square, converted to pixels for the current screen density.
        LinearLayout.LayoutParams imagelp = new LinearLayout.LayoutParams(DisplayMetricsUtils.dip2px(20), DisplayMetricsUtils.dip2px(20));
        imageView.setLayoutParams(imagelp);
        imageView.setImageResource(R.drawable.nav_ic_search);
        LinearLayout serchbt = new LinearLayout(this);
        serchbt.setGravity(Gravity.CENTER);
        serchbt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        serchbt.setPadding(0, 0, DisplayMetricsUtils.dip2px(15), 0);
        serchbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the search screen with a source tag and the current id, so the search can
                // work in this selection context.
                SearchActivity.gotoActivity(PublishProductActivity.this, "puiblicProduct", mId);
            }
        });
        serchbt.addView(imageView);
        rightbt.addView(serchbt);
        // The default left image is hidden so that the "cancel" text added below takes its place.
        mHeadView.invisibleLeftImg();
        FrameLayout leftbt = mHeadView.getLeftBtn();
        LinearLayout resbt = new LinearLayout(this);
        resbt.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        resbt.setGravity(Gravity.CENTER);
        resbt.setVerticalGravity(Gravity.NO_GRAVITY);
        TextView text = new TextView(this);
        text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        text.setText(YHDXUtils.getResString(R.string.common_cancel));
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        text.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_333333));
        resbt.addView(text);
        resbt.setPadding(DisplayMetricsUtils.dip2px(15), 0, 0, 0);
        resbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing without setResult gives the caller RESULT_CANCELED.
                finish();
            }
        });
        leftbt.addView(resbt);
    }


    @Override
    protected void initData() {
        super.initData();
        // Read before initHead and initFragment because both use mId, the search click handler
        // lazily and the fragment at once.
        mId = getIntent().getStringExtra("key_id");

        mHeadView.setTitle(R.string.seek_select);
        initHead();
        initFragment();

        // The empty-product entry is shown only when BusinessUtils.checkSeekIdentity() returns
        // true.
        if (BusinessUtils.checkSeekIdentity()) {
        	mEmptyLayout.setVisibility(View.VISIBLE);
		} else {
			mEmptyLayout.setVisibility(View.GONE);
		}
    }

    private void load(boolean loadmore){
    	
    }

    public static void gotoActivity(Activity activity,String id){
        Intent intent = new Intent(activity,PublishProductActivity.class);
        intent.putExtra("key_id",id);
        // Request code 104 is what the caller's onActivityResult has to match to pick up the
        // product returned by the subscriber.
        activity.startActivityForResult(intent,104);
    }

    @Override
    public void setPresenter(SeekContract.Presenter presenter) {

    }

    @Override
    public void completeCarousel(boolean mIsRefreshing, RespCarouselEntity .CarouselEntity mCarouselEntity) {

    }

	@Override
    public void completeMerchlist(boolean mIsRefreshing, RespMerchlistEntity mRespMerchlistEntity) {
        if (mRespMerchlistEntity != null) {
            mPublishProductAdapter.update(mRespMerchlistEntity.data);
            if (!TextUtils.isEmpty(mId)){
            	mPublishProductAdapter.select(mId);
            }
            mLoadingView.hide();
        } else {
        	mLoadingView.prepareEmptyPrompt().show();
        }
    }

    @Override
    public void completeSellerStory(boolean mIsRefreshing, boolean mIsFirstPage, RespSellerStoryEntity.ResSellerStory mSellerStoryEntity) {

    }

    @Override
    public void completeSellerLists(boolean mIsRefreshing, RespSellerListsEntity mSellerListsEntity) {

    }

    @Override
    public void completeCreatestory(RespCreatestoryEntity mRespCreatestoryEntity) {

    }

    @Override
    public void completeMerchandise(boolean mIsRefreshing , boolean mIsloadmore , RespSellerMerchandiseEntity .SellerMerchandiseEntity  mRespSellerMerypLyEntity) {

    }

    @Override
    public void hideLoadingView() {

    }

    /**
     * Target of the debounced click listener that PublishProductActivity_ViewBinding puts on the
     * loading view.
     */
    public void onClick() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showErrorView() {
        // Replaces whatever the loading view shows with the I/O error prompt.
        mLoadingView.prepareIOErrPrompt().show();
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void alertMessage(String title, String message, String confirmTitle, String cancelTitle) {

    }

    @Override
    public void detach() {

    }
}
