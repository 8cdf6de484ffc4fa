package com.kz.meeting.model;

/**
 * A chat image entry whose status goes from SENDING to SENT or FAILED.
 */
public final class ChatMessage {
	public enum MessageType { IMAGE }

	public enum MessageStatus { SENDING, SENT, FAILED }

	public final String senderId, imageUri;
	/**
	 * Volatile because the upload coroutine writes it off the UI thread while rows read it.
	 */
	public volatile MessageStatus status;

	public ChatMessage(String senderId, String text, MessageType type, long time, boolean self, MessageStatus status,
			String imageUri) {
		this.senderId = senderId;
		this.status = status;
		this.imageUri = imageUri;
	}
}
