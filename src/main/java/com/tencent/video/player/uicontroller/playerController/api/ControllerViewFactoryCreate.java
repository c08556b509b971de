/*
 * Builds the player's loading indicator and bottom control bar in code, from platform drawables
 * and plain widgets, and returns each as Object for callers to cast to ILoading or
 * IMediaControllerView. The bar sends taps and seeks to a UIControllerListener. While playing, a
 * main-thread Handler re-runs the bar every second to pull the position and length from that
 * listener into the seek bar and time labels. Pausing, or dragging the seek bar, stops that loop.
 */
package com.tencent.video.player.uicontroller.playerController.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.video.player.uicontroller.UIControllerListener;

import java.util.Locale;

/**
 * Makes the player's controls and loading indicator.
 */
public class ControllerViewFactoryCreate {

    /**
     * The listener is set before the bar is returned; isFull true hides the full-screen button.
     */
    public static Object createMediaControllerView(Context context, UIControllerListener listener, boolean isFull) {
        MediaControllerView view = new MediaControllerView(context);
        view.setListener(listener);
        view.updateView(isFull);
        return view;
    }

    public static Object createLoading(Context context) {
        return new LoadingView(context);
    }

    /**
     * A turning icon in the middle of the player.
     */
    static class LoadingView implements ILoading {
        private final ImageView icon;

        LoadingView(Context context) {
            icon = new ImageView(context);
            icon.setImageResource(android.R.drawable.ic_popup_sync);
        }

        @Override
        public void addViewTo(ViewGroup parent) {
            // The child is centred through FrameLayout params, whose gravity only a FrameLayout
            // parent applies.
            parent.addView(icon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        @Override
        public void removeViewFrom(ViewGroup parent) {
            parent.removeView(icon);
        }

        @Override
        public void setViewVisibility(int visibility) {
            icon.setVisibility(visibility);
        }

        @Override
        public void start() {
            // The pivot is at half the icon's own width and height, so it turns about its centre.
            // It makes one full turn per 1000 ms and repeats until stop() clears it, and the
            // linear interpolator keeps the speed even across the joins.
            RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1000);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            icon.startAnimation(rotate);
        }

        @Override
        public void stop() {
            icon.clearAnimation();
        }
    }

    /**
     * A bar at the bottom of the player: play/pause, the time played, a seek bar, the length, the
     * danmu switch (once danmu is ready) and, outside full screen, the full-screen button. A tap on
     * the player shows or hides the bar.
     */
    static class MediaControllerView implements IMediaControllerView, Runnable, SeekBar.OnSeekBarChangeListener {
        /**
         * Delay between progress refreshes in run().
         */
        private static final long TIMER_INTERVAL_MS = 1000L;

        /**
         * Bound to the main looper, so run() updates the views on the UI thread whichever thread
         * calls playTimer.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final LinearLayout bar;
        private final ImageView playButton;
        private final TextView timeView;
        private final SeekBar seekBar;
        private final TextView durationView;
        private final TextView danmuButton;
        private final ImageView fullScreenButton;
        private UIControllerListener listener;
        /**
         * Mirrors the play button's icon and is set only through showPlaying.
         */
        private boolean playing;
        /**
         * Starts false, so the first danmu tap turns danmu on.
         */
        private boolean danmuOn;

