/*
 * Holds the main screen's current tab at application level, obtained from BaseApplication.instance
 * both here and in BaseMainActivity.
 */
package com.example.raccoon.dialogwidget.app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dalsatec.core.BaseApplication;
import com.example.raccoon.dialogwidget.app.activity.main.BaseMainActivity;

import unnamed.BaseViewModel;
import unnamed.MainRequest;

/** 应用级状态：主页当前的标签 */
public class AppViewModel extends BaseViewModel {

    public final MutableLiveData<Integer> tab = new MutableLiveData<>(BaseMainActivity.TAB_DISCOVER);

    public static void handleEvent(MainRequest r) {
        // setValue must run on the main thread. It notifies BaseMainActivity's observer, which
        // swaps the fragment.
        BaseApplication.instance.getViewModel(AppViewModel.class).tab.setValue(r.tab);
    }
}
