package com.kz.meeting.model;

/**
 * Token and uid from a join reply's data object, built by ApiClient.post.
 */
public final class TokenResponse {
	private final String token, uid;

	public TokenResponse(String token, String uid) {
		this.token = token;
		this.uid = uid;
	}

	public String getToken() {
		return token;
	}

	public String getUid() {
		return uid;
	}
}
