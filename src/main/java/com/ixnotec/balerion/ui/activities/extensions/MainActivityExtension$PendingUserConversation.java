/*
 * Holds user conversation items that are waiting to be shown, for example while tab search is up,
 * and posts them to the layout later.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.ui.receipts.ConversationItem;
import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutEventBuilder;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.EventBus;

import java.util.LinkedList;
import java.util.List;

class MainActivityExtension$PendingUserConversation {

    private List _list;
    final MainActivityExtension extension;

    MainActivityExtension$PendingUserConversation(MainActivityExtension extension) {
        this.extension = extension;
        _list = new LinkedList();
    }

    /**
     * Keeps at most two items. Older items are trimmed to the newest one, which is dropped too if
     * it is replaceable, and a marked flag on a trimmed item moves to the new head. Example:
     * [A(marked), B, C] plus D trims A and B, giving [C, D] with C marked, or [D] marked if C is
     * replaceable.
     */
    void add(ConversationItem conversationitem) {
        DebugLog.debug(this, (new StringBuilder()).append("adding, item = ").append(conversationitem.toString()).append(", list = ").append(_list.toString()).toString());
        boolean wasMarked = false;
        // Removes from the front until one item is left, noting whether any removed item was
        // marked.
        do {
            if (_list.size() <= 1)
                break;
            if (((ConversationItem) _list.get(0)).isMarked())
                wasMarked = true;
            _list.remove(0);
        } while (true);
        if (_list.size() == 1 && ((ConversationItem) _list.get(0)).isReplaceable())
            _list.remove(0);
        _list.add(conversationitem);
        // The mark goes to whichever item is now first, which may be the one just added.
        if (wasMarked)
            ((ConversationItem) _list.get(0)).setMarked(true);
    }

    void clear() {
        _list.clear();
    }

    void show() {
        DebugLog.debug(this, (new StringBuilder()).append("showing, list = ").append(_list.toString()).toString());
        // Drains the list in order, oldest first, so a second show posts nothing.
        while (!_list.isEmpty()) {
            ConversationItem conversationitem = (ConversationItem)_list.remove(0);
            DebugLog.debug(extension, (new StringBuilder()).append("PendingUserConversation add pending -> ").append(conversationitem.getType()).append(" ").append(conversationitem).toString());
            EventBus.post((new ConversationLayoutEventBuilder()).addItem(conversationitem).build());
        }
    }
}
