/*
 * Holds the helpers the other tests import statically, plus one test that checks the screen
 * layout. launch() builds the activity and returns it, idle() runs the work queued on the main
 * looper, and nativeCalls() collects the messages logged under "cocos2dcpp". Robolectric state
 * such as ShadowLog is read by tag, so every helper works on whatever the current test has done so
 * far.
 */
package com.cylara.PopingStarsMania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric launches PopingStarsMania as Android would (create, start, resume) and
 * prints what its screen holds. Run it alone with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	static PopingStarsMania launch() {
		// setup() also runs postCreate and makes the activity visible, so its views are laid out
		// and have sizes when it is returned.
		return Robolectric.buildActivity(PopingStarsMania.class).setup().get();
	}

	/** Runs what the activity's handlers have been asked to do. */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What the game's native library heard, one call each, in order. */
	static List<String> nativeCalls() {
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("cocos2dcpp")) {
			calls.add(item.msg);
		}
		return calls;
	}

	/**
	 * Prints one line per view, depth first, two more spaces of indent per level: class name,
	 * left,top, then width x height, and "hidden" for any view that is not VISIBLE.
	 */
	static void print(View view, String indent) {
		System.out.println(indent + view.getClass().getSimpleName() + " " + view.getLeft() + "," + view.getTop()
				+ " " + view.getWidth() + "x" + view.getHeight() + (view.getVisibility() == View.VISIBLE ? "" : " hidden"));
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}

	@Test
	public void start() {
		// Sends log lines to the console, so the stubs' logs appear beside the printed tree.
		ShadowLog.stream = System.out;
		PopingStarsMania activity = launch();
		ViewGroup content = activity.findViewById(android.R.id.content);
		print(content, "");

		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// The content holds the game view first and the banner's bottom-gravity LinearLayout
		// second.
		LinearLayout layout = (LinearLayout) content.getChildAt(1);
		assertEquals(Gravity.BOTTOM, layout.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
		assertEquals(PopingStarsMania.adView, layout.getChildAt(0));
		// The banner's bottom equals the content height, so it sits on the bottom edge.
		assertEquals(content.getHeight(), PopingStarsMania.adView.getBottom());
		assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
	}
}
