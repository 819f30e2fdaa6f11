/*
 * Hosts the widget design screen. It reads the WidgetInfo that intentFor packed and stores it in
 * the CommDesignViewModel together with a fresh random serial id. It then hands the view model's
 * data to the dispatchers behind the save and favorite buttons, and adds StyleEditorFragment under
 * the tag "design". intentFor and onCreate must agree on the "_widget_info" extra key, because the
 * activity reads back only what the factory wrote.
 */
package com.example.raccoon.dialogwidget.app.activity.design;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dalsatec.core.utils.ToastUtils;
import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.base.fragment.CommDesignViewModel;
import com.raccoon.comm.widget.sdk.FavoriteReporter;
import com.raccoon.comm.widget.sdk.WidgetInfo;

import java.util.UUID;

import unnamed.StyleEditorFragment;
import unnamed.TodoSaveClickDispatcher;
import unnamed.WidgetFavoriteClickDispatcher;

/** 设计页：StyleEditorFragment（tag "design"）逐行编辑一个小部件的样式 */
public class WidgetDesignActivity extends FragmentActivity {

    public CommDesignViewModel viewModel;
    public FavoriteReporter reporter;

    public static Intent intentFor(Context ctx, WidgetInfo info) {
        return new Intent(ctx, WidgetDesignActivity.class).putExtra("_widget_info", info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_design);
        viewModel = new ViewModelProvider(this).get(CommDesignViewModel.class);
        // getSerializableExtra returns null when the extra is missing, so an activity started
        // without intentFor leaves widgetInfo null.
        viewModel.data.widgetInfo = (WidgetInfo) getIntent().getSerializableExtra("_widget_info");
        viewModel.data.widgetSerialId = UUID.randomUUID().toString();
        reporter = new FavoriteReporter(this);
        findViewById(R.id.saveBtn).setOnClickListener(new TodoSaveClickDispatcher(8, this, viewModel.data));
        findViewById(R.id.favBtn).setOnClickListener(new WidgetFavoriteClickDispatcher(10, this, viewModel.data));
        // This runs only on a first start. After recreation the fragment manager restores the
        // "design" fragment by itself, and adding it again would stack a second copy in
        // designContainer.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.designContainer, new StyleEditorFragment(), "design").commitNow();
        }
    }

    public void toast(int resId) {
        ToastUtils.show(resId);
    }
}
