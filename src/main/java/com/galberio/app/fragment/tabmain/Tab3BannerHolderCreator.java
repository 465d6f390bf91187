/*
 * Gives the ConvenientBanner on Tab3Fragment its page holders: createHolder delegates to
 * newViewHolder, which returns a newly built BannerHolder on every call.
 */
package com.galberio.app.fragment.tabmain;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.galberio.app.banner.BannerHolder;

class Tab3BannerHolderCreator implements CBViewHolderCreator {
  final Tab3Fragment fragment;

  Tab3BannerHolderCreator(Tab3Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Object createHolder() {
    return newViewHolder();
  }

  public BannerHolder newViewHolder() {
    return new BannerHolder();
  }
}
