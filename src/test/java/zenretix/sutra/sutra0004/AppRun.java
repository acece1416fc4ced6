package zenretix.sutra.sutra0004;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test helper: starts the app as its launcher does and drives it as a user would. */
final class AppRun {
	private AppRun() {
	}

	/** Starts the activity that the manifest's launcher names. */
	static MainActivity launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertNotNull("no launcher activity", intent);
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	static ListView bookList(MainActivity main) {
		return (ListView) main.mLayoutMain.getChildAt(0);
	}

	/** Picks the options menu item that the activity built with this title. */
	static void pick(Activity activity, int titleId) {
		Menu menu = shadowOf(activity).getOptionsMenu();
		String title = activity.getString(titleId);
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (title.contentEquals(item.getTitle())) {
				activity.onOptionsItemSelected(item);
				return;
			}
		}
		throw new AssertionError("no menu item " + title);
	}

	/** Picks the script menu item and presses a button of the dialog that it opened. */
	static void chooseScript(MainActivity main, int button) {
		pick(main, R.string.menu_chinese);
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Builds the activity that {@code from} started for a result, with the intent it sent. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Taps a title in the list and opens the reader that it started. */
	static WebActivity openBook(MainActivity main, int pos) {
		bookList(main).performItemClick(null, pos, pos);
		return next(main, WebActivity.class);
	}
}
