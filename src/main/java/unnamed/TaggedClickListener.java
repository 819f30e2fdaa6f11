/*
 * Routes dialog, color, index and list-item callbacks to feature or screen handlers, with the
 * integer kind chosen at construction deciding which branch runs and which type target is cast to.
 * The item-click and long-click methods ignore kind: one always targets the game-role chooser, the
 * other always treats target as the head-picture feature and opens a preview dialog for the
 * pressed file. The kind 0 index branch computes a list scroll position itself instead of
 * delegating.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.raccoon.comm.widget.global.activity.AppListActivity;
import com.raccoon.comm.widget.global.app.bean.mihoyo.GameRoleList;
import com.raccoon.comm.widget.global.databinding.ActivityQuickStartFragmentAlipayMiniAppBinding;
import com.raccoon.comm.widget.global.databinding.CommViewFeatureHeadPictureDialogPreviewBinding;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;
import com.raccoon.comm.widget.global.feature.CommHeadPictureFeature;
import com.raccoon.comm.widget.global.feature.CommPickBluetoothFeature;
import com.raccoon.comm.widget.global.feature.CommTemplateColor1Feature;
import com.raccoon.comm.widget.global.view.ColorListPickerView;
import com.raccoon.widget.chronometer.feature.IconColorFeature;
import com.raccoon.widget.mihoyo.activity.RpgChooseGameRoleActivity;
import com.raccoon.widget.weather.activity.WeatherCityActivity;

import java.io.File;

/**
 * Shared callback whose behaviour is selected by {@link #kind}.
 */
public final class TaggedClickListener implements OnIndexSelectedListener, DialogListener, CommAlertDialog.CommAlertDialogClickListener, ItemListener.Callback, ColorListPickerView.OnColorSelectedListener, ListListener {
    /**
     * Kind numbers are local to each method: 3, 5 and 7 matter to onClick, 4 to onColorSelected
     * and 0 to onIndexSelected.
     */
    public final int kind;
    public final Object target;

    /**
     * Argument order is target first, kind second.
     */
    public TaggedClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onClick(CommAlertDialog commAlertDialog, View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 3: {
                CommPickBluetoothFeature commPickBluetoothFeature = (CommPickBluetoothFeature) obj;
                // The dialog is closed before the system Bluetooth enable request is launched
                // through the feature's host fragment; the result goes to TaggedResultCallback
                // with the feature and code 1.
                commAlertDialog.dismiss();
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                commPickBluetoothFeature.getSuperFragment().startForResult(intent, new TaggedResultCallback(commPickBluetoothFeature, 1));
                return;
            }
            case 5:
                DiscoverFragment.onConfirmDialogClick((DiscoverFragment) obj, commAlertDialog, view);
                return;
            case 7:
                MainFavoriteFragment.onConfirmDialogClick((MainFavoriteFragment) obj, commAlertDialog, view);
                return;
            default:
                // Every kind other than 3, 5 and 7 is treated as the weather city screen.
                WeatherCityActivity.onConfirmDialogClick((WeatherCityActivity) obj, commAlertDialog, view);
                return;
        }
    }

    @Override
    public void onColorSelected(int i) {
        switch (this.kind) {
            case 4:
                ((CommTemplateColor1Feature) this.target).setColor(i);
                return;
            default:
                // Every kind except 4 assumes target is the icon color feature.
                IconColorFeature.onColorPicked((IconColorFeature) this.target, i);
                return;
        }
    }

    @Override
    public void onIndexSelected(int i, String str) {
        switch (this.kind) {
            case 0: {
                GroupedListAdapter groupedListAdapter = (GroupedListAdapter) this.target;
                GroupedListAdapter.IndexAdapter indexAdapter = groupedListAdapter.indexAdapter;
                // Each preceding group occupies its items plus one header row
                int i2 = 0;
                // For groups of 3 and 2 items, selecting index 2 gives (3+1)+(2+1) = 7, the
                // position of that group's header, while index 0 gives 0; sizes come from the
                // index adapter's groups, so they must mirror the list shown.
                for (int i3 = 0; i3 < i; i3++) {
                    i2 = indexAdapter.groups.get(i3).items.size() + 1 + i2;
                }
                ((LinearLayoutManager) ((ActivityQuickStartFragmentAlipayMiniAppBinding) groupedListAdapter.vb).recyclerView.getLayoutManager()).scrollToPositionWithOffset(i2, 0);
                return;
            }
            default:
                // Any other kind lets the app list screen handle the index itself.
                AppListActivity.onIndexSelected((AppListActivity) this.target, i);
                return;
        }
    }

    @Override
    public void onItemClick(Object obj, View view, int i) {
        // Ignores kind and casts the item to a game role.
        RpgChooseGameRoleActivity.onRoleClick((RpgChooseGameRoleActivity) this.target, view, (GameRoleList.Role) obj, i);
    }

    @Override
    public void onItemLongClick(Object obj, View view, int i) {
        // Ignores kind; target is always the head-picture feature, used here for its context.
        BaseFeature baseFeature = (CommHeadPictureFeature) this.target;
        File file = (File) obj;
        AppLog.log(file.getAbsolutePath());
        CommViewFeatureHeadPictureDialogPreviewBinding inflate = CommViewFeatureHeadPictureDialogPreviewBinding.inflate(LayoutInflater.from(baseFeature.getContext()));
        // Glide loads the file center-cropped into the preview image, showing the tab background
        // drawable until it is ready.
        Glide.with(baseFeature.getContext()).load(file).centerCrop().placeholder(R.drawable.ic_tab_background).into(inflate.img);
        CommAlertDialog commAlertDialog = new CommAlertDialog(baseFeature.getContext(), false);
        // The dialog closes on back or an outside touch; its first button is styled as a delete
        // and hands the feature and file to TaggedDialogAction(2), while the second, labeled
        // close, uses ResponseActionHandler(9).
        commAlertDialog.setCancelable(true).setCanceledOnTouchOutside(true).setView(inflate.getRoot()).setFirstBtnStyle(CommAlertDialog.BtnStyle.DELETE).setFirstBtn(R.string.delete, new TaggedDialogAction(2, baseFeature, file)).setSecondlyBtn(R.string.close, new ResponseActionHandler(9)).show();
    }
}
