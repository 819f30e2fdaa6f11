/*
 * Check-in detail screen plus a nested settings fragment that exports a check-in's name and days
 * to the clipboard as JSON. Export builds a CheckInData from the fragment arguments and runs the
 * mapping step on the IO scheduler. It then copies the resulting string and shows a toast on the
 * main thread.
 */
package com.raccoon.widget.check.in.fragment;

import android.os.Bundle;
import android.util.JsonWriter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dalsatec.core.utils.ToastUtils;
import com.example.raccoon.dialogwidget.R;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import unnamed.ActionDispatcher;
import unnamed.ApiResult;
import unnamed.CheckInData;
import unnamed.ClipboardUtils;
import unnamed.ResponseActionHandler;
import unnamed.RxSchedulers;

/** 打卡详情 */
public class CheckInDetailFragment extends Fragment {

    /** A check-in reply: its body when the server accepted it, else the error. */
    public static Object mapResponse(ApiResult r) {
        return new ResponseActionHandler(0).apply(r);
    }

    /** 打卡设置：导出为 JSON（args "name", "days"） */
    public static class SettingsFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.fragment_check_in_settings, container, false);
            root.findViewById(R.id.export_btn).setOnClickListener(v -> {
                CheckInData data = new CheckInData();
                // requireArguments throws IllegalStateException if the fragment has no arguments.
                // A missing "days" array comes back as null, and the for-each loop then throws
                // NullPointerException.
                data.name = requireArguments().getString("name");
                data.days = new ArrayList<>();
                for (long day : requireArguments().getLongArray("days")) {
                    data.days.add(day);
                }
                // The mapped value must be a String, because the main-thread callback casts it
                // before copying.
                Observable.just(data).subscribeOn(RxSchedulers.ioScheduler).map(new ActionDispatcher(this, 4))
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(json -> {
                            // This runs after the background step, so the fragment must still be
                            // attached or requireContext throws IllegalStateException.
                            ClipboardUtils.copyText(requireContext(), (String) json);
                            ToastUtils.show(R.string.copied);
                        });
            });
            return root;
        }

        public static Object transformCheckInData(SettingsFragment f, CheckInData d) throws IOException {
            // Writes compact JSON; for example, name "Run" with days 3 and 7 gives
            // {"name":"Run","days":[3,7]}.
            StringWriter out = new StringWriter();
            JsonWriter json = new JsonWriter(out);
            json.beginObject().name("name").value(d.name).name("days").beginArray();
            for (Long day : d.days) {
                json.value(day);
            }
            // Both containers are closed before close(), so the document is complete;
            // JsonWriter.close throws IOException when it is not.
            json.endArray().endObject().close();
            return out.toString();
        }

        public static void onDialogClick(CommAlertDialog d, View v) {
            d.dismiss();
        }
    }
}
