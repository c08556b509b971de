/*
 * Turns an object's public fields into JSON-like text by reflection. toJson writes one name-value
 * pair per public field that is not in excludedNames. valueToJson picks a format by runtime type,
 * recursing into map entries, iterables, arrays and plain objects. Strings, numbers, booleans,
 * maps and lists follow JSON, but dates are written as new Date(millis) and enums as names in
 * single quotes.
 */
package com.tencent.dnf.im.utils;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Json序列化
 */
public class JsonBuilder {

	private static final Object[] EMPTY_ARGS = new Object[0];

	private Set<String> excludedNames = new HashSet<String>();

	/**
	 * Holder delays creating the shared instance until the first getInstance call, and class
	 * initialization runs only once.
	 */
	public static JsonBuilder getInstance() {
		return Holder.INSTANCE;
	}

	private static class Holder {
		static JsonBuilder INSTANCE = new JsonBuilder();
	}

	public JsonBuilder() {
		excludedNames.add("class");
		excludedNames.add("declaringClass");
		excludedNames.add("metaClass");
	}

	public String toJson(Object value) {
		StringBuilder sb = new StringBuilder("{");
		// getFields returns public fields only, inherited ones included. Field.get boxes
		// primitives, so they reach the Number and Boolean branches and an int 2 prints as 2.
		for (Field field : value.getClass().getFields()) {
			if (!excludedNames.contains(field.getName())) {
				// A length above one means a pair already follows the opening brace. For example,
				// public String name = "a" and int n = 2 give {"name":"a","n":2}, though the field
				// order may vary.
				if (sb.length() > 1) {
					sb.append(",");
				}
				sb.append("\"").append(field.getName()).append("\"").append(":");

				Object v = null;
				try {
					v = field.get(value);
					sb.append(valueToJson(v));
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		return sb.append("}").toString();
	}

	private String valueToJson(Object value) {
		String text;

		// A null value is written as an empty string, not as null.
		if (value == null) {
			text = emptyString();
		} else if (value instanceof String) {
			final String string = (String) value;
			text = quote(string);
		} else if (value instanceof Boolean) {
			final Boolean b = (Boolean) value;
			text = booleanToJson(b);
		} else if (value instanceof Number) {
			final Number number = (Number) value;
			text = numberToJson(number);
		} else if (value instanceof Map) {
			final Map<?, ?> map = (Map<?, ?>) value;
			text = mapToJson(map);
		} else if (value instanceof Iterable) {
			final Iterable<?> array = (Iterable<?>) value;
			text = iterableToJson(array);
		} else if (value instanceof Object[]) {
			final Object[] array = (Object[]) value;
			text = arrayToJson(array);
		} else if (value instanceof Date) {
			final Date date = (Date) value;
			text = dateToJson(date);
		} else {
			final Class<?> clazz = value.getClass();
			if (clazz.isInterface()) {
				text = emptyObject();
			} else if (clazz.isEnum()) {
				text = enumToJson((Enum<?>) value);
			} else {
				text = toJson(value);
			}
		}
		return text;
	}

	private String emptyString() {
		return "\"\"";
	}

	private String quote(String string) {
		return "\"" + string + "\"";
	}

	private String booleanToJson(Boolean b) {
		return b.toString();
	}

	private String numberToJson(Number number) {
		return number.toString();
	}

	private String mapToJson(Map<?, ?> map) {
		final StringBuilder sb = new StringBuilder();
		sb.append("{");
		boolean first = true;
		for (Map.Entry entry : map.entrySet()) {
			if (first) {
				first = false;
			} else {
				sb.append(",");
			}
			// Keys also go through valueToJson, so a String key is quoted while an Integer key 1
			// is written bare as 1.
			sb.append(valueToJson(entry.getKey()));
			sb.append(":");
			sb.append(valueToJson(entry.getValue()));
		}
		return sb.append("}").toString();
	}

	private String iterableToJson(Iterable<?> iterable) {
		final StringBuilder sb = new StringBuilder();
		sb.append("[");
		int i = 0;
		for (Object o : iterable) {
			if (i++ > 0) {
				sb.append(",");
			}
			sb.append(valueToJson(o));
		}
		return sb.append("]").toString();
	}

	private String arrayToJson(Object[] array) {
		final StringBuilder sb = new StringBuilder();
		sb.append("[");
		for (int i = 0; i < array.length; i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append(valueToJson(array[i]));
		}
		return sb.append("]").toString();
	}

	private String dateToJson(Date date) {
		return "new Date(" + date.getTime() + ")";
	}

	private String enumToJson(Enum<?> e) {
		return "'" + e.name() + "'";
	}

	private String emptyObject() {
		return "{}";
	}
}
