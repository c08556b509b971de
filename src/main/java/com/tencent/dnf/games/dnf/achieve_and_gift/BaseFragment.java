/*
 * Fragment base that loads the userContext and gameContext parcels from its arguments when
 * clearChildFragmentManager is called; any exception, such as from absent arguments, is printed
 * and leaves the fields unchanged.
 */
package com.tencent.dnf.games.dnf.achieve_and_gift;

import android.os.Bundle;

import com.tencent.common.base.FragmentEx;
import com.tencent.dnf.games.base.GameContextParcel;
import com.tencent.dnf.games.base.UserContextParcel;

public class BaseFragment extends FragmentEx {
	protected UserContextParcel userContext;
	protected GameContextParcel gameContext;

	protected void clearChildFragmentManager() {
		try {
			Bundle bundle = getArguments();
			userContext = bundle.getParcelable("userContext");
			gameContext = bundle.getParcelable("gameContext");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
