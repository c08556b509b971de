/*
 * Compares the ids in the aapt-generated R.java with those compiled into the committed R classes.
 * A regex splits the file into nested type classes and skips styleable, then parses each int
 * constant. Each value is checked by reflection against the same field of the committed class.
 */
package com.tencent.dnf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** The ids aapt gives the resources under src/main/res are the ones the committed R holds. */
public class ResourceIdsTest {

	@Test
	public void builtIdsEqualCommittedIds() throws Exception {
		String built = new String(Files.readAllBytes(Paths.get("target/generated-sources/r/com/tencent/dnf/R.java")), "UTF-8");
		// Depends on the generated layout: each type class ends at a newline, four spaces and a
		// brace.
		Matcher type = Pattern.compile("public static final class (\\w+) \\{(.*?)\\n    \\}", Pattern.DOTALL).matcher(built);
		int checked = 0;
		while (type.find()) {
			if (type.group(1).equals("styleable")) continue;
			Class<?> committed = Class.forName("com.tencent.dnf.R$" + type.group(1));
			Matcher id = Pattern.compile("public static final int (\\w+)=(0x[0-9a-f]+);").matcher(type.group(2));
			while (id.find()) {
				// A value such as "0x7f020001" becomes "7f020001" and then 2130837505;
				// parseUnsignedInt also accepts values with the top bit set.
				int value = Integer.parseUnsignedInt(id.group(2).substring(2), 16);
				assertEquals(type.group(1) + "/" + id.group(1), committed.getField(id.group(1)).getInt(null), value);
				checked++;
			}
		}
		// Guards against the regex matching nothing, which would otherwise pass vacuously.
		assertTrue(checked > 0);
	}
}
