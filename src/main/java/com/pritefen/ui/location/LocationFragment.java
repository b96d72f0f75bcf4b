/*
 * Shows the city picker: a list with a search header view, a letter index bar and a loading view.
 * When the view is created it binds the views, adds the engine's current city to the history list,
 * shows loading and asks the presenter for cities; without a presenter set beforehand, no request
 * goes out. The result arrives in completeLoadCity, which keeps only non-empty hot and all lists,
 * gives all cities to the header view for searching and creates the adapter once. Letter touches
 * jump the list to positions looked up in letterIndex.
 */
package com.pritefen.ui.location;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.engine.LocationEngine;
import com.pritefen.protocol.entity.CityEntity;
import com.pritefen.protocol.entity.reqeust.ReqCityEntity;
import com.pritefen.protocol.entity.resp.RespCityEntity;
import com.pritefen.ui.location.adapter.CityListAdapter;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.LetterListView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.LocationCityHeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class LocationFragment extends BaseFragment implements LocationContract.View, LetterListView.OnTouchingLetterChangedListener,
        AbsListView.OnScrollListener {
    private Unbinder bind;
    private CityListAdapter cityListAdapter;

    /**
     * allCities and hotCities are swapped for new list objects when a load returns non-empty data;
     * historyCities gets one entry each time initData runs.
     */
    private List<CityEntity> allCities = new ArrayList<>();
    private List<CityEntity> hotCities = new ArrayList<>();
    private List<CityEntity> historyCities = new ArrayList<>();
    /**
     * Maps an index letter to a list position; it starts empty here and is handed to the adapter,
     * so a letter jumps only if an entry exists for it.
     */
    private Map<String, Integer> letterIndex = new HashMap<String, Integer>();
    private boolean isScroll;
    private TextView letterOverlay;
    private OverlayThread overlayThread;
    private boolean isOverlayReady;
    /**
     * Created in initData, which runs from onCreateView on the main thread, so anything posted to
     * it runs there.
     */
    private Handler handler;

    /**
     * These view fields are set by the binding class in onCreateView and are null again after
     * onDestroyView.
     */
    ListView city_container;
    ListView mSearchListView;
    LetterListView letter_container;
    LoadingView mLoadingView;
    TextView mSearchEmpty;

    private LocationContract.Presenter mPresenter;
    LocationCityHeaderView mLocationCityHeaderView;


    /**
     * The id is stored in the fragment's arguments under "merchandiseid", so it survives the
     * framework recreating the fragment.
     */
    public static LocationFragment newInstance(String merchandiseid) {
        LocationFragment fragment = new LocationFragment();
        Bundle args = new Bundle();
        args.putString("merchandiseid", merchandiseid);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_location_city,
                container, false);
        bind = ButterKnife.bind(this, view);
        // Runs after binding because initData uses the bound views; it runs again on every view
        // re-creation.
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        handler = new Handler();
        mLoadingView.prepareLoading().show();
        isInit = true;
        setupView();
        initSearchListView();
        // Each run appends, so a recreated view adds the current city once more.
        historyCities.add(LocationEngine.getInstante().getCity());

        mLoadingView.prepareLoading().show();
        load(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    public void initLoad() {
        // checkLoad is inherited; a load starts only when it agrees.
        if (checkLoad()) {
            load(true);
        }
    }

    public void load(boolean isRefresh) {
        // Sends a new, unfilled ReqCityEntity; nothing happens while no presenter is set.
        if(mPresenter != null){
            ReqCityEntity entity = new ReqCityEntity();
            mPresenter.loadCity(entity);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    private void setupView() {
        city_container.setOnScrollListener(this);
        letter_container.setOnTouchingLetterChangedListener(this);

        mLocationCityHeaderView = new LocationCityHeaderView(getActivity());
        // The header is added before any adapter is set; the adapter is attached later in
        // completeLoadCity.
        city_container.addHeaderView(mLocationCityHeaderView);

        city_container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Lets the parent intercept touches again on every touch event; returning false
                // leaves normal list handling intact.
                city_container
                        .getParent()
                        .requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });
    }

    /**
     * Adds a 65dp translucent TextView straight to the window, hidden, with FLAG_NOT_TOUCHABLE and
     * FLAG_NOT_FOCUSABLE so it never takes input from the list beneath.
     */
    private void initOverlay() {
        overlayThread = new OverlayThread();
        isOverlayReady = true;
        letterOverlay = (TextView) LayoutInflater.from(getActivity())
                .inflate(R.layout.v_letter_overlay, null);
        letterOverlay.setVisibility(View.INVISIBLE);
        int size = YHDXUtils.dip2px(65);
        WindowManager.LayoutParams p = new WindowManager.LayoutParams(size,
                size, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(letterOverlay, p);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // When a drag starts, the keyboard is hidden and focus cleared; exceptions, such as
        // getActivity() returning null after detach, are swallowed.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            try {
                hideKeyBroad();
                View v = getActivity().getCurrentFocus();
                if (v != null) {
                    v.clearFocus();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (!isScroll) {
        }
    }

    // 设置overlay不可见
    private class OverlayThread implements Runnable {
        @Override
        public void run() {
            letterOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        isScroll = false;
        // Letters with no entry in letterIndex are ignored; otherwise the list is jumped to the
        // stored position.
        if (letterIndex.get(s) != null) {
            int position = letterIndex.get(s);
            city_container.setSelection(position);
            Pattern.compile("^[A-Za-z]+$");
        }
    }

    @Override
    public void setPresenter(LocationContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void alertMessage(String title, String content, String btnPositive, String btnNegative) {

    }

    @Override
    public void detach() {

    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();

    }

    @Override
    public void hideLoadingView() {
        // Hides both the dialog and the inline loading view, only while attached; errors from
        // either are ignored.
        if (isAdded()){
            try {
                getLoadingDialog().hide();
                mLoadingView.hide();
            }catch (Exception e){

            }

        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void showErrorView() {
        // Shows the IO error prompt in the inline view only while attached and bound.
        if(isAdded() && mLoadingView != null) {
            try {
                mLoadingView.prepareIOErrPrompt().show();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind on the same binding throws
        // IllegalStateException.
        bind.unbind();
    }

    @Override
    public void completeLoadCity(boolean isSucceed, boolean isRefresh, RespCityEntity dataEntity) {
        // The response can arrive after the fragment is detached, so it is dropped unless the
        // fragment is still added.
        if (isAdded()) {
            isOptioning = false;
            isLoad = true;
            if(dataEntity != null){
                // Example: 5 hot and 0 all cities replace hotCities but keep the previous
                // allCities, which starts out empty.
                List<CityEntity> tempHotCities = RespCityEntity.builderHot(dataEntity.data.hot_city);
                if(tempHotCities != null && tempHotCities.size() > 0){
                    hotCities = tempHotCities;
                }
                List<CityEntity> tempAllCities = RespCityEntity.builderAll(dataEntity.data.all_city);
                if(tempAllCities != null && tempAllCities.size() > 0){
                    allCities = tempAllCities;
                }
                if (mLocationCityHeaderView != null) {
                    mLocationCityHeaderView.setAllCitys(allCities, mSearchListView, city_container, letter_container, mSearchEmpty);
                }

                // The adapter is built only on the first successful load and keeps the list
                // objects current at that moment.
                if(cityListAdapter == null){
                    cityListAdapter = new CityListAdapter(getActivity(), allCities, hotCities, historyCities, letterIndex);
                    city_container.setAdapter(cityListAdapter);
                }
                mLoadingView.hide();
            }else {
                // With no data, the empty prompt appears only if an adapter exists with zero rows;
                // if there is no adapter yet, nothing changes here.
                if (cityListAdapter != null && cityListAdapter.getCount() == 0) {
                    mLoadingView.prepareEmptyPrompt(R.drawable.shaidan_ic_none, R.string.location_city_empty).show();
                }
            }
        }
    }


    private void initSearchListView() {
    }

    public void hideKeyBroad(){
        if(mLocationCityHeaderView !=null){
            mLocationCityHeaderView.hideKeyBoard();
        }
    }
}
