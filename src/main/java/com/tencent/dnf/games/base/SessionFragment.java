package com.tencent.dnf.games.base;

import com.tencent.common.base.FragmentEx;

/**
 * Fragment base whose subclasses must be able to clear their child fragment manager.
 */
public abstract class SessionFragment extends FragmentEx {
    public abstract void clearChildFragmentManager();
}
