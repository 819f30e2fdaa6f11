/*
 * Runs the main screen with three tabs. A tab click does not swap fragments itself: it posts a
 * MainRequest carrying the tab index to the listener. Fragments change only in showTab, which
 * observes the tab LiveData of the AppViewModel obtained from BaseApplication. Back press opens an
 * exit dialog through ActivityHolder, and the share button opens a two-button CommAlertDialog.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalsatec.core.BaseApplication;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.example.raccoon.dialogwidget.app.activity.main.profile.BaseProfileFragment;
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel;
import com.raccoon.comm.widget.global.dialog.ActivityHolder;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

import unnamed.ActionListener;
import unnamed.CallbackDispatcher;
import unnamed.MainRequest;
import unnamed.ResponseActionHandler;

/** 主页：发现、收藏、我的三个标签 */
public class BaseMainActivity extends FragmentActivity {

    /**
     * These tab indices are shared with AppViewModel's default value and with DiscoverFragment,
     * which requests TAB_FAVORITE when the design screen reports a favorite.
     */
    public static final int TAB_DISCOVER = 0;
    public static final int TAB_FAVORITE = 1;
    public static final int TAB_PROFILE = 2;

    public final ActionListener listener = new ResponseActionHandler(0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.tabDiscover).setOnClickListener(v -> listener.onEvent(new MainRequest(TAB_DISCOVER)));
        findViewById(R.id.tabFavorite).setOnClickListener(v -> listener.onEvent(new MainRequest(TAB_FAVORITE)));
        findViewById(R.id.tabProfile).setOnClickListener(v -> listener.onEvent(new MainRequest(TAB_PROFILE)));
        findViewById(R.id.shareBtn).setOnClickListener(v -> new CommAlertDialog(this, false).setMessage(R.string.share_tip)
                .setFirstBtn(R.string.cancel, null).setSecondlyBtn(R.string.copy_link, new CallbackDispatcher(this, 1)).show());
        // LiveData hands its current value to a new observer once the activity is active, so the
        // default tab appears with no click. The observer is tied to this activity's lifecycle.
        BaseApplication.instance.getViewModel(AppViewModel.class).tab.observe(this, this::showTab);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back leaves the activity open and only the exit dialog decides
        // what happens next.
        new ActivityHolder(this).showExitDialog();
    }

    /**
     * Maps 0, 1 and 2 to a new fragment and ignores any other value. For example, tab 1 replaces
     * the container with a new MainFavoriteFragment. Because each call builds a fresh fragment, a
     * tab's view state is not kept when switching away and back.
     */
    private void showTab(int tab) {
        Fragment fragment = tab == TAB_DISCOVER ? new DiscoverFragment() : tab == TAB_FAVORITE ? new MainFavoriteFragment()
                : tab == TAB_PROFILE ? new BaseProfileFragment() : null;
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        }
    }
}
