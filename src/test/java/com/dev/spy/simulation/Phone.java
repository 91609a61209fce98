/*
 * Builds a fake phone inside Robolectric. A PhoneProvider serves both contacts and the call log,
 * and contacts are split into WhatsApp and other accounts. Static helpers make profile-picture
 * files and the app's saved data file. Background AsyncTasks are held in a paused executor, so any
 * work an activity starts waits until finishWork runs it.
 */
package com.dev.spy.simulation;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.os.Environment;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.PhoneLookup;
import android.provider.ContactsContract.RawContacts;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ContentProviderController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.android.providers.phone.PhoneProvider;

// a phone for the tests: contacts, calls, WhatsApp profile pictures and the app's data file
class Phone {

	/**
	 * Queued AsyncTasks run only when finishWork calls runAll.
	 */
	final PausedExecutorService background = new PausedExecutorService();
	final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	// "Contact i" with number 9000000i; the first whatsApp of them are on WhatsApp
	Phone(int whatsApp, int others) {
		ShadowPausedAsyncTask.overrideExecutor(background);
		ContentProviderController<PhoneProvider> provider = Robolectric.buildContentProvider(PhoneProvider.class);
		provider.create(ContactsContract.AUTHORITY);
		provider.create(CallLog.AUTHORITY);
		for (int i = 0; i < whatsApp + others; i++) {
			ContentValues contact = new ContentValues();
			contact.put(RawContacts.DISPLAY_NAME_PRIMARY, "Contact " + i);
			// The account type is what marks a contact as being on WhatsApp.
			contact.put(RawContacts.ACCOUNT_TYPE, i < whatsApp ? "com.whatsapp" : "com.google");
			contact.put(PhoneLookup.NUMBER, "9000000" + i);
			resolver.insert(RawContacts.CONTENT_URI, contact);
		}
	}

	/**
	 * Adds that many identical call-log rows for one contact, each 60 seconds long, using the same
	 * number and name the contact was made with.
	 */
	void call(int contact, int times) {
		for (int i = 0; i < times; i++) {
			ContentValues call = new ContentValues();
			call.put(CallLog.Calls.NUMBER, "9000000" + contact);
			call.put(CallLog.Calls.CACHED_NAME, "Contact " + contact);
			call.put(CallLog.Calls.DURATION, "60");
			call.put(CallLog.Calls.TYPE, "1");
			resolver.insert(CallLog.Calls.CONTENT_URI, call);
		}
	}

	static void picture(String fileName) throws IOException {
		File folder = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Profile Pictures");
		folder.mkdirs();
		// Creates an empty file; the folder is made first so that createNewFile has a parent to
		// write into.
		new File(folder, fileName).createNewFile();
	}

	static String dataFile() {
		// Must match the path the app builds from its own package name, so the package written
		// here has to equal the app's.
		return Environment.getExternalStorageDirectory().getPath() + "/.important/"
				+ StaticVariables.getFileName("com.dev.spy.simulation");
	}

	static DetailList readData() {
		return new JsonParser<DetailList>().DeSerialize(dataFile(), DetailList.class);
	}

	// a saved file of ten visitors, made hoursAgo hours ago
	static DetailList saveData(int hoursAgo, int coins) {
		long made = System.currentTimeMillis() - hoursAgo * 3600 * 1000L;
		ArrayList<Detail> details = new ArrayList<Detail>();
		for (int i = 0; i < 10; i++)
			details.add(new Detail("Contact " + i, i, i + 1));
		DetailList data = new DetailList();
		data.setDetailList(details);
		// An empty list means every name is hidden while coins stay below the unlock price.
		data.setPositionsToShow(new ArrayList<Integer>());
		data.setInstallDate(made);
		data.setLastUpdate(made);
		data.setCoinBalance(coins);
		// The .important folder may not exist yet in a fresh test, and without it the write would
		// fail.
		new File(dataFile()).getParentFile().mkdirs();
		new JsonParser<DetailList>().Serialize(data, dataFile());
		return data;
	}

	// opens a results screen as a front-page tap does, and waits for its work
	TabListActivity results(String fragmentToCall) {
		// Set before building, as NewFrontPage does, because the results screen chooses its
		// fragment from this value.
		StaticVariables.fragmentToCall = fragmentToCall;
		TabListActivity activity = Robolectric.buildActivity(TabListActivity.class).setup().get();
		finishWork();
		return activity;
	}

	void finishWork() {
		background.runAll();
		// Idling the main looper then delivers whatever the background tasks posted back.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
