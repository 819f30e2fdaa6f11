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
     * Chooses which branch runs and which type target is cast to; kind and target must match.
     */
    public final int kind;
    public final Object target;

    public TaggedClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(CommAlertDialog commAlertDialog, View view) {
        switch (kind) {
            case 3: {
                CommPickBluetoothFeature commPickBluetoothFeature = (CommPickBluetoothFeature) target;
                // Dismisses the dialog before starting the Bluetooth enable request. The result
                // goes to a TaggedResultCallback that holds the feature.
                commAlertDialog.dismiss();
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                commPickBluetoothFeature.getSuperFragment().startForResult(intent, new TaggedResultCallback(commPickBluetoothFeature, 1));
                return;
            }
            case 5:
                DiscoverFragment.onConfirmDialogClick((DiscoverFragment) target, commAlertDialog, view);
                return;
            case 7:
                MainFavoriteFragment.onConfirmDialogClick((MainFavoriteFragment) target, commAlertDialog, view);
                return;
            default:
                WeatherCityActivity.onConfirmDialogClick((WeatherCityActivity) target, commAlertDialog, view);
                return;
        }
    }

    @Override
    public void onColorSelected(int color) {
        // Kind 4 sets the template colour directly; every other kind goes to IconColorFeature.
        switch (this.kind) {
            case 4:
                ((CommTemplateColor1Feature) this.target).setColor(color);
                return;
            default:
                IconColorFeature.onColorPicked((IconColorFeature) this.target, color);
                return;
        }
    }

    @Override
    public void onIndexSelected(int index, String value) {
        switch (this.kind) {
            case 0: {
                GroupedListAdapter groupedListAdapter = (GroupedListAdapter) this.target;
                GroupedListAdapter.IndexAdapter indexAdapter = groupedListAdapter.indexAdapter;
                // Each preceding group occupies its items plus one header row
                int position = 0;
                // Example: with group sizes 3 and 5, selecting index 2 gives (3+1)+(5+1) = 10,
                // which is the adapter position of the third group's header. Index 0 gives 0. An
                // index larger than the number of groups throws.
                for (int i = 0; i < index; i++) {
                    position = indexAdapter.groups.get(i).items.size() + 1 + position;
                }
                ((LinearLayoutManager) ((ActivityQuickStartFragmentAlipayMiniAppBinding) groupedListAdapter.vb).recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                return;
            }
            default:
                AppListActivity.onIndexSelected((AppListActivity) this.target, index);
                return;
        }
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        // This ignores kind and always delegates to RpgChooseGameRoleActivity.
        RpgChooseGameRoleActivity.onRoleClick((RpgChooseGameRoleActivity) this.target, view, (GameRoleList.Role) item, position);
    }

    @Override
    public void onItemLongClick(Object item, View view, int position) {
        BaseFeature baseFeature = (CommHeadPictureFeature) this.target;
        File file = (File) item;
        AppLog.log(file.getAbsolutePath());
        CommViewFeatureHeadPictureDialogPreviewBinding binding = CommViewFeatureHeadPictureDialogPreviewBinding.inflate(LayoutInflater.from(baseFeature.getContext()));
        Glide.with(baseFeature.getContext()).load(file).centerCrop().placeholder(R.drawable.ic_tab_background).into(binding.img);
        CommAlertDialog commAlertDialog = new CommAlertDialog(baseFeature.getContext(), false);
        // The delete button gets the long-pressed file through TaggedDialogAction. The dialog can
        // be closed by the back key or by touching outside it.
        commAlertDialog.setCancelable(true).setCanceledOnTouchOutside(true).setView(binding.getRoot()).setFirstBtnStyle(CommAlertDialog.BtnStyle.DELETE).setFirstBtn(R.string.delete, new TaggedDialogAction(2, baseFeature, file)).setSecondlyBtn(R.string.close, new ResponseActionHandler(9)).show();
    }
}
