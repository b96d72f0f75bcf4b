/*
 * Opens a detail screen for a wallet entry, choosing the target screen by the entry's numeric type
 * and passing the entry id.
 */
package com.pritefen.ui.wallet;

import com.pritefen.AppContext;

public class WalletUtils {
    public static void dealItemClick(int type,String id) {
        // Types not listed here, such as 7 or 8, open nothing.
        if (type == 4 || type == 5) {
            WalletWithdrawActivity.gotoActivity(AppContext.getApp(),type, id);
        } else if (type == 1 || type == 2 || type == 3 || type == 6) {
            //收入
            RevenueDetailsActivity.gotoActivity(AppContext.getApp(),type, id);
        } else if (type == 9 || type == 10) {
            // Unlike the other branches, this one starts from the current activity rather than the
            // application object.
            ShopDetailActivity.gotoActivity(AppContext.getApp().getcurrentActivity(),type,id);
        } else if (type == 11) {
            TaskRewardActivity.gotoActivity(AppContext.getApp(),id);
        }
    }
}
