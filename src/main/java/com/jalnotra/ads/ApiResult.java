/*
 * Carries the outcome of a server call as a mutable, serializable bean. It holds int status,
 * result, sent, received and elapsed values, string message, detail, token, nonce and signature,
 * and two int report flags. Several setters accept values and discard them, so those values cannot
 * be read back.
 */
package com.jalnotra.ads;

import java.io.Serializable;

public final class ApiResult implements Serializable{

	private String message;

	public final String getSignature() {
		return this.signature;
	}

	public final String getToken() {
		return this.token;
	}

	public final String getNonce() {
		return this.nonce;
	}

	public final void setSignature(String signature) {
		this.signature = signature;
	}

	// Ignores its argument.
	public final void setExtraText(String extraText) {
	}

	public final void setToken(String token) {
		this.token = token;
	}

	public final void setNonce(String nonce) {
		this.nonce = nonce;
	}

	// Ignores its argument.
	public final void setRemark(String remark) {
	}

	public final void setElapsed(int elapsed) {
		this.elapsed = elapsed;
	}

	public final void setReceived(int received) {
		this.received = received;
	}

	public final void setSent(int sent) {
		this.sent = sent;
	}

	public final int getElapsed() {
		return this.elapsed;
	}

	public final void setStatus(int status) {
		this.status = status;
	}

	public final int getReceived() {
		return this.received;
	}

	// Ignores its argument.
	public final void setErrorCode(int errorCode) {
	}

	public final int getSent() {
		return this.sent;
	}

	// Ignores its argument.
	public final void setRetryCount(int retryCount) {
	}

	public final int getResult() {
		return this.result;
	}

	public final int getStatus() {
		return this.status;
	}

	public final String getMessage() {
		return this.message;
	}

	public final void setMessage(String message) {
		this.message = message;
	}

	public final String getDetail() {
		return this.detail;
	}

	public final void setDetail(String detail) {
		this.detail = detail;
	}

	// Ignores its argument.
	public final void setMsg(String msg) {
	}

	public final void setResult(int result) {
		this.result = result;
	}

	/**
	 * This is a plain int, so it can never be null. Until it is set it reads 0, which a caller
	 * cannot tell apart from a stored 0.
	 */
	private int status;
	private String token;
	private String nonce;
	private String detail;
	private int result;
	private String signature;
	private int sent;
	private int received;
	private int elapsed;
	/**
	 * Both flags are plain ints with no range check in their setters, so any int value can be
	 * stored, not just 0 or 1.
	 */
	private int videoReportFlag;
	private int sourceReportFlag;

	// sgt: 1 when the server reports the ad's video address itself, 0 when the app hits it
	public final int getVideoReportFlag() {
		return this.videoReportFlag;
	}

	public final void setVideoReportFlag(int videoReportFlag) {
		this.videoReportFlag = videoReportFlag;
	}

	// agt: the same for the ad's source addresses
	public final int getSourceReportFlag() {
		return this.sourceReportFlag;
	}

	public final void setSourceReportFlag(int sourceReportFlag) {
		this.sourceReportFlag = sourceReportFlag;
	}

	/**
	 * message, token, nonce and detail start as empty strings, so their getters return non-null
	 * until a setter stores null. signature starts null, while status and the two report flags
	 * keep the int default 0 without being assigned.
	 */
	public ApiResult(){
		this.message = "";
		this.token = "";
		this.nonce = "";
		this.detail = "";
		this.result = 0;
		this.signature = null;
		this.sent = 0;
		this.received = 0;
		this.elapsed = 0;
	}


}
