package com.tencent.dnf.login;

import static com.tencent.dnf.JobTests.follow;
import static com.tencent.dnf.JobTests.signIn;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.tencent.dnf.R;
import com.tencent.dnf.app.Session;
import com.tencent.dnf.app.TApplication;
import com.tencent.dnf.main.MainExActivity;
import com.tencent.protocol.serviceproxy.QTLoginReq;
import com.tencent.protocol.serviceproxy.serviceproxy_cmd_types;
import com.tencent.protocol.serviceproxy.serviceproxy_subcmd;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import okio.ByteString;
import standin.BackendServer;
import standin.StandIns;

/**
 * Kick-out: a signed-in account that logs in to the app's servers again elsewhere (here the test's own
 * connection) is told so by the server, and the app shows the kick-off screen with the server's reason.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class KickOffJobTest {

	@Test
	public void secondLoginOfTheAccountKicksTheFirstOut() throws Exception {
		MainExActivity main = signIn("10001");
		Session session = TApplication.getSession(main);

		// the proxy login (channel 4's QTLogin) of the same account on another connection, framed as the engine frames it
		BackendServer backend = StandIns.start().backend;
		byte[] login = new QTLoginReq.Builder().uuid(ByteString.encodeUtf8(session.getUuid()))
				.qt_token(ByteString.of((byte[]) backend.written().get("token:" + session.getUuid()))).build().toByteArray();
		try (Socket socket = new Socket(backend.host(), backend.port())) {
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			out.writeInt(4 * 4 + 8 + 2 + login.length);
			out.writeInt(serviceproxy_cmd_types.CMD_SERVICEPROXY.getValue());
			out.writeInt(serviceproxy_subcmd.SUBCMD_SERVICEPROXY_QTLOGIN_EXT.getValue());
			out.writeInt(1);
			out.writeInt(0);
			out.writeLong(session.getSessionId());
			out.writeShort(0);
			out.write(login);
			new DataInputStream(socket.getInputStream()).readInt(); // the login's reply
		}

		Activity kickOff = follow(main, TGPKickOffDialog.class);
		assertEquals("你的帐号已在其它设备登录，请重新登录", ((TextView) kickOff.findViewById(R.id.reason)).getText().toString());
	}

}
