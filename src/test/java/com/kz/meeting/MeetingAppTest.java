/*
 * Robolectric tests that drive the real activities and dialogs against a MeetingServer started
 * in-process, covering joining, permission answers, the pager moving the screen share, image
 * uploads and keyboard-committed content. Background work is waited on by repeatedly idling the
 * main looper.
 */
package com.kz.meeting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.*;
import android.view.inputmethod.*;
import android.widget.*;

import androidx.core.view.*;

import com.kz.meeting.ui.*;
import com.meetingapp.resources.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.io.*;
import java.util.*;
import java.util.function.BooleanSupplier;

import app.joinroom.JoinRoomDialog;

@RunWith(RobolectricTestRunner.class)
public class MeetingAppTest {
	/**
	 * Port 0 lets the system pick a free port; JUnit makes a new instance, and so a new server,
	 * per test.
	 */
	private final server.MeetingServer server = new server.MeetingServer(0);

	public MeetingAppTest() throws IOException {
		// baseUrl is static, so each test reaims it at its own server.
		api.ApiClient.baseUrl = "http://127.0.0.1:" + server.http.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.http.stop(0);
	}

	private static void await(BooleanSupplier done) throws Exception {
		// Polls up to 500 times with 10 ms between, about five seconds, running posted main-thread
		// work before each check; await(() -> true) just idles the looper once.
		for (int n = 0; n < 500; n++) {
			shadowOf(android.os.Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(10);
		}
		fail();
	}

	private static JoinRoomDialog openJoin(MainActivity main) throws Exception {
		((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0).performClick();
		// Runs the pending fragment transaction so the dialog can be found by tag.
		await(() -> true);
		return (JoinRoomDialog) main.getFragmentManager().findFragmentByTag("join_room");
	}

	@Test
	public void joinsRoom() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		JoinRoomDialog dialog = openJoin(main);
		dialog.binding.etNickname.setText("Ann");
		// The room id is empty, so the path ends /join/Ann/ and the server answers with its
		// message and no success.
		dialog.binding.btnConfirm.performClick();
		// The button is enabled again once the failed reply has been handled.
		await(() -> dialog.binding.btnConfirm.isEnabled());
		assertEquals("a nickname and a room id are required", ShadowToast.getTextOfLatestToast());
		dialog.binding.etRoomId.setText("r1");
		dialog.binding.btnConfirm.performClick();
		// Checked right after the click: the button is already disabled before the background
		// request answers.
		assertFalse(dialog.binding.btnConfirm.isEnabled());
		await(() -> !dialog.isAdded());
		Intent room = shadowOf(main).getNextStartedActivity();
		assertEquals(RoomActivity.class.getName(), room.getComponent().getClassName());
		assertEquals(session.UserSession.userId, room.getStringExtra("uid"));
		assertNotNull(room.getStringExtra("token"));
		JoinRoomDialog closing = openJoin(main);
		closing.binding.btnClose.performClick();
		await(() -> !closing.isAdded());
	}

	@Test
	public void answersPermissions() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
		// PERMISSION_GRANTED is 0 and DENIED is -1: microphone granted, Bluetooth refused.
		main.onRequestPermissionsResult(1, asked, new int[] {0, -1});
		assertEquals("Bluetooth headsets need the Bluetooth permission", ShadowToast.getTextOfLatestToast());
		main.onRequestPermissionsResult(1, asked, new int[] {-1, -1});
		assertEquals("Meetings need the microphone", ShadowToast.getTextOfLatestToast());
		// Cleared so an earlier toast cannot satisfy the null check.
		ShadowToast.reset();
		main.onRequestPermissionsResult(1, asked, new int[] {0, 0});
		assertNull(ShadowToast.getLatestToast());
	}

	private static RoomActivity room() {
		// Set by hand because the activity is started directly, not through a join.
		session.UserSession.roomId = "r1";
		return Robolectric.buildActivity(RoomActivity.class, new Intent().putExtra("uid", "1")).setup().get();
	}

	private static CharSequence shown(View frame) {
		ViewGroup group = (ViewGroup) frame;
		// A shown stream is the frame's first child, a TextView labelled with the stream id or
		// "camera".
		return group.getChildCount() == 0 ? null : ((TextView) group.getChildAt(0)).getText();
	}

