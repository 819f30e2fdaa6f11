/*
 * Collects small static helpers for building remote views, handling strings, releasing resources,
 * logging, registering a font-size feature and checking VIP status. It also acts as a dialog click
 * listener whose kind chooses a handler. Those handlers need no target: several forward to static
 * handlers, and kinds 12 to 15 only dismiss the dialog. The static helpers share no state with the
 * listener.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.View;

import com.raccoon.comm.widget.global.dialog.AddWgtStepVivoDialog;
import com.raccoon.comm.widget.global.dialog.CommAlertDialog;
import com.raccoon.comm.widget.global.feature.AbsCommLaunchFeature;
import com.raccoon.comm.widget.global.feature.CommFontSizeFeature;
import com.raccoon.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.raccoon.comm.widget.global.remoteviews.rview.RVImageView;
import com.raccoon.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.raccoon.comm.widget.global.remoteviews.rview.RVTextView;
import com.raccoon.jni.RaccoonComm;
import com.raccoon.widget.check.in.fragment.CheckInDetailFragment;
import com.raccoon.widget.interesting.fragment.HotWordManageFragment;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

/** Static helpers plus a dialog click listener dispatching on a tag. */
public final class WidgetHelper implements CommAlertDialog.CommAlertDialogClickListener{
    public final int kind;

    public WidgetHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Stores the given layout in the map under key and returns a new image view built from ctx and
     * id; the returned view is not the one stored.
     */
    public static RVImageView putLayoutAndCreateImage(HashMap map, Integer key, RVFrameLayout value, RemoteContext ctx, int id) {
        map.put(key, value);
        return new RVImageView(ctx, id);
    }

    public static RVImageView putTextAndCreateImage(HashMap map, Integer key, RVTextView value, RemoteContext ctx, int id) {
        map.put(key, value);
        return new RVImageView(ctx, id);
    }

    /**
     * Stores the value under the boxed id but builds the returned text view with id2, so the two
     * ids can differ.
     */
    public static RVTextView putTextView(int id, HashMap map, RVTextView value, RemoteContext ctx, int id2) {
        map.put(id, value);
        return new RVTextView(ctx, id2);
    }

    /**
     * Passes the character at index to the function and returns its result as it is. An index
     * outside the sequence throws IndexOutOfBoundsException.
     */
    public static Object applyToCharAt(CharSequence value, int index, Function1 func) {
        return func.invoke(value.charAt(index));
    }

    public static String concat(String text, String suffix) {
        return text + suffix;
    }

    /**
     * Changes the caller's builder, so text appended by earlier calls stays at the front of each
     * returned string.
     */
    public static String appendAndToString(StringBuilder sb, String prefix, char ch) {
        sb.append(prefix).append(ch);
        return sb.toString();
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * Sets an empty Intent as the click target, so clicks on the layout are taken but do nothing
     * specific.
     */
    public static void setDummyClickListener(RVLinearLayout layout) {
        layout.setOnClickListener(new Intent());
    }

    /**
     * Releases the resource in the way its type requires: close, pool shutdown, recycle or
     * release. A null resource matches none of the type checks and ends in the
     * IllegalArgumentException.
     */
    public static void closeResource(AutoCloseable resource) throws Exception {
        if (resource instanceof AutoCloseable) {
            resource.close();
        }
        else if (resource instanceof ExecutorService) {
            ExecutorService pool = (ExecutorService) resource;
            // avoid calling shutdown() or shutdownNow() on common pool
            if (pool != ForkJoinPool.commonPool()) {
                boolean terminated = pool.isTerminated();
                if (!terminated) {
                    pool.shutdown();
                    boolean interrupted = false;
                    while (!terminated) {
                        try {
                            terminated = pool.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            // The first interrupt forces shutdownNow and later ones are ignored.
                            // The thread's interrupt flag is set again after waiting, so callers
                            // still see the interruption.
                            if (!interrupted) {
                                pool.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
        else if (resource instanceof TypedArray) {
            ((TypedArray) resource).recycle();
        }
        else if (resource instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) resource).release();
        }
        else if (resource instanceof MediaDrm) {
            ((MediaDrm) resource).release();
        }
        else {
            throw new IllegalArgumentException();
        }
    }

    public static void logError(String prefix, String tag, Throwable ex) {
        // The message is the prefix directly followed by the throwable's toString, logged at error
        // level under tag.
        Log.e(tag, new StringBuilder(prefix).append(ex).toString());
    }

    /**
     * Adds a CommFontSizeFeature built from value, min, max and step, then calls build on the same
     * builder.
     */
    public static void addFontSizeFeature(boolean value, int min, int max, int step, FeatureRegistry.Builder builder) {
        builder.addFeature(new CommFontSizeFeature(value, min, max, step));
        builder.build();
    }

    public static boolean isVip(Context ctx) {
        // Delegates the check to the native validVip call with a VipCheckCallback created from the
        // context and code 12.
        return RaccoonComm.validVip(new VipCheckCallback(ctx, 12));
    }

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        // Kinds 12 to 15 only dismiss the dialog, and any kind not listed, such as 1, goes to the
        // hot-word handler.
        switch (kind) {
            case 0:
                AbsCommLaunchFeature.onDialogCancelClick(dialog, view);
                return;
            case 2:
                AddWgtStepVivoDialog.onConfirmClick(dialog, view);
                return;
            case 10:
                CheckInDetailFragment.SettingsFragment.onDialogClick(dialog, view);
                return;
            case 12: {
                dialog.dismiss();
                return;
            }
            case 13: {
                dialog.dismiss();
                return;
            }
            case 14: {
                dialog.dismiss();
                return;
            }
            case 15: {
                dialog.dismiss();
                return;
            }
            default:
                HotWordManageFragment.onDialogClick(dialog, view);
                return;
        }
    }
}
