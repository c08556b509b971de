package cn.dalderel.nuwa.ex;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * A patch is trusted only when every class entry of its jar is signed, intact, and signed with the
 * key the app itself is signed with.
 */
public class SignatureUtil {

	public static boolean verifySignature(Context context, String patchPath) {
		JarFile jarFile = null;
		try {
			PublicKey appKey = getAppPublicKey(context);
			if (appKey == null) {
				return false;
			}
			jarFile = new JarFile(patchPath, true);
			boolean checked = false;
			Enumeration<JarEntry> entries = jarFile.entries();
			byte[] buffer = new byte[8192];
			while (entries.hasMoreElements()) {
				JarEntry entry = entries.nextElement();
				if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
					continue;
				}
				// The certificates are known only once the entry has been read to its end, and a
				// changed entry throws a SecurityException while it is read.
				InputStream in = jarFile.getInputStream(entry);
				while (in.read(buffer) != -1) {
				}
				in.close();
				Certificate[] certs = entry.getCertificates();
				if (certs == null || certs.length == 0 || !hasKey(certs, appKey)) {
					return false;
				}
				checked = true;
			}
			return checked;
		} catch (Exception e) {
			Log.e("SignatureUtil", "verify '" + patchPath + "' failed", e);
			return false;
		} finally {
			if (jarFile != null) {
				try {
					jarFile.close();
				} catch (Exception ignored) {
				}
			}
		}
	}

	private static boolean hasKey(Certificate[] certs, PublicKey key) {
		for (Certificate cert : certs) {
			if (cert.getPublicKey().equals(key)) {
				return true;
			}
		}
		return false;
	}

	private static PublicKey getAppPublicKey(Context context) throws Exception {
		PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
		if (info.signatures == null || info.signatures.length == 0) {
			return null;
		}
		CertificateFactory factory = CertificateFactory.getInstance("X.509");
		Certificate cert = factory.generateCertificate(new ByteArrayInputStream(info.signatures[0].toByteArray()));
		return cert.getPublicKey();
	}
}
