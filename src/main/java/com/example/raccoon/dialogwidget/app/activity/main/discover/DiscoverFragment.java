/*
 * Shows the Discover tab. It parses a bundled JSON asset into groups of widget previews and hands
 * them to DiscoverFragmentAdapter. When a preview is picked, the adapter opens
 * WidgetDesignActivity through designLauncher. If the design screen returns RESULT_OK with "_type"
 * equal to "add_to_fav", the fragment asks the host BaseMainActivity's listener to switch to the
 * favorites tab. A link above the list opens an add-widget guide chosen by device maker. The
 * fragment must be hosted by BaseMainActivity, because the result callback casts its activity to
 * that class.
 */
package com.example.raccoon.dialogwidget.app.activity.main.discover;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.BaseMainActivity;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverMoreWidgetAdapter.WidgetPreviewBean;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.raccoon.comm.widget.global.dialog.AddWgtStepVivoDialog;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.MainRequest;

/** 发现页：按组列出小部件预览，点预览进入设计页 */
public class DiscoverFragment extends Fragment {

    /**
     * Registered in onCreate because activity-result launchers must be registered before the
     * fragment is started. DiscoverFragmentAdapter launches it when a preview is clicked.
     */
    public ActivityResultLauncher<Intent> designLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        designLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Any other result is ignored, such as a back press that yields RESULT_CANCELED with
            // no data.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                    && "add_to_fav".equals(result.getData().getStringExtra("_type"))) {
                ((BaseMainActivity) requireActivity()).listener.onEvent(new MainRequest(BaseMainActivity.TAB_FAVORITE));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discover, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.addGuideTv).setOnClickListener(v -> showAddGuide());
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(new DiscoverFragmentAdapter(this, readGroups()));
    }

    /** assets/widget_previews.json: [{"name", "widgets": [{"name", "features": [..], "fontSize": [..]}]}] */
    private List<DiscoverFragmentAdapter.GroupBean> readGroups() {
        List<DiscoverFragmentAdapter.GroupBean> groups = new ArrayList<>();
        // The asset is read and parsed on the calling thread, here the main thread during
        // onViewCreated. try-with-resources closes the stream on every path, including failures.
        try (InputStream in = requireContext().getAssets().open("widget_previews.json")) {
            JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject g = array.getJSONObject(i);
                DiscoverFragmentAdapter.GroupBean group = new DiscoverFragmentAdapter.GroupBean();
                group.name = g.getString("name");
                group.widgets = new ArrayList<>();
                JSONArray widgets = g.getJSONArray("widgets");
                for (int j = 0; j < widgets.length(); j++) {
                    JSONObject w = widgets.getJSONObject(j);
                    WidgetPreviewBean bean = new WidgetPreviewBean();
                    bean.name = w.getString("name");
                    JSONArray features = w.getJSONArray("features");
                    bean.features = new String[features.length()];
                    for (int k = 0; k < features.length(); k++) {
                        bean.features[k] = features.getString(k);
                    }
                    // fontSize is optional: optJSONArray returns null for a missing key and leaves
                    // bean.fontSize null. A missing name, features or widgets key makes getString
                    // or getJSONArray throw JSONException instead.
                    JSONArray fontSize = w.optJSONArray("fontSize");
                    if (fontSize != null) {
                        bean.fontSize = new int[fontSize.length()];
                        for (int k = 0; k < fontSize.length(); k++) {
                            bean.fontSize[k] = fontSize.getInt(k);
                        }
                    }
                    group.widgets.add(bean);
                }
                groups.add(group);
            }
        } catch (Exception e) {
            // Any read or parse failure becomes an unchecked exception. The tab therefore fails as
            // a whole instead of showing the groups parsed before the error.
            throw new IllegalStateException("widget_previews.json", e);
        }
        return groups;
    }

    private void showAddGuide() {
        // A maker string matching this one, in any letter case, gets its own step dialog and
        // returns early. Every other device gets the bottom sheet below.
        if ("vivo".equalsIgnoreCase(Build.MANUFACTURER)) {
            new AddWgtStepVivoDialog(requireContext()).show();
            return;
        }
        BottomSheetDialog sheet = new BottomSheetDialog(requireContext());
        sheet.setContentView(R.layout.discover_add_guide_sheet);
        sheet.findViewById(R.id.okBtn).setOnClickListener(v -> handleClick(sheet, v));
        sheet.show();
    }

    /**
     * The static dialog handlers take the dialog and view as arguments and only dismiss. They read
     * no fragment state, even where a fragment is passed in.
     */
    public static void onDialogClick(CommAlertDialog d, View v) {
        d.dismiss();
    }

    public static void onConfirmDialogClick(DiscoverFragment f, CommAlertDialog d, View v) {
        d.dismiss();
    }

    /**
     * Called by the guide sheet's OK button, which is wired in showAddGuide, to close the sheet.
     */
    public static void handleClick(BottomSheetDialog sheet, View v) {
        sheet.dismiss();
    }
}
