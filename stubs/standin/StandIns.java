/*
 * Stand-in servers' start (package standin: the stand-in servers), outside code: starts the backend
 * (BackendServer) and the web server (WebServer, with PicUploadHandlers, UpdateHandlers and
 * SearchHandlers) on 127.0.0.1 once per JVM and writes the app's own setting that points it at them,
 * DebugConfig's "hosts" file in the config dir:
 *   news.example=127.0.0.1:WEBPORT/news.example   (one line per *.example web host)
 *   auth.example=127.0.0.1:BACKENDPORT            (channel 2's account server, see dnf.network.NetworkHelper)
 *   ##config#
 *   tgp_proxy=127.0.0.1:BACKENDPORT               (channels 3 and 4)
 * The data files are read from stubs/standin (seed.json, web/), or from the folder the system property
 * standin.dir names. The app reads the file in DebugConfig.load().
 */
package standin;

import com.tencent.dnf.util.DirManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public final class StandIns {

	static final String[] WEB_HOSTS = { "api.example", "app.example", "cdn.example", "config.example",
			"downloads.example", "img.example", "news.example", "picupload.example", "update.example",
			"upload.example", "video-api.example" };
	static final String AUTH_HOST = "auth.example";

	private static StandIns running;

	public final BackendServer backend;
	public final WebServer web;

	private StandIns(BackendServer backend, WebServer web) {
		this.backend = backend;
		this.web = web;
	}

	/**
	 * Starts both servers unless this JVM already runs them, and (re)writes the hosts file.
	 */
	public static synchronized StandIns start() throws IOException {
		if (running == null) {
			File dataDir = new File(System.getProperty("standin.dir", "stubs/standin"));
			BackendServer backend = new BackendServer(dataDir);
			backend.start();
			WebServer web = new WebServer(new File(dataDir, "web"));
			web.start();
			PicUploadHandlers.register(web);
			UpdateHandlers.register(web, new File(dataDir, "web"));
			SearchHandlers.register(web, new File(dataDir, "web"));
			SubscribeHandlers.register(web, new File(dataDir, "web"));
			running = new StandIns(backend, web);
		}
		running.writeHosts(new File(DirManager.getConfigDir(), "hosts"));
		return running;
	}

	private void writeHosts(File file) throws IOException {
		StringBuilder sb = new StringBuilder("# written by standin.StandIns: the *.example hosts and the proxy are the stand-in servers\n");
		String webAddress = web.host() + ":" + web.port();
		for (String host : WEB_HOSTS) {
			sb.append(host).append('=').append(webAddress).append('/').append(host).append('\n');
		}
		String backendAddress = backend.host() + ":" + backend.port();
		sb.append(AUTH_HOST).append('=').append(backendAddress).append('\n');
		sb.append("##config#\n");
		sb.append("tgp_proxy=").append(backendAddress).append('\n');
		Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
		try {
			writer.write(sb.toString());
		} finally {
			writer.close();
		}
	}
}