        MediaControllerView(Context context) {
            bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            // The alpha 0x99 is 153 of 255, so the black backdrop is about 60% opaque.
            bar.setBackgroundColor(0x99000000);
            playButton = new ImageView(context);
            timeView = new TextView(context);
            seekBar = new SeekBar(context);
            durationView = new TextView(context);
            danmuButton = new TextView(context);
            fullScreenButton = new ImageView(context);
            timeView.setTextColor(0xffffffff);
            durationView.setTextColor(0xffffffff);
            danmuButton.setTextColor(0xffffffff);
            danmuButton.setText("弹");
            // Stays hidden until preparedDanmu(true).
            danmuButton.setVisibility(View.GONE);
            fullScreenButton.setImageResource(android.R.drawable.ic_menu_crop);
            bar.addView(playButton);
            bar.addView(timeView);
            // A width of 0 with weight 1 gives the seek bar all the room the other children leave.
            bar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(durationView);
            bar.addView(danmuButton);
            bar.addView(fullScreenButton);
            seekBar.setOnSeekBarChangeListener(this);
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Asks for the opposite state (true to resume), then flips the local icon
                        // and timer; the icon changes even with no listener set.
                        listener.startPlayOnClick(!playing);
                    }
                    if (playing) {
                        pausePlaying();
                    } else {
                        resumePlaying();
                    }
                }
            });
            danmuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flipped before the calls, so the listener gets the new state.
                    danmuOn = !danmuOn;
                    if (listener != null) {
                        listener.startDanmuOnClick(danmuOn);
                        if (danmuOn) {
                            listener.startDanmu();
                        } else {
                            listener.stopDanmu();
                        }
                    }
                }
            });
            fullScreenButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.fullScreenOnClick();
                    }
                }
            });
            // Starts with the play icon, as if paused.
            showPlaying(false);
        }

        private void showPlaying(boolean playing) {
            this.playing = playing;
            playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }

        @Override
        public void addViewTo(ViewGroup parent) {
            // A view can have only one parent and addView throws otherwise, so the bar is detached
            // from any earlier parent first.
            if (bar.getParent() instanceof ViewGroup) {
                ((ViewGroup) bar.getParent()).removeView(bar);
            }
            parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }

        @Override
        public void setViewVisibility(int visibility) {
            bar.setVisibility(visibility);
        }

        @Override
        public void playTimer() {
            // Removing before posting keeps at most one pending run(). Without it, repeated calls
            // would start parallel loops and refresh faster than once a second.
            handler.removeCallbacks(this);
            handler.post(this);
        }

        @Override
        public void stopTimer() {
            handler.removeCallbacks(this);
        }

        /**
         * The timer: shows the position and length, then runs again a second later.
         */
        @Override
        public void run() {
            // Negative values clamp to 0, and the long values are cast to int for the seek bar.
            // Its max is the length, so progress is in the same milliseconds as the position.
            if (listener != null) {
                long duration = listener.getTotlePlayTime();
                long position = listener.getPlayPostion();
                seekBar.setMax((int) Math.max(0, duration));
                seekBar.setProgress((int) Math.max(0, position));
                timeView.setText(formatTime(position));
                durationView.setText(formatTime(duration));
            }
            // Reschedules itself even with no listener, until stopTimer removes it.
            handler.postDelayed(this, TIMER_INTERVAL_MS);
        }

        static String formatTime(long ms) {
            // Whole seconds, rounded down, split into minutes and seconds: 125400 ms is 125 s,
            // shown as "02:05". Negatives show "00:00", and more than 99 minutes shows extra
            // digits.
            long seconds = Math.max(0, ms) / 1000;
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        }

        @Override
        public void startInit(Context activityContext) {
            // Marks the bar as playing and shows it, but does not start the timer; playTimer or
            // resumePlaying does that.
            showPlaying(true);
            bar.setVisibility(View.VISIBLE);
        }

        @Override
        public void updateView(boolean isFull) {
            fullScreenButton.setVisibility(isFull ? View.GONE : View.VISIBLE);
        }

        @Override
        public void preparedDanmu(boolean prepared) {
            danmuButton.setVisibility(prepared ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setListener(UIControllerListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean dealTouch(MotionEvent event) {
            // Only a finger lift toggles the bar; any other action returns false, as not used.
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            bar.setVisibility(bar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            return true;
        }

        @Override
        public void pausePlaying() {
            showPlaying(false);
            stopTimer();
        }

        @Override
        public void resumePlaying() {
            showPlaying(true);
            playTimer();
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // While dragging, the label follows the thumb; timer updates (fromUser false) already
            // set the label in run().
            if (fromUser) {
                timeView.setText(formatTime(progress));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Stopped for the drag, so run() does not pull the thumb back under the finger.
            stopTimer();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (listener != null) {
                // The seek is sent only on release, as a position in milliseconds.
                listener.seekPlayOnClick(seekBar.getProgress());
            }
            // Resumes the timer only when playing, so a seek while paused leaves it stopped.
            if (playing) {
                playTimer();
            }
        }
    }
}
