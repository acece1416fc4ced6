/*
 * Opens books from the list and checks the reader: which asset page it loads in each script, its
 * history buttons, the three ways back with their result, and the bookmark. Robolectric's WebView
 * loads and renders nothing. So history is pushed by hand, and a shadow supplies a page height for
 * the scroll test.
 */
package zenretix.sutra.sutra0004;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.WebView;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** Reader jobs: open a book, its buttons and return, and the bookmark. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

	/** Robolectric's WebView renders nothing; this gives the page a height, as a renderer would. */
	@Implements(WebView.class)
	public static class ShadowRenderedWebView extends ShadowWebView {
		/**
		 * Registered only for the bookmark test through its Config annotation.
		 */
		@Implementation
		protected int getContentHeight() {
			return 3000;
		}
	}

	private static void openEveryBook(boolean traditional) throws Exception {
		MainActivity main = AppRun.launch();
		if (!traditional) {
			AppRun.chooseScript(main, DialogInterface.BUTTON_NEGATIVE);
		}
		for (int pos = 0; pos < 9; pos++) {
			WebActivity web = AppRun.openBook(main, pos);
			// The digit after the app prefix is 0 for traditional and 1 for simplified, followed
			// by 00 and the position; position 3 in simplified gives sutra00041003.html.
			String page = "sutra0004" + (traditional ? 0 : 1) + "00" + pos + ".html";
			assertEquals("file:///android_asset/" + page, shadowOf(web.mWebView).getLastLoadedUrl());
			try (InputStream in = web.getAssets().open(page)) {
				String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				// The page must contain the list's title at the same position, so list order and
				// asset order stay in step.
				assertTrue(page, html.contains((String) AppRun.bookList(main).getAdapter().getItem(pos)));
			}
		}
	}

	@Test
	public void openBookLoadsItsPageInEachScript() throws Exception {
		openEveryBook(true);
		openEveryBook(false);
	}

	@Test
	public void buttonsWalkHistoryAndReturnFinishes() {
		MainActivity main = AppRun.launch();
		WebActivity web = AppRun.openBook(main, 3);
		String first = "file:///android_asset/sutra00040003.html";
		// Two entries give the buttons a back and a forward step to take.
		shadowOf(web.mWebView).pushEntryToHistory(first);
		shadowOf(web.mWebView).pushEntryToHistory(first + "#next");

		web.mButtonPrev.performClick();
		// Prev steps back one entry, and Next then steps forward again.
		assertEquals(first, web.mWebView.getOriginalUrl());
		web.mButtonNext.performClick();
		assertEquals(first + "#next", web.mWebView.getOriginalUrl());

		web.mButtonReturn.performClick();
		assertReturned(web);

		web = AppRun.openBook(main, 3);
		web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertReturned(web);

		web = AppRun.openBook(main, 3);
		AppRun.pick(web, R.string.menu_return);
		assertReturned(web);
	}

	private static void assertReturned(WebActivity web) {
		assertTrue(web.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
		// The result is the same intent that started the reader, carrying back position 3.
		assertSame(web.getIntent(), shadowOf(web).getResultIntent());
		assertEquals(3, shadowOf(web).getResultIntent().getIntExtra("Pos", -1));
	}

	@Test
	@Config(shadows = ShadowRenderedWebView.class, qualifiers = "xhdpi")
	public void bookmarkSavesAndRestoresScrollPosition() {
		WebActivity web = AppRun.openBook(AppRun.launch(), 5);
		// At xhdpi's density 2, the page's 3000 CSS pixels take 6000 screen pixels.
		int range = 6000 - web.mWebView.getHeight();
		web.mWebView.scrollTo(0, 600);

		AppRun.pick(web, R.string.menu_bookmark);
		float saved = web.getSharedPreferences("SUTRA0004", 0).getFloat("Book0005", -1);
		// The bookmark is stored under Book0005 as a percentage of the range; with a view height
		// of 1000 the range is 5000, so 600 saves 12.0.
		assertEquals(600 * 100.0 / range, saved, 0.01);

		web.mWebView.scrollTo(0, 0);
		AppRun.pick(web, R.string.menu_goto);
		// Goto turns the percentage back into pixels, and the tolerance of 1 allows for rounding.
		assertEquals(600, web.mWebView.getScrollY(), 1);
	}
}
