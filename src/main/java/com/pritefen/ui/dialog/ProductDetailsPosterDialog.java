/*
 * Shows the product poster layout under CustomDialogStyle and binds it with ButterKnife. It has no
 * further visible behaviour.
 */
package com.pritefen.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.pritefen.R;

public class ProductDetailsPosterDialog extends Dialog {
    private Activity mContext;
    private boolean isLoading=false;

    public ProductDetailsPosterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ProductDetailsPosterDialog(Activity context) {
        this(context, R.style.CustomDialogStyle);
        // Only the Activity constructor stores mContext. A dialog built with the two-argument
        // constructor leaves it null.
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_poster_layout);
        ButterKnife.bind(this);
    }


    private void request(){
    }
}
