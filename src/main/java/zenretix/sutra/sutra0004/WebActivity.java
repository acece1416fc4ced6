/*
 * Shows one chapter page from the bundled HTML assets in a WebView. The page is chosen by the
 * launching intent's "Pos" extra and by MainActivity.gChinese, and sits under a row of Prev,
 * Return and Next buttons. The font size is read from shared preferences at creation and saved
 * again when FontSizeActivity returns a different value. The options menu saves and restores a
 * reading position for each chapter as a percentage of the scrollable height. The button, the back
 * key and the menu's return item each finish with RESULT_OK and hand back the launching intent.
 */
package zenretix.sutra.sutra0004;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.Locale;

public class WebActivity extends Activity {

	Context				mThisContext;
	Button				mButtonReturn, mButtonPrev, mButtonNext;
	Intent				mIntent, mIntentFont;
	/**
	 * Chapter index from the "Pos" extra. Values 1 to 8 pick a chapter page, and any other value,
	 * including the default 0 when the extra is absent, picks the 0000 page. It also forms the
	 * bookmark key.
	 */
	int					mPos;
	WebView				mWebView;
	String				mStrURL;
	/**
	 * Last bookmark as a percentage of the scrollable range, read from or written to preferences
	 * in onOptionsItemSelected.
	 */
	double				mBookmark;

	/**
	 * Menu item ids, used both when adding items and when dispatching them.
	 */
	static final int	ID_BOOKMARK	= 0;
	static final int	ID_GOTOMARK	= 1;
	static final int	ID_FONTSIZE	= 2;
	static final int	ID_RETURN	= 3;

	/**
	 * Static, so every instance of this activity shares one value. It is kept equal to the
	 * "KEY_FONTSIZE" preference and passed to FontSizeActivity as its starting value.
	 */
	static int			gFontSize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mThisContext = this;

		LinearLayout llayout = new LinearLayout(this);
		llayout.setOrientation(LinearLayout.VERTICAL);
		setContentView(llayout);

		mIntent = getIntent();
		mPos = mIntent.getIntExtra("Pos", 0);

		// When gChinese is false the pages come from the sutra00041 set, otherwise from the
		// sutra00040 set, with the same position mapping in both.
		if (!MainActivity.gChinese) {
			switch (mPos) {
				case 1:
					mStrURL = "file:///android_asset/sutra00041001.html";
					break;
				case 2:
					mStrURL = "file:///android_asset/sutra00041002.html";
					break;
				case 3:
					mStrURL = "file:///android_asset/sutra00041003.html";
					break;
				case 4:
					mStrURL = "file:///android_asset/sutra00041004.html";
					break;
				case 5:
					mStrURL = "file:///android_asset/sutra00041005.html";
					break;
				case 6:
					mStrURL = "file:///android_asset/sutra00041006.html";
					break;
				case 7:
					mStrURL = "file:///android_asset/sutra00041007.html";
					break;
				case 8:
					mStrURL = "file:///android_asset/sutra00041008.html";
					break;
				default:
					mStrURL = "file:///android_asset/sutra00041000.html";
					break;
			}
		} else {
			switch (mPos) {
				case 1:
					mStrURL = "file:///android_asset/sutra00040001.html";
					break;
				case 2:
					mStrURL = "file:///android_asset/sutra00040002.html";
					break;
				case 3:
					mStrURL = "file:///android_asset/sutra00040003.html";
					break;
				case 4:
					mStrURL = "file:///android_asset/sutra00040004.html";
					break;
				case 5:
					mStrURL = "file:///android_asset/sutra00040005.html";
					break;
				case 6:
					mStrURL = "file:///android_asset/sutra00040006.html";
					break;
				case 7:
					mStrURL = "file:///android_asset/sutra00040007.html";
					break;
				case 8:
					mStrURL = "file:///android_asset/sutra00040008.html";
					break;
				default:
					mStrURL = "file:///android_asset/sutra00040000.html";
					break;
			}
		}

