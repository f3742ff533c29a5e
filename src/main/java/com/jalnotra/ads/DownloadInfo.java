/*
 * Holds a download's address, file name, app and package names and a File handle as a mutable,
 * serializable bean. Its constructor starts every field at null.
 */
package com.jalnotra.ads;

import java.io.File;
import java.io.Serializable;

public final class DownloadInfo implements Serializable{
		/**
		 * The fields are package-private, so other classes in com.jalnotra.ads can assign them
		 * directly. The File field is serialized along with the rest, because java.io.File
		 * implements Serializable.
		 */
		String fileName;
		
		public final String getDownUrl() {
			return this.downUrl;
		}

		public final void setDownUrl(String downUrl) {
			this.downUrl = downUrl;
		}

		public final void setFileName(String fileName) {
			this.fileName = fileName;
		}

		public final File getFile() {
			return this.file;
		}

		// Ignores its argument.
		public final void setCacheFile(File file) {
		}

		public final void setFile(File file) {
			this.file = file;
		}

		public final String getAppName() {
			return this.appName;
		}

		public final String getFileName() {
			return this.fileName;
		}

		public final String getPackageName() {
			return this.packageName;
		}

		public final void setAppName(String appName) {
			this.appName = appName;
		}

		public final void setPackageName(String packageName) {
			this.packageName = packageName;
		}

		String packageName;
		String appName;
		String downUrl;
		File file;
		
		public DownloadInfo(){
			fileName=null;
			packageName=null;
			appName=null;
			downUrl=null;
			file=null;
		}
		
	}
