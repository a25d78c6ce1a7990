/*
 * Stores and reads User records in Realm: each query or write method opens the default instance
 * from RealmManager and closes it afterwards. Writes run inside a transaction and return detached
 * copies made with copyFromRealm, so results stay usable once the instance is closed. Lookups and
 * deletes match on the userId field, or on regPhone in findUser. On failure, single-record writes
 * cancel the transaction and rethrow, while list writes print the error, cancel and return null.
 * The Context given to the constructor is not kept.
 */
package com.obdenex.user.dao;

import android.content.Context;

import com.obdenex.db.IBaseRealmDao;
import com.obdenex.db.RealmManager;
import com.obdenex.user.entity.User;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class UserDao implements IBaseRealmDao<User> {
    public UserDao(Context context){}

    /**
     * Skips a null instance, so callers can pass whatever they opened without checking it first.
     */
    public void closeRealm(Realm realm) {
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public User add(User user) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            // copyToRealm yields a managed object tied to this instance, and copyFromRealm turns
            // it into a plain object that can be returned after the close in finally.
            User saveUser = realm.copyFromRealm(realm.copyToRealm(user));
            realm.commitTransaction();
            return saveUser;
        } catch (Exception e) {
            // The failure may come from beginTransaction itself, when no transaction is open, so
            // the cancel only runs if one is active.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            throw e;
        } finally {
            closeRealm(realm);
        }
    }

    @Override
    public List<User> add(List<User> list) throws Exception {
        // Null or empty input returns null without opening Realm, not an empty list.
        if(list == null || list.size() == 0){
            return null;
        }

        Realm realm = RealmManager.getDefaultInstance();
        List<User> saveList;

        try{
            realm.beginTransaction();
            saveList = realm.copyFromRealm(realm.copyToRealm(list));
            realm.commitTransaction();
        }catch (Exception e){
            e.printStackTrace();
            realm.cancelTransaction();
            // The exception is not passed on: the caller gets null, the same as for empty input.
            return null;
        }finally {
            closeRealm(realm);
        }

        return saveList;
    }

    @Override
    public User update(User user) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        try {
            realm.beginTransaction();
            // copyToRealmOrUpdate overwrites a stored record that has the same primary key instead
            // of adding a second one.
            User saveUser = realm.copyFromRealm(realm.copyToRealmOrUpdate(user));
            realm.commitTransaction();
            return saveUser;
        } catch (Exception e) {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            throw e;
        } finally {
            closeRealm(realm);
        }
    }

    @Override
    public List<User> update(List<User> list) throws Exception {
        if(list== null || list.size() == 0){
            return null;
        }

        Realm realm = RealmManager.getDefaultInstance();
        List<User> saveList;
        try{
            realm.beginTransaction();
            saveList = realm.copyFromRealm(realm.copyToRealmOrUpdate(list));
            realm.commitTransaction();
        }catch (Exception e){
            e.printStackTrace();
            realm.cancelTransaction();
            return null;
        }finally {
            closeRealm(realm);
        }
        return saveList;
    }

    @Override
    public void deleteById(long id) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        realm.beginTransaction();
        // Removes every User whose userId equals id; if nothing matches, nothing is deleted and
        // the commit still runs.
        RealmResults<User> results = realm.where(User.class).equalTo("userId",id).findAll();
        results.deleteAllFromRealm();
        realm.commitTransaction();
        closeRealm(realm);
    }

    @Override
    public void deleteAll(User user) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        realm.beginTransaction();
        // Only the given user's userId is used as the filter, so this deletes the records with
        // that id, not the whole table.
        RealmResults<User> results = realm.where(User.class).equalTo("userId",user.getUserId()).findAll();
        results.deleteAllFromRealm();
        realm.commitTransaction();
        closeRealm(realm);
    }

    @Override
    public User findById(long id) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        // findFirst gives null when nothing matches. The copy is made before closing because
        // managed objects can no longer be read once their instance is closed.
        User result = realm.where(User.class).equalTo("userId", id).findFirst();
        if(result != null){
            result = realm.copyFromRealm(result);
        }
        closeRealm(realm);
        return result;
    }

    public User findUser(String regPhone) throws Exception{
        Realm realm = RealmManager.getDefaultInstance();
        // If several records share the phone number, only the first match is returned.
        User result = realm.where(User.class).equalTo("regPhone", regPhone).findFirst();
        if(result != null){
            result = realm.copyFromRealm(result);
        }
        closeRealm(realm);
        return result;
    }

    @Override
    public List<User> findAll(User user) throws Exception {
        Realm realm = RealmManager.getDefaultInstance();
        RealmResults<User> results = realm.where(User.class).findAll();
        List<User> list = new ArrayList<User>();
        if(results.size() > 0){
            list = realm.copyFromRealm(results);
        }
        closeRealm(realm);
        return list;
    }
}
