/*
 * Draws the microphone button and keeps its state, glow level and music hint. Every state change
 * goes through setState, which calls update to rebuild the content description and invalidate the
 * view, so onDraw repaints in the state's colour. A stop method turns the button off only when it
 * is still in the state that method names, so a stop that arrives late leaves a newer state in
 * place. Clicks and touches reach the registered listeners through the one platform listener set
 * in the constructor; calling setOnClickListener or setOnTouchListener elsewhere would replace it.
 * Sliding changes only translationX, never the layout position.
 */
package com.ixnotec.balerion.ui.views.microphone;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixnotec.balerion.StringResources;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The microphone button: a round button in the colour of its state with a glow for the power
 * level, that can slide to either end of its bar. Its content description names the state.
 */
public class SlidingMicrophoneView extends View implements MicrophoneView {
    /**
     * Each state holds the colour it is drawn in and the string resource id of its description.
     */
    private enum State {
        OFF(0xFF546E7A, StringResources.mic_state_off),
        PULSING(0xFF2E7D32, StringResources.mic_state_pulsing),
        RECORDING(0xFFD32F2F, StringResources.mic_state_recording),
        PROCESSING(0xFFEF6C00, StringResources.mic_state_processing),
        TTS(0xFF1565C0, StringResources.mic_state_tts),
        MUSIC(0xFF6A1B9A, StringResources.mic_state_music);

        final int color;
        final int description;

        State(int color, int description) {
            this.color = color;
            this.description = description;
        }
    }

    /**
     * Duration of an animated slide, in milliseconds.
     */
    private static final long SLIDE_MILLIS = 300;

    /**
     * LinkedHashSet runs listeners in the order they were added and ignores one added twice.
     */
    private final Set<OnClickListener> _clickListeners = new LinkedHashSet<>();
    private final Set<OnTouchListener> _touchListeners = new LinkedHashSet<>();
    private final Paint _paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Never null once the constructor has run, since it ends in setState(State.OFF).
     */
    private State _state;
    /**
     * A fraction from 0 to 1 of the ring between the button's edge and the view's edge.
     */
    private float _glow;
    private boolean _musicHint;

