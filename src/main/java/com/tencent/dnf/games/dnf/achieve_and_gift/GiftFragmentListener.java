package com.tencent.dnf.games.dnf.achieve_and_gift;

/**
 * Passes the adapter's gift clicks on to the fragment's requestObtainGift.
 */
class GiftFragmentListener implements DNFGiftAdapter.Listener {
    final DNFGiftFragment fragment;

    GiftFragmentListener(DNFGiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGiftClick(DNFGiftAdapter.GiftItem item) {
        fragment.requestObtainGift(item);
    }
}
