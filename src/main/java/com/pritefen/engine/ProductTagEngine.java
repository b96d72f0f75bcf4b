package com.pritefen.engine;

import android.text.TextUtils;

import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.ProductLine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Product tag names by tag id (MERCHANDISE_MERCHTAGS). A product's tagid holds its tag ids
 * separated by commas, e.g. "1,3".
 */
public class ProductTagEngine {
    private HashMap<String, String> mTags = new HashMap<>();
    private volatile static ProductTagEngine mInstante;

    private ProductTagEngine() {
    }

    public static ProductTagEngine getInstante() {
        if (mInstante == null) {
            synchronized (ProductTagEngine.class) {
                if (mInstante == null) {
                    mInstante = new ProductTagEngine();
                }
            }
        }
        return mInstante;
    }

    public void initData(HashMap<String, String> tags) {
        mTags = tags == null ? new HashMap<String, String>() : tags;
    }

    public void release() {
        mTags = new HashMap<>();
    }

    /**
     * "1,3" gives ["1", "3"]; empty parts are dropped.
     */
    public List<String> builderSingTag(String tagid) {
        List<String> ids = new ArrayList<>();
        if (!TextUtils.isEmpty(tagid)) {
            for (String id : tagid.split(",")) {
                if (!TextUtils.isEmpty(id.trim())) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }

    /**
     * The names of the known ids, in order; unknown ids are left out.
     */
    public List<String> buildersTag(List<String> tagIds) {
        List<String> names = new ArrayList<>();
        if (tagIds != null) {
            for (String id : tagIds) {
                String name = mTags.get(id);
                if (!TextUtils.isEmpty(name)) {
                    names.add(name);
                }
            }
        }
        return names;
    }

    /**
     * Sets the tag names of the Product rows; other rows are skipped.
     */
    public void builderTag(List<ProductLine> lines) {
        if (lines == null) {
            return;
        }
        for (ProductLine line : lines) {
            if (line instanceof Product) {
                Product product = (Product) line;
                product.tags = buildersTag(builderSingTag(product.tagid));
            }
        }
    }

    public void builderTags(List<Product> products) {
        if (products == null) {
            return;
        }
        for (Product product : products) {
            product.tags = buildersTag(builderSingTag(product.tagid));
        }
    }
}
