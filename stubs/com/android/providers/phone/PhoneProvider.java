/*
 * Stand-in for the phone's contacts and call log, which only a device has. Tests and runs register it
 * with Robolectric for the "com.android.contacts" and "call_log" authorities. It keeps the rows inserted
 * into it and answers each query with a fresh cursor: the calls, or the raw contacts (also for contacts
 * and phone_lookup/NUMBER), honouring a "column= ?" selection such as account_type.
 */
package com.android.providers.phone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.PhoneLookup;

public class PhoneProvider extends ContentProvider {

	final Map<String, List<ContentValues>> tables = new HashMap<String, List<ContentValues>>();

	@Override
	public boolean onCreate() {
		return true;
	}

	List<ContentValues> rows(Uri uri) {
		String table = uri.getPathSegments().get(0).equals("calls") ? "calls" : "raw_contacts";
		if (!tables.containsKey(table))
			tables.put(table, new ArrayList<ContentValues>());
		return tables.get(table);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		List<ContentValues> rows = rows(uri);
		rows.add(new ContentValues(values));
		return ContentUris.withAppendedId(uri, rows.size());
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		List<ContentValues> rows = rows(uri);
		String column = null;
		String value = null;
		if (uri.getPathSegments().get(0).equals("phone_lookup")) {
			column = PhoneLookup.NUMBER;
			value = uri.getLastPathSegment();
		} else if (selection != null) {
			column = selection.split("=")[0].trim();
			value = selectionArgs[0];
		}
		if (projection == null) {
			Set<String> columns = new LinkedHashSet<String>();
			for (ContentValues row : rows)
				columns.addAll(row.keySet());
			projection = columns.toArray(new String[0]);
		}
		MatrixCursor cursor = new MatrixCursor(projection);
		for (ContentValues row : rows) {
			if (column != null && !value.equals(row.getAsString(column)))
				continue;
			Object[] values = new Object[projection.length];
			for (int i = 0; i < projection.length; i++)
				values[i] = row.get(projection[i]);
			cursor.addRow(values);
		}
		return cursor;
	}

	/**
	 * This and delete change nothing and return 0, while the platform providers change the
	 * matching rows and return how many.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
