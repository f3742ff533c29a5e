/*
 * Serves the APKs that DownloadService writes to its private download folder, read-only, so an
 * install intent can pass them to the package installer by content URI. Only openFile and getType
 * do work; the query and change methods return null or 0.
 */
package com.galribex;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

// Lets the package installer read an APK that DownloadService saved: content://<package>.download/<file name>, read-only.
public final class DownloadProvider extends ContentProvider {
	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		// Only the path's last segment is used, so "/x/a.apk" opens a.apk directly inside the
		// download folder, the name DownloadService puts in its URI.
		File file = new File(DownloadService.folder(getContext()), new File(uri.getPath()).getName());
		return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public String getType(Uri uri) {
		return "application/vnd.android.package-archive";
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
