/*
 * Supplies list rows for a selection screen, and getView inflates the view_selectbar layout
 * without binding any item data to it. ViewResLoader lets a row carry its own loader: a loader
 * stores itself in the row's R.id.list_item tag when it is constructed. safeGenerate asks the
 * Generator for a loader only when that tag holds none, and loadResource later finds the loader
 * there and hands it the position.
 */
package com.pritefen.ui.select.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

public class BaseSelectAdapter extends AbstractAdapter<Object>{

    private static final String EMPTY_TAG = "";
    public BaseSelectAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The tag is compared by reference, not with equals, so a recycled row is kept only if its
        // tag is the EMPTY_TAG object itself; a row with any other tag, or with no tag, is
        // replaced.
        if(convertView != null && convertView.getTag() != EMPTY_TAG){
            convertView = null;
        }

        if(convertView == null){
            convertView = createView(parent.getContext());
        }


        return convertView;
    }

    private View createView(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(R.layout.view_selectbar,null);
    }

    protected static abstract class ViewResLoader extends WeakReference<View> {
        protected ViewResLoader(View view) {
            super(view);
            // Because the constructor registers the loader here, any subclass built by a Generator
            // is found by getResLoader on the next safeGenerate or loadResource call for the same
            // view.
            view.setTag(R.id.list_item, this);
        }

        public static void loadResource(View view, int position) {
            ViewResLoader viewResLoader = getResLoader(view);
            if (viewResLoader != null) {
                viewResLoader.onLoadResource(position);
            }
        }

        private static ViewResLoader getResLoader(View view) {
            if (view != null) {
                Object tag = view.getTag(R.id.list_item);
                if (tag instanceof ViewResLoader) {
                    return (ViewResLoader) tag;
                }
            }
            return null;
        }

        public interface Generator {
            ViewResLoader generate(View view);
        }

        public static ViewResLoader safeGenerate(View view, Generator generator) {
            ViewResLoader viewResLoader = getResLoader(view);
            if (viewResLoader == null) {
                viewResLoader = generator.generate(view);
            }
            return viewResLoader;
        }

        protected abstract void onLoadResource(int position);
    }
}
