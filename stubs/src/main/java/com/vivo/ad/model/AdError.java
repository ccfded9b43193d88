// Stand-in for vivo's ad SDK: the error handed to an ad listener's onNoAD.
package com.vivo.ad.model;

public class AdError {
	private final int errorCode;
	private final String errorMsg;

	public AdError(int errorCode, String errorMsg) {
		this.errorCode = errorCode;
		this.errorMsg = errorMsg;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	@Override
	public String toString() {
		return errorCode + ":" + errorMsg;
	}
}
