/*
 * Exercises the points mall end to end inside Robolectric, logging in against a freshly seeded
 * backend and driving the real screens by tapping views. Each test walks from the home screen
 * through goods, cart, order, payment, address and order-list screens using the navigation helpers
 * at the bottom. It then checks two things: what the screens show, and what was persisted, either
 * in the backend's Store tables or in the cart rows LitePal keeps on the phone. The store field
 * and the LitePal database are the state shared between a test and its helpers. Every tap goes
 * through click, which idles the main looper so posted work runs before the next assertion.
 */
package com.zalnetro.cf.jobs;

import static com.zalnetro.cf.AppTestSupport.follow;
import static com.zalnetro.cf.AppTestSupport.idleUntil;
import static com.zalnetro.cf.AppTestSupport.lastToast;
import static com.zalnetro.cf.AppTestSupport.nextStarted;
import static com.zalnetro.cf.AppTestSupport.texts;
import static com.zalnetro.cf.AppTestSupport.waitAndFollow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalnetro.cf.AppTestSupport;
import com.zalnetro.cf.R;
import com.zalnetro.cf.TestBackend;
import com.zalnetro.cf.activity.user.UserMainActivity;
import com.zalnetro.cf.activity.user.superised.GoodsDetailActivity;
import com.zalnetro.cf.activity.user.superised.GoodsOrderActivity;
import com.zalnetro.cf.activity.user.superised.GoodsOrderDetailActivity;
import com.zalnetro.cf.activity.user.superised.InvoiceActivity;
import com.zalnetro.cf.activity.user.superised.MyOrderListActivity;
import com.zalnetro.cf.activity.user.superised.NewAddressActivity;
import com.zalnetro.cf.activity.user.superised.SelectAddressActivity;
import com.zalnetro.cf.activity.user.superised.ShoppingCarActivity;
import com.zalnetro.cf.backend.Store;
import com.zalnetro.cf.fragment.SuperisedTwoFragment;
import com.zalnetro.cf.fragment.user.PersonalFragment;
import com.zalnetro.cf.model.ShoppingCarModel;
import com.zalnetro.cf.ui.CustomView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The points mall: browse, cart, orders, payment, addresses, order lists and delivery,
 * from the owner's home screen against the backend replacement (seed.json + seed-mall.json: owner
 * 13900000001 = user 1001 with 120 points, two addresses and six orders; 13900000002 = 1002 with
 * none).
 */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {
    /**
     * Every login helper pairs these accounts with the same password, so only the account decides
     * whose points, addresses and orders the screens load.
     */
    private static final String OWNER = "13900000001";
    private static final String OWNER_WITHOUT_ORDERS = "13900000002";

    /**
     * Reassigned in setUp to a new backend's store, so scores, stock and order counts never carry
     * over between tests; tests read it directly to see what the server side saved.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUpApp();
        // A fresh backend per test starts from the seed files again; keeping its store lets
        // assertions inspect records the app cannot show.
        store = TestBackend.fresh().store();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.tearDownApp();
    }

    @Test
    public void mallTabShowsGoodsByClass_emptyCartRefused_goodsOpens() throws Exception {
        UserMainActivity home = openMall(OWNER);
        View mall = fragment(home, SuperisedTwoFragment.class).getView();
        // The mall tab's own title is the first sign the right fragment is showing.
        assertTrue(texts(mall).contains("积分商城"));
        RecyclerView grid = mall.findViewById(R.id.myRecyclerView);
        // The oil filter's row must show its price of 45 points; the row is looked up among
        // laid-out children only.
        assertTrue(texts(row(grid, "机油滤清器")).contains("45"));
        // Each of these class and goods names must be reachable by scrolling; scrolledTo leaves
        // the grid scrolled down, so the next step returns it to the top.
        for (String text : new String[]{"农机配件", "驾驶室用品", "驾驶室遮阳伞", "保养用品", "农用润滑脂", "劳保用品", "反光警示贴"}) {
            assertNotNull(text, scrolledTo(grid, text));
        }
        grid.scrollToPosition(0);
        // With no rows in the local cart the badge over the cart icon stays hidden.
        assertEquals(View.GONE, mall.findViewById(R.id.goods_num_view).getVisibility());

        // An empty cart refuses to open: a toast instead of a started activity.
        click(mall.findViewById(R.id.shopping_car_rl));
        assertEquals("购物车暂无商品", lastToast());
        assertNull(nextStarted(home));

        // Tapping a goods row starts the detail screen with that goods' id as an int extra (2 for
        // the air filter).
        click(scrolledTo(grid, "空气滤清器"));
        Intent open = nextStarted(home);
        assertEquals(GoodsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("goodsId", 0));
        GoodsDetailActivity detail = AppTestSupport.<GoodsDetailActivity>follow(open).get();
        // The detail screen loads its goods asynchronously, so the name is awaited before price
        // and description are checked.
        assertTrue(idleUntil(() -> texts(root(detail)).contains("空气滤清器")));
        assertTrue(texts(root(detail)).contains("68"));
        assertTrue(texts(root(detail)).contains("适用于704/904系列拖拉机"));
    }

    @Test
    public void goodsDetailAddsToCart_sameNoteMerges_badgesCount() throws Exception {
        UserMainActivity home = openMall(OWNER);
        GoodsDetailActivity detail = openGoods(home, "驾驶室遮阳伞");
        // For this goods the detail screen shows a note field, and adding to the cart then
        // requires a note.
        EditText note = detail.findViewById(R.id.goods_note);
        assertEquals(View.VISIBLE, note.getVisibility());

        // Without a note the add is refused with a toast and no cart row is written.
        click(detail.findViewById(R.id.add_shopping_car_view));
        assertEquals("请填写备注", lastToast());
        assertEquals(0, LitePal.findAll(ShoppingCarModel.class).size());

        note.setText("蓝色");
        // One tap on plus raises the quantity from 1 to 2.
        click(detail.findViewById(R.id.plus_parts_view));
        assertEquals("2", ((TextView) detail.findViewById(R.id.parts_num_view)).getText().toString());
        // Two adds with the same goods and note merge into one row: 2 + 2 = 4 pieces, stored under
        // the logged-in user's id and the goods id as the string "3".
        click(detail.findViewById(R.id.add_shopping_car_view));
        click(detail.findViewById(R.id.add_shopping_car_view));
        List<ShoppingCarModel> cart = LitePal.findAll(ShoppingCarModel.class);
        assertEquals(1, cart.size());
        assertEquals(4, cart.get(0).getGoodNum());
        assertEquals(1, LitePal.where("userId = ?", "1001").find(ShoppingCarModel.class).size());
        assertEquals("3", cart.get(0).getGoodId());

        // A different note on the same goods starts a second row instead of merging.
        note.setText("红色");
        click(detail.findViewById(R.id.add_shopping_car_view));
        assertEquals(2, LitePal.findAll(ShoppingCarModel.class).size());
        // A condition that is never true turns idleUntil into a fixed 300 ms wait, giving the
        // badges time to refresh.
        idleUntil(() -> false, 300, null);
        // Both badges count cart rows, not pieces: two rows (4 blue + 2 red pieces) show "2".
        assertEquals("2", badge(detail.findViewById(R.id.goods_num_detail_view)));
        View mallBadge = fragment(home, SuperisedTwoFragment.class).getView().findViewById(R.id.goods_num_view);
        assertEquals(View.VISIBLE, mallBadge.getVisibility());
        assertEquals("2", badge(mallBadge));

        // The detail screen's own cart icon opens the cart screen.
        click(detail.findViewById(R.id.shopping_car_rl_detail));
        assertEquals(ShoppingCarActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
    }

    @Test
    public void goodsAddedAgainAfterOneOfItsRowsIsDeletedInTheCart() throws Exception {
        UserMainActivity home = openMall(OWNER);
        GoodsDetailActivity detail = openGoods(home, "驾驶室遮阳伞");
        EditText note = detail.findViewById(R.id.goods_note);
        // Sets up one blue row of 1 piece and one red row of 2 pieces.
        note.setText("蓝色");
        click(detail.findViewById(R.id.add_shopping_car_view));
        note.setText("红色");
        click(detail.findViewById(R.id.add_shopping_car_view));
        click(detail.findViewById(R.id.add_shopping_car_view));
        assertEquals(2, LitePal.findAll(ShoppingCarModel.class).size());

        click(detail.findViewById(R.id.shopping_car_rl_detail));
        ShoppingCarActivity car = AppTestSupport.<ShoppingCarActivity>follow(nextStarted(detail)).get();
        // The cart's content layout only appears once its rows are loaded.
        assertTrue(idleUntil(() -> car.findViewById(R.id.shoppingcar_ll).getVisibility() == View.VISIBLE));
        RecyclerView list = car.findViewById(R.id.myRecycleview);
        idleUntil(() -> false, 300, null);
        // Rows are shown in the order they were saved, so the blue row is the first child.
        assertTrue(texts(list.getChildAt(0)).contains("备注：蓝色"));
        // The toolbar's right button switches the cart into edit mode, where rows show quantity
        // controls and the buy button deletes.
        click(car.findViewById(R.id.other));
        assertTrue(idleUntil(() -> list.getChildAt(0).findViewById(R.id.plus_parts_view) != null));
        // Selecting only the first row toggles it into the selection to delete.
        click(list.getChildAt(0).findViewById(R.id.select_goods));
        click(car.findViewById(R.id.buy_view));
        clickDialogOk("确定删除");
        // Only the red row survives the confirmed delete.
        assertEquals("红色", LitePal.findAll(ShoppingCarModel.class).get(0).getNote());
        car.finish();

        // Back on the still-open detail screen, adding red again merges into the surviving row: 2
        // + 1 = 3 pieces, with no new row.
        click(detail.findViewById(R.id.add_shopping_car_view));
        List<ShoppingCarModel> cart = LitePal.findAll(ShoppingCarModel.class);
        assertEquals(1, cart.size());
        assertEquals("红色", cart.get(0).getNote());
        assertEquals(3, cart.get(0).getGoodNum());
    }

    @Test
    public void cartSelectsEditsAndDeletes_totalFollows() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(OWNER, "123456").get();
        // Rows are written straight into LitePal for the owner (user 1001): goods 1 twice and
        // goods 3 once with a note.
        putInCart("1", 2, "");
        putInCart("3", 1, "蓝色");
        ShoppingCarActivity car = openCart(home);
        RecyclerView list = car.findViewById(R.id.myRecycleview);
        // All rows start selected, so the total is 2 × 45 + 1 × 120 = 210.
        assertEquals("210", text(car, R.id.money_total));
        assertTrue(texts(list).contains("备注：蓝色"));

        // Tapping the sunshade's checkbox deselects it, leaving 2 × 45 = 90.
        click(row(list, "驾驶室遮阳伞").findViewById(R.id.select_goods));
        assertEquals("90", text(car, R.id.money_total));

        // In edit mode the buy button reads as delete and each row gains quantity controls, which
        // appear after a rebind, hence the wait.
        click(car.findViewById(R.id.other));
        assertEquals("删除所选", text(car, R.id.buy_view));
        assertTrue(idleUntil(() -> row(list, "机油滤清器").findViewById(R.id.plus_parts_view) != null));
        // Plus in edit mode writes the new quantity straight to LitePal: 2 + 1 = 3.
        click(row(list, "机油滤清器").findViewById(R.id.plus_parts_view));
        assertEquals(3, cartRow("1").getGoodNum());

        // Tapping a row's name opens a popup for note and quantity; the popup is fetched from the
        // application's shadow as the latest one shown.
        click(row(list, "驾驶室遮阳伞").findViewById(R.id.name_view));
        PopupWindow edit = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) edit.getContentView().findViewById(R.id.goods_note)).setText("红色");
        click(edit.getContentView().findViewById(R.id.plus_parts_view));
        // Confirming the popup saves both edits to the row: note red, quantity 1 + 1 = 2.
        click(edit.getContentView().findViewById(R.id.sure_view));
        assertEquals("红色", cartRow("3").getNote());
        assertEquals(2, cartRow("3").getGoodNum());

        // Selects the oil filter for deletion; after confirming, only the sunshade row is left in
        // LitePal and on screen.
        click(row(list, "机油滤清器").findViewById(R.id.select_goods));
        click(car.findViewById(R.id.buy_view));
        clickDialogOk("确定删除");
        assertEquals(1, LitePal.findAll(ShoppingCarModel.class).size());
        assertTrue(idleUntil(() -> !texts(list).contains("机油滤清器") && texts(list).contains("驾驶室遮阳伞")));

        // Leaving edit mode restores the exchange button; the select-all box then makes the total
        // 2 × 120 = 240.
        click(car.findViewById(R.id.other));
        assertEquals("立即兑换", text(car, R.id.buy_view));
        click(car.findViewById(R.id.ck_rem_man));
        assertEquals("240", text(car, R.id.money_total));
    }

    @Test
    public void buyNowPlacesOrderWithDefaultAddress_paymentTakesPoints() throws Exception {
        UserMainActivity home = openMall(OWNER);
        GoodsDetailActivity detail = openGoods(home, "机油滤清器");
        click(detail.findViewById(R.id.buy_view));
        // waitAndFollow waits for the next started activity and builds it; the order screen loads
        // the user's addresses and shows the default one.
        GoodsOrderActivity order = AppTestSupport.<GoodsOrderActivity>waitAndFollow(detail).get();
        assertTrue(idleUntil(() -> text(order, R.id.receiver_name).equals("姓名：王大田")));
        assertEquals("地址：江苏常州武进区湖塘镇花园街8号", text(order, R.id.address_detail_view));
        assertEquals("45", text(order, R.id.doods_price));

        click(order.findViewById(R.id.buy_view));
        // Confirming the order starts its detail screen and finishes the order screen.
        clickDialogOk("确定下单");
        GoodsOrderDetailActivity placed = AppTestSupport.<GoodsOrderDetailActivity>waitAndFollow(order).get();
        assertTrue(order.isFinishing());
        // The detail screen receives the new order's id as a string extra, used here to find the
        // saved record.
        JsonObject saved = store.find("mallOrders", "orderId", placed.getIntent().getStringExtra("orderId"));
        assertEquals(45, Store.number(saved, "totalMoney"));
        // A freshly placed order is unpaid: payStatus -1, with the cancel/pay bar shown.
        assertEquals(-1, Store.number(saved, "payStatus"));
        assertTrue(idleUntil(() -> placed.findViewById(R.id.quxiao_rl).getVisibility() == View.VISIBLE));
        assertTrue(texts(root(placed)).contains("订单总额：45积分"));

        // Paying confirms through a dialog; the record fetched before payment is read again, so
        // the check relies on the store changing records in place.
        click(placed.findViewById(R.id.zhifu_view));
        clickDialogOk("确定兑换");
        assertTrue(idleUntil(() -> "提交成功".equals(lastToast())));
        assertEquals(1, Store.number(saved, "payStatus"));
        // Payment takes 45 of the owner's 120 points, leaving 75, and one piece of stock, leaving
        // 119.
        assertEquals(75, Store.number(store.user(1001), "score"));
        assertEquals(119, Store.number(store.find("goods", "id", 1), "stock"));
        // Once paid, the cancel/pay bar is hidden.
        assertTrue(idleUntil(() -> placed.findViewById(R.id.quxiao_rl).getVisibility() == View.GONE));

        MyOrderListActivity orders = openMyOrders(home);
        // The to-pay list shows the seeded 90-point order but no longer the paid 45-point one,
        // which appears under the paid tab instead.
        assertTrue(idleUntil(() -> texts(ordersList(orders, 0)).contains("总额：90积分")));
        assertFalse(texts(ordersList(orders, 0)).contains("总额：45积分"));
        click(tab(orders, "已付款"));
        assertTrue(idleUntil(() -> texts(ordersList(orders, 1)).contains("总额：45积分")));
    }

    @Test
    public void orderFromCartKeepsTheOtherGoods_cancelInDetail() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(OWNER, "123456").get();
        putInCart("1", 1, "");
        // Goods 1 once (45 points) and goods 5 twice.
        putInCart("5", 2, "");
        ShoppingCarActivity car = openCart(home);
        RecyclerView list = car.findViewById(R.id.myRecycleview);
        // Rows start selected, so tapping the gloves' checkbox deselects them and only the oil
        // filter is ordered, priced 45.
        click(row(list, "劳保手套").findViewById(R.id.select_goods));
        click(car.findViewById(R.id.buy_view));
        GoodsOrderActivity order = AppTestSupport.<GoodsOrderActivity>waitAndFollow(car).get();
        assertEquals("45", text(order, R.id.doods_price));
        assertTrue(idleUntil(() -> text(order, R.id.receiver_name).equals("姓名：王大田")));

        click(order.findViewById(R.id.buy_view));
        clickDialogOk("确定下单");
        GoodsOrderDetailActivity placed = AppTestSupport.<GoodsOrderDetailActivity>waitAndFollow(order).get();
        // Placing an order from the cart finishes the cart screen and removes only the ordered
        // rows, leaving goods 5; the saved order holds a single goods entry.
        assertTrue(car.isFinishing());
        List<ShoppingCarModel> left = LitePal.findAll(ShoppingCarModel.class);
        assertEquals(1, left.size());
        assertEquals("5", left.get(0).getGoodId());
        JsonObject saved = store.find("mallOrders", "orderId", placed.getIntent().getStringExtra("orderId"));
        assertEquals(1, saved.getAsJsonArray("goodsList").size());

        assertTrue(idleUntil(() -> placed.findViewById(R.id.quxiao_rl).getVisibility() == View.VISIBLE));
        // On this screen the add-to-cart view serves as the cancel button for an unpaid order.
        click(placed.findViewById(R.id.add_shopping_car_view));
        clickDialogOk("确定取消订单");
        assertTrue(idleUntil(() -> "取消订单成功".equals(lastToast())));
        // A cancelled order's status becomes -1 and its cancel/pay bar is hidden.
        assertEquals(-1, Store.number(saved, "status"));
        assertTrue(idleUntil(() -> placed.findViewById(R.id.quxiao_rl).getVisibility() == View.GONE));
    }

    @Test
    public void addressesEditedDefaultedDeletedAndChosen() throws Exception {
        GoodsOrderActivity order = buyNow(openMall(OWNER), "机油滤清器");
        click(order.findViewById(R.id.address_rl));
        SelectAddressActivity select = AppTestSupport.<SelectAddressActivity>waitAndFollow(order).get();
        RecyclerView list = select.findViewById(R.id.myRecyclerView);
        // Tapping the address row on the order screen opens the address list with both seeded
        // addresses.
        assertTrue(idleUntil(() -> texts(list).contains("王小田") && texts(list).contains("王大田")));

        // Edit mode gives each row edit, set-default and delete controls.
        click(select.findViewById(R.id.other));
        click(row(list, "王小田").findViewById(R.id.edit_address));
        NewAddressActivity edit = AppTestSupport.<NewAddressActivity>waitAndFollow(select).get();
        // The edit screen shows the stored area joined as province-city-district.
        assertEquals("江苏-南京-江宁区", text(edit, R.id.address_edit));
        ((EditText) edit.findViewById(R.id.prople_edit)).setText("王小禾");
        // Saving finishes the edit screen, writes the new receiver name to address 2, and the list
        // reloads with it.
        click(edit.findViewById(R.id.other));
        assertTrue(idleUntil(edit::isFinishing));
        assertEquals("王小禾", Store.text(store.find("tookAddresses", "addressId", 2), "receiverName"));
        assertTrue(idleUntil(() -> texts(list).contains("王小禾")));

        // Making address 2 default sets its isDefault to 1 and the old default's to -1.
        click(row(list, "王小禾").findViewById(R.id.man_set_default));
        assertTrue(idleUntil(() -> Store.number(store.find("tookAddresses", "addressId", 2), "isDefault") == 1));
        assertEquals(-1, Store.number(store.find("tookAddresses", "addressId", 1), "isDefault"));

        assertTrue(idleUntil(() -> row(list, "王大田") != null));
        // Deleting address 1 removes its record from the store and its row from the list.
        click(row(list, "王大田").findViewById(R.id.delet_address));
        assertTrue(idleUntil(() -> "删除成功".equals(lastToast())));
        assertNull(store.find("tookAddresses", "addressId", 1));
        assertTrue(idleUntil(() -> !texts(list).contains("王大田")));

        // Outside edit mode, tapping a row picks the address and finishes the list screen.
        click(select.findViewById(R.id.other));
        click(row(list, "王小禾"));
        assertTrue(select.isFinishing());
        // The list screen's result is handed to the order screen by hand, and the looper is idled
        // so the order screen shows the picked receiver.
        shadowOf(order).receiveResult(select.getIntent(),
                shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals("姓名：王小禾", text(order, R.id.receiver_name));
        click(order.findViewById(R.id.buy_view));
        clickDialogOk("确定下单");
        waitAndFollow(order);
        // The newest order, the last row of the table, carries the picked receiver's name.
        assertEquals("王小禾", Store.text(store.table("mallOrders").get(store.table("mallOrders").size() - 1), "tookAddressUserName"));
    }

    @Test
    public void newAddressRefusesEmptyFields_areaFromPicker() throws Exception {
        GoodsOrderActivity order = buyNow(openMall(OWNER), "机油滤清器");
        click(order.findViewById(R.id.address_rl));
        SelectAddressActivity select = AppTestSupport.<SelectAddressActivity>waitAndFollow(order).get();
        click(select.findViewById(R.id.add_address));
        NewAddressActivity add = AppTestSupport.<NewAddressActivity>waitAndFollow(select).get();
        // The address count before any save, used both to prove refused saves add nothing and to
        // locate the new record.
        int before = store.table("tookAddresses").size();

        // Saving checks fields in a fixed order (name, phone, area, detail) and stops with a toast
        // at the first empty one.
        click(add.findViewById(R.id.other));
        assertEquals("请输入收件人姓名", lastToast());
        ((EditText) add.findViewById(R.id.prople_edit)).setText("王大田");
        click(add.findViewById(R.id.other));
        assertEquals("请输入收件人手机号", lastToast());
        ((EditText) add.findViewById(R.id.phone_num_edit)).setText("13900000001");
        click(add.findViewById(R.id.other));
        assertEquals("请选择地区", lastToast());

        // The area picker is a dialog built asynchronously; the wait lasts until it is showing and
        // its confirm view exists.
        click(add.findViewById(R.id.address_select_rl));
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_select) != null));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select));
        // Confirming the picker's default choice fills the area as three parts joined by dashes.
        String area = text(add, R.id.address_edit);
        assertEquals(3, area.split("-").length);
        click(add.findViewById(R.id.other));
        assertEquals("请输入详细地址", lastToast());
        // Three refused saves left the address table unchanged.
        assertEquals(before, store.table("tookAddresses").size());

        ((EditText) add.findViewById(R.id.address_detail_edit)).setText("湖塘镇长虹路1号");
        click(add.findViewById(R.id.other));
        assertTrue(idleUntil(add::isFinishing));
        // The new address is appended at index before; its province is the area's first part.
        JsonObject created = store.table("tookAddresses").get(before);
        assertEquals("湖塘镇长虹路1号", Store.text(created, "address"));
        assertEquals(area.split("-")[0], Store.text(created, "province"));
        // The list row shows the area without dashes followed by the detail address.
        assertTrue(idleUntil(() -> texts(select.findViewById(R.id.myRecyclerView)).contains(area.replace("-", "") + "湖塘镇长虹路1号")));
    }

    @Test
    public void myOrdersByState_rowOpensTheOrder() throws Exception {
        MyOrderListActivity orders = openMyOrders(OWNER);
        // The first tab lists unpaid orders only: 90 and 120 points shown, the paid 68-point order
        // not.
        assertTrue(idleUntil(() -> texts(root(orders)).contains("总额：90积分")));
        assertTrue(texts(root(orders)).contains("总额：120积分"));
        assertFalse(texts(root(orders)).contains("总额：68积分"));

        // The paid tab shows the 68- and 60-point orders and an audit status text.
        click(tab(orders, "已付款"));
        assertTrue(idleUntil(() -> texts(root(orders)).contains("总额：68积分") && texts(root(orders)).contains("总额：60积分")));
        assertTrue(texts(root(orders)).contains("待审核"));

        click(tab(orders, "已取消"));
        assertTrue(idleUntil(() -> texts(root(orders)).contains("总额：15积分")));

        RecyclerView cancelled = ordersList(orders, 2);
        // Tapping the cancelled 15-point order passes its id "5" as a string extra.
        click(row(cancelled, "总额：15积分"));
        Intent open = nextStarted(orders);
        assertEquals(GoodsOrderDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("5", open.getStringExtra("orderId"));
        GoodsOrderDetailActivity detail = AppTestSupport.<GoodsOrderDetailActivity>follow(open).get();
        assertTrue(idleUntil(() -> texts(root(detail)).contains("劳保手套")));
        // A cancelled order's detail hides the cancel/pay bar.
        assertEquals(View.GONE, detail.findViewById(R.id.quxiao_rl).getVisibility());
    }

    @Test
    public void orderDetailCancelMovesTheOrderToCancelled() throws Exception {
        MyOrderListActivity orders = openMyOrders(OWNER);
        RecyclerView toPay = ordersList(orders, 0);
        assertTrue(idleUntil(() -> row(toPay, "总额：90积分") != null));
        click(row(toPay, "总额：90积分"));
        GoodsOrderDetailActivity detail = AppTestSupport.<GoodsOrderDetailActivity>follow(nextStarted(orders)).get();
        assertTrue(idleUntil(() -> detail.findViewById(R.id.quxiao_rl).getVisibility() == View.VISIBLE));
        assertTrue(texts(root(detail)).contains("姓名：王大田"));
        // The detail lists each goods line with its quantity as "X 2".
        assertTrue(texts(root(detail)).contains("X 2"));

        click(detail.findViewById(R.id.add_shopping_car_view));
        clickDialogOk("确定取消订单");
        assertTrue(idleUntil(() -> "取消订单成功".equals(lastToast())));
        // Cancelling order 1 sets its status to -1; the to-pay list drops it but keeps the
        // 120-point order, and the cancelled tab gains it.
        assertEquals(-1, Store.number(store.find("mallOrders", "orderId", 1), "status"));
        assertTrue(idleUntil(() -> !texts(toPay).contains("总额：90积分")));
        assertTrue(texts(toPay).contains("总额：120积分"));
        click(tab(orders, "已取消"));
        assertTrue(idleUntil(() -> texts(ordersList(orders, 2)).contains("总额：90积分")));
    }

    @Test
    public void shippedOrderShowsItsDelivery() throws Exception {
        MyOrderListActivity orders = openMyOrders(OWNER);
        click(tab(orders, "已付款"));
        RecyclerView paid = ordersList(orders, 1);
        assertTrue(idleUntil(() -> row(paid, "总额：68积分") != null));
        click(row(paid, "总额：68积分"));
        GoodsOrderDetailActivity detail = AppTestSupport.<GoodsOrderDetailActivity>follow(nextStarted(orders)).get();
        // For a shipped order the detail's bottom button is shown as the delivery link, with the
        // waybill number in the text.
        assertTrue(idleUntil(() -> detail.findViewById(R.id.buy_view).getVisibility() == View.VISIBLE));
        assertEquals("查看物流", text(detail, R.id.buy_view));
        assertTrue(texts(root(detail)).contains("物流单号：SF1300000001"));

        click(detail.findViewById(R.id.buy_view));
        // The delivery screen receives the waybill number as an extra.
        InvoiceActivity invoice = AppTestSupport.<InvoiceActivity>waitAndFollow(detail).get();
        assertEquals("SF1300000001", invoice.getIntent().getStringExtra("invoiceNo"));
        assertTrue(idleUntil(() -> texts(root(invoice)).contains("【常州】快件已签收，签收人：王大田")));
        List<String> shown = texts(root(invoice));
        // Delivery entries are listed newest first: the signed-for entry comes before the
        // dispatched entry.
        assertTrue(shown.indexOf("【常州】快件已签收，签收人：王大田") < shown.indexOf("【常州】快件已由商城仓库发出"));

        // an unshipped paid order offers no delivery
        detail.finish();
        click(row(paid, "总额：60积分"));
        GoodsOrderDetailActivity unshipped = AppTestSupport.<GoodsOrderDetailActivity>follow(nextStarted(orders)).get();
        assertTrue(idleUntil(() -> texts(root(unshipped)).contains("农用润滑脂")));
        // A paid order without a waybill hides the delivery button.
        assertEquals(View.GONE, unshipped.findViewById(R.id.buy_view).getVisibility());
    }

    @Test
    public void serverRefusesSoldOutGoodsAndPaymentBeyondThePoints() throws Exception {
        UserMainActivity home = openMall(OWNER);
        GoodsDetailActivity soldOut = openGoods(home, "反光警示贴");
        // The detail's quantity controls refuse going above the available stock or below one
        // piece, each with a toast.
        click(soldOut.findViewById(R.id.plus_parts_view));
        assertEquals("单品已达上限", lastToast());
        click(soldOut.findViewById(R.id.minus_parts_view));
        assertEquals("单品最少兑换一件", lastToast());
        // The detail still lets sold-out goods reach the order screen; the refusal comes from the
        // server.
        click(soldOut.findViewById(R.id.buy_view));
        GoodsOrderActivity order = AppTestSupport.<GoodsOrderActivity>waitAndFollow(soldOut).get();
        assertTrue(idleUntil(() -> text(order, R.id.receiver_name).equals("姓名：王大田")));
        int orders = store.table("mallOrders").size();
        click(order.findViewById(R.id.buy_view));
        clickDialogOk("确定下单");
        // The server refuses the order for short stock: no order is added and the order button is
        // enabled again.
        assertTrue(idleUntil(() -> "反光警示贴库存不足".equals(lastToast())));
        assertEquals(orders, store.table("mallOrders").size());
        assertTrue(order.findViewById(R.id.buy_view).isEnabled());

        GoodsDetailActivity sunshade = openGoods(home, "驾驶室遮阳伞");
        ((EditText) sunshade.findViewById(R.id.goods_note)).setText("蓝色");
        // Two sunshades at 120 points each give an order of 240, more than the owner's 120 points.
        click(sunshade.findViewById(R.id.plus_parts_view));
        click(sunshade.findViewById(R.id.buy_view));
        GoodsOrderActivity dear = AppTestSupport.<GoodsOrderActivity>waitAndFollow(sunshade).get();
        assertTrue(idleUntil(() -> text(dear, R.id.receiver_name).equals("姓名：王大田")));
        assertEquals("240", text(dear, R.id.doods_price));
        click(dear.findViewById(R.id.buy_view));
        clickDialogOk("确定下单");
        GoodsOrderDetailActivity placed = AppTestSupport.<GoodsOrderDetailActivity>waitAndFollow(dear).get();
        JsonObject saved = store.find("mallOrders", "orderId", placed.getIntent().getStringExtra("orderId"));
        // The detail's note is saved with the order's goods line as its remarks.
        assertEquals("蓝色", Store.text(saved.getAsJsonArray("goodsList").get(0).getAsJsonObject(), "remarks"));
        assertTrue(idleUntil(() -> placed.findViewById(R.id.quxiao_rl).getVisibility() == View.VISIBLE));
        click(placed.findViewById(R.id.zhifu_view));
        clickDialogOk("确定兑换");
        // The order can be placed but payment is refused: payStatus stays -1 while points and
        // stock stay at 120 and 30.
        assertTrue(idleUntil(() -> "积分不足".equals(lastToast())));
        assertEquals(-1, Store.number(saved, "payStatus"));
        assertEquals(120, Store.number(store.user(1001), "score"));
        assertEquals(30, Store.number(store.find("goods", "id", 3), "stock"));
    }

    @Test
    public void userWithoutAddressesOrOrders_seesEmptyListsAndCannotOrder() throws Exception {
        UserMainActivity home = AppTestSupport.loginAs(OWNER_WITHOUT_ORDERS, "123456").get();
        MyOrderListActivity orders = openMyOrders(home);
        // The to-pay page shows its no-data view and an empty list.
        View toPay = fragmentView(orders, 0);
        assertTrue(idleUntil(() -> toPay.findViewById(R.id.noData).getVisibility() == View.VISIBLE));
        assertEquals(0, ordersList(orders, 0).getChildCount());

        GoodsOrderActivity order = buyNow(openMall(home), "机油滤清器");
        // With no address, the order screen shows its select-address prompt.
        assertTrue(idleUntil(() -> order.findViewById(R.id.selecte_address).getVisibility() == View.VISIBLE));
        click(order.findViewById(R.id.buy_view));
        // Ordering without an address is refused with a toast and no confirmation dialog.
        assertEquals("请选择地址", lastToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        click(order.findViewById(R.id.address_rl));
        SelectAddressActivity select = AppTestSupport.<SelectAddressActivity>waitAndFollow(order).get();
        // Fixed 500 ms wait for the empty address list to load before entering edit mode, which
        // then refuses with a toast.
        idleUntil(() -> false, 500, null);
        click(select.findViewById(R.id.other));
        assertEquals("暂无地址", lastToast());
    }

    // --- the way there ---

    /** Logs in and opens the mall tab; returns once the goods have loaded. */
    private static UserMainActivity openMall(String account) throws Exception {
        // Logs in with the shared password, then opens the mall on the resulting home screen.
        return openMall(AppTestSupport.loginAs(account, "123456").get());
    }

    private static UserMainActivity openMall(UserMainActivity home) throws Exception {
        // The wait lasts until the mall fragment is attached and its grid shows the first goods,
        // so callers can look up rows at once.
        click(home.findViewById(R.id.rd_surperise));
        assertTrue(idleUntil(() -> {
            Fragment mall = fragment(home, SuperisedTwoFragment.class);
            return mall != null && mall.getView() != null && texts(mall.getView()).contains("机油滤清器");
        }));
        return home;
    }

    /** Taps the goods in the mall grid: its detail screen, loaded. */
    private static GoodsDetailActivity openGoods(UserMainActivity home, String name) throws Exception {
        // The goods must be reachable by scrolling the mall grid, or scrolledTo returns null and
        // the click fails.
        click(scrolledTo(fragment(home, SuperisedTwoFragment.class).getView().findViewById(R.id.myRecyclerView), name));
        GoodsDetailActivity detail = AppTestSupport.<GoodsDetailActivity>follow(nextStarted(home)).get();
        // The add-to-cart button is enabled only once the detail has loaded, so it serves as the
        // signal.
        assertTrue(idleUntil(() -> detail.findViewById(R.id.add_shopping_car_view).isEnabled()));
        return detail;
    }

    /** Buy now from the goods' detail: the order screen with its addresses loaded. */
    private static GoodsOrderActivity buyNow(UserMainActivity home, String name) throws Exception {
        GoodsDetailActivity detail = openGoods(home, name);
        click(detail.findViewById(R.id.buy_view));
        GoodsOrderActivity order = AppTestSupport.<GoodsOrderActivity>waitAndFollow(detail).get();
        // Fixed 500 ms wait: an account without addresses gives no visible signal that loading
        // finished.
        idleUntil(() -> false, 500, null);
        return order;
    }

    /** The mall tab's cart icon: the cart with its goods loaded. */
    private static ShoppingCarActivity openCart(UserMainActivity home) throws Exception {
        click(home.findViewById(R.id.rd_surperise));
        View mall = fragment(home, SuperisedTwoFragment.class).getView();
        // The badge only shows for a non-empty cart, so callers must add cart rows before calling
        // this or the wait fails.
        assertTrue(idleUntil(() -> mall.findViewById(R.id.goods_num_view).getVisibility() == View.VISIBLE));
        click(mall.findViewById(R.id.shopping_car_rl));
        ShoppingCarActivity car = AppTestSupport.<ShoppingCarActivity>follow(nextStarted(home)).get();
        assertTrue(idleUntil(() -> car.findViewById(R.id.shoppingcar_ll).getVisibility() == View.VISIBLE));
        // A further fixed 300 ms for the rows to bind before callers read them.
        idleUntil(() -> false, 300, null);
        return car;
    }

    private static MyOrderListActivity openMyOrders(String account) throws Exception {
        return openMyOrders(AppTestSupport.loginAs(account, "123456").get());
    }

    /** The personal tab's "my orders": the order lists, the first tab loading. */
    private static MyOrderListActivity openMyOrders(UserMainActivity home) throws Exception {
        click(home.findViewById(R.id.rd_person));
        // The personal fragment is created lazily when its tab is tapped, so its view is awaited
        // before use.
        assertTrue(idleUntil(() -> fragment(home, PersonalFragment.class) != null && fragment(home, PersonalFragment.class).getView() != null));
        // This entry of the personal page opens the order lists.
        click(fragment(home, PersonalFragment.class).getView().findViewById(R.id.personal_vehicle));
        return AppTestSupport.<MyOrderListActivity>waitAndFollow(home).get();
    }

    /** A cart row kept on the phone, as adding it from the goods' detail leaves it (no thumbnail path). */
    private void putInCart(String goodsId, int count, String note) {
        ShoppingCarModel row = new ShoppingCarModel();
        row.setGoodId(goodsId);
        row.setGoodNum(count);
        row.setNote(note);
        row.setGoodsPath("");
        // The row id is the count of rows before this save, giving 0, 1, … in insertion order.
        row.setShoppcarId(String.valueOf(LitePal.findAll(ShoppingCarModel.class).size()));
        // Rows always belong to user 1001, so they only show for the owner account.
        row.setUserId("1001");
        row.save();
    }

    private static ShoppingCarModel cartRow(String goodsId) {
        // First row for the goods id; throws when the goods has no row.
        return LitePal.where("goodId = ?", goodsId).find(ShoppingCarModel.class).get(0);
    }

    // --- views ---

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(UserMainActivity home, Class<T> type) {
        // Returns the first attached fragment of the type, or null while it is not yet added.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    /** The view of the order list page at index (0 to pay, 1 paid, 2 cancelled). */
    private static View fragmentView(MyOrderListActivity orders, int index) {
        // Pages are matched by simple class name; the index must be 0 to 2 and a missing page
        // fails the test.
        String[] types = {"TobePaidFragment", "PaidFragment", "CancledFragment"};
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(types[index])) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + types[index]);
    }

    private static RecyclerView ordersList(MyOrderListActivity orders, int index) {
        // Each page's list shares the same view id, so the page index decides which list is
        // returned.
        return fragmentView(orders, index).findViewById(R.id.dispatchlist_view);
    }

    /** The tab of the order lists whose title is the text. */
    private static View tab(MyOrderListActivity orders, String title) {
        // Searches the tab strip for a view whose whole text equals the title, and returns its
        // parent, the view the tests tap.
        View text = withText(orders.findViewById(R.id.toolbar_tab), title);
        assertNotNull(title, text);
        return (View) text.getParent();
    }

    private static View root(Activity activity) {
        // The decor view covers the whole window, so texts() over it includes every view on
        // screen.
        return activity.getWindow().getDecorView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list's row that shows the text, or null. */
    private static View row(RecyclerView list, String text) {
        // Only laid-out children are searched; rows scrolled out of view have been recycled and
        // are not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The row showing the text, the list scrolled from its top until that row is laid out (or null). */
    private static View scrolledTo(RecyclerView list, String text) {
        // Scrolls to each position in turn, idling 50 ms after each so the layout catches up, and
        // stops as soon as the row appears; with 8 items at most 8 scrolls are tried before giving
        // up with null.
        for (int i = 0; i < list.getAdapter().getItemCount() && row(list, text) == null; i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        return row(list, text);
    }

    private static View withText(View root, String text) {
        // Depth-first search returning the first view whose text equals the given text exactly.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The number a badge draws. */
    private static String badge(View badge) throws ReflectiveOperationException {
        // Reads the private text field of the custom badge view by reflection; renaming the field
        // breaks this with an exception.
        Field text = CustomView.class.getDeclaredField("mText");
        text.setAccessible(true);
        return (String) text.get(badge);
    }

    /**
     * Taps the view and lets the main looper run: ButterKnife's click listeners ignore every tap
     * until a posted task re-enables them (a static flag a test must not leave off).
     */
    private static void click(View view) {
        view.performClick();
        // Runs the looper's posted tasks at once, which includes the task that lets the next tap
        // through.
        ShadowLooper.idleMainLooper();
    }

    /** Confirms the app's confirmation dialog, after checking what it asks. */
    private static void clickDialogOk(String question) throws InterruptedException {
        // Takes the most recently shown alert dialog, which must exist, and checks its question
        // text before confirming.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(question, ((TextView) dialog.findViewById(R.id.content_view)).getText().toString());
        click(dialog.findViewById(R.id.ok_view));
        // Fixed 200 ms wait after confirming, so the request the dialog starts can begin before
        // callers check.
        idleUntil(() -> false, 200, null);
    }
}
