package com.telnovo.catalogue.paytm;

import android.text.TextUtils;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.telnovo.catalogue.app.BaseActivity;
import com.telnovo.catalogue.online.Product;

import java.util.List;
import java.util.Locale;

/**
 * Writes a placed order: one ORDER/<orderId> record and one ORDER_DETAILS row per cart entry with a
 * count above 0. The order number is the save time in milliseconds (one more than the last, if that
 * was the same) and is also the orderId and the
 * ORDER key, so OrderStatusWriter (by number) and CancelOrderActivity (by id) reach the same record.
 */
public class OrderSaver {

    /** The last order number given out, so two orders saved in the same millisecond get different numbers. */
    private static long lastOrderNumber;

    /**
     * Fills the order's number, date, status (P unless set) and total (item offer prices times
     * counts, plus shippingCharge, less couponValue, never below 0), writes it, and returns the
     * order number. The writes start here and are not awaited.
     */
    public String saveOrder(OrderModel order, List<CartItem> cartItems) {
        lastOrderNumber = Math.max(System.currentTimeMillis(), lastOrderNumber + 1);
        String orderNumber = String.valueOf(lastOrderNumber);
        order.setOrderId(orderNumber);
        order.setOrderNumber(orderNumber);
        if (order.getStatus() == null) {
            order.setStatus("P");
        }
        order.setOrderDate(BaseActivity.currentDate());
        order.setOrderTime(BaseActivity.currentTime12Hour());
        order.setSystemOrderDate(BaseActivity.currentDateMillis());

        DatabaseReference detailsRef = FirebaseDatabase.getInstance().getReference("ORDER_DETAILS");
        float total = 0;
        for (CartItem cartItem : cartItems) {
            Product product = cartItem.getItem();
            if (product == null || product.getProductCount() < 1) {
                continue;
            }
            OrderItem item = new OrderItem();
            item.setItemId(detailsRef.push().getKey());
            item.setOrderId(orderNumber);
            item.setProductId(product.getProductId());
            item.setProductName(product.getName());
            item.setProductPrefix(product.getCategory());
            item.setUnit(TextUtils.isEmpty(product.getUnitValue()) ? "" : product.getUnitValue() + " " + (product.getUnit() == null ? "" : product.getUnit()));
            item.setPrice(product.getOfferPrice());
            item.setQuantity(String.valueOf(product.getProductCount()));
            total = total + product.getProductCount() * Float.parseFloat(product.getOfferPrice());
            detailsRef.child(item.getItemId()).setValue(item);
        }
        if (!TextUtils.isEmpty(order.getShippingCharge())) {
            total = total + Float.parseFloat(order.getShippingCharge());
        }
        if (!TextUtils.isEmpty(order.getCouponValue())) {
            total = Math.max(0, total - Float.parseFloat(order.getCouponValue()));
        }
        order.setOrderAmount(String.format(Locale.US, "%.2f", total));

        FirebaseDatabase.getInstance().getReference("ORDER").child(orderNumber).setValue(order);
        return orderNumber;
    }
}
