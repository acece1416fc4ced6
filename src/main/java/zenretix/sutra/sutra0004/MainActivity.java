/*
 * Shows the main list of nine titles, in traditional or simplified Chinese characters depending on
 * a flag stored in shared preferences. Tapping a title opens WebActivity with the title's
 * position. The options menu either opens a dialog that chooses the script, saves the choice and
 * rebuilds the list, or exits, or opens AuthorActivity. Results returned by the child activities
 * are ignored.
 */
package zenretix.sutra.sutra0004;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

public class MainActivity extends Activity {
	static final int ID_CHINESE = 0;
	static final int ID_AD = 1;
	static final int ID_ABOUT = 2;
	static final int ID_EXIT = 3;
	/**
	 * When true the traditional list (tname) is shown, when false the simplified one (gname).
	 * Being static, it is shared by every instance of this activity.
	 */
	static boolean gChinese;
	static final String PREFERENCE_NAME    = "SUTRA0004"; //shared preference name
	Intent mIntent;
	Intent mIntentAuthor;
	Intent mIntentWeb;
	Context mContextThis;
	LinearLayout mLayoutMain = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//open preferences
		SharedPreferences pref = getApplication().getSharedPreferences(PREFERENCE_NAME,MODE_PRIVATE);
		// Defaults to true, the traditional list, when nothing has been saved yet.
		gChinese = pref.getBoolean("KEY_CHINESE",true);
		
		xSetActivityLayout();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Only three items are added. ID_ABOUT matches neither case in onOptionsItemSelected, so
	    // it reaches the default branch and opens AuthorActivity.
	    menu.add(0,ID_CHINESE,0,this.getString(R.string.menu_chinese));
	    menu.add(0,ID_ABOUT,2,this.getString(R.string.menu_about));
	    menu.add(0,ID_EXIT,3,this.getString(R.string.menu_exit));
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem menu_item) {
		AlertDialog.Builder dialog_builder= new AlertDialog.Builder(this);

	    switch (menu_item.getItemId()) {
	    case ID_CHINESE:
			//chinese dialog
	    	dialog_builder.setTitle(this.getString(R.string.chinese_title));
	    	dialog_builder.setMessage(this.getString(R.string.chinese_message));
	    	// Both buttons share one listener class, which tells them apart by the which argument.
	    	dialog_builder.setPositiveButton(this.getString(R.string.chinese_ok),new ChineseListener());
	    	dialog_builder.setNegativeButton(this.getString(R.string.chinese_cancel),new ChineseListener());
	    	dialog_builder.show();
	        break;
	    case ID_EXIT:
	    	finish();
	        break;
	    default:
			//author dialog
	    	mIntentAuthor = new Intent(getApplicationContext(),AuthorActivity.class);
			startActivityForResult(mIntentAuthor,1);
	        break;
	    }
		
	    return true;
	}
	
	class ChineseListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog_interface,int which) {
			if (which == DialogInterface.BUTTON_POSITIVE) {
				gChinese = true;
			}
			if (which == DialogInterface.BUTTON_NEGATIVE) {
				gChinese = false;
			}
			//save preferences
			SharedPreferences pref = getApplication().getSharedPreferences(PREFERENCE_NAME,MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putBoolean("KEY_CHINESE",gChinese);
			// apply updates the in-memory preferences at once and writes them to disk in the
			// background.
			editor.apply();
			
			// The whole layout is rebuilt so the list shows the newly chosen script.
			xSetActivityLayout();
		}
	}
	
	/**
	 * Results from both AuthorActivity and WebActivity, which use request code 1, are dropped
	 * here.
	 */
	@Override
	public void onActivityResult(int reqcode,int result,Intent intent_return) {
	}
	
	private void xSetActivityLayout() {
		// tname and gname are parallel: the same index must name the same book in both, because
		// the position passed on depends only on the index and not on the script.
		String[] tname = {"【發行者】使用說明", "【佛　陀】佛說四十二章經",
						  "【釋智旭】佛說四十二章經解", "【釋太虛】四十二章經講錄",
						  "【釋宣化】四十二章經淺釋", "【蘇行三】四十二章經講錄",
						  "【釋自立】四十二章經講記上", "【釋自立】四十二章經講記中",
				          "【釋自立】四十二章經講記下" };
		String[] gname = {"【发行者】使用说明", "【佛　陀】佛说四十二章经",
				          "【释智旭】佛说四十二章经解", "【释太虚】四十二章经讲录",
				          "【释宣化】四十二章经浅释", "【苏行三】四十二章经讲录",
				          "【释自立】四十二章经讲记上", "【释自立】四十二章经讲记中",
				          "【释自立】四十二章经讲记下" };
		// A fresh layout is created on each call and replaces the previous content view.
		mLayoutMain = new LinearLayout(this);
		mLayoutMain.setOrientation(LinearLayout.VERTICAL);
		setContentView(mLayoutMain);
		
		//display filelist
		ListView flist = new ListView(this);
		ArrayAdapter<String> aadapter;
		if (! gChinese) {
			aadapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,gname);
		}
		else {
			aadapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,tname);
		}
		flist.setAdapter(aadapter);
		// A height of 0 with weight 1 makes the list fill the remaining vertical space.
		LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,0,1.0f);
		flist.setLayoutParams(lparam);	
		mLayoutMain.addView(flist);
		
		flist.setOnItemClickListener(new BookClickListener()); 
	}
	
	class BookClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> aview,View view,int pos,long id) {
	    	//call web page
	    	mIntentWeb = new Intent(getApplicationContext(),WebActivity.class);
	    	// pos is the zero-based index into the arrays, for example 1 for the second title.
	    	mIntentWeb.putExtra("Pos",pos);
	    	startActivityForResult(mIntentWeb,1);
		}
	}
	
}
