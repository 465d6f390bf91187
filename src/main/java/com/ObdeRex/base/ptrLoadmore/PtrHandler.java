package com.ObdeRex.base.ptrLoadmore;

/**
 * Callbacks of a {@link PtrFrameLayout}. The frame calls the *Begin methods; by default they hand
 * on to {@link #onRefresh} / {@link #onLoadMore}, so a handler overrides whichever pair it likes.
 * The handler ends the pull with {@link PtrFrameLayout#refreshComplete()}.
 */
public abstract class PtrHandler {

    /** A pull-down was released past the header: reload from the start. */
    public void onRefreshBegin(PtrFrameLayout frame) {
        onRefresh(frame);
    }

    /** A pull-up was released past the footer: fetch the next page. */
    public void onLoadMoreBegin(PtrFrameLayout frame) {
        onLoadMore(frame);
    }

    /**
     * Empty by default, so an unhandled pull stays in its loading state until refreshComplete is
     * called.
     */
    public void onRefresh(PtrFrameLayout frame) {
    }

    public void onLoadMore(PtrFrameLayout frame) {
    }
}
