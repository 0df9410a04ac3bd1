/*
 * Builds a grid home screen of fifty icon-and-title cells, shows a banner ad, and shows a
 * full-screen interstitial ad every ten minutes while the activity lives. onCreate decodes the
 * icons, fills gridArray, sizes the grid columns once the view has a width, and wires clicks that
 * start other activities with the tapped position or a share message. It also opens a Realm
 * instance and a SharedPreferences file that onBackPressed uses later. On the first back press
 * only, AsyncFreeApps downloads a JSON list on a background thread and writes each entry into
 * Realm on the main thread. handler and interstitialRunnable form a self-repeating ad timer that
 * onDestroy must stop.
 */
package com.rallador.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.appnext.ads.interstitial.Interstitial;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import io.realm.Realm;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {

	/**
	 * Created in onCreate over gridArray; the layout listener later gives it a column count and
	 * item height.
	 */
	GridAdapter_Activity adapter;
	GridView gridView;
	ImageView imgabout,imgshare;
	/**
	 * Milliseconds, passed to HttpURLConnection.setConnectTimeout in AsyncFreeApps.
	 */
	public static final int CONNECTION_TIMEOUT = 10000;
	/**
	 * Milliseconds, passed to HttpURLConnection.setReadTimeout in AsyncFreeApps.
	 */
	public static final int READ_TIMEOUT = 15000;
	private InterstitialAd mInterstitial;
	private AdView mAdView;
	/**
	 * The list order fixes each cell's position, which is the only data sent to SongPlay_Activity
	 * on a tap.
	 */
	ArrayList<GridItem_Activity> gridArray= new ArrayList<GridItem_Activity>();
	Timer timer=new Timer();
	/**
	 * Pixel sizes read from dimension resources in onCreate and used only to work out the column
	 * count.
	 */
	private int mPhotoSize, mPhotoSpacing;
	/**
	 * Assigned in onCreate and read in onBackPressed for the "firstrun" flag, so it is null until
	 * onCreate has run.
	 */
	private SharedPreferences prefs = null;
	private Interstitial interstitial_Ad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before any content is set, so this must
		// stay ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainscreen_activity);
		// The banner view comes from the inflated layout, so this lookup only works after
		// setContentView.
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.build();
		mAdView.loadAd(adRequest);
		mInterstitial = new InterstitialAd(this);
		// The interstitial starts loading here so that interstitialRunnable can show it later once
		// isLoaded reports true.
		mInterstitial.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
		mInterstitial.loadAd(new AdRequest.Builder().build());
		// The first show is at least ten minutes after creation; after that, interstitialRunnable
		// schedules itself.
		handler.postDelayed(interstitialRunnable, 10* 60000L);

		// Each icon starts as null, so if a decode throws, that icon and every later one stay null
		// and their cells get no bitmap.
		Bitmap Icon1 = null;
		Bitmap Icon2 = null;
		Bitmap Icon3 = null;
		Bitmap Icon4 = null;
		Bitmap Icon5 = null;
		Bitmap Icon6 = null;
		Bitmap Icon7 = null;
		Bitmap Icon8 = null;
		Bitmap Icon9 = null;
		Bitmap Icon10 = null;
		Bitmap Icon11 = null;
		Bitmap Icon12 = null;
		Bitmap Icon13= null;
		Bitmap Icon14 = null;
		Bitmap Icon15 = null;
		Bitmap Icon16 = null;
		Bitmap Icon17 = null;
		Bitmap Icon18 = null;
		Bitmap Icon19 = null;
		Bitmap Icon20 = null;
		Bitmap Icon21 = null;
		Bitmap Icon22 = null;
		Bitmap Icon23 = null;
		Bitmap Icon24 = null;
		Bitmap Icon25 = null;
		Bitmap Icon26 = null;
		Bitmap Icon27 = null;
		Bitmap Icon28 = null;
		Bitmap Icon29 = null;
		Bitmap Icon30 = null;
		Bitmap Icon31 = null;
		Bitmap Icon32 = null;
		Bitmap Icon33 = null;
		Bitmap Icon34 = null;
		Bitmap Icon35 = null;
		Bitmap Icon36 = null;
		Bitmap Icon37 = null;
		Bitmap Icon38 = null;
		Bitmap Icon39 = null;
		Bitmap Icon40 = null;
		Bitmap Icon41 = null;
		Bitmap Icon42 = null;
		Bitmap Icon43 = null;
		Bitmap Icon44 = null;
		Bitmap Icon45 = null;
		Bitmap Icon46 = null;
		Bitmap Icon47 = null;
		Bitmap Icon48 = null;
		Bitmap Icon49 = null;
		Bitmap Icon50 = null;
		// One try covers all fifty decodes, so the first exception skips every decode after it
		// rather than only the failing one.
		try{
	        BitmapFactory.Options bmOptions1;
	        bmOptions1 = new BitmapFactory.Options();
	        // Each decode gets a fresh default Options object; decodeResource returns null rather
	        // than throwing when the resource can't be decoded.
	        Icon1 = BitmapFactory.decodeResource(getResources(), R.drawable.a1, bmOptions1);
	        BitmapFactory.Options bmOptions2;
	        bmOptions2 = new BitmapFactory.Options();
	        Icon2 = BitmapFactory.decodeResource(getResources(), R.drawable.a2, bmOptions2);
	        BitmapFactory.Options bmOptions3;
	        bmOptions3 = new BitmapFactory.Options();
	        Icon3 = BitmapFactory.decodeResource(getResources(), R.drawable.a3, bmOptions3);
	        BitmapFactory.Options bmOptions4;
	        bmOptions4 = new BitmapFactory.Options();
	        Icon4 = BitmapFactory.decodeResource(getResources(), R.drawable.a4, bmOptions4);
	        BitmapFactory.Options bmOptions5;
	        bmOptions5 = new BitmapFactory.Options();
	        Icon5 = BitmapFactory.decodeResource(getResources(), R.drawable.a5, bmOptions5);
	        BitmapFactory.Options bmOptions6;
	        bmOptions6 = new BitmapFactory.Options();
	        Icon6 = BitmapFactory.decodeResource(getResources(), R.drawable.a6, bmOptions6);
	        BitmapFactory.Options bmOptions7;
	        bmOptions7 = new BitmapFactory.Options();
	        Icon7 = BitmapFactory.decodeResource(getResources(), R.drawable.a7, bmOptions7);
	        BitmapFactory.Options bmOptions8;
	        bmOptions8 = new BitmapFactory.Options();
	        Icon8 = BitmapFactory.decodeResource(getResources(), R.drawable.a8, bmOptions8);
	        BitmapFactory.Options bmOptions9;
	        bmOptions9 = new BitmapFactory.Options();
	        Icon9 = BitmapFactory.decodeResource(getResources(), R.drawable.a9, bmOptions9);
	        BitmapFactory.Options bmOptions10;
	        bmOptions10 = new BitmapFactory.Options();
	        Icon10 = BitmapFactory.decodeResource(getResources(), R.drawable.a10, bmOptions10);
	        BitmapFactory.Options bmOptions11;
	        bmOptions11 = new BitmapFactory.Options();
	        Icon11 = BitmapFactory.decodeResource(getResources(), R.drawable.a11, bmOptions11);
	        BitmapFactory.Options bmOptions12;
	        bmOptions12 = new BitmapFactory.Options();
	        Icon12 = BitmapFactory.decodeResource(getResources(), R.drawable.a12, bmOptions12);
	        BitmapFactory.Options bmOptions13;
	        bmOptions13 = new BitmapFactory.Options();
	        Icon13 = BitmapFactory.decodeResource(getResources(), R.drawable.a13, bmOptions13);
	        BitmapFactory.Options bmOptions14;
	        bmOptions14 = new BitmapFactory.Options();
	        Icon14 = BitmapFactory.decodeResource(getResources(), R.drawable.a14, bmOptions14);
	        BitmapFactory.Options bmOptions15;
	        bmOptions15 = new BitmapFactory.Options();
	        Icon15 = BitmapFactory.decodeResource(getResources(), R.drawable.a15, bmOptions15);
	        BitmapFactory.Options bmOptions16;
	        bmOptions16 = new BitmapFactory.Options();
	        Icon16 = BitmapFactory.decodeResource(getResources(), R.drawable.a16, bmOptions16);
	        BitmapFactory.Options bmOptions17;
	        bmOptions17 = new BitmapFactory.Options();
	        Icon17 = BitmapFactory.decodeResource(getResources(), R.drawable.a17, bmOptions17);
	        BitmapFactory.Options bmOptions18;
	        bmOptions18 = new BitmapFactory.Options();
	        Icon18 = BitmapFactory.decodeResource(getResources(), R.drawable.a18, bmOptions18);
	        BitmapFactory.Options bmOptions19;
	        bmOptions19 = new BitmapFactory.Options();
	        Icon19 = BitmapFactory.decodeResource(getResources(), R.drawable.a19, bmOptions19);
	        BitmapFactory.Options bmOptions20;
	        bmOptions20 = new BitmapFactory.Options();
	        Icon20 = BitmapFactory.decodeResource(getResources(), R.drawable.a20, bmOptions20);
	        BitmapFactory.Options bmOptions21;
	        bmOptions21 = new BitmapFactory.Options();
	        Icon21 = BitmapFactory.decodeResource(getResources(), R.drawable.a21, bmOptions21);
	        BitmapFactory.Options bmOptions22;
	        bmOptions22 = new BitmapFactory.Options();
	        Icon22 = BitmapFactory.decodeResource(getResources(), R.drawable.a22, bmOptions22);
	        BitmapFactory.Options bmOptions23;
	        bmOptions23 = new BitmapFactory.Options();
	        Icon23 = BitmapFactory.decodeResource(getResources(), R.drawable.a23, bmOptions23);
	        BitmapFactory.Options bmOptions24;
	        bmOptions24 = new BitmapFactory.Options();
	        Icon24 = BitmapFactory.decodeResource(getResources(), R.drawable.a24, bmOptions24);
	        BitmapFactory.Options bmOptions25;
	        bmOptions25 = new BitmapFactory.Options();
	        Icon25 = BitmapFactory.decodeResource(getResources(), R.drawable.a25, bmOptions25);
	        BitmapFactory.Options bmOptions26;
	        bmOptions26 = new BitmapFactory.Options();
	        Icon26 = BitmapFactory.decodeResource(getResources(), R.drawable.a26, bmOptions26);
	        BitmapFactory.Options bmOptions27;
	        bmOptions27 = new BitmapFactory.Options();
	        Icon27 = BitmapFactory.decodeResource(getResources(), R.drawable.a27, bmOptions27);
	        BitmapFactory.Options bmOptions28;
	        bmOptions28 = new BitmapFactory.Options();
	        Icon28 = BitmapFactory.decodeResource(getResources(), R.drawable.a28, bmOptions28);
	        BitmapFactory.Options bmOptions29;
	        bmOptions29 = new BitmapFactory.Options();
	        Icon29 = BitmapFactory.decodeResource(getResources(), R.drawable.a29, bmOptions29);
	        BitmapFactory.Options bmOptions30;
	        bmOptions30 = new BitmapFactory.Options();
	        Icon30 = BitmapFactory.decodeResource(getResources(), R.drawable.a30, bmOptions30);
	        BitmapFactory.Options bmOptions31;
	        bmOptions31 = new BitmapFactory.Options();
	        Icon31 = BitmapFactory.decodeResource(getResources(), R.drawable.a31, bmOptions31);
	        BitmapFactory.Options bmOptions32;
	        bmOptions32 = new BitmapFactory.Options();
	        Icon32 = BitmapFactory.decodeResource(getResources(), R.drawable.a32, bmOptions32);
	        BitmapFactory.Options bmOptions33;
	        bmOptions33 = new BitmapFactory.Options();
	        Icon33 = BitmapFactory.decodeResource(getResources(), R.drawable.a33, bmOptions33);
	        BitmapFactory.Options bmOptions34;
	        bmOptions34 = new BitmapFactory.Options();
	        Icon34 = BitmapFactory.decodeResource(getResources(), R.drawable.a34, bmOptions34);
	        BitmapFactory.Options bmOptions35;
	        bmOptions35 = new BitmapFactory.Options();
	        Icon35 = BitmapFactory.decodeResource(getResources(), R.drawable.a35, bmOptions35);
	        BitmapFactory.Options bmOptions36;
	        bmOptions36 = new BitmapFactory.Options();
	        Icon36 = BitmapFactory.decodeResource(getResources(), R.drawable.a36, bmOptions36);
	        BitmapFactory.Options bmOptions37;
	        bmOptions37 = new BitmapFactory.Options();
	        Icon37 = BitmapFactory.decodeResource(getResources(), R.drawable.a37, bmOptions37);
	        BitmapFactory.Options bmOptions38;
	        bmOptions38 = new BitmapFactory.Options();
	        Icon38 = BitmapFactory.decodeResource(getResources(), R.drawable.a38, bmOptions38);
	        BitmapFactory.Options bmOptions39;
	        bmOptions39 = new BitmapFactory.Options();
	        Icon39 = BitmapFactory.decodeResource(getResources(), R.drawable.a39, bmOptions39);
	        BitmapFactory.Options bmOptions40;
	        bmOptions40 = new BitmapFactory.Options();
	        Icon40 = BitmapFactory.decodeResource(getResources(), R.drawable.a40, bmOptions40);
	        BitmapFactory.Options bmOptions41;
	        bmOptions41 = new BitmapFactory.Options();
	        Icon41 = BitmapFactory.decodeResource(getResources(), R.drawable.a41, bmOptions41);
	        BitmapFactory.Options bmOptions42;
	        bmOptions42 = new BitmapFactory.Options();
	        Icon42 = BitmapFactory.decodeResource(getResources(), R.drawable.a42, bmOptions42);
	        BitmapFactory.Options bmOptions43;
	        bmOptions43 = new BitmapFactory.Options();
	        Icon43 = BitmapFactory.decodeResource(getResources(), R.drawable.a43, bmOptions43);
	        BitmapFactory.Options bmOptions44;
	        bmOptions44 = new BitmapFactory.Options();
	        Icon44 = BitmapFactory.decodeResource(getResources(), R.drawable.a44, bmOptions44);
	        BitmapFactory.Options bmOptions45;
	        bmOptions45 = new BitmapFactory.Options();
	        Icon45 = BitmapFactory.decodeResource(getResources(), R.drawable.a45, bmOptions45);
	        BitmapFactory.Options bmOptions46;
	        bmOptions46 = new BitmapFactory.Options();
	        Icon46 = BitmapFactory.decodeResource(getResources(), R.drawable.a46, bmOptions46);
	        BitmapFactory.Options bmOptions47;
	        bmOptions47 = new BitmapFactory.Options();
	        Icon47 = BitmapFactory.decodeResource(getResources(), R.drawable.a47, bmOptions47);
	        BitmapFactory.Options bmOptions48;
	        bmOptions48 = new BitmapFactory.Options();
	        Icon48 = BitmapFactory.decodeResource(getResources(), R.drawable.a48, bmOptions48);
	        BitmapFactory.Options bmOptions49;
	        bmOptions49 = new BitmapFactory.Options();
	        Icon49 = BitmapFactory.decodeResource(getResources(), R.drawable.a49, bmOptions49);
	        BitmapFactory.Options bmOptions50;
	        bmOptions50 = new BitmapFactory.Options();
	        Icon50 = BitmapFactory.decodeResource(getResources(), R.drawable.a50, bmOptions50);
	}
	    catch (Exception e) {
	        // The failure is only printed, and onCreate goes on to build the grid with whatever
	        // icons were decoded.
	        e.printStackTrace();
	    }


		// The add order sets the positions: here Icon1 is position 0 and Icon50 is position 49.
		gridArray.add(new GridItem_Activity(Icon1, "Acceptance"));
		gridArray.add(new GridItem_Activity(Icon2, "Accountability"));
		gridArray.add(new GridItem_Activity(Icon3, "Addiction "));
		gridArray.add(new GridItem_Activity(Icon4, "Ambition "));
		gridArray.add(new GridItem_Activity(Icon5, "Anger "));
		gridArray.add(new GridItem_Activity(Icon6, "Belief "));
		gridArray.add(new GridItem_Activity(Icon7, "Encouragement"));
		gridArray.add(new GridItem_Activity(Icon8, "Business"));
		gridArray.add(new GridItem_Activity(Icon9, "Carnal"));
		gridArray.add(new GridItem_Activity(Icon10, "Charity "));
		gridArray.add(new GridItem_Activity(Icon11, "Children"));
		gridArray.add(new GridItem_Activity(Icon12, "Christian Fellowship "));
		gridArray.add(new GridItem_Activity(Icon13, "Comfort"));
		gridArray.add(new GridItem_Activity(Icon14, "Communication"));
		gridArray.add(new GridItem_Activity(Icon15, "Competition"));
		gridArray.add(new GridItem_Activity(Icon16, "Condemnation"));
		gridArray.add(new GridItem_Activity(Icon17, "Confidence"));
		gridArray.add(new GridItem_Activity(Icon18, "Contentment "));
		gridArray.add(new GridItem_Activity(Icon19, "Correction"));
		gridArray.add(new GridItem_Activity(Icon20, "Courage"));
		gridArray.add(new GridItem_Activity(Icon21, "Deliverance"));
		gridArray.add(new GridItem_Activity(Icon22, "Depression"));
		gridArray.add(new GridItem_Activity(Icon23, "Despair"));
		gridArray.add(new GridItem_Activity(Icon24, "Discernment "));
		gridArray.add(new GridItem_Activity(Icon25, "Discipline"));
		gridArray.add(new GridItem_Activity(Icon26, "Dissatisfaction"));
		gridArray.add(new GridItem_Activity(Icon27, "Doubt "));
		gridArray.add(new GridItem_Activity(Icon28, "Enemies"));
		gridArray.add(new GridItem_Activity(Icon29, "Envy"));
		gridArray.add(new GridItem_Activity(Icon30, "Eternity"));
		gridArray.add(new GridItem_Activity(Icon31, "Faith"));
		gridArray.add(new GridItem_Activity(Icon32, "Faithfulness"));
		gridArray.add(new GridItem_Activity(Icon33, "Family"));
		gridArray.add(new GridItem_Activity(Icon34, "Favor of God"));
		gridArray.add(new GridItem_Activity(Icon35, "Fear"));
		gridArray.add(new GridItem_Activity(Icon36, "Fear of Dying "));
		gridArray.add(new GridItem_Activity(Icon37, "Finances"));
		gridArray.add(new GridItem_Activity(Icon38, "Flexibility"));
		gridArray.add(new GridItem_Activity(Icon39, "Forgiveness"));
		gridArray.add(new GridItem_Activity(Icon40, "Forgiveness"));
		gridArray.add(new GridItem_Activity(Icon41, "Acceptance"));
		gridArray.add(new GridItem_Activity(Icon42, "Accountability"));
		gridArray.add(new GridItem_Activity(Icon43, "Addiction "));
		gridArray.add(new GridItem_Activity(Icon44, "Ambition "));
		gridArray.add(new GridItem_Activity(Icon45, "Anger "));
		gridArray.add(new GridItem_Activity(Icon46, "Belief "));
		gridArray.add(new GridItem_Activity(Icon47, "Encouragement"));
		gridArray.add(new GridItem_Activity(Icon48, "Business"));
		gridArray.add(new GridItem_Activity(Icon49, "Carnal"));
		gridArray.add(new GridItem_Activity(Icon50, "Charity "));



		// These ids must exist in mainscreen_activity or the later calls on these views throw a
		// NullPointerException.
		gridView=findViewById(R.id.gridview);
		imgabout=findViewById(R.id.about_us);
		imgshare=findViewById(R.id.shareimg);

		// The adapter is given this same list object, so the fifty items must be added before this
		// point to appear on first display.
		adapter = new GridAdapter_Activity(this, R.layout.gridphoto_item, gridArray);
		gridView.setAdapter(adapter);

		// getDimensionPixelSize converts the dimension to whole pixels for the current screen
		// density.
		mPhotoSize = getResources().getDimensionPixelSize(R.dimen.photo_size);
		mPhotoSpacing = getResources().getDimensionPixelSize(R.dimen.photo_spacing);
		// The global layout callback runs on every layout pass, and the listener is never removed;
		// the zero-column check makes the sizing happen only once, after a usable width is known.
		gridView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						if (adapter.getNumColumns() == 0) {
							// The int division drops the fraction. For example, a width of 1080
							// with a size of 300 and spacing of 10 gives 1080 / 310 = 3 columns.
							final int numColumns =
									gridView.getWidth() / (mPhotoSize + mPhotoSpacing);
							// numColumns is 0 before the first layout, when the width is still 0,
							// or when the grid is narrower than one photo plus spacing. Nothing is
							// set then, the column count stays 0, and the next layout pass tries
							// again.
							if (numColumns > 0) {
								// With width 1080 and 3 columns, the cell width is 1080 / 3 - 10 =
								// 350. It is passed as the item height, which makes the cells
								// square.
								final int columnWidth =
										(gridView.getWidth() / numColumns) - mPhotoSpacing;
								adapter.setNumColumns(numColumns);
								adapter.setItemHeight(columnWidth);
			
							}
						}
					}
				});
		// position is the 0-based index into gridArray, so it keeps its meaning only while the add
		// order above stays the same.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// The application context is enough to build the intent; startActivity is still
				// called on the activity.
				Intent intentplay=new Intent(getApplicationContext(), SongPlay_Activity.class);
				intentplay.putExtra("position",position);
				// Logged at error level with the position as text, for example "7".
				Log.e("position",""+position);
				startActivity(intentplay);
			}
		});

		// Opens About_Activity with no extras.
		imgabout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intentabout=new Intent(getApplicationContext(),About_Activity.class);
				startActivity(intentabout);
				
			}
		});

		imgshare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// An ACTION_SEND intent with no explicit target, so the system chooses which app
				// receives the text.
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				// getPackageName puts this app's own id into the store link, so the link follows
				// the package name without further edits.
				sendIntent.putExtra(Intent.EXTRA_TEXT, "I Would Like to Share With You."+"You Can Download This Application from PlayStore"+" \n "+"https://play.google.com/store/apps/details?id="+getPackageName());
				sendIntent.setType("text/plain");
				startActivity(sendIntent);
				
			}
		});

		// realm is assigned here on the main thread. AsyncFreeApps writes to it in onPostExecute,
		// which also runs on the main thread, because a Realm instance may only be used on the
		// thread that obtained it.
		realm = RealmController.with(this).getRealm();
		RealmController.with(this).refresh();
		// The preference file holds the "firstrun" flag, which defaults to true when absent.
		prefs = getSharedPreferences("com.rallador.app", MODE_PRIVATE);
		// Runs on every creation, so any cached files from earlier runs are removed each time the
		// activity starts.
		trimCache(this);
	}
	/**
	 * Any exception is swallowed, so a failed cleanup never stops onCreate.
	 */
	public static void trimCache(Context context) {
		try {
			File dir = context.getCacheDir();
			if (dir != null && dir.isDirectory()) {
				deleteDir(dir);
			}
		} catch (Exception e) {
		}
	}
	/**
	 * Deletes depth-first, because File.delete fails on a non-empty directory. It stops and
	 * returns false at the first child that can't be deleted. A plain file skips the loop and is
	 * deleted directly, and the top directory itself is deleted last.
	 */
	public static boolean deleteDir(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		// For a directory, this runs only after every child was deleted successfully.
		return dir.delete();
	}

	/**
	 * Removing the pending runnable breaks the repost loop; without it the handler would keep
	 * showing ads and holding this activity after destruction.
	 */
	@Override
	protected void onDestroy() {
		handler.removeCallbacks(interstitialRunnable);
		timer.cancel();
		super.onDestroy();
	}
	
	/**
	 * super.onBackPressed runs first and by default finishes the activity. The code below still
	 * runs and starts MoreAppsUrls on every back press.
	 */
	@Override
	public void onBackPressed() {

		super.onBackPressed();
			try {
				Intent mynewIntent;
				// The flag is written false right after the task starts, not after it succeeds, so
				// a failed download is not tried again on a later back press. apply() saves the
				// value asynchronously.
				if (prefs.getBoolean("firstrun", true)) {
					AsyncFreeApps asyncFreeApps = new AsyncFreeApps();
					asyncFreeApps.execute();
					prefs.edit().putBoolean("firstrun", false).apply();
				}
				// This runs on every back press, whether or not a download was started.
				mynewIntent = new Intent(MainActivity.this, MoreAppsUrls.class);
				startActivity(mynewIntent);
				finish();
			} catch (Exception e) {
			// Catches failures from the preference access, task start or activity start, and shows
			// them as a long toast.
			Toast.makeText(MainActivity.this, "Error "+e, Toast.LENGTH_LONG).show();
			e.printStackTrace();
			}
	}
	

	
	/**
	 * doInBackground returns either the response body or an error text. onPostExecute treats the
	 * string as a JSON array, so any error text fails to parse and ends in the JSONException
	 * toast.
	 */
	private class AsyncFreeApps extends AsyncTask<String, String, String> {

		HttpURLConnection conn;
		URL url = null;
		
		@Override
		protected String doInBackground(String... params) {
			try {

				// The parsing in onPostExecute expects this address to return a JSON array.
				url = new URL("https://apps.example/freeapps/list.json");

			} catch (MalformedURLException e) {
				e.printStackTrace();
				return e.toString();
			}
			try {
				// openConnection does not contact the server yet; the request is sent by
				// getResponseCode below.
				conn = (HttpURLConnection) url.openConnection();
				conn.setReadTimeout(READ_TIMEOUT);
				conn.setConnectTimeout(CONNECTION_TIMEOUT);
				conn.setRequestMethod("GET");
				conn.setDoOutput(false);
			} catch (IOException e1) {
				e1.printStackTrace();
				// A Toast has to be shown from the UI thread, so the message is posted there
				// instead of being shown from the background thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(getApplicationContext(), "Asyssnc error \n"+e1, Toast.LENGTH_LONG).show();
					}
				});
				return e1.toString();
			}


			try {

				// This call sends the GET request and blocks until a status arrives or a timeout
				// set above expires.
				int response_code = conn.getResponseCode();
				// Check if successful connection made
				if (response_code == HttpURLConnection.HTTP_OK) {

					// Read data sent from server
					InputStream input = conn.getInputStream();
					// InputStreamReader here uses the platform default charset to decode the body.
					BufferedReader reader = new BufferedReader(new InputStreamReader(input));
					StringBuilder result = new StringBuilder();
					String line;

					// readLine drops line endings, so the lines are joined with nothing between
					// them. JSON tolerates that.
					while ((line = reader.readLine()) != null) {
						result.append(line);
					}

					// passing response result to post execute

					return (result.toString());

				} else {

					// Any status other than 200 returns this fixed text, which later fails to
					// parse as JSON.
					return ("unsuccessful");
				}

			} catch (IOException e) {
				e.printStackTrace();
				return e.toString();
			} finally {
				// finally also runs on the return paths above, so the connection is closed once it
				// has been opened.
				conn.disconnect();
			}

		}

		/**
		 * Runs on the main thread with whatever doInBackground returned, including error texts.
		 */
		@Override
		protected void onPostExecute(String result) {

			try{
				// The top level must be an array. Each object needs "id" as an int and the three
				// string keys below; a missing or mistyped key throws and stops the loop at that
				// entry.
				JSONArray jArray = new JSONArray(result);

			for(int i=0;i<jArray.length();i++){
				JSONObject json_data = jArray.getJSONObject(i);

					// The favorite and listened flags always start false, whatever the JSON holds.
					FreeApps freeApps = new FreeApps();
					freeApps.setId(json_data.getInt("id"));
					freeApps.setFreeAppsTitle(json_data.getString("app_title"));
					freeApps.setFreeAppsImageUrl(json_data.getString("app_image_url"));
					freeApps.setFreeAppsStreamUrl(json_data.getString("playstore_url"));
					freeApps.setFavorite(false);
					freeApps.setListened(false);
					// Store the entry in Realm
					realm.beginTransaction();
					// Each entry gets its own transaction, so entries stored before a failing one
					// stay in Realm.
					realm.copyToRealm(freeApps);
					realm.commitTransaction();
				}
			}
			catch(JSONException e){
				// Only JSON errors are caught here; the toast shows the exception text.
				Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Set in onCreate; AsyncFreeApps reaches it through the enclosing instance.
	 */
	private    Realm realm;
	/**
	 * A Handler built with no arguments binds to the looper of the thread that creates it. Here
	 * that is the main thread, where the activity is constructed, so the ad is shown on the UI
	 * thread.
	 */
	private Handler handler = new Handler();
	private Runnable interstitialRunnable = new Runnable() {
		@Override
		public void run() {
			// If the ad has not loaded yet, this cycle shows nothing and the next check is ten
			// minutes later.
			if (mInterstitial.isLoaded()) {
				mInterstitial.show();
			}
			// The runnable reposts itself, so once started it keeps running every 10 × 60000 ms =
			// 600000 ms on this handler's thread until onDestroy removes it.
			handler.postDelayed(interstitialRunnable, 10* 60000L); // every 10 minutes
		}
	};
}
