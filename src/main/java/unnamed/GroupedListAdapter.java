/*
 * A dialog fragment listing the mini-app catalogue, grouped by each app's group, with group titles
 * as headers. The constructor puts MiniAppCatalog.ALL into groups in first-seen order.
 * onCreateView flattens the groups into {group, child} index pairs and shows them through a text
 * list. A tap on an entry passes its group and child indices to an ActionDispatcher of kind 0
 * built on this fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.feature.AbsCommLaunchFeature;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** 选择支付宝小程序：按分组列出，点一个确认 */
public class GroupedListAdapter extends DialogFragment {

    public static class Group {
        public String title;
        public List<Entry> items = new ArrayList<>();
    }

    public static class Entry {
        public MiniAppCatalog.MiniApp app;
    }

    public List<Group> groups = new ArrayList<>();
    public AbsCommLaunchFeature feature;

    public GroupedListAdapter() {
        Map<String, Group> byTitle = new LinkedHashMap<>();
        for (MiniAppCatalog.MiniApp app : MiniAppCatalog.ALL) {
            // LinkedHashMap keeps groups in the order their first app appears, so the catalogue
            // gives 常用 with two apps, then 其他 with one.
            Group group = byTitle.computeIfAbsent(app.group, t -> new Group());
            group.title = app.group;
            Entry entry = new Entry();
            entry.app = app;
            group.items.add(entry);
        }
        groups.addAll(byTitle.values());
    }

    /** Rows {group, child}: a group's title (child -1), then its entries. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_quick_start_fragment_alipay_mini_app, container, false);
        List<int[]> rows = new ArrayList<>();
        for (int g = 0; g < groups.size(); g++) {
            // c starts at -1, so each group gets its header row first; the catalogue yields
            // {0,-1}, {0,0}, {0,1}, {1,-1}, {1,0}.
            for (int c = -1; c < groups.get(g).items.size(); c++) {
                rows.add(new int[]{g, c});
            }
        }
        BaseItemAdapter adapter = BaseItemAdapter.textList(root.findViewById(R.id.recycler_view), item -> {
            int[] row = (int[]) item;
            // Entry rows are indented four spaces under their header.
            return row[1] < 0 ? groups.get(row[0]).title : "    " + groups.get(row[0]).items.get(row[1]).app.name;
        });
        ListListener rowListener = new ActionDispatcher(this, 0);
        adapter.listener = (item, v, pos) -> {
            int[] row = (int[]) item;
            // Header rows carry child -1 and do nothing when tapped.
            if (row[1] >= 0) {
                rowListener.onChildClick(row[0], row[1]);
            }
        };
        adapter.initList(rows);
        return root;
    }
}
