/*
 * Stores and reads chat messages in the local Realm database. Every method that touches Realm
 * opens its own instance from RealmManager and closes it before returning, so no instance is held
 * between calls. Writes run in one transaction each; add and update cancel it on any exception and
 * return null instead of throwing, while the delete methods let exceptions reach the caller. The
 * queries return detached copies, filtered either by the logged-in phone number or by order
 * number.
 */
package com.obdenex.mainframe.entity;

import com.obdenex.db.IBaseRealmDao;
import com.obdenex.db.RealmManager;
import app.user.LoginSession;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageDao implements IBaseRealmDao<ChatMessageBean> {
    /**
     * Every method that opens a Realm closes it through here, except updateAll, which closes
     * inline.
     */
    public void closeRealm(Realm realm) {
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public ChatMessageBean add(ChatMessageBean chatMessageBean) throws Exception {
        ChatMessageBean saveChatMessageBean;
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            // copyToRealm only inserts; if ChatMessageBean has a primary key and that key is
            // already stored, Realm throws, which lands in the catch and yields null.
            saveChatMessageBean = realm.copyToRealm(chatMessageBean);
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            // Rolls back the open transaction so nothing partial is written; the caller then
            // receives null.
            realm.cancelTransaction();
            saveChatMessageBean = null;
        } finally {
            closeRealm(realm);
        }
        return saveChatMessageBean;
    }

    @Override
    public List<ChatMessageBean> add(List<ChatMessageBean> list) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        List<ChatMessageBean> saveList;
        try {
            realm.beginTransaction();
            saveList = realm.copyToRealm(list);
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
            saveList = null;
        } finally {
            closeRealm(realm);
        }
        return saveList;
    }

    @Override
    public ChatMessageBean update(ChatMessageBean chatMessageBean) throws Exception {
        ChatMessageBean saveChatMessageBean;
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            // copyToRealmOrUpdate matches rows by primary key, inserting new ones and overwriting
            // existing ones, so saving the same bean twice leaves a single row.
            saveChatMessageBean = realm.copyToRealmOrUpdate(chatMessageBean);
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
            saveChatMessageBean = null;
        } finally {
            closeRealm(realm);
        }
        return saveChatMessageBean;
    }

    @Override
    public List<ChatMessageBean> update(List<ChatMessageBean> list) throws Exception {
        List<ChatMessageBean> saveList;
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            saveList = realm.copyToRealmOrUpdate(list);
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
            saveList = null;
        } finally {
            closeRealm(realm);
        }
        return saveList;
    }

    @Override
    public void deleteById(long id) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        // There is no try/finally here, so an exception from the query or the delete propagates to
        // the caller instead of being caught as in add and update.
        realm.beginTransaction();
        // Every row whose id equals the argument is removed; with no match, nothing is deleted.
        RealmResults<ChatMessageBean> results = realm.where(ChatMessageBean.class).equalTo("id", id).findAll();
        results.deleteAllFromRealm();
        realm.commitTransaction();
        closeRealm(realm);
    }

    @Override
    public void deleteAll(ChatMessageBean recordLocation) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        realm.beginTransaction();
        // No filter is applied: every stored ChatMessageBean is removed, for every user.
        RealmResults<ChatMessageBean> results = realm.where(ChatMessageBean.class).findAll();
        results.deleteAllFromRealm();
        realm.commitTransaction();
        closeRealm(realm);
    }

    @Override
    public ChatMessageBean findById(long id) throws Exception {
        return null;
    }

    @Override
    public List<ChatMessageBean> findAll(ChatMessageBean chatMessageBean) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        // Only messages whose userName equals the current session's phone number are returned, so
        // messages saved under another phone are excluded.
        RealmResults<ChatMessageBean> results = realm.where(ChatMessageBean.class)
                .equalTo("userName", LoginSession.getInstance().getPhone())
                .findAll();
        List<ChatMessageBean> list = new ArrayList<>();
        // copyFromRealm detaches the rows so they stay readable after closeRealm; with no match
        // the empty ArrayList is returned, never null.
        if (results.size() > 0) {
            list = realm.copyFromRealm(results);
        }
        closeRealm(realm);
        return list;
    }

    /**
     * Same query and result as findAll, but it declares no checked exception.
     */
    public List<ChatMessageBean> queryAll() {
        Realm realm = RealmManager.getDefaultInstance();
        RealmResults<ChatMessageBean> results = realm.where(ChatMessageBean.class)
                .equalTo("userName", LoginSession.getInstance().getPhone())
                .findAll();
        List<ChatMessageBean> list = new ArrayList<>();
        if (results.size() > 0) {
            list = realm.copyFromRealm(results);
        }
        closeRealm(realm);
        return list;
    }

    public ChatMessageBean queryByOrderNumber(String mOrderNumber) {
        Realm realm = RealmManager.getDefaultInstance();
        ChatMessageBean result = realm
                .where(ChatMessageBean.class)
                .equalTo("orderNumber", mOrderNumber)
                .findFirst();
        // findFirst gives null when no message has this order number, and that null is returned as
        // is; otherwise a detached copy is returned.
        if (result != null) {
            result = realm.copyFromRealm(result);
        }
        closeRealm(realm);
        return result;
    }

    /**
     * Removes every message with this order number; as in deleteById, exceptions are not caught.
     */
    public void deleteByOrderNumber(String orderNumber) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<ChatMessageBean> results = realm.where(ChatMessageBean.class)
                .equalTo("orderNumber", orderNumber)
                .findAll();
        results.deleteAllFromRealm();
        realm.commitTransaction();
        closeRealm(realm);
    }

    /**
     * Performs the same write as update(list), but discards the stored objects and reports failure
     * only through the stack trace, so callers cannot tell whether it succeeded.
     */
    public void updateAll(List<ChatMessageBean> list) {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(list);
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
            realm.cancelTransaction();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }
}
