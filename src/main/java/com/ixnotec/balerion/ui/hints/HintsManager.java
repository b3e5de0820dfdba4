package com.ixnotec.balerion.ui.hints;

import android.content.Context;

import com.ixnotec.balerion.ResourceIds;
import com.ixnotec.balerion.events.hints.HintListener;
import com.ixnotec.balerion.events.hints.HintStateListener;
import com.ixnotec.balerion.events.hints.HintsEventBuilder;
import com.ixnotec.balerion.util.EventBus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The conversation hints (tips) shown to the user. On each hints event it shows the hint of every
 * condition that can run and hides the others; each hint shown is the next tip in turn.
 */
public class HintsManager {
    private final Context _context;
    private final List<HintCondition> _conditions = new CopyOnWriteArrayList<>();
    private HintListener _hintListener;
    private HintStateListener _hintStateListener;
    private int _nextHint;

    public HintsManager(Context context) {
        _context = context;
        EventBus.register(this);
    }

    public void addCondition(HintCondition condition) {
        _conditions.add(condition);
    }

    public void removeCondition(HintCondition condition) {
        _conditions.remove(condition);
    }

    /** The next tip, in turn. */
    public String getHintText() {
        String[] hints = _context.getResources().getStringArray(ResourceIds.conversation_hints);
        return hints[_nextHint++ % hints.length];
    }

    public void onEvent(HintsEventBuilder event) {
        for (HintCondition condition : _conditions) {
            (condition.canRun() ? condition.getShowRunnable() : condition.getHideRunnable()).run();
        }
    }

    /** The listener that follows the hints from now on, in place of any earlier one. */
    public void setHintListener(HintListener listener) {
        _hintListener = listener;
    }

    public void setHintStateListener(HintStateListener listener) {
        _hintStateListener = listener;
    }
}
