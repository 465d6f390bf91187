// Stand-in for ConvenientBanner 2.0.x (not served): gives the banner a new Holder for each page.
package com.bigkoo.convenientbanner.holder;

/** H is the holder type (a {@link Holder}); raw implementers return Object. */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
