package com.ixnotec.balerion.ui.activities.main;

import com.ixnotec.balerion.ui.receipts.ConversationItem;

import java.util.ArrayList;

/**
 * Container that holds all conversation records.
 */
public class ConversationDialogHistory {
    private ArrayList<ConversationItem> _conversationArrayList;

    /**
     * Indicates that the conversation history needs to be cleared.
     */
    boolean clear = false;

    /**
     * Initializes a new instance of the <see cref="ConversationDialogHistory" /> class.
     */
    public ConversationDialogHistory() {
        //Constructor
        _conversationArrayList = new ArrayList<ConversationItem>();
    }

    /**
     * Adds the specified conversation item in the conversation history.
     *
     * @param conversationItem the conversation item
     */
    public void add(ConversationItem conversationItem) {
        // A pending clear from clear() is applied again on the next add, so the list is always
        // empty before that first item goes in.
        if (clear) {
            clear = false;
            _conversationArrayList.clear();
        }
        // user items are only kept once they are final
        if (!conversationItem.isUserItem() || conversationItem.isFinal()) _conversationArrayList.add(conversationItem);
    }

    /**
     * Clears this instance.
     */
    public void clear() {
        // The flag stays set until the next add, which empties the list a second time before
        // adding.
        clear = true;
        _conversationArrayList.clear();
    }

    /**
     * Determines whether this instance has no user records and only one system record
     *
     * @return true if there is no user item and exactly one system item
     */
    public boolean hasNoUserAndOneSystemItem() {
        // Counts stop early: at the first user item or the second system item the answer is
        // already false.
        int user_no = 0;
        int sys_no = 0;
        for (ConversationItem historyItem : _conversationArrayList) {
            if (historyItem.isSystemItem()) {
                sys_no++;
            } else if (historyItem.isUserItem()) {
                user_no++;
            }
            // Items that are neither system nor user (such as error items) are skipped and do not
            // affect the result.
            if (user_no > 0 || sys_no > 1) break;
        }
        return (user_no == 0 && sys_no == 1);
    }

    /**
     * Determines whether this instance has user or system records.
     *
     * @return true if any user or system item exists
     */
    public boolean hasUserOrSystemItem() {
        // Error items alone never make this true.
        for (ConversationItem historyItem : _conversationArrayList) {
            if (historyItem.isSystemItem() || historyItem.isUserItem()) return true;
        }
        return false;
    }

    /**
     * Determines whether this instance is empty or not.
     *
     * @return <c>true</c> if this instance is empty; otherwise, <c>false</c>.
     */
    public boolean isEmpty() {
        return _conversationArrayList.isEmpty();
    }

    /**
     * Debug dump, one line per item, numbered from 1; items of no known kind are skipped but still
     * use up a number.
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("ConversationDialogHistory: ============").append("\n");
        int i = 0;
        for (ConversationItem item : _conversationArrayList) {
            i++;
            buffer.append("ConversationDialogHistory: ");
            if (item.isUserItem()) {
                buffer.append(i + " U: " + item.getText() + "\n");
            } else if (item.isSystemItem()) {
                buffer.append(i + " S: " + item.getText() + "\n");
            } else if (item.isErrorItem()) {
                buffer.append(i + " E: " + item.getText() + "\n");
            }
        }
        buffer.append("ConversationDialogHistory: ------------");
        return buffer.toString();
    }
}
