/*
 * Flattens the groups into one row list for a RecyclerView. Each GroupBean becomes a header row,
 * followed by its WidgetPreviewBean rows unless the group is collapsed. rows is derived from
 * groups and rebuilt by buildRows whenever a collapse flag changes. View type, binding and item
 * count all read rows. A header click toggles collapse; a preview click opens the design screen
 * through the fragment's launcher.
 */
package com.example.raccoon.dialogwidget.app.activity.main.discover;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverMoreWidgetAdapter.WidgetPreviewBean;
import com.raccoon.comm.widget.sdk.WidgetInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.DiscoverClickDispatcher;
import unnamed.DiscoverMoreClickDispatcher;

/** 发现页列表：每组一个标题行，组未折叠时跟着它的小部件预览 */
public class DiscoverFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static class GroupBean {
        public String name;
        public List<WidgetPreviewBean> widgets;
        /**
         * A boolean field starts false, so every group opens expanded.
         */
        public boolean collapsed;
    }

    public final DiscoverFragment fragment;
    public final List<GroupBean> groups;
    /**
     * Holds GroupBean and WidgetPreviewBean objects in display order. For group A with 2 widgets
     * and collapsed group B with 3, rows is [A, a1, a2, B], so the count is 4.
     */
    private final List<Object> rows = new ArrayList<>();

    public DiscoverFragmentAdapter(DiscoverFragment fragment, List<GroupBean> groups) {
        this.fragment = fragment;
        this.groups = groups;
        buildRows();
    }

    private void buildRows() {
        rows.clear();
        for (GroupBean group : groups) {
            rows.add(group);
            if (!group.collapsed) {
                rows.addAll(group.widgets);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 0 marks a header and 1 a preview. onCreateViewHolder picks the layout by the same two
        // numbers.
        return rows.get(position) instanceof GroupBean ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_discover_group : R.layout.item_discover_preview;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        // Both row layouts must contain a TextView with id nameTv, because the lookup happens
        // before the row type is checked.
        TextView nameTv = holder.itemView.findViewById(R.id.nameTv);
        if (row instanceof GroupBean) {
            GroupBean group = (GroupBean) row;
            nameTv.setText(group.name);
            // A new listener is set on every bind, replacing the one a recycled row carried from
            // its previous position.
            holder.itemView.setOnClickListener(new DiscoverMoreClickDispatcher(3, this, group));
        } else {
            WidgetPreviewBean bean = (WidgetPreviewBean) row;
            nameTv.setText(bean.name);
            holder.itemView.setOnClickListener(new DiscoverClickDispatcher(4, this, bean));
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public static void onPreviewClick(DiscoverFragmentAdapter a, WidgetPreviewBean b, View v) {
        a.fragment.designLauncher.launch(WidgetDesignActivity.intentFor(v.getContext(), new WidgetInfo(b.name, b.features, b.fontSize)));
    }

    public static void onGroupClick(DiscoverFragmentAdapter a, GroupBean g, View v) {
        // Flips the group, rebuilds rows, then redraws the whole list. A full refresh is needed
        // because every row after the group shifts by the group's widget count, for example 3
        // positions for B.
        g.collapsed = !g.collapsed;
        a.buildRows();
        a.notifyDataSetChanged();
    }
}
