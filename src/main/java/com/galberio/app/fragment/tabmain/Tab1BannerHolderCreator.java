/*
 * Supplies the ConvenientBanner library with page holders: createHolder delegates to
 * newViewHolder, which builds a fresh BannerHolder on every call instead of reusing one.
 */
package com.galberio.app.fragment.tabmain;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.galberio.app.banner.BannerHolder;

class Tab1BannerHolderCreator implements CBViewHolderCreator {
  final Tab1Fragment fragment;

  Tab1BannerHolderCreator(Tab1Fragment fragment) {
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
