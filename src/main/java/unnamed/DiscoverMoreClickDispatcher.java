/*
 * Maps a click to one of eleven actions, chosen by a kind number fixed at construction, with two
 * untyped objects giving the receiver and the data for that action. Most kinds call a static
 * handler elsewhere and pass target, payload and the view. Kind 2 and kind 9 are handled inline:
 * kind 2 opens a color picker seeded from the feature's stored color, and kind 9 opens a URL in
 * another app and then closes the host activity. Any unlisted kind reaches the default, which
 * treats the objects as a TimeListAddFragment and its dialog binding.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragmentAdapter;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;
import com.raccoon.comm.widget.global.feature.AbsCommLaunchFeature;
import com.raccoon.comm.widget.global.feature.CommTemplateColor0Feature;
import com.raccoon.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding;
import com.raccoon.widget.interesting.feature.KaoGongTip10Feature;
import com.raccoon.widget.interesting.feature.KaoGongTip2Feature;
import com.raccoon.widget.interesting.feature.KaoGongTip4Feature;
import com.raccoon.widget.time.databinding.AppwidgetTimeListActionDialogBinding;
import com.raccoon.widget.time.feature.LifeDateFeature;
import com.raccoon.widget.time.fragment.TimeListAddFragment;

/** Routes a click to the handler chosen by {@code kind}. */
public final class DiscoverMoreClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DiscoverMoreClickDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // A kind paired with objects of the wrong classes is only detected here, as a
        // ClassCastException when that case's cast runs.
        switch (kind) {
            case 0: AbsCommLaunchFeature.onLaunchAlertDismiss((AbsCommLaunchFeature) target, (AlertDialog) payload, view); break;
            case 1: CommAlertDialog.onOkClick((CommAlertDialog) target, (CommAlertDialog.CommAlertDialogClickListener) payload, view); break;
            case 2: {
                // The cast requires a CommTemplateColor0Feature. After that, the feature is only
                // used through BaseFeature, for its Context and as the receiver of the picked
                // color.
                BaseFeature feature = (CommTemplateColor0Feature) target;
                FeatureSettings settings = (FeatureSettings) payload;
                // The picker starts from the value getColor reads from settings, with 16777215
                // passed alongside. The chosen color goes to ColorSelectDispatcher kind 6, which
                // holds this same feature.
                new ColorPickerDialog(feature.getContext(), CommTemplateColor0Feature.getColor(settings, 16777215), new ColorSelectDispatcher(feature, 6)).show();
                break;
            }
            case 3: DiscoverFragmentAdapter.onGroupClick((DiscoverFragmentAdapter) target, (DiscoverFragmentAdapter.GroupBean) payload, view); break;
            case 4: ItemHelper.onHolderClick((ItemHelper) target, (RecyclerView.ViewHolder) payload, view); break;
            case 5: KaoGongTip10Feature.onBindingClick((KaoGongTip10Feature) target, (AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding) payload, view); break;
            case 6: KaoGongTip2Feature.onBindingClick((KaoGongTip2Feature) target, (AppwidgetInterestingViewFeatureKaoGongTip1CheckboxItemBinding) payload, view); break;
            case 7: KaoGongTip4Feature.onCheckBoxClick((CheckBox) target, (KaoGongTip4Feature) payload, view); break;
            case 8: LifeDateFeature.onDateClick((LifeDateFeature) target, (FeatureSettings) payload, view); break;
            case 9: {
                // payload must be a String. Uri.parse does not validate it, so any text becomes
                // the data of the ACTION_VIEW intent.
                Fragment fragment = (WebLinkFragment) target;
                String url = (String) payload;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                // If no installed app can handle the URI, startActivity throws
                // ActivityNotFoundException and the finish step below is never reached.
                fragment.startActivity(intent);
                // getActivity returns null once the fragment is detached; in that case the viewer
                // is still launched but nothing is finished.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                }
                break;
            }
            // Kind 10 and every other value not listed above run this branch.
            default: TimeListAddFragment.onAddDialogClick((TimeListAddFragment) target, (AppwidgetTimeListActionDialogBinding) payload, view); break;
        }
    }
}
