/*
 * Keeps pre-inflated views for the home-page data types and hands them out one at a time. The
 * constructor fills the cache through prepareCache, using the application context, with three
 * views each for New and Moldbaby. getView returns the next unused view of a type by following a
 * per-type index, and it inflates one more view when that list runs out. Views are never taken
 * back: the index only grows until prepareCache clears both maps and resets it.
 */
package com.pritefen.ui.select.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.pritefen.AppContext;
import com.pritefen.common.logger.Logger;
import com.pritefen.engine.HomePageDataType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectionViewCreator {
    private static final String TAG = SelectionViewCreator.class.getSimpleName();

    public enum Target{
        New(HomePageDataType.New),
        Moldbaby(HomePageDataType.Moldbaby);

        public final HomePageDataType ProductType;

        Target(HomePageDataType type){
            ProductType = type;
        }
    }

    private final Target mTarget;
    private Map<HomePageDataType,List<View>> mViewCache = new HashMap<>();
    private Map<HomePageDataType,Integer> mNextIndex = new HashMap<>();

    public SelectionViewCreator(Target target){
        this.mTarget = target;
        prepareCache(AppContext.getApp());

    }

    public void prepareCache(Context context){
        mViewCache.clear();
        mNextIndex.clear();

        prepareCache(context,HomePageDataType.New,3);
        prepareCache(context,HomePageDataType.Moldbaby,3);
    }

    private void prepareCache(Context context,HomePageDataType type,int capicity){
        List<View> views = createViewWithList(context,null,type,capicity);
        mViewCache.put(type,views);
    }

    private List<View> createViewWithList(Context context,List<View> views,HomePageDataType type,int capicity){
        if(views==null){
            views = new ArrayList<>();
        }

        for(int i =0;i<capicity;i++){
            views.add(doCreateView(context,type));
        }

        return views;
    }

    public View getView(Context context,HomePageDataType type){
        Integer i = mNextIndex.get(type);
        if(i==null){
            i = 0;
        }

        List<View> views = mViewCache.get(type);
        // Example: after prepareCache the New list holds 3 views, so calls at indices 0 to 2
        // return cached views; the fourth call (index 3, size 3) appends one freshly inflated view
        // and returns it.
        if(views == null || views.size()<=i){
            views = createViewWithList(context,mViewCache.get(type),type,1);
        }

        mNextIndex.put(type,i+1);

        return views.get(i);

    }

    private View doCreateView(Context context,HomePageDataType type){
        LayoutInflater mInflater = LayoutInflater.from(context);

        Logger.v(TAG,"create view +++++ "+type.comment);

        return (mInflater.inflate(type.layoutRes,null));
    }




}
