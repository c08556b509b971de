package com.tencent.common.downloader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the charset of a response body: the Content-Type header's charset, else a byte order mark,
 * else an XML declaration's encoding or an HTML meta charset near the start of the body.
 */
public class EncodingSniffer {

	private static final int SNIFF_BYTES = 4096;
	private static final Pattern CHARSET = Pattern.compile("charset\\s*=\\s*[\"']?([-\\w.:]+)", Pattern.CASE_INSENSITIVE);
	private static final Pattern XML_ENCODING = Pattern.compile("<\\?xml[^>]*encoding\\s*=\\s*[\"']([-\\w.:]+)", Pattern.CASE_INSENSITIVE);

	/**
	 * The charset's name, or null when neither the headers nor the body name a supported one.
	 */
	public static String sniff(List<NameValuePair> headers, InputStream in) throws IOException {
		if (headers != null) {
			for (NameValuePair header : headers) {
				if ("Content-Type".equalsIgnoreCase(header.getName()) && header.getValue() != null) {
					String charset = supported(CHARSET.matcher(header.getValue()));
					if (charset != null) {
						return charset;
					}
				}
			}
		}
		byte[] head = new byte[SNIFF_BYTES];
		int length = 0;
		int n;
		while (length < head.length && (n = in.read(head, length, head.length - length)) != -1) {
			length += n;
		}
		if (length >= 3 && (head[0] & 0xff) == 0xef && (head[1] & 0xff) == 0xbb && (head[2] & 0xff) == 0xbf) {
			return "UTF-8";
		}
		if (length >= 2 && (head[0] & 0xff) == 0xfe && (head[1] & 0xff) == 0xff) {
			return "UTF-16BE";
		}
		if (length >= 2 && (head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xfe) {
			return "UTF-16LE";
		}
		String text = new String(head, 0, length, "ISO-8859-1");
		String charset = supported(XML_ENCODING.matcher(text));
		if (charset == null && text.toLowerCase(Locale.US).contains("<meta")) {
			charset = supported(CHARSET.matcher(text));
		}
		return charset;
	}

	private static String supported(Matcher matcher) {
		if (!matcher.find()) {
			return null;
		}
		String name = matcher.group(1);
		try {
			return Charset.isSupported(name) ? name : null;
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
