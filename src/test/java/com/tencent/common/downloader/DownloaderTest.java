package com.tencent.common.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.tencent.dnf.util.DebugConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.StandIns;

/** A news.example URL, rewritten by the hosts setting, is fetched from the stand-in web server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloaderTest {

	@Test
	public void newsUrlIsAnsweredThroughHostsSetting() throws Exception {
		StandIns standIns = StandIns.start();
		DebugConfig.load();
		final String[] requestedPath = new String[1];
		standIns.web.context("/news.example/downloader-test/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				requestedPath[0] = exchange.getRequestURI().toString();
				byte[] body = "{\"code\":0,\"msg\":\"新闻\"}".getBytes("UTF-8");
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});

		String url = DebugConfig.rewriteUrl("http://news.example/downloader-test/feed.php?id=4&page=0");
		final Object[] outcome = new Object[2];
		final CountDownLatch done = new CountDownLatch(1);
		Downloader.Factory.create(url, false).load(new Downloader.Callback<String>() {
			@Override
			public void onStart(String u) {
			}

			@Override
			public void onProgress(String u, float percent) {
			}

			@Override
			public void onComplete(String u, Downloader.ResultCode status, String value) {
				outcome[0] = status;
				outcome[1] = value;
				done.countDown();
			}
		});

		assertTrue(done.await(10, TimeUnit.SECONDS));
		assertEquals(Downloader.ResultCode.SUCCESS, outcome[0]);
		assertEquals("{\"code\":0,\"msg\":\"新闻\"}", outcome[1]);
		assertEquals("/news.example/downloader-test/feed.php?id=4&page=0", requestedPath[0]);
	}
}
