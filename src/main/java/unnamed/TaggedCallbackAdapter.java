/*
 * Implements several single-method callback interfaces in one class, with the kind deciding what
 * each callback does with its target. Dialog clicks cover launch options, a countdown that gates
 * account deletion, lyric creation and text confirmation. Color changes store or apply colors.
 * Item clicks pick pictures, categories or quadrants, and section selections scroll a list. The
 * verify-code callback ignores the kind, shows the server message and, on success, starts a
 * one-second countdown lasting the server's send interval.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.DarkSettingActivity;
import com.raccoon.comm.widget.global.activity.scheme.CustomSchemeActivity;
import com.raccoon.comm.widget.global.app.bean.SendVerifyCodeResp;
import com.raccoon.comm.widget.global.databinding.ActivityQuickStartFragmentWechatMiniAppBinding;
import com.raccoon.comm.widget.global.db.entities.SentenceCategoryDto;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;
import com.raccoon.comm.widget.global.feature.AbsCommLaunchFeature;
import com.raccoon.comm.widget.global.feature.CommBgPictureFeature;
import com.raccoon.comm.widget.global.feature.FontColorListener;
import com.raccoon.comm.widget.global.feature.CommTemplateColor2Feature;
import com.raccoon.comm.widget.global.view.ColorListPickerView;
import com.raccoon.comm.widget.sdk.WidgetEntry;
import com.raccoon.widget.chronometer.feature.IconColorFeature;
import com.raccoon.widget.interesting.feature.MuYuColorFeature;
import com.raccoon.widget.mihoyo.activity.MihoyoWebActivity;
import com.raccoon.widget.pr.site.logo.feature.RightTextContentFeature;
import com.raccoon.widget.sentence.activity.LyricsActivity;
import com.raccoon.widget.sentence.activity.LyricsCreateActivity;
import com.raccoon.widget.todo.activity.QuadrantEditActivity;
import com.raccoon.widget.todo.activity.QuadrantTitleEditActivity;
import com.dalsatec.core.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.operators.observable.ObservableInterval;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/** Adapter for tagged single-method callback interfaces. */
public final class TaggedCallbackAdapter implements CommAlertDialog.CommAlertDialogClickListener,
        BaseItemAdapter.ItemClickListener,
        ListListener,
        ItemListener.Callback,
        ColorListPickerView.ColorChangeListener,
        VerifyCodeCallback,
        SelectionListener {
    /**
     * One instance answers only the callbacks that match its kind. If another callback is called
     * on it, that callback's default branch casts the target and can throw ClassCastException.
     */
    public final int kind;
    public final Object target;

    public TaggedCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        switch (kind) {
            case 0:
                AbsCommLaunchFeature.onLaunchDialogClick((AbsCommLaunchFeature)target, dialog, view);
                return;
            case 1: {
                BaseAccountActivity host = (BaseAccountActivity)target;
                // Each confirm click uses up one of the host's remaining clicks. For example,
                // starting at 3, the first two clicks relabel the button with 2 and then 1, and
                // the third click starts the deletion.
                host.remainingDeleteClicks--;
                if (host.remainingDeleteClicks <= 0) {
                    dialog.dismiss();
                    final LoadingDialog loadingDialog = new LoadingDialog(host.getContext(), null);
                    loadingDialog.execute();
                    // The delete request is made on the io scheduler and its response is mapped by
                    // ResponseActionHandler code 5. The result is observed on the main thread, so
                    // DeleteAccountObserver can update the UI and close the loading dialog it
                    // receives.
                    ApiManager.INSTANCE
                            .accountApi()
                            .subscribeOn(RxSchedulers.ioScheduler)
                            .map(new ResponseActionHandler(5))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DeleteAccountObserver(host, loadingDialog));
                } else {
                    // Formats the remaining count with the default locale into the
                    // del_account_click_format string.
                    dialog.setSecondlyBtnText(String.format(Locale.getDefault(), host.getString(R.string.del_account_click_format), host.remainingDeleteClicks));
                }
                return;
            }
            case 11:
                LyricsCreateActivity.onDialogConfirmClick((LyricsCreateActivity)target, dialog, view);
                return;
            default:
                RightTextContentFeature.onContentDialogConfirm((RightTextContentFeature)target, dialog, view);
                return;
        }
    }

    @Override
    public void onColorChanged(int color) {
        switch (kind) {
            case 4:
                ((FontColorListener)target).outer.setColor(color);
                return;
            case 6: {
                BaseFeature host = (CommTemplateColor2Feature)target;
                // A fully transparent color is sent with alpha value 0 and any other color with
                // 255. A half-transparent color therefore still records 255 under
                // "template_color_alpha_2".
                if (Color.alpha(color)==0) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    ResponseFeatureHandler.putPair(color, hashMap, "template_color_2", 0, "template_color_alpha_2");
                    host.notifyStyle(hashMap);
                } else {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    ResponseFeatureHandler.putPair(color, hashMap, "template_color_2", 255, "template_color_alpha_2");
                    host.notifyStyle(hashMap);
                }
                return;
            }
            case 8:
                DarkSettingActivity.onColorSelected((DarkSettingActivity)target, color);
                return;
            case 9:
                IconColorFeature.onColorSelected((IconColorFeature)target, color);
                return;
            default:
                MuYuColorFeature.onColorSelected((MuYuColorFeature)target, color);
                return;
        }
    }

    @Override
    public void onSendVerifyCodeResult(SendVerifyCodeResp resp, Throwable throwable) {
        VerifyCodeState host = (VerifyCodeState)target;
        // A null response means the request failed; the throwable's text is then shown instead of
        // a server message.
        if (resp != null) {
            ToastUtils.show(resp.getMsg());
            if (resp.getCode()==0) {
                host.sendInterval = resp.getData().getSendInterval();
                // Any earlier countdown is disposed of first, so repeated sends never run two
                // timers that update the same host.
                var disposable = host.disposable;
                if (null != disposable) {
                    disposable.dispose();
                }
                TimeUnit unit = TimeUnit.SECONDS;
                var scheduler = RxSchedulers.intervalScheduler;
                Objects.requireNonNull(unit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                // Emits ticks 0, 1, 2 and so on, one per second from the start, and keeps
                // sendInterval+1 of them. For example, a 60-second interval yields 61 ticks,
                // counting 0 through 60. Each tick is mapped by TickMapper and CallbackDispatcher,
                // then reaches CountdownObserver on the main thread.
                new ObservableInterval(Math.max(0L, 0L), Math.max(0L, 1L), unit, scheduler).take(host.sendInterval+1).subscribeOn(RxSchedulers.ioScheduler)
                        .map(new TickMapper(host, 1))
                        .map(new CallbackDispatcher(host, 2))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CountdownObserver(host));
            }
        } else {
            ToastUtils.show(throwable.toString());
        }
    }

    @Override
    public void onSectionSelected(int index, String value) {
        switch (kind) {
            case 7:
                CustomSchemeActivity.onTabSelected((CustomSchemeActivity)target, index);
                return;
            default: {
                SentenceListFragment host = (SentenceListFragment)target;
                var data = host.sectionData;
                // 将 index 转换为对应首项在 adapter 中的位置
                // 遍历前 index 个组的 items 大小 +1 (head):
                int position = 0;
                // Every earlier group takes its item count plus one header row. For example, if
                // groups 0 and 1 hold 3 and 4 items, index 2 maps to position (3+1)+(4+1)=9. Index
                // 0 maps to 0.
                for (int i = 0; i < index; i++) {
                    position += data.groups.get(i).items.size() + 1;
                }
                ((LinearLayoutManager) ((ActivityQuickStartFragmentWechatMiniAppBinding)host.vb).recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                return;
            }
        }
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        switch (kind) {
            case 3: {
                CommBgPictureFeature feature = (CommBgPictureFeature)target;
                File file = (File)item;
                // Pictures not limited to VIP users switch for everyone; VIP-only pictures switch
                // only when isVip confirms. Otherwise the click has no effect.
                if (!feature.vipOnly || WidgetHelper.isVip(feature.getContext())) {
                    feature.switchPicture(file);
                }
                return;
            }
            case 5: {
                AssetPictureSheet host = (AssetPictureSheet)target;
                String assetPicName = (String)item;
                if (null!=host.pictureListener) {
                    var set = AssetPictureSheet.freePictures;
                    // An empty free set counts every asset as free. Otherwise only the listed
                    // names are free, and other names need VIP status.
                    var isInSet = set.isEmpty() || set.contains(assetPicName);
                    if (isInSet||WidgetHelper.isVip(host.getContext())) {
                        host.pictureListener.onPictureSelected("assets://"+assetPicName);
                    }
                }
                return;
            }
            case 10:
                LyricsActivity.onCategoryClick((LyricsActivity)target, view, (SentenceCategoryDto)item, position);
                return;
            default:
                QuadrantEditActivity host = (QuadrantEditActivity)target;
                QuadrantEditActivity.QuadrantItem itemData = (QuadrantEditActivity.QuadrantItem)item;
                // Saves the current quadrants before launching the title editor. It then passes
                // the serial id and the quadrant read from the host's list at the clicked
                // position, with request code 1.
                host.saveQuadrants();
                host.startActivityForResult(new Intent(host, QuadrantTitleEditActivity.class)
                        .putExtra("serial_id", host.serialId)
                        .putExtra("quadrant", ((QuadrantEditActivity.QuadrantItem)host.quadrants.get(position)).quadrant)
                        , 1);
                return;
        }
    }

    @Override
    public void onValueSelected(Object value) {
        switch (kind) {
            case 12:
                MainFavoriteFragment.onFavoriteChanged((MainFavoriteFragment)target, (WidgetEntry)value);
                return;
            default:
                MihoyoWebActivity.onWebResult((MihoyoWebActivity)target, (String)value);
                return;
        }
    }
}
