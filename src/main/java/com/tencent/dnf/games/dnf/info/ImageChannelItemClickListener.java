/*
 * Opens the image-news screen for a channel when the user taps it in DNFImageNewsFragment's
 * channel list. The tapped position is resolved through the fragment's channel adapter.
 */
package com.tencent.dnf.games.dnf.info;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.dnf.games.dnf.info.image.ImageChannelInfo;

import java.util.Properties;

class ImageChannelItemClickListener implements AdapterView.OnItemClickListener {
    final DNFImageNewsFragment fragment;

    ImageChannelItemClickListener(DNFImageNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
        // A tap that arrives before the channel adapter exists is ignored.
        if (this.fragment.channelAdapter != null) {
            // Any exception from the lookup or the launch is printed and swallowed, so a bad
            // position cannot crash the tap handler.
            try {
                ImageChannelInfo channel = this.fragment.channelAdapter.getChannel(position);
                if (channel != null) {
                    Properties properties = new Properties();
                    properties.put("type", channel.channelName);
                    // The channel's id and name are passed so the new screen can show that
                    // channel.
                    DNFImageNewsActivity.launch(this.fragment.getActivity(), channel.channelId, channel.channelName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
