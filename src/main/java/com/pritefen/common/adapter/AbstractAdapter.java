package com.pritefen.common.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.pritefen.common.logger.Logger;
import com.pritefen.view.NoticeDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over dataSetReference, which is the caller's list itself, not a copy: update()
 * swaps in another list by reference and addAll/clear/remove change the list in place. A null
 * list counts as empty. Subclasses write getView and inflate rows with inflater.
 */
public abstract class AbstractAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater inflater;
    public List<T> dataSetReference;

    public AbstractAdapter(Context context, List<T> dataSet) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        dataSetReference = dataSet;
    }

    @Override
    public int getCount() {
        return dataSetReference == null ? 0 : dataSetReference.size();
    }

    @Override
    public T getItem(int position) {
        return dataSetReference.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void update(List<T> list) {
        dataSetReference = list;
        notifyDataSetChanged();
    }

    /**
     * Appends a page and shows it.
     */
    public void addAll(List<T> list) {
        if (dataSetReference == null) {
            dataSetReference = new ArrayList<>();
        }
        if (list != null) {
            dataSetReference.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying; postChange shows the change.
     */
    public void clear() {
        if (dataSetReference != null) {
            dataSetReference.clear();
        }
    }

    public void remove(int position) {
        dataSetReference.remove(position);
    }

    /**
     * notifyDataSetChanged on the main thread.
     */
    public void postChange() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * notifyDataSetInvalidated on the main thread: the list lays all its rows out anew.
     */
    public void postInvalidate() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetInvalidated();
            }
        });
    }

    /**
     * Binds the row of position again when it is on screen.
     */
    public void updateItem(ListView listView, int position) {
        if (listView == null) {
            return;
        }
        View row = listView.getChildAt(position + listView.getHeaderViewsCount() - listView.getFirstVisiblePosition());
        if (row != null) {
            getView(position, row, listView);
        }
    }

    /**
     * Shows a NoticeDialogFragment on mContext, which must be a FragmentActivity, unless one with
     * this tag is already there.
     */
    public void startMessageDialog(Object title, Object message, Object positive, Object negative, String tag,
                                   boolean cancelable, NoticeDialogFragment.NoticeDialogListener listener) {
        try {
            FragmentManager manager = ((FragmentActivity) mContext).getSupportFragmentManager();
            if (manager.findFragmentByTag(tag) == null) {
                manager.beginTransaction().add(NoticeDialogFragment.newInstance(title, message, positive, negative,
                        tag, listener, cancelable), tag).commitAllowingStateLoss();
                manager.executePendingTransactions();
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }
}
