/*
 * Deprecated fragment that adds nothing to BaseFragment.
 */
package com.pritefen.ui.product.productuseless;

import com.pritefen.BaseFragment;

@Deprecated
public class ProductDetailsFragment extends BaseFragment {
}
