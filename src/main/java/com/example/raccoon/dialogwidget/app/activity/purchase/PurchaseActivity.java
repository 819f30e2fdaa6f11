package com.example.raccoon.dialogwidget.app.activity.purchase;

import androidx.fragment.app.FragmentActivity;

/** 开通会员 */
public class PurchaseActivity extends FragmentActivity {
}
