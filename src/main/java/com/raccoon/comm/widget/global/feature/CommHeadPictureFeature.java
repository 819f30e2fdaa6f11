/*
 * Shows the images in the app's head_picture folder as a horizontal row of 160 by 160 pixel
 * thumbnails. Item clicks go through an ActionDispatcher bound to this feature. selectPicture
 * stores the chosen file's absolute path under "head_picture".
 */
package com.raccoon.comm.widget.global.feature;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ActionDispatcher;
import unnamed.BaseFeature;
import unnamed.BaseItemAdapter;

/** 头像：从已添加的图片（filesDir/head_picture）里选一张 */
public class CommHeadPictureFeature extends BaseFeature {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        RecyclerView pictureList = new RecyclerView(getContext());
        pictureList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        BaseItemAdapter adapter = new BaseItemAdapter() {
            @Override
            public View createItemView(ViewGroup parent) {
                ImageView cell = new ImageView(parent.getContext());
                cell.setLayoutParams(new ViewGroup.LayoutParams(160, 160));
                return cell;
            }

            @Override
            public void bindItem(View view, Object item, int position) {
                ((ImageView) view).setImageBitmap(BitmapFactory.decodeFile(((File) item).getPath()));
            }
        };
        adapter.listener = new ActionDispatcher(this, 6)::onItemClick;
        // listFiles returns null when the folder is missing or cannot be read, and that becomes an
        // empty list; file order is whatever the file system returns.
        File[] files = new File(getContext().getFilesDir(), "head_picture").listFiles();
        // Arrays.asList is fixed-size, so it is copied into an ArrayList.
        adapter.initList(new ArrayList<>(Arrays.asList(files == null ? new File[0] : files)));
        pictureList.setAdapter(adapter);
        return pictureList;
    }

    public void selectPicture(File file) {
        notifyStyle("head_picture", file.getAbsolutePath());
    }
}
