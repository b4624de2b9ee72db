/*
 * Robolectric helpers shared by the screen tests. start builds and sets up an activity, then idles
 * the main looper so that posted work such as list layout has run. row, texts and text read views
 * back from a RecyclerView or a parent view. next follows the last intent an activity started, and
 * currentPage finds the ViewPager child whose left edge matches the pager's scroll offset.
 */
package com.elytelabs.statusquotes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Starts screens as the app does and reads what they show. */
final class Screens {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, postCreate and resume, and makes it
        // visible.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the screen that the activity asked for last. */
    static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // asSubclass throws ClassCastException when the started component is not an Activity; the
        // intent is passed on so the new screen sees its extras.
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // so a row off screen or before layout ends in a NullPointerException here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> texts(Activity activity, int listId, int textId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> texts = new ArrayList<>();
        // Every adapter position is read, so all items must be laid out at once; a list longer
        // than the screen fails inside row().
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(activity, listId, i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The pager's page that is on screen. */
    static View currentPage(Activity activity) {
        idle();
        ViewPager pager = activity.findViewById(R.id.quote_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A page is on screen when its left edge equals the pager's horizontal scroll. With
            // pages 1080 wide and no margin, for example, the third page and the scroll are both
            // at 2160.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page on screen");
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
