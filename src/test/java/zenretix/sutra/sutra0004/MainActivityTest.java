/*
 * Tests the main screen's menu: script switch, about screen and exit, each from a fresh launch
 * through AppRun. The script test reads the list's first title to tell which script is shown. It
 * also checks the stored preference and that a new launch shows the same script.
 */
package zenretix.sutra.sutra0004;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Main screen jobs: script switch, about and exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static Object firstTitle(MainActivity main) {
		return AppRun.bookList(main).getAdapter().getItem(0);
	}

	@Test
	public void scriptSwitchRebuildsListAndIsKeptForNextStart() {
		MainActivity main = AppRun.launch();

		// The negative button gives simplified titles and stores KEY_CHINESE as false.
		AppRun.chooseScript(main, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("【发行者】使用说明", firstTitle(main));
		assertFalse(main.getSharedPreferences("SUTRA0004", 0).getBoolean("KEY_CHINESE", true));
		// gChinese is static and outlives the activity, so it is reset before relaunching to show
		// that the new list comes from the stored preference.
		MainActivity.gChinese = true;
		assertEquals("【发行者】使用说明", firstTitle(AppRun.launch()));

		AppRun.chooseScript(main, DialogInterface.BUTTON_POSITIVE);
		assertEquals("【發行者】使用說明", firstTitle(main));
		assertEquals("【發行者】使用說明", firstTitle(AppRun.launch()));
	}

	@Test
	public void aboutReturnsToListByOkAndBack() {
		MainActivity main = AppRun.launch();

		AppRun.pick(main, R.string.menu_about);
		AuthorActivity author = AppRun.next(main, AuthorActivity.class);
		author.findViewById(R.id.vAuthorOK).performClick();
		assertTrue(author.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(author).getResultCode());

		AppRun.pick(main, R.string.menu_about);
		author = AppRun.next(main, AuthorActivity.class);
		// Back also ends the about screen with RESULT_OK.
		author.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(author.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(author).getResultCode());
		// Only the about screen closes; the list stays open.
		assertFalse(main.isFinishing());
	}

	@Test
	public void exitFinishesMain() {
		MainActivity main = AppRun.launch();
		AppRun.pick(main, R.string.menu_exit);
		assertTrue(main.isFinishing());
	}
}
