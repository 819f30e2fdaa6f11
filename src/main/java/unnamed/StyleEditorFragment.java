/*
 * Rows are built from the feature class names in the widget info, each row getting this fragment
 * as superFragment. From there they reach startForResult to launch screens, and resetStyle and
 * notifyStyleChanged to redraw the preview and update the placed widget. style is the view model's
 * object, so every user of that view model sees the same map.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.base.fragment.CommDesignViewModel;
import com.raccoon.comm.widget.sdk.AppWidgetCenter;
import com.raccoon.comm.widget.sdk.WidgetInfo;

import java.util.Map;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 设计页的样式编辑：上面是预览，下面每个设置项一行
 */
public class StyleEditorFragment extends Fragment {

    public View rootView;
    public CommDesignViewModel viewModel;
    public FeatureSettings style;
    private ActivityResultLauncher<Intent> launcher;
    private ActivityResultCallback<ActivityResult> pendingCallback;
    private TextView previewTv;
    private LinearLayout featureList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to the activity, so style is the same object other holders of
        // that view model use.
        viewModel = new ViewModelProvider(requireActivity()).get(CommDesignViewModel.class);
        style = viewModel.style;
        // The single launcher is registered in onCreate, since registration must happen before the
        // fragment starts; every result goes to whichever callback startForResult stored last.
        Function1<ActivityResult, Unit> toPending = result -> {
            pendingCallback.onActivityResult(result);
            return Unit.INSTANCE;
        };
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(toPending, 6));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_style_editor, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        previewTv = view.findViewById(R.id.previewTv);
        featureList = view.findViewById(R.id.featureList);
        buildRows();
        drawPreview();
    }

    private void buildRows() {
        featureList.removeAllViews();
        WidgetInfo info = viewModel.data.widgetInfo;
        FeatureRegistry.Builder builder = new FeatureRegistry.Builder();
        // The catch wraps the whole loop, so one missing class name throws IllegalStateException
        // and leaves the just-cleared list with no rows.
        try {
            for (String name : info.features) {
                builder.addFeatureClass(Class.forName(name));
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        int[] fs = info.fontSize;
        // When present, fontSize needs at least four entries: entry 0 becomes a boolean by
        // equality with 1, entries 1 to 3 pass through as they are.
        if (fs != null) {
            WidgetHelper.addFontSizeFeature(fs[0] == 1, fs[1], fs[2], fs[3], builder);
        }
        for (BaseFeature feature : builder.build().createFeatures()) {
            feature.superFragment = this;
            featureList.addView(feature.createView(getLayoutInflater(), featureList));
        }
    }

    private void drawPreview() {
        StringBuilder text = new StringBuilder(viewModel.data.widgetInfo.widgetId);
        // A TreeMap copy sorts by key, so the preview lists float_0 before string_1 whatever the
        // map's own order.
        for (Map.Entry<String, Object> e : new TreeMap<>(style.values).entrySet()) {
            text.append('\n').append(e.getKey()).append(" = ").append(e.getValue());
        }
        previewTv.setText(text);
    }

    /** Launches i; its result goes to cb. */
    public void startForResult(Intent i, ActivityResultCallback<ActivityResult> cb) {
        // Only the latest callback is kept, so each result goes to the callback of the most recent
        // call.
        pendingCallback = cb;
        launcher.launch(i);
    }

    public void resetStyle() {
        // Rows are rebuilt after clearing so each one redraws from the emptied values.
        style.values.clear();
        buildRows();
        notifyStyleChanged();
    }

    public void notifyStyleChanged() {
        drawPreview();
        AppWidgetCenter.get().notifyWidget(viewModel.data.widgetSerialId);
    }
}
