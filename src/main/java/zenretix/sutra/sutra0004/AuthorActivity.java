/*
 * Shows the author screen and returns RESULT_OK to the caller, with an "Activity" extra of
 * "Author" on the launching intent, whether the user taps the return button or presses back.
 */
package zenretix.sutra.sutra0004;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

public class AuthorActivity extends Activity {

    Intent mIntent;
    Button mButtonReturn;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//read content
		setContentView(R.layout.activity_author);
		// The launching intent is reused as the result intent, so any extras it came with travel
		// back to the caller along with the added tag.
		mIntent = getIntent();
		mButtonReturn = findViewById(R.id.vAuthorOK);
		mButtonReturn.setOnClickListener(new ButtonReturnListener());
	}
	
	class ButtonReturnListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
           	mIntent.putExtra("Activity","Author");
        	setResult(RESULT_OK,mIntent);
			finish();
		}
	}
	
	@Override
	public boolean onKeyDown(int pCode,KeyEvent pEvent) {
		boolean flag;
		// Back takes the same path as the return button, so the caller gets RESULT_OK either way;
		// other keys keep default handling.
		if (pCode == KeyEvent.KEYCODE_BACK) {
           	mIntent.putExtra("Activity","Author");
        	setResult(RESULT_OK,mIntent);
			finish();
			flag = true;
		}
		else {
			flag = super.onKeyDown(pCode,pEvent);
		}
		
		return flag;
	}
}
