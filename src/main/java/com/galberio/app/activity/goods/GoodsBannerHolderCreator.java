/*
 * Supplies ConvenientBanner with page holders. Each createHolder call builds a new BannerHolder
 * through createBannerHolder, so no instance is returned twice.
 */
package com.galberio.app.activity.goods;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.galberio.app.banner.BannerHolder;

class GoodsBannerHolderCreator implements CBViewHolderCreator {
    final GoodsDetailActivity activity;

    GoodsBannerHolderCreator(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    public Object createHolder() {
        return createBannerHolder();
    }

    public BannerHolder createBannerHolder() {
        return new BannerHolder();
    }
}