		LinearLayout control_layout = new LinearLayout(this);
		control_layout.setOrientation(LinearLayout.HORIZONTAL);
		control_layout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);

		mButtonReturn = new Button(this);
		mButtonReturn.setText(getString(R.string.menu_return));
		mButtonPrev = new Button(this);
		mButtonPrev.setText(getString(R.string.menu_backward));
		mButtonNext = new Button(this);
		mButtonNext.setText(getString(R.string.menu_forward));

		control_layout.addView(mButtonPrev);
		control_layout.addView(mButtonReturn);
		control_layout.addView(mButtonNext);

		mWebView = new WebView(this);
		// A plain WebViewClient keeps link navigation inside this WebView, so its own history is
		// what the Prev and Next buttons walk.
		mWebView.setWebViewClient(new WebViewClient());

		// get font size information
		SharedPreferences sharedPreferences = getApplication().getSharedPreferences(MainActivity.PREFERENCE_NAME, MODE_PRIVATE);
		// Falls back to 16 when no size has been saved yet.
		gFontSize = sharedPreferences.getInt("KEY_FONTSIZE", 16);

		WebSettings websetting = mWebView.getSettings();
		// The size is set before loadUrl so the first render already uses it.
		websetting.setDefaultFontSize(gFontSize);

		mWebView.loadUrl(mStrURL);

		llayout.addView(control_layout);
		llayout.addView(mWebView);

		mButtonReturn.setOnClickListener(new ButtonReturnListener());
		mButtonPrev.setOnClickListener(new ButtonPrevListener());
		mButtonNext.setOnClickListener(new ButtonNextListener());

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Returning true consumes the back key, so it closes the activity instead of
				// stepping back through WebView history.
				setResult(RESULT_OK, mIntent);
				finish();
				return true;
			default:
				return super.onKeyDown(keyCode, event);
		}
	}

	class ButtonReturnListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			setResult(RESULT_OK, mIntent);
			finish();
		}
	}

	class ButtonPrevListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			mWebView.goBack();
		}
	}

	class ButtonNextListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			mWebView.goForward();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, ID_BOOKMARK, 0, getString(R.string.menu_bookmark));
		menu.add(Menu.NONE, ID_GOTOMARK, 1, getString(R.string.menu_goto));
		menu.add(Menu.NONE, ID_FONTSIZE, 2, getString(R.string.menu_size));
		menu.add(Menu.NONE, ID_RETURN, 3, getString(R.string.menu_return));
		// Items appear in the order bookmark, goto, font size, return, set by their order
		// arguments.
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		int menu_id = menuItem.getItemId();
		SharedPreferences sharedPreferences = getApplication().getSharedPreferences(MainActivity.PREFERENCE_NAME, MODE_PRIVATE);

		switch (menu_id) {
			case ID_GOTOMARK: {
				// A null Locale means no localization is applied, so mPos 3 always gives
				// "Book0003", the same key the bookmark branch writes.
				String bookkey = String.format((Locale) null, "Book%04d", mPos);
				mBookmark = sharedPreferences.getFloat(bookkey, 0.0f);
				// Reverses the saved percentage against the current scrollable range, in screen
				// pixels. With 25.0 and a range of 2000 this gives 500. Before any bookmark exists,
				// the default 0.0 scrolls to the top.
				double scrollY = mBookmark * (mWebView.getContentHeight() * getResources().getDisplayMetrics().density - mWebView.getHeight()) / 100.0;
				mWebView.scrollTo(0, (int) scrollY);
			}
				break;

			case ID_FONTSIZE:
				mIntentFont = new Intent(getApplicationContext(), FontSizeActivity.class);
				mIntentFont.putExtra("FontSize", gFontSize);
				// Request code 1, which onActivityResult does not check.
				startActivityForResult(mIntentFont, 1);
				break;

			case ID_RETURN:
				setResult(RESULT_OK, mIntent);
				finish();
				break;

			// Any unrecognised item id also saves a bookmark, because default shares this branch.
			case ID_BOOKMARK:
			default:
				String bookkey = String.format((Locale) null, "Book%04d", mPos);
				// Stores the scroll position as a percentage of the scrollable range, so the
				// bookmark survives a font size change. The content height comes in CSS pixels and
				// is scaled by the screen density to the pixels of scrollY and the view height. For
				// example, scrollY 500 with content height 3000 and view height 1000 at density 1
				// gives 500 * 100 / 2000 = 25.0.
				mBookmark = mWebView.getScrollY() * 100.0 / (mWebView.getContentHeight() * getResources().getDisplayMetrics().density - mWebView.getHeight());
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putFloat(bookkey, (float) mBookmark);
				editor.apply();
				break;
		}
		// Every item is reported as handled, including unrecognised ids.
		return true;
	}

	@Override
	public void onActivityResult(int reqcode, int result, Intent intent_return) {
		// Any result other than a cancel is read as a font size, with 16 used if the extra is
		// absent.
		if (result != Activity.RESULT_CANCELED) {
			int fsize = intent_return.getIntExtra("FontSize", 16);
			// Preferences and the WebView settings are only written when the size actually
			// changed. The static field, the saved preference and the open page's default size
			// then all hold the new value.
			if (gFontSize != fsize) {
				gFontSize = fsize;

				SharedPreferences sharedPreferences = getApplication().getSharedPreferences(MainActivity.PREFERENCE_NAME, MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putInt("KEY_FONTSIZE", gFontSize);
				editor.apply();

				WebSettings websetting = mWebView.getSettings();
				websetting.setDefaultFontSize(gFontSize);
			}
		}
	}
}
