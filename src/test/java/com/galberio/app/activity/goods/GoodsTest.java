package com.galberio.app.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.galberio.app.AppTestBase;
import com.galberio.app.R;
import com.galberio.app.common.cache.CartCache;
import com.galberio.app.common.view.MultiLineRadioGroup;
import com.galberio.app.http.bean.CartItemBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsTest extends AppTestBase {

    private GoodsDetailActivity openDetail(int goodsId) throws InterruptedException {
        Intent intent = new Intent("activity.kjm.goodsdetailactivity").putExtra("goodsId", goodsId);
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        waitForServer();
        return detail;
    }

    @Test
    public void theListFiltersByTypeAndOpensTheDetail() throws InterruptedException {
        Intent intent = new Intent("activity.kjm.goodslistactivity").putExtra("type", 2).putExtra("typeName", "护肤");
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        waitForServer();
        GridView grid = (GridView) list.findViewById(R.id.goods_gridview);
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        GoodsDetailActivity detail = follow(list, GoodsDetailActivity.class);
        waitForServer();
        assertEquals("雅研定妆散粉", ((TextView) detail.findViewById(R.id.goods_name_view)).getText().toString());
        assertEquals("￥89.00", ((TextView) detail.findViewById(R.id.money_view)).getText().toString());
    }

    @Test
    public void aSpecMustBeChosenBeforeTheCartTakesTheGoods() throws InterruptedException {
        loginAs("13800000002", "123456");
        GoodsDetailActivity detail = openDetail(1);
        detail.findViewById(R.id.add_to_card_view).performClick();
        assertEquals("请选择规格属性", ShadowToast.getTextOfLatestToast());
        View sheet = detail.findViewById(R.id.property_radio_group);
        ((MultiLineRadioGroup) sheet).getChildAt(1).performClick();
        detail.findViewById(R.id.add_view).performClick();
        detail.findViewById(R.id.add_goods_car_view).performClick();
        List<CartItemBean> cart = CartCache.init(app).getCart();
        assertEquals(1, cart.size());
        assertEquals("1_12", cart.get(0).id);
        assertEquals("138.0", cart.get(0).price);
        assertEquals("2", cart.get(0).count);
        assertEquals("1", ((TextView) detail.findViewById(R.id.cart_count_view)).getText().toString());
    }
}
