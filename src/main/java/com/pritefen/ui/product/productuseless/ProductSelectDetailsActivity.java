/*
 * Empty deprecated activity that inherits all its behaviour from BaseActivity.
 */
package com.pritefen.ui.product.productuseless;

import com.pritefen.BaseActivity;

@Deprecated
public class ProductSelectDetailsActivity extends BaseActivity {
}
