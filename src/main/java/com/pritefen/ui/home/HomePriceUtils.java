/*
 * Holds a lazily created single instance, plus static helpers that each pass one string to a
 * single setter of a HomePriceView.
 */
package com.pritefen.ui.home;

import com.pritefen.ui.home.view.HomePriceView;

public class HomePriceUtils {
    private static HomePriceUtils instance;

    private HomePriceUtils() {
    }

    /**
     * Creates the instance on the first call; the second null check inside the lock stops two
     * racing threads from both constructing it.
     */
    public static HomePriceUtils getInstance() {
        if (instance == null) {
            synchronized (HomeUtils.class) {
                if (instance == null)
                    instance = new HomePriceUtils();
            }
        }
        return instance;
    }

    public static void setPriceByIdentity(HomePriceView price, String identity, String priceT) {
        price.setPrice(priceT);
    }

    public static void setLinePriceByIdentity(HomePriceView linePrice, String identity, String mark) {
        linePrice.setLinePrice(identity);
    }

    public static void setDetailLinePriceByIdentity(HomePriceView linePrice, String identity, String mark) {
        linePrice.setDetailsLinePrice(identity);
    }

    public static void setThirdPriceByIdentity(HomePriceView price, String identity, String priceT) {
        price.setThirdPrice(priceT);
    }
}
