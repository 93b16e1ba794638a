/*
 * Holds the state of a multi-screen form in LiveData. The fragments get it against the activity,
 * so they all read and observe the same values. Each setter calls setValue, which LiveData
 * requires on the main thread and which notifies active observers. The list helpers either start a
 * list or append to the stored one, then publish it again, so observers run even when the instance
 * is unchanged.
 */
package com.evribex.mailbox.ui.usps_screens.view_model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.response.AddressesResponse;
import com.evribex.mailbox.model.response.CorporateOfficersResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class UspsFormViewModel extends ViewModel {

    private final MutableLiveData<String> activityTitle = new MutableLiveData<>();
    private final MutableLiveData<String> userRelationNote = new MutableLiveData<>();
    private final MutableLiveData<UserModel> currentUser = new MutableLiveData<>();
    /**
     * Stays null until setUsers, clearUsers, addUsers or addUser runs, which is why the fragments
     * check for null before reading it.
     */
    private final MutableLiveData<ArrayList<UserModel>> allUsers = new MutableLiveData<>();
    private final MutableLiveData<Integer> totalUsers = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<AddressesResponse.Data.AccountAddress>> addresses = new MutableLiveData<>();
    private MutableLiveData<LinkedHashMap<String, String>> countries = new MutableLiveData<>();
    private MutableLiveData<LinkedHashMap<String, String>> states = new MutableLiveData<>();
    private MutableLiveData<ArrayList<CorporateOfficersResponse.CorporateOfficer>> corporateOfficers = new MutableLiveData<>();
    private MutableLiveData<Boolean> onlineNotaryEnabled = new MutableLiveData<>();

    public MutableLiveData<String> getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String title) {
        activityTitle.setValue(title);
    }

    public MutableLiveData<String> getUserRelationNote() {
        return userRelationNote;
    }

    public void setUserRelationNote(String note) {
        userRelationNote.setValue(note);
    }

    public MutableLiveData<UserModel> getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(UserModel user) {
        currentUser.setValue(user);
    }

    public MutableLiveData<ArrayList<UserModel>> getAllUsers() {
        return allUsers;
    }

    public void setUsers(ArrayList<UserModel> users) { allUsers.setValue(users); }

    /**
     * Publishes a fresh empty list rather than clearing the old one, so any list a caller still
     * holds keeps its items.
     */
    public void clearUsers() {
        ArrayList<UserModel> users = new ArrayList<>();
        allUsers.setValue(users);
    }

    /**
     * With an existing list, the new users are appended to it in place and that same list is
     * published again. With none, the argument itself becomes the stored list. For example, a
     * stored list of 2 and an argument of 3 give one list of 5.
     */
    public void addUsers(ArrayList<UserModel> users) {
        ArrayList<UserModel> list = allUsers.getValue();
        if (list != null) {
            list.addAll(users);
            users = list;
        }
        allUsers.setValue(users);
    }

    /**
     * When no list exists, the position is ignored and a one-item list is made. Otherwise the
     * position must lie between 0 and the current size, or ArrayList.add throws
     * IndexOutOfBoundsException.
     */
    public void addUser(int position, UserModel user) {
        ArrayList<UserModel> list = allUsers.getValue();
        if (list == null) {
            list = new ArrayList<>();
            list.add(user);
        } else
            list.add(position, user);

        allUsers.setValue(list);
    }

    public MutableLiveData<ArrayList<AddressesResponse.Data.AccountAddress>> getAddresses() {
        return addresses;
    }

    /**
     * Follows the same rule as addUsers: appends to the stored list in place, or stores the
     * argument when no list exists yet.
     */
    public void addAddresses(ArrayList<AddressesResponse.Data.AccountAddress> list) {
        ArrayList<AddressesResponse.Data.AccountAddress> addresses = this.addresses.getValue();
        if (addresses != null) {
            addresses.addAll(list);
            list = addresses;
        }
        this.addresses.setValue(list);
    }

    public MutableLiveData<Integer> getTotalUsers() {
        return totalUsers;
    }

    /**
     * The int is boxed to Integer. totalUsers stays null until this is first called.
     */
    public void setTotalUsers(int total) {
        this.totalUsers.setValue(total);
    }

    public MutableLiveData<LinkedHashMap<String, String>> getCountries() {
        return countries;
    }

    public void setCountries(LinkedHashMap<String, String> countries) {
        this.countries.setValue(countries);
    }

    public MutableLiveData<LinkedHashMap<String, String>> getStates() {
        return states;
    }

    public void setStates(LinkedHashMap<String, String> states) {
        this.states.setValue(states);
    }

    public MutableLiveData<ArrayList<CorporateOfficersResponse.CorporateOfficer>> getCorporateOfficers() {
        return corporateOfficers;
    }

    public void setCorporateOfficers(ArrayList<CorporateOfficersResponse.CorporateOfficer> corporateOfficers) {
        this.corporateOfficers.setValue(corporateOfficers);
    }

    public MutableLiveData<Boolean> getOnlineNotaryEnabled() {
        return onlineNotaryEnabled;
    }

    public void setOnlineNotaryEnabled(boolean enabled) {
        this.onlineNotaryEnabled.setValue(enabled);
    }


}
