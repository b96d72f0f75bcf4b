/*
 * Drops a category grid from just below the top of the screen without dimming what is behind it.
 * onCreate, run by the first show, inflates dialog_home_all_class, binds gridView and ll_arrow,
 * and makes ll_arrow close the dialog. fillData puts a HomeClassAdapter over the given list and
 * forwards item taps to the caller's ItemClickListener. Because fillData touches gridView, it
 * needs onCreate to have run first.
 */
package com.pritefen.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.protocol.entity.resp.HomeHeadBean;
import com.pritefen.ui.home.adapter.HomeClassAdapter;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

public class HomeAllClassDialog extends Dialog {

    private Context context;

    GridView gridView;
    LinearLayout ll_arrow;


    public HomeAllClassDialog(Context context) {
        this(context, R.style.CustomDialogStyle);
    }

    public HomeAllClassDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home_all_class);
        ButterKnife.bind(this);
        ll_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Each call installs a fresh adapter, replacing the earlier list. Of the four values the
     * adapter reports, only urlString (parsed) and applinkType are forwarded.
     */
    public void fillData(List<HomeHeadBean> homeHeadBeans) {
        final HomeClassAdapter adapter = new HomeClassAdapter(getContext(), homeHeadBeans);
        gridView.setAdapter(adapter);
        adapter.setItemClickListener(new HomeClassAdapter.ItemClickListener() {
            @Override
            public void itemClick(String urlString, int applinkType, int type, String keyString) {
                if (itemClickListener != null) {
                    // Integer.valueOf throws NumberFormatException unless urlString is a decimal
                    // integer: "12" is forwarded as 12. With no listener set, nothing is parsed.
                    itemClickListener.itemClick(Integer.valueOf(urlString), applinkType);
                }

            }
        });
    }


    public void dialogShow() {
        // Tapping outside the window dismisses it.
        setCanceledOnTouchOutside(true);
        show();
        setDialogWindowAttr();
    }


    public void setDialogWindowAttr() {
        // Without FLAG_DIM_BEHIND, the screen behind the dialog keeps its full brightness.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.TOP;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With TOP gravity, y shifts the window down from the top edge by YHDXUtils.dip2px(50).
        lp.y = YHDXUtils.dip2px(50);
        getWindow().setAttributes(lp);
    }


    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void itemClick(int urlString, int applinkType);
    }
}
