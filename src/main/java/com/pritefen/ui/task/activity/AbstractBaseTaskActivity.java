package com.pritefen.ui.task.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.pritefen.BaseActivity;
import com.pritefen.ui.task.fragment.AbstractTaskFragment;

/**
 * Base of the task screens: they show AbstractTaskFragments in one container, each with its
 * FragmentStackEntity.
 */
public abstract class AbstractBaseTaskActivity extends BaseActivity {

    /**
     * 容器里的 fragment 的记录.
     */
    public static class FragmentStackEntity {
    }

    /**
     * 放 fragment 的容器 id
     */
    protected abstract int getFragmentContainerId();

    /**
     * Shows a new fragment of fragmentCls (with args) in the container, in place of the one there.
     */
    public <T extends AbstractTaskFragment> T startFragment(Class<T> fragmentCls, Bundle args) {
        T fragment = (T) Fragment.instantiate(this, fragmentCls.getName(), args);
        fragment.setStackEntity(new FragmentStackEntity());
        getSupportFragmentManager().beginTransaction().replace(getFragmentContainerId(), fragment).commit();
        return fragment;
    }
}
