/*
 * Nothing is asserted: the run prints every log file line by line, whether the AppBack, slow and
 * lock watcher threads are alive, and the themed context's density and dpi beside the app's own
 * density. The Discover tab is then read from the main activity's RecyclerView adapter, printing
 * each group and its widgets with short feature class names.
 */
package com.dalsatec.core;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsatec.core.utils.DalsatecHandler;
import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.BaseMainActivity;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragmentAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import unnamed.AppContext;

/**
 * The start (README): Robolectric creates the Application named in the manifest, as Android does,
 * and this prints what its start-up did, then opens the launcher screen and prints what it shows. Surefire leaves it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // The main looper, then the slow thread's looper, are drained so the start-up work queued
        // on each has run before anything is printed.
        shadowOf(getMainLooper()).idle();
        shadowOf(BaseApplication.slowThread.getLooper()).idle();
        // Logs sit in a log folder under the external cache when there is one, else the internal
        // cache.
        File cache = app.getExternalCacheDir() == null ? app.getCacheDir() : app.getExternalCacheDir();
        for (File f : new File(cache, "log").listFiles()) {
            System.out.println("log file " + f);
            Files.readAllLines(f.toPath()).forEach(l -> System.out.println("  " + l));
        }
        System.out.println("threads: " + BaseApplication.backThread.getName() + " alive=" + BaseApplication.backThread.isAlive()
                + ", " + BaseApplication.slowThread.getName() + " alive=" + BaseApplication.slowThread.isAlive()
                + ", " + DalsatecHandler.lockWatcher.getName() + " alive=" + DalsatecHandler.lockWatcher.isAlive());
        System.out.println("themed context density " + AppContext.themedContext.getResources().getDisplayMetrics().density
                + " (" + AppContext.themedContext.getResources().getDisplayMetrics().densityDpi + " dpi), app density "
                + app.getResources().getDisplayMetrics().density);
    
        BaseMainActivity main = Robolectric.buildActivity(BaseMainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        System.out.println("launcher " + main.getClass().getSimpleName() + ", Discover tab:");
        for (DiscoverFragmentAdapter.GroupBean group : ((DiscoverFragmentAdapter) list.getAdapter()).groups) {
            System.out.println("  " + group.name);
            // The regex strips each dotted package prefix, so a.b.CFeature prints as CFeature.
            group.widgets.forEach(w -> System.out.println("    " + w.name + " " + String.join(", ", w.features).replaceAll("[\\w.]*\\.", "")));
        }
    }
}