    public SlidingMicrophoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Iterates over a copy, so a listener may add or remove listeners while the event is
        // dispatched without a ConcurrentModificationException.
        setOnClickListener(view -> {
            for (OnClickListener listener : new ArrayList<>(_clickListeners)) {
                listener.onClick(view);
            }
        });
        setOnTouchListener((view, event) -> {
            // Every listener gets the event even after an earlier one took it; the result is the
            // OR of all answers.
            boolean consumed = false;
            for (OnTouchListener listener : new ArrayList<>(_touchListeners)) {
                consumed |= listener.onTouch(view, event);
            }
            return consumed;
        });
        _paint.setTextAlign(Paint.Align.CENTER);
        setState(State.OFF);
    }

    private void setState(State state) {
        _state = state;
        update();
    }

    private void update() {
        // The description is the state's text, followed by the music hint text after a space while
        // the hint is on.
        String description = getResources().getString(_state.description);
        if (_musicHint) {
            description += " " + getResources().getString(StringResources.mic_music_hint);
        }
        setContentDescription(description);
        invalidate();
    }

    private void stop(State state) {
        if (_state == state) {
            setState(State.OFF);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // For a 200 by 100 view: cx 100, cy 50, outer 50 and radius 37.5. A glow of 1 draws the
        // ring at 50, and a glow of 0.5 draws it at 43.75.
        float outer = Math.min(cx, cy);
        float radius = outer * 0.75f;
        _paint.setColor(_state.color);
        // The glow is drawn first, translucent and beneath the button. Alpha goes back to 255
        // because the same Paint draws the button.
        if (_glow > 0) {
            _paint.setAlpha(96);
            canvas.drawCircle(cx, cy, radius + (outer - radius) * _glow, _paint);
            _paint.setAlpha(255);
        }
        canvas.drawCircle(cx, cy, radius, _paint);
        _paint.setColor(0xFFFFFFFF);
        _paint.setTextSize(radius * 0.5f);
        canvas.drawText(getResources().getString(StringResources.mic_button), cx, cy + radius * 0.18f, _paint);
        if (_musicHint) {
            // Drawn above the label while the music hint is on.
            canvas.drawText("\u266A", cx, cy - radius * 0.45f, _paint);
        }
    }

    @Override
    public void addOnClickListener(OnClickListener listener) {
        // A null listener is ignored.
        if (listener != null) {
            _clickListeners.add(listener);
        }
    }

    @Override
    public void addOnTouchListener(OnTouchListener listener) {
        if (listener != null) {
            _touchListeners.add(listener);
        }
    }

    @Override
    public void removeOnClickListener(OnClickListener listener) {
        _clickListeners.remove(listener);
    }

    @Override
    public void removeOnTouchListener(OnTouchListener listener) {
        _touchListeners.remove(listener);
    }

    @Override
    public void hidePowerGlow() {
        _glow = 0;
        invalidate();
    }

    @Override
    public boolean isSceneLoaded() {
        return isLaidOut();
    }

    /** Back takes away the passing hints: the music hint and the pulsing. */
    @Override
    public void onBackKey() {
        // stop calls update only when the state changes, so update runs here as well, for the
        // cleared hint.
        _musicHint = false;
        stop(State.PULSING);
        update();
    }

    /** The energy of the speech being played, from 0 to 1. */
    @Override
    public void onTtsAudioEnergyLevel(float level) {
        // Clamped: 1.3 gives 1 and -0.2 gives 0.
        _glow = Math.max(0f, Math.min(1f, level));
        invalidate();
    }

    @Override
    public void setMicrophoneOff() {
        // The glow and the hint are cleared before setState, so its single update shows both.
        _glow = 0;
        _musicHint = false;
        setState(State.OFF);
    }

    /** The glow shows the input level above 45 (log scale). */
    @Override
    public void setPower(float power) {
        // At 45 or below the glow is 0. At 55: log10(11)/2 is about 0.52, plus 0.16 gives 0.68. At
        // 144: log10(100)/2 = 1, plus 0.16, capped to 1.
        _glow = power > 45f ? Math.min(1f, 0.16f + (float) (Math.log10(power - 45f + 1f) / 2.0)) : 0f;
        invalidate();
    }

    @Override
    public void showMusicHint() {
        _musicHint = true;
        update();
    }

    @Override
    public void startMicrophoneProcessing() {
        // The start methods replace whatever state is current.
        setState(State.PROCESSING);
    }

    @Override
    public void startMicrophonePulsing() {
        setState(State.PULSING);
    }

    @Override
    public void startMicrophoneRecording() {
        setState(State.RECORDING);
    }

    @Override
    public void startMicrophoneTTS() {
        setState(State.TTS);
    }

    @Override
    public void startMusicRecording() {
        setState(State.MUSIC);
    }

    @Override
    public void stopMicrophoneProcessing() {
        stop(State.PROCESSING);
    }

    @Override
    public void stopMicrophoneRecording() {
        stop(State.RECORDING);
    }

    @Override
    public void stopMicrophoneTTS() {
        stop(State.TTS);
    }

    /** Slides the button to the left end of its bar. */
    public void slideLeft(boolean fast) {
        // Translation is measured from the layout position: with getLeft() = 40 it is -40, which
        // puts the left edge at the parent's left.
        slideTo(-getLeft(), fast);
    }

    /** Slides the button to the right end of its bar. */
    public void slideRight(boolean fast) {
        // The parent must be a View. With a parent width of 300 and getRight() = 260 the
        // translation is +40.
        slideTo(((View) getParent()).getWidth() - getRight(), fast);
    }

    private void slideTo(float translationX, boolean fast) {
        // Cancels a running slide. A fast slide then jumps at once, and an animated slide starts
        // from the current translation.
        animate().cancel();
        if (fast) {
            setTranslationX(translationX);
        } else {
            animate().translationX(translationX).setDuration(SLIDE_MILLIS);
        }
    }
}
