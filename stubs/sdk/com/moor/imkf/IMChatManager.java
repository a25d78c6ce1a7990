/*
 * Stand-in for the 7moor customer-service SDK's IMChatManager (the SDK is not on Maven Central
 * and needs 7moor's servers): no chat server, so there are no messages and no unread ones.
 */
package com.moor.imkf;

import com.moor.imkf.model.entity.FromToMessage;

import java.util.ArrayList;
import java.util.List;

public class IMChatManager {

    private static final IMChatManager INSTANCE = new IMChatManager();

    public static IMChatManager getInstance() {
        return INSTANCE;
    }

    /** Messages of the given page, newest first: none here. */
    public List<FromToMessage> getMessages(int page) {
        return new ArrayList<>();
    }

    public int getMsgUnReadCount() {
        return 0;
    }

    public void resetMsgUnReadCount() {
    }

    public void getMsgUnReadCountFromService(String accessId, String userId, String orderNumber,
                                             HttpUnReadListen listener) {
        listener.getUnRead(0);
    }

    public interface HttpUnReadListen {
        void getUnRead(int unReadCount);
    }
}
