/*
 * Keeps an editable list of hot words backed by the hot_word preferences file, where the words key
 * holds all words joined by line breaks. The constructor loads that text into items, each row
 * shows one word with an edit icon, and the static edit handler rewrites a word in a dialog and
 * then calls save. save writes every item back as one text and redraws the whole list.
 */
package com.raccoon.widget.interesting.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.HotWordItem;
import unnamed.TodoSaveClickDispatcher;

/** 热词，存在 prefs "hot_word"/"words"，每行一个 */
public class HotWordManageAdapter extends RecyclerView.Adapter<HotWordManageAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView wordTv;
        public final ImageView editIv;

        ViewHolder(View view) {
            super(view);
            wordTv = view.findViewById(R.id.titleTv);
            editIv = view.findViewById(R.id.deleteIv);
            // The layout's deleteIv image is reused as the edit button by swapping its picture to
            // the platform edit icon.
            editIv.setImageResource(android.R.drawable.ic_menu_edit);
        }

        /**
         * The item is changed in place, so the list keeps its order and save only has to serialize
         * items again.
         */
        public static void onEditClick(HotWordManageAdapter a, HotWordItem item, View v) {
            CommAlertDialog dialog = new CommAlertDialog(v.getContext(), true).showEditText(true);
            dialog.getEditText().setText(item.word);
            dialog.setSecondlyBtn(R.string.done, (d, view) -> {
                item.word = d.getEditText().getText().toString();
                a.save();
                d.dismiss();
            }).show();
        }
    }

    public final List<HotWordItem> items = new ArrayList<>();
    private final SharedPreferences prefs;

    public HotWordManageAdapter(Context context) {
        prefs = context.getSharedPreferences("hot_word", Context.MODE_PRIVATE);
        // An empty or missing value splits into a single empty string, which the isEmpty check
        // drops, so a fresh file gives an empty list; for example a, a blank line and b yield just
        // a and b.
        for (String word : prefs.getString("words", "").split("\n")) {
            HotWordItem item = new HotWordItem();
            item.word = word;
            if (!word.isEmpty()) {
                items.add(item);
            }
        }
    }

    public void save() {
        List<String> words = new ArrayList<>();
        items.forEach(item -> words.add(item.word));
        prefs.edit().putString("words", String.join("\n", words)).apply();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.wordTv.setText(items.get(position).word);
        holder.editIv.setOnClickListener(new TodoSaveClickDispatcher(5, this, items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