	/** A swipe by touch to the next page, or with end false only its start. */
	private static void swipe(RoomActivity room, boolean end) throws Exception {
		// Actions 0, 2 and 1 are DOWN, MOVE and UP; x goes from 150 to 50, a leftward drag of 100
		// pixels, toward the next page.
		for (int action : end ? new int[] {0, 2, 1} : new int[] {0, 2}) {
			room.binding.viewPager.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == 0 ? 150 : 50, 0, 0));
			await(() -> true);
		}
	}

	@Test
	public void screenShareFollowsThePager() throws Exception {
		RoomActivity room = room();
		List<Integer> states = new ArrayList<>();
		room.binding.viewPager.registerOnPageChangeCallback(new androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
			public void onPageScrollStateChanged(int state) {
				states.add(state);
			}
		});
		// Calls the activity's SDK event handlers directly, as if user 2 joined and shared stream
		// s2.
		rtc.VideoSdk.events.onUserJoined("2", "s2");
		rtc.VideoSdk.events.onScreenShareStarted("2", "s2");
		View cell = room.videoGridAdapter.findViewByUid("2");
		swipe(room, true);
		// Dragging, settling and idle, from the one completed swipe.
		assertEquals(Arrays.asList(1, 2, 0), states);
		assertEquals(View.GONE, room.emptyView.getVisibility());
		assertEquals("s2", shown(room.screenShareContainer));
		// A view has one parent, so showing s2 in the share container took it out of the grid
		// cell.
		assertNull(shown(cell));
		// Only starting a drag, with no release, already sends the stream back to its cell.
		swipe(room, false);
		assertNull(shown(room.screenShareContainer));
		assertEquals("s2", shown(cell));
		assertEquals(View.VISIBLE, room.binding.indicatorLabel.getVisibility());

		room = room();
		rtc.VideoSdk.events.onScreenShareStarted("1", null);
		swipe(room, true);
		assertEquals("camera", shown(room.screenShareContainer));
		swipe(room, false);
		assertEquals("camera", shown(room.videoGridAdapter.findViewByUid("1")));
	}

	private static void pick(RoomActivity room, int result, File file) {
		room.getFragmentManager().findFragmentByTag("chat").getView().findViewById(R.id.btn_image).performClick();
		Intent pick = shadowOf(room).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		// 0 is RESULT_CANCELED and -1 RESULT_OK; the data is the file's URI.
		shadowOf(room).receiveResult(pick, result, new Intent().setData(Uri.fromFile(file)));
	}

	private static String status(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(android.R.id.text1)).getText().toString();
	}

	@Test
	public void sendsPickedImages() throws Exception {
		RoomActivity room = room();
		room.findViewById(R.id.btn_chat).performClick();
		await(() -> true);
		ListView list = room.getFragmentManager().findFragmentByTag("chat").getView().findViewById(R.id.lv_messages);
		File file = File.createTempFile("image", ".png");
		Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
		pick(room, 0, file);
		// The server's handler is synchronized on the server, so holding this lock stalls the
		// upload and the row can be seen still SENDING.
		synchronized (server) {
			pick(room, -1, file);
			assertEquals("SENDING", status(list, 0));
		}
		assertEquals(1, list.getCount());
		await(() -> status(list, 0).equals("SENT"));
		assertArrayEquals(java.nio.file.Files.readAllBytes(file.toPath()), (byte[]) server.images.get("r1").get(0));
		// With the server stopped, the next upload fails and its row becomes FAILED.
		server.http.stop(0);
		pick(room, -1, file);
		await(() -> status(list, 1).equals("FAILED"));
	}

	@Test
	public void commitsKeyboardContent() throws Exception {
		EditText field = openJoin(Robolectric.setupActivity(MainActivity.class)).binding.etNickname;
		InputConnection connection = field.onCreateInputConnection(new EditorInfo());
		Uri link = Uri.parse("https://example.com/a.gif");
		InputContentInfo info = new InputContentInfo(Uri.parse("content://gifs/1"),
				new ClipDescription("gif", new String[] {"image/gif"}), link);
		// With flags 0 and no receive listener, the commit is refused.
		assertFalse(connection.commitContent(info, 0, null));
		ContentInfoCompat[] received = new ContentInfoCompat[1];
		ViewCompat.setOnReceiveContentListener(field, new String[] {"image/*"}, (view, payload) -> {
			received[0] = payload;
			return null;
		});
		// With a listener set, the content arrives with its URI, keyboard source, link and the
		// original info in the extras.
		assertTrue(connection.commitContent(info, 1, null));
		assertEquals(info.getContentUri(), received[0].getClip().getItemAt(0).getUri());
		assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, received[0].getSource());
		assertEquals(link, received[0].getLinkUri());
		assertSame(info, received[0].getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
	}
}
