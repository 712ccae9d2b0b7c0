// Placeholder until PAY brings com/bravemex/android/payment/ShoppingCartActivity.java
package com.bravemex.android.payment;

public class ShoppingCartActivity extends android.app.Activity {
}
