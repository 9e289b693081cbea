/*
 * Checked exception that carries a message and, optionally, an underlying cause, and adds no state
 * of its own.
 */
package com.global.baselib.apk.sign;

public class ApkSignerV2$ApkParseException extends Exception {
	private static final long serialVersionUID = 1L;

	public ApkSignerV2$ApkParseException(String message) {
		super(message);
	}

	public ApkSignerV2$ApkParseException(String message, Throwable cause) {
		super(message, cause);
	}
}
