package zenretix.sutra.sutra0004;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher opens the book list, in traditional script until another is chosen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherListsNineTraditionalTitles() {
		ListAdapter titles = AppRun.bookList(AppRun.launch()).getAdapter();
		assertEquals(9, titles.getCount());
		assertEquals("【發行者】使用說明", titles.getItem(0));
		assertEquals("【釋自立】四十二章經講記下", titles.getItem(8));
	}
}
