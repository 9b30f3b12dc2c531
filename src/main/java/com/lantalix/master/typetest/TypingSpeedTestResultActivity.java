/*
 * Lists past test records. It reads every row of typingSpeedRecords, newest date first, into
 * eleven static String arrays indexed by row. It then either shows an empty-history message or
 * hands three of those arrays to a ResultListAdapter for the ListView. Because the arrays and the
 * database helper are static, they outlive this instance and stay reachable by class name.
 */
package com.lantalix.master.typetest;

import common.ItemClickListener;

import app.typing.core.BackCallbackHolder;
import app.typing.core.ClickActionListener;
import app.typing.core.ResultListAdapter;
import app.typing.core.TypingSpeedDbHelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class TypingSpeedTestResultActivity extends AppCompatActivity {
	//Tests Details
    public static String[] recordIds, recordNames, recordAccuracy, recordWpm, recordTimestamps, recordLabels, recordDates, recordLevels,recordModes, recordCorrect, recordWrong;
    
    //Database
    public static TypingSpeedDbHelper database;
    public Cursor cursor = null;
    public static int recordCount;
    public int iterator; 
    
    public ListView testResultsView;
    
    public TextView historyView;
    

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    
	    setContentView(R.layout.activity_all_records);
	    
	    historyView = (TextView) findViewById(R.id.tv_view_result);
	    getSharedPreferences("green_movesdcard", Context.MODE_PRIVATE).edit();

	    // Opened with the activity as context; ensureDatabase and probeDatabase run on it before
	    // the query.
	    database = new TypingSpeedDbHelper(this);	    
	    
	    ImageView btnBackButton = (ImageView) findViewById(R.id.btn_back);
	    btnBackButton.setOnClickListener(
		    new ClickActionListener(3,this)
	    );
	        
	    
	    database.ensureDatabase();
	    database.probeDatabase();
	    
	    
	    testResultsView = (ListView) findViewById(R.id.lv_history);
	    testResultsView.setOnItemClickListener(
		new ItemClickListener(1,this)
	    );
	    
	    
	    try
	    {	    	
	    	SQLiteDatabase db = database.getWritableDatabase();
	    	// Despite the variable's name, the query returns full rows, ordered by the date column
	    	// descending.
	    	String countQuery = "SELECT * FROM `typingSpeedRecords` order by date desc";
	    	cursor = db.rawQuery(countQuery,null);
	    	
	    	// Each array has exactly the row count, so iterator stays in range; for 3 rows,
	    	// indexes 0, 1 and 2 are filled.
	    	recordIds = new String[cursor.getCount()];//Id
	    	recordNames = new String[cursor.getCount()];//Name
	    	recordAccuracy = new String[cursor.getCount()];//Accuracy
	    	recordWpm = new String[cursor.getCount()];//wpm
	    	recordTimestamps = new String[cursor.getCount()];//timestamp
	    	recordLabels = new String[cursor.getCount()];//Time
	    	recordDates = new String[cursor.getCount()];//Date
	    	recordLevels = new String[cursor.getCount()];//Level
	    	recordModes = new String[cursor.getCount()];//Mode
	    	recordCorrect = new String[cursor.getCount()];//Correct
	    	recordWrong = new String[cursor.getCount()];//Wrong
	    	if(cursor.getCount() > 0)
	    	{
	    		iterator = 0;
	    		if (cursor.moveToFirst())
	    		{
	    			do 
	    			{
	    				// Columns are read by position 0 to 10, so the table must have at least
	    				// eleven columns in this order.
	    				recordIds[iterator] = cursor.getString(0);//Id
	    				recordNames[iterator] = cursor.getString(1);//Name
	    				recordAccuracy[iterator] = cursor.getString(2);//Accuracy
	    				recordWpm[iterator] = cursor.getString(3);//wpm
	    				recordTimestamps[iterator] = cursor.getString(4);//timestamp
	    				recordLabels[iterator] = cursor.getString(5);//Time
	    				recordDates[iterator] = cursor.getString(6);//Date
	    				recordLevels[iterator] = cursor.getString(7);//Level
	    				recordModes[iterator] = cursor.getString(8);//Mode
	    				recordCorrect[iterator] = cursor.getString(9);//Correct
	    				recordWrong[iterator] = cursor.getString(10);//Wrong

	    				//Iterate the iterator
	    				iterator++;
	    			}
	    			while(cursor.moveToNext());
	    		}
	    	}
	    	cursor.close();
		}
		catch(Exception e)
		{
			e.toString();
		}
	    
	    
	    // recordLabels has length 0 exactly when the query returned no rows; only this branch
	    // registers back callback mode 7.
	    if(recordLabels.length == 0)
	    {
	    	historyView.setVisibility(View.VISIBLE);
	    	testResultsView.setVisibility(View.GONE);
	    	
	    	//Handle back press
	    	getOnBackPressedDispatcher().addCallback(this, new BackCallbackHolder(this,7));
	    }
	    else
	    {
	    	//Make Test Results List View Visible
		    historyView.setVisibility(View.GONE);
	    	testResultsView.setVisibility(View.VISIBLE);
		    
		    // The adapter's fields are set directly: dates gets the column 5 values, durations
		    // column 9 and speeds column 10. The inflater comes from the layout inflater service
		    // before setAdapter is called.
		    ResultListAdapter adapter = new ResultListAdapter();
		    adapter.inflater = null;
		    adapter.dates = recordLabels;
		    adapter.durations = recordCorrect;
		    adapter.speeds = recordWrong;
		    adapter.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    testResultsView.setAdapter(adapter);	    	
	    }
	}
}
