/*
 * Screen that lists merchandise loaded through SeekPresenter in a pull-to-refresh paging list and
 * returns the tapped row, or an empty item, to the activity that opened it. gotoActivity starts it
 * for a result with "key_id". initData wires the list, the adapter and the presenter, shows the
 * loading view and requests the first page. The presenter answers through completeMerchlist, which
 * stops the refresh indicator, fills the adapter and preselects mId. A row tap or the empty entry
 * returns key_type "2" with RESULT_OK, and a ProductSelectMsg from EventHub returns the message's
 * product without a type.
 */
package com.pritefen.ui.seek;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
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
import com.pritefen.utils.DisplayMetricsUtils;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

public class PublishProductSeekActivity extends BaseActivity implements SeekContract.View {
    /**
     * These four fields are filled by PublishProductSeekActivity_ViewBinding and set to null again
     * by its unbind.
     */
    RelativeLayout mEmptyLayout;
    TextView mEmptyText;
    LoadingView mLoadingView;
    PullToRefreshPagingListView mPullToRefresh;
    private String mId;
    private ProductSelectFragment mProductSelectFragment;
    private SeekContract.Presenter mSeekPresneter;
    private PublishProductAdapter mPublishProductAdapter;
    private PagingListView mPagingListView;
    /**
     * Created when the activity object is built, so it is tied to the main thread's looper; it is
     * passed to SeekPresenter.
     */
    private Handler handler = new Handler();

    @SuppressWarnings("CanBeFinal")
    private EventHub.Subscriber<ProductSelectMsg> mProductSelectMsg = new EventHub.Subscriber<ProductSelectMsg>() {
        @Override
        public void onPublish(ProductSelectMsg msg) {
            Product msgProduct = msg.product;
            Intent intent = new Intent(PublishProductSeekActivity.this, SeekPublishActivity.class);
            intent.putExtra("key_product", msgProduct);
            setResult(RESULT_OK, intent);
            finish();
        }
    }.subsribe();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound before super.onCreate, so the fields are set when the base class
        // runs.
        setContentView(R.layout.activity_publish_product_seek_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    private void initHead() {
        mHeadView.setRightBtnVisibility(View.VISIBLE);
        LinearLayout linearLayout1 = new LinearLayout(this);
        linearLayout1.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        linearLayout1.setGravity(Gravity.CENTER);
        linearLayout1.setVerticalGravity(Gravity.NO_GRAVITY);
        FrameLayout rightbt = mHeadView.getRightBtn();
        ImageView imageView = new ImageView(this);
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
                // Opens search with the same source tag and id as PublishProductActivity.
                SearchActivity.gotoActivity(PublishProductSeekActivity.this, "puiblicProduct", mId);
            }
        });
        serchbt.addView(imageView);
        rightbt.addView(serchbt);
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
        // Read first so that completeMerchlist, which runs only after load below, can preselect
        // the row with this id.
        mId = getIntent().getStringExtra("key_id");

        mHeadView.setTitle(R.string.seek_select);
        // Here the empty-product entry is always shown, with no identity check.
        mEmptyLayout.setVisibility(View.VISIBLE);

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                }
            }
        });
        // The pull-to-refresh view wraps a PagingListView; the adapter, the listeners and the
        // paging flags below go on that inner list.
        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());
        // Pulling down reloads the whole list with refresh set to true.
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                load(true);
            }
        });
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
            }
        });
        // The empty entry publishes without a product: an empty Merchlist is returned
        mEmptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PublishProductSeekActivity.this, SeekPublishActivity.class);
                RespMerchlistEntity resp = new RespMerchlistEntity();
                // Merchlist is an inner class, so it needs an enclosing RespMerchlistEntity; resp
                // is created only to supply that instance, and the result is a Merchlist with
                // default field values.
                RespMerchlistEntity.Merchlist merchlist = resp.new Merchlist();
                intent.putExtra("key_type", "2");
                intent.putExtra("key_product", merchlist);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mPagingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read through the adapter the list actually holds, so the position
                // also lines up if that adapter is a header or footer wrapper; the cast expects
                // every row to be a Merchlist.
                RespMerchlistEntity.Merchlist merchlist = (RespMerchlistEntity.Merchlist) parent.getAdapter().getItem(position);
                Intent intent = new Intent(PublishProductSeekActivity.this, SeekPublishActivity.class);
                intent.putExtra("key_product", merchlist);
                intent.putExtra("key_type", "2");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Starts with null data; completeMerchlist supplies the rows.
        mPublishProductAdapter = new PublishProductAdapter(this, null);
        mPagingListView.setAdapter(mPublishProductAdapter);
        mPagingListView.setSelector(R.color.transparent);
        // Marks the list as having no further pages, since every load fetches the full list.
        mPagingListView.setHasMoreItems(false);
        mPagingListView.setOverlayHeight(10, (int) getResources().getDimension(R.dimen.head_bar_height));
        // Must be created before load below, which calls into it at once.
        mSeekPresneter = new SeekPresenter(this, handler);
        setOnScroControlImageLoader(mPagingListView);
        // The loading state stays until completeMerchlist hides it or replaces it with the empty
        // prompt.
        mLoadingView.prepareLoading().show();
        load(true);
    }

    private void load(boolean refresh) {
        // Both the first load in initData and pull-to-refresh pass true, so the presenter is
        // always asked for a fresh list.
        mSeekPresneter.loadmerchlist(refresh);
    }

    public static void gotoActivity(Activity activity, String id) {
        Intent intent = new Intent(activity, PublishProductSeekActivity.class);
        intent.putExtra("key_id", id);
        activity.startActivityForResult(intent, 104);
    }

    @Override
    public void setPresenter(SeekContract.Presenter presenter) {

    }

    @Override
    public void completeCarousel(boolean mIsRefreshing, RespCarouselEntity.CarouselEntity mCarouselEntity) {

    }

    @Override
    public void completeMerchlist(boolean mIsRefreshing, RespMerchlistEntity mRespMerchlistEntity) {
        // Called before the null check so the pull-to-refresh indicator stops for both an empty
        // and a filled response.
        mPullToRefresh.onRefreshComplete();
        if (mRespMerchlistEntity != null) {
            // On a non-null response the entity's data goes to the adapter, the row whose id
            // equals mId is marked selected when mId is not empty, and the loading view is hidden.
            mPublishProductAdapter.update(mRespMerchlistEntity.data);
            if (!TextUtils.isEmpty(mId)) {
                mPublishProductAdapter.select(mId);
            }
            mLoadingView.hide();
        } else {
            // A null response shows the "no product" icon and message in the loading view in place
            // of the list.
            mLoadingView.prepareEmptyPrompt(R.drawable.material_ic_none, R.string.seek_product_empty).show();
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
    public void completeMerchandise(boolean mIsRefreshing, boolean mIsloadmore, RespSellerMerchandiseEntity.SellerMerchandiseEntity mRespSellerMerypLyEntity) {

    }

    @Override
    public void hideLoadingView() {

    }

    /**
     * Target of the debounced click listener that PublishProductSeekActivity_ViewBinding puts on
     * the loading view.
     */
    public void onClick() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showErrorView() {
        // Switches the loading view to the I/O error prompt.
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
