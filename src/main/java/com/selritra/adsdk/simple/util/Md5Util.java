/*
 * Turns a byte array into its MD5 digest written as hex text.
 */
package com.selritra.adsdk.simple.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {
	/**
	 * @return the md5 of the bytes as 32 lower-case hex digits
	 */
	public static String digest(byte[] data) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
				// The mask makes the byte unsigned, so each of the 16 digest bytes gives exactly
				// two digits, 32 in all.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this only rethrows an exception that should
			// not happen.
			throw new IllegalStateException(e);
		}
	}
}
