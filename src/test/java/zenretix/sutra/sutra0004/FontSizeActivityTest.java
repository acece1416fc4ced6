/*
 * Drives the reader's font size screen the way a user reaches it: launch, open the third title,
 * pick the size menu item, then build the screen from the intent the reader sent. Each test hands
 * the screen's result code and intent back to the reader through answer, so the reader's own
 * result handling decides what is saved and applied. The cases cover a preset with OK, the
 * slider's lower clamp, Cancel and Back, and which preset is checked for an incoming size.
 */
package zenretix.sutra.sutra0004;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Font size job: the reader's size screen, its presets, slider, OK, Cancel and Back. */
@RunWith(RobolectricTestRunner.class)
public class FontSizeActivityTest {

	/**
	 * Set by openSizeScreen and read by answer, so answer only works after openSizeScreen in the
	 * same test.
	 */
	private WebActivity mReader;
	private Intent mSent;

	private FontSizeActivity openSizeScreen() {
		mReader = AppRun.openBook(AppRun.launch(), 2);
		AppRun.pick(mReader, R.string.menu_size);
		// Peek leaves the request queued; AppRun.next then takes it, so swapping these two lines
		// would leave nothing to read.
		mSent = shadowOf(mReader).peekNextStartedActivityForResult().intent;
		return AppRun.next(mReader, FontSizeActivity.class);
	}

	private void answer(FontSizeActivity size) {
		// The screen must have closed before its result is passed on.
		assertTrue(size.isFinishing());
		// Delivers the result to the reader with its original request intent, as the system would
		// when the size screen closes.
		shadowOf(mReader).receiveResult(mSent, shadowOf(size).getResultCode(), shadowOf(size).getResultIntent());
	}

	/**
	 * Reads the size the WebView actually uses, not the stored preference.
	 */
	private static int readerSize(WebActivity reader) {
		return reader.mWebView.getSettings().getDefaultFontSize();
	}

	@Test
	public void presetOkIsSavedAppliedAndKept() {
		FontSizeActivity size = openSizeScreen();
		// With nothing saved yet, the reader sends 16 as the current size.
		assertEquals(16, mSent.getIntExtra("FontSize", -1));
		size.findViewById(R.id.vRadioXLarge).performClick();
		size.findViewById(R.id.vButtonOK).performClick();
		answer(size);

		// Checks the saved value, the open reader, and a reader from a fresh launch, which shows
		// that a new reader reads the saved size.
		assertEquals(24, mReader.getSharedPreferences("SUTRA0004", 0).getInt("KEY_FONTSIZE", -1));
		assertEquals(24, readerSize(mReader));
		WebActivity later = AppRun.openBook(AppRun.launch(), 4);
		assertEquals(24, readerSize(later));
	}

	@Test
	public void okClampsSliderValueUnderEight() {
		FontSizeActivity size = openSizeScreen();
		SeekBar slider = size.findViewById(R.id.vSeekBar);
		// No drag is simulated, so the release callback is called by hand, as a user's release
		// would.
		slider.setProgress(3);
		shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
		size.findViewById(R.id.vButtonOK).performClick();
		answer(size);
		// Slider progress 3 ends as size 8 after OK.
		assertEquals(8, readerSize(mReader));
	}

	@Test
	public void cancelAndBackChangeNothing() {
		FontSizeActivity size = openSizeScreen();
		size.findViewById(R.id.vRadioZCup).performClick();
		size.findViewById(R.id.vButtonCancel).performClick();
		// Cancel reports RESULT_CANCELED even after the 36 preset was chosen.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(size).getResultCode());
		answer(size);
		assertEquals(16, readerSize(mReader));

		size = openSizeScreen();
		size.findViewById(R.id.vRadioSmall).performClick();
		size.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Activity.RESULT_CANCELED, shadowOf(size).getResultCode());
		answer(size);
		assertEquals(16, readerSize(mReader));
		// Neither Cancel nor Back wrote a size.
		assertFalse(mReader.getSharedPreferences("SUTRA0004", 0).contains("KEY_FONTSIZE"));
	}

	@Test
	public void openingChecksThePresetOfTheGivenSize() {
		// Each pair holds an incoming size and the button expected to be checked for it.
		int[][] cases = { { 12, R.id.vRadioSmall }, { 18, R.id.vRadioLarge }, { 24, R.id.vRadioXLarge },
				{ 36, R.id.vRadioZCup }, { 20, R.id.vRadioMedium } };
		for (int[] c : cases) {
			Intent intent = new Intent().putExtra("FontSize", c[0]);
			// Built straight from an intent rather than through the reader, so any size can be fed
			// in.
			FontSizeActivity size = Robolectric.buildActivity(FontSizeActivity.class, intent).setup().get();
			RadioGroup group = size.findViewById(R.id.vRadioGroup);
			assertEquals("size " + c[0], c[1], group.getCheckedRadioButtonId());
		}
	}
}
