/*
 * Base for the fragments in the task screens. onCreateView inflates the layout id from
 * getContentView and hands the root view to initView. onViewCreated then calls initData and
 * initListener, in that order, so subclasses can use the views found in initView. Both onAttach
 * overloads record the host as mContext, and subclasses cast it to their activity.
 */
package com.pritefen.ui.task.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritefen.BaseFragment;
import com.pritefen.ui.task.activity.AbstractBaseTaskActivity;

public abstract class AbstractTaskFragment extends BaseFragment {
    public Context mContext;
    private AbstractBaseTaskActivity.FragmentStackEntity mStackEntity;

    /**
     * Both onAttach overloads are final, so no subclass can skip setting mContext; the Activity
     * form is kept for platforms that call only that one.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentView(), container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initListener();
    }

    /**
     * 初始化视图
     */
    protected abstract void initView(View view);

    public abstract void initListener();

    @Override
    public abstract void initData();

    protected abstract int getContentView();

    /**
     * Creates the fragment by class name through Fragment.instantiate with no arguments; the
     * overload below passes a Bundle that becomes its arguments.
     */
    public final  <T extends AbstractTaskFragment> T fragment(Class<T> fragmentCls) {
        return (T) instantiate(getContext(), fragmentCls.getName(), null);
    }

    public final <T extends AbstractTaskFragment> T fragment(Class<T> fragmentCls, Bundle data) {
        return (T) instantiate(getContext(), fragmentCls.getName(), data);
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public final void setStackEntity(AbstractBaseTaskActivity.FragmentStackEntity stackEntity) {
        mStackEntity = stackEntity;
    }
}
