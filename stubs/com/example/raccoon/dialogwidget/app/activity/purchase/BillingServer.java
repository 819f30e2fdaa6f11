package com.example.raccoon.dialogwidget.app.activity.purchase;

import com.raccoon.comm.widget.global.app.bean.BaseResp;

import io.reactivex.rxjava3.core.Observable;
import unnamed.ApiResult;

/** Stand-in for the billing service: every payment answers unpaid. */
public final class BillingServer {

    private BillingServer() {
    }

    public static Observable<ApiResult> pay() {
        return Observable.fromCallable(() -> new ApiResult(200, new BaseResp(1, "支付未完成"), null));
    }
}
