/*
 * Deprecated activity that adds nothing to BaseActivity.
 */
package com.pritefen.ui.product.productuseless;

import com.pritefen.BaseActivity;

@Deprecated
public class ProductDetailsTestActivity extends BaseActivity {
}
