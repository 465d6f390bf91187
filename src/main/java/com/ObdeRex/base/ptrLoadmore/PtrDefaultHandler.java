package com.ObdeRex.base.ptrLoadmore;

/**
 * A {@link PtrHandler} whose users implement onRefresh and onLoadMore.
 */
public abstract class PtrDefaultHandler extends PtrHandler {
}
