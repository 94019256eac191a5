/*
 * Contract for the current user: read it locally, get its uid, save it, and log in with or without
 * credentials, with results observable.
 */
package weldevo.cn.vm;

import androidx.lifecycle.LiveData;

import weldevo.cn.model.User;

public interface IUserVm {
    User getLocalDriver();

    LiveData<Boolean> save(User driver);

    String getUid();

    LiveData<User> login(String username, String password);

    LiveData<User> login();

    LiveData<User> getDriver();
}
