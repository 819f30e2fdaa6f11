/*
 * Handles clicks for many settings screens with one listener class, using kind to choose the
 * action and casting target to the type that action needs. Several branches only pass the target,
 * and sometimes the clicked view, to a static handleClick on another class. Others open a picker
 * activity through the feature's parent fragment with startForResult, and the returned data goes
 * to a callback object tagged with its own kind. The remaining branches build dialogs or a bottom
 * sheet and attach click dispatchers with further kinds, so one click can start a chain of routed
 * callbacks. Each branch returns right after it acts.
 */
package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.other.BgRunActivity;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.raccoon.comm.widget.global.activity.AppListActivity;
import com.raccoon.comm.widget.global.activity.BuiltInWebActivity;
import com.raccoon.comm.widget.global.activity.MusicAppActivity;
import com.raccoon.comm.widget.global.activity.SortMultipleAppActivity;
import com.raccoon.comm.widget.global.databinding.CommViewFeatureBgPictureMoreBottomsheetBinding;
import com.raccoon.comm.widget.global.dialog.AddWgtStepVivoDialog;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;
import com.raccoon.comm.widget.global.feature.CommBgPictureFeature;
import com.raccoon.comm.widget.global.feature.CommHeadPictureFeature;
import com.raccoon.comm.widget.global.feature.CommLaunchAppFeature;
import com.raccoon.comm.widget.global.feature.CommPickBluetoothFeature;
import com.raccoon.comm.widget.global.feature.CommPickMultipleAppFeature;
import com.raccoon.comm.widget.global.feature.CommTemplateInt0Feature;
import com.raccoon.comm.widget.global.feature.CommVideoFeature;
import com.raccoon.widget.app.box.feature.AppBoxSortFeatureView;
import com.raccoon.widget.app.box.feature.GridColNumFeature;
import com.raccoon.widget.app.box.feature.GridRowNumFeature;
import com.raccoon.widget.chronometer.feature.IconColorFeature;
import com.raccoon.widget.interesting.fragment.HotWordDetailFragment;
import com.raccoon.widget.music.feature.MusicAppFeature;
import com.raccoon.widget.usage.stats.feature.UsageStatsTypeFeature;
import com.raccoon.widget.usage.stats.feature.UsageStatsPermissionCallback;
import com.raccoon.widget.weather.activity.WeatherCityActivity;
import com.raccoon.widget.weather.feature.DwServerFeature;
import com.dalsatec.core.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Cases run from 0 to 16, and every other value falls to the usage-stats default branch.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Fixed at construction; it selects the branch in onClick and so decides what type target must
     * have.
     */
    public final int kind;
    /**
     * Cast on each click to the type the current kind expects; a mismatch throws a
     * ClassCastException only then.
     */
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The clicked view is used only by the branches that delegate to handleClick and take a view,
     * namely kinds 0, 2, 10, 12 and 13.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AddWgtStepVivoDialog.handleClick((AddWgtStepVivoDialog) target, view);
                return;
            case 1: {
                AppBoxSortFeatureView appBoxSortFeatureView = (AppBoxSortFeatureView) target;
                // For a non-VIP user the click does nothing, with no message shown.
                if (WidgetHelper.isVip(appBoxSortFeatureView.getContext())) {
                    List<String> appPackages = CommPickMultipleAppFeature.getAppPackages(appBoxSortFeatureView.getStyle());
                    int colNum = GridColNumFeature.getColNum(appBoxSortFeatureView.getStyle());
                    int rowNum = GridRowNumFeature.getRowNum(appBoxSortFeatureView.getStyle());
                    Context context = appBoxSortFeatureView.getContext();
                    Intent intent = new Intent(context, SortMultipleAppActivity.class);
                    // The package list is copied into an ArrayList because putStringArrayListExtra
                    // requires that type; the keys apps, col and row are the extras passed to the
                    // sorting screen.
                    intent.putStringArrayListExtra("apps", new ArrayList<String>(appPackages));
                    intent.putExtra("col", colNum);
                    intent.putExtra("row", rowNum);
                    // The sorted result comes back through FeatureResultCallback with kind 1,
                    // bound to this same feature view.
                    appBoxSortFeatureView.getSuperFragment().startForResult(intent, new FeatureResultCallback(appBoxSortFeatureView, 1));
                    return;
                }
                return;
            }
            case 2:
                BgRunActivity.handleClick((BgRunActivity) target, view);
                return;
            case 3: {
                Activity activity = (BuiltInWebActivity) target;
                // Closes the web activity and removes its task from the recent-tasks list.
                activity.finishAndRemoveTask();
                return;
            }
            case 4: {
                CommBgPictureFeature commBgPictureFeature = (CommBgPictureFeature) target;
                // Height of the parent fragment's root view; it is zero if that view has not been
                // laid out yet.
                int i = commBgPictureFeature.getSuperFragment().rootView.getHeight();
                Context context2 = commBgPictureFeature.getContext();
                boolean z = commBgPictureFeature.hasExtraPics;
                PictureBottomSheetDialog bottomSheetDialog = new PictureBottomSheetDialog(context2, R.style.BottomSheetDialogTheme);
                // The picture list is static, so it is cleared on each opening to stop entries
                // piling up across sheets; the extra bundled names are added only when
                // hasExtraPics is set.
                PictureBottomSheetDialog.pictures.clear();
                if (z) {
                    PictureBottomSheetDialog.pictures.add("pic/blob-scatter-haikei-1.png");
                    PictureBottomSheetDialog.pictures.add("pic/blob-scatter-haikei-2.png");
                    PictureBottomSheetDialog.pictures.add("pic/blob-scatter-haikei-3.png");
                    PictureBottomSheetDialog.pictures.add("pic/emoji-bg-1.png");
                    PictureBottomSheetDialog.pictures.add("pic/emoji-bg-2.png");
                    PictureBottomSheetDialog.pictures.add("pic/emoji-bg-3.png");
                    PictureBottomSheetDialog.pictures.add("pic/layered-waves-haikei-1.png");
                    PictureBottomSheetDialog.pictures.add("pic/layered-waves-haikei-2.png");
                    PictureBottomSheetDialog.pictures.add("pic/layered-waves-haikei-3.png");
                    PictureBottomSheetDialog.pictures.add("pic/stacked-steps-haikei-1.png");
                    PictureBottomSheetDialog.pictures.add("pic/stacked-steps-haikei-2.png");
                    PictureBottomSheetDialog.pictures.add("pic/blurry_gradient_haikei_1.png");
                    PictureBottomSheetDialog.pictures.add("pic/blurry_gradient_haikei_2.png");
                    PictureBottomSheetDialog.pictures.add("pic/blurry_gradient_haikei_3.png");
                }
                CommViewFeatureBgPictureMoreBottomsheetBinding bind = CommViewFeatureBgPictureMoreBottomsheetBinding.inflate(LayoutInflater.from(context2));
                // The close button and item taps are routed to the sheet itself through
                // dispatchers of kinds 7 and 5.
                bind.close.setOnClickListener(new ViewClickDispatcher(bottomSheetDialog, 7));
                BaseItemAdapter baseItemAdapter = new PictureAdapter(bottomSheetDialog, context2, context2);
                baseItemAdapter.setOnBaseItemClickListener(new BaseItemClickDispatcher(bottomSheetDialog, 5));
                // At least three columns, each about 110dp wide after 40dp of padding
                int max = Math.max((int) ((context2.getResources().getDisplayMetrics().widthPixels - ViewUtils.dpToPx(context2, 40.0f)) / ViewUtils.dpToPx(context2, 110.0f)), 3);
                bind.recyclerView.setLayoutManager(new GridLayoutManager(context2, max));
                bind.recyclerView.setAdapter(baseItemAdapter);
                try {
                    // Every file in the pic asset folder is added with a pic/ prefix; on
                    // IOException initList is never called, so the adapter shows nothing.
                    String[] list = context2.getAssets().list("pic");
                    ArrayList arrayList = new ArrayList(list.length);
                    for (String str2 : list) {
                        arrayList.add("pic/" + str2);
                    }
                    baseItemAdapter.initList(arrayList);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // When the root height is known, the sheet is sized to the full screen width and
                // that height; otherwise it keeps its default size.
                if (i > 0) {
                    bottomSheetDialog.setContentView(bind.getRoot(), new ViewGroup.LayoutParams(context2.getResources().getDisplayMetrics().widthPixels, i));
                } else {
                    bottomSheetDialog.setContentView(bind.getRoot());
                }
                // FeatureCallback with kind 2 on the background feature is what runs when the
                // sheet is dismissed.
                bottomSheetDialog.dismissListener = new FeatureCallback(commBgPictureFeature, 2);
                // The peek height is the same root height, so when it is known the sheet opens at
                // the height its content was given.
                bottomSheetDialog.getBehavior().setPeekHeight(i);
                bottomSheetDialog.show();
                return;
            }
            case 5: {
                CommHeadPictureFeature feature = (CommHeadPictureFeature) target;
                // The picker action runs in ImagePermissionCallback with kind 4, once the
                // media-images permission request resolves.
                feature.requestReadMediaImagesPermissions(new ImagePermissionCallback(feature, 4));
                return;
            }
            case 6: {
                CommLaunchAppFeature feature = (CommLaunchAppFeature) target;
                Context context = feature.getContext();
                Intent intent = new Intent(context, AppListActivity.class);
                // The chosen app returns through PickResultCallback with kind 1 on this feature.
                feature.getSuperFragment().startForResult(intent, new PickResultCallback(feature, 1));
                return;
            }
            case 7: {
                CommPickBluetoothFeature feature = (CommPickBluetoothFeature) target;
                // Without Bluetooth permission only a toast is shown, and the adapter is never
                // queried.
                if (!CommPickBluetoothFeature.hasBluetoothPermission(feature.getContext())) {
                    ToastUtils.show(R.string.no_bluetooth_access);
                } else {
                    BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                    // A null adapter, which happens when the device has no Bluetooth, is treated
                    // the same as Bluetooth being switched off.
                    if (defaultAdapter != null && defaultAdapter.isEnabled()) {
                        feature.pickDevice();
                    } else {
                        // Bluetooth is off: offer to turn it on
                        Context context = feature.getContext();
                        CommAlertDialog dialog = new CommAlertDialog(context, false);
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setMessage(R.string.disable_bluetooth_no_pick_tip);
                        dialog.setFirstBtn(R.string.cancel, new AlertClickDispatcher(8));
                        // The cancel button's dispatcher is given no target, while the second
                        // button routes to this feature with kind 3.
                        dialog.setSecondlyBtn(R.string.go_to_open, new FeatureAlertClickDispatcher(feature, 3));
                        dialog.show();
                    }
                }
                return;
            }
            case 8: {
                CommTemplateInt0Feature feature = (CommTemplateInt0Feature) target;
                Context context = feature.getContext();
                CommAlertDialog dialog = new CommAlertDialog(context, true);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setTitle(R.string.edit_text);
                dialog.showEditText(true);
                dialog.getEditText().setHint(feature.hint);
                // Prefilled with the stored value, or the feature's default when none is stored,
                // turned into text by string concatenation.
                dialog.getEditText().setText("" + CommTemplateInt0Feature.getValue(feature.getStyle(), feature.defaultValue));
                dialog.setFirstBtn(R.string.cancel, new AlertClickDispatcher(9));
                // The done handler gets both the feature and the dialog, so it can read the typed
                // text from the dialog's edit field.
                dialog.setSecondlyBtn(R.string.done, new EditDialogClickDispatcher(5, feature, dialog));
                dialog.show();
                // Only digits can be typed.
                dialog.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                // The soft keyboard is requested only after the dialog is shown and its input type
                // is set.
                ViewUtils.showSoftInput(dialog.getEditText());
                return;
            }
            case 9: {
                CommVideoFeature feature = (CommVideoFeature) target;
                // The video picker runs in VideoPermissionCallback with kind 2, once the
                // media-video permission request resolves.
                feature.requestReadMediaVideoPermissions(new VideoPermissionCallback(feature, 2));
                return;
            }
            case 10:
                DiscoverFragment.handleClick((BottomSheetDialog) target, view);
                return;
            case 11: {
                DwServerFeature feature = (DwServerFeature) target;
                Context context = feature.getContext();
                Intent intent = new Intent(context, WeatherCityActivity.class);
                // The chosen city returns through FeatureResultCallback with kind 2.
                feature.getSuperFragment().startForResult(intent, new FeatureResultCallback(feature, 2));
                return;
            }
            case 12:
                HotWordDetailFragment.handleClick((HotWordDetailFragment) target, view);
                return;
            case 13:
                IconColorFeature.handleClick((IconColorFeature) target, view);
                return;
            case 14: {
                MusicAppFeature feature = (MusicAppFeature) target;
                Context context = feature.getContext();
                Intent intent = new Intent(context, MusicAppActivity.class);
                // The chosen music app returns through PickResultCallback with kind 2.
                feature.getSuperFragment().startForResult(intent, new PickResultCallback(feature, 2));
                return;
            }
            case 15:
                PurchaseActivity.handleClick((PurchaseActivity) target);
                return;
            case 16: {
                // Asks for confirmation before clearing the progress
                ProgressFragment progressFragment = (ProgressFragment) target;
                // The host activity is the context for the dialog.
                FragmentActivity hostActivity = progressFragment.getHostActivity();
                AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
                builder.setMessage("\u6e05\u7a7a\u8fdb\u5ea6\u540e\u6570\u636e\u65e0\u6cd5\u6062\u590d\uff0c\u8bf7\u786e\u8ba4\uff01");
                builder.setNegativeButton("\u53d6\u6d88", new CancelClickListener());
                // The clearing work is left to ClearProgressListener, which runs only when the
                // positive button is pressed; the negative button just closes the dialog.
                builder.setPositiveButton("\u6e05\u7a7a", new ClearProgressListener(progressFragment));
                builder.show();
                return;
            }
            // Reached by every kind not listed above, so any other value expects a
            // UsageStatsTypeFeature target.
            default: {
                UsageStatsTypeFeature feature = (UsageStatsTypeFeature) target;
                // With usage access, the app list opens and its result goes to
                // FeatureResultCallback with kind 3; without it, only the permission request is
                // made and the list does not open on this click.
                if (UsageStatsUtils.hasPermission(feature.getContext())) {
                    Context context = feature.getContext();
                    Intent intent = new Intent(context, AppListActivity.class);
                    feature.getSuperFragment().startForResult(intent, new FeatureResultCallback(feature, 3));
                } else {
                    feature.requestPackageUsageStatsPermissions(new UsageStatsPermissionCallback());
                }
                return;
            }
        }
    }
}
