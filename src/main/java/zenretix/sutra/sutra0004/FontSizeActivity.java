/*
 * Lets the user pick a font size with a seek bar or with preset radio buttons, and sends it back
 * on the launching intent. Both controls write the shared mFontSize field, and a radio change also
 * moves the seek bar to match. OK clamps the size to 8..72 and returns RESULT_OK. Cancel and back
 * return RESULT_CANCELED, yet still carry the current, unclamped mFontSize.
 */
package zenretix.sutra.sutra0004;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

public class FontSizeActivity extends Activity {
	
	int mFontSize;
    Intent mIntent;
    Button mButtonOK;
    Button mButtonCancel;
    TextView mTextTitle;
    TextView mTextSize;
    SeekBar mSeekBar; 
    RadioButton mRadioSmall;
    RadioButton mRadioMedium;
    RadioButton mRadioLarge;
    RadioButton mRadioXLarge;
    RadioButton mRadioZCup;
    RadioGroup mRadioGroup;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fontsize);

		//read content
		mIntent = getIntent();
		// Falls back to 16 when the caller sent no size, which is also the value the medium radio
		// stands for.
		mFontSize = mIntent.getIntExtra("FontSize",16);
        mTextTitle = findViewById(R.id.vTextTitle);
        mTextSize = findViewById(R.id.vTextSize);
		mTextSize.setGravity(Gravity.CENTER_HORIZONTAL);
		mTextSize.setText(getString(R.string.size_message)+" : "+mFontSize);

        mSeekBar = findViewById(R.id.vSeekBar);    
        // The bar runs from 0 to 72, so it can reach sizes below 8; the OK handler raises those to
        // 8.
        mSeekBar.setMax(72);
        mSeekBar.setProgress(mFontSize);
        mSeekBar.setOnSeekBarChangeListener(new SeekBarListener());
        
        mRadioGroup = findViewById(R.id.vRadioGroup);
        // Any size without a preset, such as 20, checks the medium radio. This runs before the
        // listener is attached, so the initial check does not fire RadioListener and reset
        // mFontSize to 16.
        switch (mFontSize) {
           case 12:
        	   mRadioGroup.check(R.id.vRadioSmall);
        	   break;
           case 18:
        	   mRadioGroup.check(R.id.vRadioLarge);
        	   break;
           case 24:
        	   mRadioGroup.check(R.id.vRadioXLarge);
        	   break;
           case 36:
        	   mRadioGroup.check(R.id.vRadioZCup);
        	   break;
           default:
        	   mRadioGroup.check(R.id.vRadioMedium);
        	   break;
        }
        mRadioGroup.setOnCheckedChangeListener(new RadioListener());
        
        mButtonOK = findViewById(R.id.vButtonOK);
        mButtonOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Example: a bar dragged to 3 gives 8 here.
				if (mFontSize < 8) {
					mFontSize = 8;
				}
				if (mFontSize > 72) {
					mFontSize = 72;
				}
	           	mIntent.putExtra("Activity","FontSize");
	           	mIntent.putExtra("FontSize",mFontSize);
	        	setResult(RESULT_OK,mIntent);
				finish();
			}});
        mButtonCancel = findViewById(R.id.vButtonCancel);
        mButtonCancel.setOnClickListener(new View.OnClickListener () {
        	@Override
			public void onClick(View v) {
	           	// Although this is a cancel, the size chosen so far is still put on the intent, so
	           	// the caller must check the result code.
	           	mIntent.putExtra("Activity","FontSize");
	           	mIntent.putExtra("FontSize",mFontSize);
	        	setResult(RESULT_CANCELED,mIntent);
				finish();
			}});
	}
	
	class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
		@Override
		public void onStartTrackingTouch(SeekBar pSeekBar) {
		}

		@Override
		public void onProgressChanged(SeekBar pSeekBar, int pProgress, boolean pUser) {
			// The label follows the drag live, but mFontSize is left unchanged until the touch
			// ends.
			mTextSize.setText(getString(R.string.size_message)+" : "+pProgress);
		}

		@Override
		public void onStopTrackingTouch(SeekBar pSeekBar) {
			// The drag is committed only here, when the finger lifts.
			mFontSize = mSeekBar.getProgress();
			mTextSize.setText(getString(R.string.size_message)+" : "+mFontSize);
		}
	}
	
	class RadioListener implements RadioGroup.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(RadioGroup pRadioGroup, int pID) {
			// Every id not listed, including the medium radio, maps to 16.
			switch (pID) {
		    case R.id.vRadioSmall:
		    	mFontSize = 12;
		    	break;
	        case R.id.vRadioLarge:
	        	mFontSize = 18;
	        	break;
	        case R.id.vRadioXLarge:
	        	mFontSize = 24;
	        	break;
	        case R.id.vRadioZCup:
	        	mFontSize = 36;
	        	break;
	        default:
	        	mFontSize = 16;
		    	break;
			}
			// Moving the bar fires onProgressChanged, which only rewrites the label; mFontSize
			// keeps the preset because no touch tracking takes place.
			mSeekBar.setProgress(mFontSize);
			mTextSize.setText(getString(R.string.size_message)+" : "+mFontSize);
		}
	}
	
	@Override
	public boolean onKeyDown(int pCode,KeyEvent pEvent) {
		boolean flag;
		// Back behaves like the cancel button.
		if (pCode == KeyEvent.KEYCODE_BACK) {
           	mIntent.putExtra("Activity","FontSize");
           	mIntent.putExtra("FontSize",mFontSize);
        	setResult(RESULT_CANCELED,mIntent);
			finish();
			flag = true;
		}
		else {
			flag = super.onKeyDown(pCode,pEvent);
		}
		
		return flag;
	}
}
