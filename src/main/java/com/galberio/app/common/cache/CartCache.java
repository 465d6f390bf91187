/*
 * Keeps a shopping cart as a JSON list in a preference store, behind one shared instance built
 * from the application context. Each mutator first calls getCart, which reloads cartList from the
 * store, then edits that same list in place and writes the whole list back as JSON. Items are
 * matched by their id, and addCart refuses an id that is already present.
 */
package com.galberio.app.common.cache;

import android.content.Context;

import com.ObdeRex.base.util.JsonUtil;
import com.ObdeRex.base.util.StringUtil;
import com.ObdeRex.base.widget.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.galberio.app.http.bean.CartItemBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CartCache extends BaseCache {

    private static CartCache cache;

    public static final String SP_FILE_NAME = "cart_cache";

    public static final String CART_KEY = "cart";

    private Context ctx;

    private String cart;

    /**
     * Last decoded cart; getCart returns it unchanged when the store holds no string, so it starts
     * empty and the mutators edit this object directly.
     */
    private List<CartItemBean> cartList = new ArrayList<>();

    private CartCache(Context ctx) {
        super(ctx, SP_FILE_NAME);
        this.ctx = ctx;
    }

    public static CartCache init(Context context) {
        if (cache == null) {
            // Keeping the application context stops the long-lived singleton from holding on to an
            // activity.
            cache = new CartCache(context.getApplicationContext());
        }
        return cache;
    }

    public List<CartItemBean> getCart() {
        String cart = (String) sp.get(CART_KEY, "");
        if (!StringUtil.isEmpty(cart)) {
           // Replacing the field is what lets the mutators below edit the list getCart returns and
           // then serialize this.cartList.
           cartList = JsonUtil.fromJson(cart
                , new TypeToken<List<CartItemBean>>() {
                    }
            );
        }
        return cartList;
    }

    public void addCart(CartItemBean cartItemBean) {
        if (cartItemBean != null) {
            boolean isInCart = false;
            // The loop has no break, so every entry with the same id shows the already-in-cart
            // toast again.
            for (CartItemBean item : getCart()) {
                if (item.id.equals(cartItemBean.id)){
                    isInCart = true;
                    ToastUtil.show("购物车中已存在该商品");
                }

            }

            if (!isInCart){
                cartList.add(cartItemBean);
                ToastUtil.show("加入购物车成功");
            }

            // The list is written back even when nothing was added.
            String cartList = JsonUtil.toJson(this.cartList);
            sp.put(CART_KEY, cartList);
        }
    }

    public void updateCart(CartItemBean cartItemBean) {
        if (cartItemBean != null) {

            // getCart returns this.cartList itself, so setting item.count here changes what the
            // next lines serialize; every entry with the id gets the new count.
            for (CartItemBean item : getCart()) {
                if (item.id.equals(cartItemBean.id)){
                    item.count = cartItemBean.count;
                }
            }

            String cartList = JsonUtil.toJson(this.cartList);
            sp.put(CART_KEY, cartList);
        }
    }

    public void delCart(String commodityId) {
        if (!StringUtil.isEmpty(commodityId)) {
            // An explicit iterator lets matching entries be removed during the walk without a
            // ConcurrentModificationException.
            for (Iterator iterator = getCart().iterator(); iterator.hasNext();) {
                CartItemBean cartItemBean = (CartItemBean) iterator.next();
                if (cartItemBean.id.equals(commodityId)){
                    iterator.remove();
                }
            }

            String cartList = JsonUtil.toJson(this.cartList);
            sp.put(CART_KEY, cartList);
        }
    }

    @Override
    public void destroy() {
        // Drops the singleton so the next init builds a fresh instance; this method does not clear
        // the stored cart.
        cache = null;
    }
}
