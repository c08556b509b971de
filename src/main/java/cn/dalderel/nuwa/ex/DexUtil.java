/*
 * installDex loads dexPath through a DexClassLoader parented to the app's loader. It then reads,
 * by reflection, the pathList of both loaders and the dexElements array inside each. Finally it
 * writes back into the app's pathList one array holding the patch's elements first and the app's
 * after. getField and setField both rely on findField, which searches the object's class and then
 * each superclass.
 */
package cn.dalderel.nuwa.ex;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;

import dalvik.system.DexClassLoader;

/**
 * Puts the classes of a dex, jar or apk in front of the app's own: the new file's dex elements are
 * placed ahead of those of the app's class loader, so its classes are found first.
 */
public class DexUtil {

	public static void installDex(Context context, String dexPath) throws Exception {
		// getDir creates the private "patch_opt" directory when needed, and the new loader writes
		// its optimized dex there.
		File optimizedDir = context.getDir("patch_opt", Context.MODE_PRIVATE);
		ClassLoader appLoader = context.getClassLoader();
		DexClassLoader patchLoader = new DexClassLoader(dexPath, optimizedDir.getAbsolutePath(), null, appLoader);

		Object appPathList = getField(appLoader, "pathList");
		Object patchPathList = getField(patchLoader, "pathList");
		Object appElements = getField(appPathList, "dexElements");
		Object patchElements = getField(patchPathList, "dexElements");

		int patchLength = Array.getLength(patchElements);
		int appLength = Array.getLength(appElements);
		// The array keeps the original component type so that reflection can store it back into
		// the typed field; e.g. 1 patch element and 3 app elements give a length-4 array with the
		// patch element at index 0.
		Object merged = Array.newInstance(appElements.getClass().getComponentType(), patchLength + appLength);
		for (int i = 0; i < patchLength; i++) {
			Array.set(merged, i, Array.get(patchElements, i));
		}
		for (int i = 0; i < appLength; i++) {
			Array.set(merged, patchLength + i, Array.get(appElements, i));
		}
		setField(appPathList, "dexElements", merged);
	}

	private static Field findField(Object obj, String name) throws NoSuchFieldException {
		for (Class<?> clazz = obj.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
			try {
				Field field = clazz.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException ignored) {
			}
		}
		throw new NoSuchFieldException(name + " in " + obj.getClass());
	}

	private static Object getField(Object obj, String name) throws Exception {
		return findField(obj, name).get(obj);
	}

	private static void setField(Object obj, String name, Object value) throws Exception {
		findField(obj, name).set(obj, value);
	}
}
